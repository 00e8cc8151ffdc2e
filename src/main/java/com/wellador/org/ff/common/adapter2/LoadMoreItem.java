package com.wellador.org.ff.common.adapter2;

/**
 * 加载更多的item类型,用于区别其它的item类型,以便设置不同的ItemBinder
 */
public class LoadMoreItem {
}
