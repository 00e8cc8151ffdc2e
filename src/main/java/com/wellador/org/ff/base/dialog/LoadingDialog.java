/*
 * Every show goes through one task posted to the main looper, and the views are built lazily on
 * the first show unless setDefaultStyle ran earlier. A second show before the delay ends restarts
 * the wait instead of adding another show. A show while the box is already up only changes the
 * text. Cancelable, speed and delay are kept in fields: cancelable is applied when the box is
 * built, speed when the spin starts, and delay at each show call.
 */
package com.wellador.org.ff.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small modal loading box: a spinning icon over a message. It appears only after the delay, so a
 * request that finishes quickly shows nothing; dismiss also cancels a show still waiting.
 */
public class LoadingDialog {

    private final Context context;
    /**
     * Bound to the main looper, so the delayed show always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private ImageView iconView;
    private TextView messageView;
    /**
     * Kept so that a value set before the box is built still reaches the dialog when
     * setDefaultStyle builds it.
     */
    private boolean cancelable = true;
    /**
     * In turns per second. The spin duration is 1000 / speed ms, so 3.0 gives one turn in 333 ms.
     */
    private float animationSpeed = 1.0F;
    /**
     * Zero or negative means show runs the task at once, inside the show call itself.
     */
    private long delay;

    /**
     * Shared by the delayed and the immediate path. The spin is restarted each time the task runs.
     */
    private final Runnable showTask = new Runnable() {
        @Override
        public void run() {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            startSpin();
        }
    };

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the dark rounded box with the icon above the message.
     */
    public LoadingDialog setDefaultStyle() {
        // Sizes are in dp converted to pixels. At density 2.0 the padding is 40 px and the box is
        // at least 240 px wide.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC, about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        iconView = new ImageView(context);
        iconView.setImageResource(android.R.drawable.ic_popup_sync);
        box.addView(iconView, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, (int) (10 * density), 0, 0);
        box.addView(messageView);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // The window background is cleared so that only the rounded box shows, not the default
        // dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        // Touches outside never cancel the box. The back key cancels it only while it is
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Works before or after the box is built, because the field keeps the value for
     * setDefaultStyle.
     */
    public LoadingDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    /**
     * 1 is one turn a second; larger values spin faster.
     */
    public LoadingDialog setAnimationSpeed(float speed) {
        // Zero and negative values are ignored and the previous speed is kept, so the division in
        // startSpin never divides by zero.
        if (speed > 0) {
            this.animationSpeed = speed;
        }
        return this;
    }

    /**
     * Time in milliseconds between show and the box appearing.
     */
    public LoadingDialog setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public void show(String message) {
        // The lazy build lets show work without an earlier setDefaultStyle call.
        if (dialog == null) {
            setDefaultStyle();
        }
        messageView.setText(message);
        if (dialog.isShowing()) {
            return;
        }
        // A show still waiting is cancelled, so the delay counts from this call. With a delay of
        // 1000, calls at 0 ms and 600 ms show the box at 1600 ms.
        handler.removeCallbacks(showTask);
        if (delay > 0) {
            handler.postDelayed(showTask, delay);
        } else {
            showTask.run();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Removing the task first means a dismiss during the delay leaves nothing to appear later.
        handler.removeCallbacks(showTask);
        if (dialog != null && dialog.isShowing()) {
            // Stops the endless spin along with the box.
            iconView.clearAnimation();
            dialog.dismiss();
        }
    }

    private void startSpin() {
        // Rotates the icon about its own centre, since both pivots are 0.5 relative to itself.
        RotateAnimation spin = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        spin.setDuration((long) (1000 / animationSpeed));
        spin.setRepeatCount(Animation.INFINITE);
        // The linear interpolator keeps the turn at constant speed with no ease at each repeat.
        spin.setInterpolator(new LinearInterpolator());
        iconView.startAnimation(spin);
    }
}
