/*
 * Runs the personal-center screen. onAttach sets pendingRefresh, and the next
 * onHiddenChanged(false) calls refresh. refresh fills the plain block from the UserInfo held by
 * App, then asks DistributionApi for member info by phone. A successful reply is stored in
 * memberInfo and handed to refreshVipInfo, which swaps the plain block for the member block and
 * fills the balances and level badge. onViewsClicked opens the other screens, passing memberInfo
 * fields once it is loaded, and onActivityResult uses the request codes to redraw the member block
 * or rerun refresh. The handle of the last request is held until onDestroyView releases it.
 */
package com.wellador.org.ff.personalCenter;

import io.reactivex.disposables.Disposable;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.BaseFragment;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.view.CircleImageView;
import com.wellador.org.ff.common.view.CommonContentRow;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.image.transform.BlurTransformation;
import com.wellador.org.ff.login.bean.UserInfo;
import com.wellador.org.ff.personalCenter.api.DistributionApi;
import com.wellador.org.ff.personalCenter.bean.MemberInfoBean;

/**
 * Profile screen with two layouts: a plain user block and a member block with avatar, level badge,
 * balances and extra entries. Each refresh loads the logged-in user's member info; once it arrives
 * the member block takes the place of the plain one and its entries open their screens.
 */
public class UserCenterFragment extends BaseFragment {
    /**
     * Plain block; refreshVipInfo sets it GONE and no code here makes it visible again.
     */
    @BindView(R.id.rlay_ordinary_users)
    LinearLayout RlayOrdinaryUsers;
    @BindView(R.id.imgv_user_avatar)
    CircleImageView imgvUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    /**
     * Member block; refreshVipInfo makes it and the title row below VISIBLE, while their starting
     * visibility comes from the layout.
     */
    @BindView(R.id.llay_vip_info)
    LinearLayout llayVipInfo;
    @BindView(R.id.llay_personal_center_title)
    LinearLayout llayPersonalCenterTitle;
    @BindView(R.id.img_personal_center_avatar)
    CircleImageView imgPersonalCenterAvatar;
    @BindView(R.id.tv_personal_center_name)
    TextView tvPersonalCenterName;
    @BindView(R.id.tv_personal_center_mobile_number)
    TextView tvPersonalCenterMobileNumber;

