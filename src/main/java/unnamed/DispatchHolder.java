package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * One class serves many callback interfaces. `kind` picks the branch in methods that switch on it,
 * and `target` is cast to whatever type each method expects. A holder must only be used through
 * the interface that matches how it was built, or the cast throws ClassCastException.
 */
public final class DispatchHolder implements InstanceFactory, FontLoader, BillingClientStateListener, LoaderFactory, DatabaseDriver, ResultListener, ValueProvider, FutureResultCallback, StateCallback, ResponseInfoSource, SignalSource, ElementConsumer, RequestHandler {
    public final int kind;

    public final Object target;

    public static final SimpleInfoFactory DEFAULT_INSTANCE = new SimpleInfoFactory(1);
    public static final StubFactory FALLBACK_INSTANCE = new StubFactory(14);

    /**
     * Kind 2 builds a lite factory chain (generated factory, then FALLBACK_INSTANCE), 15 a
     * CopyOnWriteArrayList, 29 the ArrayDeque that pushByteString uses. Any other kind builds the
     * two-entry MultiInfoFactory.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                int i = LiteProtoInternal.INIT_VALUE;
                MultiLiteInfoFactory multiLiteInfoFactory = new MultiLiteInfoFactory(8, new LiteInfoFactory[]{LiteInfoFactories.GENERATED, FALLBACK_INSTANCE});
                this.target = multiLiteInfoFactory;
                break;
            case 15:
                this.target = new CopyOnWriteArrayList();
                break;
            case 29:
                this.target = new ArrayDeque();
                break;
            default:
                // Use the descriptor-based factory when the full protobuf runtime is present.
                InfoFactory descriptorFactory;
                try {
                    descriptorFactory = (InfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception e) {
                    // Any reflective failure lands here, including the class or getInstance being
                    // absent, so construction never throws on it.
                    descriptorFactory = DEFAULT_INSTANCE;
                }
                MultiInfoFactory multiInfoFactory = new MultiInfoFactory();
                multiInfoFactory.factories = new InfoFactory[]{SimpleInfoFactory.INSTANCE, descriptorFactory};
                Charset charset = ProtoCharsets.DEFAULT_CHARSET;
                this.target = multiInfoFactory;
                break;
        }
    }

    private void reportFailure(Throwable error) {
    }

    /**
     * A null content type is treated as JSON. When cacheKey is non-null, the stream is first
     * copied to a temp cache file and parsed from that file under the url as key. Otherwise it is
     * parsed straight from the stream with a null key.
     */
    public CompositionResult loadComposition(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        CompositionCache cache = (CompositionCache) this.target;
        if (contentType == null) {
            contentType = "application/json";
        }
        CacheFileType fileType;
        CompositionResult result;
        // The query is cut before the extension check, so "a/b.lottie?v=2" is tested as
        // "a/b.lottie".
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            LottieLog.debug();
            fileType = CacheFileType.ZIP;
            if (cacheKey != null) {
                File file = cache.writeTempCacheFile(url, inputStream, fileType);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        } else {
            if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
                LottieLog.debug();
                fileType = CacheFileType.GZIP;
                if (cacheKey != null) {
                    File file = cache.writeTempCacheFile(url, inputStream, fileType);
                    result = CompositionFactory.fromJsonStream(new GZIPInputStream(new FileInputStream(file)), url);
                } else {
                    result = CompositionFactory.fromJsonStream(new GZIPInputStream(inputStream), null);
                }
            } else {
                LottieLog.debug();
                fileType = CacheFileType.JSON;
                if (cacheKey != null) {
                    File file = cache.writeTempCacheFile(url, inputStream, fileType);
                    result = CompositionFactory.fromJsonStream(new FileInputStream(file.getAbsolutePath()), url);
                } else {
                    result = CompositionFactory.fromJsonStream(inputStream, null);
                }
            }
        }
        // Promote the temporary cache file once the composition parsed successfully.
        if (cacheKey != null && result.value != null) {
            String fileName = CompositionCache.filenameForUrl(url, fileType, true);
            File tempFile = new File(cache.getCacheDir(), fileName);
            // The final cache name is the temp path with every ".temp" removed.
            File cacheFile = new File(tempFile.getAbsolutePath().replace(".temp", ""));
            boolean renamed = tempFile.renameTo(cacheFile);
            cacheFile.toString();
            LottieLog.debug();
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                LottieLog.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + cacheFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public ListenableFuture requestSignals(zzcbv request) {
        SignalClient signalClient = (SignalClient) ((ServiceHolder) this.target).service;
        String requestId = request.y;
        FailedFuture failedFuture;
        synchronized (signalClient.lock) {
            int state = signalClient.state;
            if (state == 1 || state == 3) {
                if (signalClient.connecting) {
                    return signalClient.future;
                }
                // These fields are set under the lock before connecting, so a concurrent caller
                // sees `connecting` and takes the early return.
                signalClient.state = 3;
                signalClient.connecting = true;
                signalClient.requestId = requestId;
                signalClient.client.checkAvailabilityAndConnect();
                SettableResultFuture future = signalClient.future;
                future.addListener(new ConnectionCleanup(signalClient, 0), ExecutorPool.DEFAULT);
                return future;
            }
            failedFuture = FutureUtil.immediateFailed(new SignalException(2));
        }
        return failedFuture;
    }

    @Override
    public LoadResult handle(RequestParams params) {
        return ((RequestProcessor) this.target).process(params);
    }

    @Override
    public ResourceFetcher loadFont(AssetManager assetManager, String path) {
        return new AssetFetcher(assetManager, path, 1);
    }

    @Override
    public Object createPair() {
        ComponentPair pair = (ComponentPair) this.target;
        return new ComponentBundle((ConfigSource) pair.first, (ServiceHolder) pair.second);
    }

    /**
     * Group encoding: wire type 3 (start group) and wire type 4 (end group) bracket the nested
     * message under the same field number. The body goes through writer.wrapper, which the
     * CodedWriter constructor sets to this holder.
     */
    public void writeMessage(int fieldNumber, Object value, ProtoSchema schema) throws IOException {
        CodedWriter writer = (CodedWriter) this.target;
        ProtoMessage message = (ProtoMessage) value;
        writer.writeTag(fieldNumber, 3);
        schema.writeTo(message, writer.wrapper);
        writer.writeTag(fieldNumber, 4);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onResult(PageResult pageResult) {
        LoadCoordinator coordinator = (LoadCoordinator) this.target;
        ResultImpl result = (ResultImpl) pageResult;
        synchronized (coordinator) {
            coordinator.activeResult = result;
            result.start();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingManager.reportEvent((BillingManager) this.target, BillingEvent.BILLING_DISCONNECTED, null, null, 14);
    }

    /**
     * Keeps a stack of balanced pieces where each piece is at least as large as the one above it.
     * Unbalanced ropes are split recursively, left before right, so bytes enter in order. Any type
     * other than a balanced piece or a RopeSequence is rejected.
     */
    public void pushByteString(ByteSequence byteString) {
        ByteSequence merged;
        Object obj = this.target;
        ArrayDeque arrayDeque = (ArrayDeque) obj;
        if (byteString.isBalanced()) {
            int size = byteString.size();
            int[] minLengths = RopeSequence.MIN_LENGTHS;
            int depth = Arrays.binarySearch(minLengths, size);
            if (depth < 0) {
                // binarySearch returns -(insertionPoint) - 1 on a miss, so this yields
                // insertionPoint - 1: the largest index whose MIN_LENGTHS entry is at most size.
                // Example: a size between entries 3 and 4 gives insertion point 4 and depth 3. An
                // exact hit keeps its own index.
                depth = -(depth + 1) - 1;
            }
            int minLength = RopeSequence.minLength(depth + 1);
            // The stack top is large enough to stay separate, so the piece is pushed without
            // merging.
            if (arrayDeque.isEmpty() || ((ByteSequence) arrayDeque.peek()).size() >= minLength) {
                arrayDeque.push(byteString);
                return;
            }
            // Merge smaller pieces from the stack before combining with the new piece.
            int mergeLimit = RopeSequence.minLength(depth);
            ByteSequence prefix = (ByteSequence) arrayDeque.pop();
            while (true) {
                merged = prefix;
                if (arrayDeque.isEmpty() || ((ByteSequence) arrayDeque.peek()).size() >= mergeLimit) {
                    break;
                }
                // The popped piece holds earlier bytes, so it must be the left operand to keep
                // byte order.
                prefix = new RopeSequence((ByteSequence) arrayDeque.pop(), merged);
            }
            RopeSequence rope = new RopeSequence(merged, byteString);
            // Keep absorbing stack entries smaller than the next threshold for the grown rope's
            // depth. This restores the size ordering down the stack.
            while (!arrayDeque.isEmpty()) {
                int ropeDepth = Arrays.binarySearch(minLengths, rope.totalLength);
                if (ropeDepth < 0) {
                    ropeDepth = -(ropeDepth + 1) - 1;
                }
                int nextLimit = RopeSequence.minLength(ropeDepth + 1);
                if (((ByteSequence) arrayDeque.peek()).size() >= nextLimit) {
                    break;
                }
                rope = new RopeSequence((ByteSequence) arrayDeque.pop(), rope);
            }
            arrayDeque.push(rope);
            return;
        }
        if (!(byteString instanceof RopeSequence)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Has a new type of ByteString been created? Found ");
            sb.append(byteString.getClass());
            Assertions.illegalArgument(sb.toString());
            return;
        }
        RopeSequence rope = (RopeSequence) byteString;
        pushByteString(rope.left);
        pushByteString(rope.right);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The getClass() calls here and in open and the InitializationTracker and DatabaseHandle
        // constructors only force a NullPointerException on a null argument.
        billingResult.getClass();
        BillingManager billingManager = (BillingManager) this.target;
        billingResult.getResponseCode();
        BillingEvent billingEvent = billingResult.getResponseCode() == 0 ? BillingEvent.BILLING_CONNECTED : BillingEvent.BILLING_CONNECTION_FAILED;
        String debugMessage = billingResult.getDebugMessage();
        BillingManager.reportEvent(billingManager, billingEvent, debugMessage, billingResult.getResponseCode(), 8);
        // Response code 0 is the Play Billing OK code. Purchases and products are synced only
        // after a successful connection.
        if (billingResult.getResponseCode() == 0) {
            billingManager.syncPurchases(billingManager.getClient(), 0, new ArrayList(), new ArrayList());
            billingManager.syncProducts(billingManager.getClient(), new ArrayList(), 0);
        }
    }

    @Override
    public DatabaseConnection open(String fileName) {
        fileName.getClass();
        DatabaseHandle databaseHandle = (DatabaseHandle) this.target;
        String databaseName = databaseHandle.getDatabaseName();
        if (databaseName == null) {
            if (!fileName.equals(":memory:")) {
                Assertions.illegalState(ErrorLogger.concat("This driver is configured to open an in-memory database but a file-based named '", fileName, "' was requested."));
                return null;
            }
        } else if (!databaseName.equals(fileName)) {
            // Compare only the last path segments of both names.
            int slash = StringUtils2.lastIndexOf(databaseName, '/', 0, 6);
            if (slash != -1) {
                databaseName = databaseName.substring(slash + 1, databaseName.length());
            }
            int requestedSlash = StringUtils2.lastIndexOf(fileName, '/', 0, 6);
            String requestedName;
            if (requestedSlash == -1) {
                requestedName = fileName;
            } else {
                requestedName = fileName.substring(requestedSlash + 1, fileName.length());
            }
            if (!databaseName.equals(requestedName)) {
                MessageErrors.illegalState("This driver is configured to open a database named '", databaseHandle.getDatabaseName(), "' but '", fileName, "' was requested.");
                return null;
            }
        }
        return new DbDelegate(databaseHandle.getWritableDatabase());
    }

    @Override
    public Object peekValue() {
        // Kind 16 wraps the application held directly; any other kind asks the provider for it.
        switch (this.kind) {
            case 16:
                Application application = (Application) ((ApplicationHolder) this.target).application;
                return new AppContextWrapper(application);
            default:
                Application providedApplication = (Application) ((ApplicationProvider) this.target).peekValue();
                return new AppContextHolder(providedApplication);
        }
    }

    @Override
    public ModelLoader build(CsiReporterParams csiReporterParams) {
        // Kind 4 expects an AssetManager target; every other kind expects Resources.
        switch (this.kind) {
            case 4:
                return new UriAssetLoader((AssetManager) this.target, 0, this);
            default:
                return new UriAssetLoader((Resources) this.target, csiReporterParams.create(Uri.class, AssetFileDescriptor.class));
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Kind 20 reports an unsuccessful load. Kind 22 reports the error only when the config
        // flag is on. Kind 23 marks the tracker complete, records the elapsed milliseconds as a
        // failure, and fails the init future.
        switch (this.kind) {
            case 20:
                ((AdSession) this.target).delegate.onLoaded(false);
                return;
            case 22:
                ConfigKey configKey = ConfigKeys.OMID_NATIVE_DISPLAY_LOGGING;
                if ((Boolean) zzba.zzc().get(configKey)) {
                    zzt.zzh().reportException("omid native display exp", error);
                }
                return;
            case 23:
                synchronized (this) {
                    InitializationTracker tracker = (InitializationTracker) this.target;
                    tracker.completed = true;
                    ((Clock) zzt.zzk()).getClass();
                    tracker.recordStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - tracker.startTime), "Internal Error.", false);
                    tracker.initFuture.zzd(new Exception());
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 20:
                Void result = (Void) obj;
                ((AdSession) this.target).delegate.onLoaded(true);
                return;
            case 22:
                List list = (List) obj;
                RuntimeException failure;
                try {
                    // An empty list or a wrong element type is caught below and reported like a
                    // failure. A null first element is silently ignored.
                    AdContainer container = (AdContainer) list.get(0);
                    if (container == null) {
                        return;
                    }
                    DisplayController controller = (DisplayController) this.target;
                    controller.getClass();
                    controller.executor.execute(new AdTask(container, 5));
                    return;
                } catch (IndexOutOfBoundsException | ClassCastException e) {
                    failure = e;
                }
                ConfigKey configKey = ConfigKeys.OMID_NATIVE_DISPLAY_LOGGING;
                if ((Boolean) zzba.zzc().get(configKey)) {
                    zzt.zzh().reportException("omid native display exp", failure);
                }
                return;
            case 23:
                String message = (String) obj;
                synchronized (this) {
                    InitializationTracker tracker = (InitializationTracker) this.target;
                    tracker.completed = true;
                    ((Clock) zzt.zzk()).getClass();
                    // Success is recorded with an empty message before the follow-up task is
                    // queued on the tracker's executor.
                    tracker.recordStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - tracker.startTime), "", true);
                    tracker.executor.execute(new InitTask(9, this, message, false));
                }
                return;
            default:
                ((CompletionListener) this.target).onComplete();
                return;
        }
    }

    @Override
    public void onCleared() {
        LoadCoordinator coordinator = (LoadCoordinator) this.target;
        synchronized (coordinator) {
            coordinator.activeResult = null;
        }
    }

    @Override
    public void accept(Object obj) {
        ((AdEventListener) obj).onEvent((AdEvent) this.target);
    }

    @Override
    public zzea getResponseInfo() {
        return ((AdContainer) this.target).getResponseInfo();
    }

    public DispatchHolder(InitializationTracker tracker) {
        this.kind = 23;
        tracker.getClass();
        this.target = tracker;
    }

    public DispatchHolder(CompositionCache cache, FetchOptions fetchOptions) {
        this.kind = 0;
        this.target = cache;
    }

    public DispatchHolder(MapBuilder mapBuilder) {
        this.kind = 8;
        // A copy is taken, so later changes to mapBuilder.entries are not visible through this
        // holder.
        this.target = Collections.unmodifiableMap(new HashMap(mapBuilder.entries));
    }

    public DispatchHolder(CodedWriter writer) {
        this.kind = 6;
        ProtoChecks.checkNotNull(writer, "output");
        this.target = writer;
        // Links the writer back to this holder; writeMessage depends on it.
        writer.wrapper = this;
    }

    public DispatchHolder(DatabaseHandle databaseHandle) {
        this.kind = 14;
        databaseHandle.getClass();
        this.target = databaseHandle;
    }

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
