// Stand-in for androidx's CallbackToFutureAdapter (not served): a future a resolver completes.
package n0;

public final class b_2 {
    private b_2() {
    }

    /** Completes the future it is given. */
    public interface Resolver<T> {
        Object a(d8.a_2<T> completer) throws Exception;
    }

    public static <T> d8.a_2<T> a(Resolver<T> resolver) {
        d8.a_2<T> future = new d8.a_2<>();
        try {
            resolver.a(future);
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}
