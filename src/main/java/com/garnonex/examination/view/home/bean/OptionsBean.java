package com.garnonex.examination.view.home.bean;

import java.io.Serializable;

/**
 * One answer option of a question: id, text (html) and isright ("1" for the right option).
 * select and click are screen state only: chosen by the user / already answered.
 */
public class OptionsBean implements Serializable {

    private String item_id;
    private String itemname;
    /**
     * This is a string, not a boolean, so compare it as "1".equals(getIsright()); a null value
     * then counts as not right.
     */
    private String isright;
    private boolean select;
    private boolean click;

    public String getItem_id() {
        return item_id;
    }

    public String getItemname() {
        return itemname;
    }

    public String getIsright() {
        return isright;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Only the two screen-state flags have setters; the option data itself is read-only here.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
