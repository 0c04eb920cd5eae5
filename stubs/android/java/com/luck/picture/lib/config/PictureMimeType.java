// Stand-in for PictureSelector (com.luck.picture.lib), whose served versions lack these members: only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** The choose-images-only mode. */
    public static int ofImage() {
        return 1;
    }
}
