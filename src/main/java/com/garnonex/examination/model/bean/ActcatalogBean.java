/*
 * Carries one catalog entry of an activity (id, name, time and video) as strings, with plain
 * accessors and a toString that quotes each value.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the field set breaks the reading of
 * instances serialized earlier.
 */
public class ActcatalogBean implements Serializable {

    private String catalog_id;
    private String catalog_name;
    /**
     * Kept as text; nothing here parses or validates it.
     */
    private String catalog_time;
    private String catalog_video;

    public String getCatalog_id() {
        return catalog_id;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    public String getCatalog_name() {
        return catalog_name;
    }

    public void setCatalog_name(String catalog_name) {
        this.catalog_name = catalog_name;
    }

    public String getCatalog_time() {
        return catalog_time;
    }

    public void setCatalog_time(String catalog_time) {
        this.catalog_time = catalog_time;
    }

    public String getCatalog_video() {
        return catalog_video;
    }

    public void setCatalog_video(String catalog_video) {
        this.catalog_video = catalog_video;
    }

    /**
     * A null field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ActcatalogBean{" +
                "catalog_id='" + catalog_id + '\'' +
                ", catalog_name='" + catalog_name + '\'' +
                ", catalog_time='" + catalog_time + '\'' +
                ", catalog_video='" + catalog_video + '\'' +
                '}';
    }
}
