/* Stand-in for the Sobot customer-service SDK's ZCSobotApi (com.sobot.chat), which no registry here
 * serves and which needs Sobot's servers. Plain: initSobotSDK keeps the company key; openZCChat and
 * openZCServiceCenter open the stand-in's chat screen (activity.SobotChatActivity) showing the user and
 * any product card given. */
package com.sobot.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.api.model.Information;

public class ZCSobotApi {
    private static String appKey;

    public static void initSobotSDK(Context context, String appKey, String partnerId) {
        ZCSobotApi.appKey = appKey;
    }

    public static void openZCChat(Context context, Information information) {
        open(context, information, false);
    }

    public static void openZCServiceCenter(Context context, Information information) {
        open(context, information, true);
    }

    private static void open(Context context, Information information, boolean serviceCenter) {
        if (information.getApp_key() == null) information.setApp_key(appKey);
        Intent intent = new Intent(context, SobotChatActivity.class)
                .putExtra(SobotChatActivity.EXTRA_INFORMATION, information)
                .putExtra(SobotChatActivity.EXTRA_SERVICE_CENTER, serviceCenter);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
