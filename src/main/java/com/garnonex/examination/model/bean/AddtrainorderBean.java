package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * Result of placing a training-camp order (training/addtrainorder). No field of it is read yet.
 */
public class AddtrainorderBean implements Serializable {
}
