package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.ViewMarker;

/**
 * 编辑界面相关操作监听者
 */
public interface EditCallback extends ViewMarker {
    /**
     * Called after an edit succeeds; onError receives the failure message.
     */
    void onSuccess();
    void onError(String message);
}
