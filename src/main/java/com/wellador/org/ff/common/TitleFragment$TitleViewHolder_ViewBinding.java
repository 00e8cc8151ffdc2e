/*
 * Binds the three header TextViews of TitleFragment's holder to their ids and clears them on
 * unbind. ButterKnife.bind in the holder finds this class through its name.
 */
package com.wellador.org.ff.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class TitleFragment$TitleViewHolder_ViewBinding implements Unbinder {
    private TitleFragment.TitleViewHolder target;

    @UiThread
    public TitleFragment$TitleViewHolder_ViewBinding(TitleFragment.TitleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from source or the view is not a TextView. The
        // quoted field name labels that error.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'titleTv'", TextView.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.btn_header_title_left, "field 'leftBtn'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.btn_header_title_right, "field 'rightBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        TitleFragment.TitleViewHolder target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.leftBtn = null;
        target.rightBtn = null;
    }
}
