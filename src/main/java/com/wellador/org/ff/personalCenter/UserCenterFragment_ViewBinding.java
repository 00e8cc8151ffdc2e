/*
 * Implements the ButterKnife binding that ButterKnife.bind constructs for UserCenterFragment. The
 * constructor looks up each @BindView id in the inflated root and writes the view into the
 * fragment's package-private fields. It also attaches one click listener per @OnClick id, each
 * forwarding to onViewsClicked. Each lookup throws at once, naming the field or method in its
 * message, when an id is missing or of the wrong type. unbind reverses all of it: it nulls the
 * twenty fragment fields, removes the ten listeners and clears its own references, and it can run
 * only once.
 */
package com.wellador.org.ff.personalCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CircleImageView;
import com.wellador.org.ff.common.view.CommonContentRow;

/**
 * Holds the fragment so unbind can clear it, and each clickable view so its listener can be
 * removed later.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind is detected.
     */
    private UserCenterFragment target;
    private View viewAvatar;
    private View viewVip;
    private View viewApplyMoney;
    private View viewMyTeam;
    private View viewEarningsDetail;
    private View viewFeedback;
    private View viewAboutApp;
    private View viewSetting;
    private View viewAccountSecurity;
    private View viewShare;

    /**
     * source is the root view passed to ButterKnife.bind in onCreateView. Each listener calls
     * onViewsClicked through the final target parameter, not the field, so clearing the field in
     * unbind does not affect them; removing them does.
     */
    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException quoting the description string when
        // the id is absent, and also throws when the view is not of the given class.
        target.imgvUserAvatar = Utils.findRequiredViewAsType(source, R.id.imgv_user_avatar, "field 'imgvUserAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
        target.RlayOrdinaryUsers = Utils.findRequiredViewAsType(source, R.id.rlay_ordinary_users, "field 'RlayOrdinaryUsers'", LinearLayout.class);
        target.llayVipInfo = Utils.findRequiredViewAsType(source, R.id.llay_vip_info, "field 'llayVipInfo'", LinearLayout.class);
        target.llayPersonalCenterTitle = Utils.findRequiredViewAsType(source, R.id.llay_personal_center_title, "field 'llayPersonalCenterTitle'", LinearLayout.class);
        // Views that are both a field and a click target are found once with findRequiredView and
        // then cast with castView, so one lookup serves the field and the listener; the
        // description names both for the error message.
        view = Utils.findRequiredView(source, R.id.img_personal_center_avatar, "field 'imgPersonalCenterAvatar' and method 'onViewsClicked'");
        target.imgPersonalCenterAvatar = Utils.castView(view, R.id.img_personal_center_avatar, "field 'imgPersonalCenterAvatar'", CircleImageView.class);
        viewAvatar = view;
        // DebouncingOnClickListener filters repeated clicks arriving in quick succession before
        // calling doClick, which passes the clicked view on so onViewsClicked can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsClicked(p0);
            }
        });
        target.tvPersonalCenterName = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_name, "field 'tvPersonalCenterName'", TextView.class);
        target.tvPersonalCenterMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_mobile_number, "field 'tvPersonalCenterMobileNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_personal_center_vip, "field 'imgPersonalCenterVip' and method 'onViewsClicked'");
        target.imgPersonalCenterVip = Utils.castView(view, R.id.img_personal_center_vip, "field 'imgPersonalCenterVip'", ImageView.class);
        viewVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsClicked(p0);
            }
        });
        target.tvPersonalCenterMoney = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_money, "field 'tvPersonalCenterMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_personal_center_apply_money, "field 'tvPersonalCenterApplyMoney' and method 'onViewsClicked'");
        target.tvPersonalCenterApplyMoney = Utils.castView(view, R.id.tv_personal_center_apply_money, "field 'tvPersonalCenterApplyMoney'", TextView.class);
        viewApplyMoney = view;
        // Withdrawal entry: the clicked view's id selects the tv_personal_center_apply_money case
        // in onViewsClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsClicked(p0);
            }
        });
        target.tvPersonalCenterAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_accumulated_income, "field 'tvPersonalCenterAccumulatedIncome'", TextView.class);
        target.tvPersonalCenterToYield = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_to_yield, "field 'tvPersonalCenterToYield'", TextView.class);
        target.tvPersonalCenterWithdrawalOf = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_withdrawal_of, "field 'tvPersonalCenterWithdrawalOf'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_personal_center_feedback, "field 'viewPersonalCenterFeedback' and method 'onViewsClicked'");
        target.viewPersonalCenterFeedback = Utils.castView(view, R.id.view_personal_center_feedback, "field 'viewPersonalCenterFeedback'", CommonContentRow.class);
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_personal_center_about_app, "field 'viewPersonalCenterAboutApp' and method 'onViewsClicked'");
        target.viewPersonalCenterAboutApp = Utils.castView(view, R.id.view_personal_center_about_app, "field 'viewPersonalCenterAboutApp'", CommonContentRow.class);
        viewAboutApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_personal_center_setting, "field 'viewPersonalCenterSetting' and method 'onViewsClicked'");
        target.viewPersonalCenterSetting = Utils.castView(view, R.id.view_personal_center_setting, "field 'viewPersonalCenterSetting'", CommonContentRow.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_personal_center_account_security, "field 'viewPersonalCenterAccountSecurity' and method 'onViewsClicked'");
        target.viewPersonalCenterAccountSecurity = Utils.castView(view, R.id.view_personal_center_account_security, "field 'viewPersonalCenterAccountSecurity'", CommonContentRow.class);
        viewAccountSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsClicked(p0);
            }
        });
        // mFakeStatusBar is kept as a plain View, so no cast is needed.
        target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // Click-only views: only the listener is set, and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_personal_center_earnings_detail, "method 'onViewsClicked'");
        viewEarningsDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_center_my_team, "method 'onViewsClicked'");
        viewMyTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_center_share, "method 'onViewsClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsClicked(p0);
            }
        });
    }

    /**
     * Copies target to a local and clears the field first, so a second call finds null and throws
     * rather than running twice.
     */
    @Override
    public void unbind() {
        UserCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment fields drops its references to the view tree; the fragment's view
        // fields read null after this.
        target.imgvUserAvatar = null;
        target.tvUserName = null;
        target.tvMobileNumber = null;
        target.RlayOrdinaryUsers = null;
        target.llayVipInfo = null;
        target.llayPersonalCenterTitle = null;
        target.imgPersonalCenterAvatar = null;
        target.tvPersonalCenterName = null;
        target.tvPersonalCenterMobileNumber = null;
        target.imgPersonalCenterVip = null;
        target.tvPersonalCenterMoney = null;
        target.tvPersonalCenterApplyMoney = null;
        target.tvPersonalCenterAccumulatedIncome = null;
        target.tvPersonalCenterToYield = null;
        target.tvPersonalCenterWithdrawalOf = null;
        target.viewPersonalCenterFeedback = null;
        target.viewPersonalCenterAboutApp = null;
        target.viewPersonalCenterSetting = null;
        target.viewPersonalCenterAccountSecurity = null;
        target.mFakeStatusBar = null;

        // Removing each listener ends its hold on the fragment through the captured target; the
        // view fields here are then cleared.
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewVip.setOnClickListener(null);
        viewVip = null;
        viewApplyMoney.setOnClickListener(null);
        viewApplyMoney = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewAboutApp.setOnClickListener(null);
        viewAboutApp = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewAccountSecurity.setOnClickListener(null);
        viewAccountSecurity = null;
        viewEarningsDetail.setOnClickListener(null);
        viewEarningsDetail = null;
        viewMyTeam.setOnClickListener(null);
        viewMyTeam = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
