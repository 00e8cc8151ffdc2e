package com.wellador.org.ff.base.module;

import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.NetworkView;

/**
 * 定义完整模型接口，继承BaseModule、NetworkView和EmptyView。
 */

public interface FullModule extends BaseModule, NetworkView, EmptyView {

}
