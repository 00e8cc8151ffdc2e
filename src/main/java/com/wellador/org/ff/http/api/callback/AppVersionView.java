/*
 * Receives a version check result as AppVersion, or an error String.
 */
package com.wellador.org.ff.http.api.callback;

import com.wellador.org.ff.common.listener.BaseView;
import com.wellador.org.ff.http.bean.AppVersion;

public interface AppVersionView extends BaseView<AppVersion, String> {
}
