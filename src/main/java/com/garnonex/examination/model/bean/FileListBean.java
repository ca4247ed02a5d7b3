/*
 * Carries six String values for one entry through unchecked getters and setters; nothing is
 * derived, and any value never set stays null.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class FileListBean implements Serializable {

    /**
     * equals and hashCode are not overridden, so two beans with the same material_id still count
     * as different objects in sets and maps.
     */
    private String material_id;
    private String material_type;
    private String material_title;
    private String material_img;
    /**
     * Held as text, so ordering by this String puts "10" before "9"; numeric order needs a parse
     * first.
     */
    private String material_studyCount;
    /**
     * A String, not a boolean; checks must compare its exact text.
     */
    private String material_isvip;

    public String getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public void setMaterial_type(String material_type) {
        this.material_type = material_type;
    }

    public String getMaterial_title() {
        return material_title;
    }

    public void setMaterial_title(String material_title) {
        this.material_title = material_title;
    }

    public String getMaterial_img() {
        return material_img;
    }

    public void setMaterial_img(String material_img) {
        this.material_img = material_img;
    }

    public String getMaterial_studyCount() {
        return material_studyCount;
    }

    public void setMaterial_studyCount(String material_studyCount) {
        this.material_studyCount = material_studyCount;
    }

    public String getMaterial_isvip() {
        return material_isvip;
    }

    public void setMaterial_isvip(String material_isvip) {
        this.material_isvip = material_isvip;
    }
}
