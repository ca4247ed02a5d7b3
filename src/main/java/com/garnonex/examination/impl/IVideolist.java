package com.garnonex.examination.impl;

/**
 * Plays a video picked in the video catalogue list (CatalogueVideoFragment).
 */
public interface IVideolist {

    /**
     * Only the picked path is passed; the implementer decides how to play it.
     */
    void videoplayurl(String videoPath);
}
