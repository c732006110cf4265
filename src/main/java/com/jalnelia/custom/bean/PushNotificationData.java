package com.jalnelia.custom.bean;

import java.util.Map;

/**
 * Push payload (JMessageExtra JSON): message id and the target whose params become Intent extras.
 */
public class PushNotificationData {
    private String msg_id;
    private NExtra n_extras;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public NExtra getN_extras() {
        return n_extras;
    }

    public void setN_extras(NExtra n_extras) {
        this.n_extras = n_extras;
    }

    /**
     * Extras of the notification.
     */
    public static class NExtra {
        private NTarget target;

        public NTarget getTarget() {
            return target;
        }

        public void setTarget(NTarget target) {
            this.target = target;
        }
    }

    /**
     * Screen to open and its parameters.
     */
    public static class NTarget {
        private Map<String, String> targetParams;

        public Map<String, String> getTargetParams() {
            return targetParams;
        }

        public void setTargetParams(Map<String, String> targetParams) {
            this.targetParams = targetParams;
        }
    }
}
