package com.garnonex.examination.view.home.bean;

import java.io.Serializable;

/**
 * An entry of the past-exam list (questions/truequelists). No field of it is read yet.
 */
public class TruequelistsBean implements Serializable {
}
