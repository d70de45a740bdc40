// Stand-in for the ad SDK's request parameter value (only its type is used).
package params;

public interface RequestParam {
}
