/*
 * Connects PersonalInfoActivity to its layout: it looks up the four displayed views, stores them
 * in the activity's fields, and makes a click on each of the four rows call the matching handler.
 * unbind reverses this by clearing the fields and removing the listeners.
 */
package com.wellador.org.ff.personalCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity and the row views are kept so unbind can clear fields and detach listeners.
   */
  private PersonalInfoActivity target;

  private View nameRow;
  private View nickNameRow;
  private View genderRow;
  private View headRow;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type; the quoted string names
    // the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_content, "field 'tvName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender_content, "field 'tvGender'", TextView.class);
    target.imgvHead = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgvHead'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onUpdataName'");
    nameRow = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a row
    // cannot open its screen twice from one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdataName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onUpdataNickname'");
    nickNameRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdataNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onSelSex'");
    genderRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onSetHeadPic'");
    headRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetHeadPic();
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is nulled first. Clearing fields
   * and listeners leaves no view holding a reference to the activity.
   */
  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNickName = null;
    target.tvGender = null;
    target.imgvHead = null;

    nameRow.setOnClickListener(null);
    nameRow = null;
    nickNameRow.setOnClickListener(null);
    nickNameRow = null;
    genderRow.setOnClickListener(null);
    genderRow = null;
    headRow.setOnClickListener(null);
    headRow = null;
  }
}
