// Stand-in for the ad SDK's mediation listener type (no members are called).
package mediation;

public interface MediationListener {
}
