/*
 * Collects unrelated static helpers. They compute set hashes and remove elements from sets, check
 * indexes with descriptive messages, and wait on futures through interrupts. They also pick an ad
 * unit id from JSON rules, launch coroutines in a scope and name numeric error codes. The methods
 * keep no state of their own; only the regex matcher reaches shared state, through the ad
 * runtime's error reporter. badPositionIndex builds the messages that checkPositionIndexes throws,
 * and findEffectiveAdUnitId relies on matchesAnyRegex, while removeAllOf falls back to
 * removeAllIterated.
 */
package app.startup;

import intrinsics.CoroutineIntrinsics;

import com.google.android.gms.internal.ads.ErrorReporter;
import com.google.android.gms.internal.ads.ErrorState;

import com.google.common.collect.Multiset;
import common.UnmatchedBranchException;

import contexts.EmptyTaskContext;
import contexts.Interceptor;
import contexts.TaskContext;

import coroutines.BaseCoroutine;
import coroutines.DebugFlags;
import coroutines.Dispatcher;
import coroutines.DispatcherRegistry;
import coroutines.LazyCoroutine;
import coroutines.Scope;
import coroutines.StandaloneTask;
import coroutines.StartMode;
import coroutines.Task;

import dispatch.CancellableResume;
import dispatch.ScopeWithContext;
import dispatch.ThreadContextSupport;

import formatting.LenientFormatter;

import functions.CoroutineBlock;

import intrinsics.SuspendMarkers;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import lang.UnitValue;

import org.json.JSONArray;
import org.json.JSONObject;

import core.AdRuntime;

import support.Failures;
import support.SizedStrings;

import typechecks.TypeChecks;

public class ObjectUtils {
    /**
     * Sums the element hashes with null counted as 0, which is the java.util.Set hashCode rule.
     * The result is independent of iteration order; {1, 2} gives 3, and sums past
     * Integer.MAX_VALUE wrap silently.
     */
    public static int setHashCode(Set<?> set) {
        int hashCode = 0;
        for (Object obj : set) {
            hashCode += obj != null ? obj.hashCode() : 0;
        }
        return hashCode;
    }

