// Stands in for a coroutine library's continuation interceptor: decides where resumptions run.
package contexts;

public interface Interceptor {

    /**
     * A continuation that resumes the given one the interceptor's way.
     */
    Continuation intercept(Continuation continuation);

    /**
     * The key an interceptor is found under in a context.
     */
    final class Key {
        public static final Key instance = new Key();

        private Key() {
        }
    }
}
