// Stand-in for the ad service's client holder: the one client of the process.
package adinternal;

public class AdClientHolder {
    public static final AdClientHolder instance = new AdClientHolder();
    public final AdClient client = new AdClient();
}
