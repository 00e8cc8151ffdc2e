/** Stand-in for the Hyphenate IM SDK's EMOptions (not served by any registry): chat client settings; the in-process client has no invitations, so nothing is kept. */
package com.hyphenate.chat;

public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }
}
