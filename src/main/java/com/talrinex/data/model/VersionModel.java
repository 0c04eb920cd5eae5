/*
 * App version info parsed by Gson. versionCode and forceUpdate are primitives, so a reply missing
 * them yields 0 and false, while the missing strings become null.
 */
package com.talrinex.data.model;

public class VersionModel {
    private int versionCode;
    private boolean forceUpdate;
    private String versionDesc;
    private String downloadUrl;
    private String checksum;

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getChecksum() {
        return checksum;
    }
}
