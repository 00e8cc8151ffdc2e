/*
 * A ViewPager whose swiping can be locked through setScrollble. While locked, it consumes touch
 * moves whose x is less than the last recorded x, so leftward drags never reach the pager. Other
 * moves and all other actions are still passed on.
 */
package com.wellador.org.ff.toolbox.mycar.maycarlist;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能滑动的ViewPager
 */
public class CanotSlidingViewpager extends ViewPager {
    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    private boolean ifSlide = true;
    /**
     * X of the last down event or the last move that was passed on; blocked moves leave it
     * unchanged.
     */
    private float lastX;

    public CanotSlidingViewpager(Context context) {
        super(context);
    }

    public CanotSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 处理滑动事件，决定是否向下传递
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Unlocked: every event goes straight to the normal ViewPager handling.
        if (ifSlide) {
            return super.dispatchTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Returning true consumes the move, so the pager never sees it. Example: lastX
                    // 300 and a move to 280 is blocked, while a move to 320 passes and sets lastX
                    // to 320.
                    if (ev.getX() - lastX < 0 && !ifSlide) {
                        return true;
                    }
                    lastX = ev.getX();
                    break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置是否可以滑动
     *
     * @param ifSlide true:可以滑动/false:禁止滑动
     */
    public void setScrollble(boolean ifSlide) {
        this.ifSlide = ifSlide;
    }
}
