/** Stand-in for the Hyphenate IM SDK's EMCmdMessageBody (not served by any registry): a command message carries only an action string. */
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
