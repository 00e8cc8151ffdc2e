/*
 * Shows one team member per row of a multitype RecyclerView list. onCreateViewHolder inflates the
 * row layout, and the holder's constructor binds its five views through Butter Knife.
 * onBindViewHolder then fills in the avatar, the name, a masked phone number, a rank badge and an
 * optional recommend label for each bean. Tapping the recommend label passes the member's phone
 * and the label view to the listener given at construction. Holders are recycled, so the recommend
 * label's listener and visibility are set on every bind.
 */
package com.wellador.org.ff.personalCenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.personalCenter.bean.MyTeamBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 我的团队 -（我的团队 -> recyclerview Item）
 */
public class MyTeamItemPrivider extends ItemViewBinder<MyTeamBean, MyTeamItemPrivider.MyTeamItemHolder> {
    /**
     * Receives taps on the recommend label. It may be null, and then a tap does nothing.
     */
    private OnRecommendClickListener distributionApi;

    public interface OnRecommendClickListener{
        /**
         * Receives the bean's phone exactly as stored, unmasked, together with the label view that
         * was tapped.
         */
        void onRecommendClick(String phone, TextView textView);
    }

    public MyTeamItemPrivider(OnRecommendClickListener distributionApi) {
        this.distributionApi = distributionApi;
    }

    @Override
    protected MyTeamItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_my_team_item_layout, parent, false);
        return new MyTeamItemHolder(root);
    }

    @Override
    protected void onBindViewHolder(final MyTeamItemHolder holder, final MyTeamBean bean) {
        // A null photo URL is turned into an empty string before loading, and the default member
        // drawable is passed along with it.
        ImageLoader.getInstance().loadImage(StringUtils.nullToEmpty(bean.getPhotoUrl()), R.drawable.img_default_member, holder.imgMyTeamHeader);
        holder.tvMyTeamName.setText(bean.getName());
        String account = StringUtils.nullToEmpty(bean.getPhone());
        // Only a value that passes the phone-number check is masked. The regex keeps the first
        // three and last four digits of an eleven-digit run and stars the middle four, so
        // 13812345678 becomes 138****5678. Any other value is shown as it is, with null shown as
        // empty.
        if(com.wellador.org.ff.common.util.StringUtils.isPhoneNumber(account)){
            holder.tvMyTeamAccount.setText(bean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
        }else{
            holder.tvMyTeamAccount.setText(account);
        }
        // This is provisional text. The switch below replaces it for the four rank descriptions it
        // knows.
        holder.tvMyTeaVip.setText(bean.getRankDesc()+"");
        // Both branches set the label's click listener and visibility, because a recycled holder
        // may still carry the previous bean's listener or VISIBLE state.
        if(bean.isRecommend()){
            holder.tvMyTeamRecommend.setText("推荐他成为会员");
            holder.tvMyTeamRecommend.setTextColor(ContextCompat.getColor(holder.tvMyTeamRecommend.getContext(),R.color.white));
            holder.tvMyTeamRecommend.setVisibility(View.VISIBLE);
            holder.tvMyTeamRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked when the tap happens, so a provider built with null
                    // makes the tap a no-op rather than a crash.
                    if(distributionApi!=null){
                        distributionApi.onRecommendClick(bean.getPhone(),holder.tvMyTeamRecommend);
                    }
                }
            });
        }else{
            holder.tvMyTeamRecommend.setOnClickListener(null);
            holder.tvMyTeamRecommend.setVisibility(View.GONE);
        }

        // Each case sets the badge's background, leading icon, text and colour. The plain-user
        // case clears the icon explicitly, because a recycled holder may still show a gold,
        // diamond or supremacy icon.
        Context context = holder.tvMyTeaVip.getContext();
        switch (bean.getRankDesc()){
            // The raw rank "用户" is shown as "普通成员", with a grey text colour and no icon.
            case "用户":
                holder.tvMyTeaVip.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvMyTeaVip.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_my_team_level_0));
                holder.tvMyTeaVip.setText("普通成员");
                holder.tvMyTeaVip.setTextColor(Color.parseColor("#949494"));
                break;
            case "黄金会员":
                holder.tvMyTeaVip.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_my_team_level_1));
                // Puts 5 pixels between the rank icon and its text. The same value is used for all
                // three member tiers.
                holder.tvMyTeaVip.setCompoundDrawablePadding(5);
                holder.tvMyTeaVip.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_grade_gold),null,null,null);
                holder.tvMyTeaVip.setText("黄金会员");
                holder.tvMyTeaVip.setTextColor(Color.parseColor("#ffbf2b"));
                break;
            case "钻石会员":
                holder.tvMyTeaVip.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_my_team_level_2));
                holder.tvMyTeaVip.setCompoundDrawablePadding(5);
                holder.tvMyTeaVip.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,R.drawable.icon_grade_diamond),null,null,null);
                holder.tvMyTeaVip.setText("钻石会员");
                holder.tvMyTeaVip.setTextColor(Color.parseColor("#70cdf0"));
                break;
            case "至尊会员":
                holder.tvMyTeaVip.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_my_team_level_3));
                holder.tvMyTeaVip.setCompoundDrawablePadding(5);
                holder.tvMyTeaVip.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,R.drawable.icon_grade_supremacy),null,null,null);
                holder.tvMyTeaVip.setText("至尊会员");
                holder.tvMyTeaVip.setTextColor(Color.parseColor("#835cfc"));
                break;
        }

    }

    /**
     * Holds the five views of one row. ButterKnife.bind in the constructor fills the annotated
     * fields through the matching _ViewBinding class, so they are set before onBindViewHolder
     * runs.
     */
    static class MyTeamItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_my_team_header)
        ImageView imgMyTeamHeader;
        @BindView(R.id.tv_my_team_name)
        TextView tvMyTeamName;
        @BindView(R.id.tv_my_tea_vip)
        TextView tvMyTeaVip;
        @BindView(R.id.tv_my_team_account)
        TextView tvMyTeamAccount;
        @BindView(R.id.tv_my_team_recommend)
        TextView tvMyTeamRecommend;

        public MyTeamItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
