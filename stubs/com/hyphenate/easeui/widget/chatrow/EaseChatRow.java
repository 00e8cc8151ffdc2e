/**
 * Stand-in for the EaseUI kit's EaseChatRow (not served by any registry): one row of the chat
 * list. A subclass inflates its content into the row; the row adds a send-progress bar and a
 * failure marker for sent messages, and reports clicks on the row as bubble clicks.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;

public abstract class EaseChatRow extends LinearLayout {
    protected final LayoutInflater inflater;
    protected final Context context;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected ProgressBar progressBar;
    protected ImageView statusView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        onInflateView();
        // The status views sit before the content, on the left of a sent bubble.
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, 0, new LayoutParams(pad * 4, pad * 4));
        statusView = new ImageView(context);
        statusView.setImageResource(android.R.drawable.ic_dialog_alert);
        statusView.setVisibility(GONE);
        addView(statusView, 1, new LayoutParams(pad * 4, pad * 4));
        onFindViewById();
    }

    /** Binds the row to a message (rows are reused for messages of the same row type). */
    public void setUpView(EMMessage message, int position, final EaseChatMessageList.MessageListItemClickListener listener) {
        this.message = message;
        boolean sending = message.direct() == EMMessage.Direct.SEND;
        progressBar.setVisibility(sending && message.status() == EMMessage.Status.INPROGRESS ? VISIBLE : GONE);
        statusView.setVisibility(sending && message.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBubbleClick(EaseChatRow.this.message);
            }
        });
        setOnLongClickListener(listener == null ? null : new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onBubbleLongClick(EaseChatRow.this.message);
                return true;
            }
        });
        onSetUpView();
    }

    /** Inflates the row's content into this row. */
    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    /** Called when the message's state changes after the row was set up. */
    protected abstract void onViewUpdate(EMMessage msg);

    /** Fills the views from {@link #message}. */
    protected abstract void onSetUpView();
}