    // Waits for the result even when interrupted, restoring the interrupt flag afterwards.
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            V result;
            try {
                // After an InterruptedException the loop calls get again, and the flag is restored
                // only once, on the success path or the failure path.
                result = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // Rethrows what get threw, such as ExecutionException or an unchecked exception,
                // after the interrupt flag is restored.
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    /**
     * Valid when 0 <= index < size; checkIndex(5, 3, s) fails with "index (5) must be less than size
     * (3)". A negative size raises IllegalArgumentException, but only for a non-negative index.
     */
    public static int checkIndex(int index, int size, String desc) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(SizedStrings.concat(26, "negative size: ", size));
            }
            message = LenientFormatter.format("%s (%s) must be less than size (%s)", "index",
                    index, size);
        } else {
            message = LenientFormatter.format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }


    /**
     * Passes when 0 <= start <= end <= size. The start is checked before the end: (2, 5, 4)
     * reports "end index (5) must not be greater than size (4)", and (4, 2, 5) reports that end 2
     * is less than start 4.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start >= 0 && end >= start && end <= size) {
            return;
        }
        throw new IndexOutOfBoundsException((start < 0 || start > size) ? badPositionIndex(start, size, "start index") : (end < 0 || end > size) ? badPositionIndex(end, size, "end index") : LenientFormatter
                .format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
    }

    /**
     * Returns a unless b is strictly smaller, so min(NaN, 1) is NaN, min(1, NaN) is 1 and
     * min(0.0f, -0.0f) is 0.0f.
     */
    public static float min(float a, float b) {
        return a > b ? b : a;
    }

    /**
     * Returns the effective_ad_unit_id of the first entry in the named array whose "including"
     * patterns match adUnitId and whose "excluding" patterns do not. An entry with no "including"
     * array never matches, while a missing "excluding" array excludes nothing. A null object, a
     * missing array or no matching entry gives an empty string.
     */
    public static String findEffectiveAdUnitId(JSONObject jSONObject, String adUnitId, String arrayName) {
        if (jSONObject == null) {
            return "";
        }

        JSONArray optJSONArray = jSONObject.optJSONArray(arrayName);
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    JSONArray optJSONArray2 = optJSONObject.optJSONArray("including");
                    JSONArray optJSONArray3 = optJSONObject.optJSONArray("excluding");
                    if (matchesAnyRegex(optJSONArray2, adUnitId) && !matchesAnyRegex(optJSONArray3, adUnitId)) {
                        // optString falls back to an empty string when the matching entry has no
                        // effective_ad_unit_id.
                        return optJSONObject.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }

        return "";
    }

    public static boolean matchesAnyRegex(JSONArray jSONArray, String text) {
        if (jSONArray == null || text == null) {
            return false;
        }

        for (int i = 0; i < jSONArray.length(); i++) {
            String optString = jSONArray.optString(i);
            try {
                // lookingAt anchors at the start but not the end, so the pattern "ab" matches
                // "abc" but not "xab". Each pattern is compiled anew on every call.
                if (Pattern.compile(optString).matcher(text).lookingAt()) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                // An invalid pattern is reported and skipped, and the loop goes on to the next
                // one.
                ErrorState state = AdRuntime.instance.errorState;
                ErrorReporter.forContext(state.context, state.version).report(e, "RtbAdapterMap.hasAtleastOneRegexMatch");
            }
        }

        return false;
    }

    // Floors values above -16384 without calling Math.floor.
    public static int floorToInt(float f) {
        // The shift makes the sum positive, so the cast's truncation toward zero acts as floor.
        // For -1.5, 16384 + -1.5 = 16382.5 truncates to 16382, and 16382 - 16384 gives -2; for 2.7
        // the result is 2.
        return ((int) (16384.0d + f)) - 16384;
    }

    /**
     * Builds a message rather than throwing, except for a negative limit with a non-negative
     * index. A negative index is reported first, even when the limit is also negative.
     */
    public static String badPositionIndex(int index, int limit, String desc) {

        if (index < 0) {
            return LenientFormatter.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (limit >= 0) {
            return LenientFormatter
                    .format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index),
                            Integer.valueOf(limit));
        }
        throw new IllegalArgumentException(SizedStrings.concat(26, "negative size: ", limit));
    }

    public static boolean removeAllIterated(Set<?> set, Iterator<?> it) {
        boolean changed = false;
        while (it.hasNext()) {
            // |= does not short-circuit, so every element is removed even after the first change,
            // and the result stays true once any removal succeeded.
            changed |= set.remove(it.next());
        }
        return changed;
    }

    public static boolean removeAllOf(Set<?> set, Collection<?> collection) {
        Objects.requireNonNull(collection);

        // A Multiset is reduced to its distinct elements so that duplicates do not cause repeated
        // removals.
        if (collection instanceof Multiset) {
            collection = ((Multiset) collection).elementSet();
        }

        // A non-Set argument, or one no larger than the set, is iterated and each element removed.
        // Otherwise the smaller set is scanned with contains lookups on the larger Set; a
        // 3-element set against a 1000-element Set needs only 3 lookups.
        if (!(collection instanceof Set) || collection.size() <= set.size()) {
            return removeAllIterated(set, collection.iterator());
        } else {
            Iterator<?> it = set.iterator();
            boolean changed = false;
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    // Removal goes through the iterator so the set is not modified behind the
                    // running iteration.
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }
    }

    // Starts the block as a new coroutine in the scope; the mask bits choose defaults for context and start.
    public static Task launchCoroutine(
            Scope coroutineScope,
            TaskContext context,
            StartMode start,
            CoroutineBlock block,
            int defaultsMask,
            Object unused) {
        // Bit 1 selects the empty context and bit 2 the default start mode instead of the given ones.
        TaskContext taskContext = (defaultsMask & 1) != 0 ? EmptyTaskContext.instance : context;
        StartMode startMode = (defaultsMask & 2) != 0 ? StartMode.DEFAULT : start;

        boolean debug = DebugFlags.enabled;
        // The scope must be a ScopeWithContext. The chosen context is layered onto the scope's
        // context, and the default dispatcher is added when the result has no Interceptor and is
        // not itself that dispatcher.
        TaskContext plus = ((ScopeWithContext) coroutineScope).context.plus(taskContext);
        DispatcherRegistry registry = DispatcherRegistry.instance;
        Dispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;

        if (plus != defaultDispatcher && plus.get(Interceptor.Key.instance) == null) {
            plus = plus.plus(defaultDispatcher);
        }

        Objects.requireNonNull(startMode);
        // LAZY builds a LazyCoroutine that keeps the block; every other mode builds a
        // StandaloneTask, and the switch below decides how the block starts.
        BaseCoroutine coroutine = startMode == StartMode.LAZY ?
                new LazyCoroutine(plus, block) :
                new StandaloneTask(plus, true);

        switch (startMode.ordinal()) {
            // Starts the intercepted continuation through CancellableResume; if starting throws,
            // the failure completes the coroutine instead of escaping.
            case 0:
                try {
                    CancellableResume.resume(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(block, coroutine, coroutine)), UnitValue.INSTANCE, null);
                } catch (Throwable th) {
                    coroutine.resumeWith(Failures.create(th));
                }
                break;
            // Ordinal 1 starts nothing here, and the coroutine is returned as built.
            case 1:
                break;
            case 2:
                // Resumes the intercepted continuation directly with the unit value; unlike
                // ordinal 0, a throw here is not caught.
                CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(block, coroutine, coroutine)).resumeWith(UnitValue.INSTANCE);
                break;
            // Runs the block at once on the calling thread inside the coroutine's thread context,
            // which the finally restores even if the block throws. A suspended result returns the
            // coroutine as it is; otherwise the coroutine is completed with the value or the
            // captured failure.
            case 3: {
                Object result;
                try {
                    TaskContext coroutineContext = coroutine.context;
                    Object oldState = ThreadContextSupport.update(coroutineContext, null);
                    try {
                        TypeChecks.checkArity(block, 2);
                        result = block.invoke(coroutine, coroutine);
                    } finally {
                        ThreadContextSupport.restore(coroutineContext, oldState);
                    }
                } catch (Throwable th2) {
                    result = Failures.create(th2);
                }
                if (result == SuspendMarkers.COROUTINE_SUSPENDED) {
                    return coroutine;
                }
                coroutine.resumeWith(result);
                break;
            }
            default:
                throw new UnmatchedBranchException();
        }

        return coroutine;
    }

    /**
     * Maps codes 1 to 8 to their names; 0, negative values and anything above 8 all give
     * WRONG_EXP_SETUP.
     */
    public static String getErrorName(int code) {
        switch (code) {
            case 1:
                return "PLATFORM_VERSION_TOO_LOW";
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            default:
                return "WRONG_EXP_SETUP";
        }
    }
}
