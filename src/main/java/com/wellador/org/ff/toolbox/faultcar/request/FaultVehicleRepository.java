/*
 * Declares an empty repository that only inherits from DisposableCancellable.
 */
package com.wellador.org.ff.toolbox.faultcar.request;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;

public class FaultVehicleRepository extends DisposableCancellable {

}
