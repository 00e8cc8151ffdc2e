/*
 * Shows a flat list of report rows, where each bean's type picks the row kind: a category title, a
 * check item, or an editable note. onBindViewHolder dispatches on both the holder class and the
 * bean's data class. Check items open an input or option dialog, and the chosen value goes to an
 * OnItemEditListener together with the row position. The note field instead writes straight into
 * its bean through a TextWatcher. The items list passed in is the same list getItems returns, so
 * the caller reads typed notes from it.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.view.dialog.VehicleCheckInputDialog;
import com.wellador.org.ff.common.view.dialog.VehicleCheckSelDialog;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailAdapterBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;

import java.util.List;

public class VehicleCheckReportEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<VehicleCheckReportDetailAdapterBean> items;
    private OnItemEditListener listener;
    /**
     * Latest non-empty text typed into any note field. Clearing a field does not reset it, so it
     * can still hold an older note after that note is emptied.
     */
    private String lastText;


    /**
     * Stores the given list itself, so the caller, getItems and the note watcher all work on one
     * list.
     */
    public VehicleCheckReportEditAdapter(Context context, List<VehicleCheckReportDetailAdapterBean> mData) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = mData;
    }

    /**
     * Create the view holder for the given view type.
     *
     * @param parent   Parent recyclerView
     * @param viewType The view type number
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the bean type from getItemViewType: 0 is a title, 1 a check item and 2 a
        // note. Any other number falls back to the title layout, which onBindViewHolder fills only
        // if the data is a category.
        switch (viewType) {
            case 0:
                View titleView = inflater.inflate(R.layout.item_vehicle_checkreport_recylerview_title, parent, false);
                return new TitleItemViewHolder(titleView);
            case 1:
                View contentView = inflater.inflate(R.layout.item_vehicle_check_report_edit_content, parent, false);
                return new ContentItemViewHolder(contentView);
            case 2:
                View measureView = inflater.inflate(R.layout.item_vehicle_check_report_edit_measure, parent, false);
                return new MeasureItemViewHoder(measureView);
            default:
                View defaultView = inflater.inflate(R.layout.item_vehicle_checkreport_recylerview_title, parent, false);
                return new TitleItemViewHolder(defaultView);
        }
    }

    /**
     * Bind the data to the proper holder
     *
     * @param holder The view holder
     * @param i      The position of the item
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // Each branch binds only when the data class matches the holder kind. On a mismatch a
        // recycled row keeps whatever it showed before.
        VehicleCheckReportDetailAdapterBean reportDetailAdapterBean = items.get(i);
        if (holder instanceof TitleItemViewHolder) {
            if (reportDetailAdapterBean.getData() instanceof VehicleCheckReportDetailsBean.CategoryListBean) {
                VehicleCheckReportDetailsBean.CategoryListBean categoryListBean = (VehicleCheckReportDetailsBean.CategoryListBean) reportDetailAdapterBean.getData();
                if (categoryListBean != null) {
                    ((TitleItemViewHolder) holder).tvTitle.setText(StringUtils.nullToEmpty(categoryListBean.getSysCategoryName()));
                }

                // The divider shows only for titles strictly inside the list. With 5 items,
                // positions 1 to 3 get it, while position 0 and the last position 4 do not.
                if (i > 0 && i < getItemCount() - 1) {
                    ((TitleItemViewHolder) holder).viewLine.setVisibility(View.VISIBLE);
                } else {
                    ((TitleItemViewHolder) holder).viewLine.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ContentItemViewHolder) {
            if (reportDetailAdapterBean.getData() instanceof VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean) {
                VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean contentItem = (VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean) reportDetailAdapterBean.getData();
                bindContentItem((ContentItemViewHolder) holder, contentItem, i);
            }
        } else if (holder instanceof MeasureItemViewHoder) {
            if (reportDetailAdapterBean.getData() instanceof VehicleCheckReportDetailsBean) {
                final VehicleCheckReportDetailsBean detailsBean = (VehicleCheckReportDetailsBean) reportDetailAdapterBean.getData();
                if (detailsBean != null) {
                    MeasureItemViewHoder viewHoder = (MeasureItemViewHoder) holder;
                    if (viewHoder.textWatcher != null) {
                        viewHoder.editMeasure.removeTextChangedListener(viewHoder.textWatcher);
                    }
                    viewHoder.editMeasure.setText(StringUtils.nullToEmpty(detailsBean.getNote()));
                    // The watcher from the previous bind is removed before the text is set, so a
                    // recycled note field only writes into the bean it is currently bound with.
                    viewHoder.textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // An empty field stores an empty string in the bean and leaves
                            // lastText unchanged.
                            if (s.length() > 0) {
                                lastText = s.toString();
                                detailsBean.setNote(lastText);
                            } else {
                                detailsBean.setNote("");
                            }
                            // Puts the edited bean back at the position i captured when this row
                            // was bound. setNote has already changed that same bean in place.
                            items.get(i).setData(detailsBean);
                        }
                    };
                    // The watcher is attached only after setText, so loading the stored note does
                    // not fire afterTextChanged.
                    viewHoder.editMeasure.addTextChangedListener(viewHoder.textWatcher);
                }
            }
        }
    }

    /**
     * Picks one of two layouts for a check item. When isNormal is null, the clickable
     * relativeContent shows. Otherwise llayContent shows the verdict text and, for editable items,
     * the value.
     */
    private void bindContentItem(ContentItemViewHolder holder, final VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean item, final int position) {
        // For a null item, only the click listeners below are set.
        if (item != null) {
            holder.tvItemName.setText(StringUtils.nullToEmpty(item.getSysItemName()));
            if (item.isEditable()) {
                // isNormal has three states; null means no verdict yet, and both layouts are
                // toggled so a recycled row never shows both.
                if (item.isNormal() == null) {
                    holder.relativeContent.setVisibility(View.VISIBLE);
                    holder.llayContent.setVisibility(View.GONE);
                } else {
                    holder.relativeContent.setVisibility(View.GONE);
                    holder.llayContent.setVisibility(View.VISIBLE);
                    String result;
                    // The manual result takes precedence over the automatic one. For example,
                    // result "" with autoResult "12" shows "12" followed by the unit.
                    if (TextUtils.isEmpty(item.getResult())) {
                        result = item.getAutoResult();
                    } else {
                        result = item.getResult();
                    }
                    // Comparing string forms treats only true as normal; false goes to the error
                    // branch.
                    if (TextUtils.equals(item.isNormal() + "", true + "")) {
                        holder.tvContent.setText("正常");
                        holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_green));
                        // The value badge gets a coloured shape only when there is a value.
                        // Otherwise its background is cleared, so a recycled row does not keep the
                        // old shape.
                        if (!TextUtils.isEmpty(result)) {
                            holder.tvValue.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_correct_value));
                        } else {
                            holder.tvValue.setBackground(null);
                        }
                    } else {
                        // A blank error message falls back to the fixed default label.
                        String errorMsg = TextUtils.isEmpty(item.getErrorMsg()) ? "不正常" : item.getErrorMsg();
                        holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.error_red));
                        holder.tvContent.setText(errorMsg);
                        if (!TextUtils.isEmpty(result)) {
                            holder.tvValue.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_error_value));
                        } else {
                            holder.tvValue.setBackground(null);
                        }
                    }
                    holder.tvValue.setVisibility(View.VISIBLE);
                    // The unit is appended directly to the value, so result "85" with unit "%"
                    // shows "85%".
                    holder.tvValue.setText(StringUtils.nullToEmpty(result) + StringUtils.nullToEmpty(item.getUnit()));
                }
            } else {
                if (item.isNormal() == null) {
                    holder.relativeContent.setVisibility(View.VISIBLE);
                    holder.llayContent.setVisibility(View.GONE);
                } else {
                    holder.relativeContent.setVisibility(View.GONE);
                    holder.llayContent.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(item.isNormal() + "", true + "")) {
                        holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_green));
                        holder.tvContent.setText("正常");
                    } else {
                        String errorMsg = TextUtils.isEmpty(item.getErrorMsg()) ? "不正常" : item.getErrorMsg();
                        holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.error_red));
                        holder.tvContent.setText(errorMsg);
                    }
                    // Non-editable rows clear and hide the value. INVISIBLE, unlike GONE, keeps
                    // its space in the layout.
                    holder.tvValue.setText("");
                    holder.tvValue.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The edit icon and the content area open the same dialog. Both listeners are replaced on
        // every bind, so they capture the current item and position.
        holder.imageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(item, position);
            }
        });
        holder.relativeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(item, position);
            }
        });
    }


    /**
     * Editable items get a numeric text dialog that reports through onTextInput. Other items get
     * an option picker over item.getOptions() that reports through onOptionSelected. This method
     * never changes items, and with no listener set a confirmed dialog does nothing.
     */
    private void showEditDialog(final VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean item, final int position) {
        if (item.isEditable()) {
            // Input accepts digits and a decimal point. The text is handed on as typed, with no
            // range check here.
            new VehicleCheckInputDialog.Builder(context).setHint("请输入0~100的整数").setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .setUnit(item.getUnit()).setTitle(StringUtils.nullToEmpty(item.getSysItemName()))
                    .setOnInputListener(new VehicleCheckInputDialog.Builder.OnInputListener() {
                        @Override
                        public void onInput(String txt) {
                            if (listener != null) {
                                listener.onTextInput(txt, item, position);
                            }
                        }
                    }).create().show();
        } else {
            new VehicleCheckSelDialog.Builder(context).setOptions(item.getOptions())
                    .setOnSelectListener(new VehicleCheckSelDialog.Builder.OnSelectListener() {
                        @Override
                        public void onSelect(VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean.OptionsBean data) {
                            if (listener != null) {
                                listener.onOptionSelected(item, data, position);
                            }
                        }
                    })
                    .create().show();
        }
    }

    /**
     * May be set at any time: the dialogs read this field when the user confirms, not when they
     * open.
     */
    public void setListener(OnItemEditListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Supplies the viewType that onCreateViewHolder maps to a layout.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Get the item data in adapter
     *
     * @return The item data
     */
    public List<VehicleCheckReportDetailAdapterBean> getItems() {
        // Returns the live list, including notes typed into note fields since binding.
        return items;
    }

    public String getLastText() {
        return lastText;
    }

    /**
     * Row for a category name and its divider line.
     */
    public static class TitleItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.view_line) View viewLine;


        public TitleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ContentItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_name) TextView tvItemName;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.tv_value) TextView tvValue;
        @BindView(R.id.img_edit) ImageView imageEdit;
        @BindView(R.id.relay_content) RelativeLayout relativeContent;
        @BindView(R.id.llay_content) LinearLayout llayContent;

        public ContentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Keeps the note EditText together with the watcher currently attached to it, so the next bind
     * can detach it first.
     */
    public static class MeasureItemViewHoder extends RecyclerView.ViewHolder {

        @BindView(R.id.edit_measure) EditText editMeasure;
        TextWatcher textWatcher;

        public MeasureItemViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives dialog results with the item and its adapter position; the adapter itself never
     * writes these results into the item.
     */
    public interface OnItemEditListener {
        void onTextInput(String text, VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean item, int position);

        void onOptionSelected(VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean item, VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean.OptionsBean optionsBean, int position);
    }

}
