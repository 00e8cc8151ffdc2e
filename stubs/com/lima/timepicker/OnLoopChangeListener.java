/** Stand-in for the in-house com.lima.timepicker module (not served by any registry): callback of LoopView. */
package com.lima.timepicker;

/**
 * Told the index of the item that settled in the middle of a {@link LoopView}.
 */
public interface OnLoopChangeListener {

    void onLoopChanged(int index);
}
