// Stand-in for the PictureSelector library (2.x shape): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** The gallery shows images only (jpg, jpeg, png). */
    public static int ofImage() {
        return 1;
    }
}
