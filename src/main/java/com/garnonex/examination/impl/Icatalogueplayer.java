package com.garnonex.examination.impl;

/**
 * Plays a video picked in the course catalogue (CatalogueFragment).
 */
public interface Icatalogueplayer {

    /**
     * Only the picked path is passed; the implementer decides how to play it.
     */
    void playurl(String videoPath);
}
