/*
 * Reports deleting a remark through two callbacks, each passed an untyped result object.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.ViewMarker;

/**
 * 在车辆编辑页面删除备注View接口
 */
public interface RemarkDeleteCallback extends ViewMarker {

    void onDeleteSuccess(Object result);

    void onDeleteError(Object result);
}
