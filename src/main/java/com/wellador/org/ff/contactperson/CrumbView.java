/*
 * Shows a horizontal, scrollable breadcrumb trail of organisation nodes that starts with a fixed
 * root crumb. Each addCrumb appends the node to the crumbs list and a matching child view to the
 * inner LinearLayout, so index i in one pairs with child i in the other. Clicking a crumb finds
 * its index by uuid and reports it to the registered CrumbListener. It then drops every crumb
 * after it, unless it is the root. After each change the last crumb is styled as active and the
 * rest as links.
 */
package com.wellador.org.ff.contactperson;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lima.itelematics.R;
import com.wellador.org.ff.contactperson.bean.ContactsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人中 导航条目（类似面包屑）
 */

public class CrumbView extends HorizontalScrollView {

    /**
     * Kept in step with container's children; the removals in onCrumbClicked take from both at the
     * same index.
     */
    private List<ContactsBean> crumbs = new ArrayList<>();
    private LinearLayout container;
    private int activeColor;
    private int linkColor;
    private Resources resources;

   //根据点击位置来获得点击的item对应的数据
    public interface CrumbListener {
        void onCrumbChanged(ContactsBean node, int index);
    }

    private CrumbListener listener;

    public CrumbView(Context context, AttributeSet attrs) {
        super(context, attrs);

        resources = context.getResources();
        TypedArray attributes = resources.obtainAttributes(attrs, R.styleable.CrumbViewAttrs);

        try {
            // Index 1 of the CrumbViewAttrs styleable gives the link colour and index 0 the active
            // colour, each falling back to a colour resource when the attribute is unset.
            linkColor = attributes.getColor(1, resources.getColor(com.wellador.org.ff.R.color.bright_blue));
            activeColor = attributes.getColor(0, resources.getColor(com.wellador.org.ff.R.color.normal_black));
        } finally {
            attributes.recycle();
        }

        setup(context);
    }

    private void setup(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        int padding = resources.getDimensionPixelOffset(com.wellador.org.ff.R.dimen.crumb_view_padding);
        container.setPadding(padding, 0, padding, 0);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container);
        // The root crumb is added here, so index 0 is always this node and every later addCrumb
        // lands at index 1 or above.
        ContactsBean contactsBean = new ContactsBean();
        contactsBean.setOrgName("联系人");
        contactsBean.setUuid("Initial_label");
        addCrumb(contactsBean);
    }
   //添加数据源（第一个为联系人，最后一个为其自身
    public void addCrumb(ContactsBean node) {
        crumbs.add(node);
        createCrumbView(node);
        refreshCrumbStyles();
    }

    private void createCrumbView(ContactsBean node) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View crumbView = inflater.inflate(com.wellador.org.ff.R.layout.view_crumb_item_layout, this, false);
        TextView nameText = (TextView) crumbView.findViewById(com.wellador.org.ff.R.id.crumb_name);
        nameText.setText(node.getOrgName());
        // The uuid tag is how a click finds its node; with duplicate uuids the first match in
        // crumbs wins.
        crumbView.setTag(node.getUuid());
        crumbView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                onCrumbClicked((String) crumbView.getTag());
            }
        });
        container.addView(crumbView);
        // Posted so the scroll runs after the new child has been laid out, which keeps the newest
        // crumb in view.
        post(new Runnable() {
            public void run() {
                fullScroll(View.FOCUS_RIGHT);
            }
        });
    }
   //点击返回上个链接（下个组织结构
    private void onCrumbClicked(String uuid) {
        int popIndex = -1;
        int size = crumbs.size();

        for (int i = 0; i < size; ++i) {
            if (TextUtils.equals(crumbs.get(i).getUuid(),uuid)) {
                popIndex = i;
                break;
            }
        }

        if (listener != null) {
            listener.onCrumbChanged(crumbs.get(popIndex), popIndex);
        }

        // 第一个节点不移除后面的节点
        if (popIndex > 0) {
            for (int i = size - 1; i > popIndex; --i) {
                container.removeViewAt(i);
                crumbs.remove(i);
            }
        }

        refreshCrumbStyles();
    }
   //自定义的接口
    public void setUpdataUi(CrumbListener listener) {
        this.listener = listener;
    }

    private void refreshCrumbStyles() {
        int count = container.getChildCount();

        for (int i = 0; i < count; ++i) {
            View view = container.getChildAt(i);
            boolean isLast = (i == (count - 1));
            updateCrumbStyle(view, isLast);
        }
    }
   //更新这个节点的状态
    public void updateCrumbStyle(View view, boolean active) {
        TextView nameText = (TextView) view.findViewById(com.wellador.org.ff.R.id.crumb_name);
        ImageView iconImage = (ImageView) view.findViewById(com.wellador.org.ff.R.id.crumb_icon);

        if (active) {
            nameText.setTextColor(activeColor);
            iconImage.setVisibility(GONE);
        } else {
            iconImage.setVisibility(VISIBLE);
            nameText.setTextColor(linkColor);
        }
    }
}
