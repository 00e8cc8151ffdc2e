package com.wellador.org.ff.common.adapter2;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * tips: 专门维护Items的一个类
 */

public class ItemCollection {
    private boolean hasHeader = false;
    private boolean hasFooter = false;

    private Items l = new Items();

    public Items getItems() {
        return l;
    }

    /**
     * Any single added item is treated as the footer, so later addItems inserts before the last
     * element.
     */
    public void addItem(Object element) {
        l.add(element);
        hasFooter = true;
    }

    public void addItems(List<?> elements) {
        if (hasFooter) {
            // Inserts just before the footer. For example, with 5 items and a footer, new items go
            // in at index 4.
            l.addAll(l.size() - 1, elements);
        } else {
            l.addAll(elements);
        }
    }

    /**
     * Returns a live subList view; changes to l change it, and structural changes to l through
     * other paths invalidate it.
     */
    public List<Object> getContent() {
        int s = l.size();
        int start = hasHeader ? 1 : 0;
        int end = hasFooter ? s - 1 : s;
        return l.subList(start, end);
    }

    public void clearItems() {
        int s = l.size();
        int start = hasHeader ? 1 : 0;
        int end = hasFooter ? s - 1 : s;
        // Removes from the end down to start, so earlier indexes stay valid; the header and footer
        // are kept.
        for (int i = end - 1; i >= start; i--) {
            l.remove(i);
        }
    }
}
