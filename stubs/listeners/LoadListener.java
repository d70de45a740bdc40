// Stand-in for the ad SDK's load listener type (no members are called).
package listeners;

public interface LoadListener {
}
