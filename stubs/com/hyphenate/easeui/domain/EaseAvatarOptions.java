/** Stand-in for the EaseUI kit's EaseAvatarOptions (not served by any registry). */
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {
    private int avatarShape;

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }

    public int getAvatarShape() {
        return avatarShape;
    }
}
