/*
 * Records one answer choice: a question id, the chosen position and the answer text, each
 * changeable through setters.
 */
package com.garnonex.examination.model.event;

public class EventTestVp {

    int checkPos;
    int question_id;
    String aswer;

    /**
     * Every field keeps its default: both ints 0 and the answer null.
     */
    public EventTestVp(){

    }

    public EventTestVp(int question_id, int checkPos, String aswer) {
        this.question_id = question_id;
        this.checkPos = checkPos;
        this.aswer = aswer;
    }

    /**
     * Only the position is set, so the question id stays 0 and the answer null.
     */
    public EventTestVp(int checkPos) {
        this.checkPos = checkPos;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }


    public String getAswer() {
        return aswer;
    }

    public void setAswer(String aswer) {
        this.aswer = aswer;
    }
}
