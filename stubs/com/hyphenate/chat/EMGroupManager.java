/** Stand-in for the Hyphenate IM SDK's EMGroupManager (not served by any registry): groups live only in this process. */
package com.hyphenate.chat;

public class EMGroupManager {
    private boolean groupsLoaded;

    EMGroupManager() {
    }

    /** Groups are kept in memory only, so loading just marks them as available. */
    public void loadAllGroups() {
        groupsLoaded = true;
    }

    public boolean isGroupsLoaded() {
        return groupsLoaded;
    }
}
