package com.garnonex.examination.model.bean;

/**
 * One point of the ability radar chart: the ability's name and its score (0..1).
 */
public class AbilityModel {

    private String name;
    private float value;

    public AbilityModel(String name, float value) {
        this.name = name;
        this.value = value;
    }

    public float getValue() {
        return value;
    }

}
