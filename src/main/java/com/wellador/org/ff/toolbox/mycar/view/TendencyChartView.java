/*
 * Wraps an MPAndroidChart LineChart inflated from a layout and caches its X axis and left Y axis.
 * The view can be constructed directly, including from XML, or through the nested Builder. The
 * Builder collects settings into fields, then in build creates the view with the one-argument
 * constructor and applies them to the cached chart and axes. The pass-through methods for limit
 * lines, gesture listener, X-axis formatter and data ignore null arguments instead of clearing
 * what was set.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.wellador.org.ff.R;

/**
 * 自定义的趋势图，使用Builder模式构建
 */
public class TendencyChartView extends RelativeLayout {

    /**
     * LineChart
     */
    private LineChart lineChart;
    /**
     * XAxis
     */
    private XAxis xAxis;
    /**
     * 左边Y轴
     */
    private YAxis leftAxis;

    public TendencyChartView(Context context) {
        super(context);
        // The layout is inflated without attaching and then added explicitly, so view is the
        // layout's own root and findViewById searches inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_line_chart_view, this, false);
        lineChart = (LineChart) view.findViewById(R.id.line_chart);
        // The axes are cached once, and the Builder and the pass-through methods all act on these
        // same objects.
        leftAxis = lineChart.getAxisLeft();
        xAxis = lineChart.getXAxis();
        addView(view);
    }

    /**
     * 添加新的限制线到左边Y轴
     */
    public void addLimitLine(LimitLine limitLine) {
        // A null line is dropped; non-null lines accumulate on the left axis until clearLimitLines
        // runs.
        if (limitLine != null) {
            leftAxis.addLimitLine(limitLine);
        }
    }

    /**
     * 清除左边Y轴的限制线
     */
    public void clearLimitLines() {
        // Removes every limit line on the left axis, including any added directly through
        // getLineChart.
        leftAxis.removeAllLimitLines();
    }

    /**
     * 图表手势监听
     */
    public void setOnChartGestureListener(OnChartGestureListener listener) {
        // Passing null leaves the previous listener in place, so this cannot remove one.
        if (listener != null) {
            lineChart.setOnChartGestureListener(listener);
        }
    }

    /**
     * 设置X轴值格式
     */
    public void setValueFormatter(IAxisValueFormatter formatter) {
        // Null keeps the current formatter.
        if (formatter != null) {
            xAxis.setValueFormatter(formatter);
        }
    }

    /**
     * 设置图表的数据
     */
    public void setData(LineData data) {
        lineChart.setData(data);
        // invalidate makes the chart redraw with the new data right away.
        lineChart.invalidate();
    }

    /**
     * 获取LineChart
     */
    public LineChart getLineChart() {
        // Exposes the chart itself for settings the Builder does not cover.
        return lineChart;
    }

