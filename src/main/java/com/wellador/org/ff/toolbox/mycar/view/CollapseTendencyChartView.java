/*
 * A titled header sits above a trend chart, and tapping the header animates the chart's container
 * open or closed while turning the fold icon. The icon's tag holds the state: true means collapsed
 * and false means expanded. setContentVisibility switches state at once. toggleContent animates
 * the change through expand and collapse, which grow or shrink the container's layout height frame
 * by frame. onMeasure keeps the latest measure specs so expand can work out the full content
 * height.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.XAxis;
import com.wellador.org.ff.R;

/**
 * 可折叠的趋势图，点击标题栏可展开或收起其中的ChartView
 */
public class CollapseTendencyChartView extends LinearLayout {

    /**
     * 折叠导航部分点击区域
     */
    private LinearLayout itemLayout;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 趋势图
     */
    private TendencyChartView tendencyChartView;
    /**
     * 折叠按钮图标
     */
    private ImageView foldIcon;
    /**
     * 内容
     */
    private LinearLayout contentView;
    /**
     * 根布局view
     */
    private View rootView;
    /**
     * context
     */
    private Context context;
    /**
     * 动画时长(ms)
     */
    private long animationDuration = 200;

    /**
     * 高度测量规格
     */
    private int measuredHeight;
    /**
     * 宽度测量规格
     */
    private int measuredWidth;

    public CollapseTendencyChartView(Context context) {
        super(context);
    }

    /**
     * context is assigned before initViews because initChart builds the chart from it. Inflating
     * with this as the attached root returns this view, so rootView is the component itself.
     */
    public CollapseTendencyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_collapse_tendency_chart_view, this);
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        itemLayout = (LinearLayout) rootView.findViewById(R.id.llay_item);
        contentView = (LinearLayout) rootView.findViewById(R.id.contentLinearLayout);
        foldIcon = (ImageView) rootView.findViewById(R.id.img_fold);
        titleView = (TextView) rootView.findViewById(R.id.tv_type_name);
        // The chart is created only after contentView has been looked up, since initChart adds the
        // chart into it.
        initChart();
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleContent();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 初始化趋势图
     */
    private void initChart() {
        // The chart is built in code and appended as the last child of contentView. The Y-axis
        // minimum of 0 passed here is skipped by build, which applies only positive minimums.
        tendencyChartView = new TendencyChartView.Builder(context)
                .setDescriptionEnabled(false)
                .setAnimationDuration(1000)
                .setBorderColor(ContextCompat.getColor(context, R.color.border_line))
                .setTouchEnabled(true)
                .setScaleEnabled(true)
                .setNoDataText("今日未运行,点击查看历史数据")

                .setXAxisPosition(XAxis.XAxisPosition.BOTTOM)
                .setXAxisTextSize(10f)
                .setXAxisLabelCount(ContextCompat.getColor(context, R.color.text_gray))
                .setAxisLineEnabled(false)
                .setGridLinesEnabled(true)
                .setXAxisLabelRotation(ContextCompat.getColor(context, R.color.text_light_gray))
                .setRightAxisEnabled(false)
                .setYAxisLabelCount(6)
                .setYAxisMinimum(0)
                .setYAxisTextColor(ContextCompat.getColor(context, R.color.text_light_gray))
                .setYAxisGridColor(ContextCompat.getColor(context, R.color.text_gray))
                .setYAxisLineColor(ContextCompat.getColor(context, R.color.border_line))
                .setYAxisDrawLine(true)
                .setYAxisLineWidth(20)
                .build();
        contentView.addView(tendencyChartView);
    }

    /**
     * 获取趋势图
     */
    public TendencyChartView getTendencyChartView() {
        return tendencyChartView;
    }

    /**
     * 设置内容显示隐藏
     * @param visible
     */
    public void setContentVisibility(boolean visible) {
        // Changes state without animation. Expanded gets tag false, rotation -90 and VISIBLE;
        // collapsed gets tag true, rotation 0 and GONE.
        if (visible) {
            foldIcon.setTag(false);
            foldIcon.setRotation(-90);
            contentView.setVisibility(VISIBLE);
        } else {
            foldIcon.setTag(true);
            foldIcon.setRotation(0);
            contentView.setVisibility(GONE);
        }
    }

    /**
     * 获取内容View
     */
    public LinearLayout getContentView() {
        return contentView;
    }

    /**
     * Toggle the contentView visibility
     */
    public void toggleContent() {
        View content = contentView;
        int rotate;
        // Only a tag of false counts as expanded and leads to a collapse. A tag of true, or null
        // when setContentVisibility was never called, takes the expand branch, so the first tap on
        // a fresh view expands.
        if (foldIcon.getTag() != null && !foldIcon.getTag().equals(true)) {
            //collapse content
            foldIcon.setTag(true);
            rotate = 0;
            collapse(content);
        } else {
            //expand content
            foldIcon.setTag(false);
            rotate = -90;
            expand(content);
        }
        // The icon turns over the same 200 ms as the content animation, to 0 when collapsing or to
        // -90 when expanding.
        foldIcon.animate().setDuration(animationDuration).rotation(rotate);
    }

    /**
     * Expand View animation
     * @param view target view which need to show
     */
    private void expand(final View view) {
        WindowManager wm = (WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Measures with the specs saved in onMeasure to learn the full height to grow to. Before
        // the first measure pass both specs are 0, which is UNSPECIFIED mode with size 0.
        view.measure(measuredWidth, measuredHeight);
        final int height = view.getMeasuredHeight();
        view.setVisibility(VISIBLE);
        // Starting from zero height lets the view be visible while showing nothing on the first
        // frame.
        view.getLayoutParams().height = 0;
        view.requestLayout();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame sets the exact height so rounding cannot leave it short. For
                // example, height 400 gives 200 at interpolatedTime 0.5 and 400 at 1. Afterwards
                // the layout params keep that fixed pixel height.
                if (interpolatedTime == 1) {
                    view.getLayoutParams().height = height;
                } else {
                    view.getLayoutParams().height = (int) (height * interpolatedTime);
                }
                view.requestLayout();
            }

            // Returning true tells the animation framework that each frame changes the view's
            // bounds.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(animationDuration);
        view.startAnimation(a);
    }

    /**
     * Collapse View animation
     * @param view target view which need to collapse
     */
    private void collapse(final View view) {
        // Shrinks from the height last measured when the tap happens.
        final int height = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame only hides the view, and the layout height stays at its last
                // shrunk value until expand resets it to 0. With height 400, interpolatedTime 0.25
                // gives 400 - 100 = 300.
                if (interpolatedTime == 1) {
                    view.setVisibility(GONE);
                } else {
                    view.getLayoutParams().height = height - (int) (height * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(animationDuration);
        view.startAnimation(a);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the measured size is set; the specs saved afterwards are this view's
        // own, and expand reuses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //保存测量规格，展开时用于测量内容高度
        measuredHeight = heightMeasureSpec;
        measuredWidth = widthMeasureSpec;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

}
