package app.camera;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import a0.g0_2;

/**
 * Completion listener of a frame's scan: closes the frame.
 */
public class t_2 implements x6.d_2<List<Barcode>> {
    public final g0_2 frame;

    public t_2(g0_2 frame) {
        this.frame = frame;
    }

    @Override
    public void i(x6.i_2<List<Barcode>> task) {
        frame.close();
    }
}
