// Stand-in for CameraX's lens facing camera filter (not served).
package b0;

public class l0_2 implements a0.k_2 {
    private final int lensFacing;

    public l0_2(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public boolean a(int lensFacing) {
        return this.lensFacing == lensFacing;
    }
}
