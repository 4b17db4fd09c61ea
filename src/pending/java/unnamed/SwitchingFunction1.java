package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.Ej;
import com.inmobi.media.Qa;
import com.inmobi.media.Ta;
import com.inmobi.media.Tf;
import com.inmobi.media.Tg;
import com.inmobi.media.U7;
import com.inmobi.media.V1;
import com.inmobi.media.X3;
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;
import com.bravonex.pridavio.koin.UtKvDatabaseCompatible;
import com.ixdaza.ai_flash.AiFlashFlow;
import com.ixdaza.ai_flash.AiFlashPortRepository;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import androidx.core.util.Pair;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;
import okhttp3.MediaType;

/**
 * A single Function1 whose selector picks which body runs. Selectors 0 to 28 have their own case,
 * and any other value takes the default branch.
 */
public final class SwitchingFunction1 implements Function1 {
  public final int selector;

  /**
   * The type argument is ignored; this constructor always selects case 16.
   */
  public SwitchingFunction1(RenderedType type) {
    this.selector = 16;
  }

  public SwitchingFunction1(int i) {
    this.selector = i;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.selector;
    DefinitionKind factory = DefinitionKind.Factory;
    UnitObject unitObject = UnitObject.instance;
    RootKey rootKey = TaggedHolder.rootKey;
    Object result = null;
    DefinitionKind singleton = DefinitionKind.Singleton;
    switch (i) {
      case 0:
        Map.Entry entry = (Map.Entry) obj;
        entry.getClass();
        Object value = entry.getValue();
        // A byte array is joined element by element, because String.valueOf on an array prints a
        // type-and-hash string instead of its contents.
        String string = value instanceof byte[]
            ? ArrayCopyUtil.join((byte[]) value, ", ", null, 56)
            : String.valueOf(entry.getValue());
        // Builds one indented "name = value" line for the entry.
        return HashUtils2.concat(new StringBuilder("  "),
            ((ScopeOwner) entry.getKey()).name, " = ", string);
      case 1:
        ((Context) obj).getClass();
        // The Context is only null-checked; the result is always the empty list.
        return EmptyList.INSTANCE;
      case 2:
        ElementRegistry registry = (ElementRegistry) obj;
        registry.getClass();
        NumberSerializer serializer = NumberSerializer.instance;
        ElementDescriptor descriptor = NumberSerializer.descriptor;
        // All four edges are registered with the same number descriptor.
        registry.register("left", descriptor);
        registry.register("top", descriptor);
        registry.register("right", descriptor);
        registry.register("bottom", descriptor);
        return unitObject;
      case 3:
        Pair group = (Pair) obj;
        group.getClass();
        RequestBodyFactory bodyFactory = HttpRequestBody.Companion;
        MediaType mediaType = VerifyCodeClient.mediaType;
        String code = (String) group.first;
        bodyFactory.getClass();
        code.getClass();
        // The request body is the string in group.first. The verify call is subscribed on the io
        // scheduler and then mapped with a handler that receives the same group.
        TextRequestBody body = RequestBodyFactory.create(code, mediaType);
        Object api = VerifyCodeClient.api.getValue();
        api.getClass();
        ReactiveSingle single = ((CodeVerifyApi) api).verifyCode(body).subscribeOn(Schedulers.io());
        DispatchingFunction mapper = new DispatchingFunction(23, group);
        TaskDispatcher dispatcher = new TaskDispatcher(23, mapper);
        return new SingleOperator(single, dispatcher, 1);
      case 4:
        SequenceSource source = (SequenceSource) obj;
        source.getClass();
        return source.iterator();
      case 5:
        return obj;
      case 6:
        // True only for a null argument.
        return Boolean.valueOf(obj == null);
      case 7:
        KClass runtimeClass = (KClass) obj;
        runtimeClass.getClass();
        Serializer found = Assertions.findSerializer(runtimeClass);
        // Falls back to an InterfaceSerializer only for interfaces. A concrete class with no
        // registered serializer yields null.
        if (found == null) {
          if (AppUtils.getJavaClass(runtimeClass).isInterface()) {
            result = new InterfaceSerializer(runtimeClass);
          } else {
            result = null;
          }
        } else {
          result = found;
        }
        return result;
      case 8:
        KClass runtimeClass2 = (KClass) obj;
        runtimeClass2.getClass();
        Serializer found2 = Assertions.findSerializer(runtimeClass2);
        if (found2 == null) {
          if (AppUtils.getJavaClass(runtimeClass2).isInterface()) {
            found2 = new InterfaceSerializer(runtimeClass2);
          } else {
            found2 = null;
          }
        }
        // Same lookup as case 7, but a serializer that is found is wrapped with toNullable. If
        // none is found, the result is null.
        return found2 != null ? GeometryUtils.toNullable(found2) : result;
      case 9:
        ActivityHolder holder = (ActivityHolder) obj;
        holder.getClass();
        Reference reference = holder.activityRef;
        // Null when there is no reference or its activity has already been cleared.
        return reference != null ? (Activity) reference.get() : result;
      case 10:
        ResultReporter reporter = (ResultReporter) obj;
        reporter.getClass();
        reporter.reportError("pro");
        return unitObject;
      case 11:
        ResultReporter reporter2 = (ResultReporter) obj;
        reporter2.getClass();
        reporter2.reportError("activity unavailable");
        return unitObject;
      case 12:
        return Ta.a((Qa) obj);
      case 13:
        return Tf.a((Map.Entry) obj);
      case 14:
        return Tg.a((WeakReference) obj);
      case 15:
        return TimeoutConfigurations.a((JSONObject) obj);
      case 16:
        ProxyResult projection = (ProxyResult) obj;
        projection.getClass();
        Variance variance = projection.variance;
        // A null variance renders as "*". Ordinal 0 gives the bare type, 1 gives "in " plus the
        // type, and 2 gives "out " plus the type; for example, ordinal 2 with "Int" gives "out
        // Int".
        if (variance == null) {
          result = "*";
        } else {
          Drawable2 type = projection.type;
          RenderedType rendered = type instanceof RenderedType
              ? (RenderedType) type
              : null;
          // Render types use render(true); any other type falls back to String.valueOf.
          String text = rendered != null ? rendered.render(true) : String.valueOf(type);
          int ordinal = variance.ordinal();
          if (ordinal != 0) {
            if (ordinal != 1) {
              if (ordinal == 2) {
                result = "out ".concat(text);
              } else {
                // If unreachable() returns, the result stays null.
                Preconditions3.unreachable();
              }
            } else {
              result = "in ".concat(text);
            }
          } else {
            result = text;
          }
        }
        return result;
      case 17:
        return U7.a((Ej) obj);
      case 18:
        ((List) obj).getClass();
        return unitObject;
      case 19:
        // SessionOwner is the only Factory binding in this module; every other type here is bound
        // as Singleton.
        DependencyModule module = (DependencyModule) obj;
        module.getClass();
        // Across cases 19 to 25, each ModuleFactory index from 16 to 29 and each DependencyFactory
        // index from 0 to 10 is used exactly once.
        ModuleFactory creator = new ModuleFactory(18);
        TypeConverters converters = ErrorMessages.instance;
        SingletonEntry singleEntry
            = new SingletonEntry(new Binding(rootKey, converters.toType(PrepareApi.class), creator, singleton));
        module.declare(singleEntry);
        ModuleFactory creator2 = new ModuleFactory(19);
        SingletonEntry singleEntry2
            = new SingletonEntry(new Binding(rootKey, converters.toType(DataStoreManager.class), creator2, singleton));
        module.declare(singleEntry2);
        ModuleFactory creator3 = new ModuleFactory(20);
        SingletonEntry singleEntry3
            = new SingletonEntry(new Binding(rootKey, converters.toType(KvStoreProvider.class), creator3, singleton));
        module.declare(singleEntry3);
        ModuleFactory creator4 = new ModuleFactory(21);
        SingletonEntry singleEntry4 = new SingletonEntry(
            new Binding(rootKey, converters.toType(MediaTypeDetector.class), creator4, singleton));
        module.declare(singleEntry4);
        ModuleFactory creator5 = new ModuleFactory(22);
        SingletonEntry singleEntry5 = new SingletonEntry(
            new Binding(rootKey, converters.toType(SharedPrefsKvStore.class), creator5, singleton));
        module.declare(singleEntry5);
        ModuleFactory creator6 = new ModuleFactory(23);
        SingletonEntry singleEntry6 = new SingletonEntry(
            new Binding(rootKey, converters.toType(PrefsKeyValueStore.class), creator6, singleton));
        module.declare(singleEntry6);
        ModuleFactory creator7 = new ModuleFactory(24);
        SingletonEntry singleEntry7 = new SingletonEntry(new Binding(rootKey,
            converters.toType(UtKvDatabaseCompatible.class), creator7, singleton));
        module.declare(singleEntry7);
        ModuleFactory creator8 = new ModuleFactory(25);
        SingletonEntry singleEntry8
            = new SingletonEntry(new Binding(rootKey, converters.toType(StateHolder3.class), creator8, singleton));
        module.declare(singleEntry8);
        ModuleFactory creator9 = new ModuleFactory(26);
        SingletonEntry singleEntry9 = new SingletonEntry(new Binding(rootKey,
            converters.toType(SerializableConverter.class), creator9, singleton));
        module.declare(singleEntry9);
        ModuleFactory creator10 = new ModuleFactory(27);
        FactoryEntry factoryEntry = new FactoryEntry(
            new Binding(rootKey, converters.toType(SessionOwner.class), creator10, factory));
        module.declare(factoryEntry);
        return unitObject;
      case 20:
        DependencyModule module2 = (DependencyModule) obj;
        module2.getClass();
        DependencyFactory provider = new DependencyFactory(5);
        SingletonEntry singleEntry10 = new SingletonEntry(new Binding(
            rootKey, ErrorMessages.instance.toType(AuthLibraryLoader.class), provider, singleton));
        module2.declare(singleEntry10);
        DependencyFactory provider2 = new DependencyFactory(6);
        SingletonEntry singleEntry11 = new SingletonEntry(
            new Binding(rootKey, ErrorMessages.instance.toType(AuthSessionStore.class), provider2, singleton));
        module2.declare(singleEntry11);
        DependencyFactory provider3 = new DependencyFactory(7);
        SingletonEntry singleEntry12 = new SingletonEntry(
            new Binding(rootKey, ErrorMessages.instance.toType(ScopeHolder2.class), provider3, singleton));
        module2.declare(singleEntry12);
        DependencyFactory provider4 = new DependencyFactory(8);
        SingletonEntry singleEntry13 = new SingletonEntry(new Binding(
            rootKey, ErrorMessages.instance.toType(AuthCipherClient.class), provider4, singleton));
        module2.declare(singleEntry13);
        return unitObject;
      case 21:
        DependencyModule module3 = (DependencyModule) obj;
        module3.getClass();
        DependencyFactory provider5 = new DependencyFactory(9);
        SingletonEntry singleEntry14 = new SingletonEntry(new Binding(
            rootKey, ErrorMessages.instance.toType(CrashReporter.class), provider5, singleton));
        module3.declare(singleEntry14);
        return unitObject;
      case 22:
        DependencyModule module4 = (DependencyModule) obj;
        module4.getClass();
        ModuleFactory creator11 = new ModuleFactory(28);
        TypeConverters converters2 = ErrorMessages.instance;
        SingletonEntry singleEntry15
            = new SingletonEntry(new Binding(rootKey, converters2.toType(CloudTaskRepository.class), creator11, singleton));
        module4.declare(singleEntry15);
        ModuleFactory creator12 = new ModuleFactory(29);
        // CloudApiFactory, CloudUploadClient and TaskApiGateway use Factory bindings; the
        // repository and file cache are Singleton bindings.
        FactoryEntry factoryEntry2 = new FactoryEntry(
            new Binding(rootKey, converters2.toType(CloudApiFactory.class), creator12, factory));
        module4.declare(factoryEntry2);
        DependencyFactory provider6 = new DependencyFactory(0);
        FactoryEntry factoryEntry3 = new FactoryEntry(
            new Binding(rootKey, converters2.toType(CloudUploadClient.class), provider6, factory));
        module4.declare(factoryEntry3);
        DependencyFactory provider7 = new DependencyFactory(1);
        SingletonEntry singleEntry16 = new SingletonEntry(
            new Binding(rootKey, converters2.toType(CloudFileCache.class), provider7, singleton));
        module4.declare(singleEntry16);
        DependencyFactory provider8 = new DependencyFactory(2);
        FactoryEntry factoryEntry4
            = new FactoryEntry(new Binding(rootKey, converters2.toType(TaskApiGateway.class), provider8, factory));
        module4.declare(factoryEntry4);
        return unitObject;
      case 23:
        DependencyModule module5 = (DependencyModule) obj;
        module5.getClass();
        DependencyFactory provider9 = new DependencyFactory(3);
        // AiFlashFlow is a Factory binding, while its port repository is a Singleton binding.
        FactoryEntry factoryEntry5
            = new FactoryEntry(
              new Binding(rootKey,
                  ErrorMessages.instance.toType(AiFlashFlow.class), provider9, factory));
        module5.declare(factoryEntry5);
        DependencyFactory provider10 = new DependencyFactory(4);
        SingletonEntry singleEntry17 = new SingletonEntry(new Binding(
            rootKey, ErrorMessages.instance.toType(AiFlashPortRepository.class), provider10, singleton));
        module5.declare(singleEntry17);
        return unitObject;
      case 24:
        DependencyModule module6 = (DependencyModule) obj;
        module6.getClass();
        ModuleFactory creator13 = new ModuleFactory(16);
        TypeConverters converters3 = ErrorMessages.instance;
        SingletonEntry singleEntry18
            = new SingletonEntry(
              new Binding(rootKey,
                  converters3.toType(FlowTransformPipeline.class), creator13, singleton));
        module6.declare(singleEntry18);
        ModuleFactory creator14 = new ModuleFactory(17);
        SingletonEntry singleEntry19
            = new SingletonEntry(new Binding(rootKey, converters3.toType(TransferScope.class), creator14, singleton));
        module6.declare(singleEntry19);
        return unitObject;
      case 25:
        DependencyModule module7 = (DependencyModule) obj;
        module7.getClass();
        DependencyFactory provider11 = new DependencyFactory(10);
        SingletonEntry singleEntry20 = new SingletonEntry(
            new Binding(rootKey, ErrorMessages.instance.toType(AiProcessService.class), provider11, singleton));
        module7.declare(singleEntry20);
        return unitObject;
      case 26:
        ((SetupScope) obj).getClass();
        return unitObject;
      case 27:
        return V1.a((AppSetIdInfo) obj);
      case 28:
        // True for zero and for any positive value.
        return Boolean.valueOf(((Integer) obj).intValue() >= 0);
      default:
        // Every selector without its own case, including 29 and above, ends up here.
        return X3.a((com.inmobi.media.f3) obj);
    }
  }
}
