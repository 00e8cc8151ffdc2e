/*
 * Dialog subclass built through a nested builder. The builder fills a
 * DialogController.DialogParams, and create makes the dialog and applies those params through the
 * dialog's own controller. That controller sets the content view, texts, colours, click listeners,
 * cancel behaviour and window size. The theme defaults to R.style.mydialog when none is given.
 */
package com.wellador.org.ff.common.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.wellador.org.ff.R;

import java.lang.ref.WeakReference;

public class AlertDialog extends Dialog {
    //接收控制器
    private DialogController controller = new DialogController(this, this.getWindow());

    /**
     * Field initializers run after super, so the controller captures this dialog together with the
     * Window the Dialog constructor already made.
     */
    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class AlertDialogBuilder {
        DialogController.DialogParams params;

        public AlertDialogBuilder(Context context) {
            this(context, R.style.mydialog);
        }

        public AlertDialogBuilder(Context context, int themeResId) {
            params = new DialogController.DialogParams(context, themeResId);
        }

        public AlertDialogBuilder setLayoutRes(int layoutRes) {
            params.layoutRes = layoutRes;
            return this;
        }

        public AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            params.onCancelListener = listener;
            return this;
        }

        public AlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            params.onKeyListener = listener;
            return this;
        }

        public AlertDialogBuilder setText(int key, CharSequence text) {
            // Keys are view ids in the layout; setting the same id again replaces the earlier
            // text.
            params.texts.put(key, text);
            return this;
        }

        public AlertDialogBuilder setTextColor(int viewRes, int color) {
            params.textColors.put(viewRes, color);
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean flag) {
            params.cancelable = flag;
            return this;
        }

        public AlertDialogBuilder setOnClickListener(int viewId, View.OnClickListener listener) {
            // The listener is stored behind a WeakReference, so the caller must keep its own
            // strong reference until create runs, or the click may be lost.
            params.clickListeners.put(viewId, new WeakReference<View.OnClickListener>(listener));
            return this;
        }

        public AlertDialogBuilder setCancelViewId(int res) {
            params.cancelViewId = res;
            return this;
        }

        public AlertDialogBuilder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public AlertDialogBuilder setCanceledOnTouchOutside(boolean flag) {
            params.canceledOnTouchOutside = flag;
            return this;
        }

        /**
         * create only applies the params and does not show the dialog. apply throws
         * IllegalArgumentException when no layout was set.
         */
        public AlertDialog create() {
            // 1。 创建 AlertDialog
            AlertDialog dialog = new AlertDialog(params.context, params.themeRes);

            // 2.  给dialog 设置参数
            // 要让控制器和AlertDialog进行关联
            params.apply(dialog.controller); //这样就把dialog的控制权交给到控制器

            return dialog;
        }
    }


}
