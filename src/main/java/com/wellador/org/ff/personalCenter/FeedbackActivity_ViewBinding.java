/*
 * Assigns the feedback activity's two view fields by ID and clears them again in unbind. A missing
 * ID makes the constructor fail with the field name, and calling unbind twice throws.
 */
package com.wellador.org.ff.personalCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback_feedback, "field 'etFeedback'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_type_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.tvCount = null;
  }
}
