package app.camera;

import java.util.List;

import androidx.camera.core.ImageProxy;

/**
 * Completion listener of a frame's scan: closes the frame.
 */
public class t_2 implements x6.d_2<List<m9.a_2>> {
    public final ImageProxy frame;

    public t_2(ImageProxy frame) {
        this.frame = frame;
    }

    @Override
    public void i(x6.i_2<List<m9.a_2>> task) {
        frame.close();
    }
}
