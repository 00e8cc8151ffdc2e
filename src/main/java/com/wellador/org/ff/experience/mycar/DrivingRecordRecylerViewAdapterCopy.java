/*
 * Adapts a tree of driving-record beans to a RecyclerView with three row kinds: collapsible
 * headers, name/value/unit detail cells, and trend charts of a vehicle signal. getNodeItemType
 * reads each bean's item type, onCreateViewHolder inflates the matching layout, and bindViewHolder
 * dispatches on the holder class. Trend binding calls buildChartEntries and then updateLineData,
 * which share the chartEntries and lineData fields, so that order is required. Header clicks
 * record expanded node ids in a set, and restoreExpandedNodes reapplies that set to root nodes.
 */
package com.wellador.org.ff.experience.mycar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.Utils;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.treelistview.TreeListViewAdapter;
import com.wellador.org.ff.common.treelistview.bean.Node;
import com.wellador.org.ff.toolbox.mycar.bean.DrivingDataAdapterBean;
import com.wellador.org.ff.toolbox.mycar.bean.DrivingItemListBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;
import com.wellador.org.ff.toolbox.mycar.view.CollapseTendencyChartView;
import com.wellador.org.ff.toolbox.mycar.view.TendencyChartView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 行驶数据点击adapter
 */
public class DrivingRecordRecylerViewAdapterCopy extends TreeListViewAdapter<DrivingDataAdapterBean> {

    /**
     * Shared by every trend row: rebuilt on each trend bind, so they only hold the last bound
     * row's data; each axis formatter keeps its own row's entries.
     */
    private List<Entry> chartEntries;
    /**
     * Built by updateLineData from chartEntries and reused across binds; it is replaced only when
     * a row has at least one entry.
     */
    private LineData lineData;
    /*
     * 展开的节点ids
     * */
    private HashSet<String> expandedIds = new HashSet<>();

    /**
     * Created once from the constructor's context and used by onCreateViewHolder for every row
     * layout.
     */
    private LayoutInflater inflater;

    /**
     * Hands the data and default expand level to the tree base class, and the
     * IllegalAccessException this constructor declares comes from that call; an inflater for the
     * same context is then kept.
     */
    public DrivingRecordRecylerViewAdapterCopy(Context context, List<DrivingDataAdapterBean> datas, int defaultExpandLevel)
            throws IllegalAccessException {
        super(context, datas, defaultExpandLevel);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 返回对应itemrview
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // View types 0, 1 and 2 come from getNodeItemType and map to the header, detail and trend
        // layouts; any other type yields a null holder.
        switch (viewType) {
            case 0:
                View itemView = inflater.inflate(
                        R.layout.layout_item_driving_recording, parent, false);
                vh = new DrivingRecordItemViewHolder(itemView);
                break;

            case 1:
                View itemDetailView = inflater.inflate(
                        R.layout.layout_item_driving_recording_details, parent, false);
                vh = new DrivingRecordDetailsViewHolder(itemDetailView);
                break;

            case 2:
                View trendView = inflater.inflate(
                        R.layout.layout_tendency_chart_view, parent, false);
                vh = new TrendItemViewHoder(trendView);
                break;
            default:
                vh = null;
        }
        return vh;
    }


    @Override
    public int getNodeItemType(int position, Node node) {
        // The type is taken straight from the bean, so each bean's item type must be 0, 1 or 2 for
        // onCreateViewHolder to return a holder.
        return ((DrivingDataAdapterBean) node.getData()).getItemType();
    }

