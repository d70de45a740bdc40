// Stand-in for the input of an ML task of Firebase ML (not served): the frame to work on.
package mltask;

import visionframe.VisionFrame;

public class FrameInput {
    public final VisionFrame frame;

    public FrameInput(VisionFrame frame) {
        this.frame = frame;
    }
}
