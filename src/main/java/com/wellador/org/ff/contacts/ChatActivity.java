/*
 * Hosts one chat fragment for the user id carried in the launching intent's extras, and passes
 * back presses and one activity result on to it. onCreate sets the layout and stores the user id.
 * It then adds the fragment under the tag "chatFragmentTag", but only if the fragment manager has
 * none, and hands it all the intent extras. onNewIntent uses the stored id to decide whether a new
 * intent belongs to this chat.
 */
package com.wellador.org.ff.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.FragmentManager;

import com.hyphenate.util.EasyUtils;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.ease.ChatFragment;
import com.wellador.org.ff.own.MainActivity;

public class ChatActivity extends TitleActivity {
    private String userId;
    private ChatFragment chatFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_em_chat);
        createStatusLayout();
        initTitleHolder();
    }

    private void createStatusLayout() {
        // Without extras userId stays null, and onNewIntent then treats any intent that carries a
        // userId as a different chat.
        if (getIntent().getExtras() != null) {
            userId = getIntent().getExtras().getString("userId");
        }
    }

    private void initTitleHolder() {
        fragmentManager = getSupportFragmentManager();
        chatFragment = (ChatFragment) fragmentManager.findFragmentByTag("chatFragmentTag");
        // After recreation the fragment manager restores the tagged fragment, so adding another
        // one here would put two chats in the container.
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            //pass parameters to chat fragment
            chatFragment.setArguments(getIntent().getExtras());
            fragmentManager
                    .beginTransaction()
                    .add(R.id.container, chatFragment, "chatFragmentTag")
                    .commit();
        }
    }

    /**
     * When the same user id arrives, the current page is kept; otherwise a new chat page is
     * started and this one closes, so only one chat is on screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // enter the new chat page
        String username = intent.getStringExtra("userId");
        if (TextUtils.equals(userId, username))
            super.onNewIntent(intent);
        else {
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first. A lone activity in the task then calls
        // navigateTo(MainActivity.class) before finishing; otherwise it finishes with result code
        // 100013.
        chatFragment.onBackPressed();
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
        // Only request 8738 with RESULT_OK reaches the tagged fragment; any other result stops at
        // the superclass call.
        if (requestCode == 8738) {
            if (resultCode == RESULT_OK) {
                fragmentManager.findFragmentByTag("chatFragmentTag").onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
