/*
 * Fills in omitted arguments for ImageBitmap.readPixels and forwards the call. A non-null trailing
 * object throws. Each bit set in i7 replaces its argument with a default: zero offsets or the
 * bitmap's width and height. The pixels are then read into the array. The static block only reads
 * ImageBitmap.Companion_2.
 */
package androidx.compose.ui.graphics;

public abstract class z2 {
    public static void a(ImageBitmap imageBitmap, int[] iArr, int i, int i2, int i3, int i4, int i5, int i6, int i7, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readPixels");
        }
        // Each set bit of the mask replaces the matching argument with its default.
        if ((i7 & 2) != 0) {
            i = 0;
        }
        if ((i7 & 4) != 0) {
            i2 = 0;
        }
        if ((i7 & 8) != 0) {
            i3 = imageBitmap.getWidth();
        }
        if ((i7 & 16) != 0) {
            i4 = imageBitmap.getHeight();
        }
        if ((i7 & 32) != 0) {
            i5 = 0;
        }
        // i6 copies i3 after i3 may already have been replaced. Mask 8|64 on a 200-pixel-wide
        // bitmap therefore gives i3 = 200 and i6 = 200. Putting this check before the width
        // default would copy the caller's old i3 instead.
        if ((i7 & 64) != 0) {
            i6 = i3;
        }
        imageBitmap.readPixels(iArr, i, i2, i3, i4, i5, i6);
    }

    static {
        ImageBitmap.Companion companion = ImageBitmap.Companion_2;
    }
}
