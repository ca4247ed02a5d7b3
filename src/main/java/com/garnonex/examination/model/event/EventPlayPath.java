/*
 * Carries a playback request: a path, an optional title and album, and a flag for playing at once.
 * The path can't change once built, while title and album can be set later.
 */
package com.garnonex.examination.model.event;

public class EventPlayPath {
    String path;
    String titile;
    String album;
    boolean isPlayNow;

    public EventPlayPath(String path, String titile, String album, boolean isPlayNow) {
        this.path = path;
        this.titile = titile;
        this.album = album;
        this.isPlayNow = isPlayNow;
    }

    /**
     * Title and album stay null until set through their setters.
     */
    public EventPlayPath(String path, boolean isPlayNow) {
        this.path = path;
        this.isPlayNow = isPlayNow;
    }

    /**
     * With only a path, isPlayNow is false and title and album are null.
     */
    public EventPlayPath(String path) {
        this.path = path;
    }

    public String getPlayPath() {

        return path;
    }

    public boolean isPlayNow() {
        return isPlayNow;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getAlbum() {

        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }
}
