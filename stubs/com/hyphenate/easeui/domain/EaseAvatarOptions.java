/** Stand-in for the EaseUI kit's EaseAvatarOptions (not served by any registry); the EaseUI stand-in draws avatars in one shape, so the option is not kept. */
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {
    public void setAvatarShape(int avatarShape) {
    }
}
