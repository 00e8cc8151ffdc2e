/*
 * Shows a vehicle's driving record as an expandable tree in a RecyclerView. Header rows (type 0)
 * fold and unfold their children, detail rows (type 1) show a name, a value cut to two decimals
 * and a unit, and trend rows (type 2) draw a line chart of a signal over time. bindViewHolder
 * routes each holder to a bind method by its class. Trend rows share the chartEntries and lineData
 * fields, and each bind rebuilds the entries first, then the line data, then hands the result to
 * the chart.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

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
import com.wellador.org.ff.toolbox.mycar.DrivingRecordsTrendActivity;
import com.wellador.org.ff.toolbox.mycar.bean.DrivingDataAdapterBean;
import com.wellador.org.ff.toolbox.mycar.bean.DrivingItemListBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;
import com.wellador.org.ff.toolbox.mycar.view.CollapseTendencyChartView;
import com.wellador.org.ff.toolbox.mycar.view.TendencyChartView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTime;

public class DrivingRecordRecylerViewAdapter extends TreeListViewAdapter<DrivingDataAdapterBean> {
    /**
     * Ids of nodes the user has expanded by tapping. updateExpandedIds fills this set, and
     * restoreExpanded reads it but reopens only root nodes found here.
     */
    private HashSet<String> expandedIds = new HashSet<>();
    private LayoutInflater inflater;
    /**
     * Entries of the trend row bound most recently. buildEntries replaces this list on each trend
     * bind and buildLineData reads it, so the two must run in that order.
     */
    private List<Entry> chartEntries;
    /**
     * Line data of the last trend row that had entries; a row without entries leaves the previous
     * value in place.
     */
    private LineData lineData;


    /**
     * The context field belongs to the base class and is set again here after the super call. The
     * base constructor may throw IllegalAccessException, which callers must handle.
     */
    public DrivingRecordRecylerViewAdapter(Context context, List<DrivingDataAdapterBean> datas, int defaultExpandLevel) throws IllegalAccessException {
        super(context, datas, defaultExpandLevel);
        inflater =LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type selects the layout: 0 is a foldable header, 1 a detail cell, 2 a chart
        // row; any other type returns null.
        switch (viewType) {
            case 0:
                View itemView = inflater.inflate(R.layout.layout_item_driving_recording, parent, false);
                return new DrivingRecordItemViewHolder(itemView);
            case 1:
                View itemDetailsView = inflater.inflate(R.layout.layout_item_driving_recording_details, parent, false);
                return new DrivingRecordDetailsViewHolder(itemDetailsView);
            case 2:
                View trendItemView = inflater.inflate(R.layout.layout_tendency_chart_view, parent, false);
                return new TrendItemViewHoder(trendItemView);
            default:
                break;
        }
        return null;
    }

    @Override
    public int getItemType(int position, Node node) {
        // Node data is cast to DrivingDataAdapterBean, so every node in the tree must carry one.
        // Its item type is expected to be 0, 1 or 2, the only types onCreateViewHolder builds.
        return ((DrivingDataAdapterBean)node.getData()).getItemType();
    }

    /**
     * Holder for a header row; ButterKnife.bind fills its fields through the matching _ViewBinding
     * class.
     */
    public static class DrivingRecordItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvItemName;
        @BindView(R.id.llay_item)
        LinearLayout llayItem;
        @BindView(R.id.img_fold)
        ImageView imgFold;

        public DrivingRecordItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The click listener captures position and node, so a tap acts on the row as it was at bind
     * time.
     */
    private void bindItem(DrivingRecordItemViewHolder holder, final int position, final Node node) {
        DrivingDataAdapterBean type = (DrivingDataAdapterBean) node.getData();
        holder.tvItemName.setText(StringUtils.nullToEmpty(type.getName()));
        // The icon mirrors the node's current state: expanded rows show the take-back image,
        // collapsed rows the right arrow.
        if (node.isExpand()) {
            holder.imgFold.setImageResource(R.drawable.take_back);
        } else {
            holder.imgFold.setImageResource(R.drawable.right_arrow);
        }
        holder.llayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // updateExpandedIds reads isExpand before toggleExpand flips it, so a collapsed
                // node gets recorded as expanded. Swapping the two calls would store the opposite
                // state.
                updateExpandedIds(node);
                toggleExpand(position);
            }
        });
    }

    /**
     * Node data is a DrivingItemListBean that holds the value and unit, while the label comes from
     * the outer bean.
     */
    private void bindDetailsItem(DrivingDataAdapterBean bean, final DrivingRecordDetailsViewHolder holder) {
        DrivingItemListBean data = (DrivingItemListBean) bean.getData();
        holder.tvName.setText(StringUtils.nullToEmpty(bean.getName()));
        // A unit equal to this fixed text is shown as blank instead of being printed.
        if(TextUtils.equals(data.getUnit(),"无单位")){
            holder.tvUnit.setText("");
        }else {
            holder.tvUnit.setText(StringUtils.nullToEmpty(data.getUnit()));
        }
        String strValue = data.getValue();
        // Values with exactly one dot, not at the start, are cut to two decimals without rounding.
        // For "12.3456" the dot is at index 2 and the length is 7; 7 - 2 = 5 > 3, so it becomes
        // substring(0, 5) = "12.34". "12.34" (5 - 2 = 3), "1.2.3" and ".567" stay unchanged.
        if(!TextUtils.isEmpty(strValue) && strValue.contains(".")){
            int fisrtIndex = strValue.indexOf(".");
            int lastIndex =strValue.lastIndexOf(".");
            if (fisrtIndex>0 && fisrtIndex == lastIndex){
                if (strValue.length() - fisrtIndex > 3)
                    strValue = strValue.substring(0, fisrtIndex+3);
            }
        }
        holder.tvValue.setText(StringUtils.nullToEmpty(strValue));
    }

    /**
     * Holder for a detail cell showing value, unit and name; on a grid it takes the half-width
     * span set in onAttachedToRecyclerView.
     */
    public static class DrivingRecordDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_name)
        TextView tvName;

        public DrivingRecordDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, final int position, final Node node) {
        final DrivingDataAdapterBean type = (DrivingDataAdapterBean) node.getData();
        if (holder instanceof DrivingRecordItemViewHolder) {
            bindItem((DrivingRecordItemViewHolder) holder,position,node);
        } else if (holder instanceof DrivingRecordDetailsViewHolder) {
            bindDetailsItem(type, (DrivingRecordDetailsViewHolder) holder);
        } else if(holder instanceof TrendItemViewHoder){
            bindTrendItem((TrendItemViewHoder) holder, type,node);
        }
    }

    /**
     * Steps run in a fixed order. buildEntries sets chartEntries, and buildLineData turns them
     * into lineData. Limit lines are then cleared, so a recycled chart keeps none from another
     * row. Finally the chart gets either the data or a click that opens the trend page.
     */
    private void bindTrendItem(final TrendItemViewHoder hoder, DrivingDataAdapterBean bean, Node node) {
        final TendencyChartView tendencyChartView =hoder.collapseTendencyChartView.getTendencyChartView();
        final VehicleSignalDataStreaBean signalData = (VehicleSignalDataStreaBean) bean.getData();
        hoder.collapseTendencyChartView.setTitle(node.getName());
        // rowEntries is the same list object just stored in chartEntries. The formatter below
        // keeps this local reference, so later binds that replace the field leave its labels
        // unchanged.
        final List<Entry> rowEntries = buildEntries(signalData.getDataList());
        buildLineData();
        hoder.collapseTendencyChartView.getTendencyChartView().clearLimitLines();
        // When the signal's redefine name equals this fixed text, guide lines with empty labels
        // are drawn at y = 100 in red, 60 in yellow and 80 in green.
        if(TextUtils.equals(signalData.getObject().getRedefineName(),"车速")) {
            hoder.collapseTendencyChartView.getTendencyChartView().addLimitLine(createLimitLine(100, "", Color.RED));
            hoder.collapseTendencyChartView.getTendencyChartView().addLimitLine(createLimitLine(60, "", Color.YELLOW));
            hoder.collapseTendencyChartView.getTendencyChartView().addLimitLine(createLimitLine(80, "", Color.GREEN));
        }
        // The x-axis formatter is replaced only when this row has entries.
        if(chartEntries != null && chartEntries.size() > 0) {
            hoder.collapseTendencyChartView.getTendencyChartView().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The x value is rounded to an entry index and labelled with the time text
                    // stored in that entry. For entries at x 0 to 4, a value of 2.6 rounds to 3
                    // and shows entry 3's time, while -1 or 5 gives an empty label.
                    if (rowEntries == null || rowEntries.size() == 0 || Math.round(value) < 0 || Math.round(value) >= rowEntries.size()) {
                        return "";
                    }
                    return "" +rowEntries.get(Math.round(value)).getData();
                }
            });
        }
        // lineData is not cleared when a row has no entries, so chartEntries is checked too; with
        // no data the chart is emptied, so a recycled chart shows no other row's curve, and links
        // to the trend page.
        if(lineData == null || lineData.getDataSetCount() <=0 || chartEntries == null || chartEntries.size() <= 0 ){
            tendencyChartView.setData(null);
            // 没有图表数据时 ,点击跳转到趋势页
            tendencyChartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 封装bundle
                    Bundle bundle = new Bundle();
                    // The trend page receives the vehicle id, the redefine id and the redefine
                    // name as its title, all read from the signal's object at tap time.
                    bundle.putString("vehicleId",signalData.getObject().getVehicleId());
                    bundle.putString("redefineId",signalData.getObject().getRedefineId());
                    bundle.putString("title",signalData.getObject().getRedefineName());
                    Intent intent = new Intent(context, DrivingRecordsTrendActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }else {
            // With data present the click listener is removed, so taps reach the chart and the
            // gesture listener below handles them.
            tendencyChartView.setData(lineData);
            tendencyChartView.setOnClickListener(null);
        }

        // 图表手势回调时跳转到趋势页
        tendencyChartView.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            // A single tap opens the same trend page with the same three extras, whether or not
            // the chart has data; the other gesture callbacks do nothing.
            @Override
            public void onChartSingleTapped(MotionEvent me) {
                Bundle bundle = new Bundle();
                bundle.putString("vehicleId",signalData.getObject().getVehicleId());
                bundle.putString("redefineId",signalData.getObject().getRedefineId());
                bundle.putString("title",signalData.getObject().getRedefineName());
                Intent intent = new Intent(context, DrivingRecordsTrendActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }
        });
    }

    /**
     * Builds a horizontal guide line at the value limit with the given label and colour. Width 1
     * and text size 10 are fixed, and the label sits at the right top.
     */
    private LimitLine createLimitLine(float limit, String name, int color) {
        LimitLine ll = new LimitLine(limit, name);
        ll.setLineWidth(1f);
        ll.setLineColor(color);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);
        return ll;
    }
    /**
     * Holder for a chart row; the chart itself is reached through
     * collapseTendencyChartView.getTendencyChartView().
     */
    public static class TrendItemViewHoder extends RecyclerView.ViewHolder{
        @BindView(R.id.collapsetendencychartview)
        CollapseTendencyChartView collapseTendencyChartView;
        public TrendItemViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * prepare line chart data entries
     */
    private List<Entry> buildEntries(List<VehicleSignalDataStreaBean.DataListBean> dataList) {
        // Replaces chartEntries with a new list even when dataList is null or empty, so a previous
        // row's points never carry over; in that case the empty list is returned.
        chartEntries = new ArrayList<>();
        if (dataList == null || dataList.size() == 0) {
            return chartEntries;
        }
        // X positions are sequence indexes 0, 1, 2 and so on rather than times, so points are
        // evenly spaced. Each timestamp is converted by Joda's DateTime in the default time zone,
        // and its HH:mm:ss text goes into the entry's data for the axis formatter.
        int xIndex = 0;
        for (VehicleSignalDataStreaBean.DataListBean entry : dataList) {
            // parse the time stamps to show on the chart
            DateTime dateTime = new DateTime(entry.getTimeStamp());
            // add the value & time as a chart entry
            chartEntries.add(new Entry(xIndex, entry.getValue(), dateTime.toString("HH:mm:ss")));
            xIndex++;
        }
        return chartEntries;
    }
    /**
     * build the line data for the chart
     */
    private void buildLineData() {
        // Returns with lineData unchanged when there are no entries.
        if (chartEntries.size() == 0) {
            return;
        }

        // Each call builds a new single-set LineData from the shared entries: a line without point
        // circles, a filled area under it and cubic Bézier smoothing.
        LineDataSet set = new LineDataSet(chartEntries, "");
        set.setColor(ContextCompat.getColor(context, R.color.line_kumquat_color));
        set.setValueTextColor(ContextCompat.getColor(context, R.color.text_light_kumquat_color));
        set.setDrawCircles(false);
        set.setDrawFilled(true);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        // MPAndroidChart draws fill drawables only on API 18 and above, so older devices get a
        // plain fill colour instead.
        if (Utils.getSDKInt() >= 18) {
            set.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.linechart_orange));
        } else {
            set.setFillColor(ContextCompat.getColor(context, R.color.bg_kumquat_color));
        }
        set.setHighLightColor(Color.RED);
        lineData = new LineData(set);
    }

    /**
     * Must run before the node's state is toggled. An unexpanded node is about to open and is
     * added; an expanded node is about to close and is removed. The set ignores duplicate ids.
     */
    private void updateExpandedIds(Node node){
        if(!node.isExpand()){
            expandedIds.add(node.getId());
        }else{
            if(expandedIds.contains(node.getId())){
                expandedIds.remove(node.getId());
            }
        }
    }

    @Override
    public void restoreExpanded(List<Node> nodes) {
        //打开树的时候，恢复上次保存的展开状态
        for (Node node:nodes) {
            if(expandedIds.contains(node.getId()) && node.isRoot()){
                node.setExpand(true);
            }
        }
    }



    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span sizes are set only when the layout manager is a GridLayoutManager; other managers
        // are left untouched.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if(manager instanceof GridLayoutManager){
            ((GridLayoutManager)manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Detail cells (type 1) take 3 spans and every other type takes 6. With a
                    // 6-span grid, this puts detail cells two per row and headers and charts
                    // across the full width.
                    switch (DrivingRecordRecylerViewAdapter.this.getItemViewType(position)){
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
}