    /**
     * Level badge: refreshVipLevel hides it for level 0 or any level outside 1 to 3 and otherwise
     * only swaps its image, so once hidden it stays hidden until the view is inflated again.
     */
    @BindView(R.id.img_personal_center_vip)
    ImageView imgPersonalCenterVip;
    @BindView(R.id.tv_personal_center_money)
    TextView tvPersonalCenterMoney;
    @BindView(R.id.tv_personal_center_apply_money)
    TextView tvPersonalCenterApplyMoney;
    @BindView(R.id.tv_personal_center_accumulated_income)
    TextView tvPersonalCenterAccumulatedIncome;
    @BindView(R.id.tv_personal_center_to_yield)
    TextView tvPersonalCenterToYield;
    @BindView(R.id.tv_personal_center_withdrawal_of)
    TextView tvPersonalCenterWithdrawalOf;
    @BindView(R.id.view_personal_center_feedback)
    CommonContentRow viewPersonalCenterFeedback;
    @BindView(R.id.view_personal_center_about_app)
    CommonContentRow viewPersonalCenterAboutApp;
    @BindView(R.id.view_personal_center_setting)
    CommonContentRow viewPersonalCenterSetting;
    @BindView(R.id.view_personal_center_account_security)
    CommonContentRow viewPersonalCenterAccountSecurity;
    private DistributionApi presenter;
    /**
     * Null until the first successful member-info reply; each member-only click case and the 0x201
     * result check it before use. As an instance field it outlives onDestroyView.
     */
    private MemberInfoBean memberInfo;
    /**
     * Set in onAttach and for the 0x66 and 0x77 results, and read only in onHiddenChanged; nothing
     * here clears it, so every later onHiddenChanged(false) refreshes again.
     */
    boolean pendingRefresh;
    /**
     * The member-info request of the last refresh; disposed in onDestroyView while still running.
     */
    private Disposable disposable;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_center_2, container, false);
        ButterKnife.bind(this, view);
        // Made again on every view creation; refresh loads the member info through it.
        presenter = new DistributionApi();

        return view;
    }

    /**
     * Only flags a pending refresh; no load starts here or in onActivityCreated, so data first
     * arrives when onHiddenChanged(false) runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.pendingRefresh = true;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

    }



    /**
     * Called on show and hide, and directly by onActivityResult with false to force a reload;
     * refresh runs only when becoming visible with pendingRefresh set.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (this.pendingRefresh) {
                refresh();
            }
        }
    }

    /**
     * Draws the plain block first, then sends the member request for the same user's phone; with
     * no UserInfo both steps return early and neither block changes.
     */
    private void refresh() {
                refreshProfile();
        UserInfo info = App.getInstance().getUserInfo();
        if (info == null) {
            return;
        }
        // A user with no member record gets an error and keeps the plain block.
        presenter.getMemberInfo(info.getPhone()).subscribe(new DataResultObserver<MemberInfoBean>() {
            // Assigns memberInfo first because refreshVipInfo and refreshVipLevel read it straight
            // away.
            @Override
            protected void handleData(MemberInfoBean data) {
                memberInfo = data;
                refreshVipInfo();
            }

            // Any failure leaves memberInfo and both blocks as they were.
            @Override
            protected void handleError(String msg) {
            }

            // Only the latest handle is kept; an earlier request's handle is overwritten here, not
            // disposed.
            @Override
            protected void handleSubscribe(Disposable d) {
                disposable = d;
            }
        });
    }

    /**
     * Fills the plain block from App's UserInfo: the phone as given, the name or a fixed
     * placeholder text when StringUtils.isBlank reports it blank, and the avatar.
     */
    private void refreshProfile() {
        UserInfo info = App.getInstance().getUserInfo();
        if (info == null) {
            return;
        }
        tvMobileNumber.setText(info.getPhone());
        tvUserName.setText(StringUtils.isBlank(info.getName()) ? "\u672a\u8bbe\u7f6e" : info.getName());
        // With no avatar path the local placeholder is set and the image loader is not called.
        // Otherwise the placeholder is shown if the load fails, and the two transforms run in array
        // order, the blur with radius argument 25.
        if (TextUtils.isEmpty(info.getHeadPicPath())) {
            imgvUserAvatar.setImageResource(R.drawable.me_head_icon);
        } else {
            Glide.with(this).load(info.getHeadPicPath()).error(R.drawable.me_head_icon)
                    .transform(new BitmapTransformation[]{new CenterCrop(getActivity()), new BlurTransformation(getActivity(), 25)})
                    .into(imgvUserAvatar);
        }

    }

    //刷新我的-分销员

    private void refreshVipInfo() {
        // The blocks are swapped before the UserInfo check, so with no user the member block is
        // shown but left unfilled. Name and avatar are drawn the same way as in refreshProfile.
        RlayOrdinaryUsers.setVisibility(View.GONE);
        llayVipInfo.setVisibility(View.VISIBLE);
        llayPersonalCenterTitle.setVisibility(View.VISIBLE);
        UserInfo info = App.getInstance().getUserInfo();
        if (info == null) {
            return;
        }
        tvPersonalCenterMobileNumber.setText(info.getPhone());
        tvPersonalCenterName.setText(StringUtils.isBlank(info.getName()) ? "\u672a\u8bbe\u7f6e" : info.getName());
        if (TextUtils.isEmpty(info.getHeadPicPath())) {
            imgPersonalCenterAvatar.setImageResource(R.drawable.me_head_icon);
        } else {
            Glide.with(this).load(info.getHeadPicPath()).error(R.drawable.me_head_icon)
                    .transform(new BitmapTransformation[]{new CenterCrop(getActivity()), new BlurTransformation(getActivity(), 25)})
                    .into(imgPersonalCenterAvatar);
        }

        // memberInfo is read here and in refreshVipLevel with no null check; both callers run
        // this only once it is loaded.
        refreshVipLevel();
        // Amounts become text by string concatenation with no formatting, so each getter's value
        // appears exactly as Java prints it.
        tvPersonalCenterMoney.setText(memberInfo.getAvailableAmount()+"");
        tvPersonalCenterAccumulatedIncome.setText(memberInfo.getAccumulatedAmount()+"");
        tvPersonalCenterToYield.setText(memberInfo.getUnAvailableAmount()+"");
        tvPersonalCenterWithdrawalOf.setText(memberInfo.getWithdrawingAmount()+"");
    }

    //刷新等级
    private void refreshVipLevel() {
        // Maps level to badge: 1 to grade_gold, 2 to grade_diamond, 3 to grade_supremacy; 0 and
        // any other value hide it, e.g. level 4 gives GONE.
        switch (memberInfo.getLevel()) {
            case 0:
                imgPersonalCenterVip.setVisibility(View.GONE);
                break;
            case 1:
                imgPersonalCenterVip.setImageResource(R.drawable.grade_gold);
                break;
            case 2:
                imgPersonalCenterVip.setImageResource(R.drawable.grade_diamond);
                break;
            case 3:
                imgPersonalCenterVip.setImageResource(R.drawable.grade_supremacy);
                break;
            default:
                imgPersonalCenterVip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Ten ids route here through the binding class. Avatar and the four rows always navigate; the
     * level badge, withdrawal, earnings detail, my team and share entries do nothing until
     * memberInfo is loaded.
     */
    @OnClick({R.id.img_personal_center_avatar, R.id.img_personal_center_vip, R.id.tv_personal_center_apply_money,R.id.tv_personal_center_earnings_detail,R.id.tv_personal_center_my_team,R.id.tv_personal_center_share, R.id.view_personal_center_feedback, R.id.view_personal_center_about_app, R.id.view_personal_center_setting, R.id.view_personal_center_account_security})
    public void onViewsClicked(View view) {
        switch (view.getId()) {
            //点击修改头像
            case R.id.img_personal_center_avatar:
                // Request code 0x201 makes onActivityResult redraw the member block on RESULT_OK.
                navigateForResultNoBundle(PersonalInfoActivity.class, 0x201);
                break;
            //点击vip
            case R.id.img_personal_center_vip:
                if (memberInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("level", memberInfo.getLevel());
                    bundle.putInt("soldCount", memberInfo.getSoldCount());
                    navigateToWithBundle(MemberCenterActivity.class, bundle);
                }
                break;
            case R.id.tv_personal_center_apply_money:
                if (memberInfo != null) {
                    Bundle bundle = new Bundle();
                    // The whole MemberInfoBean travels as a Serializable extra; the 0x66 result
                    // then triggers a full refresh.
                    bundle.putSerializable("account", memberInfo);
                    navigateForResult(BoundRequestWithdrawalActivity.class, bundle, 0x66);
                }
                break;
                //点击收益明细
                case R.id.tv_personal_center_earnings_detail:
                if (memberInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", memberInfo.getPhone());
                    navigateToWithBundle(ReturnsDetailedActivity.class, bundle);
                }
                break;
                //点击我的团队
            case R.id.tv_personal_center_my_team:
                if (memberInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", memberInfo.getPhone());
                    navigateToWithBundle(MyTeamActivity.class, bundle);
                }
                break;
            //点击赚钱秘籍
            case R.id.tv_personal_center_share:
                if (memberInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("invitationCode", memberInfo.getInvateCode());
                    navigateToWithBundle(ShareMakeMoneyActivity.class, bundle);
                }
                break;
            //点击意见反馈
            case R.id.view_personal_center_feedback:
                navigateTo(FeedbackActivity.class);
                break;
            //点击关于应用
            case R.id.view_personal_center_about_app:
                navigateTo(AboutAppActivity.class);
                break;
            //点击设置
            case R.id.view_personal_center_setting:
                navigateTo(SettingActivity.class);
                break;
            //点击安全中星
            case R.id.view_personal_center_account_security:
                navigateTo(AccountSecurityActivity.class);
                break;
        }
    }

    /**
     * Any result other than RESULT_OK is ignored. 0x66 and 0x77 both go through
     * onHiddenChanged(false), which reruns refresh whatever the fragment's hidden state, since
     * pendingRefresh was just set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Like the member entries above, the member block is refreshed only once memberInfo is set.
        if (requestCode == 0x201 && memberInfo != null) {
            //刷新会员信息
            refreshVipInfo();
        }
       //申请提现
        if (requestCode == 0x66) {
            pendingRefresh = true;
            onHiddenChanged(false);
        }
        if (requestCode==0x77) {
            pendingRefresh = true;
            onHiddenChanged(false);
        }
    }

    /**
     * Disposing the last member request stops a late reply from reaching handleData and touching
     * views of a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
