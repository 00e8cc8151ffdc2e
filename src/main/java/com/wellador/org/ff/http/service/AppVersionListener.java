/*
 * Holds only the callback that AppVersionChecker uses to report either a loaded AppVersion or an
 * error message.
 */
package com.wellador.org.ff.http.service;

import com.wellador.org.ff.http.bean.AppVersion;

public interface AppVersionListener {

    interface AppVersionCallback {

        void onVersionLoaded(AppVersion appVersion);

        void onVersionError(String errorMsg);

    }

}
