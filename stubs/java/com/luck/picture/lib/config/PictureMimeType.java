// Stand-in for the outside library com.luck.picture (PictureSelector, not served by any registry here):
// the kinds of media the gallery can be opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
