/*
 * Describes one training level by its level names text and the list of exams under it. Each exam
 * entry holds ids for itself and its paper, names, two time values, a status and two group-related
 * strings, all as Strings. The exam list is null until setExam runs, and the setter keeps the
 * caller's list reference, so later changes to that list show through getExam.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class TrainingDetBean  implements Serializable {

    private String level_names;
    private List<ExamBean> exam;

    public String getLevel_names() {
        return level_names;
    }

    public void setLevel_names(String level_names) {
        this.level_names = level_names;
    }

    public List<ExamBean> getExam() {
        return exam;
    }

    public void setExam(List<ExamBean> exam) {
        this.exam = exam;
    }

    /**
     * One exam entry. This class implements Serializable, as the outer class
     * does.
     */
    public static class ExamBean implements Serializable {

        private String exam_id;
        private String exam_names;
        private String exam_time;
        private String explain_time;
        /**
         * qq_qun and qq_qunkey are separate fields, set and read independently; nothing here pairs
         * or checks them together.
         */
        private String qq_qun;
        private String qq_qunkey;
        /**
         * paper_id is a field of its own beside exam_id; the class never derives one from the
         * other, so the two can differ.
         */
        private String paper_id;
        /**
         * Status is kept as raw text; this class attaches no meaning or allowed range to it.
         */
        private String exam_status;

        public String getQq_qunkey() {
            return qq_qunkey;
        }

        public void setQq_qunkey(String qq_qunkey) {
            this.qq_qunkey = qq_qunkey;
        }

        public String getExam_id() {
            return exam_id;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public String getExam_names() {
            return exam_names;
        }

        public void setExam_names(String exam_names) {
            this.exam_names = exam_names;
        }

        public String getExam_time() {
            return exam_time;
        }

        public void setExam_time(String exam_time) {
            this.exam_time = exam_time;
        }

        public String getExplain_time() {
            return explain_time;
        }

        public void setExplain_time(String explain_time) {
            this.explain_time = explain_time;
        }

        public String getQq_qun() {
            return qq_qun;
        }

        public void setQq_qun(String qq_qun) {
            this.qq_qun = qq_qun;
        }

        public String getExam_status() {
            return exam_status;
        }

        public void setExam_status(String exam_status) {
            this.exam_status = exam_status;
        }
    }
}
