// Stand-in for the ad SDK's data source type (only its type is used).
package sources;

public interface DataSource {
}
