/*
 * Keeps user preferences in Hawk key-value storage behind a singleton that init must create before
 * getInstance is used. Most keys are suffixed with the current uuid from getUuid, so each uuid has
 * its own notification toggles, time range, update flags and pending-vehicle values. The uuid,
 * first-run, login, temp-key and highlight values are shared by all users. Each getter passes the
 * default that applies when nothing is stored.
 */
package com.wellador.org.ff.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

public class UserSettings {
    private static UserSettings instance = null;
    /**
     * In-memory copy of the stored uuid, filled by setUuid or lazily by getUuid, so building
     * per-user keys usually skips a storage read.
     */
    private String cachedUuid;
    private String uuidKey = "uuid";
    private String firstRunKey = "is_first";
    private String loginKey = "is_login";

    private String startHourKey = "start_hour";
    private String startMinKey = "start_min";
    private String endHourKey = "end_hour";
    private String endMinKey = "end_min";
    private String tempKey = "tem_Key";

    private String notificationKey = "shared_key_setting_notification";
    private String soundKey = "shared_key_setting_sound";
    private String vibrateKey = "shared_key_setting_vibrate";
    private String faultKey = "shared_key_setting_fault";
    private String maintainKey = "shared_key_setting_maintain";
    private String disturbKey = "shared_key_setting_disturb";

    private String appUpdatedKey = "shared_key_app_is_update";

    private String lmCodeUpdateTimeKey = "update_lmcode_time_key";

    private String unEditedVehicleIdKey = "unedited_vehicle_id_key";
    private String unEditedVehicleCountKey = "unedited_vehicle_count_key";
    private String statisticalGuidelinesKey = "statistical_analysis_guidelines_key";

    /**
     * Hawk is initialised here, so every Hawk call in this class depends on init having run.
     */
    private UserSettings(Context context) {
        Hawk.init(context).build();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new UserSettings(context);
        }
    }

    public static synchronized UserSettings getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    /**
     * Updates the cache and storage together. Per-user keys built afterwards use the new uuid, so
     * values written under the previous uuid stay stored but are no longer read.
     */
    public void setUuid(String uuid) {
        cachedUuid = uuid;
        Hawk.put(uuidKey, uuid);
    }

    public void setHighlightShown(boolean id) {
        Hawk.put(statisticalGuidelinesKey, id);
    }

    public boolean isHighlightShown() {
        return Hawk.get(statisticalGuidelinesKey, false);
    }


    /**
     * An empty cache is refilled from storage on each call, so until a uuid is stored this reads
     * Hawk every time.
     */
    public String getUuid() {
        if (TextUtils.isEmpty(cachedUuid)) {
            cachedUuid = Hawk.get(uuidKey, "");
        }
        return cachedUuid;
    }

    public void setFirstRun(boolean isFirst) {
        Hawk.put(firstRunKey, isFirst);
    }

    public boolean isFirstRun() {
        // Defaults to true, so a fresh install counts as a first run until setFirstRun(false) is
        // stored.
        return Hawk.get(firstRunKey, true);
    }

    public void setUserLogined(boolean isLogin) {
        Hawk.put(loginKey, isLogin);
    }

    public boolean isUserLogined() {
        return Hawk.get(loginKey, false);
    }

    public void setStartHour(String startHour) {
        // Start and end times are stored as separate hour and minute strings. For uuid u1 this key
        // is start_houru1.
        Hawk.put(startHourKey + getUuid(), startHour);
    }

    /**
     * With nothing stored, the start and end times default to 08:00 and 20:00 through these four
     * getters.
     */
    public String getStartHour() {
        return Hawk.get(startHourKey + getUuid(), "08");
    }

    public void setStartMinute(String startMin) {
        Hawk.put(startMinKey + getUuid(), startMin);
    }

    public String getStartMinute() {
        return Hawk.get(startMinKey + getUuid(), "00");
    }

    public void setEndHour(String endHour) {
        Hawk.put(endHourKey + getUuid(), endHour);
    }

    public String getEndHour() {
        return Hawk.get(endHourKey + getUuid(), "20");
    }

    public void setEndMinute(String endMin) {
        Hawk.put(endMinKey + getUuid(), endMin);
    }

    public String getEndMinute() {
        return Hawk.get(endMinKey + getUuid(), "00");
    }

    public void setTempKey(String key) {
        Hawk.put(tempKey, key);
    }

    public String getTempKey() {
        return Hawk.get(tempKey, "");
    }

    public void setNewMsgEnabled(boolean enabled) {
        Hawk.put(notificationKey + getUuid(), enabled);
    }

    public boolean isNewMsgEnabled() {
        // The message, sound, vibration, fault-code and maintenance toggles all default to on,
        // while the disturb toggle defaults to off.
        return Hawk.get(notificationKey + getUuid(), true);
    }

    public void setSoundEnabled(boolean enabled) {
        Hawk.put(soundKey + getUuid(), enabled);
    }

    public boolean isSoundEnabled() {
        return Hawk.get(soundKey + getUuid(), true);
    }

    public void setShockEnabled(boolean enabled) {
        Hawk.put(vibrateKey + getUuid(), enabled);
    }

    public boolean isShockEnabled() {
        return Hawk.get(vibrateKey + getUuid(), true);
    }

    public void setFaultCodeEnabled(boolean enabled) {
        Hawk.put(faultKey + getUuid(), enabled);
    }

    public boolean isFaultCodeEnabled() {
        return Hawk.get(faultKey + getUuid(), true);
    }

    public void setMaintainEnabled(boolean enabled) {
        Hawk.put(maintainKey + getUuid(), enabled);
    }

    public boolean isMaintainEnabled() {
        return Hawk.get(maintainKey + getUuid(), true);
    }

    public void setPreventInterruptionEnabled(boolean disturb) {
        Hawk.put(disturbKey + getUuid(), disturb);
    }

    public boolean isPreventInterruptionEnabled() {
        return Hawk.get(disturbKey + getUuid(), false);
    }

    public void setAppUpdated(boolean update) {
        // Written by UpdateDialogHelper when it builds its prompt; it defaults to false.
        Hawk.put(appUpdatedKey + getUuid(), update);
    }

    public boolean isAppUpdated() {
        return Hawk.get(appUpdatedKey + getUuid(), false);
    }

    public void setLmCodeUpdateTime(long updateTime) {
        Hawk.put(lmCodeUpdateTimeKey + getUuid(), updateTime);
    }

    public long getLmCodeUpdateTime() {
        // Returns 0 when no update time has been stored for this uuid, and again after
        // clearLmCodeUpdateTime.
        return Hawk.get(lmCodeUpdateTimeKey + getUuid(), 0L);
    }

    public void clearLmCodeUpdateTime() {
        Hawk.delete(lmCodeUpdateTimeKey + getUuid());
    }

    public void setUnEditedVehicleId(String id) {
        Hawk.put(unEditedVehicleIdKey + getUuid(), id);
    }

    public String getUnEditedVehicleId() {
        return Hawk.get(unEditedVehicleIdKey + getUuid(), "");
    }

    public void setUnEditedVehicleCount(int count) {
        Hawk.put(unEditedVehicleCountKey + getUuid(), count);
    }

    public int getUnEditedVehicleCount() {
        return Hawk.get(unEditedVehicleCountKey + getUuid(), 0);
    }

    /**
     * Removes both the pending vehicle id and count for the current uuid, so their getters fall
     * back to their defaults.
     */
    public void clearUnEditedVehicle() {
        Hawk.delete(unEditedVehicleCountKey + getUuid());
        Hawk.delete(unEditedVehicleIdKey + getUuid());
    }
}
