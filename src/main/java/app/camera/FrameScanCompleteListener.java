package app.camera;

import java.util.List;

import a0.g0_2;

/**
 * Completion listener of a frame's scan: closes the frame.
 */
public class FrameScanCompleteListener implements x6.d_2<List<m9.a_2>> {
    public final g0_2 frame;

    public FrameScanCompleteListener(g0_2 frame) {
        this.frame = frame;
    }

    @Override
    public void i(x6.i_2<List<m9.a_2>> task) {
        frame.close();
    }
}
