// Stand-in for the Play services task library's completion source (not served), as a pending
// registry holds it.
package tasks;

public class TaskSource {
}
