/*
 * Builds the parts of an org picker. It converts ContactsBean lists into OrgItems, creates an
 * OrgSelectorView wired to a load listener and a selection callback, and wraps a view in a
 * full-screen drop-down popup. It also makes a list view for results. The helper keeps no state,
 * and each method works only on its arguments.
 */
package com.wellador.org.ff.common.Selectorg;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.view.DropDownPopup;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.view.StatisticsView;

import java.util.ArrayList;
import java.util.List;

public class OrgSelectorHelper {
    public List<OrgItem> toOrgItems(List<ContactsBean> contactsBeans) {
        List<OrgItem> items = new ArrayList<>();
        int i = 0;
        for (ContactsBean contactsBean : contactsBeans) {
            // Ids are list positions, so the first bean gets 0, the second 1, and so on, and the
            // bean itself is the payload.
            items.add(createOrgItem(contactsBean.getOrgName(), i, contactsBean));
            i++;
        }
        return items;
    }

    /**
     * Wraps the three arguments in an anonymous OrgItem whose getters return them as given.
     */
    public OrgItem createOrgItem(final String name, final int id, final Object data) {
        OrgItem orgItem = new OrgItem() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public int getId() {
                return id;
            }

            @Override
            public Object getData() {
                return data;
            }
        };
        return orgItem;
    }

    /**
     * Builds a bean for a single org with no children. A null name becomes an empty string, and
     * orgCode fills both the source org id and the uuid.
     */
    public ContactsBean createContactsBean(String orgName, String orgCode) {
        ContactsBean contactsBean = new ContactsBean();
        contactsBean.setOrgName(StringUtils.nullToEmpty(orgName));
        contactsBean.setChildrenOrg(null);
        contactsBean.setSrcOrgId(orgCode);
        // The screens read the chosen org's uuid.
        contactsBean.setUuid(orgCode);
        return contactsBean;
    }

    /**
     * createLoadCallback must still be called on the returned view before any row is clicked.
     * Clicks hand the stored callback to the listener, and every list, the first included, arrives
     * through it.
     */
    public OrgSelectorView createOrgSelector(Context context, OrgSelectListener listener, SelectionCallback selectionCallback) {
        OrgSelectorView orgSelectorView = new OrgSelectorView(context);
        orgSelectorView.setListener(listener);
        orgSelectorView.setSelectionListener(selectionCallback);
        return orgSelectorView;
    }

    public DropDownPopup createPopupWindow(View orgSelector, Context context, PopupWindow.OnDismissListener onDismissListener) {
        // Inflated with no parent; the popup becomes its container.
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.popwin_supplier_list, null);
        final DropDownPopup popupWindow = new DropDownPopup(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        // A background together with outside-touchable lets taps outside the content close the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOnDismissListener(onDismissListener);
        LinearLayout llayContent = (LinearLayout) popupWindowView.findViewById(R.id.llay_content);
        // orgSelector must not already have a parent, or addView throws.
        llayContent.addView(orgSelector);
        // Tapping the bottom area of the layout also closes the popup, which runs
        // onDismissListener.
        popupWindowView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    /**
     * Sets up a StatisticsView with fixed size on, a LinearLayoutManager, and the given adapter.
     */
    public StatisticsView createStatisticsView(CommonRecyclerAdapter adapter, Context context) {
        StatisticsView statisticsView = new StatisticsView(context);
        statisticsView.setFixedSize(true);
        statisticsView.setLayoutManager(new LinearLayoutManager(context));
        statisticsView.setAdapter(adapter);
        return statisticsView;
    }
}
