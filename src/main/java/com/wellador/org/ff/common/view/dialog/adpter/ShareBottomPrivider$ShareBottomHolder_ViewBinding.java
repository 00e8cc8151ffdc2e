/*
 * Binds the share holder's three view fields to views found by id under the item root, and clears
 * them again on unbind; ButterKnife.bind in the holder's constructor reaches this class by its
 * name.
 */
package com.wellador.org.ff.common.view.dialog.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ShareBottomPrivider$ShareBottomHolder_ViewBinding implements Unbinder {
  private ShareBottomPrivider.ShareBottomHolder target;

  public ShareBottomPrivider$ShareBottomHolder_ViewBinding(ShareBottomPrivider.ShareBottomHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of another type, throws, and the quoted text names the field in that
    // error.
    target.imgMyTeamHeader = Utils.findRequiredViewAsType(source, R.id.img_my_team_header, "field 'imgMyTeamHeader'", ImageView.class);
    target.tvMyTeamRecommend = Utils.findRequiredViewAsType(source, R.id.tv_my_team_recommend, "field 'tvMyTeamRecommend'", TextView.class);
    target.llayShareBottomItem = Utils.findRequiredViewAsType(source, R.id.llay_share_bottom_item, "field 'llayShareBottomItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareBottomPrivider.ShareBottomHolder target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMyTeamHeader = null;
    target.tvMyTeamRecommend = null;
    target.llayShareBottomItem = null;
  }
}
