// Stand-in for ML Kit's BarcodeScanner (not served).
package m9;

import java.util.List;

public interface b_2 {
    /** Scans the image: the task gives the codes found, an empty list when none. */
    x6.i_2<List<a_2>> a(p9.a_2 image);
}
