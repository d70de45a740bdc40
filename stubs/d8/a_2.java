// Stand-in for Guava's ListenableFuture as CameraX uses it (not served): a result to come.
package d8;

import java.util.concurrent.CompletableFuture;

public class a_2<V> extends CompletableFuture<V> {
}
