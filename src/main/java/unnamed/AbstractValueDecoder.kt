package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.text.TextUtils
import android.util.Base64
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.gms.internal.ads.zzdxn
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.firebase.storage.StorageMetadata
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlinx.serialization.SerializationException
import org.json.JSONArray
import org.json.JSONObject

public abstract class AbstractValueDecoder : ValueDecoder, StructDecoder, OverlayHandle {
    override fun beginObject(descriptor: TypeDescriptor): ValueDecoder {
        return this
    }

    override fun nextObject(descriptor: TypeDescriptor): StructDecoder {
        return this
    }

    override fun endStructure(descriptor: TypeDescriptor) {
    }

    override fun nextNotNodeValue(): Boolean {
        // We assume all non-nullable by default
        return true
    }

    override fun nextEnum(descriptor: TypeDescriptor): kotlin.Int {
        throwUntypedError()
    }

    public override fun nextBoolean(): Boolean {
        throwUntypedError()
    }

    public override fun nextChar(): kotlin.Char {
        throwUntypedError()
    }

    public override fun nextFloat(): kotlin.Float {
        throwUntypedError()
    }

    public override fun nextDouble(): kotlin.Double {
        throwUntypedError()
    }

    public override fun nextString(): kotlin.String {
        throwUntypedError()
    }

    public abstract override fun nextBinding(): kotlin.Byte

    public abstract override fun nextShort(): kotlin.Short

    public abstract override fun nextIndex(): kotlin.Int

    public abstract override fun nextLong(): kotlin.Long

