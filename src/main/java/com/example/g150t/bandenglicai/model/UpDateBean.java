/*
 * Data holders for an update check result: UpDateBean pairs a status string with one
 * AppVersionBean, which carries version fields, a download path and count, a forced flag, change
 * text and timestamps. All methods are unchecked accessors plus toString, so no comparison or
 * decision is made here and callers read the values themselves.
 */
package com.example.g150t.bandenglicai.model;

/**
 * 检测更新
 */
public class UpDateBean {

    /**
     * Null until setAppVersion is called, and toString then prints "appVersion=null".
     */
    private AppVersionBean appVersion;
    /**
     * Plain text, and this class defines no accepted values for it.
     */
    private String status;

    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "UpDateBean{" +
                "appVersion=" + appVersion +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Static nested, so it can be built on its own without an UpDateBean.
     */
    public static class AppVersionBean {

        /**
         * remark and qr_path are typed Object, so any value type can be stored, and toString
         * prints them unquoted through their own toString, unlike the String fields.
         */
        private Object remark;
        private String platform;
        private String download_path;
        private String add_person;
        /**
         * create_time and modify_time are longs that default to 0 if never set, and no unit is
         * applied here.
         */
        private long create_time;
        /**
         * version_code and app_version are strings, so ordering them as text is not numeric: "10"
         * sorts before "9", and they must be parsed before comparing.
         */
        private String version_code;
        private String app_version;
        private Object qr_path;
        private int download_count;
        /**
         * is_forced is text, not a boolean, so callers must match its string value, and null means
         * it was never set.
         */
        private String is_forced;
        private String update_content;
        private long modify_time;
        /**
         * id and download_count are ints that default to 0 when absent.
         */
        private int id;

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getDownload_path() {
            return download_path;
        }

        public void setDownload_path(String download_path) {
            this.download_path = download_path;
        }

        public String getAdd_person() {
            return add_person;
        }

        public void setAdd_person(String add_person) {
            this.add_person = add_person;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getVersion_code() {
            return version_code;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public Object getQr_path() {
            return qr_path;
        }

        public void setQr_path(Object qr_path) {
            this.qr_path = qr_path;
        }

        public int getDownload_count() {
            return download_count;
        }

        public void setDownload_count(int download_count) {
            this.download_count = download_count;
        }

        public String getIs_forced() {
            return is_forced;
        }

        public void setIs_forced(String is_forced) {
            this.is_forced = is_forced;
        }

        public String getUpdate_content() {
            return update_content;
        }

        public void setUpdate_content(String update_content) {
            this.update_content = update_content;
        }

        public long getModify_time() {
            return modify_time;
        }

        public void setModify_time(long modify_time) {
            this.modify_time = modify_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "AppVersionBean{" +
                    "remark=" + remark +
                    ", platform='" + platform + '\'' +
                    ", download_path='" + download_path + '\'' +
                    ", add_person='" + add_person + '\'' +
                    ", create_time=" + create_time +
                    ", version_code='" + version_code + '\'' +
                    ", app_version='" + app_version + '\'' +
                    ", qr_path=" + qr_path +
                    ", download_count=" + download_count +
                    ", is_forced='" + is_forced + '\'' +
                    ", update_content='" + update_content + '\'' +
                    ", modify_time=" + modify_time +
                    ", id=" + id +
                    '}';
        }
    }
}
