// Stands in for a coroutine library's scope: what coroutines are launched in.
package coroutines;

public interface Scope {
}
