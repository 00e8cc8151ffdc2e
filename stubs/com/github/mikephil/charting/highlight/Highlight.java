/**
 * Stand-in for MPAndroidChart 3.0.x's Highlight (the library is not served by any registry): the
 * the selected value; our listeners only take the selected Entry, so it carries nothing.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
