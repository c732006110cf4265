/*
 * Static accessors over PreferencesUtil for login and app state. User-scoped values cover the
 * token, parent id, main student, tourist and city choice; app-status values cover the guide flag,
 * open time, update info and notification alert. The main student record is keyed by the parent
 * id, so it is read and written under whichever parent id is stored at the time of the call.
 * putParentId and putUserToken also copy their value into static fields of BaseApplication.
 */
package com.jalnelia.alrabex.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.preference.PreferencesUtil;
import com.jalnelia.custom.bean.ResponseUpdateData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.bean.NotificationAlertBean;

import java.util.Map;

public class ApplicationPreferenceUtil {

    public static boolean isShowGuide() {
        // Defaults to true, so the guide shows until false has been stored.
        return PreferencesUtil.getInstance().getAppStatusBoolean("show_guide_version_v100", true);
    }

    public static void setIsShowGuide(boolean isShow) {
        PreferencesUtil.getInstance().putAppStatusBoolean("show_guide_version_v100", isShow);
    }

    public static ResponseUserInfoAndStudentList.StudentList getTourist() {
        return PreferencesUtil.getInstance().getUserObject("tourist_info", "", new TypeToken<ResponseUserInfoAndStudentList.StudentList>() {
        }.getType());
    }

    public static void putTourist(ResponseUserInfoAndStudentList.StudentList tourist) {
        PreferencesUtil.getInstance().putUserObject("tourist_info", tourist);
    }

    public static boolean booleanTouristCitySelect() {
        return PreferencesUtil.getInstance().getUserBoolean("tourist_city_select", false);
    }

    public static void putTouristCitySelect(boolean isCitySelected) {
        PreferencesUtil.getInstance().putUserBoolean("tourist_city_select", isCitySelected);
    }

    public static ResponseUserInfoAndStudentList.StudentList getMainUser() {
        String userId = getParentId();
        // Each parent id has its own entry, so after the parent id changes, a student stored under
        // the old id is no longer returned here.
        return PreferencesUtil.getInstance().getUserObject("main_student_info_" + userId, "", new TypeToken<ResponseUserInfoAndStudentList.StudentList>() {
        }.getType());
    }

    public static Map getMainUserMap() {
        String userId = getParentId();
        // Reads the same entry as getMainUser, but deserialized into a map of strings.
        return PreferencesUtil.getInstance().getUserObject("main_student_info_" + userId, "", new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static void putMainUser(ResponseUserInfoAndStudentList.StudentList streamList) {
        String userId = getParentId();
        // The student id is also stored on its own under main_student_id; a null student stores a
        // null id.
        putStudentId(streamList != null ? streamList.getStudentId() : null);
        PreferencesUtil.getInstance().putUserObject("main_student_info_" + userId, streamList);
    }

    public static void putUserToken(String token) {
        // An empty or null token clears the parent id first, so later main-student reads use a
        // different key.
        if (TextUtils.isEmpty(token)) {
            putParentId("");
        }
        PreferencesUtil.getInstance().putUserString("user_token", token);
        BaseApplication.appToken = token;
    }

    public static String getUserToken() {
        return PreferencesUtil.getInstance().getUserString("user_token", "");
    }

    public static String getStudentId() {
        // Defaults to null, while the token and parent id getters have string defaults.
        return PreferencesUtil.getInstance().getUserString("main_student_id", null);
    }

    public static void putStudentId(String streamId) {
        PreferencesUtil.getInstance().putUserString("main_student_id", streamId);
    }

    public static void putParentId(String parentId) {
        PreferencesUtil.getInstance().putUserString("parent_id", parentId);
        BaseApplication.userId = parentId;
    }

    public static String getParentId() {
        return PreferencesUtil.getInstance().getUserString("parent_id", "");
    }

    /**
     * Unlike the rest of this class, these two are instance methods, so a caller needs an object.
     */
    public void putOpenTime(long data) {
        PreferencesUtil.getInstance().putAppStatusLong("app_open_time",data);
    }

    public long getOpenTime() {
        return PreferencesUtil.getInstance().getAppStatusLong("app_open_time",0);
    }



    public static ResponseUpdateData getUpdateInfo() {
        return PreferencesUtil.getInstance().getAppStatusObject("update_info", "", new TypeToken<ResponseUpdateData>() {
        }.getType());
    }

    public static void putUpdateInfo(ResponseUpdateData data,long timeMillis) {
        // The passed object is changed in place before saving, so it must not be null.
        data.setUpDateDialogShowTime(timeMillis);
        PreferencesUtil.getInstance().putAppStatusObject("update_info", data);
    }

    public static NotificationAlertBean getNotificationAlertInfo() {
        NotificationAlertBean alertBean = PreferencesUtil.getInstance().getAppStatusObject("notification_alert_info", "", new TypeToken<NotificationAlertBean>() {
        }.getType());
        // Never returns null: when nothing is stored, a new bean is returned.
        if (alertBean == null)
            alertBean = new NotificationAlertBean();
        return alertBean;
    }

    public static void putNotificationAlertInfo(NotificationAlertBean alertBean) {
        PreferencesUtil.getInstance().putAppStatusObject("notification_alert_info", alertBean);
    }
}
