package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Choices of the three-step study-goal guide (guide/index0809): goals, exam dates and jobs. The
 * whole bean is handed from step to step as an Intent extra.
 */
public class GoalslistBean implements Serializable {

    /**
     * All three lists and their nested beans are Serializable, which the Intent extra between
     * guide steps needs; a new nested field type must be Serializable too.
     */
    private List<GoalsDataBean> goals_data;
    private List<ExamDataBean> exam_data;
    private List<JobsDataBean> jobs_data;

    public List<GoalsDataBean> getGoals_data() {
        return goals_data;
    }

    public List<ExamDataBean> getExam_data() {
        return exam_data;
    }

    public List<JobsDataBean> getJobs_data() {
        return jobs_data;
    }

    /** A goal group (e.g. JLPT or 高考日语) and its levels. */
    public static class GoalsDataBean implements Serializable {

        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * Numeric id, unlike the string ids of the other beans.
             */
            private int id;
            private String levels;

            public int getId() {
                return id;
            }

            public String getLevels() {
                return levels;
            }
        }
    }

    /** The exam dates of one goal group. */
    public static class ExamDataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String title;
            /**
             * exam_time is kept as the API's string; no date parsing happens here.
             */
            private String exam_time;

            public String getTitle() {
                return title;
            }

            public String getExam_time() {
                return exam_time;
            }
        }
    }

    public static class JobsDataBean implements Serializable {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
