package unnamed;

import java.lang.annotation.Annotation;

import com.bravonex.pridavio.AppApplication;
import com.ixdaza.ai_task.entity.network.AiCommonResult;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The first value of a lazy, chosen by kind:
 * 0 - the remote configuration (PurchaseUtils.prefsLazy), on the app context;
 * 5, 6 - the enum serializers of AiTaskProcess's type (TransferStatus) and handle status;
 * 20 - ColorInt's child serializer of its type, the BaseSettings serializer;
 * 21, 23 - the object serializers of BlackColor and GreenColor;
 * 25 - the BaseSettings serializer itself (sealed: Black, Green, Unknown);
 * 29 - the application context (PurchaseUtils.appContextLazy).
 * Kinds 1 and 2 (ConfigLazies) have no reader; they give null.
 */
public final class ConfigInitializer implements Function0 {
    public final int kind;

    public ConfigInitializer(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 30: the HTTP client of MultiRoleHolder kind 1 (the two-string constructor), the lazy
     * one its chunk uploads take from primary.
     */
    public ConfigInitializer(MultiRoleHolder owner) {
        this.kind = 30;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RemoteConfigManager2.getInstance(AppApplication.getAppContext());
            case 5:
                return EnumsKt.createSimpleEnumSerializer("unnamed.TransferStatus", TransferStatus.values());
            case 6:
                return EnumsKt.createSimpleEnumSerializer("com.ixdaza.ai_task.entity.network.AiCommonResult.HandleStatus",
                        AiCommonResult.HandleStatus.values());
            case 20:
                return BaseSettings.Companion.serializer();
            case 21:
                return new ObjectSerializer("unnamed.BlackColor", BlackColor.INSTANCE, new Annotation[0]);
            case 23:
                return new ObjectSerializer("unnamed.GreenColor", GreenColor.INSTANCE, new Annotation[0]);
            case 25:
                return new SealedClassSerializer("unnamed.BaseSettings",
                        Reflection.getOrCreateKotlinClass(BaseSettings.class),
                        new KClass[]{
                                Reflection.getOrCreateKotlinClass(BlackColor.class),
                                Reflection.getOrCreateKotlinClass(GreenColor.class),
                                Reflection.getOrCreateKotlinClass(UnknownVersion.class)
                        },
                        new KSerializer[]{
                                new ObjectSerializer("unnamed.BlackColor", BlackColor.INSTANCE, new Annotation[0]),
                                new ObjectSerializer("unnamed.GreenColor", GreenColor.INSTANCE, new Annotation[0]),
                                new ObjectSerializer("unnamed.UnknownVersion", UnknownVersion.INSTANCE, new Annotation[0])
                        },
                        new Annotation[0]);
            case 26:
                return new ObjectSerializer("unnamed.UnknownVersion", UnknownVersion.INSTANCE, new Annotation[0]);
            case 29:
                // The application context (PurchaseUtils.appContextLazy).
                return AppApplication.getAppContext();
            case 30:
                return new OkHttpClient();
            default:
                return null;
        }
    }
}
