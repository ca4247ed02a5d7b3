/*
 * Wraps a single OptionBean holding two string values, str and stu. Both levels are Serializable,
 * so the nested option is serialized along with its answer.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class AnswerBean implements Serializable {
    /**
     * Null until setOption is called, and getOption returns null before then.
     */
    private OptionBean option;

    public OptionBean getOption() {
        return option;
    }

    public void setOption(OptionBean option) {
        this.option = option;
    }

    public static class OptionBean implements Serializable {
        private String str;
        private String stu;
        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public String getStu() {
            return stu;
        }

        public void setStu(String stu) {
            this.stu = stu;
        }
    }

}
