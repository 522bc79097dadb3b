// Stand-in for the outside library BGABanner (cn.bingoogolapple.bgabanner, not served by any registry here): the
// size bounds for decoding the banner's local images; the banner shrinks a larger image by powers of two while
// it stays at least the minimum size.
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {

    final int maxWidth;
    final int maxHeight;
    final float minWidth;
    final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
