/*
 * Read-only course holder; Serializable lets it travel whole in an Intent extra, and courseContent
 * needs a view that renders HTML.
 */
package com.talteto.cloudfactory.bean;

import java.io.Serializable;

/**
 * A course (courseList); courseContent is HTML. Carried to BannerDetailsctivity under "bean".
 */
public class XsBean implements Serializable {

    private String courseName;
    private String courseIntroduce;
    private String courseContent;

    public String getCourseName() {
        return courseName;
    }

    public String getCourseIntroduce() {
        return courseIntroduce;
    }

    public String getCourseContent() {
        return courseContent;
    }
}
