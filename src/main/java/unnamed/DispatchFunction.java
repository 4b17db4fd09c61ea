/*
 * Acts as one function object with two call shapes, each chosen by which constructor built it. The
 * three-argument constructor sets kind, and invoke(obj, obj2) then either fills an array slot or
 * prunes a key set. The two-argument constructor sets selector, and invoke() then returns the
 * payload or something derived from it: view maps for the tattoo editors, view bindings, a
 * ViewModel, the dialog fragment, a launcher, a preferences check, a preferences file, or a map of
 * device and app details in which each entry is collected on its own.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android.auth.AuthUtil;
import com.bravonex.pridavio.databinding.FragmentTattooEditBinding;
import com.bravonex.pridavio.databinding.FragmentTattooEditBlendBinding;
import com.bravonex.pridavio.databinding.ItemTattooEditAdjustBinding;
import com.bravonex.pridavio.databinding.ItemTattooEditBlendBinding;
import com.bravonex.pridavio.databinding.ItemTattooEditBodyFitBinding;
import com.bravonex.pridavio.databinding.ItemTattooEditColorBinding;
import com.bravonex.pridavio.databinding.ItemTattooEditEraserBinding;
import com.bravonex.pridavio.databinding.ItemTattooEditRealBinding;
import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.Stack;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DispatchFunction implements Function2, Function0 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object payload;
    public final int selector;

    /**
     * Use this form only with invoke(obj, obj2).
     */
    public DispatchFunction(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        // selector and payload belong to the two-argument form and stay unset here.
        this.selector = 0;
        this.payload = null;
    }

    /**
     * Use this form only with invoke(). With selector 0 the call simply returns the payload.
     */
    public DispatchFunction(int selector, Object payload) {
        // kind, arg1 and arg2 belong to the three-argument form and stay unset here.
        this.kind = 0;
        this.arg1 = null;
        this.arg2 = null;
        this.selector = selector;
        this.payload = payload;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        ApplyCommand applyCommand;
        // Kind 0 fills the array. Every other kind runs the stack lookup.
        int i = this.kind;
        UnitObject unit = UnitObject.instance;
        switch (i) {
            case 0:
                // arg1 must be an array large enough for every element passed in. The counter is
                // the next free index and is shared across calls.
                kotlin.coroutines.CoroutineContext[] elementArr = (kotlin.coroutines.CoroutineContext[]) this.arg1;
                FaceTaskCounter faceTaskCounter = (FaceTaskCounter) this.arg2;
                UnitObject unitObject = (UnitObject) obj;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                // These getClass calls make a null argument fail at once with a
                // NullPointerException.
                unitObject.getClass();
                element.getClass();
                // The post-increment writes one slot and then advances. For example, with count 0
                // the element goes into elementArr[0] and count becomes 1. If the array is already
                // full, this line throws ArrayIndexOutOfBoundsException.
                elementArr[faceTaskCounter.count++] = element;
                return unit;
            default:
                // The stack may be null, which is treated the same as finding no matching command.
                // The set must not be null.
                Stack stack = (Stack) this.arg1;
                Set set = (Set) this.arg2;
                String str = (String) obj;
                Integer num = (Integer) obj2;
                str.getClass();
                num.getClass();
                int intValue = num.intValue();
                Object match = null;
                // A linear search that keeps the first ApplyCommand whose id equals the integer.
                if (stack != null) {
                    Iterator it = stack.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((ApplyCommand) next).id == intValue) {
                            match = next;
                            break;
                        }
                    }
                    applyCommand = (ApplyCommand) match;
                } else {
                    applyCommand = null;
                }
                // The key is removed only when no command carries that id. For example, ("a", 5)
                // against ids [3, 7] removes "a", while against [5] it keeps "a".
                if (applyCommand == null) {
                    set.remove(str);
                }
                return unit;
        }
    }

    @Override
    public final Object invoke() {
        return switch (this.selector) {
            case 0 -> this.payload;
            case 1 -> {
                // Library internals (a scoped component template of an unidentified library), not reachable from outside it; nothing in the app creates this kind.
                yield null;
            }
            // The payload must be a non-empty ArrayList whose first element is a WrappedValue. An
            // empty list throws IndexOutOfBoundsException.
            case 2 -> ((WrappedValue) ((ArrayList) this.payload).get(0)).value;
            // Maps each blend constant to its item view in the blend fragment's binding. The
            // binding must already be set, or the field reads fail.
            case 3 -> {
                BaseEditFragment fragment = (TattooEditBlendFragment) this.payload;
                FragmentTattooEditBlendBinding primaryBinding = (FragmentTattooEditBlendBinding) fragment.binding;
                NormalItemCustomView blend00 = primaryBinding.blend00;
                NormalItemCustomView blend01 = primaryBinding.blend01;
                NormalItemCustomView blend02 = primaryBinding.blend02;
                NormalItemCustomView blend03 = primaryBinding.blend03;
                Pair[] pairs = new Pair[4];
                pairs[0] = new Pair(SerializerRegistry.NORMAL, blend00);
                pairs[1] = new Pair(SerializerRegistry.MULTIPLY, blend01);
                pairs[2] = new Pair(SerializerRegistry.OVERLAY, blend02);
                pairs[3] = new Pair(SerializerRegistry.HARDLIGHT, blend03);
                // A map built by mapOf from several pairs iterates in the order the pairs were
                // given.
                yield MapsKt.mapOf(pairs);
            }
            case 4 -> {
                // Keys each settings type's Kotlin class to the container binding that edits it,
                // so a caller can find a panel from a settings object's class.
                BaseEditFragment fragment = (TattooEditFragment) this.payload;
                FragmentTattooEditBinding primaryBinding = (FragmentTattooEditBinding) fragment.binding;
                ItemTattooEditAdjustBinding adjustContainer = primaryBinding.adjustContainer;
                ItemTattooEditBlendBinding blendContainer = primaryBinding.blendContainer;
                ItemTattooEditEraserBinding eraserContainer = primaryBinding.eraserContainer;
                ItemTattooEditColorBinding colorContainer = primaryBinding.colorContainer;
                ItemTattooEditRealBinding realContainer = primaryBinding.realContainer;
                ItemTattooEditBodyFitBinding bodyFitContainer = primaryBinding.bodyFitContainer;
                Pair[] pairs = new Pair[6];
                pairs[0] = new Pair(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScaleValue.class), adjustContainer);
                pairs[1] = new Pair(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BlendStyle.class), blendContainer);
                pairs[2] = new Pair(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ValueClamper.class), eraserContainer);
                pairs[3] = new Pair(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ColorInt.class), colorContainer);
                pairs[4] = new Pair(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ShadowSettings.class), realContainer);
                pairs[5] = new Pair(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LayerStyle.class), bodyFitContainer);
                yield MapsKt.mapOf(pairs);
            }
            case 5 -> ((ViewBindingOwner) this.payload).getViewBinding();
            case 6 -> ((ViewBindingHolder) this.payload).getViewBinding();
            case 7 -> {
                // The owner must also implement HasDefaultViewModelProviderFactory, or the cast
                // below throws ClassCastException.
                androidx.lifecycle.ViewModelStoreOwner owner = ((HostDialogFragment) this.payload).owner;
                kotlin.reflect.KClass classRef = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScopedHolder.class);
                androidx.lifecycle.ViewModelStore viewModelStore = owner.getViewModelStore();
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory);
                String qualifiedName = classRef.getQualifiedName();
                ScopedHolder holder;
                if (qualifiedName != null) {
                    // This key has the same form that ViewModelProvider.get(Class) builds, so it
                    // returns the same ScopedHolder instance as any lookup by class against this
                    // store.
                    holder = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), ScopedHolder.class);
                } else {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                yield holder;
            }
            case 8 -> {
                // The lookup tag is HostDialogFragment's class name. requireNonNull throws a
                // NullPointerException if no fragment was added under that tag.
                androidx.fragment.app.Fragment fragment = ((DialogLauncher) this.payload).activity.getSupportFragmentManager().findFragmentByTag(HostDialogFragment.class.getName());
                Objects.requireNonNull(fragment);
                yield fragment;
            }
            // Reading getValue resolves the lazy registry before the launcher is asked for.
            case 9 -> ((ResultRegistry) ((LauncherHolder) this.payload).registry.getValue()).getLauncher();
            case 10 -> {
                // Gives true only if the primary store can open its preferences. Any Throwable
                // gives false.
                boolean available = true;
                SharedPrefsKvStore store = ((SwitchableKeyValueStore) this.payload).primaryStore;
                try {
                    store.getPrefs();
                } catch (Throwable e) {
                    available = false;
                }
                yield available;
            }
            // The file name is fixed, so every call opens the same private preferences file.
            case 11 -> ((PrefsKeyValueStore) this.payload).context.getSharedPreferences("UtKvDatabaseSpImpl", Context.MODE_PRIVATE);
            // Each field below is filled in its own try. A failure logs a warning naming that
            // field, leaves its key out, and lets the later fields go on. Insertion order is kept:
            // packageName, appSign, appVersion, osVersion, stmp, rule, soMd5, language, locate,
            // appLanguage.
            case 12 -> {
                String locate = "";
                AuthInfoProvider client = (AuthInfoProvider) this.payload;
                ToolLogger logger = client.getLogger();
                Object success = kotlin.Unit.INSTANCE;
                Map map = new LinkedHashMap<>();
                Context context = client.getContext();

                Object result;
                Throwable error;
                try {
                    String packageName = context.getPackageName();
                    map.put("packageName", packageName);
                    // Unit marks a step that succeeded. A Failure wraps the error, and
                    // exceptionOrNull returns it so it can be logged.
                    result = success;
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                error = KResult.exceptionOrNull(result);
                // Every warning below reuses this level and this empty tag set.
                Set logTag = EmptySet.INSTANCE;
                LogLevel2 logLevel = LogLevel2.Warn;
                if (error != null) {
                    logger.printLog("getStaticAuthInfo: packageName failed: " + error.getMessage(), logLevel, logTag);
                }

                try {
                    map.put("appSign", Collector.getAppSign(context));
                    result = success;
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                error = KResult.exceptionOrNull(result);
                if (error != null) {
                    logger.printLog("getStaticAuthInfo: appSign failed: " + error.getMessage(), logLevel, logTag);
                }

                try {
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    String versionName = packageManager.getPackageInfo(packageName, 1).versionName;
                    map.put("appVersion", versionName);
                    result = success;
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                error = KResult.exceptionOrNull(result);
                if (error != null) {
                    logger.printLog("getStaticAuthInfo: appVersion failed: " + error.getMessage(), logLevel, logTag);
                }

                try {
                    map.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
                    result = success;
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                error = KResult.exceptionOrNull(result);
                if (error != null) {
                    logger.printLog("getStaticAuthInfo: osVersion failed: " + error.getMessage(), logLevel, logTag);
                }

                try {
                    map.put("stmp", AuthUtil.getTimeStamp());
                    result = success;
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                error = KResult.exceptionOrNull(result);
                if (error != null) {
                    logger.printLog("getStaticAuthInfo: stmp failed: " + error.getMessage(), logLevel, logTag);
                }

                try {
                    // nextInt(4) returns 0 to 3, so rule ends up between 1 and 4.
                    map.put("rule", new Random().nextInt(4) + 1);
                    result = success;
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                error = KResult.exceptionOrNull(result);
                if (error != null) {
                    logger.printLog("getStaticAuthInfo: rule failed: " + error.getMessage(), logLevel, logTag);
                }

                try {
                    // The digest is taken of a native library file in the app's native library
                    // directory. If computing it throws, soMd5 is left out of the map.
                    String soMd5 = Collector.computeFileMd5(new File(context.getApplicationInfo().nativeLibraryDir + File.separator + "libisplayer.so"));
                    map.put("soMd5", soMd5);
                    result = success;
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                error = KResult.exceptionOrNull(result);
                if (error != null) {
                    logger.printLog("getStaticAuthInfo: soMd5 failed: " + error.getMessage(), logLevel, logTag);
                }

                String language = "";
                try {
                    // The inner catch keeps language as "" when the locale lookup fails. The key
                    // is therefore still added, unlike most of the other fields.
                    try {
                        language = LocaleHelper.currentLocale().getLanguage().toLowerCase(Locale.ENGLISH);
                    } catch (Throwable ignored) {
                    }
                    map.put("language", language);
                    result = success;
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                error = KResult.exceptionOrNull(result);
                if (error != null) {
                    logger.printLog("getStaticAuthInfo: language failed: " + error.getMessage(), logLevel, logTag);
                }

                try {
                    try {
                        // getISO3Country throws MissingResourceException when there is no
                        // three-letter code. The inner catch then leaves locate as "" and the key
                        // is still added.
                        locate = LocaleHelper.currentLocale().getISO3Country().toLowerCase(Locale.ENGLISH);
                    } catch (Throwable ignored) {
                    }
                    map.put("locate", locate);
                    result = success;
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                error = KResult.exceptionOrNull(result);
                if (error != null) {
                    logger.printLog("getStaticAuthInfo: locate failed: " + error.getMessage(), logLevel, logTag);
                }

                try {
                    // There is no inner fallback here, so appLanguage is left out when this lookup
                    // throws.
                    String appLanguage = AppUtils4.getLocaleFromContext(context).getLanguage();
                    map.put("appLanguage", appLanguage);
                    result = success;
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                error = KResult.exceptionOrNull(result);
                if (error != null) {
                    logger.printLog("getStaticAuthInfo: appLanguage failed: " + error.getMessage(), logLevel, logTag);
                }

                yield map;
            }
            // An unknown selector fails with IllegalArgumentException, and the message carries its
            // value.
            default -> throw new IllegalArgumentException("selector " + this.selector);
        };
    }
}
