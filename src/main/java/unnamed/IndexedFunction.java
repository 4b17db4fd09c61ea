package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Steps of CloudAiTaskOperator's chains, picked by kind: 7 sends the hair-colour create request
 * (apply: body -> the service's answer); 19 is the failure side of an upload (accept: the error is
 * reported to the upload callback unless the uploads were cancelled); 3 gives a type node's children
 * (invoke).
 */
public final class IndexedFunction implements Function, Consumer {
    public final int kind;
    public final Object owner;
    public final Object target;

    /** Kind 3 (ChipSelectionSubscriber's type tree walk) needs no target. */
    public IndexedFunction(int kind, Object owner) {
        this(kind, owner, null);
    }

    public IndexedFunction(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        CloudAiService service = (CloudAiService) target;
        return service.submitTyped("hair_color", (RequestBody) value).subscribeOn(Schedulers.io());
    }

    @Override
    public void accept(Object value) {
        GoogleCloudFileOperator holder = (GoogleCloudFileOperator) owner;
        Throwable error = (Throwable) value;
        Logger2.error("GoogleCloudFileOperator", "uploadFile failed: " + error);
        if (!holder.cancelled) {
            ((CacheIndexStore) target).onUploadFailed(String.valueOf(error.getMessage()));
        }
    }

    /**
     * Kind 3 (kotlin-reflect's signature enhancement, a dead library case of ChipSelectionSubscriber):
     * the children of a type node, one per type argument with the parameter it stands for; a star
     * projection has no type; a node that is no Kotlin type has none (null ends the walk there).
     */
    public Object invoke(Object value) {
        TypeWithQualifiers node = (TypeWithQualifiers) value;
        if (!(node.type instanceof kotlin.reflect.jvm.internal.impl.types.KotlinType)) {
            return null;
        }
        kotlin.reflect.jvm.internal.impl.types.KotlinType type = (kotlin.reflect.jvm.internal.impl.types.KotlinType) node.type;
        java.util.List parameters = type.getConstructor().getParameters();
        java.util.List arguments = type.getArguments();
        java.util.ArrayList children = new java.util.ArrayList();
        for (int i = 0; i < Math.min(parameters.size(), arguments.size()); i++) {
            kotlin.reflect.jvm.internal.impl.types.TypeProjection argument =
                    (kotlin.reflect.jvm.internal.impl.types.TypeProjection) arguments.get(i);
            Object argumentType = argument.isStarProjection() ? null : argument.getType();
            children.add(new TypeWithQualifiers(argumentType, node.defaultQualifiers, parameters.get(i)));
        }
        return children;
    }
}
