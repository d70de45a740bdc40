// Stand-in for the ad SDK's web view adapter options (only its type is used).
package options;

public class AdapterOptions {
}
