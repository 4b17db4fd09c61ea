/*
 * ServiceFactory implements many small interfaces in one class, and kind, fixed by the
 * constructor, picks the branch in toString, onCallback and zza_3. Its largest part expands type
 * aliases. expandTypeAlias substitutes into the alias's underlying type through
 * substituteTypeArgs, and substituteTypeArgs recurses through nested arguments by itself and
 * through substituteArguments, raising depth at each level. Annotation attributes are merged key
 * by key at two points. fetchMetadata is a hand-written suspending function: it starts a
 * GetMetadataTask on a storage executor and resumes through the task's success and failure
 * listeners.
 */
package unnamed

import android.content.Context
import android.net.Uri

import com.google.android.gms.ads.internal.overlay.zzr
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zzajv
import com.google.android.gms.internal.ads.zzddp
import com.google.android.gms.internal.ads.zzdgk
import com.google.android.gms.internal.ads.zzdjg
import com.google.android.gms.internal.ads.zzdjm
import com.google.android.gms.internal.ads.zzgvc
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.internal.measurement.zzahf
import com.google.android.gms.internal.measurement.zzahh
import com.google.android.gms.internal.measurement.zzahi
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.jvm.internal.impl.types.a_2

class ServiceFactory : InstanceFactory, ArrayFunction, Callback, StartStrategy, ValueProvider, zzgvc, zzajv, LazyValue, zzdjm {

    /**
     * Each constructor sets kind: 1 for OwnerHandle, 4 for the builder pair, 5 with no arguments,
     * and 17 to 29 for the companion presets. Only toString (11), onCallback (26, 27, 28) and
     * zza_3 (17, 19 to 24) branch on it.
     */
    val kind: Int

