package com.jalnelia.webview.ui.bean;

import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;

/**
 * Login state given to web pages (getUserInfo / login bridges): the token, the main student's id
 * and the main student.
 */
public class ResponseJsUserInfo {
    private final String token;
    private final String studentId;
    private final ResponseUserInfoAndStudentList.StudentList mainUser;

    public ResponseJsUserInfo(String token, String studentId, ResponseUserInfoAndStudentList.StudentList mainUser) {
        this.token = token;
        this.studentId = studentId;
        this.mainUser = mainUser;
    }

    public String getToken() {
        return token;
    }

    public String getStudentId() {
        return studentId;
    }

    public ResponseUserInfoAndStudentList.StudentList getMainUser() {
        return mainUser;
    }
}
