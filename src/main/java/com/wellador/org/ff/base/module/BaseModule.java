package com.wellador.org.ff.base.module;

/**
 * 定义模型接口
 */

public interface BaseModule {
}
