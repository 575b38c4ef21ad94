/*
 * Holds a list of HomeSubmenuBean entries, each with a label, image path, key, target and tarUrl.
 * The list is stored and returned as given, with no copy and no null check, so callers share the
 * same list and may receive null.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

public class HomeTop4 {


    private List<HomeSubmenuBean> home_submenu;

    public void setHome_submenu(List<HomeSubmenuBean> home_submenu) {
        this.home_submenu = home_submenu;
    }

    public List<HomeSubmenuBean> getHome_submenu() {
        return home_submenu;
    }

    @Override
    public String toString() {
        // Prefixes the output with Top rather than the class name.
        return "Top{" +
                "home_submenu=" + home_submenu +
                '}';
    }

    /**
     * One menu entry. The doc comment below shows sample values, with image and tarUrl given as
     * site-relative paths.
     */
    public static class HomeSubmenuBean {
        /**
         * label : 新手标
         * image : /images/home/ad1.png
         * key : newbie
         * tarUrl : /app/tenders/newUserTender.html
         */

        private String label;
        private String image;
        private String key;

        /**
         * Absent from the doc comment sample, and its accessors sit below toString, apart from the
         * others.
         */
        private String target;
        private String tarUrl;

        public void setLabel(String label) {
            this.label = label;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTarUrl(String tarUrl) {
            this.tarUrl = tarUrl;
        }

        public String getLabel() {
            return label;
        }

        public String getImage() {
            return image;
        }

        public String getKey() {
            return key;
        }

        public String getTarUrl() {
            return tarUrl;
        }

        @Override
        public String toString() {
            // Includes target even though the sample lacks it; fields that were never set print as
            // null.
            return "HomeSubmenuBean{" +
                    "label='" + label + '\'' +
                    ", image='" + image + '\'' +
                    ", key='" + key + '\'' +
                    ", target='" + target + '\'' +
                    ", tarUrl='" + tarUrl + '\'' +
                    '}';
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
