/*
 * Hosts the chat screen. It keeps the userId extra, creates the chat fragment with the launching
 * intent's extras and adds it under the tag chatFragmentTag. A new intent for another userId
 * restarts the screen with that intent. Back presses go through the fragment before choosing where
 * to return, and one request's OK result is forwarded to the fragment.
 */
package com.wellador.org.ff.experience.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.FragmentManager;

import com.hyphenate.util.EasyUtils;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.own.MainActivity;

/**
 * 聊天界面
 */
public class ChatActivityCopy extends TitleActivity {

    private ExperienceChatFragment chatFragment;
    private String chatUserId;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_em_chat);
        // Must run before the fragment is added; it stores the userId that onNewIntent compares
        // against.
        createStatusLayout();
        initTitleHolder();
    }

    private void createStatusLayout() {
        if (getIntent().getExtras() != null) {
            chatUserId = getIntent().getExtras().getString("userId");
        }
    }

    private void initTitleHolder() {
        chatFragment = new ExperienceChatFragment();
        // The fragment gets the activity's starting extras as its arguments.
        chatFragment.setArguments(getIntent().getExtras());
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().a(R.id.container, chatFragment, "chatFragmentTag").c();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // a different chat partner opens a new chat page
        String userId = intent.getStringExtra("userId");
        // chatUserId is null if the first intent had no extras.
        if (TextUtils.equals(chatUserId, userId))
            super.onNewIntent(intent);
        else {
            // For example, a chat open with user A that receives an intent for user B starts B's
            // chat and closes this one.
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first, before this activity finishes.
        chatFragment.onBackPressed();
        // If this is the only activity in the task, MainActivity is opened before finishing;
        // otherwise the caller gets result code 100013.
        if (EasyUtils.isSingleActivity(this)) {
            navigateTo(MainActivity.class);
            finish();
        } else {
            finishWithResult(100013, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 8738 with RESULT_OK is forwarded, and the fragment is found again by tag
        // rather than through chatFragment.
        if (requestCode == 8738 && resultCode == RESULT_OK) {
            fragmentManager.findFragmentByTag("chatFragmentTag").onActivityResult(requestCode,resultCode,data);
        }
    }
}