    private void bindItemViewHolder(final DrivingRecordItemViewHolder holder, final int position, final Node node) {
        DrivingDataAdapterBean data = (DrivingDataAdapterBean) node.getData();
        holder.tvItemName.setText(StringUtils.nullToEmpty(data.getName()));
        // The icon is set on every bind because holders are recycled and would otherwise keep
        // another row's arrow.
        if (node.isExpand()) {
            holder.imgFold.setImageResource(R.drawable.take_back);
        } else {
            holder.imgFold.setImageResource(R.drawable.right_arrow);
        }
        holder.llayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // recordExpandState reads node.isExpand() before expandOrCollapse is called, so it
                // records from the state before the click is handled; position is the one captured
                // at bind time.
                recordExpandState(node);
                expandOrCollapse(position);
            }
        });
    }

    private void bindDetailsViewHolder(DrivingDataAdapterBean node, DrivingRecordDetailsViewHolder holder) {
        DrivingItemListBean data = (DrivingItemListBean) node.getData();
        holder.tvName.setText(StringUtils.nullToEmpty(node.getName()));
        // A unit equal to this placeholder string is shown as an empty unit.
        if (TextUtils.equals(data.getUnit(), "无单位")) {
            holder.tvUnit.setText("");
        } else {
            holder.tvUnit.setText(StringUtils.nullToEmpty(data.getUnit()));
        }
        String value = data.getValue();
        // Cuts the value to two decimals without rounding when it has exactly one dot, not at the
        // start, and more than two characters after it. For example, "12.3456" has index 2 and
        // length 7; 7 - 2 = 5 > 3, so it becomes "12.34". "12.34" gives 3 and stays as it is, and
        // ".5" and "1.2.3" are left unchanged.
        if (!TextUtils.isEmpty(value) && value.contains(".")) {
            int index = value.indexOf(".");
            int lastindex = value.lastIndexOf(".");
            if (index > 0 && index == lastindex && value.length() - index > 3) {
                value = value.substring(0, index + 3);
            }
        }
        holder.tvValue.setText(StringUtils.nullToEmpty(value));
    }

    /**
     * 绑定对应itemrview
     */
    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, int position, Node node) {

        DrivingDataAdapterBean data = (DrivingDataAdapterBean) node.getData();

        // Dispatch is by holder class rather than by view type, so a holder of any other class is
        // left unbound.
        if (holder instanceof DrivingRecordItemViewHolder) {
            //元素
            bindItemViewHolder((DrivingRecordItemViewHolder) holder, position, node);
        } else if (holder instanceof DrivingRecordDetailsViewHolder) {
            //元素内值
            bindDetailsViewHolder(data, (DrivingRecordDetailsViewHolder) holder);
        } else if (holder instanceof TrendItemViewHoder) {
            //趋势图
            bindTrendViewHolder((TrendItemViewHoder) holder, data, node);
        }
    }

    /**
     * node is this row's bean and node1 its tree node; the title comes from the tree node, and the
     * chart data from the bean's signal payload.
     */
    private void bindTrendViewHolder(TrendItemViewHoder holder, DrivingDataAdapterBean node, Node node1) {

        final TendencyChartView tendencyChartView = holder.collapseTendencyChartView.getTendencyChartView();
        final VehicleSignalDataStreaBean signalData = (VehicleSignalDataStreaBean) node.getData();
        holder.collapseTendencyChartView.setTitle(node1.getName());
        // buildChartEntries also replaces the shared chartEntries field, which updateLineData
        // reads on the next line, so the two calls must stay in this order; rowEntries keeps this
        // row's own list for the formatter below.
        final List<Entry> rowEntries = buildChartEntries(signalData.getDataList());
        updateLineData();
        // Limit lines are cleared first because a recycled chart would otherwise keep lines added
        // for an earlier row.
        holder.collapseTendencyChartView.getTendencyChartView().clearLimitLines();
        // Only rows whose redefine name equals this label get three limit lines, at 100, 60 and
        // 80, with red, yellow and green passed as their colours.
        if(TextUtils.equals(signalData.getObject().getRedefineName(),"车速")){
            holder.collapseTendencyChartView.getTendencyChartView().addLimitLine(createLimitLine(100, "", Color.RED));
            holder.collapseTendencyChartView.getTendencyChartView().addLimitLine(createLimitLine(60, "", Color.YELLOW));
            holder.collapseTendencyChartView.getTendencyChartView().addLimitLine(createLimitLine(80, "", Color.GREEN));
        }

        // The formatter is replaced only when this row has entries; an empty row leaves whatever
        // formatter the chart already had.
        if (chartEntries != null && chartEntries.size() > 0) {
            holder.collapseTendencyChartView.getTendencyChartView().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Rounds the axis value to an entry index and returns that entry's h() text. A
                    // value of 2.6 rounds to 3, which gives entry 3's text if the row has at least
                    // four entries and an empty string otherwise; negative values also give an
                    // empty string.
                    if (rowEntries == null || rowEntries.size() == 0) {
                        return "";
                    }
                    return Math.round(value) >= 0 && Math.round(value) < rowEntries.size() ? "" + rowEntries.get(Math.round(value)).h() : "";}
            });
        }
        // The lineData check alone is not enough: updateLineData leaves the previous dataset in
        // place when there are no entries. An empty row's chart is emptied, so a recycled chart
        // shows no other row's curve, and opens the trend page on a click instead.
        if (lineData != null && lineData.d() > 0 && (chartEntries != null && chartEntries.size() > 0)) {
            // A chart that shows data has its click listener cleared, so a recycled holder does
            // not keep the trend-page click set for an empty row.
            tendencyChartView.setData(lineData);
            tendencyChartView.setOnClickListener(null);
        } else {
            tendencyChartView.setData(null);
            // This listener and the gesture listener below both pass vehicleId, redefineId and
            // title from the signal's object to DrivingRecordsTrendActivityCopy.
            tendencyChartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vehicleId", signalData.getObject().getVehicleId());
                    bundle.putString("redefineId", signalData.getObject().getRedefineId());
                    bundle.putString("title", signalData.getObject().getRedefineName());
                    Intent intent = new Intent(context, DrivingRecordsTrendActivityCopy.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        }
        // A new gesture listener is set on every bind and replaces the one from the row this
        // holder showed before.
        tendencyChartView.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void a(MotionEvent me) {

            }

            @Override
            public void b(MotionEvent me) {

            }

            // c is the only override with a body; it opens the same trend page with the same
            // extras as the click listener, whether or not the row has data.
            @Override
            public void c(MotionEvent me) {
                Bundle bundle = new Bundle();
                bundle.putString("vehicleId", signalData.getObject().getVehicleId());
                bundle.putString("redefineId", signalData.getObject().getRedefineId());
                bundle.putString("title", signalData.getObject().getRedefineName());
                Intent intent = new Intent(context, DrivingRecordsTrendActivityCopy.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            public void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartFling(MotionEvent me, MotionEvent lastPerformedGesture, float velocityX, float velocityY) {

            }

            @Override
            public void a(MotionEvent me1, float dX, float dY) {

            }

            @Override
            public void b(MotionEvent me1, float dX, float dY) {

            }
        });
    }

    /**
     * Builds a line at limitValue with its label placed at the right top; the fixed 1f and 10f
     * values and the colour are passed through the a and g calls unchanged.
     */
    private LimitLine createLimitLine(float limitValue, String label, int colour){
        LimitLine line = new LimitLine(limitValue, label);
        line.a(1f);
        line.a(colour);
        line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        line.g(10f);
        return line;
    }

    //根据信号数据构建图表节点
    private List<Entry> buildChartEntries(List<VehicleSignalDataStreaBean.DataListBean> dataList) {
        // The field is reassigned on every call, even for null or empty input, so when the method
        // returns chartEntries belongs to the row just built.
        chartEntries = new ArrayList<>();
        if (dataList == null || dataList.size() == 0) {
            return chartEntries;
        }
        int i = 0;
        for (VehicleSignalDataStreaBean.DataListBean dataListBean : dataList) {
            // X is the sample's position, not its time, so three samples sit evenly at 0, 1 and 2;
            // the timestamp is kept only as an HH:mm:ss string passed into the Entry.
            DateTime dateTime = new DateTime(dataListBean.getTimeStamp());
            chartEntries.add(new Entry(i, dataListBean.getValue(), dateTime.toString("HH:mm:ss")));
            i++;
        }
        return chartEntries;
    }

    private void updateLineData() {
        // Each non-empty call builds a new LineDataSet and LineData over the current chartEntries
        // list, drawn in cubic Bezier mode.
        if (chartEntries.size() == 0) {
            return;
        }
        LineDataSet lineDataSet = new LineDataSet(chartEntries, "");
        lineDataSet.c(ContextCompat.c(context, R.color.line_kumquat_color));
        lineDataSet.d(ContextCompat.c(context, R.color.text_light_kumquat_color));
        lineDataSet.b(false);
        lineDataSet.c(true);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Chooses a drawable fill when Utils.d() is at least 18 and a colour fill otherwise.
        if (Utils.d() >= 18) {
            lineDataSet.setFillDrawable(ContextCompat.a(context, R.drawable.linechart_orange));
        } else {
            lineDataSet.i(ContextCompat.c(context, R.color.bg_kumquat_color));
        }
        lineDataSet.a(Color.RED);
        lineData = new LineData(lineDataSet);
    }

    //记录每个折叠状态
    private void recordExpandState(Node node) {
        // The state is read before the toggle: a node that is collapsed when clicked has its id
        // added, and an expanded one has it removed. Adding the same id twice leaves only one copy
        // in the set.
        if (!node.isExpand()) {
            expandedIds.add(node.getId());
        } else if (expandedIds.contains(node.getId())) {
            expandedIds.remove(node.getId());
        }
    }

    @Override
    public void restoreExpandedNodes(List<Node> nodes) {
        //数据刷新时适配expandstate
        for (Node node : nodes) {
            // Only root nodes are reopened, and no node is collapsed here, so recorded ids of
            // child nodes have no effect.
            if (expandedIds.contains(node.getId()) && node.isRoot()) {
                node.setExpand(true);
            }
        }
    }

    @Override
    public void a(RecyclerView recyclerView) {
        // super runs first; the span lookup is then installed only for a GridLayoutManager, and
        // any other manager is left as it is.
        super.a(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Switches on this.b(position): value 1 gets 3 spans, half of the 6 spans
                    // given to 0, 2 and any other value.
                    switch (DrivingRecordRecylerViewAdapterCopy.this.b(position)) {
                        case 0:
                            return 6;

                        case 1:
                            return 3;
                        case 2:
                            return 6;
                        default:
                            return 6;
                    }
                }
            });
        }

    }


    /**
     * The fields are package-private so the matching _ViewBinding class in this package can assign
     * them when ButterKnife.bind runs in the constructor.
     */
    public static class DrivingRecordItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_name)
        TextView tvItemName;
        @BindView(R.id.llay_item)
        LinearLayout llayItem;
        @BindView(R.id.img_fold)
        ImageView imgFold;


        public DrivingRecordItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the value, unit and name views that bindDetailsViewHolder fills for each detail cell.
     */
    public static class DrivingRecordDetailsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_name)
        TextView tvName;

        public DrivingRecordDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holds the collapsible chart whose inner TendencyChartView bindTrendViewHolder fills and
     * wires for clicks and gestures.
     */
    public static class TrendItemViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.collapsetendencychartview)
        CollapseTendencyChartView collapseTendencyChartView;


        public TrendItemViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
