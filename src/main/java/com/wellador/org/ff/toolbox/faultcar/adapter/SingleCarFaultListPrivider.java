/*
 * Draws each fault code row as a priority icon with name, category and system, and reports a tap
 * on the row to an optional listener. MultiTypeAdapter calls onCreateViewHolder and
 * onBindViewHolder, and these hand off to the typed inflateHolder and bindHolder.
 */
package com.wellador.org.ff.toolbox.faultcar.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.faultcar.bean.SingleFaultCodeListBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds SingleFaultCodeListBean rows for MultiTypeAdapter; onBindViewHolder and
 * onCreateViewHolder route to bindHolder and inflateHolder.
 */
public class SingleCarFaultListPrivider extends ItemViewBinder {


    /**
     * Read on each click rather than at bind time, so a listener set later also applies to rows
     * already shown.
     */
    private OnItemClickListener itemClickListener;


    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The binder is raw, so these casts depend on registering it only for
        // SingleFaultCodeListBean and on holders coming from inflateHolder.
        bindHolder((SingleCarFaultListPrivider.SingleCarFaultListHolder) holder, (SingleFaultCodeListBean) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater,parent);
    }

    /**
     * Inflates the row without attaching it, so that RecyclerView can add it itself.
     */
    protected SingleCarFaultListHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.rv_fault_car_fault_list_item_layout, parent, false);
        return new SingleCarFaultListHolder(view);
    }

    protected void bindHolder(SingleCarFaultListHolder holder, final SingleFaultCodeListBean bean) {
        Context context = holder.tvSingleFaultCodeListDescribe.getContext();
        // The priority icon is placed left of the name at its intrinsic size.
        holder.tvSingleFaultCodeListDescribe.setCompoundDrawablesWithIntrinsicBounds(getPriorityIcon(bean.getPriority(), context), null, null, null);
        // The gap between icon and text is 5 pixels, since this method takes pixels.
        holder.tvSingleFaultCodeListDescribe.setCompoundDrawablePadding(5);
        //故障码名称
        holder.tvSingleFaultCodeListDescribe.setText(StringUtils.nullToEmpty(bean.getName()));
        //故障码类别
        holder.tvSingleFaultCodeListModle.setText("类别: " + StringUtils.nullToEmpty(bean.getType()));
        //故障码系统
        holder.tvSingleFaultCodeListSystem.setText("系统: " + StringUtils.nullToEmpty(bean.getSystem()));
        // The whole row is the tap target. The bean is captured per bind, so a recycled row
        // reports the bean it was bound to last.
        holder.llayFaultCodeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean);
                }
            }
        });

    }


    /**
     * Priorities 1 to 5 map to their own icons, and any other value falls back to the priority 3
     * icon; for example 0 or 7 both give priority_3_icon.
     */
    private Drawable getPriorityIcon(int priority, Context context) {
        Drawable mDrawable;
        switch (priority) {
            case 1:
                mDrawable = ContextCompat.getDrawable(context, R.drawable.priority_1_icon);
                break;
            case 2:
                mDrawable = ContextCompat.getDrawable(context, R.drawable.priority_2_icon);
                break;
            case 3:
                mDrawable = ContextCompat.getDrawable(context, R.drawable.priority_3_icon);
                break;
            case 4:
                mDrawable = ContextCompat.getDrawable(context, R.drawable.priority_4_icon);
                break;
            case 5:
                mDrawable = ContextCompat.getDrawable(context, R.drawable.priority_5_icon);
                break;
            default:
                mDrawable = ContextCompat.getDrawable(context, R.drawable.priority_3_icon);
                break;
        }
        return mDrawable;
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * SingleFaultCodeListFragment expects its host Activity to implement this.
     */
    public interface OnItemClickListener {
        void onItemClick(SingleFaultCodeListBean faultCodeListBean);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its provider.
     */
    class SingleCarFaultListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_single_fault_code_list_describe)
        TextView tvSingleFaultCodeListDescribe;
        @BindView(R.id.tv_single_fault_code_list_system)
        TextView tvSingleFaultCodeListSystem;
        @BindView(R.id.tv_single_fault_code_list_modle)
        TextView tvSingleFaultCodeListModle;
        @BindView(R.id.llay_fault_code_item)
        LinearLayout llayFaultCodeItem;

        public SingleCarFaultListHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching generated _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
