// Stand-in for the PictureSelector library (2.x shape): only the members this app calls.
package com.luck.picture.lib.entity;

/** One picked picture. The stand-in neither crops nor compresses, so getPath() is the file. */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Always null: the stand-in never crops. */
    public String getCutPath() {
        return null;
    }

    /** Always null: the stand-in never compresses. */
    public String getCompressPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }
}
