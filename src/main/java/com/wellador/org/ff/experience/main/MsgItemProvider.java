/*
 * Draws one MsgBean as a conversation row and opens ChatActivityCopy when the row is tapped.
 * onCreateViewHolder and onBindViewHolder just forward to createViewHolder and bindViewHolder,
 * which hold the work. Binding sets the message and time, styles the name by type, and attaches a
 * click listener that builds the chat Intent from the same bean. Type 1 is treated as a group and
 * any other type as a one-to-one chat.
 */
package com.wellador.org.ff.experience.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.experience.main.bean.MsgBean;

import me.drakeet.multitype.c_2;

public class MsgItemProvider extends c_2<MsgBean, MsgItemProvider.MsgItemViewHolder> {

    @Override
    protected void onBindViewHolder(MsgItemViewHolder holder, MsgBean item) {
        bindViewHolder(holder, item);
    }

    @Override
    protected MsgItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }


    protected MsgItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false so the parent's layout params apply, while the
        // RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.copy_ease_row_chat_history, parent, false);
        return new MsgItemViewHolder(root);
    }

    protected void bindViewHolder(final MsgItemViewHolder viewHolder, final MsgBean bean) {
        viewHolder.message.setText(bean.getMsg());
        viewHolder.time.setText(bean.getTime());
        // Type 1 gets the orange name colour and a " (群组)" suffix, for example "示例体验组织 (群组)".
        // Other types get normal black and the bare name.
        if (bean.getType() == 1) {
            viewHolder.name.setTextColor(ContextCompat.c(viewHolder.name.getContext(), R.color.edge_orange_plus));
            viewHolder.name.setText(bean.getName() + " (群组)");
        } else {
            viewHolder.name.setTextColor(ContextCompat.c(viewHolder.name.getContext(), R.color.normal_black));
            viewHolder.name.setText(bean.getName());
        }
        // A new listener is set on every bind and replaces the old one, so a recycled row always
        // opens the bean it currently shows.
        viewHolder.list_itease_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(viewHolder.list_itease_layout.getContext(), ChatActivityCopy.class);
                Bundle bundle = new Bundle();
                // userId, uuid and org_id are sent as empty strings. Only the title comes from the
                // bean.
                bundle.putString("userId", "");
                bundle.putString("title", bean.getName());
                bundle.putString("uuid", "");
                bundle.putString("org_id", "");
                // Maps bean type to chatType: type 1 sends 2, and any other value, such as the
                // sample's 2, sends 1.
                if (bean.getType() == 1) {
                    bundle.putInt("chatType", 2);
                } else {
                    bundle.putInt("chatType", 1);
                }
                intent.putExtras(bundle);
                // Started from the row's own context, which comes from the hosting screen.
                viewHolder.list_itease_layout.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Holds the row's views. They are filled by ButterKnife in the constructor, so every field is
     * set before bindViewHolder runs.
     */
    class MsgItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * 组织名/用户名
         */
        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.unread_msg_number)
        TextView unreadLabel;
        @BindView(R.id.message)
        public TextView message;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.msg_state)
        View msgState;
        @BindView(R.id.list_itease_layout)
        RelativeLayout list_itease_layout;
        @BindView(R.id.mentioned)
        TextView motioned;
        @BindView(R.id.message_news)
        ImageView newsMessage;
        /**
         * 是否将消息设置为免打扰
         */
        @BindView(R.id.message_off_disturrb)
        public ImageView offDisturrb;

        public MsgItemViewHolder(View itemView) {
            super(itemView);
            // Delegates to MsgItemProvider$MsgItemViewHolder_ViewBinding, which throws if the row
            // layout lacks any bound id.
            ButterKnife.bind(this, itemView);
        }
    }
}
