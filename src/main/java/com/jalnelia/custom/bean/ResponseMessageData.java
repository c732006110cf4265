/*
 * Holds the messages of one type as a list of MsgBean, each with a title, a creation time, a text
 * body and an extra part. The extra part names the action button and reaches the link it opens
 * through androidEx, then intent, then url. Reading the link therefore walks four nested objects,
 * and any of them may be null if never set.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * Messages of one type.
 */
public class ResponseMessageData {
    /**
     * Null until set; getMsg returns the stored list itself.
     */
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * A message; createdAt "yyyy-MM-dd HH:mm:ss".
     */
    public static class MsgBean {
        private String title;
        /**
         * Text in the stated pattern, so turn it into a time with a matching formatter, for
         * example SimpleDateFormat with that same pattern, before comparing or sorting.
         */
        private String createdAt;
        /**
         * The body is wrapped in ContentBean, so the text is read as getContent().getContent().
         */
        private ContentBean content;
        private ExtraBean extra;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }

        /**
         * Message text.
         */
        public static class ContentBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Button ("查看详情", "去支付" or "") and the link it opens.
         */
        public static class ExtraBean {
            /**
             * The underscore name is kept as is, so its accessors are getAction_title and
             * setAction_title.
             */
            private String action_title;
            private AndroidExBean androidEx;

            public String getAction_title() {
                return action_title;
            }

            public void setAction_title(String action_title) {
                this.action_title = action_title;
            }

            public AndroidExBean getAndroidEx() {
                return androidEx;
            }

            public void setAndroidEx(AndroidExBean androidEx) {
                this.androidEx = androidEx;
            }

            /**
             * Android part of the link.
             */
            public static class AndroidExBean {
                private IntentBean intent;

                public IntentBean getIntent() {
                    return intent;
                }

                public void setIntent(IntentBean intent) {
                    this.intent = intent;
                }

                /**
                 * The link.
                 */
                public static class IntentBean {
                    /**
                     * End of the chain msg.getExtra().getAndroidEx().getIntent().getUrl(), where
                     * each step needs a null check.
                     */
                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }
        }
    }
}
