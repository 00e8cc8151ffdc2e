/** Stand-in for the EaseUI kit's EaseUser (not served by any registry): a chat user's nickname. */
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nickname;

    public EaseUser(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The nickname, or the user id when no nickname is set. */
    public String getNick() {
        return nickname == null || nickname.isEmpty() ? username : nickname;
    }

    /** No-op: the EaseUI stand-in shows no avatars. */
    public void setAvatar(String avatar) {
    }
}
