/*
 * Holds one download record as thirteen mutable fields with plain getters and setters and no logic
 * of its own. The all-argument constructor takes the values in field order. The empty constructor
 * leaves every reference field null and every numeric field 0, so callers that use it must fill
 * the fields through the setters.
 */
package com.lanretor.video;

/**
 * 下载记录 (greenDAO entity of table DOWN_LOAD_INFO, see greendao/DownLoadInfoDao): fields in column order.
 */
public class DownLoadInfo {

    /**
     * Boxed Long rather than long, so it can hold null; the primitive fields below cannot, and
     * default to 0 instead.
     */
    private Long uid;
    private int cid;
    private String cname;
    private String imgUrl;
    private String vid;
    private String vname;
    private long filesize;
    private int video_state;
    private String duration;
    private long percent;
    private int bitrate;
    private long total;
    private String end_time;

    /**
     * Copies each argument straight into the field of the same name with no validation, so
     * arguments must follow the field order exactly. Swapping two long arguments (filesize,
     * percent, total) or two int arguments (cid, video_state, bitrate) still compiles, but the
     * values land in the wrong fields.
     */
    public DownLoadInfo(Long uid, int cid, String cname, String imgUrl, String vid, String vname,
            long filesize, int video_state, String duration, long percent, int bitrate, long total,
            String end_time) {
        this.uid = uid;
        this.cid = cid;
        this.cname = cname;
        this.imgUrl = imgUrl;
        this.vid = vid;
        this.vname = vname;
        this.filesize = filesize;
        this.video_state = video_state;
        this.duration = duration;
        this.percent = percent;
        this.bitrate = bitrate;
        this.total = total;
        this.end_time = end_time;
    }

    /**
     * Allows creating an instance before any values are known, with the setters filling it in
     * afterwards.
     */
    public DownLoadInfo() {
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public int getCid() {
        return this.cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return this.cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVid() {
        return this.vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVname() {
        return this.vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public long getFilesize() {
        return this.filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    /**
     * Accessor names keep the underscores of the fields, so video_state is exposed as
     * getVideo_state/setVideo_state and end_time as getEnd_time/setEnd_time.
     */
    public int getVideo_state() {
        return this.video_state;
    }

    public void setVideo_state(int video_state) {
        this.video_state = video_state;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getPercent() {
        return this.percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public int getBitrate() {
        return this.bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public long getTotal() {
        return this.total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