    companion object {
        var instance: ServiceFactory? = null
        /**
         * The presets differ only in kind. In zza_3, kinds 18 and 25 to 29 all take the else
         * branch. In onCallback, 29 shares the zzdjg cast with every kind except 26 to 28.
         */
        val factory17 = ServiceFactory(17)
        val factory18 = ServiceFactory(18)
        val factory19 = ServiceFactory(19)
        val factory20 = ServiceFactory(20)
        val factory21 = ServiceFactory(21)
        val factory22 = ServiceFactory(22)
        val factory23 = ServiceFactory(23)
        val factory24 = ServiceFactory(24)
        val factory25 = ServiceFactory(25)
        val factory26 = ServiceFactory(26)
        val factory27 = ServiceFactory(27)
        val factory28 = ServiceFactory(28)
        val factory29 = ServiceFactory(29)
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor() {
        this.kind = 5
        val defaultEntry: DefaultsEntry = DefaultsRegistry.DEFAULT
        val settings: DefaultSettings = DefaultSettings.INSTANCE
    }

    constructor(owner: OwnerHandle) {
        this.kind = 1
    }

    constructor(context: BuilderContext, options: BuilderOptions) {
        this.kind = 4
    }

    /**
     * A new NamedService is returned on each call, whatever the kind.
     */
    override fun createIntegrityService(): Any = NamedService("IntegrityService")

    override fun get(): Any = DefaultValueHolder.INSTANCE

    /**
     * Exactly nine elements are required, and each is cast to Boolean before any is combined. A
     * null or non-Boolean element therefore throws even when an earlier one is false. The result
     * is true only when all nine are true. Any other size goes to failWithSize, and null is
     * returned only if that call returns.
     */
    override fun apply(value: Any?): Any? {
        val array = value as Array<*>
        if (array.size == 9) {
            val first = array[0] as Boolean
            val second = array[1] as Boolean
            val third = array[2] as Boolean
            val fourth = array[3] as Boolean
            val fifth = array[4] as Boolean
            val sixth = array[5] as Boolean
            val seventh = array[6] as Boolean
            val eighth = array[7] as Boolean
            val ninth = array[8] as Boolean
            return first && second && third && fourth && fifth && sixth && seventh && eighth && ninth
        }
        ArgumentChecks.failWithSize(array.size, "Array of size 9 expected but got ")
        return null
    }

    override fun toString(): String = when (kind) {
        // Only kind 11 gets custom text, and none of the companion presets uses 11.
        11 -> "SharingStarted.Lazily"
        else -> super.toString()
    }

    override fun onCallback(value: Any?) {
        // The cast depends on kind, so a value of another type throws ClassCastException before
        // the call.
        when (kind) {
            26 -> (value as zzddp).K()
            27 -> (value as zzr).c0()
            28 -> (value as zzdgk).F1()
            else -> (value as zzdjg).t()
        }
    }

    override fun createFlow(block: SubscriptionCounter): FlowSource {
        // The same wrapping is applied for every kind; block is handed to the StartCommandBlock,
        // and that block becomes the BlockFlow's source.
        val channelFlow = StartCommandBlock(block, null, 3)
        return BlockFlow(3, channelFlow)
    }

    /**
     * Builds a set of the fully qualified names in the first set and looks up each name from the
     * second set in it. Every element of both sets is cast to AnnotationEntry, so any other
     * element throws ClassCastException.
     */
    fun checkAnnotationOverlap(annotations1: AnnotationSet, annotations2: AnnotationSet) {
        val keys = mutableSetOf<Any?>()
        for (annotation in annotations1) {
            keys.add((annotation as AnnotationEntry).getFqName())
        }
        for (annotation in annotations2) {
            keys.contains((annotation as AnnotationEntry).getFqName())
        }
    }

    /**
     * Expands the alias in the context's descriptor. Its underlying type is substituted as an
     * INVARIANT projection at the given depth. Error types are returned unchanged. Otherwise the
     * caller's attributes are merged into the result, expandedTypeIsError is passed as the
     * nullability flag, and, when originalAbbreviation is true, an abbreviation built from the
     * alias's constructor and the context's arguments is attached.
     */
    fun expandTypeAlias(
        type: ExpansionContext,
        expandedType: TypeAttributeSet,
        expandedTypeIsError: Boolean,
        depth: Int,
        originalAbbreviation: Boolean
    ): SimpleKType {
        var mergedAttributes = expandedType
        val typeAliasConstructor = type.descriptor as AliasDescriptor
        val descriptor = typeAliasConstructor.getUnderlyingType()
        val variance = ProjectionVariance.INVARIANT

        // parameter is null here, so if the underlying projection were a star, substituteTypeArgs
        // would throw at its parameter!! check.
        val substitutedType = substituteTypeArgs(ProjectedType(descriptor, variance), type, null, depth)
        val substitutedVariance = substitutedType.getType()
        var expandedAlias = CommonFunctions.asSimpleType(substitutedVariance)

        // An error result skips the attribute merge, the nullability step and the abbreviation.
        if (SharedUtils.isErrorType(expandedAlias)) {
            return expandedAlias
        }

        substitutedType.getVariance()
        checkAnnotationOverlap(expandedAlias.getAnnotations(), AnnotationAttributes.annotationsOf(expandedType))

        if (!SharedUtils.isErrorType(expandedAlias)) {
            if (SharedUtils.isErrorType(expandedAlias)) {
                mergedAttributes = expandedAlias.getTypeAttributes()
            } else {
                // combine the given attributes with those of the expanded type, key by key
                val baseType = expandedAlias.getTypeAttributes()
                val resultAttrs = TypeAttributeSet.REGISTRY
                // When both sets are empty, mergedAttributes keeps expandedType. For each
                // registered attribute id, a key present in both sets gets combined annotations:
                // an empty side yields the other side, and two non-empty sides become a
                // CompositeAnnotationSet in the order (given, expanded). A key in only one set is
                // kept as it is, and a key in neither set is dropped. Example: the given set holds
                // {A} under a key that the expanded type lacks, so {A} is kept.
                if (!expandedType.isEmpty() || !baseType.isEmpty()) {
                    val combinedList = ArrayList<Any?>()
                    val ids = (resultAttrs.idsByType as ConcurrentHashMap<*, *>).values
                    for (keyInt in ids as Collection<Number>) {
                        val key = keyInt.toInt()
                        var attr1 = expandedType.attributeArray.get(key) as AnnotationsAttribute?
                        var attr2 = baseType.attributeArray.get(key) as AnnotationsAttribute?
                        if (attr1 != null) {
                            if (attr2 != null) {
                                var composedA: AnnotationSet = attr1.annotations
                                val composedB: AnnotationSet = attr2.annotations
                                if (composedA.isEmpty()) {
                                    composedA = composedB
                                } else if (!composedB.isEmpty()) {
                                    composedA = CompositeAnnotationSet(arrayOf(composedA, composedB))
                                }
                                attr1 = AnnotationsAttribute(composedA)
                            }
                            attr2 = attr1
                        }
                        if (attr2 != null) {
                            combinedList.add(attr2)
                        }
                    }
                    mergedAttributes = AttributeRegistry.create(combinedList)
                }
            }
            expandedAlias = CommonFunctions.replace(expandedAlias, null, mergedAttributes, 1)
        }

        // The outcome follows expandedTypeIsError, not the nullability of the substituted type.
        var finalWd = TypeOps.simpleWithNullability(expandedAlias, expandedTypeIsError)
        if (originalAbbreviation) {
            val constructor = typeAliasConstructor.typeConstructor
            val arguments = type.arguments as List<*>
            finalWd = Combinators.withAbbreviation(
                finalWd,
                SimpleTypeFactory.create(TypeRefiners.DEFAULT, expandedType, constructor, arguments, expandedTypeIsError)
            )
        }
        return finalWd
    }

    /**
     * Resolves one type argument inside an alias expansion. A star maps to a star projection of
     * parameter, which must then be non-null. A type parameter found in the context's mapping is
     * replaced by its mapped projection. A type matching aliasCheck is rewritten: a nested alias
     * is expanded in a new ExpansionContext, and any other declaration has its arguments
     * substituted. Every other argument is returned unchanged.
     */
    fun substituteTypeArgs(argument: ProjectionOfType, type: ExpansionContext, parameter: TypeParameterBase?, depth: Int): ProjectionOfType {
        val typeAliasConstructor: NamedDeclaration = type.descriptor as AliasDescriptor
        // Every recursive step passes depth + 1, so a chain that reaches depth 101 throws an
        // AssertionError naming the outer alias, while depth 100 still proceeds.
        if (depth > 100) {
            throw AssertionError("Too deep recursion while expanding type alias ${typeAliasConstructor.getName()}")
        }
        if (argument.isStar()) {
            return TypeOps.starProjection(parameter!!)
        }
        val tx = argument.getType()
        val constructor = tx.getTypeConstructor()
        val declarationDescriptor = constructor.getDeclaration()

        // w1 is non-null only when the argument's declaration is a type parameter that has an
        // entry in the mapping.
        val w1: ProjectionOfType? = if (declarationDescriptor is TypeParameterBase) {
            (type.mapping as Map<*, *>)[declarationDescriptor] as ProjectionOfType?
        } else null

        var index = 0
        var variance = ProjectionVariance.INVARIANT

        if (w1 == null) {
            val wd = CommonFunctions.asSimpleType(argument.getType().unwrap())
            if (!SharedUtils.isErrorType(wd) && TypeOps.containsMatching(wd, TypePredicates.aliasCheck, null)) {
                val wdConstructor = wd.getTypeConstructor()
                val declaration = wdConstructor.getDeclaration()
                wdConstructor.getParameters().size
                wd.getArgumentList().size
                if (declaration !is TypeParameterBase) {
                    if (declaration is AliasDescriptor) {
                        // For an alias the context reports as recursive, an error type of kind
                        // RECURSIVE_TYPE_ALIAS, named after that alias, stands in for the
                        // expansion; its variance is still INVARIANT at this point.
                        if (type.isRecursion(declaration)) {
                            val errorType = ErrorTypes.create(
                                ErrorTypeKind.RECURSIVE_TYPE_ALIAS,
                                declaration.getName().identifier
                            )
                            return ProjectedType(errorType, variance)
                        }
                        val subtitutedArgs = wd.getArgumentList()
                        var position = 0
                        val newArguments = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(subtitutedArgs, 10))
                        // Each argument is substituted against the parameter at the same position
                        // of wd's constructor. The position < 0 test can fire only after Int
                        // overflow.
                        for (nextArg in subtitutedArgs) {
                            val nextPosition = position + 1
                            if (position < 0) {
                                ListHelpers.throwIndexOverflow()
                                throw NullPointerException()
                            }
                            newArguments.add(
                                substituteTypeArgs(
                                    nextArg as ProjectionOfType, type,
                                    wdConstructor.getParameters()[position] as TypeParameterBase, depth + 1
                                )
                            )
                            position = nextPosition
                        }
                        val allParams = declaration.typeConstructor.getParameters()
                        val paramConstructors = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(allParams, 10))
                        for (typeParameter in allParams as Iterable<TypeParameterBase>) {
                            paramConstructors.add(typeParameter.getTypeConstructor())
                        }
                        // The alias's parameter constructors are paired with the new arguments by
                        // position; zip stops at the shorter list.
                        val map = MapHelpers.toMap(IterableHelpers.zip(paramConstructors, newArguments))
                        val newType = ExpansionContext(type, declaration, newArguments, map, 14)
                        // The expansion uses wd's attributes and nullability, and passes false so
                        // expandTypeAlias adds no abbreviation of its own. The abbreviation
                        // attached instead is wd with its arguments substituted.
                        val expanded = Combinators.withAbbreviation(
                            expandTypeAlias(newType, wd.getTypeAttributes(), wd.isNullable(), depth + 1, false),
                            substituteArguments(wd, type, depth)
                        )
                        return ProjectedType(expanded, argument.getVariance())
                    }
                    val substituted: KTypeBase = substituteArguments(wd, type, depth)
                    a_2.d(substituted)
                    for (item in substituted.getArgumentList()) {
                        val nextIndex = index + 1
                        if (index < 0) {
                            ListHelpers.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        val arg = item as ProjectionOfType
                        if (!arg.isStar()) {
                            val argType = arg.getType()
                            if (!TypeOps.containsMatching(argType, TypePredicates.conflictCheck, null)) {
                                val originalArgument = wd.getArgumentList()[index] as ProjectionOfType
                                val typeParameter = wd.getTypeConstructor().getParameters()[index] as TypeParameterBase
                            }
                        }
                        index = nextIndex
                    }
                    // Non-alias class types keep the original argument's variance, with only their
                    // arguments substituted.
                    return ProjectedType(substituted, argument.getVariance())
                }
            }
            return argument
        }

        if (w1.isStar()) {
            return TypeOps.starProjection(parameter!!)
        }

        val nestedType = w1.getType().unwrap()
        // An INVARIANT mapped variance gives way to the argument's own variance when that differs.
        // Example: mapped INVARIANT, argument OUT, gives OUT.
        var projectionKind = w1.getVariance()
        val jointVariance = argument.getVariance()
        if (jointVariance != projectionKind && jointVariance != variance && projectionKind == variance) {
            projectionKind = jointVariance
        }
        val upperBound = parameter?.getVariance() ?: variance
        // The result always equals projectionKind: when this test fails, projectionKind is already
        // INVARIANT, which is the value variance holds.
        if (upperBound == projectionKind || upperBound == variance || projectionKind != variance) {
            variance = projectionKind
        }

        checkAnnotationOverlap(tx.getAnnotations(), nestedType.getAnnotations())
        // The substituted type takes the nullability flag of the argument it replaces, so the
        // argument's nullability carries over to the mapped type.
        var opt = TypeOps.simpleWithNullability(CommonFunctions.asSimpleType(nestedType), tx.isNullable())
        var resultType = tx.getTypeAttributes()
        if (!SharedUtils.isErrorType(opt)) {
            if (SharedUtils.isErrorType(opt)) {
                resultType = opt.getTypeAttributes()
            } else {
                // combine the argument's attributes with those of the substituted type, key by key
                val baseNested = opt.getTypeAttributes()
                val resultAttrs4 = TypeAttributeSet.REGISTRY
                // Same key-by-key merge as in expandTypeAlias, with the argument's attributes
                // first and the substituted type's second; if both are empty, the argument's
                // attributes are kept.
                if (!resultType.isEmpty() || !baseNested.isEmpty()) {
                    val combinedList = ArrayList<Any?>()
                    val ids = (resultAttrs4.idsByType as ConcurrentHashMap<*, *>).values
                    for (keyInt in ids as Collection<Number>) {
                        val key = keyInt.toInt()
                        var leftAttr = resultType.attributeArray.get(key) as AnnotationsAttribute?
                        var rightAttr = baseNested.attributeArray.get(key) as AnnotationsAttribute?
                        if (leftAttr != null) {
                            if (rightAttr != null) {
                                var leftMap: AnnotationSet = leftAttr.annotations
                                val rightMap: AnnotationSet = rightAttr.annotations
                                if (leftMap.isEmpty()) {
                                    leftMap = rightMap
                                } else if (!rightMap.isEmpty()) {
                                    leftMap = CompositeAnnotationSet(arrayOf(leftMap, rightMap))
                                }
                                leftAttr = AnnotationsAttribute(leftMap)
                            }
                            rightAttr = leftAttr
                        }
                        if (rightAttr != null) {
                            combinedList.add(rightAttr)
                        }
                    }
                    resultType = AttributeRegistry.create(combinedList)
                }
            }
            opt = CommonFunctions.replace(opt, null, resultType, 1)
        }
        return ProjectedType(opt, variance)
    }

