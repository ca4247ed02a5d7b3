package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * Result of submitting a customer lead (crm/index/insclue). No field of it is read.
 */
public class InsclueBean implements Serializable {
}
