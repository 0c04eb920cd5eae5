// Stand-in for PictureSelector (com.luck.picture.lib), whose served versions lack these members: only the members this app calls.
package com.luck.picture.lib.entity;

/** A picked picture. */
public class LocalMedia {
    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    public String getRealPath() {
        return realPath;
    }
}
