package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.client.zzx;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzfzl;
import com.google.android.gms.internal.ads.zzfzn;
import com.google.common.util.concurrent.ListenableFuture;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.core.ApplicationClass;
import com.torlera.pro.whats.web.app.utils.PersistentCountdownTimer$TenMinuteReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Holds five untyped slots whose meaning depends on {@link #kind}.
 */
public final class MultiRoleHolder implements ObjectGetter, CueTimeline, zzg, FutureResultCallback, StatusActionListener, ConnectionFailureListener {
    public final int kind;
    public Object holder;
    public Object prefs;
    public Object timer;
    public Object queue;
    public Object handler;

    public MultiRoleHolder(Context context, TaskRunner taskRunner) {
        this.kind = 6;
        BroadcastStateTracker firstTracker = new BroadcastStateTracker(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 0);
        BroadcastStateTracker secondTracker = new BroadcastStateTracker(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 1);
        NetworkStateWatcher networkWatcher;
        // The network watcher exists only below API 28. From API 28 on, queue is null.
        if (Build.VERSION.SDK_INT < 28) {
            Context applicationContext = context.getApplicationContext();
            String tag = NetworkStateWatchers.TAG;
            networkWatcher = new NetworkStateWatcher(applicationContext, taskRunner);
        } else {
            networkWatcher = null;
        }
        BroadcastStateTracker thirdTracker = new BroadcastStateTracker(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 2);
        this.holder = context;
        this.prefs = firstTracker;
        this.timer = secondTracker;
        this.queue = networkWatcher;
        this.handler = thirdTracker;
    }

    public MultiRoleHolder(Object holder, Object prefs, Object timer, Object queue, Object handler, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.prefs = prefs;
        this.timer = timer;
        this.queue = queue;
        this.handler = handler;
    }

    /**
     * Same slots as the six-argument constructor, with handler passed first. The boolean only
     * selects this overload.
     */
    public MultiRoleHolder(Object handler, Object holder, Object prefs, Object timer, Object queue, int kind, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.prefs = prefs;
        this.timer = timer;
        this.queue = queue;
        this.handler = handler;
    }

    /**
     * The slot order differs from the parameter order: tracker1 goes to timer, tracker2 to queue,
     * tracker3 to prefs and tracker4 to handler.
     */
    public MultiRoleHolder(UriTracker uriTracker, EntryTracker tracker1, EntryTracker tracker2, EntryTracker tracker3, EntryTracker tracker4) {
        this.kind = 2;
        this.holder = uriTracker;
        this.timer = tracker1;
        this.queue = tracker2;
        this.prefs = tracker3;
        this.handler = tracker4;
    }

    public MultiRoleHolder(Context context, String sessionId, String targetId) {
        super();
        kind = 16;
        prefs = sessionId;
        timer = targetId;
        // The thread is started before the client is built, since the client is given this
        // thread's looper and its callbacks run there.
        HandlerThread ht = new HandlerThread("GassClient");
        this.handler = ht;
        ht.start();
        ServiceClientBase client = new GassServiceClient(
                9200000,
                this,
                this,
                context,
                ht.getLooper()
        );
        this.holder = client;
        queue = new LinkedBlockingQueue();
        // The queue must exist before connecting, because onStatusCode, onConnectionFailure and
        // onResultData all put into it and would fail on a null queue if a callback arrived first.
        client.checkAvailabilityAndConnect();
    }

    public MultiRoleHolder(Drawable.Callback drawableCallback) {
        super();
        this.kind = 3;
        this.holder = new MutableStringPair();
        this.prefs = new HashMap<>();
        this.timer = new HashMap<>();
        this.handler = ".ttf";
        // Without a View there is no AssetManager, so queue stays null. handler holds the font
        // file extension.
        if (!(drawableCallback instanceof View)) {
            LogUtil.warn("LottieDrawable must be inside of a view for images to work.");
            queue = null;
            return;
        }
        this.queue = ((View) drawableCallback).getContext().getAssets();
    }

    public MultiRoleHolder(RequestMethod method, RequestKind requestType, HashMap array) {
        super();
        this.kind = 19;
        this.holder = new ConcurrentHashMap();
        this.prefs = ((RequestMethod) Objects.requireNonNull(method));
        this.timer = ((RequestKind) Objects.requireNonNull(requestType));
        this.handler = array;
        // At least one entry is required. Null method or type arguments throw
        // NullPointerException.
        Preconditions2.checkArgument(true ^ array.isEmpty());
        this.queue = EmptyState.INSTANCE;
    }

    public MultiRoleHolder(TimedTextNode reader, HashMap styles, HashMap regions, HashMap images) {
        kind = 7;
        this.holder = reader;
        this.queue = regions;
        this.handler = images;
        // Styles are stored as a read-only view of the caller's map.
        this.timer = Collections.unmodifiableMap(styles);
        // A TreeSet keeps the event times sorted ascending and without duplicates. Example: times
        // 5, 2, 5 are stored as [2, 5]. zza() and zzb(int) rely on that order.
        TreeSet<Long> order = new TreeSet<>();
        int pos = 0;
        reader.collectEventTimes(order, false);
        long[] conditions = new long[order.size()];
        for (long point : order) {
            conditions[pos++] = point;
        }
        this.prefs = conditions;
    }

    public MultiRoleHolder(Context context, ComponentRef c1, ComponentRef c2, Settings settings) {
        super();
        kind = 8;
        // Falls back to the given context when it has no application context.
        this.holder = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        this.timer = c1;
        this.prefs = c2;
        this.handler = null;
        this.queue = settings;
    }

    public MultiRoleHolder(Context context) {
        super();
        this.kind = 4;
        this.holder = context;

        String timerSharedPreferencesName = context.getString(R.string.timer_shared_preferences_name);

        this.prefs = context.getSharedPreferences(timerSharedPreferencesName, Context.MODE_PRIVATE);
        // The handler uses the main looper, so timer tasks posted by resumeTimer run on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public MultiRoleHolder(Map initialState) {
        this.kind = 5;
        // The initial state is copied, so later changes to the caller's map do not reach this
        // holder.
        this.holder = new LinkedHashMap(initialState);
        this.prefs = new LinkedHashMap<>();
        this.timer = new LinkedHashMap<>();
        this.queue = new LinkedHashMap<>();
        this.handler = new StateSaver(2, this);
    }

    public MultiRoleHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Stores the value under the given key and pushes it to any flows observing that key.
     */
    public void putAndNotify(Object state, String moduleName) {
        ((LinkedHashMap) holder).put(moduleName, state);
        StateHolder stateFlow = (StateHolder) ((LinkedHashMap) timer).get(moduleName);
        if (stateFlow != null) {
            ((MutableStateHolder) stateFlow).update(state);
        }
        stateFlow = (StateHolder) ((LinkedHashMap) queue).get(moduleName);
        if (stateFlow != null) {
            ((MutableStateHolder) stateFlow).update(state);
        }
    }

    /**
     * Sends a ping to the given URL and returns a {@link ListenableFuture} with its outcome.
     *
     * @param requestUrl the request URL.
     * @return a future object representing the asynchronous task.
     */
    public final ListenableFuture requestUrl(String requestUrl) {
        // A null url always fails permanently. An empty url fails only while REJECT_EMPTY_URLS is
        // on; otherwise it is sent like any other.
        if (requestUrl != null) {
            ConfigKey rejectEmpty = ConfigKeys.REJECT_EMPTY_URLS;
            if ((Boolean) zzba.zzc().a(rejectEmpty) && requestUrl.isEmpty()) {
                return FutureUtils.immediate(zzt.PERMANENT_FAILURE);
            }
        } else {
            return FutureUtils.immediate(zzt.PERMANENT_FAILURE);
        }

        // A rejected submit or a null inside the send path becomes a permanent failure future
        // instead of an exception to the caller.
        try {
            return enqueueRequest(1, 0L, requestUrl);
        } catch (RejectedExecutionException | NullPointerException e) {
            return FutureUtils.immediate(zzt.PERMANENT_FAILURE);
        }
    }

    /**
     * Sends a ping attempt, optionally after a delay, and returns a future with its outcome.
     * Attempts beyond the configured limit are buffered or reported as retriable failures.
     */
    public final ListenableFuture enqueueRequest(int attempt, long delayMs, String url) {
        zzx config = (zzx) holder;
        // Attempts are numbered from 1. Past the limit in config.zza() the ping is not sent: it is
        // handed to the buffer when one exists and config.zzd() is true, otherwise a retriable
        // failure is reported.
        if (attempt > config.zza()) {
            PingBuffer buffer = (PingBuffer) queue;
            if (buffer != null && config.zzd()) {
                long currentTimeMillis = System.currentTimeMillis();
                PendingPing ping = new PendingPing(currentTimeMillis, "", url, 2);
                SerialRunner runner = buffer.runner;
                runner.enqueue(new RunnerTask(runner, 4, ping));
                return FutureUtils.immediate(zzt.BUFFERED);
            }
            return FutureUtils.immediate(zzt.RETRIABLE_FAILURE);
        }
        String finalUrl = url;
        ConfigKey appendAttempt = ConfigKeys.APPEND_ATTEMPT_PARAM;
        if ((Boolean) zzba.zzc().a(appendAttempt)) {
            Uri uri = Uri.parse(url);
            String encodedQuery = uri.getEncodedQuery();
            Uri.Builder builder = uri.buildUpon().clearQuery();
            builder.appendQueryParameter("pa", Integer.toString(attempt));
            String base = String.valueOf(builder.build());
            // Capacity hint for the builder: base, one character for "&", and the query text.
            int length = base.length() + 1 + String.valueOf(encodedQuery).length();
            finalUrl = TextConcat.concat(new StringBuilder(length), base, "&", encodedQuery);
        }
        // The handler is given the original url, not finalUrl, so the query it holds has no "pa"
        // parameter added.
        PingResultHandler resultHandler = new PingResultHandler(this, attempt, delayMs, url);
        ListeningScheduler scheduler = (ListeningScheduler) timer;
        // A zero delay submits at once. Any other delay goes through the scheduler's
        // ScheduledExecutor and is wrapped so the same result handler runs on both paths.
        if (delayMs == 0L) {
            return FutureUtils.transform(scheduler.submit(new PingCall(this, finalUrl, 1)), resultHandler, scheduler);
        }
        PingCall task = new PingCall(this, finalUrl, 0);
        ScheduledTask scheduledTask = new ScheduledTask(task);
        ScheduledFuture scheduledFuture =
                scheduler.scheduler.schedule(scheduledTask, delayMs, TimeUnit.MILLISECONDS);
        return FutureUtils.transform(new ScheduledResult(scheduledTask, scheduledFuture), resultHandler, scheduler);
    }

    /**
     * Sends the prepared URL, attaching encoded signals to impression and click pings when enabled.
     */
    public final zzt fetchWithSignals(String preparedUrl) {
        zzu client = (zzu) prefs;
        boolean attachSignals = (Boolean) zzba.zzc().a(ConfigKeys.ATTACH_PING_SIGNALS);
        String encodedPayload = null;
        // Signals are attached only when the flag is on, a signal source is present and the url
        // passes zzh or zzi. Every other url is sent with a null map.
        if (attachSignals) {
            SignalSource v = (SignalSource) handler;
            if (v != null && (com.google.android.gms.ads.internal.zzt.zzc().zzh(preparedUrl)
                    || com.google.android.gms.ads.internal.zzt.zzc().zzi(preparedUrl))) {
                SignalPayload payload = v.signer;
                if (payload != null) {
                    encodedPayload = Base64.encodeToString(payload.toBytes(), 10);
                }
                // When the source has no signer, an empty map is sent rather than null.
                Map signalsMap = new HashMap();
                if (encodedPayload != null) {
                    signalsMap.put((String) zzba.zzc().a(ConfigKeys.PING_SIGNALS_KEY), encodedPayload);
                }
                return client.zzc(preparedUrl, signalsMap);
            }
        }
        return client.zzc(preparedUrl, null);
    }


    @Override
    public void onStatusCode(int arg0) {
        try {
            ((LinkedBlockingQueue<SignalMessage>) queue).put(newDefaultRequest());
        } catch (InterruptedException ex) {
        }
    }

    public static SignalMessage newDefaultRequest() {
        SignalMessageBuilder builder = SignalMessage.newBuilder();
        builder.setFlags(32768L);
        return (SignalMessage) builder.build();
    }

    @Override
    public void onConnectionFailure(ConnectionResult arg0) {
        try {
            ((LinkedBlockingQueue<SignalMessage>) queue).put(newDefaultRequest());
        } catch (InterruptedException ex) {
        }
    }

    public void cancelTimer() {
        Object timer = this.timer;

        if (timer != null) ((CountDownTimer) timer).cancel();

        // The slot is cleared so a second call does nothing to the cancelled timer. apply() writes
        // the removal asynchronously.
        this.timer = null;

        SharedPreferences.Editor editor = ((android.content.SharedPreferences) prefs).edit();

        editor.remove(((Context) holder).getString(R.string.timer_shared_preferences_end_time_key));
        editor.apply();
    }

    /**
     * Builds the cues active at the given time from the image and text regions of the node tree.
     */
    @Override
    public ArrayList getCuesAt(long timeUs) {
        Map styles = (Map) this.timer;
        HashMap regions = (HashMap) this.queue;
        HashMap images = (HashMap) this.handler;
        TimedTextNode root = (TimedTextNode) this.holder;
        ArrayList imageRegions = new ArrayList<>();
        String regionId = root.regionId;
        root.collectImages(timeUs, regionId, imageRegions);
        TreeMap regionTexts = new TreeMap<>();
        root.collectText(timeUs, false, regionId, regionTexts);
        root.applyStyles(timeUs, styles, regions, regionId, regionTexts);
        ArrayList cues = new ArrayList<>();
        int size = imageRegions.size();
        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) imageRegions.get(i);
            // Image regions whose id has no entry in images produce no cue.
            String encodedImage = (String) images.get(pair.second);
            if (encodedImage != null) {
                byte[] bytes = Base64.decode(encodedImage, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                CueRegion region = (CueRegion) regions.get(pair.first);
                float position = region.position;
                float line = region.line;
                int lineAnchor = region.lineAnchor;
                float width = region.width;
                float height = region.height;
                int verticalType = region.verticalType;
                cues.add(new TextCue(null, null, null, bitmap, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, -3.4028235E38F, width, height,
                        verticalType, 0.0F, 0));
            }
        }
        // regionTexts is a TreeMap, so text cues are added in ascending region-id order, after all
        // image cues.
        for (Map.Entry entry : (Set<Map.Entry>) regionTexts.entrySet()) {
            CueRegion region = (CueRegion) regions.get(entry.getKey());
            TextCueBuilder cueBuilder = (TextCueBuilder) entry.getValue();
            SpannableStringBuilder builder = (SpannableStringBuilder) cueBuilder.text;
            // Span bounds are read again for each span, so ranges shift correctly after earlier
            // spans are removed. Deleted text is dropped before whitespace is normalized.
            for (DeletionSpan span : builder.getSpans(0, builder.length(), DeletionSpan.class)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "");
            }
            // Collapse runs of spaces into a single space.
            for (int i = 0; i < builder.length(); i++) {
                // The order of the passes matters. Runs are collapsed first, so each later pass
                // only has to remove a single space. Example: " a  \n  b \n" becomes " a \n b \n",
                // then "a \n b \n", then "a \nb \n", then "a\nb\n", and finally "a\nb".
                if (builder.charAt(i) == ' ') {
                    int end = i + 1;
                    while (end < builder.length() && builder.charAt(end) == ' ') {
                        end++;
                    }
                    int extraSpaces = end - (i + 1);
                    if (extraSpaces > 0) {
                        // Deletion starts at i, so the last space of the run stays at i and the
                        // loop moves past it.
                        builder.delete(i, i + extraSpaces);
                    }
                }
            }
            if (builder.length() > 0 && builder.charAt(0) == ' ') {
                builder.delete(0, 1);
            }
            // Drop spaces that follow a line break.
            for (int i = 0; i < builder.length() - 1; i++) {
                if (builder.charAt(i) == '\n' && builder.charAt(i + 1) == ' ') {
                    builder.delete(i + 1, i + 2);
                }
            }
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ') {
                builder.delete(builder.length() - 1, builder.length());
            }
            // Drop spaces that precede a line break.
            for (int i = 0; i < builder.length() - 1; i++) {
                if (builder.charAt(i) == ' ' && builder.charAt(i + 1) == '\n') {
                    builder.delete(i, i + 1);
                }
            }
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                builder.delete(builder.length() - 1, builder.length());
            }
            cueBuilder.line = region.line;
            cueBuilder.lineType = region.lineType;
            cueBuilder.lineAnchor = region.lineAnchor;
            cueBuilder.position = region.position;
            cueBuilder.size = region.width;
            cueBuilder.textSize = region.textSize;
            cueBuilder.textSizeType = region.textSizeType;
            cueBuilder.verticalType = region.verticalType;
            cues.add(cueBuilder.build());
        }
        return cues;
    }

    public boolean isTimerRunning() {
        SharedPreferences prefs = (SharedPreferences) ((Object) this.prefs);
        Context context = (Context) holder;
        String key = context.getString(R.string.timer_shared_preferences_end_time_key);
        long endTime = prefs.getLong(key, 0L);

        // A missing key reads as 0, so a timer that was never started or was cancelled counts as
        // not running.
        return endTime > System.currentTimeMillis();
    }

    public void resumeTimer() {
        Handler post = (Handler) handler;
        SharedPreferences prefs = (SharedPreferences) this.prefs;
        Context context = (Context) this.holder;
        String key = context.getString(R.string.timer_shared_preferences_end_time_key);
        long endTime = prefs.getLong(key, 0L);
        long currentTime = System.currentTimeMillis();
        // Example: an end of 10:00:30 at a current time of 10:00:00 leaves 30000 ms, which is
        // posted to resume the timer.
        long remainingTime = endTime - currentTime;

        if (remainingTime > 0L) {
            post.post(new TimerStartTask(this, remainingTime, 1));
        } else {
            // The end time has already passed, so the stored key is removed before the follow-up
            // action is posted.
            cancelTimer();
            post.post(new DeferredAction(8, this));
        }
    }

    private void clearState() {}

    public static void scheduleTimerAlarm(Context context) {
        AppScopeProvider appScopeProvider = ApplicationClass.Companion;
        // getClass() is used only to throw NullPointerException early on a null value.
        appScopeProvider.getClass();

        String prefName = AppScopeProvider.context().getString(R.string.timer_shared_preferences_name);
        prefName.getClass();

        SharedPreferences prefs = context.getSharedPreferences(prefName, android.content.Context.MODE_PRIVATE);
        appScopeProvider.getClass();

        String endTimeKey = AppScopeProvider.context().getString(R.string.timer_shared_preferences_end_time_key);
        endTimeKey.getClass();

        long endTime = prefs.getLong(endTimeKey, 0L);

        // An end time of 0 means no timer was stored, because 0 is the default for a missing key.
        if (endTime == 0L) {
            Log.w("PersistentCountdownTimerIssue", "[Timer] Cannot schedule alarm: end time is 0");
            Log.w("PersistentCountdownTimer", "Cannot schedule alarm: end time is 0");
            return;
        }

        // The alarm is meant to fire 30 minutes before the end. Example: an end 45 minutes from
        // now gives a trigger 15 minutes from now.
        long thirtyMinutesInMillis = 30 * 60 * 1000L;
        long triggerTime = endTime - thirtyMinutesInMillis;
        long currentTime = System.currentTimeMillis();

        // A trigger in the past means the end is at most 30 minutes away.
        if (triggerTime <= currentTime) {
            Log.w("PersistentCountdownTimerIssue", "[Timer] Trigger time is in the past or now. End time: " + endTime + ", Now: " + currentTime + ", Trigger: " + triggerTime);
            Log.w("PersistentCountdownTimer", "Cannot schedule alarm: trigger time is in the past. End time: " + endTime + ", Now: " + currentTime + ", Trigger: " + triggerTime);

            long timeToWait = endTime - currentTime;
            long thirtyOneMinutesInMillis = 31 * 60 * 1000L;

            // In this branch timeToWait is never above 30 minutes, so only the "> 0" test decides.
            // A timer that is still running gets its broadcast sent at once instead of an alarm.
            if (timeToWait > 0L && timeToWait <= thirtyOneMinutesInMillis) {
                Intent intent = new Intent(context, PersistentCountdownTimer$TenMinuteReceiver.class);
                context.sendBroadcast(intent);
            }
            return;
        }

        Intent alarmIntent = new Intent(context, PersistentCountdownTimer$TenMinuteReceiver.class);
        // FLAG_NO_CREATE returns null when no matching intent for request code 1001 exists. An
        // existing alarm is left unchanged even if the end time has moved since it was set.
        PendingIntent checkPending = PendingIntent.getBroadcast(
                context,
                1001,
                alarmIntent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
        );

        if (checkPending == null) {
            // The same request code and intent must be used here as in the check above, or the
            // check never finds this alarm. FLAG_IMMUTABLE is required for pending intents from
            // API 31.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    1001,
                    alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            Object systemService = context.getSystemService(android.content.Context.ALARM_SERVICE);
            systemService.getClass();
            AlarmManager alarmManager = (AlarmManager) systemService;

            // setExactAndAllowWhileIdle throws SecurityException when exact alarms are not
            // permitted. The fallback set() may fire late and may be deferred while idle.
            try {
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTime,
                        pendingIntent
                );
            } catch (SecurityException e) {
                Log.w("PersistentCountdownTimer", "Cannot set exact alarm (permission denied), using inexact alarm. This is less precise but will still work.");
                try {
                    alarmManager.set(
                            AlarmManager.RTC_WAKEUP,
                            triggerTime,
                            pendingIntent
                    );
                } catch (Exception ex) {
                    Log.e("PersistentCountdownTimer", "Failed to schedule alarm with fallback", ex);
                }
            }
        }
    }

    @Override
    public void onResultData(Bundle bundle) {
        // Every path that reaches the try below puts exactly one message into the queue: the
        // parsed response, or newDefaultRequest() if anything throws.
        LinkedBlockingQueue linkedBlockingQueue = (LinkedBlockingQueue) ((Object) queue);
        HandlerThread thread = (HandlerThread) ((Object) this.handler);
        RemoteProxy service = null;
        try {
            service = (GassService) ((GassServiceClient) holder).getService();
        } catch (IllegalStateException | DeadObjectException ignored) {
        }
        if (service == null) {
            return;
        }

        try {
            zzfzl request = new zzfzl(
                    1,
                    (String) prefs,
                    (String) timer
            );
            Parcel data = service.zzcZ();
            ParcelHelper.writeParcelable(data, request);
            Parcel reply = service.zzda(1, data);
            zzfzn response = (zzfzn) ParcelHelper.readParcelable(reply, zzfzn.CREATOR);
            reply.recycle();
            // The response may carry either a parsed message in s or raw bytes in t. The bytes are
            // parsed once, and t is cleared so s becomes the single copy.
            if (response.s == null) {
                try {
                    byte[] bArr = response.t;
                    LazySingleton lazySingleton = LazySingleton.instance;
                    int version = ProtoRuntime.VERSION;
                    response.s = SignalMessage.parseFrom(bArr, LazySingleton.DEFAULT_INSTANCE);
                    response.t = null;
                } catch (InvalidProtoException | NullPointerException e) {
                    // Parse failures are rethrown so the outer catch turns them into the default
                    // message instead of putting a null into the queue.
                    throw new IllegalStateException(e);
                }
            }
            response.L();
            linkedBlockingQueue.put(response.s);
        } catch (Throwable localThrowable1) {
            try {
                linkedBlockingQueue.put(newDefaultRequest());
            } catch (InterruptedException localInterruptedException2) {
            }
        } finally {
            // The client and its thread are single use. After one exchange the connection is
            // closed and the looper thread ends, whether it succeeded or failed.
            zzb();
            thread.quit();
        }
    }


    @Override
    public void zzb() {
        // Kind 9 holds no client and does nothing here. Every other kind disconnects only a client
        // that is connected or connecting.
        switch (kind) {
            case 9:
                break;
            default: {
                ServiceClientBase client = (GassServiceClient) this.holder;
                if (client != null && (client.isConnected() || client.isConnecting())) {
                    client.disconnect();
                }
                break;
            }
        }
    }

    @Override
    public void zzc() {}

    /**
     * Handles an ad load failure.
     */
    @Override
    public void zza(Throwable th) {
        // Each branch notifies listeners and the callback, then reports through exactly one
        // channel. The load tracker is used when tracking is on and a tracker is present;
        // otherwise the logger is reported directly.
        switch (this.kind) {
            case 10: {
                EventLogger eventLogger = (EventLogger) this.timer;
                if (((Boolean) zzba.zzc().a(ConfigKeys.LOG_LOAD_FAILURES)).booleanValue()) {
                    zze.zzb("Native ad failed to load", th);
                }
                NativeAdComponent component = (NativeAdComponent) this.queue;
                com.google.android.gms.ads.internal.client.zze adError = AdErrors.fromThrowable(th, ((AdConfig) component.adConfigProvider.zzb()).errorContext);
                ((AdEventListener) component.eventListenerProvider.zzb()).onAdFailed(adError);
                NativeAdLoader loader = (NativeAdLoader) this.handler;
                ((ExecutorSource) loader.executorSource).executor().execute(new ErrorNotifyTask(this, 10, adError));
                FailureLogger.log(adError.zza, "NativeAdLoader.onFailure", th);
                ((NativeAdCallback) this.holder).onFailed();
                if (((Boolean) Flags.LOAD_TRACKING.get()).booleanValue()) {
                    LoadTracker tracker = (LoadTracker) this.prefs;
                    if (tracker != null) {
                        tracker.setAdError(adError);
                        // On the tracker path the ad error goes to the tracker, not the logger.
                        // The logger gets it only on the reporter path.
                        eventLogger.setError(th);
                        eventLogger.zzd(false);
                        tracker.attach(eventLogger);
                        tracker.finish();
                        return;
                    }
                }
                EventReporter reporter = (EventReporter) loader.reporter;
                eventLogger.setAdError(adError);
                eventLogger.setError(th);
                eventLogger.zzd(false);
                reporter.report(eventLogger.zzm());
                return;
            }
            case 11: {
                if (((Boolean) zzba.zzc().a(ConfigKeys.LOG_LOAD_FAILURES)).booleanValue()) {
                    zze.zzb("App open ad failed to load", th);
                }
                AppOpenAdLoader loader = (AppOpenAdLoader) this.handler;
                LoadedAppOpenAd loadedAd = (LoadedAppOpenAd) loader.pendingAd.zzd();
                // Without a pending ad the error is built with no error context, and the failure
                // goes to the loader's own listener.
                com.google.android.gms.ads.internal.client.zze adError = loadedAd == null ? AdErrors.fromThrowable(th, null) : AdErrors.fromThrowable(th, ((AppOpenAdImpl) loadedAd).zza().errorContext);
                // The loader lock makes clearing currentRequest and the callbacks atomic with
                // respect to other users of this loader.
                synchronized (loader) {
                    loader.currentRequest = null;
                    if (loadedAd != null) {
                        ((AdEventListener) ((AppOpenAdImpl) loadedAd).eventListenerProvider.zzb()).onAdFailed(adError);
                        if (((Boolean) zzba.zzc().a(ConfigKeys.APP_OPEN_EXTRA_CALLBACKS)).booleanValue()) {
                            loader.executor.execute(new ErrorCallbackTask(13, this, adError, false));
                        }
                    } else {
                        loader.listener.onAdFailed(adError);
                        loader.newComponent((AppOpenRequest) this.queue).build().zza().listeners.zzo();
                    }
                    FailureLogger.log(adError.zza, "AppOpenAdLoader.onFailure", th);
                    ((AdLoadCallback) this.holder).onFailed();
                    LoadTracker tracker;
                    if (((Boolean) Flags.LOAD_TRACKING.get()).booleanValue() && (tracker = (LoadTracker) this.prefs) != null) {
                        tracker.setAdError(adError);
                        EventLogger u = (EventLogger) this.timer;
                        u.setError(th);
                        u.zzd(false);
                        tracker.attach(u);
                        tracker.finish();
                    } else {
                        EventReporter reporter = loader.reporter;
                        EventLogger u2 = (EventLogger) this.timer;
                        u2.setAdError(adError);
                        u2.setError(th);
                        u2.zzd(false);
                        reporter.report(u2.zzm());
                    }
                }
                return;
            }
            case 12: {
                if (((Boolean) zzba.zzc().a(ConfigKeys.LOG_LOAD_FAILURES)).booleanValue()) {
                    zze.zzb("Interstitial ad failed to load", th);
                }
                InterstitialComponent component = (InterstitialComponent) this.queue;
                com.google.android.gms.ads.internal.client.zze adError = AdErrors.fromThrowable(th, ((AdConfig) component.adConfigProvider.zzb()).errorContext);
                InterstitialAdLoader loader = (InterstitialAdLoader) this.handler;
                synchronized (loader) {
                    loader.currentRequest = null;
                    ((AdEventListener) component.eventListenerProvider.zzb()).onAdFailed(adError);
                    if (((Boolean) zzba.zzc().a(ConfigKeys.INTERSTITIAL_EXTRA_CALLBACKS)).booleanValue()) {
                        loader.executor.execute(new ErrorNotifyTask(this, 11, adError));
                        loader.executor.execute(new ErrorCallbackTask(14, this, adError, false));
                    }
                    FailureLogger.log(adError.zza, "InterstitialAdLoader.onFailure", th);
                    ((AdLoadCallback) this.holder).onFailed();
                    LoadTracker tracker;
                    if (((Boolean) Flags.LOAD_TRACKING.get()).booleanValue() && (tracker = (LoadTracker) this.prefs) != null) {
                        tracker.setAdError(adError);
                        EventLogger u3 = (EventLogger) this.timer;
                        u3.setError(th);
                        u3.zzd(false);
                        tracker.attach(u3);
                        tracker.finish();
                    } else {
                        EventReporter reporter = loader.reporter;
                        EventLogger u4 = (EventLogger) this.timer;
                        u4.setAdError(adError);
                        u4.setError(th);
                        u4.zzd(false);
                        reporter.report(u4.zzm());
                    }
                }
                return;
            }
            default: {
                if (((Boolean) zzba.zzc().a(ConfigKeys.LOG_LOAD_FAILURES)).booleanValue()) {
                    zze.zzb("Rewarded ad failed to load", th);
                }
                RewardedAdLoader loader = (RewardedAdLoader) this.handler;
                LoadedRewardedAd loadedAd = (LoadedRewardedAd) loader.pendingAd.zzd();
                com.google.android.gms.ads.internal.client.zze adError = loadedAd == null ? AdErrors.fromThrowable(th, null) : AdErrors.fromThrowable(th, ((RewardedAdImpl) loadedAd).zza().errorContext);
                synchronized (loader) {
                    if (loadedAd != null) {
                        ((AdEventListener) ((RewardedAdImpl) loadedAd).eventListenerProvider.zzb()).onAdFailed(adError);
                        loader.executor.execute(new RewardedErrorTask(this, 14, adError));
                    } else {
                        loader.listener.onAdFailed(adError);
                        loader.newComponent((RewardedRequest) this.queue).build().zza().listeners.zzo();
                    }
                    FailureLogger.log(adError.zza, "RewardedAdLoader.onFailure", th);
                    ((AdLoadCallback) this.holder).onFailed();
                    LoadTracker tracker;
                    if (((Boolean) Flags.LOAD_TRACKING.get()).booleanValue() && (tracker = (LoadTracker) this.prefs) != null) {
                        tracker.setAdError(adError);
                        EventLogger u5 = (EventLogger) this.timer;
                        u5.setError(th);
                        u5.zzd(false);
                        tracker.attach(u5);
                        tracker.finish();
                    } else {
                        EventReporter reporter = loader.reporter;
                        EventLogger u6 = (EventLogger) this.timer;
                        u6.setAdError(adError);
                        u6.setError(th);
                        u6.zzd(false);
                        reporter.report(u6.zzm());
                    }
                }
                return;
            }
        }
    }

    /**
     * Handles a loaded ad.
     */
    @Override
    public void zzb(Object obj) {
        switch (this.kind) {
            case 10: {
                NativeAdLoader loader = (NativeAdLoader) this.handler;
                PageResult result = (PageResult) obj;
                synchronized (loader) {
                    if (result != null) {
                        result.markLoaded();
                    }
                    ListenerRegistry registry = result.callbacks.registry;
                    PrimaryAdListener listener = (PrimaryAdListener) ((ListenerHolder) loader.listenerHolder).listener;
                    ((ListenerSet) registry.listeners).primaryListener = listener;
                    ((NativeAdCallback) this.holder).onLoaded(result);
                    ((ExecutorSource) loader.executorSource).executor().execute(new LoadedNotifyTask(this, 1));
                    LoadTracker tracker;
                    if (((Boolean) Flags.LOAD_TRACKING.get()).booleanValue() && (tracker = (LoadTracker) this.prefs) != null) {
                        tracker.setAdapterId(result.adapterResponse.adapterId);
                        tracker.setResponseId(result.responseData.responseId);
                        EventLogger u = (EventLogger) this.timer;
                        u.zzd(true);
                        tracker.attach(u);
                        tracker.finish();
                    } else {
                        EventReporter reporter = (EventReporter) loader.reporter;
                        EventLogger u2 = (EventLogger) this.timer;
                        u2.setAdapterInfo(result.adapterResponse.adapterId);
                        u2.zzi(result.responseData.responseId);
                        u2.zzd(true);
                        reporter.report(u2.zzm());
                    }
                }
                return;
            }
            case 11: {
                AppOpenAdLoader loader = (AppOpenAdLoader) this.handler;
                PageResult result = (PageResult) obj;
                synchronized (loader) {
                    if (result != null) {
                        result.markLoaded();
                    }
                    loader.currentRequest = null;
                    if (((Boolean) zzba.zzc().a(ConfigKeys.APP_OPEN_EXTRA_CALLBACKS)).booleanValue()) {
                        ListenerRegistry registry = result.callbacks.registry;
                        AppOpenListener listener = loader.listener;
                        ((ListenerSet) registry.listeners).appOpenListener = listener;
                    }
                    ((AdLoadCallback) this.holder).onLoaded(result);
                    LoadTracker tracker;
                    if (((Boolean) Flags.LOAD_TRACKING.get()).booleanValue() && (tracker = (LoadTracker) this.prefs) != null) {
                        tracker.setAdapterId(result.adapterResponse.adapterId);
                        tracker.setResponseId(result.responseData.responseId);
                        EventLogger u3 = (EventLogger) this.timer;
                        u3.zzd(true);
                        tracker.attach(u3);
                        tracker.finish();
                    } else {
                        EventReporter reporter = loader.reporter;
                        EventLogger u4 = (EventLogger) this.timer;
                        u4.setAdapterInfo(result.adapterResponse.adapterId);
                        u4.zzi(result.responseData.responseId);
                        u4.zzd(true);
                        reporter.report(u4.zzm());
                    }
                }
                return;
            }
            case 12: {
                InterstitialAdLoader loader = (InterstitialAdLoader) this.handler;
                PageResult result = (InterstitialResult) obj;
                synchronized (loader) {
                    if (result != null) {
                        result.markLoaded();
                    }
                    loader.currentRequest = null;
                    // Listeners are wired into the result before onLoaded, so they are in place
                    // when the callback sees the result.
                    if (((Boolean) zzba.zzc().a(ConfigKeys.INTERSTITIAL_EXTRA_CALLBACKS)).booleanValue()) {
                        ListenerRegistry registry = result.callbacks.registry;
                        PrimaryAdListener listener = loader.listener;
                        ListenerSet listeners = (ListenerSet) registry.listeners;
                        listeners.primaryListener = listener;
                        listeners.secondaryListener = loader.secondaryListener;
                    }
                    ((AdLoadCallback) this.holder).onLoaded(result);
                    if (((Boolean) zzba.zzc().a(ConfigKeys.INTERSTITIAL_EXTRA_CALLBACKS)).booleanValue()) {
                        loader.executor.execute(new InterstitialNotifyTask(this, 1));
                        loader.executor.execute(new InterstitialNotifyTask(this, 0));
                    }
                    LoadTracker tracker;
                    if (((Boolean) Flags.LOAD_TRACKING.get()).booleanValue() && (tracker = (LoadTracker) this.prefs) != null) {
                        tracker.setAdapterId(result.adapterResponse.adapterId);
                        tracker.setResponseId(result.responseData.responseId);
                        EventLogger u5 = (EventLogger) this.timer;
                        u5.zzd(true);
                        tracker.attach(u5);
                        tracker.finish();
                    } else {
                        EventReporter reporter = loader.reporter;
                        EventLogger u6 = (EventLogger) this.timer;
                        u6.setAdapterInfo(result.adapterResponse.adapterId);
                        u6.zzi(result.responseData.responseId);
                        u6.zzd(true);
                        reporter.report(u6.zzm());
                    }
                }
                return;
            }
            default: {
                RewardedAdLoader loader = (RewardedAdLoader) this.handler;
                PageResult result = (RewardedResult) obj;
                synchronized (loader) {
                    if (result != null) {
                        result.markLoaded();
                    }
                    ListenerRegistry registry = result.callbacks.registry;
                    RewardedListener rewardedListener = loader.listener;
                    ((ListenerSet) registry.listeners).secondaryListener = rewardedListener;
                    ((AdLoadCallback) this.holder).onLoaded(result);
                    Executor executor = loader.executor;
                    RewardedListener listener = loader.listener;
                    executor.execute(new MetadataTask(13, listener));
                    loader.listener.onAdMetadataChanged();
                    LoadTracker tracker;
                    if (((Boolean) Flags.LOAD_TRACKING.get()).booleanValue() && (tracker = (LoadTracker) this.prefs) != null) {
                        tracker.setAdapterId(result.adapterResponse.adapterId);
                        tracker.setResponseId(result.responseData.responseId);
                        EventLogger u7 = (EventLogger) this.timer;
                        u7.zzd(true);
                        tracker.attach(u7);
                        tracker.finish();
                    } else {
                        EventReporter reporter = loader.reporter;
                        EventLogger u8 = (EventLogger) this.timer;
                        u8.setAdapterInfo(result.adapterResponse.adapterId);
                        u8.zzi(result.responseData.responseId);
                        u8.zzd(true);
                        reporter.report(u8.zzm());
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns the number of event times.
     */
    @Override
    public int zza() {
        // Valid indexes for zzb(int) run from 0 to this value minus one.
        return ((long[]) prefs).length;
    }

    /**
     * Returns the event time at the given index.
     */
    @Override
    public long zzb(int index) {
        // Times come back in ascending order. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return ((long[]) prefs)[index];
    }

    @Override
    public void zza(View view) {
        ComponentSlot slot = (ComponentSlot) ((Object) this.queue);
        AdComponentRoot root = (AdComponentRoot) ((ComponentContainer) this.handler).root;
        AdRequestParams params = (AdRequestParams) this.prefs;
        AdSlot adSlot = (AdSlot) this.timer;
        ResultSink sink = (ResultSink) this.holder;
        ConfigModule module = new ConfigModule(new SlotBinding(root, 0, adSlot), null, 1);
        AdRequestContext requestContext = new AdRequestContext(params, adSlot, null);
        InterstitialComponent graph = (InterstitialComponent) (AdComponentBase) root.graph;
        AdComponent component = new AdComponent(graph.rootComponent, graph.module, requestContext, module);
        BoundComponent bound = new BoundComponent(root, component);
        // The bound component is published under the slot's lock before the loader is handed to
        // the sink.
        synchronized (slot) {
            slot.current = bound;
        }
        sink.zzc(component.buildLoader());
    }

    @Override
    public Object get() {
        // Each call reads every provider again and builds a new bundle.
        Executor executor = (Executor) ((InstanceProvider) holder).get();
        ClockSource clock = (ClockSource) ((InstanceProvider) prefs).get();
        AdRequestContext requestContext = (AdRequestContext) ((SingletonProvider) timer).get();
        ComponentSet primarySet = (ComponentSet) ((InstanceProvider) queue).get();
        ComponentSet secondarySet = (ComponentSet) ((InstanceProvider) handler).get();
        return new ComponentBundle(executor, clock, requestContext, primarySet, secondarySet);
    }
}
