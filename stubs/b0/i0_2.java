// Stand-in for CameraX's ImageOutputConfig (not served): the output size option keys.
package b0;

public interface i0_2 {
    /** Target aspect ratio. */
    y_2.a_2 b = new y_2.a_2("targetAspectRatio");
    /** Target resolution. */
    y_2.a_2 d = new y_2.a_2("targetResolution");
}
