/*
 * Shows a vehicle check report as one flat list of rows of three kinds: category titles, check
 * items, and a note row with the responsible person. Each VehicleCheckReportDetailAdapterBean
 * gives the row's type number and its data object. getItemViewType passes the type number to
 * onCreateViewHolder, which picks the layout and holder. onBindViewHolder then checks the data
 * object's class before filling the holder. The list and context passed to the constructor are
 * kept for the adapter's lifetime and shared by all rows, and ButterKnife fills each holder's
 * fields when the holder is built.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailAdapterBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;

import java.util.List;

/**
 *  车辆检测报告详情Adapter
 */
public class VehicleCheckReportDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once from the context so every onCreateViewHolder call can reuse it.
     */
    private LayoutInflater inflater;
    /**
     * Kept for the colour and drawable lookups done while binding check item rows.
     */
    private Context context;

    /**
     * Stored as passed, so item count and row types are read from this list at the time of each
     * call.
     */
    private List<VehicleCheckReportDetailAdapterBean> beans;
    public VehicleCheckReportDetailsAdapter(Context context,  List<VehicleCheckReportDetailAdapterBean> beans) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a title row, 1 a check item and 2 the note row. Inflating with attachToRoot
        // false leaves adding the view to RecyclerView.
        switch (viewType) {
            case 0:
                View viewTitle = inflater.inflate(R.layout.item_vehicle_checkreport_recylerview_title, parent, false);
                return new VehicleCheckReportDetailsAdapter.TitleItemViewHolder(viewTitle);
            case 1:
                View viewContent = inflater.inflate(R.layout.item_vehicle_checkreport_recylerview_content, parent, false);
                return new VehicleCheckReportDetailsAdapter.ContentItemViewHolder(viewContent);
            case 2:
                View viewMeasure = inflater.inflate(R.layout.item_vehicle_checkreport_recylerview_measure, parent, false);
                return new VehicleCheckReportDetailsAdapter.MeasureItemViewHoder(viewMeasure);

            // Any other type number falls back to the title layout. For example, type 5 gets a
            // TitleItemViewHolder, which is only filled if its data is a CategoryListBean.
            default:
                View viewDefault = inflater.inflate(R.layout.item_vehicle_checkreport_recylerview_title, parent, false);
                return new VehicleCheckReportDetailsAdapter.TitleItemViewHolder(viewDefault);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder kind and the data class are checked separately. If a bean's type and data
        // disagree, no text is set and the holder keeps what it showed before.
        VehicleCheckReportDetailAdapterBean bean = beans.get(position);
        if (viewHolder instanceof TitleItemViewHolder) {
            // The divider shows only for titles strictly between the first and last positions.
            // With 6 rows, a title at 0 or 5 hides it and a title at 3 shows it. GONE also removes
            // the space it takes.
            if(bean.getData() instanceof VehicleCheckReportDetailsBean.CategoryListBean){
                VehicleCheckReportDetailsBean.CategoryListBean data = (VehicleCheckReportDetailsBean.CategoryListBean) bean.getData();
                if(data != null){
                    ((TitleItemViewHolder) viewHolder).tvTitle.setText(StringUtils.nullToEmpty(data.getSysCategoryName()));
                }
                //首条和末条不显示分割线
                if (position > 0 && position < getItemCount()-1) {
                    ((TitleItemViewHolder) viewHolder).viewLine.setVisibility(View.VISIBLE);
                } else {
                    ((TitleItemViewHolder) viewHolder).viewLine.setVisibility(View.GONE);
                }
            }
        } else if (viewHolder instanceof ContentItemViewHolder) {
            // For check item rows the name is always set. The status text and value then depend on
            // whether the item is editable and on isNormal, which can be null as well as true or
            // false.
            if(bean.getData() instanceof VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean){
                VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean data = (VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean) bean.getData();
                if(data != null){
                    ((ContentItemViewHolder) viewHolder).tvItemName.setText(StringUtils.nullToEmpty(data.getSysItemName()));

                    // Editable items show a measured value with a coloured background.
                    // Non-editable ones show only the status and hide the value. In both cases a
                    // null isNormal shows "--" in black.
                    if(data.isEditable()){
                        //可编辑，null显示--，true为正常，false为不正常
                        if(data.isNormal() == null){
                            ((ContentItemViewHolder) viewHolder).tvContent.setText("--");
                            ((ContentItemViewHolder) viewHolder).tvContent.setTextColor(ContextCompat.getColor(context,R.color.normal_black));
                            ((ContentItemViewHolder) viewHolder).tvValue.setText("");
                            ((ContentItemViewHolder) viewHolder).tvValue.setBackground(null);
                        }else {

                            // The manual result wins whenever it is non-empty. For example, result
                            // "" and autoResult "12" give value "12". The value text is this value
                            // followed by the unit.
                            String value;
                            //如果是可编辑，检测值如果有手动录入的结果就显示手动录入结果，否则显示自动测量结果
                            if(TextUtils.isEmpty(data.getResult())){
                                // The automatic result may itself be null or empty, and then no
                                // background is set on the value view.
                                value = data.getAutoResult();
                            }else {
                                value = data.getResult();
                            }

                            //正常
                            if(TextUtils.equals(data.isNormal()+"","true")){
                                ((ContentItemViewHolder) viewHolder).tvContent.setText("正常");
                                ((ContentItemViewHolder) viewHolder).tvContent.setTextColor(ContextCompat.getColor(context,R.color.text_green));
                                //若检测值不为“”，则需要添加背景
                                if(!TextUtils.isEmpty(value)){
                                    ((ContentItemViewHolder) viewHolder).tvValue.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_correct_value));
                                }else {
                                    ((ContentItemViewHolder) viewHolder).tvValue.setBackground(null);
                                }
                            }
                            //不正常
                            else {
                                // The normal check compares isNormal's string form with "true", so
                                // only TRUE takes the green branch and FALSE lands here in red.
                                // The text is errorMsg when present and a default abnormal label
                                // otherwise. The background is set back to null explicitly because
                                // a recycled holder may still carry a shape from an earlier row.
                                String content = TextUtils.isEmpty(data.getErrorMsg())?"不正常":data.getErrorMsg();
                                ((ContentItemViewHolder) viewHolder).tvContent.setTextColor(ContextCompat.getColor(context,R.color.error_red));
                                ((ContentItemViewHolder) viewHolder).tvContent.setText(content);
                                //若检测值不为“”，则需要添加背景
                                if(!TextUtils.isEmpty(value)){
                                    ((ContentItemViewHolder) viewHolder).tvValue.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_error_value));
                                }else {
                                    ((ContentItemViewHolder) viewHolder).tvValue.setBackground(null);
                                }
                            }

                            ((ContentItemViewHolder) viewHolder).tvValue.setVisibility(View.VISIBLE);
                            ((ContentItemViewHolder) viewHolder).tvValue.setText(StringUtils.nullToEmpty(value) + StringUtils.nullToEmpty(data.getUnit()));

                        }
                    }else {
                        //不可编辑，null显示--，true为正常，false为不正常
                        if(data.isNormal() == null){
                            ((ContentItemViewHolder) viewHolder).tvContent.setText("--");
                            ((ContentItemViewHolder) viewHolder).tvContent.setTextColor(ContextCompat.getColor(context,R.color.normal_black));
                            ((ContentItemViewHolder) viewHolder).tvValue.setText("");
                            ((ContentItemViewHolder) viewHolder).tvValue.setBackground(null);
                        }else {

                            //正常
                            if(TextUtils.equals(data.isNormal()+"","true")){
                                ((ContentItemViewHolder) viewHolder).tvContent.setTextColor(ContextCompat.getColor(context,R.color.text_green));
                                ((ContentItemViewHolder) viewHolder).tvContent.setText("正常");
                            }
                            //不正常
                            else {
                                // Non-editable abnormal rows use the same message fallback. The
                                // value view is then emptied and made INVISIBLE, which, unlike
                                // GONE, keeps its space in the layout.
                                String content = TextUtils.isEmpty(data.getErrorMsg())?"不正常":data.getErrorMsg();
                                ((ContentItemViewHolder) viewHolder).tvContent.setTextColor(ContextCompat.getColor(context,R.color.error_red));
                                ((ContentItemViewHolder) viewHolder).tvContent.setText(content);
                            }

                            ((ContentItemViewHolder) viewHolder).tvValue.setText("");
                            ((ContentItemViewHolder) viewHolder).tvValue.setVisibility(View.INVISIBLE);

                        }
                    }

                }
            }
        }else if (viewHolder instanceof MeasureItemViewHoder) {
            // Note row: shows the report's note, and the username after a fixed label prefix.
            if(bean.getData() instanceof VehicleCheckReportDetailsBean){
                VehicleCheckReportDetailsBean data = (VehicleCheckReportDetailsBean) bean.getData();
                if(data != null){
                    ((MeasureItemViewHoder) viewHolder).tvContent.setText(StringUtils.nullToEmpty(data.getNote()));
                    ((MeasureItemViewHoder) viewHolder).tvPrincipal.setText("负责人:"+StringUtils.nullToEmpty(data.getUsername()));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type decides the layout, so it must match the data class for the row to
        // be filled.
        return beans.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the list, so the adapter must be notified after the list
        // changes.
        return beans.size();
    }

    /**
     * Title row holder. Its fields are package-private so the binding class can assign them.
     */
    public static class TitleItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_line)
        View viewLine;

        public TitleItemViewHolder(View view) {
            super(view);
            // ButterKnife fills tvTitle and viewLine here, so they are set before any bind call.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Check item holder for the item name, the status text and the measured value.
     */
    public static class ContentItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public ContentItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Note row holder for the note text and the responsible person line.
     */
    public static class MeasureItemViewHoder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_principal)
        TextView tvPrincipal;

        public MeasureItemViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
