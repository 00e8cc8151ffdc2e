/*
 * Shows the membership level privilege screen: a cover-flow pager with one card per level and two
 * commission rows that follow whichever card is selected. The level and sold count come from
 * intent extras, and the rank list comes from DistributionApi. The rank list must arrive before
 * anything is drawn, so setupViewPager and showLevel run only inside the success callback. After
 * that, each page selection re-runs showLevel. On failure a dialog offers a retry. Any pending
 * subscription is disposed in onDestroy.
 */
package com.wellador.org.ff.personalCenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.BaseTitleActivity;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.view.CoverFlowViewPager;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.personalCenter.api.DistributionApi;
import com.wellador.org.ff.personalCenter.bean.MemberRankBean;
import com.wellador.org.ff.personalCenter.view.IntCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 等级特权界面
 */

public class MemberCenterActivity extends BaseTitleActivity {

    @BindView(R.id.view_member_viewpager)
    CoverFlowViewPager viewMemberViewpager;
    @BindView(R.id.img_member_center_commission_income)
    ImageView imgMemberCenterCommissionIncome;
    @BindView(R.id.tv_member_center_commission_income)
    TextView tvMemberCenterCommissionIncome;
    @BindView(R.id.img_member_center_commission_income2)
    ImageView imgMemberCenterCommissionIncome2;
    @BindView(R.id.tv_member_center_commission_income2)
    TextView tvMemberCenterCommissionIncome2;
    @BindView(R.id.tv_member_center_commission)
    TextView tvMemberCenterCommission;
    @BindView(R.id.tv_member_center_earnings)
    TextView tvMemberCenterEarnings;

    /**
     * Set only by a successful request and read by index with the same 0..2 position as the arrays
     * below, so it needs at least three entries in level order.
     */
    private List<MemberRankBean> memberRanks;
    private DistributionApi memberRankModel;
    /**
     * Latest request subscription, handed over through handleSubscribe and disposed in onDestroy.
     */
    private Disposable disposable;

    // 会员等级封面图片
    private int[] levelImages = new int[]{
            R.drawable.img_associator_gold,
            R.drawable.img_associator_diamond,
            R.drawable.img_associator_supreme
    };
    /**
     * Like levelImages, the arrays from here to levelColors are parallel and indexed by level
     * position 0..2, matching the three pages built in setupViewPager; adding a level means
     * extending every array.
     */
    private int[] levelIcons = new int[]{
            R.drawable.icon_profit_goldone,
            R.drawable.icon_profit_diamondone,
            R.drawable.icon_profit_supremeone
    };
    /**
     * Resource ids of format strings; showLevel fills each with the padded percent followed by
     * "%".
     */
    private int[] commissionFormats = new int[]{
            R.string.level_of_membership_gold_actual_consumption_commission,
            R.string.level_of_membership_diamond_actual_consumption_commission,
            R.string.level_of_membership_supremacy_actual_consumption_commission
    };
    private int[] earningsFormats = new int[]{
            R.string.level_of_membership_gold_direct_friendgains,
            R.string.level_of_membership_diamond_direct_friendgains,
            R.string.level_of_membership_supremacy_direct_friendgains
    };
    private int[] shadowImages = new int[]{
            R.drawable.shadow_gold,
            R.drawable.shadow_diamond,
            R.drawable.shadow_supreme
    };
    /**
     * Tints the large percent figures in showLevel so they match the selected level's card.
     */
    private int[] levelColors = new int[]{
            Color.parseColor("#d4a034"),
            Color.parseColor("#3facee"),
            Color.parseColor("#8d74ff")
    };

    /**
     * Zero-based level index, derived from the one-based "level" extra, used both as the initial
     * page and as the index for showLevel.
     */
    private int level = 0;
    /**
     * Sold count from the extras, passed to the pager together with the next level's threshold.
     */
    private int soldCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        // Extras must be read before the request, because the success callback builds the pager
        // from level and soldCount.
        readIntentExtras();

        setTitleText(getString(R.string.level_of_membership_title));

        memberRankModel = new DistributionApi();

