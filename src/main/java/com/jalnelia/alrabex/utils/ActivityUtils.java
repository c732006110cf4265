/*
 * Routes away from the splash or guide screen: a missing token or main user clears the stored
 * token, and MainActivity is started in every case.
 */
package com.jalnelia.alrabex.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.home.ui.MainActivity;

public class ActivityUtils {

    public static void SplashAndGuideGoWhere(Activity context) {
        String token = ApplicationPreferenceUtil.getUserToken();
        ResponseUserInfoAndStudentList.StudentList mainUser = ApplicationPreferenceUtil.getMainUser();
        if (TextUtils.isEmpty(token) || mainUser == null) {
            // An empty token also clears the parent id inside putUserToken.
            ApplicationPreferenceUtil.putUserToken("");
        }
        Intent popIntent = new Intent(context, MainActivity.class);
        context.startActivity(popIntent);
    }
}