    public open fun throwUntypedError(): Nothing {
        // Decoders that do not override a typed next* call end here; the message names the
        // concrete class.
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    public override fun decodeInlineElement(descriptor: ElementDescriptor, index: kotlin.Int): ValueDecoder {
        // The default beginObject returns this, so inline elements are read by this same decoder.
        return beginObject(descriptor.getElementDescriptor(index))
    }

    public override fun decodeNullableElement(
        descriptor: TypeDescriptor,
        index: Int,
        deserializer: ValueDeserializer,
        previousValue: kotlin.Any?
    ): kotlin.Any? {
        // With the default nextNotNodeValue, which is always true, this branch decodes every time;
        // null comes back only when a subclass reports a null marker.
        return if (deserializer.descriptor.isNullable() || nextNotNodeValue())
            decode(deserializer) else null
    }

    public override fun decodeByteElement(descriptor: ElementDescriptor, index: kotlin.Int): kotlin.Byte {
        return nextBinding()
    }

    public override fun decodeShortElement(descriptor: ElementDescriptor, index: kotlin.Int): kotlin.Short {
        return nextShort()
    }

    public override fun decodeIntElement(descriptor: TypeDescriptor, index: kotlin.Int): kotlin.Int {
        return nextIndex()
    }

    public override fun decodeLongElement(descriptor: TypeDescriptor, index: kotlin.Int): kotlin.Long {
        return nextLong()
    }

    public override fun decodeFloatElement(descriptor: TypeDescriptor, index: kotlin.Int): kotlin.Float {
        return nextFloat()
    }

    public override fun decodeDoubleElement(descriptor: TypeDescriptor, index: kotlin.Int): kotlin.Double {
        return nextDouble()
    }

    public override fun decodeBooleanElement(descriptor: TypeDescriptor, index: kotlin.Int): kotlin.Boolean {
        return nextBoolean()
    }

    public override fun decodeCharElement(descriptor: ElementDescriptor, index: kotlin.Int): kotlin.Char {
        return nextChar()
    }

    public override fun decodeStringElement(descriptor: TypeDescriptor, index: kotlin.Int): kotlin.String {
        return nextString()
    }

    public override fun decodeSerializableElement(
        descriptor: TypeDescriptor,
        index: kotlin.Int,
        deserializer: ValueDeserializer,
        previousValue: kotlin.Any?
    ): kotlin.Any? {
        return decode(deserializer)
    }

    override fun initializeData(bitmap: Bitmap) {
    }

    override fun drawSymbols(target: RenderTarget, state: RenderState, bounds: Rect) {
    }

    override fun isInside(position: Rect, x: Float, y: Float): Boolean {
        return true
    }

    override fun getAlpha(selected: Boolean): Float {
        return 0.0f
    }

    override fun isDragging(): Boolean {
        return false
    }

    override fun updateDraggingState(isDragging: Boolean, x: Float, y: Float) {
    }

    override fun updateDraggingAndLocked(isDragging: Boolean, x: Float) {
    }

    companion object {
        @JvmField
        val sharedState: SharedState = SharedState()

        @JvmField
        val stdlibClassFinder: NamedToken = NamedToken("StdlibClassFinder", 2)

        @JvmField
        val adsInternal: zzdxn = zzdxn()

        private const val HIDE_RATE_LANGUAGE_LIST: String = "HideRateLanguageList"
        private const val HIDE_RATE_COUNTRY_LIST: String = "HideRateCountryList"

        // 5 MB read limit while the header parsers inspect the stream
        private const val MARK_READ_LIMIT: Int = 5 * 1024 * 1024

        @JvmStatic
        suspend fun CallbackSource.awaitSingle(transform: (Any?) -> Any?): Any? {
            val result = PendingResult()
            // A failure while registering is routed into result, so it reaches the caller through
            // the same await path as a callback failure.
            try {
                addCallback(TransformingCallback(2, result, transform))
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
            return result.await()
        }

        @JvmStatic
        suspend fun CompletionSource.awaitCompletion(): Any? {
            val result = PendingResult()
            try {
                subscribe(CompletionCallback(1, result))
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
            return result.await()
        }

        // Returns false when the timeout elapsed before the work finished
        @JvmStatic
        suspend fun PendingWork.waitWithTimeout(timeout: Long): Boolean {
            // withTimeoutOrNull yields null only when the timeout elapses.
            val result = Timeouts.withTimeoutOrNull(timeout, AwaitBlock(this, null, 6)) as Unit?
            return result != null
        }

        @JvmStatic
        fun buildBounds(left: StartEdge, top: StartEdge, right: EndEdge, bottom: EndEdge): EdgeBounds {
            return EdgeBounds(left, top, right, bottom)
        }

        @JvmStatic
        fun String.toReqId(): String {
            // Checks run in order and the first match wins, so "aigc_upscale" gives
            // "0801.0100.00101". An unmatched name leaves the middle segment empty: "0801..00101".
            val prefix = when {
                this.contains("aigc")        -> "0100"
                this.contains("matting")     -> "0023"
                this.contains("gfpgan")      -> "0020"
                this.contains("upscale")     -> "0019"
                this.contains("expand")      -> "0026"
                this.contains("flash")       -> "0031"
                else                         -> ""
            }
            return "0801.$prefix.00101"
        }

        @JvmStatic
        fun mapping(name: String): String =
            when {
                // The headshot check runs before the lists, so it wins for any name that is also
                // listed. Unlisted names pass through unchanged.
                ModelNames.isHeadshot(name) -> "headshot"
                name in listOf(
                    "upscale_enhance",
                    "enhance_colorize",
                    "enhance_restore",
                    "enhance_portrait",
                    "gfpgan",
                    "gfpgan-test",
                    "enhance_ultra_hd"
                ) -> "esrgan"
                name in listOf(
                    "ai_remove",
                    "solov2",
                    "inpaint"
                ) -> "remove"
                else -> name
            }

        // Splits each color into normalized red, green and blue components
        @JvmStatic
        fun toRgbComponents(colors: IntArray): FloatArray {
            try {
                val length = colors.size
                val result = FloatArray(length * 3)
                for (i in 0 until length) {
                    val color = colors[i]
                    val offset = i * 3
                    // Example: 0xFF804000 gives about 0.502, 0.251 and 0.0; alpha is dropped.
                    result[offset] = Color.red(color) / 255.0f
                    result[offset + 1] = Color.green(color) / 255.0f
                    result[offset + 2] = Color.blue(color) / 255.0f
                }
                return result
            } catch (e: Exception) {
                // Fallback is a single black entry, whatever the input length. Empty input already
                // returns an empty array.
                return FloatArray(3)
            }
        }

        @JvmStatic
        fun toProgressRatio(task: TaskState): Double? =
            when (task) {
                is SuccessState -> (task.value as DownloadSnapshot).bytesTransferred.toDouble() /
                        (task.value as DownloadSnapshot).task.totalByteCount
                else -> null
            }

        @JvmStatic
        fun toSizeRatio(task: TaskState): Double? =
            when (task) {
                is SuccessState -> (task.value as UploadSnapshot).bytesTransferred.toDouble() /
                        (task.value as UploadSnapshot).task.totalByteCount
                else -> null
            }

        @JvmStatic
        fun classifierErasure(classifier: KClassifier): KClass<*>? {
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier is KTypeParameter) {
                val upperBounds = classifier.upperBounds
                // Prefer a bound that is a real class rather than an interface or annotation
                var bound: KType? = null
                for (candidate in upperBounds) {
                    val described = candidate.classifier as? DescribedClass
                    if (described != null &&
                        described.classKind() != ClassCategory.INTERFACE &&
                        described.classKind() != ClassCategory.ANNOTATION_CLASS
                    ) {
                        bound = candidate
                        break
                    }
                }
                // No class bound was found, so the first bound is used even if it is an interface.
                // A parameter with no bounds erases to Any.
                if (bound == null) {
                    bound = upperBounds.firstOrNull()
                }
                if (bound != null) {
                    return typeErasure(bound)
                }
                return Any::class
            }
            // Only KClass and KTypeParameter classifiers can be erased; anything else is reported
            // and null is returned.
            Failures.raise(classifier, "Cannot calculate JVM erasure for type: ")
            return null
        }

        @JvmStatic
        fun typeErasure(type: KType): KClass<*>? {
            val classifier = type.classifier
            if (classifier != null) {
                return classifierErasure(classifier)
            }
            Failures.raise(type, "Cannot calculate JVM erasure for type: ")
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(parsers: List<*>, stream: InputStream?, pool: BytePool): Int {
            var orientation = -1
            if (stream == null) {
                return -1
            }
            var input: InputStream = stream
            // Parsers are run one after another on the same bytes, which needs mark/reset; streams
            // without it are wrapped in a buffered stream that supports it.
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, pool)
            }
            // The mark has to come before the first parser so every reset returns to the stream
            // start. A parser that reads past MARK_READ_LIMIT can make reset fail.
            input.mark(MARK_READ_LIMIT)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                // Reset sits in finally so the stream is rewound even when a parser throws. The
                // first parser returning something other than -1 wins; -1 means no parser knew the
                // orientation, and a null stream gives -1 too.
                val result = try {
                    parser.orientationOf(input, pool)
                } finally {
                    input.reset()
                }
                if (result != -1) {
                    orientation = result
                    break
                }
            }
            return orientation
        }

        @JvmStatic
        fun toMd5(task: TransferTask): Result<String> = runCatching {
            if (task.snapshot() == null) {
                throw IllegalStateException()
            }
            // snapshot() is read again on each use, not cached.
            val error = task.snapshot().error
            if (error != null) {
                throw RuntimeExecutionException(error)
            }
            val metadata: StorageMetadata = (task.snapshot() as UploadSnapshot).metadata
                ?: throw IllegalStateException("result.metadata is null")
            val md5Hash = metadata.md5Hash
                ?: throw IllegalStateException("metadata.md5Hash is null")
            val bytes = Base64.decode(md5Hash, Base64.NO_WRAP)
            // The MD5 comes from the storage metadata as Base64 and is returned as lowercase hex.
            // Negative bytes format unsigned, so -1 gives "ff", and a 16-byte digest gives 32
            // characters. Every exception ends up as a failed Result rather than being thrown.
            bytes.joinToString("") { "%02x".format(it) }
        }

        @JvmStatic
        fun findTopLevelClassifier(declaration: DeclarationNode): ClassifierNode? {
            // Walks outwards until the container sits directly in a package, then returns it if it
            // is a classifier, so nested declarations resolve to their outermost class.
            val container = declaration.container()
            if (container != null && declaration !is PackageNode) {
                if (container.container() !is PackageNode) {
                    return findTopLevelClassifier(container)
                }
                if (container is ClassifierNode) {
                    return container
                }
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getType(parsers: List<*>, stream: InputStream?, pool: BytePool): ImageType {
            if (stream == null) {
                return ImageType.UNKNOWN
            }
            var input: InputStream = stream
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, pool)
            }
            input.mark(MARK_READ_LIMIT)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                // Same rewind rule as in getOrientation. The first non-UNKNOWN answer wins, so
                // parser order sets priority.
                val type = try {
                    parser.typeOf(input)
                } finally {
                    input.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getBufferType(parsers: List<*>, buffer: ByteBuffer?): ImageType {
            if (buffer == null) {
                return ImageType.UNKNOWN
            }
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                val type = try {
                    parser.typeOfBuffer(buffer)
                } finally {
                    // rewind the buffer for the next parser
                    ByteBuffers.bufferRef
                    (buffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        // Hides rating when either the country or the language is listed
        @JvmStatic
        fun shouldHideRate(context: Context): Boolean {
            var lang: String? = null
            try {
                val locale = Locale.getDefault()
                if (context.resources.configuration == null) {
                    return false
                }
                // isO3Country gives a three-letter code such as "IND" and may throw for some
                // locales; the catch below turns that into false without checking languages.
                val country = locale.isO3Country
                lang = locale.language
                if (TextUtils.isEmpty(country) || TextUtils.isEmpty(lang)) {
                    return false
                }
                val targetList = RemoteSettings.getStringOrDefault(
                    HIDE_RATE_COUNTRY_LIST,
                    "IND"
                )
                // Country entries match ignoring case; the list falls back to "IND" when unset.
                // Entries are not trimmed, so "IND, USA" never matches " USA".
                if (!TextUtils.isEmpty(targetList)) {
                    val array = targetList.split(",").toTypedArray()
                    for (s in array) {
                        if (s.equals(country, ignoreCase = true)) {
                            return true
                        }
                    }
                }
            } catch (e: Throwable) {
                return false
            }
            try {
                // This list has no default. Languages must match exactly, including case.
                val targetList = RemoteSettings.getString(HIDE_RATE_LANGUAGE_LIST)
                if (!TextUtils.isEmpty(
                        targetList
                    )
                ) {
                    val array =
                        targetList.split(",").toTypedArray()
                    for (s in array) {
                        if (s == lang) {
                            return true
                        }
                    }
                }
            } catch (e: Throwable) {
            }
            return false
        }

        @JvmStatic
        fun mapPoint(matrix: Matrix, point: PointF): PointF {
            val values = floatArrayOf(point.x, point.y)
            // mapPoints transforms the array in place; the incoming point is not modified.
            matrix.mapPoints(values)
            return PointF(values[0], values[1])
        }

        @JvmStatic
        fun findClassNode(module: ModuleView, classPath: ClassPath): ClassNode? {
            val relativeName = classPath.relativeName
            // The root name has no short name to look up, so it returns null.
            if (!relativeName.isRoot()) {
                val scope = module.packageOf(classPath.parent()).memberScope
                val name = relativeName.shortName()
                val location = LookupSource.FROM_BUILTINS
                val classifier = scope.findClassifier(name, location)
                val found = classifier as? ClassNode
                if (found != null) {
                    return found
                }
                // Fall back to looking the class up inside its outer class
                val outer = findClassNode(module, classPath.parent())
                val innerScope = outer?.innerScope()
                val innerClassifier = if (innerScope != null) {
                    innerScope.findInnerClassifier(relativeName.shortName(), location)
                } else {
                    null
                }
                if (innerClassifier is ClassNode) {
                    return innerClassifier
                }
            }
            return null
        }

        @JvmStatic
        val JSONArray.list: ArrayList<Any?>
            get() {
                val result = ArrayList<Any?>()

                // Converts nested arrays and objects recursively. Unlike map, JSONObject.NULL
                // elements are kept as they are.
                for (i in 0  until this.length()) {
                    var value = get(i)

                    when (value) {
                        is JSONArray -> value = value.list
                        is JSONObject -> value = value.map
                    }

                    result.add(value)
                }

                return result
            }

        @JvmStatic
        val JSONObject.map: ValueMap
            get() {
                val result = ValueMap(0)

                val keys = this.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    var value = this[key]

                    when (value) {
                        is JSONArray -> value = value.list

                        is JSONObject -> value = value.map

                        // Turns JSON null into a Kotlin null so callers only see plain values.
                        JSONObject.NULL -> value = null
                    }

                    result.put(key, value)
                }

                return result
            }

        @JvmStatic
        fun fromIndex(value: Int): Int {
            // Maps index 0..5 to 1..6, for example 3 gives 4; any other input, such as -1 or 6,
            // falls back to 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (candidate in values) {
                if (candidate - 1 == value) {
                    return candidate
                }
            }
            return 1
        }

        // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            // Example: 0xBF is -65 and gives false, 0xC0 is -64 and gives true; ASCII bytes are
            // positive and always give true.
            return b > -65
        }
    }
}
