/*
 * Latest app version as returned by the server, with a toString for logging.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * Latest app version: version name, apk download link and release notes.
 */
public class VersionBean implements Serializable {

    private String version;
    private String download_url;
    private String description;

    public String getVersion() {
        return version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Prints every field with its name, so a logged response shows the whole version record.
        return "VersionBean{" +
                "version='" + version + '\'' +
                ", download_url='" + download_url + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
