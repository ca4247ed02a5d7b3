/* Stand-in for the Polyv VOD SDK's PolyvPlayErrorReason (not on Maven Central/Debian/npm; the SDK is a video renderer not
 * rebuilt here). Only the reasons this stand-in can itself detect are defined. */
package com.easefun.polyvsdk.video;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {
    /** setVid with an empty vid. */
    public static final int VID_EMPTY = 1;
    /** setVid(.., mustFromLocal = true): nothing has been downloaded for the vid. */
    public static final int NOT_LOCAL_VIDEO = 2;
    /** setVideoURI with a local file that does not exist. */
    public static final int LOCAL_FILE_NOT_FOUND = 3;

    @IntDef({VID_EMPTY, NOT_LOCAL_VIDEO, LOCAL_FILE_NOT_FOUND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
