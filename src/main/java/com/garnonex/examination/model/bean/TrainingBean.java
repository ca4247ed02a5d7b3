package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * The training-camp home page (training/index). No field of it is read yet.
 */
public class TrainingBean implements Serializable {
}
