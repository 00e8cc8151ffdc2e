package com.wellador.org.ff.common.listener;

/**
 * tips: 只是一个标记类,主动去继承的
 */

public interface ViewMarker {
}
