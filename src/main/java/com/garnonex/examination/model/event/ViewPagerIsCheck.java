/*
 * Pairs a checked flag with an optional answer string, both changeable after construction.
 */
package com.garnonex.examination.model.event;

public class ViewPagerIsCheck {
    boolean isCheck;
    String answer;

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Paired with the isCheck getter and updates the same field.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * The answer stays null until setAnswer is called.
     */
    public ViewPagerIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public ViewPagerIsCheck(boolean isCheck, String answer) {
        this.isCheck = isCheck;
        this.answer = answer;
    }


}
