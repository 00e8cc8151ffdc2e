/*
 * Draws one MaintainConfigInfo as an editable form row: the item name, then up to three input
 * fields for month, km and hour offsets. A field appears only when its interval is non-null and
 * not "0". Typing in a field writes the text straight back into the item through the matching
 * offset setter. Field widths use weights 4, 5 and 5 (14 in all). A leading spacer takes the
 * weight of every missing field, so the fields that are shown keep the width they would have in a
 * full row.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;

/**
 * @desc :初始化保养平台里列表的子项
 */

public class InitEditMaintenceItemPrivider extends me.drakeet.multitype.ItemViewBinder {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Raw ItemViewBinder delivers an Object, so the item must be a MaintainConfigInfo.
        bindItem((SeeAbotMaintenceItemHolder) holder, (MaintainConfigInfo) item);
    }

    protected SeeAbotMaintenceItemHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_edit_miantence_item, parent, false);
        return new SeeAbotMaintenceItemHolder(root);
    }

    protected void bindItem(SeeAbotMaintenceItemHolder holder, MaintainConfigInfo item) {
        final String sysMaintainItemName = item.getSysMaintainItemName();
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder name.
        String maintainName = TextUtils.isEmpty(sysMaintainItemName) ? "暂无保养项名" : sysMaintainItemName;
        holder.tvName.setText(maintainName);
        TextView tvContent = holder.tvName;
        // The context comes from the bound TextView so the input fields can be inflated without
        // keeping a context in the binder.
        Context mContext = tvContent.getContext();

        // Recycled holders still carry the previous item's fields; removing them also removes
        // their watchers, which write into the previous item.
        if (holder.llayContent.getChildCount() > 0) {
            holder.llayContent.removeAllViews();
        }

        // weight of the leading spacer: the share left by the missing input fields
        int weight;
        // A present month field needs no spacer share; a missing one leaves its 4 to the spacer.
        if (item.getMonthInterval() != null && !TextUtils.equals(item.getMonthInterval(), "0")) {
            addInputField(mContext, holder.llayContent, "个月", item);
            weight = 0;
        } else {
            weight = 4;
        }
        if (item.getKmInterval() != null && !TextUtils.equals(item.getKmInterval(), "0")) {
            addInputField(mContext, holder.llayContent, "Km", item);
        } else {
            // For example, with month and hour configured but km missing or "0", the weight is 0 +
            // 5 = 5. The row becomes spacer(5), month(4), hour(5).
            weight += 5;
        }

        if (item.getHourInterval() != null && !TextUtils.equals(item.getHourInterval(), "0")) {
            addInputField(mContext, holder.llayContent, "h ", item);
        } else {
            weight += 5;
        }
        // The spacer is added only when a field is missing, and at index 0 so it leads the row.
        // With all three missing it gets weight 14 and is the only child.
        if (holder.llayContent.getChildCount() < 3) {
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = weight;
            final View spacer = new View(mContext);
            holder.llayContent.addView(spacer, 0, layoutParams);
        }
    }

    /**
     * The unit string picks the label, the hint source, the weight and the setter used on edit.
     * "Km" and "h " (with its trailing space) must match exactly in both places, and any other
     * unit is handled as the month field.
     */
    private void addInputField(Context mContext, LinearLayout llayContent, final String unit, final MaintainConfigInfo item) {
        final View inputField = LayoutInflater.from(mContext).inflate(R.layout.layout_edit_maintence_child_item, llayContent, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        EditText editText = inputField.findViewById(R.id.edit_content);
        TextView tvUnit = inputField.findViewById(R.id.tv_unit);
        final String text = unit;
        tvUnit.setText(text);
        if (TextUtils.equals(text, "Km")) {
            // The current offset is shown only as a hint, so the field starts with empty text.
            editText.setHint(item.getKmOffset());
            layoutParams.weight = 5f;
        } else if (TextUtils.equals(text, "h ")) {
            editText.setHint(item.getHourOffset());
            layoutParams.weight = 5f;
        } else {
            editText.setHint(item.getMonthOffset());
            layoutParams.weight = 4f;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit overwrites the offset with the whole current text, so clearing the field
            // stores an empty string.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.equals(text, "Km")) {
                    item.setKmOffset(s.toString());
                } else if (TextUtils.equals(text, "h ")) {
                    item.setHourOffset(s.toString());
                } else {
                    item.setMonthOffset(s.toString());
                }
            }
        });
        // Added with the weighted params built above, so the field shares the row width with the
        // other fields and the spacer.
        llayContent.addView(inputField, layoutParams);
    }

    /**
     * ButterKnife.bind fills tvName and llayContent through the matching ViewBinding class.
     */
    class SeeAbotMaintenceItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.llay_content)
        LinearLayout llayContent;

        public SeeAbotMaintenceItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
