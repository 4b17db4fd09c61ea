package unnamed

import android.app.Application
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.android.exoplayer2.ParserException
import com.google.android.gms.internal.ads.zzagn
import com.google.android.gms.internal.ads.zzebr

import java.lang.reflect.InvocationTargetException
import java.net.UnknownHostException

abstract class AppUtils6 : zzagn {
    abstract fun transform(input: DataTransform): DataTransform

    companion object {
        /**
         * AAC sampling-frequency table indexed by the 4-bit index; 13 and 14 have no entry and are
         * rejected, and 15 means an explicit 24-bit rate follows.
         */
        val SAMPLE_RATES: IntArray = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)
        /**
         * Channel count for each 4-bit channel configuration; -1 marks configurations the parser
         * rejects. Configuration 7 maps to 8 channels.
         */
        val CHANNEL_COUNT_BY_VALUE_OR_CHANNEL_CONFIG = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)
        val ERROR_CONFIGURATION_NOT_CHANGED: Int = 0
        /**
         * Volatile so the double-checked locking in getCurrentApplication publishes the value to
         * other threads.
         */
        @Volatile
        var curApplication: Application? = null
        var gLogLevel: Int = 0
        val sLogLock: Any = Any()
        val sCache: ServiceFactory = ServiceFactory(15)
        val sRegistry: zzebr = zzebr()

        /**
         * A null throwable yields no trace text. Otherwise the whole cause chain is searched
         * before the full trace is formatted, with tabs turned into four spaces.
         */
        fun logWithStackTrace(msg: String?, tr: Throwable?) {
            var stackTraceString: String? = null
            var stackTraceString2: String? = null
            if (tr == null) {
                stackTraceString2 = null
            } else {
                synchronized(sLogLock) {
                    // A network failure anywhere in the cause chain replaces the full stack trace.
                    var t: Throwable? = tr
                    while (true) {
                        if (t == null) {
                            stackTraceString = Log.getStackTraceString(tr).trim().replace("\t", "    ")
                            break
                        }
                        if (t is UnknownHostException) {
                            stackTraceString = "UnknownHostException (no network)"
                            break
                        }
                        t = t.cause
                    }
                }
                stackTraceString2 = stackTraceString
            }
            if (!TextUtils.isEmpty(stackTraceString2)) {
                stackTraceString2?.replace("\n", "\n  ")
            }
        }

        fun logVerbose(msg: String) {
            // Thresholds: verbose only at level 0, debug at 1 or lower, info at 2 or lower,
            // warnings at 3 or lower. Levels above 3 suppress everything. The nested lock in
            // logWithStackTrace is reentrant, so it does not deadlock.
            synchronized(
                sLogLock
            ) { if (gLogLevel == 0) logWithStackTrace(msg, null) }
        }

        fun logWarningWithThrowable(msg: String, tr: Throwable?) {
            synchronized(
                sLogLock
            ) { if (gLogLevel <= 3) logWithStackTrace(msg, tr) }
        }

        fun logInfo(msg: String) {
            synchronized(
                sLogLock
            ) { if (gLogLevel <= 2) logWithStackTrace(msg, null) }
        }

        fun logInfoWithThrowable(msg: String?, tr: Throwable?) {
            synchronized(
                sLogLock
            ) { if (gLogLevel <= 2) logWithStackTrace(msg, tr) }
        }

        fun logDebugOnly(msg: String) {
            synchronized(
                sLogLock
            ) { if (gLogLevel <= 1) logWithStackTrace(msg, null) }
        }

        fun logWarning(msg: String) {
            synchronized(
                sLogLock
            ) { if (gLogLevel <= 3) logWithStackTrace(msg, null) }
        }

        /**
         * When the handler throws something other than the cause, the cause is attached as
         * suppressed so it is not lost. The same instance is never added to itself, because
         * Throwable.addSuppressed rejects self-suppression.
         */
        suspend fun invokeCatch(exception: FlowFailure, code: FlowCollector, cause: Throwable?) {
            try {
                code.invoke(exception, cause)
            } catch (e: Throwable) {
                if (cause != null && cause !== e) {
                    AppUtils2.addSuppressedSafe(e, cause)
                }
                throw e
            }
        }

        fun isDifferentFloat(f1: Float, f2: Float): Boolean {
            // Differences below 8.0E-4 count as equal, so 0.5 and 0.5007 are not different.
            return Math.abs(f1 - f2) >= 8.0E-4
        }

        fun isDifferentInt(value1: Int, value2: Int): Boolean {
            return Math.abs(value1 - value2) >= 8.0E-4
        }
        /**
         * Searches only the children, so the view itself never matches, and the first child in
         * index order wins. A view that is not a ViewGroup gives null.
         */
        @JvmStatic
        fun <T : View> findViewByIdInChildren(viewId: Int, view: View?): T? {
            var v: T? = null
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    v = view.getChildAt(i).findViewById(viewId)
                    if (v != null) break
                }
            }
            return v
        }

        fun applyTextStyle(context: Context, textPaint: TextPaint, sticker: CurvedTextItem) {
            textPaint.textSize = sticker.mTextSize
            val typeface = FontFileUtils.resolveTypeface(context, sticker.mFont)
            textPaint.typeface = typeface
            // Align type 0 is left, 2 is right, and any other value is centred.
            when (sticker.mAlignType) {
                0 -> textPaint.textAlign = Paint.Align.LEFT
                2 -> textPaint.textAlign = Paint.Align.RIGHT
                else -> textPaint.textAlign = Paint.Align.CENTER
            }
            // Spacing is cleared first because measureText includes letter spacing, and
            // applyLetterSpacing has to measure unspaced glyphs.
            textPaint.letterSpacing = 0.0f
            applyLetterSpacing(textPaint, sticker.mLetterSpace)
        }

        /**
         * Spacing in em is percent / 50, so 25 gives 0.5. Negative values are scaled by how much
         * wider this font is than the default, with a minimum scale of 0.25. For example, a font
         * 10% wider with -50 gives -1 × 0.35 = -0.35.
         */
        fun applyLetterSpacing(textPaint: TextPaint, percent: Int) {
            val textPaint2 = TextPaint(textPaint)
            val typeface = Typeface.DEFAULT
            textPaint2.typeface = typeface
            val text = "0123456789abcdefghijklmnopqrstuvwxyz"
            // Average width per character over the 36 sample characters.
            val measureText = textPaint2.measureText(text) / 36.0f
            val measureText2 = textPaint.measureText(text) / 36.0f
            var scale = 1.0f
            if (percent < 0) {
                val defaultWidth = measureText
                val f4 = (measureText2 - defaultWidth) / defaultWidth
                scale = if (f4 > 0.0f) 0.25f + f4 else 0.25f
            }
            val letter = percent / 50.0f * scale
            textPaint.letterSpacing = letter
        }

        fun applyFillStyle(context: Context, textPaint: TextPaint, sticker: CurvedTextItem) {
            textPaint.color = sticker.mTextColor
            // A 0–100 alpha becomes 0–255 with truncation: 100 gives 255 and 50 gives 127.
            textPaint.alpha = (sticker.mAlpha.toFloat() * 2.55f).toInt()
            applyTextStyle(context, textPaint, sticker)
        }

        fun applyStrokeStyle(context: Context, textPaint: TextPaint, sticker: CurvedTextItem) {
            // The shared style is applied first, so the stroke colour, alpha and style set below
            // override it. A thickness of 16 gives 16 / 8 + 2 = 4 before conversion.
            applyTextStyle(context, textPaint, sticker)
            textPaint.color = sticker.mStrokeColor
            textPaint.strokeWidth = DensityUtils.toPixels(context, sticker.mStrokeThickness / 8.0f + 2.0f)
            textPaint.alpha = (sticker.mStrokeAlpha.toFloat() * 2.55f).toInt()
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeJoin = Paint.Join.ROUND
        }

        @Throws(ParserException::class)
        fun parseAudioSpecificConfig(bitArray: BitReader, forceReadToEnd: Boolean): AudioSpecificConfig? {
            // Object type 31 is an escape: six more bits plus 32 follow, so a 3 read next means
            // type 35.
            var audioObjectType = bitArray.readBits(5)
            if (audioObjectType == 31) {
                audioObjectType = bitArray.readBits(6) + 32
            }

            val sampleRateIndex = bitArray.readBits(4)
            var sampleRate = if (sampleRateIndex == 15) {
                bitArray.readBits(24)
            } else {
                if (sampleRateIndex >= 13) {
                    throw ParserException.a(null, null)
                }
                SAMPLE_RATES[sampleRateIndex]
            }

            var channelConfig = bitArray.readBits(4)

            // Built from the object type read so far, before an SBR or PS extension replaces it.
            val codecs = HashUtils2.formatCodec(19, audioObjectType, "mp4a.40.")

            // Types 5 and 29 carry an extension sampling rate that replaces the one above,
            // followed by the underlying object type.
            if (audioObjectType == 5 || audioObjectType == 29) {
                val extensionSampleRateIndex = bitArray.readBits(4)
                sampleRate = if (extensionSampleRateIndex == 15) {
                    bitArray.readBits(24)
                } else {
                    if (extensionSampleRateIndex >= 13) {
                        throw ParserException.a(null, null)
                    }
                    SAMPLE_RATES[extensionSampleRateIndex]
                }
                val extensionAudioObjectType = bitArray.readBits(5)
                audioObjectType = if (extensionAudioObjectType == 31) {
                    bitArray.readBits(6) + 32
                } else {
                    extensionAudioObjectType
                }
                if (audioObjectType == 22) {
                    channelConfig = bitArray.readBits(4)
                }
            }

            // Only the listed object types have a readable specific config. Any other type fails
            // here instead of misreading bits.
            if (forceReadToEnd) {
                when (audioObjectType) {
                    1, 2, 3, 4, 6, 7, 17, 19, 20, 21, 22, 23 -> {}
                    else -> {
                        throw ParserException.b(
                            "Unsupported audio object type: $audioObjectType"
                        )
                    }
                }
                bitArray.readBit() // frame length flag
                val dependsOnCoder = bitArray.readBit()
                if (dependsOnCoder) {
                    bitArray.skipBits(14) // coder delay
                }
                val extensionFlag = bitArray.readBit()
                // Channel configuration 0 is not handled, so the result is null after the warning.
                if (channelConfig == 0) {
                    Log2.warn()
                    return null
                }
                // Types 6 and 20 carry three extra bits here, which are skipped.
                if (audioObjectType == 6 || audioObjectType == 20) {
                    bitArray.skipBits(3)
                }
                if (extensionFlag) {
                    if (audioObjectType == 22) {
                        bitArray.skipBits(16) // num of sub frame
                    }
                    if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                        bitArray.skipBits(3) // error flags
                    }
                    bitArray.skipBits(1) // extension flag
                }
                when (audioObjectType) {
                    17, 19, 20, 21, 22, 23 -> {
                        val epConfig = bitArray.readBits(2)
                        if (epConfig == 2 || epConfig == 3) {
                            throw ParserException.b("Unsupported epConfig: $epConfig")
                        }
                    }
                    else -> { }
                }
            }

            // Four bits always index within the 16-entry table. Entries 8–10, 13 and 15 throw.
            val channelCount = CHANNEL_COUNT_BY_VALUE_OR_CHANNEL_CONFIG[channelConfig]
            if (channelCount == -1) {
                throw ParserException.a(null, null)
            }
            return AudioSpecificConfig(sampleRate, channelCount, codecs)
        }

        fun createRatio(value2: Float): SplitRatio {
            val checked = CheckedValue(value2, "lj6", 1, AppConfigProvider.CODE_1)
                .check("Ratio must be in range (0.0, 1.0). Use SplitType.expandContainers() instead of 0 or 1.", FloatRangeCheck(value2)).value
            val floatValue = (checked as Number).toFloat()
            val splitRatio = SplitRatio("ratio:$floatValue", floatValue)
            return splitRatio
        }

        /**
         * A null node with null names gives null. A single name returns the mapped node itself,
         * which may be null, rather than wrapping it. Several names get a new parent node.
         * Children keep array order. A null node with an empty array returns null.
         */
        fun mergeTreeNodes(node: TreeNode?, nodes: Array<String>?, use: Map<String, TreeNode>): TreeNode? {
            if (node == null) {
                if (nodes == null) {
                    return null
                }
                if (nodes.size == 1) {
                    return use[nodes[0]]
                }
                if (nodes.size > 1) {
                    val merged = TreeNode()
                    for (name in nodes) {
                        merged.addChild(use[name])
                    }
                    return merged
                }
            } else {
                if (nodes != null && nodes.size == 1) {
                    node.addChild(use[nodes[0]])
                    return node
                }
                if (nodes != null && nodes.size > 1) {
                    for (name in nodes) {
                        node.addChild(use[name])
                    }
                }
            }
            return node
        }

        fun readClassMetadata(clazz: Class<*>): ClassMetadata? {
            val headerBuilder = MetadataBuilder()
            headerBuilder.data = null
            headerBuilder.extraString = null
            headerBuilder.flags = 0
            headerBuilder.strings = null
            headerBuilder.localStrings = null
            headerBuilder.extraStrings = null
            headerBuilder.kind = null
            headerBuilder.incompatibleNames = null
            // Only the first annotation that maps to a kind sets it; later ones are ignored once
            // kind is set.
            for (annotation in clazz.declaredAnnotations) {
                val klass = AppUtils.getJavaClass(AppUtils.getAnnotationKClass(annotation))
                val classId = ClassIdUtils.classIdOf(klass)
                val dest = classId.toDescriptor()
                val visitor = if (dest == JvmAnnotationNames.METADATA_DESC)
                    MultiTypeHandler(9, headerBuilder)
                else if (dest == JvmAnnotationNames.OTHER_DESC)
                    CallbackAdapter(15, headerBuilder)
                else if (MetadataBuilder.ignoreAnnotations || headerBuilder.kind != null)
                    null
                else
                    MetadataBuilder.kindMap.get(classId)?.run {
                        headerBuilder.kind = this
                        ModelCache(8, headerBuilder)
                    }
                if (visitor != null) {
                    BodyAdjustDataUtils.applyAnnotation(visitor, annotation, klass)
                }
            }
            var maxSupportedVersion = MetadataVersion.LATEST
            val kind = headerBuilder.kind ?: return null
            val data = headerBuilder.data ?: return null
            val nmVersion = MetadataVersion(data, (headerBuilder.flags and 8) != 0)
            val suggestedMaxVersion = if (nmVersion.isLenient) {
                maxSupportedVersion
            } else {
                MetadataVersion.FALLBACK
            }
            // Compares major first, then minor, and keeps the larger of the two maxima.
            if (suggestedMaxVersion.major > maxSupportedVersion.major || (suggestedMaxVersion.major >= maxSupportedVersion.major && suggestedMaxVersion.minor > maxSupportedVersion.minor)) {
                maxSupportedVersion = suggestedMaxVersion
            }
            val minorVersion = nmVersion.minor
            val majorVersion = nmVersion.major
            // Versions 1.0 and 0.x are never treated as compatible.
            var isCompatible = false
            if ((majorVersion != 1 || minorVersion != 0) && majorVersion != 0) {
                isCompatible = !(majorVersion > maxSupportedVersion.major || (majorVersion >= maxSupportedVersion.major && minorVersion > maxSupportedVersion.minor))
            }
            // Strings from an incompatible version are moved to extraStrings so they are not read
            // as current-format data. A compatible class, file facade or multifile part without
            // strings yields null.
            if (!isCompatible) {
                headerBuilder.extraStrings = headerBuilder.strings
                headerBuilder.strings = null
            } else if ((kind == MetadataKind.CLASS || kind == MetadataKind.FILE_FACADE || kind == MetadataKind.MULTIFILE_CLASS_PART) && headerBuilder.strings == null) {
                return null
            }
            headerBuilder.incompatibleNames?.let{ HeaderValidator.checkNames(it) }
            return ClassMetadata(clazz, KotlinClassHeader(kind, nmVersion, headerBuilder.strings, headerBuilder.extraStrings, headerBuilder.localStrings, headerBuilder.extraString, headerBuilder.flags))
        }

        /**
         * Each binding gets the list size at insertion as its index, so numbering runs
         * consecutively: outer instance, context parameters, extension receiver, then value
         * parameters.
         */
        fun buildParameters(
            callable: CallableRef,
            contextParameters: List<ParameterInfo>,
            receiverType: TypeRef?,
            valueParameters: List<ParameterInfo>,
            lookup: ChainedLookup,
            includeReceivers: Boolean
        ): List<ParameterBinding>? {
            return buildList<ParameterBinding> {
                if (includeReceivers) {
                    val descriptor = callable.getDescriptor()
                    if (descriptor is ReflectKClass) {
                        if (NetworkUtils.isTopLevel(callable)) {
                            if (descriptor.isInner()) {
                                val declaringClass = AppUtils.getJavaClass(descriptor as RuntimeClass).declaringClass
                                add(
                                    EmptyTypeParameterDescriptor(
                                        callable,
                                        ErrorMessages.instance.toRuntimeClass(declaringClass)
                                    )
                                )
                            }
                        } else if (callable !is PropertyGetter || !Alignment.isDeclaredInFile(callable as NamedMember)) {
                            Preconditions3.reportUnsupported(callable, "Only top-level callables are supported for now: ")
                            // buildList is inline, so this return leaves buildParameters with null
                            // instead of returning a partial list.
                            return null
                        }
                    }
                    for (info in contextParameters) {
                        add(ParameterBinding(callable, info, size, ReceiverKind.CONTEXT, lookup))
                    }
                    if (receiverType != null) {
                        val parameterInfo = ParameterInfo(0, TypeConstants.RECEIVER_NAME.value())
                        parameterInfo.type = receiverType
                        add(ParameterBinding(callable, parameterInfo, size, ReceiverKind.EXTENSION_RECEIVER, lookup))
                    }
                }
                for (info in valueParameters) {
                    add(ParameterBinding(callable, info, size, ReceiverKind.VALUE, lookup))
                }
            }
        }

        fun getAssetSource(asset: String): AssetSource? {
            return AssetSource.fromUri(Uri.parse("asset:///$asset"))
        }

        /**
         * Double-checked locking. Every reflection failure leaves null, and null is not cached, so
         * the lookup is retried on the next call.
         */
        fun getCurrentApplication(): Application? {
            if (curApplication == null) {
                synchronized(AppUtils6::class.java) {
                    if (curApplication == null) {
                        try {
                            curApplication =
                                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
                        } catch (ignore: IllegalAccessException) {
                        } catch (ignore: NoSuchMethodException) {
                        } catch (ignore: InvocationTargetException) {
                        } catch (ignore: ClassNotFoundException) {
                        }

                    }
                }
            }
            return curApplication
        }

        fun buildFirebaseConsoleUrl(appName: String, firebaseAppId: String): String {
            return ModelPathUtils.concat("https://console.firebase.google.com/project/", appName, "/performance/app/android:", firebaseAppId)
        }

        /**
         * One instance is shared process-wide. It is created under the class lock from the
         * application context when available, falling back to the given context when it is null.
         */
        fun getInstance(context: Context): IntegrityTokenRequester? {
            val remote = synchronized(NameResolver::class.java) {
                if (NameResolver.remote == null) {
                    val applicationContext = context.applicationContext
                    NameResolver.remote = MultiTypeHandler(applicationContext ?: context)
                }
                NameResolver.remote
            }
            return (remote!!.delegate as ScopedProvider).get() as IntegrityTokenRequester?
        }

    }
}
