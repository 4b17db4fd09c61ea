/*
 * Computes one piece of reflection data for a PropertyGetter on demand, chosen by mode. Modes 0
 * and 1 build parameter lists from the owner's proto, mode 2 builds the Kotlin return type, mode 3
 * passes the value parameters to FileDownloader.resolveSupertypes, mode 4 looks up a Java backing
 * field, and any other mode returns the Java method's return type. Most modes combine the proto,
 * the class provider and the ChainedLookup held lazily in lookupLazy. Mode 2 nests a mode-5
 * resolver of this same class as its type lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ReturnTypeResolver implements Function0 {
    public final int mode;
    public final PropertyGetter owner;

    public ReturnTypeResolver(PropertyGetter propertyGetter, int mode) {
        this.mode = mode;
        this.owner = propertyGetter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                CallableProto proto = this.owner.proto;
                ArrayList typeParameters = proto.typeParameters;
                TypeProto receiverType = proto.receiverType;
                ChainedLookup chainedLookup = (ChainedLookup) this.owner.lookupLazy.getValue();
                // Mode 0 passes true as the last argument, and mode 1 makes the same call with
                // false.
                return AppUtils6.buildParameters(this.owner, typeParameters, receiverType, EmptyList.INSTANCE, chainedLookup, true);
            }
            case 1: {
                List list;
                // When NetworkUtils.isSuspend accepts the owner, parameters are built from the
                // proto. Otherwise the owner's computeValues result is returned as is.
                if (NetworkUtils.isSuspend(this.owner)) {
                    CallableProto proto = this.owner.proto;
                    ArrayList typeParameters = proto.typeParameters;
                    TypeProto receiverType = proto.receiverType;
                    ChainedLookup chainedLookup = (ChainedLookup) this.owner.lookupLazy.getValue();
                    list = AppUtils6.buildParameters(this.owner, typeParameters, receiverType, EmptyList.INSTANCE, chainedLookup, false);
                } else {
                    list = this.owner.computeValues();
                }
                return list;
            }
            case 2: {
                TypeProto returnType = this.owner.proto.returnType;
                // A null return type is reported through throwNullParameter with the name
                // "returnType".
                if (returnType == null) {
                    ObjectsUtil.throwNullParameter("returnType");
                    throw null;
                }
                ClassLoader targetLoader = this.owner.classProvider.getTargetClass().getClassLoader();
                ChainedLookup chainedLookup = (ChainedLookup) this.owner.lookupLazy.getValue();
                // Synthetic properties get a null type lookup. Others get a mode-5 resolver, which
                // yields getJavaMethod().getReturnType() when invoked.
                ReturnTypeResolver typeLookup = PropertyChecks.isSyntheticProperty(this.owner) ? null : new ReturnTypeResolver(this.owner, 5);
                return MediaMetadataUtils.createKotlinType(returnType, targetLoader, chainedLookup, typeLookup);
            }
            case 3: {
                ClassProvider classProvider = this.owner.classProvider;
                // Only a ReflectKClass provider supplies a lookup. For any other provider,
                // chainedLookup is passed as null.
                ReflectKClass reflectKClass = classProvider instanceof ReflectKClass ? (ReflectKClass) classProvider : null;
                ChainedLookup chainedLookup = null;
                if (reflectKClass != null) {
                    chainedLookup = ((ReflectKClassData) reflectKClass.data.getValue()).getLookup();
                }
                ArrayList valueParameters = this.owner.proto.valueParameters;
                ClassLoader typeLoader = classProvider.getTargetClass().getClassLoader();
                return FileDownloader.resolveSupertypes(valueParameters, chainedLookup, this.owner, typeLoader);
            }
            case 4: {
                Object javaField = null;
                // A field is searched only for a non-synthetic property whose mapped signature
                // names a field. Every other case returns null.
                if (!PropertyChecks.isSyntheticProperty(this.owner)) {
                    FieldSignature fieldSignature = SignatureMapper.mapProperty(this.owner.proto).field;
                    if (fieldSignature != null) {
                        if (this.owner.classProvider instanceof PackageSource) {
                            Class jClass = ((PackageSource) this.owner.classProvider).jClass;
                            try {
                                // getDeclaredField finds a field of any visibility declared on
                                // jClass itself, but not an inherited one. A missing field leaves
                                // the result null.
                                javaField = jClass.getDeclaredField(fieldSignature.name);
                            } catch (NoSuchFieldException e) {
                                // No backing field; result stays null
                            }
                        } else {
                            // For providers that are not a PackageSource, the case is reported as
                            // unsupported, and javaField stays null if that call returns.
                            Errors.reportUnsupported(this.owner, "javaField is only supported for top-level properties for now: ");
                        }
                    }
                }
                return javaField;
            }
            default:
                // Mode 5 and any other unlisted mode return the Java getter's return type.
                return this.owner.getJavaMethod().getReturnType();
        }
    }
}
