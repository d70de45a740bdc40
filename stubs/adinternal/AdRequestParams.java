// Stand-in for the ad service's request options.
package adinternal;

import java.util.ArrayList;
import java.util.List;

public class AdRequestParams {
    public final List<String> testDevices = new ArrayList<>();
}
