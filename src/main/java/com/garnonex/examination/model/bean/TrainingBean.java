package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The training-camp home page (training/index): one entry per level camp.
 */
public class TrainingBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One camp. mark_id is what training/det and training/addtrainorder take; is_buy is "1" once
     * the user has bought it.
     */
    public static class ListBean implements Serializable {

        private String mark_id;
        private String levels;
        private String level_names;
        /**
         * A string as sent by the API; parse it before any arithmetic.
         */
        private String money;
        /**
         * A string flag: only "1" means bought; compare it with equals.
         */
        private String is_buy;

        public String getMark_id() {
            return mark_id;
        }

        public String getLevels() {
            return levels;
        }

        public String getLevel_names() {
            return level_names;
        }

        public String getMoney() {
            return money;
        }

        public String getIs_buy() {
            return is_buy;
        }

    }
}
