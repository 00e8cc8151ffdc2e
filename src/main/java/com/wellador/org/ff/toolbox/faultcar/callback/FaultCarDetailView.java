/*
 * Merges the network, empty, loading, FaultCarBaseView and FaultCodeView contracts into one
 * interface that adds no methods.
 */
package com.wellador.org.ff.toolbox.faultcar.callback;

import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.LoadingView;
import com.wellador.org.ff.common.listener.NetworkView;

public interface FaultCarDetailView extends NetworkView,EmptyView,LoadingView,FaultCarBaseView,FaultCodeView {


}
