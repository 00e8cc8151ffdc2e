/*
 * In-memory holder for the login flag, a first-run flag and a temporary key. The login and key
 * setters also write through to the `UserSettings` singleton, while `isFirst` lives only in
 * memory. The getters return the in-memory values without rereading `UserSettings`.
 */
package com.wellador.org.ff.common.bean;

import com.wellador.org.ff.common.util.UserSettings;

public class AppGlobalData {
    private boolean userLogined;
    private boolean isFirst;
    private String tempKey;

    public boolean isUserLogined() {
        return userLogined;
    }

    public void setUserLogined(boolean userLogined) {
        this.userLogined = userLogined;
        UserSettings.getInstance().setUserLogined(userLogined);
    }

    public boolean isFirst() {
      return isFirst;
   }

    public void setFirst(boolean isFirst) {
      this.isFirst = isFirst;
   }

    public String getTempKey() {

      return tempKey;
   }

    public void setTempKey(String tempKey) {
      this.tempKey = tempKey;
        UserSettings.getInstance().setTempKey(tempKey);
   }
}