    /**
     * Reuses the caller's frame when it is a MetadataContinuation marked as resuming; otherwise it
     * wraps a new frame. On label 0 it validates the reference, builds a GetMetadataTask with a
     * TaskCompletionSource and a RetryHelper, and runs it on the storage command executor. It then
     * waits in a CancellableWaiter. On label 1 it only rethrows a delivered failure. Either way
     * the value comes out of a ResultBox.
     */
    fun fetchMetadata(holder: StorageRefHolder, continuation: CallerContinuation): Any? {
        val frame: MetadataContinuation
        // The sign bit marks a resume call and is cleared before use. Example: label 0x80000001
        // becomes 1.
        if (continuation is MetadataContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = MetadataContinuation(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CommonFunctions.throwOnFailure(result)
        } else {
            CommonFunctions.throwOnFailure(result)
            frame.label = 1
            CancellableWaiter.stateUpdater
            val intercepted = SharedUtils.intercepted(frame)
            val waiter = CancellableWaiter(1, intercepted)
            waiter.initCancellability()
            val reference = holder.reference
            val referenceUri: Uri = reference.uri
            val source = TaskCompletionSource<Any?>()
            val task = GetMetadataTask()
            task.reference = reference
            task.taskSource = source
            // rootUri is the reference URI with its path emptied, which gives the bucket root that
            // the reference's last segment is compared with.
            val rootUri: Uri = referenceUri.buildUpon().path("").build()
            val storage = reference.storage
            Preconditions.a("storageUri cannot be null", rootUri != null)
            Preconditions.a("FirebaseApp cannot be null", storage != null)
            // the reference must not point at the bucket root
            val rootPath = rootUri.path!!
            val rootSlash = rootPath.lastIndexOf('/')
            val rootName = if (rootSlash != -1) rootPath.substring(rootSlash + 1) else rootPath
            val referencePath = referenceUri.path!!
            val referenceSlash = referencePath.lastIndexOf('/')
            // Only the last path segments are compared. Example: for a reference path "/a/b.jpg",
            // the segment "b.jpg" is compared with the root's last segment.
            if (rootName == (if (referenceSlash != -1) referencePath.substring(referenceSlash + 1) else referencePath)) {
                ErrorHelpers.illegalArgument("getMetadata() is not supported at the root of the bucket.")
                return null
            }
            RetryHelper.defaultTiming
            val app = storage.app
            app.checkNotDeleted()
            val context: Context = app.context
            val legacyProvider = storage.legacyProvider
            // A legacy provider holding a value ends the call through failUnsupported before any
            // task is sent.
            if (legacyProvider != null && legacyProvider.get() != null) {
                ErrorHelpers.failUnsupported()
                return null
            }
            val tokenSource = storage.tokenProviderRef
            // With no token provider reference, the RetryHelper is given null.
            val tokenProvider = if (tokenSource != null) tokenSource.get() as TokenProvider? else null
            val retryTime = storage.maxOperationRetryTimeMillis
            task.sender = RetryHelper(context, tokenProvider, retryTime)
            StorageExecutors.commandExecutor.execute(task)
            // The failure and success listeners both resume the same waiter, so whichever fires
            // first completes the suspension.
            val pending: Task<Any?> = source.task.addOnFailureListener(FailureResumer(1, waiter))
            val callback = ResumeCallback(waiter, 1)
            pending.addOnSuccessListener(SuccessForwarder(1, callback))
            // getResult gives the suspended marker while the task is pending; otherwise it gives
            // the result that is already there.
            result = waiter.getResult()
            val suspended = CoroutineStates.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        // The result is expected to be a ResultBox both after an immediate completion and after a
        // resume.
        return (result as ResultBox).value
    }

    /**
     * Substitutes each argument against the constructor parameter at the same index, at depth + 1.
     * Non-star results have the original argument's nullability reapplied and keep their variance,
     * and stars pass through unchanged. Only the argument list of type is replaced; null is passed
     * for the attributes.
     */
    fun substituteArguments(type: SimpleKType, expansion: ExpansionContext, depth: Int): SimpleKType {
        val constructor = type.getTypeConstructor()
        val arguments = type.getArgumentList()
        val substituted = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(arguments, 10))
        var index = 0
        for (item in arguments) {
            val nextIndex = index + 1
            if (index < 0) {
                ListHelpers.throwIndexOverflow()
                throw NullPointerException()
            }
            val argument = item as ProjectionOfType
            var result = substituteTypeArgs(argument, expansion, constructor.getParameters()[index] as TypeParameterBase, depth + 1)
            if (!result.isStar()) {
                val variance = result.getVariance()
                val withNullability = TypeOps.withNullability(result.getType(), argument.getType().isNullable())
                result = ProjectedType(withNullability, variance)
            }
            substituted.add(result)
            index = nextIndex
        }
        return CommonFunctions.replace(type, substituted, null, 2)
    }

    /**
     * Kind 17 looks up a media3 builder class by name, returning null after handing any exception
     * to ExceptionHelpers.handle. Kinds 19 to 24 each read one value through the imported
     * measurement accessors. Every other kind, including 18 and 25 to 29, falls to the else
     * branch.
     */
    override fun zza_3(): Any? {
        when (this.kind) {
            17 -> {
                val sdkLevel = SdkInfo.sdkInt
                var builderClass: Class<*>?
                try {
                    builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
                } catch (e: Exception) {
                    ExceptionHelpers.handle(e)
                    builderClass = null
                }
                return builderClass
            }
            19 -> {
                val zzb = (zzahh.b.a.a as zzahi).zzb()
                return zzb
            }
            20 -> {
                val flags = zzfy.a
                return (zzahe.b.a.a as zzahf).L()
            }
            21 -> {
                val flags = zzfy.a
                return zzags.b.get().R().toInt()
            }
            22 -> {
                val flags = zzfy.a
                return zzags.b.get().T1()
            }
            23 -> {
                val flags = zzfy.a
                return zzags.b.get().D().toInt()
            }
            24 -> {
                val flags = zzfy.a
                return zzags.b.get().Y1()
            }
            else -> {
                val flags = zzfy.a
                return zzags.b.get().q()
            }
        }
    }
}
