/*
 * Checks the static helpers in ObjectUtils through what they return or throw: exact messages from
 * the index checks, waiting on a future while interrupted, small numeric and collection helpers,
 * regex-based ad unit lookup, and coroutine launching. The launch tests all go through one helper
 * that passes null for two of launchCoroutine's arguments, so they differ only in scope, mode,
 * mask and block.
 */
package app.startup;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.ErrorReporter;
import com.google.common.collect.HashMultiset;

import contexts.EmptyTaskContext;
import coroutines.Dispatcher;
import coroutines.StartMode;
import coroutines.Task;
import dispatch.ScopeWithContext;
import functions.CoroutineBlock;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ObjectUtilsTest {

    /**
     * Passes only when the call throws IndexOutOfBoundsException with exactly this message, so any
     * change of wording in ObjectUtils fails these checks.
     */
    private static void assertOutOfBounds(String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(IndexOutOfBoundsException.class, call).getMessage());
    }

    @Test
    public void indexChecks() {
        // An index from 0 to size - 1 is returned unchanged; the name "x" passed in never appears
        // in the expected messages.
        assertEquals(2, ObjectUtils.checkIndex(2, 3, "x"));
        assertOutOfBounds("index (5) must be less than size (3)", () -> ObjectUtils.checkIndex(5, 3, "x"));
        assertOutOfBounds("index (-1) must not be negative", () -> ObjectUtils.checkIndex(-1, 3, "x"));
        // A negative size fails with IllegalArgumentException rather than
        // IndexOutOfBoundsException, even though the index 1 is not negative.
        assertEquals("negative size: -2", assertThrows(IllegalArgumentException.class,
                () -> ObjectUtils.checkIndex(1, -2, "x")).getMessage());
        // Start and end both equal to size form an empty range at the end and must pass without
        // throwing.
        ObjectUtils.checkPositionIndexes(5, 5, 5);
        assertOutOfBounds("start index (6) must not be greater than size (5)",
                () -> ObjectUtils.checkPositionIndexes(6, 6, 5));
        // Start 2 and end 1 both lie within size 5, so only their order is wrong, and the message
        // reports exactly that.
        assertOutOfBounds("end index (1) must not be less than start index (2)",
                () -> ObjectUtils.checkPositionIndexes(2, 1, 5));
    }

    @Test
    public void getUninterruptibly() throws Exception {
        CompletableFuture<String> future = new CompletableFuture<>();
        // Completes the future on another thread after 200 ms, so the call below has to block
        // while the interrupt flag is already set.
        CompletableFuture.delayedExecutor(200, TimeUnit.MILLISECONDS).execute(() -> future.complete("done"));
        Thread.currentThread().interrupt();
        assertEquals("done", ObjectUtils.getUninterruptibly(future));
        // The flag must be set again after the wait; Thread.interrupted also clears it, leaving
        // the test thread clean for other tests.
        assertTrue(Thread.interrupted());
    }

    @Test
    public void setHashCodeMinRoundToIntAndGetErrorName() {
        // The elements hash to 1, 0 for null and 2, which sum to 3, so a null element is allowed.
        assertEquals(3, ObjectUtils.setHashCode(new HashSet<>(Arrays.asList(1, null, 2))));
        // NaN wins only as the first argument: min(NaN, 1) is NaN, while min(1, NaN) is 1.
        assertTrue(Float.isNaN(ObjectUtils.min(Float.NaN, 1f)));
        assertEquals(1f, ObjectUtils.min(1f, Float.NaN), 0f);
        assertEquals(-2f, ObjectUtils.min(1f, -2f), 0f);
        // Rounds toward negative infinity, so -0.5 gives -1 where a plain cast would give 0.
        assertEquals(-1, ObjectUtils.floorToInt(-0.5f));
        assertEquals(2, ObjectUtils.floorToInt(2.7f));
        // A code without a name maps to UNKNOWN instead of throwing.
        assertEquals("UNKNOWN", ObjectUtils.getErrorName(8));
        assertEquals("WRONG_EXP_SETUP", ObjectUtils.getErrorName(0));
    }

    @Test
    public void removeAllOf() {
        Set<String> set = new HashSet<>(List.of("a", "b"));
        // Returns true because "a" is removed; the repeated "a" and the elements missing from the
        // set do no harm.
        assertTrue(ObjectUtils.removeAllOf(set, HashMultiset.create(List.of("a", "a", "c", "d", "e"))));
        assertEquals(Set.of("b"), set);
        // When nothing is removed the result is false.
        assertFalse(ObjectUtils.removeAllOf(set, List.of("x")));
    }

    @Test
    public void findEffectiveAdUnitId() throws Exception {
        // Units are tried in order. Each has regex lists under including and, optionally,
        // excluding, and the first unit that matches yields its effective_ad_unit_id.
        JSONObject config = new JSONObject("{units: [{including: ['ca'], excluding: ['cat'],"
                + " effective_ad_unit_id: 'one'}, {including: ['(', 'c'], effective_ad_unit_id: 'two'}]}");
        // "car" contains "ca" without being equal to it, so a pattern only has to match part of
        // the name. "car" also matches unit two, yet unit one wins because it comes first.
        assertEquals("one", ObjectUtils.findEffectiveAdUnitId(config, "car", "units"));
        // "cat" is included by unit one and then excluded by it, so unit two answers. Its invalid
        // pattern "(" is reported but does not stop "c" from matching.
        assertEquals("two", ObjectUtils.findEffectiveAdUnitId(config, "cat", "units"));
        // When no unit matches, the result is an empty string rather than null.
        assertEquals("", ObjectUtils.findEffectiveAdUnitId(config, "at", "units"));
        // The reporter keeps its reports in a list, so the newest entry is the
        // PatternSyntaxException raised by "(".
        List<String> reports = ErrorReporter.forContext(null, null).reports;
        assertTrue(reports.get(reports.size() - 1).startsWith(
                "RtbAdapterMap.hasAtleastOneRegexMatch: java.util.regex.PatternSyntaxException"));
    }

    private static Task launch(ScopeWithContext scope, StartMode mode, int mask, CoroutineBlock block) {
        // Sets the second and last arguments of launchCoroutine to null; in the real call the mask
        // comes after the block.
        return ObjectUtils.launchCoroutine(scope, null, mode, block, mask, null);
    }

    @Test
    public void launchCoroutine_startsTheBlockByItsMode() {
        List<Runnable> queue = new ArrayList<>();
        // This dispatcher only collects runnables, so a dispatched start runs only when the test
        // drains the queue.
        ScopeWithContext scope = new ScopeWithContext(new Dispatcher(queue::add));
        List<String> ran = new ArrayList<>();
        Task byDefault = launch(scope, null, 2, (s, c) -> ran.add("default"));
        Task lazy = launch(scope, StartMode.LAZY, 0, (s, c) -> ran.add("lazy"));
        Task atomic = launch(scope, StartMode.ATOMIC, 0, (s, c) -> ran.add("atomic"));
        Task now = launch(scope, StartMode.UNDISPATCHED, 0, (s, c) -> ran.add("now"));
        // UNDISPATCHED runs its block on the caller before launch returns; the other tasks have
        // only been queued or not started at all.
        assertEquals(List.of("now"), ran);
        assertTrue(now.isCompleted());
        queue.forEach(Runnable::run);
        // Queued starts run in launch order. The null mode with mask 2 behaves like a dispatched
        // start, while LAZY was never queued and so stays incomplete.
        assertEquals(List.of("now", "default", "atomic"), ran);
        assertTrue(byDefault.isCompleted() && atomic.isCompleted() && !lazy.isCompleted());
    }

    @Test
    public void launchCoroutine_failureCompletesTheTaskAndDefaultDispatcherIsAdded() throws Exception {
        // This scope's context has no dispatcher of its own.
        ScopeWithContext scope = new ScopeWithContext(EmptyTaskContext.instance);
        CoroutineBlock failing = (s, c) -> {
            throw new IllegalStateException(Thread.currentThread().getName());
        };
        String caller = Thread.currentThread().getName();
        // The failure is stored on the task instead of being thrown, and its message proves the
        // block ran on the calling thread.
        assertEquals(caller, launch(scope, StartMode.UNDISPATCHED, 1, failing).getFailure().getMessage());
        // Null mode with mask 3 in this scope starts on another thread; the loop waits up to 50
        // times 100 ms for it to finish.
        Task dispatched = launch(scope, null, 3, failing);
        for (int i = 0; i < 50 && !dispatched.isCompleted(); i++) {
            Thread.sleep(100);
        }
        // A thread name that differs from the caller's shows that a default dispatcher was
        // supplied for the empty context.
        assertNotEquals(caller, dispatched.getFailure().getMessage());
    }
}
