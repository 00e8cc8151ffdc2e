/*
 * Holds only the callback that BondRequesterImpl uses to report success or an error message.
 */
package com.wellador.org.ff.http.service;

public interface BondRequester {

    interface BondCallback{
        void onBondSuccess();
        void onBondError(String errMsg);
    }
}
