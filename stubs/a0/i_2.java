// Stand-in for CameraX's CameraControl (not served): the controls of a bound camera.
package a0;

public interface i_2 {

    /** The camera refused an operation (for example it is not active). */
    class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}
