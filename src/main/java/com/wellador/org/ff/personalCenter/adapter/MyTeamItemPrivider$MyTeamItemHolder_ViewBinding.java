/*
 * Connects the team-list row holder to its layout: the constructor looks up five views in the
 * inflated row by resource id and stores them on the holder's fields, and unbind() drops them
 * again so the holder no longer refers to the row's views.
 */
package com.wellador.org.ff.personalCenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class MyTeamItemPrivider$MyTeamItemHolder_ViewBinding implements Unbinder {
  private MyTeamItemPrivider.MyTeamItemHolder holder;

  public MyTeamItemPrivider$MyTeamItemHolder_ViewBinding(MyTeamItemPrivider.MyTeamItemHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup is required, so a row layout missing any of these ids, or using a different view
    // type, makes Butter Knife throw here instead of leaving a null field.
    holder.imgMyTeamHeader = Utils.findRequiredViewAsType(source, R.id.img_my_team_header, "field 'imgMyTeamHeader'", ImageView.class);
    holder.tvMyTeamName = Utils.findRequiredViewAsType(source, R.id.tv_my_team_name, "field 'tvMyTeamName'", TextView.class);
    holder.tvMyTeaVip = Utils.findRequiredViewAsType(source, R.id.tv_my_tea_vip, "field 'tvMyTeaVip'", TextView.class);
    holder.tvMyTeamAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_team_account, "field 'tvMyTeamAccount'", TextView.class);
    holder.tvMyTeamRecommend = Utils.findRequiredViewAsType(source, R.id.tv_my_team_recommend, "field 'tvMyTeamRecommend'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeamItemPrivider.MyTeamItemHolder holder = this.holder;
    // Unbinding is allowed once: the holder reference is cleared first, so a second call finds it
    // null and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imgMyTeamHeader = null;
    holder.tvMyTeamName = null;
    holder.tvMyTeaVip = null;
    holder.tvMyTeamAccount = null;
    holder.tvMyTeamRecommend = null;
  }
}
