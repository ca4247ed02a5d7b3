package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * One of the user's cards (Card/myCard). No field of it is read yet.
 */
public class myCardBean implements Serializable {
}
