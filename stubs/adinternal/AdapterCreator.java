// Stand-in for the ad service's mediation adapter creator (the stand-in mediates nothing).
package adinternal;

public class AdapterCreator {
}
