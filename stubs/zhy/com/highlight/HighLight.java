/**
 * Stand-in for the HighLight guide library (zhy.com.highlight, not served by any registry): lays
 * a dimmed overlay over an activity's content with clear holes around chosen views and a tip
 * layout placed next to each of them.
 */
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.BaseLightShape;

public class HighLight {
    private Context mContext;
    private ViewGroup mAnchor;
    private boolean mAutoRemove = true;
    private boolean mIntercept = true;
    private HighLightInterface.OnLayoutCallback mLayoutCallback;
    private List<Target> mTargets = new ArrayList<>();
    private HightLightView mHightLightView;

    private static class Target {
        View view;
        int decorLayoutId;
        OnBaseCallback posCallback;
        BaseLightShape shape;
        RectF rect;
    }

    /**
     * The overlay covers the activity's content view.
     */
    public HighLight(Context context) {
        mContext = context;
        mAnchor = ((Activity) context).findViewById(android.R.id.content);
    }

    /**
     * When on, a tap anywhere on the overlay removes it.
     */
    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    /**
     * When on, the overlay takes all touches; when off, touches outside its own views reach the
     * screen below.
     */
    public HighLight intercept(boolean intercept) {
        mIntercept = intercept;
        return this;
    }

    /**
     * The callback runs once, after the next layout of the content view.
     */
    public HighLight setOnLayoutCallback(HighLightInterface.OnLayoutCallback callback) {
        mLayoutCallback = callback;
        mAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mAnchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mLayoutCallback != null) {
                    mLayoutCallback.onLayouted();
                }
            }
        });
        return this;
    }

    /**
     * Highlights the content's view with viewId and shows decorLayoutId beside it; an id not
     * found on the screen is skipped.
     */
    public HighLight addHighLight(int viewId, int decorLayoutId, OnBaseCallback posCallback, BaseLightShape shape) {
        View view = mAnchor.findViewById(viewId);
        if (view != null) {
            Target target = new Target();
            target.view = view;
            target.decorLayoutId = decorLayoutId;
            target.posCallback = posCallback;
            target.shape = shape;
            mTargets.add(target);
        }
        return this;
    }

    public HighLight show() {
        if (mHightLightView != null) {
            return this;
        }
        mHightLightView = new HightLightView(mContext, mTargets);
        mAnchor.addView(mHightLightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int[] origin = new int[2];
        mAnchor.getLocationInWindow(origin);
        for (Target target : mTargets) {
            int[] location = new int[2];
            target.view.getLocationInWindow(location);
            RectF rect = new RectF(location[0] - origin[0], location[1] - origin[1],
                    location[0] - origin[0] + target.view.getWidth(), location[1] - origin[1] + target.view.getHeight());
            target.rect = rect;
            View tip = LayoutInflater.from(mContext).inflate(target.decorLayoutId, mHightLightView, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tip.getLayoutParams());
            target.posCallback.getPosition(rect, mAnchor.getWidth(), mAnchor.getHeight(), params);
            mHightLightView.addView(tip, params);
        }
        if (mAutoRemove) {
            mHightLightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove();
                }
            });
        }
        mHightLightView.setClickable(mIntercept || mAutoRemove);
        return this;
    }

    /**
     * The overlay while it is shown, else null.
     */
    public View getHightLightView() {
        return mHightLightView;
    }

    public HighLight remove() {
        if (mHightLightView != null) {
            mAnchor.removeView(mHightLightView);
            mHightLightView = null;
        }
        return this;
    }

    /**
     * The overlay: dims everything except its holes.
     */
    private static class HightLightView extends FrameLayout {
        private List<Target> targets;
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        HightLightView(Context context, List<Target> targets) {
            super(context);
            this.targets = targets;
            setWillNotDraw(false);
            paint.setColor(0xCC000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (Target target : targets) {
                target.shape.addHole(path, target.rect);
            }
            canvas.drawPath(path, paint);
        }
    }
}
