package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * A course label, element of TagsBean.course_set_lable. No field of it is read yet.
 */
public class CourseSetLableBean implements Serializable {
}
