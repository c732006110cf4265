/*
 * Chooses, saves and reads back the main student for a parent account. compareStudentList saves
 * the parent id and looks up the main student saved earlier under a key built from that id. It
 * then passes its choice to putMainUser, which saves it through ApplicationPreferenceUtil and ties
 * the push alias to that student's id. getMainUser and getMainUserCanNull both read what
 * putMainUser saved. Only getMainUser checks tourist mode and sends the user back to login when
 * nothing is stored.
 */
package com.jalnelia.alrabex.utils;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.preference.PreferencesUtil;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList.StudentList;
import com.jalnelia.custom.utils.OutToLoginUtils;

import java.util.List;

/**
 * 学生信息
 */
public class StudentListCompareUtil {

    /**
     * 选出当前主学生并保存
     */
    public static void compareStudentList(List<StudentList> studentList, String parentId) {
        // A null or empty list writes nothing: neither the parent id nor a main student is saved.
        if (studentList != null && studentList.size() > 0) {
            ApplicationPreferenceUtil.putParentId(parentId);
            // The key contains the parent id, so each parent account keeps its own last main
            // student.
            StudentList mainStudent = (StudentList) PreferencesUtil.getInstance().getUserObject("main_student_info_" + parentId, "", new TypeToken<StudentList>() {
            }.getType());
            StudentList resStudent = null;
            if (mainStudent != null) {
                String mainStudentId = mainStudent.getStudentId();
                for (StudentList studentList1 : studentList) {
                    // Students are matched by id only, and the entry from the new list is saved,
                    // not the stored copy, so its other fields are the current ones.
                    if (mainStudentId.equals(studentList1.getStudentId())) {
                        //包含该孩子
                        resStudent = studentList1;
                        break;
                    }
                }
                if (resStudent != null) {
                    //包含该孩子
                    putMainUser(resStudent);
                } else {
                    //不包含，取第一个身份是学务号代表的学生信息
                    for (StudentList studentList1 : studentList) {
                        // The choice falls back in this order: the saved student if it is still
                        // listed, then the first entry whose isWhetherAccount is true, then the
                        // entry at index 0. For example, with [A(false), B(true), C(true)] and no
                        // saved match, B is chosen.
                        if (studentList1.isWhetherAccount()) {
                            resStudent = studentList1;
                            break;
                        }
                    }
                    if (resStudent != null) {
                        //取第一个身份是学务号代表的学生信息
                        putMainUser(resStudent);
                    } else {
                        //都没有，取第一个数据
                        putMainUser(studentList.get(0));
                    }
                }
            } else {
                //取第一个身份是学务号代表的学生信息
                for (StudentList studentList1 : studentList) {
                    if (studentList1.isWhetherAccount()) {
                        resStudent = studentList1;
                        break;
                    }
                }
                if (resStudent != null) {
                    //取第一个身份是学务号代表的学生信息
                    putMainUser(resStudent);
                } else {
                    //都没有，取第一个数据
                    putMainUser(studentList.get(0));
                }
            }
        }
    }


    @Nullable
    public static StudentList getMainUser() {
        // Tourist mode returns null before any preference read, so it never leads to the login
        // redirect.
        if (TouristManager.INSTANCE.isTouristMode()) {
            return null;
        }
        StudentList studentList = ApplicationPreferenceUtil.getMainUser();
        if (studentList != null) {
            return studentList;
        } else {
            // A missing main student is treated as an expired identity. The user is sent to login
            // with a fixed message, and the caller still gets null.
            OutToLoginUtils.outToLogin("\u8eab\u4efd\u4fe1\u606f\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55~");
            return null;
        }
    }

    /**
     * 获取但是可能会为null的数据
     */
    @Nullable
    public static StudentList getMainUserCanNull() {
        // Reads the same value as getMainUser, but with no tourist check and no redirect, for
        // callers that handle null themselves.
        StudentList studentList = ApplicationPreferenceUtil.getMainUser();
        if (studentList != null) {
            return studentList;
        } else {
            return null;
        }
    }


    public static void putMainUser(StudentList studentList) {
        // The student is saved before the push alias is set, so the alias follows the stored
        // student. A null student sets the alias to an empty string.
        ApplicationPreferenceUtil.putMainUser(studentList);
        //根据设备别名/Alias设置
        JPushInterface.setAlias(BaseApplication.getAppContext(), 290, studentList == null ? "" : studentList.getStudentId());
    }
}
