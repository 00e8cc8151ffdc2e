/**
 * Stand-in for the HighLight guide library's HighLightInterface (not served by any registry):
 * the callback run once the screen has been laid out, when target views have their positions.
 */
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    interface OnLayoutCallback {
        void onLayouted();
    }
}
