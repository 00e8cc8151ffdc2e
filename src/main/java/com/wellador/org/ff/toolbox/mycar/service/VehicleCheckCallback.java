/*
 * Declares a Listener told of success with no data, or of failure with a message.
 */
package com.wellador.org.ff.toolbox.mycar.service;

public interface VehicleCheckCallback {

    interface Listener {
        void onSuccess();
        void onFailure(String message);
    }
}