    /**
     * Does the same setup as the one-argument constructor; attrs go only to RelativeLayout and
     * configure nothing on the chart.
     */
    public TendencyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_line_chart_view, this, false);
        lineChart = (LineChart) view.findViewById(R.id.line_chart);
        leftAxis = lineChart.getAxisLeft();
        xAxis = lineChart.getXAxis();
        addView(view);
    }

    /**
     * TendencyChartView的Builder模式构造类
     */
    public static class Builder {
        /**
         * 关于图表的描述的控制显示隐藏
         */
        private boolean descriptionEnabled;
        /**
         * 图表的动画时长
         */
        private int animationDuration;
        /**
         * 内容为空时的文案
         */
        private String noDataText;
        /**
         * 边界线颜色
         */
        private int borderColor;
        /**
         * 上下文对象
         */
        private Context context;
        /**
         * 是否支持捏合缩放
         */
        private boolean pinchZoom;
        /**
         * 是否允许图表上的触摸
         */
        private boolean touchEnabled;
        /**
         * 是否支持缩放图表
         */
        private boolean scaleEnabled;
        /**
         * X轴的位置
         */
        private XAxis.XAxisPosition xAxisPosition;
        /**
         * the text size of value of labels
         */
        private float xAxisTextSize;
        /**
         * X轴是否显示
         */
        private boolean axisLineEnabled;
        /**
         * 网格线显示
         */
        private boolean gridLinesEnabled;
        /**
         * X轴标签数量
         */
        private int xAxisLabelCount;
        /**
         * X轴线宽
         */
        private float xAxisLineWidth;
        /**
         * 旋转x轴标签
         */
        private int xAxisLabelRotation;
        /**
         * 是否启用右轴
         */
        private boolean rightAxisEnabled;
        /**
         * 指定标签计数
         */
        private int yAxisLabelCount;
        /**
         * Y轴最小值
         */
        private float yAxisMinimum;
        /**
         * text color for labels
         */
        private int yAxisTextColor;
        /**
         * 网格线颜色
         */
        private int yAxisGridColor;
        /**
         * 轴线颜色
         */
        private int yAxisLineColor;
        /**
         * Y轴是否显示
         */
        private boolean yAxisDrawLine;
        /**
         * Y轴线宽度
         */
        private float yAxisLineWidth;
        /**
         * 图注是否显示
         */
        private boolean legendEnabled;

        /**
         * Description, touch and scale start enabled and the legend starts hidden. Every other
         * field keeps its Java default (0, false or null) until a setter changes it, and build
         * skips several of those defaults.
         */
        public Builder(Context context) {
            this.descriptionEnabled = true;
            this.touchEnabled = true;
            this.scaleEnabled = true;
            this.legendEnabled = false;
            this.context = context;
        }

        /**
         * Each setter stores one value and returns this so calls can be chained; nothing touches
         * the chart until build.
         */
        public Builder setDescriptionEnabled(boolean descriptionEnabled) {
            this.descriptionEnabled = descriptionEnabled;
            return this;
        }

        public Builder setNoDataText(String noDataText) {
            this.noDataText = noDataText;
            return this;
        }

        public Builder setAnimationDuration(int animationDuration) {
            this.animationDuration = animationDuration;
            return this;
        }

        public Builder setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public Builder setTouchEnabled(boolean touchEnabled) {
            this.touchEnabled = touchEnabled;
            return this;
        }

        public Builder setScaleEnabled(boolean scaleEnabled) {
            this.scaleEnabled = scaleEnabled;
            return this;
        }

        public Builder setXAxisPosition(XAxis.XAxisPosition xAxisPosition) {
            this.xAxisPosition = xAxisPosition;
            return this;
        }

        public Builder setXAxisTextSize(float xAxisTextSize) {
            this.xAxisTextSize = xAxisTextSize;
            return this;
        }

        public Builder setAxisLineEnabled(boolean axisLineEnabled) {
            this.axisLineEnabled = axisLineEnabled;
            return this;
        }

        public Builder setGridLinesEnabled(boolean gridLinesEnabled) {
            this.gridLinesEnabled = gridLinesEnabled;
            return this;
        }

        public Builder setXAxisLabelCount(int xAxisLabelCount) {
            this.xAxisLabelCount = xAxisLabelCount;
            return this;
        }

        public Builder setXAxisLabelRotation(int xAxisLabelRotation) {
            this.xAxisLabelRotation = xAxisLabelRotation;
            return this;
        }

        public Builder setRightAxisEnabled(boolean rightAxisEnabled) {
            this.rightAxisEnabled = rightAxisEnabled;
            return this;
        }

        public Builder setYAxisMinimum(float yAxisMinimum) {
            this.yAxisMinimum = yAxisMinimum;
            return this;
        }

        public Builder setYAxisLabelCount(int yAxisLabelCount) {
            this.yAxisLabelCount = yAxisLabelCount;
            return this;
        }

        public Builder setYAxisTextColor(int yAxisTextColor) {
            this.yAxisTextColor = yAxisTextColor;
            return this;
        }

        public Builder setYAxisGridColor(int yAxisGridColor) {
            this.yAxisGridColor = yAxisGridColor;
            return this;
        }

        public Builder setYAxisLineColor(int yAxisLineColor) {
            this.yAxisLineColor = yAxisLineColor;
            return this;
        }

        public Builder setYAxisDrawLine(boolean yAxisDrawLine) {
            this.yAxisDrawLine = yAxisDrawLine;
            return this;
        }

        public Builder setYAxisLineWidth(float yAxisLineWidth) {
            this.yAxisLineWidth = yAxisLineWidth;
            return this;
        }

        public TendencyChartView build() {
            // Each build makes a fresh view, so one Builder can produce several charts with the
            // same settings.
            TendencyChartView chartView = new TendencyChartView(context);
            LineChart lineChart = chartView.lineChart;
            lineChart.getDescription().setEnabled(descriptionEnabled);
            // The default of 0 skips the X animation. CollapseTendencyChartView passes 1000, so
            // its chart animates along X for one second.
            if (animationDuration > 0) {
                lineChart.animateX(animationDuration);
            }
            lineChart.setBorderColor(borderColor);
            lineChart.setTouchEnabled(touchEnabled);
            lineChart.setScaleEnabled(scaleEnabled);
            // The Builder has no setter for pinchZoom, so the value passed here is its field
            // default, false.
            lineChart.setPinchZoom(pinchZoom);
            // An unset or empty text keeps the chart's own no-data message.
            if (!TextUtils.isEmpty(noDataText)) {
                lineChart.setNoDataText(noDataText);
            }
            XAxis xAxis = chartView.xAxis;
            xAxis.setPosition(xAxisPosition);
            xAxis.setTextSize(xAxisTextSize);
            xAxis.setDrawAxisLine(false);
            xAxis.setGranularityEnabled(gridLinesEnabled);
            xAxis.setTextColor(xAxisLabelCount);
            // A width of 0 keeps the library's axis line width.
            if (xAxisLineWidth > 0) {
                xAxis.setAxisLineWidth(xAxisLineWidth);
            }
            xAxis.setGridColor(xAxisLabelRotation);
            // false, the field default, hides the right Y axis, and CollapseTendencyChartView also
            // passes false.
            lineChart.getAxisRight().setEnabled(rightAxisEnabled);
            YAxis leftAxis = chartView.leftAxis;
            // A count of 0 or less keeps the library's label count; the 6 from
            // CollapseTendencyChartView becomes setLabelCount(6).
            if (yAxisLabelCount > 0) {
                leftAxis.setLabelCount(yAxisLabelCount);
            }
            // Only a positive minimum is applied, so setYAxisMinimum(0) leaves the axis minimum
            // for the library to derive from the data.
            if (yAxisMinimum > 0) {
                leftAxis.setAxisMinimum(yAxisMinimum);
            }
            leftAxis.setGridColor(yAxisTextColor);
            leftAxis.setTextColor(yAxisGridColor);
            leftAxis.setAxisLineColor(yAxisLineColor);
            leftAxis.setDrawAxisLine(yAxisDrawLine);
            leftAxis.setSpaceTop(yAxisLineWidth);
            // legendEnabled is set false in the constructor and has no setter, so the legend is
            // hidden.
            lineChart.getLegend().setEnabled(legendEnabled);
            return chartView;
        }
    }

}
