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

/**
 * Dependency definitions selected by index; each case resolves its inputs from the given scope
 * and builds one instance.
 */
public final class DependencyFactory implements SuspendFunction2 {
    /**
     * Fixed at construction; invoke() builds a new instance of this index's definition on every
     * call.
     */
    public final int factoryIndex;

    public DependencyFactory(int factoryIndex) {
        this.factoryIndex = factoryIndex;
    }

    @Override
    public final Object invoke(Object factoryObj, Object parameterObj) {
        switch (this.factoryIndex) {
            case 0:
                DependencyScope scope0 = (DependencyScope) factoryObj;
                InjectionParameters parameter0 = (InjectionParameters) parameterObj;
                // getClass() on each argument is a null check: a null scope or parameters object
                // throws NullPointerException before anything is built.
                scope0.getClass();
                parameter0.getClass();
                // RequestDefaults and IntSetting are created fresh on each call rather than
                // resolved from the scope.
                return new PortServiceClient((SerializableConverter) scope0.resolve(ErrorMessages.factory.classReference(AuthCipherClient.class), null),
                        (SharedService) scope0.resolve(ErrorMessages.factory.classReference(SharedService.class), null), new RequestDefaults(),
                        (RequestEnvironment) scope0.resolve(ErrorMessages.factory.classReference(RequestEnvironment.class), null), new IntSetting(17));
                
            case 1:
                DependencyScope scope1 = (DependencyScope) factoryObj;
                InjectionParameters parameter1 = (InjectionParameters) parameterObj;
                scope1.getClass();
                parameter1.getClass();
                return new CloudFileCache((UtKvDatabaseCompatible) scope1.resolve(
                        ErrorMessages.factory.classReference(UtKvDatabaseCompatible.class), null));
                
            case 2:
                DependencyScope scope2 = (DependencyScope) factoryObj;
                InjectionParameters parameter2 = (InjectionParameters) parameterObj;
                scope2.getClass();
                parameter2.getClass();
                StorageConfigManager manager = StorageConfigManager.getInstance();
                DependencyScope parentScope = (DependencyScope) ((TaggedHolder) GlobalContainer.instance.current().registry).secondary;
                ClassReferenceFactory contextKt = ErrorMessages.factory;
                parentScope.getClass();
                // The manager must be initialized with a Context before getConfig() is read. That
                // Context comes from the global container's scope, not from scope2.
                manager.init((Context) parentScope.resolve(contextKt.classReference(Context.class), null));
                RemoteStorageConfig config = StorageConfigManager.getInstance().getConfig();
                Map<BackendType, UploadEffectHost> endPoint = new LinkedHashMap<>();
                List<BackendType> order = new ArrayList<>();
                String bucketName = config.bucketName;
                // Config strings and lists must be non-null; getClass() throws on null.
                bucketName.getClass();
                long timeoutMillis = config.firebaseTimeoutMs;
                // A missing storage provider, whether the lazy is unset or yields null, goes
                // through stateError; the factory returns null only if that call returns.
                Lazy lazy = IoUtils.lazyStorage;
                if (lazy == null) {
                    CoroutineErrors.stateError("LibAConfig not initialized");
                    return null;
                }
                StorageProvider storageProvider = (StorageProvider) lazy.getValue();
                if (storageProvider == null) {
                    CoroutineErrors.stateError("LibAConfig not initialized");
                    return null;
                }
                Repository backend = new Repository("gs://" + bucketName, storageProvider);
                UploadEffectHost effect = new UploadEffectHost(backend);
                effect.delayLambda = new DelayLambda(backend, timeoutMillis, null, 1);
                BackendType uploadType = BackendType.Firebase;
                endPoint.put(uploadType, effect);
                // Uploads get only the Firebase route, which was registered just above.
                List<BackendType> uploadPriority = ListFactory.of(uploadType);
                order.clear();
                order.addAll(uploadPriority);
                // Priority rule shared by both routers: the list must be non-empty and every entry
                // must have a backend in the map. Otherwise argumentError runs, and null is
                // returned only if that call returns.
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
                TaggedHolder uploadBackend = new TaggedHolder(2, endPoint, order, false);
                AiTaskUploader uploader = new AiTaskUploader((Map) uploadBackend.primary,
                        (List) uploadBackend.secondary);
                Map<StorageBackend, DownloadBackend> endPoint2 = new LinkedHashMap<>();
                List<StorageBackend> order2 = new ArrayList<>();
                String downloadCdn = config.downloadCdn;
                downloadCdn.getClass();
                List<String> downloadPaths = config.downloadStorage;
                downloadPaths.getClass();
                CdnEndpoint cdnAdapter = new CdnEndpoint(downloadCdn);
                DownloadBackend cdnSource = new DownloadBackend(cdnAdapter);
                // The outer CDN backend wraps the plain CDN source together with
                // config.downloadStorage.
                DownloadBackend cdnBackend = new DownloadBackend(cdnSource, downloadPaths);
                StorageBackend cdnType = StorageBackend.CDN;
                endPoint2.put(cdnType, cdnBackend);
                // Downloads reuse the upload bucket and timeout for their Firebase backend, read
                // again from the same config.
                String downloadFirebase = config.bucketName;
                downloadFirebase.getClass();
                long firebaseTimeout = config.firebaseTimeoutMs;
                Lazy lazy2 = IoUtils.lazyStorage;
                if (lazy2 == null) {
                    CoroutineErrors.stateError("LibAConfig not initialized");
                    return null;
                }
                StorageProvider storageProvider2 = (StorageProvider) lazy2.getValue();
                if (storageProvider2 == null) {
                    CoroutineErrors.stateError("LibAConfig not initialized");
                    return null;
                }
                Repository firebaseRepository = new Repository("gs://" + downloadFirebase, storageProvider2);
                DownloadBackend firebaseBackend = new DownloadBackend(firebaseRepository);
                firebaseBackend.delayLambda = new DelayLambda(firebaseRepository, firebaseTimeout, null, 0);
                StorageBackend firebaseType = StorageBackend.Firebase;
                endPoint2.put(firebaseType, firebaseBackend);
                Iterable<String> backendNames = config.downloadPaths;
                backendNames.getClass();
                ArrayList<StorageBackend> downloadPriority = new ArrayList<>();
                // Only names matching "CDN" or "Firebase" count; others are skipped and duplicates
                // kept, e.g. ["Firebase", "FTP", "CDN"] gives [Firebase, CDN].
                for (String type : backendNames) {
                    StorageBackend storageBackend = null;
                    if (BindingErrors.equal(type, "CDN")) {
                        storageBackend = cdnType;
                    } else if (BindingErrors.equal(type, "Firebase")) {
                        storageBackend = firebaseType;
                    }
                    if (storageBackend != null) {
                        downloadPriority.add(storageBackend);
                    }
                }
                order2.clear();
                order2.addAll(downloadPriority);
                // If no configured name matches, the list is empty and this check rejects it.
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
                Map<StorageBackend, DownloadBackend> mMap = endPoint2;
                List<StorageBackend> mAllowRead = order2;
                AdapterFactory downloadBackend = new AdapterFactory(2, mMap, mAllowRead);
                DownloadApi downloader = new DownloadApi((Map) downloadBackend.primary,
                        (List) downloadBackend.secondary);
                // PrepareApi and MediaTypeDetector come from scope2, unlike the Context used for
                // the storage config.
                return new AiTaskApiGateway((PrepareApi) scope2.resolve(contextKt.classReference(PrepareApi.class), null), uploader, downloader, (MediaTypeDetector) scope2.resolve(contextKt.classReference(MediaTypeDetector.class), null));
                
            case 3:
                DependencyScope scope3 = (DependencyScope) factoryObj;
                InjectionParameters parameter3 = (InjectionParameters) parameterObj;
                scope3.getClass();
                parameter3.getClass();
                return new AiFlashFlow((AiFlashPortRepository) scope3.resolve(ErrorMessages.factory.classReference(AiFlashPortRepository.class), null),
                        (TaskApiGateway) scope3.resolve(ErrorMessages.factory.classReference(TaskApiGateway.class), null));
                
            case 4:
                DependencyScope scope4 = (DependencyScope) factoryObj;
                InjectionParameters parameter4 = (InjectionParameters) parameterObj;
                scope4.getClass();
                parameter4.getClass();
                return new AiFlashPortRepository("https://api.flash-service.example", new PortRequestOptions(), (PortServiceClient) scope4.resolve(
                        ErrorMessages.factory.classReference(PortServiceClient.class), null));
                
            case 5:
                DependencyScope scope5 = (DependencyScope) factoryObj;
                InjectionParameters parameter5 = (InjectionParameters) parameterObj;
                scope5.getClass();
                parameter5.getClass();
                return new AuthLibraryLoader((Context) scope5.resolve(ErrorMessages.factory.classReference(Context.class), null));
                
            case 6:
                DependencyScope scope6 = (DependencyScope) factoryObj;
                InjectionParameters parameter6 = (InjectionParameters) parameterObj;
                scope6.getClass();
                parameter6.getClass();
                // This definition ignores its scope and takes the Context from AppApplication
                // directly; a null context fails at getClass().
                Context appContext = AppApplication.getAppContext();
                appContext.getClass();
                ContextHolder ktvHelper = new ContextHolder();
                ktvHelper.context = appContext;
                return ktvHelper;
                
            case 7:
                DependencyScope scope7 = (DependencyScope) factoryObj;
                InjectionParameters parameter7 = (InjectionParameters) parameterObj;
                scope7.getClass();
                parameter7.getClass();
                return new ScopeHolder2((ContextHolder) scope7.resolve(ErrorMessages.factory.classReference(ContextHolder.class), null),
                        (SharedService) scope7.resolve(ErrorMessages.factory.classReference(SharedService.class), null));
                
            case 8:
                DependencyScope scope8 = (DependencyScope) factoryObj;
                InjectionParameters parameter8 = (InjectionParameters) parameterObj;
                scope8.getClass();
                parameter8.getClass();
                SerializableConverter jsonSerializer = (SerializableConverter) scope8.resolve(ErrorMessages.factory.classReference(SerializableConverter.class), null);
                return new AuthCipherClient(jsonSerializer, (ScopeHolder2) scope8.resolve(ErrorMessages.factory.classReference(ScopeHolder2.class), null),
                        (AuthLibraryLoader) scope8.resolve(ErrorMessages.factory.classReference(AuthLibraryLoader.class), null));
                
            case 9:
                DependencyScope scope9 = (DependencyScope) factoryObj;
                InjectionParameters parameter9 = (InjectionParameters) parameterObj;
                scope9.getClass();
                parameter9.getClass();
                return new CrashReporter((Context) scope9.resolve(ErrorMessages.factory.classReference(Context.class), null));
                
            case 10:
                DependencyScope scope10 = (DependencyScope) factoryObj;
                InjectionParameters parameter10 = (InjectionParameters) parameterObj;
                scope10.getClass();
                parameter10.getClass();
                return new ReportingGateway((CrashReporter) scope10.resolve(ErrorMessages.factory.classReference(CrashReporter.class), null),
                        (SharedService) scope10.resolve(ErrorMessages.factory.classReference(SharedService.class), null));
                
            default:
                // Any other index treats the arguments as a Bundle and a String and returns the
                // external helper's result unchanged.
                return com.inmobi.media.zd.a((Bundle) factoryObj, (String) parameterObj);
        }
    }
}
