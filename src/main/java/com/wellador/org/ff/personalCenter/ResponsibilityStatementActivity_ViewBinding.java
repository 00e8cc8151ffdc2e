/*
 * Connects ResponsibilityStatementActivity to its layout by finding the WebView and progress bar
 * and storing them in the activity's fields. unbind clears those fields and throws if it is called
 * a second time.
 */
package com.wellador.org.ff.personalCenter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ResponsibilityStatementActivity_ViewBinding implements Unbinder {
  private ResponsibilityStatementActivity target;

  public ResponsibilityStatementActivity_ViewBinding(ResponsibilityStatementActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type.
    target.content_wv = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'content_wv'", WebView.class);
    target.proBarWebAgreement = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'proBarWebAgreement'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ResponsibilityStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_wv = null;
    target.proBarWebAgreement = null;
  }
}
