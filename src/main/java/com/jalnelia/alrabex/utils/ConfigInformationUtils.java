/*
 * Tags Bugly crash reports with the signed-in account. The stored parent id becomes the report
 * user id and the stored phone number is attached as user data. When StudentListCompareUtil yields
 * a main student, that student's id and name are attached too.
 */
package com.jalnelia.alrabex.utils;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.jalnelia.base.preference.PreferencesUtil;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;

/**
 * @ClassName ConfigInformationUtils
 * @description 其他配置类
 */
public class ConfigInformationUtils {


    public static void sendInfo(Context context) {
        setBuglyInfo(context);
    }

    public static void setBuglyInfo(Context context) {
        // Both preference reads pass "-1" as their fallback argument.
        String parentId = PreferencesUtil.getInstance().getUserString("parent_id", "-1");
        String phone = PreferencesUtil.getInstance().getUserString("user_phone_num", "-1");
        CrashReport.setUserId(parentId);
        CrashReport.putUserData(context.getApplicationContext(), "phone", phone);

        ResponseUserInfoAndStudentList.StudentList mainUser = StudentListCompareUtil.getMainUser();
        // Without a main student, only the parent id and phone are sent.
        if (mainUser != null) {
            CrashReport.putUserData(context.getApplicationContext(), "studentId", mainUser.getStudentId());
            CrashReport.putUserData(context.getApplicationContext(), "studentName", mainUser.getStudentName());
        }
    }


}
