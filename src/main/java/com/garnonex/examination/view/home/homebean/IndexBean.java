/*
 * Holds the home page response: a countdown text, a training image, a banner list, and two lists
 * of paper entries kept as plain strings. There are only getters, so any field may be null.
 * BannersBean is declared separately from FindsBean's banner type even though their fields match.
 */
package com.garnonex.examination.view.home.homebean;

import java.io.Serializable;
import java.util.List;

/**
 * The home page (index/index): exam countdown, training banner or advert banners, and the lists
 * of past and mock papers.
 */
public class IndexBean implements Serializable {

    private String countdown;
    private String training_img;
    private List<BannersBean> banners;
    private List<String> real_questions;
    private List<String> simulation_questions;

    public String getCountdown() {
        return countdown;
    }

    public String getTraining_img() {
        return training_img;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<String> getReal_questions() {
        return real_questions;
    }

    public List<String> getSimulation_questions() {
        return simulation_questions;
    }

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
}
