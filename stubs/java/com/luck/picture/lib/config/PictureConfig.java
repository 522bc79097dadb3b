// Stand-in for the outside library com.luck.picture (PictureSelector, not served by any registry here):
// selection modes.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** One picture. */
    public static final int SINGLE = 1;
}
