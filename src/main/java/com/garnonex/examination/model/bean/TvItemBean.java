/*
 * Pairs a content string with an int drawable id that only the two-argument constructor sets; the
 * no-arg constructor leaves null and 0.
 */
package com.garnonex.examination.model.bean;

public class TvItemBean {
    private String content;
    private int drawableId;

    public TvItemBean() {
    }

    public TvItemBean(String content, int drawableId){
        this.content = content;
        this.drawableId = drawableId;
    }

    public String getContent() {
        return content;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
