/*
 * Holds four values, two String and two int, behind getters and setters that store input
 * unchecked; unset ints read 0 and unset Strings null.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class ExamLogBean implements Serializable {

    private String qdid;
    private int qid;
    private int isright;
    private String fillit;

    public String getQdid() {
        return qdid;
    }

    public void setQdid(String qdid) {
        this.qdid = qdid;
    }

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public int getIsright() {
        return isright;
    }

    public void setIsright(int isright) {
        this.isright = isright;
    }

    public String getFillit() {
        return fillit;
    }

    public void setFillit(String fillit) {
        this.fillit = fillit;
    }

    @Override
    public String toString() {
        // Example: qdid "a1", qid 3, isright 1, fillit "x" gives ExamLogBean{qdid=a1, qid=3,
        // isright=1, fillit='x'}; only fillit gets quotes.
        return "ExamLogBean{" +
                "qdid=" + qdid +
                ", qid=" + qid +
                ", isright=" + isright +
                ", fillit='" + fillit + '\'' +
                '}';
    }
}
