/*
 * Holds one timetable day and its status as two Strings with no validation or parsing, so the day
 * format and status values are whatever the setters receive.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class TimetablesBean implements Serializable{

    private String timetable_day;
    private String timetable_status;

    public String getTimetable_day() {
        return timetable_day;
    }

    public void setTimetable_day(String timetable_day) {
        this.timetable_day = timetable_day;
    }

    public String getTimetable_status() {
        return timetable_status;
    }

    public void setTimetable_status(String timetable_status) {
        this.timetable_status = timetable_status;
    }
}
