/*
 * Packs many unrelated callbacks and helpers into one class. Each constructor stores a type code
 * and two untyped slots, primary and secondary, and each interface method casts those slots back
 * to what its constructor stored. Methods shared by several roles switch on type; the rest cast
 * the slots without checking type, so calling them on an instance built for another role fails
 * with a ClassCastException. Roles include ad mediation callbacks, media data and track setup,
 * SQLite argument binding, messaging token requests, JSON-based toString output and list building.
 * Within this class, only getVolleyCacheDir reassigns a slot after construction; createTracks and
 * the add methods change the contents of the objects in the slots.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.internal.ads.AdPreconditions;
import com.google.android.gms.internal.ads.AdRequestSender;
import com.google.android.gms.internal.ads.AnalyticsCollector;
import com.google.android.gms.internal.ads.VideoLoader;
import com.google.android.gms.internal.ads.VideoPlayer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.MappingListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessMapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Metadata;
import com.google.firebase.messaging.RequestDeduplicator;
import com.onesignal.OSSubscriptionState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiTask implements sqlite.SqlQuery, Continuation, OnCompleteListener,
		MediationAdLoadCallback, MeasurementCall, MediaSourceFactory, DataSourceFactory, ResultCallback,
		CacheDirProvider, DatabaseFunction, ListenerEvent, config.ConfigStep {

	/**
	 * Selects the branch in shared methods such as onFailure, onResult, onError, createDataSource and
	 * toString.
	 */
	public int type;

	/**
	 * Type 19. Primary starts null so that getVolleyCacheDir builds the cache directory from this
	 * Context on first call and reuses it afterwards.
	 */
	public MultiTask(Context context) {
		type = 19;
		secondary = context;
		primary = null;
	}

	@Override
	public void onFailure(ads.AdFailure failure) {
		switch (type) {
			case 5:
				try {
					final String name = ((MediationAdapterWrapper) secondary).adapter.getClass().getCanonicalName();
					int code = failure.code;
					String message = failure.message;
					String domain = failure.domain;
					// Presizes the buffer from the three strings plus a fixed allowance.
					// String.valueOf turns a null into "null", so a null name still counts 4
					// characters. For example, a 20-character name, 10-character message and
					// 5-character domain give a capacity of 120.
					StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 85 + String.valueOf(message).length() + String.valueOf(domain).length());
					sb.append(name);
					sb.append("failed to load mediation ad: ErrorCode = ");
					sb.append(code);
					sb.append(". ErrorMessage = ");
					sb.append(message);
					sb.append(". ErrorDomain = ");
					sb.append(domain);
					// Logs first, then notifies the callback through three methods in this order.
					// A RemoteException from any of them skips the remaining calls and is logged
					// with an empty message.
					adlog.AdLog.error(sb.toString());
					((MediationCallback) primary).onAdFailedToLoad(failure.toInternal());
					((MediationCallback) primary).onAdFailedToLoadWithMessage(failure.code, failure.message);
					((MediationCallback) primary).onAdFailedToLoadWithCode(failure.code);
				} catch (RemoteException ex) {
					adlog.AdLog.errorWithCause("", ex);
				}
				break;
			// Every type other than 5 lands here and treats primary as a LoadCallback, which only
			// the type 6 constructor stores.
			default:
				try {
					((LoadCallback) primary).onLoadFailed(failure.toInternal());
				} catch (RemoteException ex2) {
					adlog.AdLog.errorWithCause("", ex2);
				}
				break;
		}

	}

	/**
	 * Meaning of both slots depends on type. Each constructor fills them, and the methods below
	 * cast them back to the types that constructor used.
	 */
	public Object primary;
	public Object secondary;

	/**
	 * Type 4: onComplete removes this TaskCompletionSource from the registry's sources.
	 */
	public MultiTask(pending.SourceRegistry registry, TaskCompletionSource source) {
		type = 4;
		secondary = registry;
		primary = source;
	}

	/**
	 * Type 5: onFailure logs through the wrapped adapter's class name and notifies this callback.
	 */
	public MultiTask(MediationAdapterWrapper wrapper, MediationCallback callback) {
		type = 5;
		secondary = wrapper;
		primary = callback;
	}

	public MultiTask(SignalLoader loader, SignalConfig config) {
		type = 0;
		primary = loader;
		secondary = config;
	}

	/**
	 * Type 11: onResult and onError both send a request built from the owner. The result string,
	 * or null on error, goes next to the stored string.
	 */
	public MultiTask(AdRequestSender owner, String str) {
		type = 11;
		secondary = owner;
		primary = str;
	}

	/**
	 * Type 10: createDataSource's default branch serves these bytes in front of the factory's
	 * upstream source.
	 */
	public MultiTask(DataSourceFactory factory, byte[] bArr) {
		type = 10;
		primary = factory;
		secondary = bArr;
	}

	/**
	 * Type 9: createDataSource wraps the factory's source with the loader's context, timeouts and
	 * a listener.
	 */
	public MultiTask(VideoLoader owner, DataSourceFactory factory) {
		type = 9;
		primary = owner;
		secondary = factory;
	}

	/**
	 * Type 8: createMediaSource wraps the factory's source with the player's context and buffer
	 * bounds.
	 */
	public MultiTask(VideoPlayer owner, MediaSourceFactory factory) {
		type = 8;
		primary = owner;
		secondary = factory;
	}

	/**
	 * Type 6: onFailure's default branch forwards the failure to this LoadCallback.
	 */
	public MultiTask(LoadCallback loadCallback, MediationCallback callback) {
		type = 6;
		primary = loadCallback;
		secondary = callback;
	}

	/**
	 * Type 7: getName returns the string and logEvent sends it with the bundle.
	 */
	public MultiTask(String str, Bundle bundle) {
		type = 7;
		primary = str;
		secondary = bundle;
	}

	/**
	 * Type 1: secondary stays null, so getTextClassifier looks up the system classifier on every
	 * call.
	 */
	public MultiTask(TextView textView) {
		type = 1;
		primary = textView;
		secondary = null;
	}

	/**
	 * Type 14: onResult's default branch passes this string and listener to the AdWebView it
	 * receives.
	 */
	public MultiTask(String str, AdEventListener listener) {
		type = 14;
		primary = str;
		secondary = listener;
	}

	/**
	 * Type 15: executeSql runs the stored string as a statement on the given database.
	 */
	public MultiTask(LocalStore store, String str) {
		type = 15;
		primary = store;
		secondary = str;
	}

	public MultiTask(Executor executor, SignalTask task) {
		type = 13;
		primary = executor;
		secondary = task;
	}

	/**
	 * Type 12: onResult and onError finish the tracker before forwarding to the callback.
	 */
	public MultiTask(LoadTracker tracker, ResultCallback callback) {
		type = 12;
		secondary = tracker;
		primary = callback;
	}

	public MultiTask(Handler handler, PlaybackEventListener listener) {
		type = 21;
		// The handler must be non-null only when a listener is given. Without a listener primary
		// stays null, and postSafely then posts nothing.
		primary = listener != null ? Objects.requireNonNull(handler) : null;
		secondary = listener;
	}

	/**
	 * Type 3: then resends the bundle through this client when the prior result asks for it.
	 */
	public MultiTask(rpc.RpcClient client, Bundle bundle) {
		type = 3;
		primary = client;
		secondary = bundle;
	}

	/**
	 * Type 17: the array has one slot per format in the list. Its slots hold null until
	 * createTracks fills them, and parseHeader hands the array on as is.
	 */
	public MultiTask(List list) {
		type = 17;
		primary = list;
		secondary = new TrackSink[list.size()];
	}

	public MultiTask(SplitStrategy strategy, byte[] bArr) {
		type = 16;
		secondary = strategy;
		// The byte array is not stored; fromSource passes null for it.
		primary = CharTrimmer.NONE;
	}

	public static MultiTask fromSource(SeparatorMatcher matcher) {
		return new MultiTask(new SplitStrategy(matcher), (byte[]) null);
	}

	public MultiTask(Context context, String str) {
		type = 27;
		primary = context;
		secondary = str;
	}

	public MultiTask(AnalyticsCollector collector, PlayerHandle player) {
		type = 20;
		primary = collector;
		secondary = player;
	}

	/**
	 * Rejects a null sequence up front; the returned iterable holds this instance and the
	 * sequence.
	 */
	public Iterable<String> splitChars(CharSequence charSequence) {
		Objects.requireNonNull(charSequence);
		return new SplitIterable(this, charSequence);
	}

	/**
	 * Expects secondary to hold a SplitStrategy, as set by the type 16 constructor.
	 */
	public Iterator<String> iterateChars(CharSequence charSequence) {
		SplitStrategy strategy = (SplitStrategy) secondary;
		return new SplitIterator(strategy, this, charSequence);
	}

	/**
	 * Valid only when primary is a String, as in types 2, 7 and 14.
	 */
	@Override
	public String getName() {
		return (String) primary;
	}

	/**
	 * Type 22: stores the entry under the saved key in the result of copy(), marks that key TRUE
	 * in the copy's flags map and returns the copy.
	 */
	@Override
	public registry.Registry apply(config.ConfigEntry entry) {
		registry.Registry copy = ((registry.Registry) primary).copy();
		String str = (String) secondary;
		copy.put(str, entry);
		((Map) copy.flags).put(str, Boolean.TRUE);
		return copy;
	}

	/**
	 * Type 20: narrows the collector's event infos to the keys set in flags and hands them to the
	 * listener together with the stored player.
	 */
	@Override
	public void onEvent(Object obj, EventFlags flags) {
		AnalyticsCollector collector = (AnalyticsCollector) primary;
		PlayerHandle player = (PlayerHandle) secondary;
		PlaybackListener listener = (PlaybackListener) obj;
		SparseArray<EventInfo> sparseArray = collector.eventInfos;
		SparseArray sparseArray2 = new SparseArray<>(flags.size());
		// Every key in flags must have an EventInfo in collector.eventInfos; requireNonNull throws if one
		// is absent.
		for (int index = 0; index < flags.size(); index++) {
			// Bounds check that index is below the size of flags.flags.
			AdPreconditions.checkElementIndex(index, flags.flags.size());
			int keyAt = flags.flags.keyAt(index);
			EventInfo info = (EventInfo) sparseArray.get(keyAt);
			Objects.requireNonNull(info);
			sparseArray2.append(keyAt, info);
		}
		// The new array holds only flagged keys, in flags order. For example, flags with keys 2
		// and 5 yield entries 2 and 5 taken from collector.eventInfos.
		listener.onEvents(player, sparseArray2);
	}

	@Override
	public void logEvent(MeasurementService service) {
		// Sends the stored name and bundle under the "am" origin.
		service.sendEvent("am", (String) primary, (Bundle) secondary);
	}

	@Override
	public DataSource createDataSource() {
		switch (type) {
			case 9: {
				VideoLoader owner = (VideoLoader) primary;
				DataSourceFactory factory = (DataSourceFactory) secondary;
				return new WrappedDataSource(owner.context, factory.createDataSource(), owner.connectTimeoutMs, owner.readTimeoutMs, owner, new DataSourceListener(owner));
			}
			default: {
				DataSourceFactory factory = (DataSourceFactory) primary;
				byte[] bytes = (byte[]) secondary;
				DataSource upstream = factory.createDataSource();
				ByteArraySource source = new ByteArraySource(bytes);
				// The limit is the array length, so a 16-byte array gives 16; a null array fails
				// at bytes.length.
				return new LengthLimitedDataSource(source, bytes.length, upstream);
			}
		}
	}

	public MultiTask(registry.Registry registry, String str) {
		type = 22;
		primary = registry;
		secondary = str;
	}

	/**
	 * Runs whatever the task's outcome, without reading its result. Type 4 deregisters its source;
	 * any other type, such as 25, finishes the stored intent.
	 */
	@Override
	public void onComplete(Task task) {
		switch (this.type) {
			default:
				((messaging.IntentHandler) primary).finish((Intent) secondary);
				break;
			case 4:
				((pending.SourceRegistry) secondary).sources.remove((TaskCompletionSource) primary);
				break;
		}
	}

	/**
	 * Requires the list and array of type 17. For each format, it advances the id generator before
	 * reading the track and format ids, then opens track type 3 and stores the new sink in the
	 * matching array slot. For a two-format list, slots 0 and 1 are filled in order.
	 */
	public void createTracks(TrackOutputFactory output, TrackIdGenerator idGenerator) {
		for (int index = 0; index < ((TrackSink[]) secondary).length; index++) {
			idGenerator.nextId();
			TrackSink sink = output.track(idGenerator.getTrackId(), 3);
			MediaFormat format = (MediaFormat) ((List) primary).get(index);
			String str = format.sampleMimeType;

			boolean z = "application/cea-608".equals(str) || "application/cea-708".equals(str);
			String valueOf = String.valueOf(str);
			// Only closed-caption mime types pass. A null type gives the message ending "provided:
			// null", because String.valueOf yields a non-empty string.
			AdPreconditions.checkArgument(z, valueOf.length() != 0 ? "Invalid closed caption mime type provided: ".concat(valueOf) : new String("Invalid closed caption mime type provided: "));
			MediaFormatBuilder builder = new MediaFormatBuilder();
			builder.id = idGenerator.getFormatId();
			builder.sampleMimeType = str;
			// Copies only the selection flags, language, accessibility channel and initialization
			// data; the id comes from the generator, not the source format.
			builder.selectionFlags = format.selectionFlags;
			builder.language = format.language;
			builder.accessibilityChannel = format.accessibilityChannel;
			builder.initializationData = format.initializationData;
			sink.setFormat(new MediaFormat(builder));
			((TrackSink[]) secondary)[index] = sink;
		}
	}

	@Override
	public void onResult(Object obj) {

		switch (this.type) {
			case 11:
				final String str = (String) obj;
				AdRequestSender owner = (AdRequestSender) secondary;
				owner.sender.send(owner.builder.build(owner.context, owner.request, false, (String) primary, str, owner.request.extras));
				break;
			case 12:
				LoadResult result = (LoadResult) obj;
				// The tracker is finished before the callback runs, in both this branch and the
				// matching onError branch.
				LoadTracker.finish((LoadTracker) secondary);
				((ResultCallback) primary).onResult(result);
				break;
			// Any type other than 11 or 12 expects the result to be an AdWebView.
			default:
				com.google.android.gms.internal.ads.AdWebView target = (com.google.android.gms.internal.ads.AdWebView) obj;
				target.e0((String) primary, (AdEventListener) secondary);
				break;
		}

	}

	/**
	 * Types other than 11 and 12 ignore the error.
	 */
	@Override
	public void onError(Throwable t) {
		switch (type) {
			case 12:
				LoadTracker.finish((LoadTracker) secondary);
				((ResultCallback) primary).onError(t);
				break;
			case 11:
				AdRequestSender owner = (AdRequestSender) secondary;
				owner.sender.send(owner.builder.build(owner.context, owner.request, false, (String) primary, null, owner.request.extras));
				break;
		}

	}

	/**
	 * Type 24: only secondary is set; primary keeps its default of null.
	 */
	public MultiTask(tracking.TrackingService service) {
		type = 24;
		secondary = service;
	}

	public void postSafely(PlaybackCounters counters) {
		synchronized (counters) {
		}
		Handler handler = (Handler) primary;
		// A null handler, as when type 21 was built without a listener, drops the update.
		if (handler != null) {
			handler.post(new playback.CountersDispatch(this, counters));
		}

	}

	@Override
	public MediaSource createMediaSource() {
		VideoPlayer owner = (VideoPlayer) primary;
		MediaSourceFactory factory = (MediaSourceFactory) secondary;
		return new WrappedMediaSource(owner.context, factory.createMediaSource(), owner.minBufferMs, owner.maxBufferMs, owner, new MediaSourceListener(owner));
	}

	/**
	 * Type 2: binds each stored argument to the program by its Java type. Positions start at 1;
	 * for example, {null, "a", 5} binds null at 1, "a" at 2 and 5 as a long at 3. A null array
	 * binds nothing.
	 */
	@Override
	public void bindTo(sqlite.SqlProgram program) {
		Object[] objArr = (Object[]) secondary;
		if (objArr != null) {

			int length = objArr.length;
			int i = 0;
			while (i < length) {
				Object obj = objArr[i];
				// Incremented before binding so indexes are one-based, as SQLite parameter indexes
				// are.
				i++;
				if (obj == null) {
					((sqliteframework.FrameworkProgram) program).delegate.bindNull(i);
				} else if (obj instanceof byte[]) {
					((sqliteframework.FrameworkProgram) program).delegate.bindBlob(i, (byte[]) obj);
				} else if (obj instanceof Float) {
					((sqliteframework.FrameworkProgram) program).delegate.bindDouble(i, ((Float) obj).doubleValue());
				} else if (obj instanceof Double) {
					((sqliteframework.FrameworkProgram) program).delegate.bindDouble(i, ((Double) obj).doubleValue());
				} else if (obj instanceof Long) {
					((sqliteframework.FrameworkProgram) program).delegate.bindLong(i, ((Long) obj).longValue());
				} else if (obj instanceof Integer) {
					((sqliteframework.FrameworkProgram) program).delegate.bindLong(i, ((Integer) obj).intValue());
				} else if (obj instanceof Short) {
					((sqliteframework.FrameworkProgram) program).delegate.bindLong(i, ((Short) obj).shortValue());
				} else if (obj instanceof Byte) {
					((sqliteframework.FrameworkProgram) program).delegate.bindLong(i, ((Byte) obj).byteValue());
				} else if (obj instanceof String) {
					((sqliteframework.FrameworkProgram) program).delegate.bindString(i, (String) obj);
				} else if (obj instanceof Boolean) {
					((sqliteframework.FrameworkProgram) program).delegate.bindLong(i, ((Boolean) obj).booleanValue() ? 1 : 0);
				} else {
					// Any other type, for example a List, aborts binding at that index with an
					// IllegalArgumentException. Arguments already bound stay bound.
					StringBuilder sb = new StringBuilder();
					sb.append("Cannot bind ");
					sb.append(obj);
					sb.append(" at index ");
					sb.append(i);
					sb.append(" ");
					sb.append("Supported types: null, byte[], float, double, long, int, short, byte, string");
					throw new IllegalArgumentException(sb.toString());
				}
			}
		}
	}

	public void parseHeader(long timeUs, ParsableBuffer buffer) {

		// Nine bytes are needed for the two 4-byte ints and one byte read below. A shorter buffer
		// is left untouched.
		if (buffer.bytesLeft() >= 9) {
			int providerCode = buffer.readInt();
			int userIdentifier = buffer.readInt();
			int dataType = buffer.readUnsignedByte();
			// All three header values must match before the remaining bytes and the sinks go to
			// CaptionReader. On a mismatch the nine bytes are still consumed.
			if (providerCode == 434 && userIdentifier == 1195456820 && dataType == 3) {
				captions.CaptionReader.consume(timeUs, buffer, (TrackSink[]) secondary);
			}
		}

	}

	public MultiTask(String str) {
		// Delegates with no arguments, so secondary is null.
		this(str, (Object[]) null);
	}

	public MultiTask(String str, Object[] objArr) {
		type = 2;
		primary = str;
		secondary = objArr;
	}

	@Override
	public Object executeSql(Object obj) {
		SQLiteDatabase database = (SQLiteDatabase) obj;
		LocalStore.runStatement(database, (String) secondary);
		return null;
	}

	/**
	 * Returns this for chaining. When the matching capacity was 0, the list is
	 * Collections.emptyList(), so add throws UnsupportedOperationException.
	 */
	public MultiTask addItem(ListItem item) {
		((List) primary).add(item);
		return this;
	}

	public MultiTask addSecondaryItem(ListItem item) {
		((List) secondary).add(item);
		return this;
	}

	public ListPair toPair() {
		return new ListPair((List) primary, (List) secondary);
	}

	/**
	 * Type 26: then uses this key to share one token request per key.
	 */
	public MultiTask(FirebaseMessaging firebaseMessaging, String str) {
		type = 26;
		primary = firebaseMessaging;
		secondary = str;
	}

	@Override
	public Object then(Task task) {
		if (type != 3) {
			final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) primary;
			final String str = (String) secondary;
			RequestDeduplicator deduplicator = firebaseMessaging.requestDeduplicator;
			synchronized (deduplicator) {
				// Runs under the deduplicator's lock, so concurrent calls for the same key either
				// create the request or join the cached one.
				Task request = deduplicator.tokenRequests.get(str);
				if (request == null) {
					if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
						Log.d("FirebaseMessaging", "Making new request for: " + str);
					}
					messaging.TokenRpc rpcClient = firebaseMessaging.tokenRpc;
					// Builds the request from the task's String result, the app's default sender
					// id, "*" and an empty Bundle. The task chained with RemoveRequest on the
					// deduplicator's executor is the one cached and returned.
					request = rpcClient.extractResponse(rpcClient.startRequest((String) task.getResult(), Metadata.getDefaultSenderId(rpcClient.app), "*", new Bundle())).continueWith(deduplicator.executor, new requests.RemoveRequest(deduplicator, str));
					deduplicator.tokenRequests.put(str, request);
				} else if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
					Log.d("FirebaseMessaging", "Joining ongoing request for: " + str);
				}
				return request;
			}
		} else {
			rpc.RpcClient client = (rpc.RpcClient) primary;
			Bundle bundle = (Bundle) secondary;
			Objects.requireNonNull(client);
			// A failed task, or a result without the "google.messenger" key, is returned
			// unchanged.
			if (!task.isSuccessful()) {
				return task;
			} else {
				Bundle bundle2 = (Bundle) task.getResult();
				if (bundle2 == null || !bundle2.containsKey("google.messenger")) {
					return task;
				} else {
					// Map the resent request's result on the calling thread
					Task<Bundle> sent = client.send(bundle);
					Executor executor = Runnable::run;
					SuccessMapper mapper = rpc.RpcResults.unwrap;
					TaskImpl sentImpl = (TaskImpl) sent;
					TaskImpl mapped = new TaskImpl<>();
					// The listener maps the resent task's outcome into the new task through
					// RpcResults.unwrap.
					sentImpl.listeners.add(new MappingListener<>(executor, mapper, mapped));
					sentImpl.flushIfComplete();
					return mapped;
				}
			}
		}
	}

	/**
	 * Type 28 prints the adds object and removes array, each as "null" when absent. Type 29 prints
	 * a JSON object with from and to.
	 */
	@Override
	public String toString() {
		switch (type) {
			case 28:
				return new StringBuilder("OSInAppMessageTag{adds=").append((JSONObject) primary)
						.append(", removes=").append((JSONArray) secondary).append('}').toString();
			case 29: {
				JSONObject object = new JSONObject();
				try {
					object.put("from", ((OSSubscriptionState) primary).b());
					object.put("to", ((OSSubscriptionState) secondary).b());
				} catch (Throwable e) {
					// A failure while filling the object is printed, and the partly filled object
					// is still returned.
					e.printStackTrace();
				}
				return object.toString();
			}
			default:
				return super.toString();
		}
	}

	/**
	 * Type 19: builds the "volley" directory under the context's cache dir on first call and
	 * returns the same File afterwards.
	 */
	@Override
	public File getVolleyCacheDir() {
		if (primary == null) {
			primary = new File(((Context) secondary).getCacheDir(), "volley");
		}
		return (File) primary;
	}

	public MultiTask(JSONObject jSONObject) throws JSONException {
		type = 28;
		JSONArray removes = null;
		// Missing keys leave the slot null; a present key of the wrong JSON type makes the
		// org.json getter throw JSONException.
		primary = jSONObject.has("adds") ? jSONObject.getJSONObject("adds") : null;
		if (jSONObject.has("removes")) {
			removes = jSONObject.getJSONArray("removes");
		}
		secondary = removes;
	}

	public MultiTask(OSSubscriptionState oSSubscriptionState, OSSubscriptionState oSSubscriptionState2) {
		type = 29;
		primary = oSSubscriptionState;
		secondary = oSSubscriptionState2;
	}

	public MultiTask(messaging.IntentHandler handler, Intent intent) {
		type = 25;
		primary = handler;
		secondary = intent;
	}

	/**
	 * Type 23: SchemaRegistry.initialize runs after both slots are set.
	 */
	public MultiTask(measurement.Schema schema, int i) {
		type = 23;
		secondary = new app.metrics.encoders.BufferEncoder(1);
		primary = schema;
		measurement.SchemaRegistry.initialize();
	}

	/**
	 * Type 18: a capacity of 0 picks the immutable empty list. For example, (2, 0) lets addItem
	 * work, while addSecondaryItem throws.
	 */
	public MultiTask(int primaryCapacity, int secondaryCapacity) {
		type = 18;
		primary = primaryCapacity == 0 ? Collections.emptyList() : new ArrayList(primaryCapacity);
		secondary = secondaryCapacity == 0 ? Collections.emptyList() : new ArrayList(secondaryCapacity);
	}

	/**
	 * A classifier stored in secondary wins. Otherwise it asks the TextView's context for
	 * TextClassificationManager and falls back to TextClassifier.NO_OP when that service is
	 * absent.
	 */
	public TextClassifier getTextClassifier() {
		if (secondary == null) {
			TextClassificationManager textClassificationManager = (TextClassificationManager) ((TextView) primary).getContext().getSystemService(TextClassificationManager.class);
			if (textClassificationManager != null) {
				return textClassificationManager.getTextClassifier();
			}
			return TextClassifier.NO_OP;
		}
		return (TextClassifier) secondary;
	}
}