        loadMembers();
    }

    private void loadMembers() {
        memberRankModel.getMemberRank().subscribe(new DataResultObserver<List<MemberRankBean>>() {
            @Override
            protected void handleData(List<MemberRankBean> data) {
                // The loading indicator is hidden on both success and error, so it never outlives
                // the request.
                hideLoading();
                memberRanks = data;
                // The pager is built first and then the commission rows are filled for the level
                // the user already holds.
                setupViewPager();
                showLevel(level);

            }

            @Override
            protected void handleError(String message) {
                hideLoading();
                // Choosing "是" shows loading and issues a fresh request. Choosing "否" only closes
                // the dialog, and the screen stays without pager pages or rank data.
                final ConfirmDialog2 confirmDialog = new ConfirmDialog2(MemberCenterActivity.this);
                confirmDialog.setMessage("获取会员信息失败，是否重试？");
                confirmDialog.setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("加载会员信息");
                        // Each retry replaces the stored disposable through handleSubscribe, so
                        // onDestroy only disposes the latest request.
                        loadMembers();
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable d) {
                disposable = d;
            }
        });
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra is one-based, so "level" 1 becomes index 0 and 3 becomes index 2. A
            // missing Bundle leaves level at 0 and soldCount at 0.
            level = extras.getInt("level") - 1;
            soldCount = extras.getInt("soldCount");
        }
    }

    private void setupViewPager() {
        List<View> pages = new ArrayList<>();
        // Each page is a vertical LinearLayout holding the level's cover image and its shadow
        // image below it.
        for (int i = 0; i < 3; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(levelImages[i]);
            linearLayout.addView(imageView);

            ImageView shadow = new ImageView(this);
            shadow.setScaleType(ImageView.ScaleType.FIT_XY);
            shadow.setImageResource(shadowImages[i]);
            linearLayout.addView(shadow);

            pages.add(linearLayout);
        }

        int targetSoldCount;
        // For indices 0 and 1 the target is the threshold of the next rank, so level 0 reads
        // memberRanks.get(1).getThreshold(). The top level, index 2, has no next rank and passes
        // -1 instead.
        if (level < 2) {
            targetSoldCount = memberRanks.get(level + 1).getThreshold();
        } else {
            targetSoldCount = -1;
        }
        viewMemberViewpager.setPages(pages, level, targetSoldCount, soldCount);
        // Selecting another page refreshes the commission rows for that page's position.
        viewMemberViewpager.setOnPageSelectListener(new IntCallback() {
            @Override
            public void onValue(int position) {
                showLevel(position);
            }
        });
    }

    private void showLevel(int position) {
        String percent1 = memberRanks.get(position).getDirectInterestPer() + "";
        String paddedPercent1 = percent1;
        if (percent1.length() == 1) {
            paddedPercent1 = percent1 + "\u2006";
        }

        String percent2 = memberRanks.get(position).getSecLevelInterestPer() + "";
        String paddedPercent2 = percent2;
        if (percent2.length() == 1) {
            paddedPercent2 = percent2 + "\u2006";
        }

        imgMemberCenterCommissionIncome.setImageResource(levelIcons[position]);
        imgMemberCenterCommissionIncome2.setImageResource(levelIcons[position]);

        tvMemberCenterCommissionIncome.setText(String.format(getString(commissionFormats[position]), paddedPercent1 + "%"));
        tvMemberCenterCommissionIncome2.setText(String.format(getString(earningsFormats[position]), paddedPercent2 + "%"));

        // For percent "12" the text is "12%": indices 0..2 use 24sp, index 2..3 uses 12sp for "%",
        // and the level colour covers 0..3.
        SpannableString ss1 = new SpannableString(percent1 + "%");
        ss1.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(this, 24.0F)), 0, percent1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(this, 12.0F)), percent1.length(), percent1.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //"%" sign's font size
        ss1.setSpan(new ForegroundColorSpan(levelColors[position]), 0, percent1.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ss2 = new SpannableString(percent2 + "%");
        ss2.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(this, 24.0F)), 0, percent2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(this, 12.0F)), percent2.length(), percent2.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //"%" sign's font size
        ss2.setSpan(new ForegroundColorSpan(levelColors[position]), 0, percent2.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvMemberCenterCommission.setText(ss1);
        tvMemberCenterEarnings.setText(ss2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the request stops handleData or handleError from running against a destroyed
        // activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
