package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.BaseView;

/**
 * 以{@link String}为第二个类型参数的View接口
 */
public interface StringCallback extends BaseView<Object, String> {
}
