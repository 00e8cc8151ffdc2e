/** Stand-in for the in-house com.lima.statuslayout module (not served by any registry): clicks on the status views. */
package com.lima.statuslayout;

import android.view.View;

public interface OnStatusChildClickListener {

    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
