/*
 * Builds one dependency per Koin definition: invoke receives the resolving Scope and a
 * ParametersHolder, switches on the index fixed at construction, pulls each constructor argument
 * from the scope by its Kotlin class and returns the new object. Several cases ask the scope for
 * types that other cases construct, such as PortTool, ContextHolder, ScopeHolder2,
 * AuthLibraryLoader and CrashReporter. The largest case wires an upload service and a download API
 * from the remote storage configuration, checking each backend priority list against its map of
 * backends first. Any index other than 0 to 10 treats the two arguments as a Bundle and a String
 * and hands them to an external helper.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.koin.UtKvDatabaseCompatible;
import com.ixdaza.ai_flash.AiFlashFlow;
import com.ixdaza.ai_flash.AiFlashPortRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Dependency definitions selected by index; each case resolves its inputs from the given scope
 * and builds one instance.
 */
public final class DependencyFactory implements Function2 {
    /**
     * Picks the switch branch in invoke and never changes, so one instance always builds the same
     * kind of object; 0 to 10 have their own cases and any other value takes the default branch.
     */
    public final int factoryIndex;

    public DependencyFactory(int factoryIndex) {
        this.factoryIndex = factoryIndex;
    }

    @Override
    public final Object invoke(Object factoryObj, Object parameterObj) {
        // Cases 0 to 10 cast the first argument to Scope and the second to ParametersHolder; the
        // getClass calls throw NullPointerException on a null argument before anything is
        // resolved, and no such case reads the parameters beyond that check.
        switch (this.factoryIndex) {
            case 0:
                Scope scope0 = (Scope) factoryObj;
                ParametersHolder parameter0 = (ParametersHolder) parameterObj;
                scope0.getClass();
                parameter0.getClass();
                // Resolves the AuthCipherClient binding and passes it as the SerializableConverter
                // argument, together with the scope's shared service and request environment;
                // RequestDefaults and IntSetting(17) are created new for each PortTool rather than
                // taken from the scope.
                return new PortTool((SerializableConverter) scope0.get(Reflection.getOrCreateKotlinClass(AuthCipherClient.class), null, null),
                        (SharedService) scope0.get(Reflection.getOrCreateKotlinClass(SharedService.class), null, null), new RequestDefaults(),
                        (RequestEnvironment) scope0.get(Reflection.getOrCreateKotlinClass(RequestEnvironment.class), null, null), new IntSetting(17));
                
            case 1:
                Scope scope1 = (Scope) factoryObj;
                ParametersHolder parameter1 = (ParametersHolder) parameterObj;
                scope1.getClass();
                parameter1.getClass();
                // The cache's only input is the key-value database resolved from the scope.
                return new CloudFileCache((UtKvDatabaseCompatible) scope1.get(Reflection.getOrCreateKotlinClass(UtKvDatabaseCompatible.class), null, null));
                
            case 2:
                Scope scope2 = (Scope) factoryObj;
                ParametersHolder parameter2 = (ParametersHolder) parameterObj;
                scope2.getClass();
                parameter2.getClass();
                // The manager is obtained through getInstance and initialized with the Context
                // from Koin's root scope rather than from scope2; init runs before getConfig, so
                // the config is read after the manager has that Context.
                StorageConfigManager manager = StorageConfigManager.getInstance();
                Scope parentScope = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                parentScope.getClass();
                manager.init((Context) parentScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                RemoteStorageConfig config = StorageConfigManager.getInstance().getConfig();
                // Upload side: a map from backend type to upload host plus a priority list, filled
                // with a single Firebase entry built from the bucket name and the Firebase timeout
                // in milliseconds.
                Map<BackendType, UploadEffectHost> endPoint = new LinkedHashMap<>();
                List<BackendType> order = new ArrayList<>();
                String bucketName = config.bucketName;
                bucketName.getClass();
                long timeoutMillis = config.firebaseTimeoutMs;
                Lazy lazy = IoUtils.lazyStorage;
                // Both the lazy holder and its value are checked; if either is missing the error
                // goes through CoroutineErrors.illegalState and the factory returns null instead
                // of an instance.
                if (lazy == null) {
                    CoroutineErrors.illegalState("LibAConfig not initialized");
                    return null;
                }
                LibConfig storageProvider = (LibConfig) lazy.getValue();
                if (storageProvider == null) {
                    CoroutineErrors.illegalState("LibAConfig not initialized");
                    return null;
                }
                Repository backend = new Repository("gs://" + bucketName, storageProvider);
                UploadEffectHost effect = new UploadEffectHost(backend);
                // The delay wrapper gets the same repository and the configured timeout; the
                // download backend below builds the same wrapper with 0 instead of 1 as its last
                // argument.
                effect.delayLambda = new DelayLambda(backend, timeoutMillis, null, 1);
                BackendType uploadType = BackendType.Firebase;
                endPoint.put(uploadType, effect);
                // The upload priority is fixed to the single Firebase type, which is already in
                // the map, so the checks that follow always pass for this list.
                List<BackendType> uploadPriority = CollectionsKt.listOf(uploadType);
                order.clear();
                order.addAll(uploadPriority);
                // Priority rules: the list must be non-empty and every type in it must have an
                // entry in the map; a violation is reported via CoroutineErrors.argumentError and
                // the case returns null.
                if (order.isEmpty()) {
                    CoroutineErrors.argumentError("Priority list cannot be empty");
                    return null;
                }
                if (!order.isEmpty()) {
                    for (BackendType backendType : order) {
                        if (endPoint.containsKey(backendType)) {
                            continue;
                        } else {
                            CoroutineErrors.argumentError("All priority modes must be registered in map");
                            return null;
                        }
                    }
                }
                // The holder pairs the map (primary) with the priority list (secondary);
                // UploadService gets both back out of it, cast to raw Map and List.
                TaggedHolder uploadBackend = new TaggedHolder(2, endPoint, order, false);
                UploadService uploader = new UploadService((Map) uploadBackend.primary,
                        (List) uploadBackend.secondary);
                Map<StorageBackend, DownloadTask> endPoint2 = new LinkedHashMap<>();
                List<StorageBackend> order2 = new ArrayList<>();
                String downloadCdn = config.downloadCdn;
                downloadCdn.getClass();
                List<String> downloadPaths = config.downloadStorage;
                downloadPaths.getClass();
                // The CDN backend has two layers: a DownloadTask around the CDN source, wrapped
                // again in a DownloadTask that also takes the configured download storage paths.
                CdnSource cdnAdapter = new CdnSource(downloadCdn);
                DownloadTask cdnSource = new DownloadTask(cdnAdapter);
                DownloadTask cdnBackend = new DownloadTask(cdnSource, downloadPaths);
                StorageBackend cdnType = StorageBackend.CDN;
                endPoint2.put(cdnType, cdnBackend);
                String downloadFirebase = config.bucketName;
                downloadFirebase.getClass();
                long firebaseTimeout = config.firebaseTimeoutMs;
                Lazy lazy2 = IoUtils.lazyStorage;
                if (lazy2 == null) {
                    CoroutineErrors.illegalState("LibAConfig not initialized");
                    return null;
                }
                LibConfig storageProvider2 = (LibConfig) lazy2.getValue();
                if (storageProvider2 == null) {
                    CoroutineErrors.illegalState("LibAConfig not initialized");
                    return null;
                }
                // A second repository is built from the same bucket name and timeout for
                // downloads, after its own not-initialized checks.
                Repository firebaseRepository = new Repository("gs://" + downloadFirebase, storageProvider2);
                DownloadTask firebaseBackend = new DownloadTask(firebaseRepository);
                firebaseBackend.state = new DelayLambda(firebaseRepository, firebaseTimeout, null, 0);
                StorageBackend firebaseType = StorageBackend.Firebase;
                endPoint2.put(firebaseType, firebaseBackend);
                Iterable<String> backendNames = config.downloadPaths;
                backendNames.getClass();
                // Turns the configured names into a download priority in their given order: names
                // equal to CDN or Firebase map to those backends and any other name is dropped.
                // For example [Firebase, S3, CDN] becomes [Firebase, CDN], duplicates are kept,
                // and a list with no known names ends up empty, which the check below rejects.
                ArrayList<StorageBackend> downloadPriority = new ArrayList<>();
                for (String type : backendNames) {
                    StorageBackend storageBackend = null;
                    if (CommonUtilsKt.areEqual(type, "CDN")) {
                        storageBackend = cdnType;
                    } else if (CommonUtilsKt.areEqual(type, "Firebase")) {
                        storageBackend = firebaseType;
                    }
                    if (storageBackend != null) {
                        downloadPriority.add(storageBackend);
                    }
                }
                order2.clear();
                order2.addAll(downloadPriority);
                // Same two checks as for uploads; each entry can only be CDN or Firebase, both
                // registered above, so here only the empty case can fail.
                if (order2.isEmpty()) {
                    CoroutineErrors.argumentError("Priority list cannot be empty");
                    return null;
                }
                if (!order2.isEmpty()) {
                    for (StorageBackend storageBackend : order2) {
                        if (endPoint2.containsKey(storageBackend)) {
                            continue;
                        } else {
                            CoroutineErrors.argumentError("All priority modes must be registered in map");
                            return null;
                        }
                    }
                }
                Map<StorageBackend, DownloadTask> mMap = endPoint2;
                List<StorageBackend> mAllowRead = order2;
                // DispatchHolder carries the map and list into DownloadApi the same way
                // TaggedHolder does for uploads.
                DispatchHolder downloadBackend = new DispatchHolder(2, mMap, mAllowRead);
                DownloadApi downloader = new DownloadApi((Map) downloadBackend.primary,
                        (List) downloadBackend.secondary);
                // The gateway takes the prepare API and media type detector from the scope plus
                // the uploader and downloader built above, so each run of this case creates new
                // storage clients.
                return new AiTaskApiGatewayImpl((PrepareApi) scope2.get(Reflection.getOrCreateKotlinClass(PrepareApi.class), null, null), uploader, downloader, (MediaTypeDetector) scope2.get(Reflection.getOrCreateKotlinClass(MediaTypeDetector.class), null, null));
                
            case 3:
                Scope scope3 = (Scope) factoryObj;
                ParametersHolder parameter3 = (ParametersHolder) parameterObj;
                scope3.getClass();
                parameter3.getClass();
                return new AiFlashFlow((AiFlashPortRepository) scope3.get(Reflection.getOrCreateKotlinClass(AiFlashPortRepository.class), null, null),
                        (TaskApiGateway) scope3.get(Reflection.getOrCreateKotlinClass(TaskApiGateway.class), null, null));
                
            case 4:
                Scope scope4 = (Scope) factoryObj;
                ParametersHolder parameter4 = (ParametersHolder) parameterObj;
                scope4.getClass();
                parameter4.getClass();
                // The server URL comes from the cloud.server.url system property, with a built-in
                // fallback when it is unset; the PortTool argument is the type that case 0
                // constructs.
                return new AiFlashPortRepository(System.getProperty("cloud.server.url", "https://api.flash-service.example"), new AiTaskConfig(), (PortTool) scope4.get(Reflection.getOrCreateKotlinClass(PortTool.class), null, null));
                
            case 5:
                Scope scope5 = (Scope) factoryObj;
                ParametersHolder parameter5 = (ParametersHolder) parameterObj;
                scope5.getClass();
                parameter5.getClass();
                return new AuthLibraryLoader((Context) scope5.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                
            case 6:
                Scope scope6 = (Scope) factoryObj;
                ParametersHolder parameter6 = (ParametersHolder) parameterObj;
                scope6.getClass();
                parameter6.getClass();
                // Unlike the other cases, the Context here comes from the application's static
                // accessor instead of the scope; getClass fails fast if it is null.
                Context appContext = AppApplication.getAppContext();
                appContext.getClass();
                ContextHolder ktvHelper = new ContextHolder();
                ktvHelper.context = appContext;
                return ktvHelper;
                
            case 7:
                Scope scope7 = (Scope) factoryObj;
                ParametersHolder parameter7 = (ParametersHolder) parameterObj;
                scope7.getClass();
                parameter7.getClass();
                return new ScopeHolder2((ContextHolder) scope7.get(Reflection.getOrCreateKotlinClass(ContextHolder.class), null, null),
                        (SharedService) scope7.get(Reflection.getOrCreateKotlinClass(SharedService.class), null, null));
                
            case 8:
                Scope scope8 = (Scope) factoryObj;
                ParametersHolder parameter8 = (ParametersHolder) parameterObj;
                scope8.getClass();
                parameter8.getClass();
                SerializableConverter jsonSerializer = (SerializableConverter) scope8.get(Reflection.getOrCreateKotlinClass(SerializableConverter.class), null, null);
                // Needs SerializableConverter, ScopeHolder2 and AuthLibraryLoader from the scope;
                // the last two are the types that cases 7 and 5 construct.
                return new AuthCipherClient(jsonSerializer, (ScopeHolder2) scope8.get(Reflection.getOrCreateKotlinClass(ScopeHolder2.class), null, null),
                        (AuthLibraryLoader) scope8.get(Reflection.getOrCreateKotlinClass(AuthLibraryLoader.class), null, null));
                
            case 9:
                Scope scope9 = (Scope) factoryObj;
                ParametersHolder parameter9 = (ParametersHolder) parameterObj;
                scope9.getClass();
                parameter9.getClass();
                return new CrashReporter((Context) scope9.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                
            case 10:
                Scope scope10 = (Scope) factoryObj;
                ParametersHolder parameter10 = (ParametersHolder) parameterObj;
                scope10.getClass();
                parameter10.getClass();
                // Takes the CrashReporter type that case 9 constructs, plus the shared service.
                return new ReportingGateway((CrashReporter) scope10.get(Reflection.getOrCreateKotlinClass(CrashReporter.class), null, null),
                        (SharedService) scope10.get(Reflection.getOrCreateKotlinClass(SharedService.class), null, null));
                
            default:
                // Reinterprets the arguments as a Bundle and a String and returns whatever the
                // external static helper returns; an argument of another type throws
                // ClassCastException.
                return com.inmobi.media.zd.a((Bundle) factoryObj, (String) parameterObj);
        }
    }
}
