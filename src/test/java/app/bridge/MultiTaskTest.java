/*
 * MultiTask is one class whose constructor arguments pick which job it does. The jobs tested here
 * include binding SQL arguments, making a cache directory, formatting OneSignal objects, sharing
 * token requests, resending RPCs and reporting mediation failures. Others forward results, create
 * caption tracks, wrap data and media sources, copy registries and split characters. Each test
 * builds MultiTask with the arguments one job needs and checks what that job produces. The calls
 * list collects what the test's callbacks and listeners hear. Robolectric supplies the context, an
 * in-memory SQLite database, the main looper and the log.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AdRequestSender;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AnalyticsCollector;
import com.google.android.gms.internal.ads.VideoLoader;
import com.google.android.gms.internal.ads.VideoPlayer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OSSubscriptionState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ads.AdFailure;
import config.ConfigEntry;
import messaging.TokenRpc;
import pending.SourceRegistry;
import registry.Registry;
import rpc.RpcClient;
import sqliteframework.FrameworkProgram;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskImpl;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared record of what test callbacks receive, in order. Tests that check it more than once
     * clear it between parts.
     */
    private final List<Object> calls = new ArrayList<>();

    /** Records the ad callbacks; the first can fail. */
    private class Callbacks implements MediationCallback, LoadCallback {
        /**
         * When set, onAdFailedToLoad throws after recording its entry, which shows that the
         * callbacks after it are then skipped.
         */
        boolean fail;

        public void onAdFailedToLoad(AdErrorInfo f) throws RemoteException {
            calls.add("internal " + f.code);
            if (fail) throw new RemoteException("gone");
        }

        public void onAdFailedToLoadWithMessage(int code, String message) {
            calls.add(code + " " + message);
        }

        public void onAdFailedToLoadWithCode(int code) {
            calls.add(code);
        }

        public void onLoadFailed(AdErrorInfo f) {
            calls.add("load " + f.message);
        }
    }

    /**
     * Keeps the last format it was given and one "time:length" entry per sample, so tests can see
     * which track received data.
     */
    private static class Sink implements TrackSink {
        MediaFormat format;
        final List<String> samples = new ArrayList<>();

        public void setFormat(MediaFormat format) {
            this.format = format;
        }

        public void sampleData(long timeUs, byte[] data) {
            samples.add(timeUs + ":" + data.length);
        }
    }

    /**
     * Returns a task that is already complete, so any continuation given it sees the result at
     * once.
     */
    private static <T> TaskImpl<T> done(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    /**
     * Reads through a 3-byte buffer until read returns -1, so sources longer than the buffer take
     * several reads; with "abcdef" that is two full reads.
     */
    private static String readAll(DataSource source) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[3];
        for (int n; (n = source.read(buffer, 0, buffer.length)) != -1; ) out.write(buffer, 0, n);
        return out.toString();
    }

    @Test
    public void bindsEachSupportedTypeAndRunsStatements() {
        // create(null) makes an in-memory database that is discarded when the test ends.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The constructor taking a LocalStore and SQL runs that SQL on the database given to
        // executeSql.
        new MultiTask(new LocalStore(), "CREATE TABLE t(a,b,c,d,e,f,g,h,i,j)").executeSql(db);
        SQLiteStatement insert = db.compileStatement("INSERT INTO t VALUES(?,?,?,?,?,?,?,?,?,?)");
        // One value of each type the binder accepts, in column order: null, blob, float, double,
        // long, int, short, byte, string and boolean.
        Object[] args = {null, new byte[] {1}, 1.5f, 2.5, 3L, 4, (short) 5, (byte) 6, "s", true};
        MultiTask query = new MultiTask("INSERT", args);
        assertEquals("INSERT", query.getName());
        query.bindTo(new FrameworkProgram(insert));
        insert.executeInsert();
        Cursor row = db.rawQuery("SELECT quote(a),quote(b),c,d,e,f,g,h,i,j FROM t", null);
        row.moveToFirst();
        // quote() shows the null as NULL and the one-byte blob as X'01'. The short and byte come
        // back as plain integers and the boolean as 1.
        String[] expected = {"NULL", "X'01'", "1.5", "2.5", "3", "4", "5", "6", "s", "1"};
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], row.getString(i));
        row.close();

        SQLiteStatement select = db.compileStatement("SELECT ?");
        new MultiTask("SELECT ?").bindTo(new FrameworkProgram(select));
        // With no arguments nothing is bound, so the placeholder stays NULL and the query returns
        // null.
        assertNull(select.simpleQueryForString());
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new MultiTask("SELECT ?", new Object[] {new Object()}).bindTo(new FrameworkProgram(select)));
        // A plain Object is refused. The index in the message is 1 because SQLite bind positions
        // start at 1, so the first argument is at index 1.
        assertTrue(e.getMessage().matches("Cannot bind .* at index 1 Supported types: .*"));
    }

    @Test
    public void volleyCacheDirIsBuiltOnce() {
        MultiTask provider = new MultiTask(context);
        File dir = provider.getVolleyCacheDir();
        // The directory is named "volley" under the context's cache directory. The second call
        // returns the very same File, so it is built once and then reused.
        assertEquals(new File(context.getCacheDir(), "volley"), dir);
        assertSame(dir, provider.getVolleyCacheDir());
    }

    @Test
    public void oneSignalStrings() throws Exception {
        JSONObject tag = new JSONObject("{\"adds\":{\"a\":1},\"removes\":[\"b\"]}");
        // adds is printed as a JSON object and removes as a JSON array. When either key is
        // missing, null is printed in its place.
        assertEquals("OSInAppMessageTag{adds={\"a\":1}, removes=[\"b\"]}", new MultiTask(tag).toString());
        assertEquals("OSInAppMessageTag{adds=null, removes=null}", new MultiTask(new JSONObject()).toString());
        // The output for two subscription states is a JSON object with "from" and "to" parts, so
        // it is parsed back to check the field values.
        JSONObject change = new JSONObject(new MultiTask(new OSSubscriptionState("u", null, false),
                new OSSubscriptionState("u", "tok", true)).toString());
        assertFalse(change.getJSONObject("from").getBoolean("isSubscribed"));
        assertEquals("tok", change.getJSONObject("to").getString("pushToken"));
    }

    @Test
    public void concurrentTokenRequestsShareOneUntilItEnds() {
        List<Bundle> sent = new ArrayList<>();
        TaskImpl<Bundle> reply = new TaskImpl<>();
        RpcClient client = request -> {
            sent.add(request);
            return reply;
        };
        // Runnable::run runs continuations on the calling thread, so completing the reply below
        // finishes the shared task at once.
        FirebaseMessaging messaging = new FirebaseMessaging(new TokenRpc(FirebaseApp.initialize(context), client), Runnable::run);
        MultiTask call = new MultiTask(messaging, "scope-key");
        Task first = (Task) call.then(done("fid"));
        // A second request for the same key while the first is pending returns the same task and
        // sends nothing more.
        assertSame(first, call.then(done("fid")));
        assertEquals(1, sent.size());
        assertSame(first, messaging.requestDeduplicator.tokenRequests.get("scope-key"));
        Bundle answer = new Bundle();
        answer.putString("registration_id", "token");
        // The token is read from the registration_id entry of the reply. Completion removes the
        // key from the deduplicator, so a later request would send again.
        reply.setResult(answer);
        assertEquals("token", first.getResult());
        assertFalse(messaging.requestDeduplicator.tokenRequests.containsKey("scope-key"));
    }

    @Test
    public void rpcResendPassesThroughOrSendsAgain() {
        List<Bundle> sent = new ArrayList<>();
        TaskImpl<Bundle> resent = new TaskImpl<>();
        Bundle request = new Bundle();
        MultiTask resend = new MultiTask((RpcClient) b -> {
            sent.add(b);
            return resent;
        }, request);
        TaskImpl<Bundle> failed = new TaskImpl<>();
        failed.setException(new IOException());
        TaskImpl<Bundle> plain = done(new Bundle());
        TaskImpl<Bundle> empty = done(null);
        // A failed task, a result without the messenger key and a null result are all returned as
        // they are, and none of them resends.
        assertSame(failed, resend.then(failed));
        assertSame(plain, resend.then(plain));
        assertSame(empty, resend.then(empty));
        assertTrue(sent.isEmpty());

        Bundle viaMessenger = new Bundle();
        viaMessenger.putString("google.messenger", "m");
        // A result carrying "google.messenger" resends the original request bundle. The returned
        // task then finishes with the resent reply's result.
        Task mapped = (Task) resend.then(done(viaMessenger));
        assertSame(request, sent.get(0));
        Bundle answer = new Bundle();
        resent.setResult(answer);
        assertSame(answer, mapped.getResult());
    }

    @Test
    public void mediationFailureLogsAndTellsCallbacks() {
        Callbacks callbacks = new Callbacks();
        new MultiTask(new MediationAdapterWrapper("adapter"), callbacks).onFailure(new AdFailure(3, "no fill", "dom"));
        // The log starts with the class name of the object the wrapper was built from, here
        // java.lang.String, with no space before the message. The message then gives the code,
        // message and domain.
        assertEquals("java.lang.Stringfailed to load mediation ad: ErrorCode = 3. ErrorMessage = no fill."
                + " ErrorDomain = dom", ShadowLog.getLogsForTag("Ads").get(0).msg);
        // Three callbacks hear the failure, in order: as an AdErrorInfo, as code and message, and
        // as the code alone.
        assertEquals(Arrays.asList("internal 3", "3 no fill", 3), calls);
        calls.clear();
        callbacks.fail = true;
        // When the first callback throws RemoteException, the remaining two are not reached.
        new MultiTask(new MediationAdapterWrapper(callbacks), callbacks).onFailure(new AdFailure(2, "m", "d"));
        assertEquals(Collections.singletonList("internal 2"), calls);

        calls.clear();
        // Built from a LoadCallback instead of a wrapper, only onLoadFailed is called, with the
        // failure's message.
        new MultiTask(callbacks, callbacks).onFailure(new AdFailure(1, "bad", "dom"));
        assertEquals(Collections.singletonList("load bad"), calls);
    }

    @Test
    public void resultAndErrorForwarding() {
        AdRequestSender owner = new AdRequestSender(context, new AdRequestSender.Request(new Bundle()));
        MultiTask signal = new MultiTask(owner, "unit");
        // onResult sends a bundle with ad_unit and the signal. onError sends a second bundle whose
        // signal is null.
        signal.onResult("sig");
        signal.onError(new Exception());
        assertEquals("unit", owner.sender.sent.get(0).getString("ad_unit"));
        assertEquals("sig", owner.sender.sent.get(0).getString("signal"));
        assertNull(owner.sender.sent.get(1).getString("signal"));

        LoadTracker tracker = new LoadTracker();
        MultiTask load = new MultiTask(tracker, new ResultCallback() {
            public void onResult(Object result) {
                // Records tracker.finished as it is when onResult runs, so true shows the tracker
                // was marked finished before the callback was told.
                calls.add(tracker.finished);
            }

            public void onError(Throwable t) {
                calls.add(t);
            }
        });
        load.onResult(new LoadResult());
        Exception error = new Exception();
        load.onError(error);
        assertEquals(Arrays.asList(true, error), calls);

        calls.clear();
        AdEventListener listener = new AdEventListener() {};
        MultiTask register = new MultiTask("onClick", listener);
        // The result is the web view to register on. The listener is added there under the given
        // name, and onError adds nothing.
        register.onResult((AdWebView) (name, l) -> calls.addAll(Arrays.asList(name, l)));
        register.onError(new Exception());
        assertEquals(Arrays.asList("onClick", listener), calls);
    }

    @Test
    public void taskCompletionRemovesSourceOrFinishesIntent() {
        SourceRegistry registry = new SourceRegistry();
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        registry.sources.add(source);
        // Completing the task removes the source from the registry, whatever the completed task
        // holds.
        new MultiTask(registry, source).onComplete(null);
        assertTrue(registry.sources.isEmpty());

        Intent intent = new Intent("x");
        // Given a consumer and an intent, completion passes the intent to the consumer.
        new MultiTask(calls::add, intent).onComplete(null);
        assertEquals(Collections.singletonList(intent), calls);
    }

    @Test
    public void eventCopyNeedsInfoForEveryFlag() {
        AnalyticsCollector collector = new AnalyticsCollector();
        collector.eventInfos.put(1, new EventInfo());
        PlayerHandle player = new PlayerHandle() {};
        MultiTask event = new MultiTask(collector, player);
        List<SparseArray<EventInfo>> heard = new ArrayList<>();
        event.onEvent((PlaybackListener) (p, events) -> {
            assertSame(player, p);
            heard.add(events);
        }, new EventFlags(1));
        // The listener gets the player and a SparseArray holding, for each flag, the collector's
        // info for it; flag 1 maps to the stored instance.
        assertEquals(1, heard.size());
        assertSame(collector.eventInfos.get(1), heard.get(0).get(1));
        // Flag 2 has no info in the collector, so building the copy throws NullPointerException
        // before any listener is reached.
        assertThrows(NullPointerException.class, () -> event.onEvent(null, new EventFlags(1, 2)));
    }

    @Test
    public void postSafelyPostsToTheListenerOnlyWithOne() {
        PlaybackCounters counters = new PlaybackCounters();
        // postSafely only posts to the handler, so nothing is heard until the main looper runs its
        // queue.
        new MultiTask(new Handler(Looper.getMainLooper()), calls::add).postSafely(counters);
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(counters), calls);

        // A null handler with a null listener does nothing. A null handler with a real listener is
        // refused already in the constructor.
        new MultiTask(null, (PlaybackEventListener) null).postSafely(counters);
        assertThrows(NullPointerException.class, () -> new MultiTask(null, (PlaybackEventListener) calls::add));
    }

    @Test
    public void captionTracksAndHeader() {
        MediaFormatBuilder builder = new MediaFormatBuilder();
        // The builder is reused; each MediaFormat is made before its mime type is changed.
        builder.sampleMimeType = "application/cea-608";
        MediaFormat cea608 = new MediaFormat(builder);
        builder.sampleMimeType = "application/cea-708";
        MultiTask tracks = new MultiTask(Arrays.asList(cea608, new MediaFormat(builder)));
        List<Sink> sinks = new ArrayList<>();
        tracks.createTracks((id, type) -> {
            calls.add(id + "/" + type);
            Sink sink = new Sink();
            sinks.add(sink);
            return sink;
        }, new TrackIdGenerator("0/", 1, 2));
        // The track ids come out as 1, then 3, and both tracks are opened with type 3. The first
        // format's id is the prefix followed by its track id, "0/1".
        assertEquals(Arrays.asList("1/3", "3/3"), calls);
        assertEquals("0/1", sinks.get(0).format.id);

        byte[] header = {0, 0, 1, (byte) 0xB2, 0x47, 0x41, 0x39, 0x34, 3, 0x42, (byte) 0xFF, 1, 2, 3, 4, 5, 6};
        tracks.parseHeader(7, new ParsableBuffer(header));
        // This header yields a single 6-byte sample at time 7, written to the second track's sink.
        assertEquals(Collections.singletonList("7:6"), sinks.get(1).samples);
        header[8] = 4;
        ParsableBuffer other = new ParsableBuffer(header);
        tracks.parseHeader(7, other);
        // With byte 8 set to 4, parseHeader stops after 9 bytes and leaves the rest of the buffer
        // unread.
        assertEquals(header.length - 9, other.bytesLeft());
        ParsableBuffer shortOne = new ParsableBuffer(new byte[8]);
        tracks.parseHeader(7, shortOne);
        // A buffer of 8 bytes is left wholly unread.
        assertEquals(8, shortOne.bytesLeft());

        builder.sampleMimeType = "text/vtt";
        MultiTask wrong = new MultiTask(Collections.singletonList(new MediaFormat(builder)));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> wrong.createTracks((id, type) -> new Sink(), new TrackIdGenerator("", 0, 1)));
        // Any mime type other than the two CEA caption types is refused when tracks are created,
        // and the message names the type given.
        assertEquals("Invalid closed caption mime type provided: text/vtt", e.getMessage());
    }

    @Test
    public void dataAndMediaSources() throws IOException {
        DataSourceFactory upstream = () -> new ByteArraySource("cdef".getBytes());
        // The given bytes "ab" are read before the upstream source's data.
        assertEquals("abcdef", readAll(new MultiTask(upstream, "ab".getBytes()).createDataSource()));
        // Built with a VideoLoader, the source reads exactly the upstream data.
        assertEquals("cdef", readAll(new MultiTask(new VideoLoader(context, 1, 2), upstream).createDataSource()));

        // The media source wraps the one the supplied factory makes, so preparing it prepares the
        // inner source.
        new MultiTask(new VideoPlayer(context, 1, 2), () -> () -> calls.add("inner")).createMediaSource().prepare();
        assertEquals(Collections.singletonList("inner"), calls);
    }

    @Test
    public void logEventRegistryCopyAndListPair() {
        Bundle params = new Bundle();
        new MultiTask("open", params).logEvent((origin, name, bundle) -> calls.addAll(Arrays.asList(origin, name, bundle)));
        // logEvent passes the origin "am", then the event name and the bundle as given.
        assertEquals(Arrays.asList("am", "open", params), calls);

        Registry original = new Registry();
        ConfigEntry entry = new ConfigEntry();
        // apply returns a new Registry holding the entry and a TRUE flag under the key. The
        // original registry gains neither.
        Registry copy = new MultiTask(original, "k").apply(entry);
        assertSame(entry, copy.get("k"));
        assertEquals(Boolean.TRUE, copy.flags.get("k"));
        assertNull(original.get("k"));
        assertTrue(original.flags.isEmpty());

        ListItem a = new ListItem();
        ListItem b = new ListItem();
        // Items go to the first list and secondary items to the second, and toPair hands both
        // back.
        ListPair pair = new MultiTask(1, 1).addItem(a).addSecondaryItem(b).toPair();
        assertEquals(Collections.singletonList(a), pair.first);
        assertEquals(Collections.singletonList(b), pair.second);
        // With a first argument of 0, addItem throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> new MultiTask(0, 1).addItem(a));
    }

    @Test
    public void splitsCharsAndGivesTextClassifier() {
        MultiTask splitter = MultiTask.fromSource(c -> c == ',');
        List<String> pieces = new ArrayList<>();
        splitter.splitChars(" a,,b,").forEach(pieces::add);
        // Each comma ends a piece and nothing is trimmed. So the leading space stays, ",," gives
        // an empty piece, and a trailing comma gives an empty last piece.
        assertEquals(Arrays.asList(" a", "", "b", ""), pieces);
        // A string with no separator comes back whole as the first piece.
        assertEquals("x", splitter.iterateChars("x").next());
        assertThrows(NullPointerException.class, () -> splitter.splitChars(null));

        // A text classifier is returned for a plain TextView.
        assertNotNull(new MultiTask(new TextView(context)).getTextClassifier());
    }
}
