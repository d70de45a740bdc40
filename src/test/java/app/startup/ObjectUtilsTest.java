package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.k1_2;
import com.google.common.collect.HashMultiset;

import contexts.EmptyTaskContext;
import coroutines.Dispatcher;
import coroutines.StartMode;
import coroutines.Task;
import dispatch.ScopeWithContext;
import functions.CoroutineBlock;
import lang.UnitValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ObjectUtilsTest {

    private static void assertOutOfBounds(String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(IndexOutOfBoundsException.class, call).getMessage());
    }

    @Test
    public void indexChecks() {
        assertEquals(2, ObjectUtils.checkIndex(2, 3, "x"));
        assertOutOfBounds("index (5) must be less than size (3)", () -> ObjectUtils.checkIndex(5, 3, "x"));
        assertOutOfBounds("index (-1) must not be negative", () -> ObjectUtils.checkIndex(-1, 3, "x"));
        assertEquals("negative size: -2", assertThrows(IllegalArgumentException.class,
                () -> ObjectUtils.checkIndex(1, -2, "x")).getMessage());
        ObjectUtils.checkPositionIndexes(5, 5, 5);
        assertOutOfBounds("start index (6) must not be greater than size (5)",
                () -> ObjectUtils.checkPositionIndexes(6, 6, 5));
        assertOutOfBounds("end index (7) must not be greater than size (5)",
                () -> ObjectUtils.checkPositionIndexes(1, 7, 5));
        assertOutOfBounds("end index (1) must not be less than start index (2)",
                () -> ObjectUtils.checkPositionIndexes(2, 1, 5));
    }

    @Test
    public void setHashCode() {
        assertEquals(3, ObjectUtils.setHashCode(new HashSet<>(Arrays.asList(1, null, 2))));
    }

    @Test
    public void getUninterruptibly() throws Exception {
        CompletableFuture<String> future = new CompletableFuture<>();
        CompletableFuture.delayedExecutor(200, TimeUnit.MILLISECONDS).execute(() -> future.complete("done"));
        Thread.currentThread().interrupt();
        assertEquals("done", ObjectUtils.getUninterruptibly(future));
        assertTrue(Thread.interrupted());
    }

    @Test
    public void min() {
        assertTrue(Float.isNaN(ObjectUtils.min(Float.NaN, 1f)));
        assertEquals(1f, ObjectUtils.min(1f, Float.NaN), 0f);
        assertEquals(-2f, ObjectUtils.min(1f, -2f), 0f);
    }

    @Test
    public void roundToInt() {
        assertEquals(-1, ObjectUtils.roundToInt(-0.5f));
        assertEquals(2, ObjectUtils.roundToInt(2.7f));
    }

    @Test
    public void getErrorName() {
        assertEquals("PLATFORM_VERSION_TOO_LOW", ObjectUtils.getErrorName(1));
        assertEquals("UNKNOWN", ObjectUtils.getErrorName(8));
        assertEquals("WRONG_EXP_SETUP", ObjectUtils.getErrorName(0));
    }

    @Test
    public void removeAllOf() {
        Set<String> set = new HashSet<>(Arrays.asList("a", "b"));
        assertTrue(ObjectUtils.removeAllOf(set, HashMultiset.create(Arrays.asList("a", "a", "c", "d", "e"))));
        assertEquals(Set.of("b"), set);
        assertFalse(ObjectUtils.removeAllOf(set, List.of("x")));
    }

    @Test
    public void findEffectiveAdUnitId() throws Exception {
        JSONObject config = new JSONObject("{units: [{including: ['ca'], excluding: ['cat'],"
                + " effective_ad_unit_id: 'one'}, {including: ['(', 'c'], effective_ad_unit_id: 'two'}]}");
        assertEquals("one", ObjectUtils.findEffectiveAdUnitId(config, "car", "units"));
        assertEquals("two", ObjectUtils.findEffectiveAdUnitId(config, "cat", "units"));
        assertEquals("", ObjectUtils.findEffectiveAdUnitId(config, "at", "units"));
        assertEquals("", ObjectUtils.findEffectiveAdUnitId(null, "cat", "units"));
        List<String> reports = k1_2.d(null, null).reports;
        assertTrue(reports.get(reports.size() - 1).startsWith(
                "RtbAdapterMap.hasAtleastOneRegexMatch: java.util.regex.PatternSyntaxException"));
    }

    private static CoroutineBlock record(List<String> ran, String name) {
        return (scope, continuation) -> {
            ran.add(name);
            return UnitValue.INSTANCE;
        };
    }

    @Test
    public void launchCoroutine_startsTheBlockByItsMode() {
        List<Runnable> queue = new ArrayList<>();
        ScopeWithContext scope = new ScopeWithContext(new Dispatcher(queue::add));
        List<String> ran = new ArrayList<>();
        Task byDefault = ObjectUtils.launchCoroutine(scope, null, null, record(ran, "default"), 2, null);
        Task lazy = ObjectUtils.launchCoroutine(scope, null, StartMode.LAZY, record(ran, "lazy"), 0, null);
        Task atomic = ObjectUtils.launchCoroutine(scope, null, StartMode.ATOMIC, record(ran, "atomic"), 0, null);
        Task now = ObjectUtils.launchCoroutine(scope, null, StartMode.UNDISPATCHED, record(ran, "now"), 0, null);
        assertEquals(List.of("now"), ran);
        assertTrue(now.isCompleted());
        assertEquals(2, queue.size());
        queue.forEach(Runnable::run);
        assertEquals(List.of("now", "default", "atomic"), ran);
        assertTrue(byDefault.isCompleted() && atomic.isCompleted());
        assertFalse(lazy.isCompleted());
    }

    @Test
    public void launchCoroutine_failureCompletesTheTaskAndDefaultDispatcherIsAdded() throws Exception {
        RuntimeException boom = new RuntimeException();
        ScopeWithContext scope = new ScopeWithContext(EmptyTaskContext.instance);
        Task failed = ObjectUtils.launchCoroutine(scope, null, StartMode.UNDISPATCHED,
                (s, c) -> { throw boom; }, 1, null);
        assertSame(boom, failed.getFailure());

        CountDownLatch done = new CountDownLatch(1);
        Thread[] runner = new Thread[1];
        ObjectUtils.launchCoroutine(scope, null, null, (s, c) -> {
            runner[0] = Thread.currentThread();
            done.countDown();
            return UnitValue.INSTANCE;
        }, 3, null);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), runner[0]);
    }
}
