/*
 * Models a push-notification request in four parts. audience selects receivers by tag;
 * notification holds a shared alert plus separate Android and iOS payloads; options holds a send
 * number and a production flag; and platform lists the target platforms. Each level is a nested
 * static class reached through getters, so reading the Android extras takes
 * getNotification().getAndroid().getExtras(), and any link in that chain can be null. The Android
 * and iOS payloads each declare their own ExtrasBean with the same bizId and bizType strings, but
 * as distinct types.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

public class PushBean {


    /**
     * audience : {"tag":"标签1","tag_and":["-demo"]}
     * notification : {"alert":"Hello, JPush!","android":{"alert":"Hello, JPush!","title":"Send to Android","extras":{"bizId":"String(标的id, 公告id, 帖子id, url各不相同)","bizType":"事件类型 integer"}},"ios":{"alert":"Hello, JPush!","sound":"a.caf","badge":"+1","extras":{"bizType":"事件类型","bizId":"String"}}}
     * options : {"sendno":"发送序号","apns_production":true}
     * platform : ["android","ios"]
     */

    private AudienceBean audience;
    private NotificationBean notification;
    private OptionsBean options;
    /**
     * Platform names as strings, such as android and ios in the sample; the list is stored as
     * passed, without a copy.
     */
    private List<String> platform;

    public void setAudience(AudienceBean audience) {
        this.audience = audience;
    }

    public void setNotification(NotificationBean notification) {
        this.notification = notification;
    }

    public void setOptions(OptionsBean options) {
        this.options = options;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public AudienceBean getAudience() {
        return audience;
    }

    public NotificationBean getNotification() {
        return notification;
    }

    public OptionsBean getOptions() {
        return options;
    }

    public List<String> getPlatform() {
        return platform;
    }

    @Override
    public String toString() {
        // Nests each part's toString. AndroidBean and its ExtrasBean declare none, so they print
        // in the default Object form of class name and hash code.
        return "PushBean{" +
                "audience=" + audience +
                ", notification=" + notification +
                ", options=" + options +
                ", platform=" + platform +
                '}';
    }

    /**
     * Push target, an object in the sample: a tag and the tag_and list.
     */
    public static class AudienceBean {
        /**
         * tag : 标签1
         * tag_and : ["-demo"]
         */

        private String tag;
        /**
         * The sample entry starts with a minus sign; entries are kept exactly as given, and that
         * prefix is not parsed.
         */
        private List<String> tag_and;

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTag_and(List<String> tag_and) {
            this.tag_and = tag_and;
        }

        public String getTag() {
            return tag;
        }

        public List<String> getTag_and() {
            return tag_and;
        }

        @Override
        public String toString() {
            return "AudienceBean{" +
                    "tag='" + tag + '\'' +
                    ", tag_and=" + tag_and +
                    '}';
        }
    }

    /**
     * Delivery options: an int send number and a boolean production flag. Both are primitives, so
     * unset values read as 0 and false.
     */
    public static class OptionsBean {
        /**
         * sendno : 发送序号
         * apns_production : true
         */

        private int sendno;
        private boolean apns_production;

        public void setSendno(int sendno) {
            this.sendno = sendno;
        }

        public void setApns_production(boolean apns_production) {
            this.apns_production = apns_production;
        }

        public int getSendno() {
            return sendno;
        }

        /**
         * Returns false when the flag was never set, the default for a boolean field.
         */
        public boolean getApns_production() {
            return apns_production;
        }

        @Override
        public String toString() {
            return "OptionsBean{" +
                    "sendno=" + sendno +
                    ", apns_production=" + apns_production +
                    '}';
        }
    }

    /**
     * Notification content: a top-level alert shared by all platforms, plus optional Android and
     * iOS objects that carry their own alert text, so the same text can appear at two levels.
     */
    public static class NotificationBean {
        /**
         * alert : Hello, JPush!
         * android : {"alert":"Hello, JPush!","title":"Send to Android","extras":{"bizId":"String(标的id, 公告id, 帖子id, url各不相同)","bizType":"事件类型 integer"}}
         * ios : {"alert":"Hello, JPush!","sound":"a.caf","badge":"+1","extras":{"bizType":"事件类型","bizId":"String"}}
         */

        private String alert;
        /**
         * Null unless setAndroid is called, and toString then shows android=null.
         */
        private AndroidBean android;
        private IosBean ios;

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public void setIos(IosBean ios) {
            this.ios = ios;
        }

        public String getAlert() {
            return alert;
        }

        public AndroidBean getAndroid() {
            return android;
        }

        public IosBean getIos() {
            return ios;
        }

        @Override
        public String toString() {
            return "NotificationBean{" +
                    "alert='" + alert + '\'' +
                    ", android=" + android +
                    ", ios=" + ios +
                    '}';
        }

        /**
         * Android payload with alert, title and an extras object that holds business fields.
         */
        public static class AndroidBean {
            /**
             * alert : Hello, JPush!
             * title : Send to Android
             * extras : {"bizId":"String(标的id, 公告id, 帖子id, url各不相同)","bizType":"事件类型 integer"}
             */

            private String alert;
            private String title;
            /**
             * Null until setExtras runs, so check it before reading bizId or bizType.
             */
            private ExtrasBean extras;

            public void setAlert(String alert) {
                this.alert = alert;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setExtras(ExtrasBean extras) {
                this.extras = extras;
            }

            public String getAlert() {
                return alert;
            }

            public String getTitle() {
                return title;
            }

            public ExtrasBean getExtras() {
                return extras;
            }

            /**
             * Holds bizId and bizType as strings. The sample says bizId carries ids of different
             * kinds or a url, so its meaning depends on bizType. bizType is marked as an integer
             * event type in the sample but is held as a String, so numeric use needs parsing.
             */
            public static class ExtrasBean {
                /**
                 * bizId : String(标的id, 公告id, 帖子id, url各不相同)
                 * bizType : 事件类型 integer
                 */

                private String bizId;
                private String bizType;

                public void setBizId(String bizId) {
                    this.bizId = bizId;
                }

                public void setBizType(String bizType) {
                    this.bizType = bizType;
                }

                public String getBizId() {
                    return bizId;
                }

                public String getBizType() {
                    return bizType;
                }
            }
        }

        /**
         * iOS payload: alert, a sound file name, a badge string and extras.
         */
        public static class IosBean {
            /**
             * alert : Hello, JPush!
             * sound : a.caf
             * badge : +1
             * extras : {"bizType":"事件类型","bizId":"String"}
             */

            private String alert;
            private String sound;
            /**
             * A String, so a relative value such as +1 from the sample is kept as text and not
             * added to a number.
             */
            private String badge;
            private ExtrasBean extras;

            public void setAlert(String alert) {
                this.alert = alert;
            }

            public void setSound(String sound) {
                this.sound = sound;
            }

            public void setBadge(String badge) {
                this.badge = badge;
            }

            public void setExtras(ExtrasBean extras) {
                this.extras = extras;
            }

            public String getAlert() {
                return alert;
            }

            public String getSound() {
                return sound;
            }

            public String getBadge() {
                return badge;
            }

            public ExtrasBean getExtras() {
                return extras;
            }

            @Override
            public String toString() {
                // Lists extras before badge and sound, which is not the declaration order.
                return "IosBean{" +
                        "alert='" + alert + '\'' +
                        ", extras=" + extras +
                        ", badge='" + badge + '\'' +
                        ", sound='" + sound + '\'' +
                        '}';
            }

            /**
             * Has the same two string fields as AndroidBean.ExtrasBean but is a separate type, so
             * moving data between them means copying each field.
             */
            public static class ExtrasBean {
                /**
                 * bizType : 事件类型
                 * bizId : String
                 */

                private String bizType;
                private String bizId;

                public void setBizType(String bizType) {
                    this.bizType = bizType;
                }

                public void setBizId(String bizId) {
                    this.bizId = bizId;
                }

                public String getBizType() {
                    return bizType;
                }

                public String getBizId() {
                    return bizId;
                }

                @Override
                public String toString() {
                    return "ExtrasBean{" +
                            "bizType='" + bizType + '\'' +
                            ", bizId='" + bizId + '\'' +
                            '}';
                }
            }
        }
    }
}
