/*
 * Holds the discover page response as plain Serializable data: a banner list, one advert, activity
 * and task lists, and special-topic entries. Each kind of item is a static nested class. There are
 * no setters, and each getter returns null when its field was never filled. Because the nested
 * classes are Serializable too, the whole object can be passed through an Intent or Bundle.
 */
package com.garnonex.examination.view.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The discover page (index/finds): banners, an advert, activities, lectures and special topics.
 */
public class FindsBean implements Serializable {

    private List<BannersBean> banners;
    /**
     * This is a single advert object, not a list.
     */
    private AdsInfoBean ads_info;
    private List<ActListBean> act_list;
    private List<TskListBean> tsk_list;
    private List<SpecialKeBean> special_ke;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public AdsInfoBean getAds_info() {
        return ads_info;
    }

    public List<ActListBean> getAct_list() {
        return act_list;
    }

    public List<TskListBean> getTsk_list() {
        return tsk_list;
    }

    public List<SpecialKeBean> getSpecial_ke() {
        return special_ke;
    }

    /**
     * A banner is an image address plus the link it opens. AdsInfoBean has the same two fields but
     * is a separate type, so neither can stand in for the other.
     */
    public static class BannersBean implements Serializable {

        private String banner_img;
        private String banner_url;

        public String getBanner_img() {
            return banner_img;
        }

        public String getBanner_url() {
            return banner_url;
        }
    }

    public static class AdsInfoBean implements Serializable {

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
     * ActListBean and TskListBean declare the same fields, act_id and act_img. They are still
     * distinct types, and a list of one is not assignable to a list of the other.
     */
    public static class ActListBean implements Serializable {

        private String act_id;
        private String act_img;

        public String getAct_id() {
            return act_id;
        }

        public String getAct_img() {
            return act_img;
        }
    }

    public static class TskListBean implements Serializable {

        private String act_id;
        private String act_img;

        public String getAct_id() {
            return act_id;
        }

        public String getAct_img() {
            return act_img;
        }
    }

    /** A special topic: cover, title and the web page it opens. */
    public static class SpecialKeBean implements Serializable {

        private String cover;
        private String title;
        private String urls;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getUrls() {
            return urls;
        }
    }
}
