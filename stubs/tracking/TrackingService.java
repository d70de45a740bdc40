// Stand-in for an analytics library's tracking service (not served).
package tracking;

public class TrackingService {
}
