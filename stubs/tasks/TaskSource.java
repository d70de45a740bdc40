// Stand-in for the Play services task completion source under the name a pending registry uses.
package tasks;

public class TaskSource<T> extends CompletionSource<T> {
}
