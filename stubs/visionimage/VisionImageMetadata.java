// Stand-in for Firebase ML vision's image metadata (not served): size, rotation and format of
// an image buffer.
package visionimage;

public class VisionImageMetadata {
    public final int width;
    public final int height;
    /** Quarter turns, 0 to 3. */
    public final int rotation;
    /** An android.graphics.ImageFormat value (17 NV21, 842094169 YV12). */
    public final int format;

    /** The last argument is a slot callers pass as null; it is not kept. */
    public VisionImageMetadata(int width, int height, int rotation, int format, Object unused) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }
}
