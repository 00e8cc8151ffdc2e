/*
 * Loads contacts through ContactsRequest and gives the view one flat list of the vehicle types
 * attached to those contacts, or the error message if the load fails. The view is set through
 * setView and may stay null, in which case each callback drops its result.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import android.text.TextUtils;

import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.service.ContactsRequest;
import com.wellador.org.ff.toolbox.mycar.view.EquipmentTypeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人对应车型
 */
public class ContactVehiclePresenter {

    private ContactsRequest model = new ContactsRequest();
    private EquipmentTypeListener view;

    public void loadContacts() {
        model.loadContacts(new ResultCallback<List<ContactsBean>>() {
            @Override
            public void onSuccess(List<ContactsBean> list) {
                // Results arriving after setView(null), or before any view is set, are discarded
                // rather than queued.
                if (view != null) {
                    view.showVehicleTypes(extractVehicleTypes(list));
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showVehicleTypesError(msg);
                }
            }
        });
    }

    /**
     * Flattens every contact's vehicle type list in contact order, skipping null or empty lists
     * and items with an empty uuid; duplicates are kept. The list argument must be non-null.
     * Example: contacts holding [A, B with empty uuid] and null give [A].
     */
    private List<OrgVehicleTypeListBean> extractVehicleTypes(List<ContactsBean> list) {
        List<OrgVehicleTypeListBean> result = new ArrayList<>();
        for (ContactsBean bean : list) {
            List<OrgVehicleTypeListBean> orgVehicleTypeList = bean.getOrgVehicleTypeList();
            if (orgVehicleTypeList != null && orgVehicleTypeList.size() > 0) {
                for (OrgVehicleTypeListBean item : orgVehicleTypeList) {
                    if (!TextUtils.isEmpty(item.getUuid())) {
                        result.add(item);
                    }
                }
            }
        }
        return result;
    }

    public void setView(EquipmentTypeListener view) {
        this.view = view;
    }
}
