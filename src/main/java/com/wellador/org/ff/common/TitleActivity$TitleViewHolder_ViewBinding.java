/*
 * Binds the three header TextViews of TitleActivity's holder to their layout ids and nulls them
 * again on unbind. ButterKnife.bind in the holder finds this class through its name.
 */
package com.wellador.org.ff.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class TitleActivity$TitleViewHolder_ViewBinding implements Unbinder {
    private TitleActivity.TitleViewHolder target;

    @UiThread
    public TitleActivity$TitleViewHolder_ViewBinding(TitleActivity.TitleViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView. The quoted field name appears in that error.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'titleTv'", TextView.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.btn_header_title_left, "field 'leftBtn'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.btn_header_title_right, "field 'rightBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        TitleActivity.TitleViewHolder target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.leftBtn = null;
        target.rightBtn = null;
    }
}
