/*
 * Links an AlertDialog to its Window and carries DialogParams, the plain settings a builder
 * collects. apply turns those settings into calls on the dialog and window in a fixed order. It
 * builds the view finder and sets the content view, then the cancel and key behaviour. Texts,
 * colours and click listeners follow, then a cancel-view click, and last the gravity, animations
 * and size.
 */
package com.wellador.org.ff.common.mydialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * tips: 主要是给dialog作为控制器
 */
class DialogController {
    private AlertDialog dialog;
    private Window window; //窗体，承载content

    public DialogController() {
    }

    public DialogController(AlertDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public Window getWindow() {
        return window;
    }

    /*
     * 1. DialogParams可以看到有着各种参数是负责可以设置属性
     * 2. 需要做的就是把参数设置给dialog中
     * .同时参数也需要初始化
     * */
    public static class DialogParams {
        public Context context;
        public int themeRes;
        //1.布局的id
        public int layoutRes;
        // 2.设置文本内容,那么采用yingshe的数据结构去存储每一个view相应的资源
        // 3.点击事件的设置
        // 4.是否可点击
        public DialogViewFinder viewHolder;
        public SparseArray<CharSequence> texts = new SparseArray<>();
        public SparseArray<Integer> textColors = new SparseArray<>();
        public SparseArray<WeakReference<View.OnClickListener>> clickListeners = new SparseArray<>();
        public boolean cancelable;
        public int cancelViewId;                //取消布局的id
        public DialogInterface.OnCancelListener onCancelListener;
        // 5.键盘事件
        public DialogInterface.OnKeyListener onKeyListener;
        // 6. 宽，高，重心
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int gravity = Gravity.CENTER;
        // 7.动画
        public int windowAnimations;
        //是否响应外部触摸事件
        public boolean canceledOnTouchOutside;

        public View customView; //dialog中自定义的布局,用于存储用户的


        public DialogParams(Context context, int themeResId) {
            this.context = context;
            this.themeRes = themeResId;
        }

        /*
         * 1. 数据的比对
         * 2. 数据的设置:就是把params设置的参数设置给DialogController的
         * */
        public void apply(final DialogController controller) {
            // 0. 设置布局

            if (layoutRes != 0) {
                // The layout is inflated with no parent, so the root layout params from the XML
                // are not applied; setSize supplies the window size instead.
                viewHolder = new DialogViewFinder(this.context, layoutRes); //给一个id存储一个view
            }

            // Checked after layoutRes, so a custom view wins when both are set.
            if (customView != null) {
                viewHolder = new DialogViewFinder();
                viewHolder.setRootView(customView);
            }

            // Without either a layout id or a custom view there is nothing to show, so apply fails
            // before touching the dialog.
            if (viewHolder == null) {
                throw new IllegalArgumentException("请设置布局");
            }

            controller.getDialog().setContentView(viewHolder.getRootView());

            //设置Dialog的属性比如点击外部是否不能dismiss
            controller.getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
            // The booleans in DialogParams start false, so unless the builder set them, the dialog
            // cannot be cancelled by the back key or by an outside touch.
            controller.getDialog().setCancelable(cancelable);
            if (onKeyListener != null) {
                controller.getDialog().setOnKeyListener(onKeyListener);
            }

            if (onCancelListener != null) {
                controller.getDialog().setOnCancelListener(onCancelListener);
            }

            // 1。 设置文本
            int textSize = texts.size();
            // Each entry maps a view id to text; the view finder skips ids not found in the
            // layout.
            for (int i = 0; i < textSize; i++) {
                viewHolder.setText(texts.keyAt(i), texts.valueAt(i));
            }


            // 2. 设置文本颜色
            int textColorSize = textColors.size();
            for (int i = 0; i < textColorSize; i++) {
                viewHolder.setTextColor(textColors.keyAt(i), textColors.valueAt(i));
            }

            // 3. 设置点击
            int clickListenerSize = clickListeners.size();
            for (int i = 0; i < clickListenerSize; i++) {
                // The view finder unwraps the WeakReference, and a listener that was already
                // collected ends up as a null click listener.
                viewHolder.setOnClickListener(clickListeners.keyAt(i), clickListeners.valueAt(i));
            }

            // 4. 设置文本 clickview事件 -- 取消
            if (cancelViewId != 0) {
                View cancelView = viewHolder.findView(cancelViewId);
                // The cancel view only gets a click handler when an OnCancelListener exists. The
                // handler calls that listener directly with the dialog and does not dismiss it.
                if (cancelView != null && onCancelListener != null) {
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onCancelListener.onCancel(controller.getDialog());
                        }
                    });
                }
            }


            // 5. 设置窗体
            Window window = controller.getWindow();
            // gravity defaults to Gravity.CENTER. A windowAnimations value of 0 skips the call and
            // leaves the theme's animation in place.
            window.setGravity(gravity);

            // 6. 设置窗体动画
            if (windowAnimations != 0) {
                // 设置窗体动画
                window.setWindowAnimations(windowAnimations);
            }

            // 7. 设置宽高
            WindowManager.LayoutParams layoutParams = window.getAttributes(); // 需要先获取才是注意
            // The attributes are read, changed and written back with setAttributes so the window
            // applies the new size; width and height default to WRAP_CONTENT.
            layoutParams.width = width;
            layoutParams.height = this.height;
            window.setAttributes(layoutParams); //重新设置
        }


    }
}
