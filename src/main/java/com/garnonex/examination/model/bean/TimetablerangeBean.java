/*
 * Pairs a year value with a list of year-month strings, both kept as text; the list is null until
 * set and is stored as the same reference passed in, not a copy.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class TimetablerangeBean implements Serializable {

    private String range_year;
    private List<String> year_month;

    public String getRange_year() {
        return range_year;
    }

    public void setRange_year(String range_year) {
        this.range_year = range_year;
    }

    public List<String> getYear_month() {
        return year_month;
    }

    public void setYear_month(List<String> year_month) {
        this.year_month = year_month;
    }
}
