/*
 * Payload of the study-abroad page, in three parts: banner images with links, activity cards by id
 * and image, and Q&A tabs whose questions each have a title and a description. The nested types
 * only hold data.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The study-abroad page (index/liuxue): banners, activities and the Q&A tabs.
 */
public class LiuxueBean implements Serializable {

    /**
     * None of the three lists has an initializer, so each is null when the response leaves it out.
     */
    private List<BannersDTO> banners;
    private List<ActListDTO> act_list;
    private List<LiuxueWendaDTO> liuxue_wenda;

    public List<BannersDTO> getBanners() {
        return banners;
    }

    public List<ActListDTO> getAct_list() {
        return act_list;
    }

    public List<LiuxueWendaDTO> getLiuxue_wenda() {
        return liuxue_wenda;
    }

    /**
     * A banner: image and the link it opens.
     */
    public static class BannersDTO implements Serializable {

        private String banner_img;
        private String banner_url;

        public String getBanner_img() {
            return banner_img;
        }

        public String getBanner_url() {
            return banner_url;
        }
    }

    /**
     * An activity card; act_id identifies the activity that the card opens.
     */
    public static class ActListDTO implements Serializable {

        private String act_id;
        private String act_img;

        public String getAct_id() {
            return act_id;
        }

        public String getAct_img() {
            return act_img;
        }
    }

    /** One Q&A tab: its title and its questions. */
    public static class LiuxueWendaDTO implements Serializable {

        private String title;
        private List<DataDTO> data;

        public String getTitle() {
            return title;
        }

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * One question of a Q&A tab: its title and the description shown as its answer.
         */
        public static class DataDTO implements Serializable {

            private String title;
            private String description;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
