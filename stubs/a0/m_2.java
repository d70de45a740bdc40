// Stand-in for CameraX's CameraSelector (not served): a camera passes when every filter passes it.
package a0;

import java.util.LinkedHashSet;

public class m_2 {
    private final LinkedHashSet<k_2> filters;

    public m_2(LinkedHashSet<k_2> filters) {
        this.filters = filters;
    }

    public boolean a(int lensFacing) {
        for (k_2 filter : filters) {
            if (!filter.a(lensFacing)) {
                return false;
            }
        }
        return true;
    }
}
