/*
 * Keeps one MultiType Items list in which every item added by addItem is treated as a trailing
 * footer. addItems then inserts before that footer, and getContent and clearItems work only on the
 * span between the optional header and footer slots.
 */
package com.wellador.org.ff.common.adapter2;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * tips: 专门维护Items的一个类
 */

public class ItemCollection {
    private boolean hasHeader = false;
    private boolean hasFooter = false;

    private Items items = new Items();

    public Items getItems() {
        return items;
    }

    public void addItem(Object element) {
        items.add(element);
        hasFooter = true;
    }

    public void addItems(List<?> elements) {
        if (hasFooter) {
            // Example: with [a, b, F] the size is 3, so the batch goes in at index 2, giving [a,
            // b, x, y, F].
            items.addAll(items.size() - 1, elements);
        } else {
            items.addAll(elements);
        }
    }

    /**
     * Returns a live subList view; changes to items change it, and structural changes to items through
     * other paths invalidate it.
     */
    public List<Object> getContent() {
        int s = items.size();
        int start = hasHeader ? 1 : 0;
        int end = hasFooter ? s - 1 : s;
        return items.subList(start, end);
    }

    public void clearItems() {
        int s = items.size();
        int start = hasHeader ? 1 : 0;
        int end = hasFooter ? s - 1 : s;
        // Removing from end-1 down to start keeps the lower indices valid; with [a, b, F] end is
        // 2, so index 1 and then index 0 go and F stays.
        for (int i = end - 1; i >= start; i--) {
            items.remove(i);
        }
    }
}
