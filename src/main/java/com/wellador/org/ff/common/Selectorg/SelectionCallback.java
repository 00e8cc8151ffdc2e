/*
 * Receives the picker's result: one entry per level, null where a level has no choice.
 */
package com.wellador.org.ff.common.Selectorg;

import java.util.ArrayList;

public interface SelectionCallback {
    void onSelectionDone(ArrayList<OrgItem> items);
}
