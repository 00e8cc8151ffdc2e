/** Stand-in for the Hyphenate IM SDK's EMGroupManager (not served by any registry): groups live only in this process. */
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    /** Groups are kept in memory only, so there is nothing to load. */
    public void loadAllGroups() {
    }
}
