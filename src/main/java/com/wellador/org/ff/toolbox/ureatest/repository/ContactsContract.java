/*
 * Defines the callback through which a vehicle-contacts load reports either one contact result or
 * an error message.
 */
package com.wellador.org.ff.toolbox.ureatest.repository;

import com.wellador.org.ff.toolbox.ureatest.bean.VehicleContactsBean;

/**
 * Result of loading a vehicle's contacts.
 */
public interface ContactsContract {

    interface Callback {
        void onSuccess(VehicleContactsBean contacts);

        void onError(String msg);
    }
}
