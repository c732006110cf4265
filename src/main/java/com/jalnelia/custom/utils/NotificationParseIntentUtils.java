package com.jalnelia.custom.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnelia.base.utils.GsonUtils;
import com.jalnelia.custom.bean.PushNotificationData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 解析推送信息并将值放入intent
 */
public class NotificationParseIntentUtils {

    /**
     * 解析推送数据，需要接收的参数直接放入intent，其余参数放入"params"
     *
     * @param data             数据
     * @param receiveParamData 需要接收的参数名
     * @param intent           存放数据的intent
     */
    public static void dealNotificationData(String data, List<String> receiveParamData, Intent intent) {
        if (!TextUtils.isEmpty(data)) {
            HashMap<String, Object> bundle = null;
            // The map is created only when a filter list is given, because only that path collects
            // leftover keys; without a filter, "params" is still put, with a null value.
            if (receiveParamData != null && receiveParamData.size() > 0)
                bundle = new HashMap<>();
            // This is a plain prefix test, so any other scheme or text is parsed as JSON.
            if (data.startsWith("app://")) {
                Uri uri = Uri.parse(data);
                Set<String> sets = uri.getQueryParameterNames();
                if (sets != null) {
                    for (String key : sets) {
                        if (receiveParamData != null && receiveParamData.size() > 0) {
                            // Example: filter ["id"] and query ?id=5&type=a give the extra id="5"
                            // and params {type=a}.
                            if (receiveParamData.contains(key)) {
                                try {
                                    // Values are taken as the Uri already decoded them (UTF-8); if that
                                    // throws, the raw query value is kept.
                                    putParams(intent, key, getQueryValue(uri, key));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    putParams(intent, key, uri.getQueryParameter(key));
                                }
                            } else {
                                try {
                                    bundle.put(key, getQueryValue(uri, key));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    bundle.put(key, uri.getQueryParameter(key));
                                }
                            }
                        } else {
                            try {
                                putParams(intent, key, getQueryValue(uri, key));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                putParams(intent, key, uri.getQueryParameter(key));
                            }
                        }
                    }
                }
            } else {
                // Each JSON level is null-checked, so a payload missing any level adds no per-key
                // extras, though "params" is still written afterwards.
                PushNotificationData notificationData = GsonUtils.fromLocalJson(data, PushNotificationData.class);
                if (notificationData != null) {
                    PushNotificationData.NExtra nExtra = notificationData.getN_extras();
                    if (nExtra != null) {
                        PushNotificationData.NTarget nTarget = nExtra.getTarget();
                        if (nTarget != null) {
                            Map<String, String> target = nTarget.getTargetParams();
                            if (target != null) {
                                Set<String> sets = target.keySet();
                                for (String key : sets) {
                                    if (receiveParamData != null && receiveParamData.size() > 0) {
                                        if (receiveParamData.contains(key)) {
                                            // Target values are Strings, so "true" and "false"
                                            // become boolean extras and everything else stays
                                            // text.
                                            putParams(intent, key, target.get(key));
                                        } else {
                                            bundle.put(key, target.get(key));
                                        }
                                    } else {
                                        putParams(intent, key, target.get(key));
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // 其余参数集中放入params
            intent.putExtra("params", bundle);
        }
    }

    /**
     * 将值按照类型放入Intent
     *
     * @param intent 需要放入的intent
     * @param key    key
     * @param object 需要放入的数据
     */
    public static void putParams(Intent intent, String key, Object object) {
        // Null values add nothing. A String "true" or "false" is stored as a boolean, so the
        // reader must use getBooleanExtra for it. An ArrayList goes in through the Serializable
        // overload, and any type other than String, Integer, Boolean, ArrayList and Long is
        // skipped.
        if (object != null) {
            if (object instanceof String) {
                if ("true".equals(object)) {
                    intent.putExtra(key, true);
                } else if ("false".equals(object)) {
                    intent.putExtra(key, false);
                } else {
                    intent.putExtra(key, (String) object);
                }
            } else if (object instanceof Integer) {
                intent.putExtra(key, ((Integer) object).intValue());
            } else if (object instanceof Boolean) {
                intent.putExtra(key, ((Boolean) object).booleanValue());
            } else if (object instanceof ArrayList) {
                intent.putExtra(key, (ArrayList<?>) object);
            } else if (object instanceof Long) {
                intent.putExtra(key, ((Long) object).longValue());
            }
        }
    }

    /**
     * 获取通知的数据，优先取intent的data，没有时取JMessageExtra
     *
     * @param intent 通知的Intent
     * @return 通知的数据
     */
    public static String getNotificationIntentData(Intent intent) {
        String notificationData = null;
        // The data URI takes priority; the JMessageExtra string is used only when the URI is null
        // or gives an empty string, and the result can still be null.
        if (intent.getData() != null) {
            notificationData = intent.getData().toString();
        }
        if (TextUtils.isEmpty(notificationData)) {
            if (intent.getExtras() != null) {
                notificationData = intent.getExtras().getString("JMessageExtra");
            }
        }
        return notificationData;
    }

    /**
     * @param data 通知消息的数据
     * @return 含msgId的数据，data为空时返回null
     */
    public static Map<String, String> getMsgId(String data) {
        // Empty or null input returns null, but a payload with no id still returns a map holding
        // msgId mapped to null.
        if (TextUtils.isEmpty(data)) return null;
        Map<String, String> params = new HashMap<>();
        String msgId = null;
        if (data.startsWith("app://")) {
            Uri uri = Uri.parse(data);
            msgId = uri.getQueryParameter("msg_id");
        } else {
            PushNotificationData notificationData = GsonUtils.fromLocalJson(data, PushNotificationData.class);
            if (notificationData != null) {
                msgId = notificationData.getMsg_id();
            }
        }
        params.put("msgId", msgId);
        return params;
    }

    /**
     * The throws clause is what lets the callers' catch blocks for UnsupportedEncodingException
     * compile.
     */
    private static String getQueryValue(Uri uri, String key) throws UnsupportedEncodingException {
        // Uri.getQueryParameter already decodes the value once as UTF-8.
        return uri.getQueryParameter(key);
    }
}
