/* Stand-in for the JPush client SDK's JPushInterface (cn.jpush.android.api); the served jiguang-sdk is
 * the server-side SDK and the client needs JPush's servers. Plain: init marks the client started and
 * setAlias keeps the alias for this device (an empty alias clears it); nothing is sent anywhere. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean initialized;
    private static String alias;

    public static void init(Context context) {
        initialized = true;
    }

    /** sequence is the caller's request number, echoed in real results; none are delivered here. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias == null || alias.isEmpty() ? null : alias;
    }
}
