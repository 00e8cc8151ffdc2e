/*
 * Builds a BottomDialog with one entry per option, using each option's description passed through
 * StringUtils.nullToEmpty as its text. A tap reports that option to the listener and then
 * dismisses the dialog. The options are read once in create. The listener is the Builder's field,
 * read at click time, so replacing it on the Builder after create changes what later taps call.
 */
package com.wellador.org.ff.common.view.dialog;

import android.content.Context;
import android.view.View;

import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.view.BottomDialog;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean.OptionsBean;

import java.util.List;

/**
 * Bottom list of the options of a check item; a tap picks the option and closes the dialog.
 */
public class VehicleCheckSelDialog extends BottomDialog {

    private VehicleCheckSelDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private List<OptionsBean> options;
        private OnSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOptions(List<OptionsBean> options) {
            this.options = options;
            return this;
        }

        public Builder setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public VehicleCheckSelDialog create() {
            final VehicleCheckSelDialog dialog = new VehicleCheckSelDialog(context);
            // A null option list yields a dialog with no entries.
            if (options != null) {
                for (final OptionsBean option : options) {
                    // Each click handler captures its own final option, so a tap reports the
                    // option it was built for.
                    dialog.addItem(StringUtils.nullToEmpty(option.getDescription()), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the Builder's current listener at click time, not a copy taken
                            // in create.
                            if (listener != null) {
                                listener.onSelect(option);
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }
            return dialog;
        }

        public interface OnSelectListener {
            void onSelect(OptionsBean data);
        }
    }
}
