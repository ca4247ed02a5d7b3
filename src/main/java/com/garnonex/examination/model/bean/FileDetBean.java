/*
 * Pairs two String values with a list of MaterialMenuBean entries, each a flat set of four
 * Strings; both levels are Serializable and their accessors neither validate nor copy.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class FileDetBean implements Serializable {

    private String material_isCollection;
    private String material_introduce;
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * changing the returned list changes this bean; it is null until set.
     */
    private List<MaterialMenuBean> material_menu;

    public String getMaterial_introduce() {
        return material_introduce;
    }

    public void setMaterial_introduce(String material_introduce) {
        this.material_introduce = material_introduce;
    }

    public String getMaterial_isCollection() {
        return material_isCollection;
    }

    public void setMaterial_isCollection(String material_isCollection) {
        this.material_isCollection = material_isCollection;
    }

    public List<MaterialMenuBean> getMaterial_menu() {
        return material_menu;
    }

    public void setMaterial_menu(List<MaterialMenuBean> material_menu) {
        this.material_menu = material_menu;
    }

    /**
     * Static nested, so an instance needs no enclosing FileDetBean and can be built or serialized
     * alone.
     */
    public static class MaterialMenuBean implements Serializable {

        private String menu_id;
        private String menu_video;
        private String menu_title;
        /**
         * Held as text; any numeric use needs a parse by the caller.
         */
        private String menu_duraton;

        public String getMenu_id() {
            return menu_id;
        }

        public void setMenu_id(String menu_id) {
            this.menu_id = menu_id;
        }

        public String getMenu_video() {
            return menu_video;
        }

        public void setMenu_video(String menu_video) {
            this.menu_video = menu_video;
        }

        public String getMenu_title() {
            return menu_title;
        }

        public void setMenu_title(String menu_title) {
            this.menu_title = menu_title;
        }

        public String getMenu_duraton() {
            return menu_duraton;
        }

        public void setMenu_duraton(String menu_duraton) {
            this.menu_duraton = menu_duraton;
        }
    }
}
