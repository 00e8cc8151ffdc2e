/*
 * Reports whether an operation succeeded or failed, each with an untyped payload.
 */
package com.wellador.org.ff.toolbox.mycar.view;

/**
 * 车辆操作（删除车辆）结果回调
 */
public interface OperationCallback {

    void onSuccess(Object param);

    void onFailure(Object param);
}
