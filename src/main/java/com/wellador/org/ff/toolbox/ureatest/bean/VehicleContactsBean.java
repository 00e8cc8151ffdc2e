/*
 * Holds a contact's name and phone as strings; the verification dialog treats an empty phone as no
 * contact.
 */
package com.wellador.org.ff.toolbox.ureatest.bean;

/**
 * 车辆联系人
 */
public class VehicleContactsBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
