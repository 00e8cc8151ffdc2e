/*
 * Shows an organisation's contact list in a ListView, drawing each ContactsItem as one of four row
 * kinds: a child organisation, a member, an "add" row or a divider line. getItemViewType reads the
 * type stored in the item, and getView picks the layout for it, reusing the old row through a
 * tagged view holder for organisation and member rows. The rows carry either a ContactsBean or an
 * OrgUserListBean, and getView checks which with instanceof. The group-chat icon on an
 * organisation row reports that organisation's ChatGroupBean to the listener set by
 * setOnChatGroupClickListener.
 */
package com.wellador.org.ff.contactperson.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.contactperson.bean.ChatGroupBean;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.bean.ContactsItem;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.image.ImageLoader;

import java.util.List;

public class ContactListAdapter extends BaseAdapter {

    /**
     * Rows in display order, as built by ContactItemBuilder; it is replaced wholesale by setItems,
     * never edited in place.
     */
    private List<ContactsItem> items;

    private LayoutInflater inflater;

    /**
     * Read only when the icon is tapped, so a listener set after the rows are drawn still gets the
     * clicks.
     */
    private OnChatGroupClickListener chatGroupClickListener;

    public ContactListAdapter(Context context, List<ContactsItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the whole list and redraws; the adapter keeps the list object it is given.
     */
    public void setItems(List<ContactsItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the four cases in getView, since ListView recycles views per type: 0
        // organisation, 1 member, 2 add, 3 line.
        return 4;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only one of org and member can be non-null for a row; for add and line rows both stay
        // null.
        final ContactsItem item = items.get(i);
        final ContactsBean org = item.getData() instanceof ContactsBean ? (ContactsBean) item.getData() : null;
        final OrgUserListBean member = item.getData() instanceof OrgUserListBean ? (OrgUserListBean) item.getData() : null;
        OrgViewHolder orgViewHolder = null;
        MemberViewHolder memberViewHolder = null;
        switch (getItemViewType(i)) {
            case 0:
                // A null view means nothing to recycle, so the row is inflated and its holder is
                // stored as the tag; a recycled view of the same type already carries one.
                if (view == null) {
                    orgViewHolder = new OrgViewHolder();
                    view = inflater.inflate(R.layout.layout_item_my_organizatione_item_org, viewGroup, false);
                    orgViewHolder.orgNameText = (TextView) view.findViewById(R.id.tv_item_org_name);
                    orgViewHolder.headImage = (ImageView) view.findViewById(R.id.img_head);
                    orgViewHolder.groupChatButton = (ImageView) view.findViewById(R.id.img_group_chat);
                    view.setTag(orgViewHolder);
                } else {
                    orgViewHolder = (OrgViewHolder) view.getTag();
                }

                if (org != null) {
                    orgViewHolder.orgNameText.setText(StringUtils.nullToEmpty(org.getOrgName()));
                    ImageLoader.getInstance().loadImage(StringUtils.nullToEmpty(org.getOrgPicPath()), R.drawable.img_default_organize, orgViewHolder.headImage);
                    // A new listener is set on every bind so a recycled row reports the
                    // organisation it now shows, not the one it showed before.
                    orgViewHolder.groupChatButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatGroupClickListener != null)
                                chatGroupClickListener.onChatGroupClick(org.getChatGroup());
                        }
                    });
                }

                break;
            case 1:
                if (view == null) {
                    memberViewHolder = new MemberViewHolder();
                    view = inflater.inflate(R.layout.layout_item_my_organizatione_item_member, viewGroup, false);
                    memberViewHolder.nameText = (TextView) view.findViewById(R.id.tv_member_name);
                    memberViewHolder.jurisdictionText = (TextView) view.findViewById(R.id.tv_jurisdiction);
                    memberViewHolder.headImage = (ImageView) view.findViewById(R.id.img_head);
                    memberViewHolder.identityText = (TextView) view.findViewById(R.id.tv_identity);
                    view.setTag(memberViewHolder);
                } else
                    memberViewHolder = (MemberViewHolder) view.getTag();

                if (member != null) {
                    memberViewHolder.nameText.setText(member.getName());
                    // The jurisdiction badge shows only for the "creator" and "admin" roles;
                    // TextUtils.equals treats a null role as no match, so the badge is hidden.
                    if (TextUtils.equals(member.getOrgRole(), "creator") || TextUtils.equals(member.getOrgRole(), "admin"))
                        memberViewHolder.jurisdictionText.setVisibility(View.VISIBLE);
                    else
                        memberViewHolder.jurisdictionText.setVisibility(View.GONE);

                    ImageLoader.getInstance().loadImage(StringUtils.nullToEmpty(member.getHeadPicPath()), R.drawable.img_default_member, memberViewHolder.headImage);
                    // The lmp role is turned into a display label; a null role becomes "" and then
                    // an empty label.
                    memberViewHolder.identityText.setText(getRoleLabel(StringUtils.nullToEmpty(member.getLmpRole())));
                }

                break;
            case 2:
                // Add and line rows have no data to bind, so they are inflated fresh each time and
                // the recycled view is ignored.
                view = inflater.inflate(R.layout.layout_item_my_organizatione_item_add, viewGroup, false);
                break;
            case 3:
                view = inflater.inflate(R.layout.layout_item_my_organizatione_item_line, viewGroup, false);
                break;
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item, so every item type must lie in 0 to 3 to fit
        // getViewTypeCount.
        return items.get(position).getItemType();
    }

    public void setOnChatGroupClickListener(OnChatGroupClickListener chatGroupClickListener) {
        this.chatGroupClickListener = chatGroupClickListener;
    }

    /**
     * Maps "driver", "engineer" and "helper" to fixed Chinese labels; any other role, including
     * "", gives an empty label.
     */
    private String getRoleLabel(String role) {
        String roleLabel = "";
        switch (role) {
            case "driver":
                roleLabel = "司机";
                break;
            case "engineer":
                roleLabel = "技师";
                break;
            case "helper":
                roleLabel = "外协";
                break;
            default:
                break;
        }
        return roleLabel;
    }

    /**
     * Receives the chat group of the organisation whose group-chat icon was tapped.
     */
    public interface OnChatGroupClickListener {
        void onChatGroupClick(ChatGroupBean chatGroup);
    }

    static class OrgViewHolder {
        TextView orgNameText;
        ImageView headImage;
        ImageView groupChatButton;
    }

    static class MemberViewHolder {
        TextView nameText;
        TextView jurisdictionText;
        ImageView headImage;
        TextView identityText;
    }
}
