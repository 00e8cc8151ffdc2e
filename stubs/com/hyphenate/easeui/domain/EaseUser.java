/** Stand-in for the EaseUI kit's EaseUser (not served by any registry): a chat user's nickname and avatar. */
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The nickname, or the user id when no nickname is set. */
    public String getNick() {
        return nickname == null || nickname.isEmpty() ? username : nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}
