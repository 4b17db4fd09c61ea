@file:OptIn(ExperimentalContracts::class)

package unnamed

import unnamed.Preferences
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.google.android.gms.internal.ads.zzdle
import com.google.gson.Gson
import com.bravonex.pridavio.data.itembean.effect.EffectCollage
import com.bravonex.pridavio.data.itembean.effect.EffectGroup
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem
import lornenor.pictureeditor.photoeditor.R
import java.io.File
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.util.ArrayList
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

val PRODUCT_IDS = arrayOf("pridavio.photoeditor.yearly",
    "pridavio.photoeditor.monthly",
    "pridavio.photoeditor.weekly",
    "pridavio.photoeditor.lifetime")

val AD_LOCK = zzdle()

abstract class ClassIds {

    abstract fun writeBuffer(str: String, buffer: ByteArray, offset: Int, length: Int): Int

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseMessage(offset: Int, length: Int, bytes: ByteArray?): String

}

/**
 * Returns null instead of throwing when no serializer is found or when an argument serializer is
 * missing.
 */
fun findSerializerForType(
    module: SerializerModule,
    type: SerialType,
    failOnMissingArgument: Boolean
): TypeSerializer? {
    val rootClass = SerialTypes.rootClass(type)
    val isNullable = type.isMarkedNullable()
    val arguments: Iterable<TypeProjection> = type.arguments()
    val typeArguments = ArrayList<SerialType>(CollectionsUtil.collectionSizeOrDefault(arguments, 10))
    for (projection in arguments) {
        val argumentType = projection.type
        if (argumentType != null) {
            typeArguments.add(argumentType)
            continue
        }
        // A null projection type is a star projection, which is rejected.
        Requirements.illegalArgument(argumentType, "Star projections in type arguments are not allowed, but had ")
        return null
    }
    val cachedSerializer: TypeSerializer?
    if (typeArguments.isEmpty()) {
        cachedSerializer = if (!isNullable) {
            SerializerCaches.serializers.lookup(rootClass)
        } else {
            SerializerCaches.nullableSerializers.lookup(rootClass)
        }
    } else {
        val result: Any? = if (!isNullable) {
            SerializerCaches.parametrizedSerializers.lookupParametrized(rootClass, typeArguments)
        } else {
            SerializerCaches.nullableParametrizedSerializers.lookupParametrized(rootClass, typeArguments)
        }
        // A failed cache lookup counts as no cached serializer
        cachedSerializer = (if (result is ResultFailure) null else result) as TypeSerializer?
    }
    if (cachedSerializer != null) {
        return cachedSerializer
    }
    val serializer: TypeSerializer?
    if (typeArguments.isEmpty()) {
        // An interface with no generated serializer still gets an InterfaceSerializer rather than
        // null.
        serializer = SharedUtils.serializerOrNull(rootClass)
            ?: if (ClassMapping.javaClassOf(rootClass).isInterface) InterfaceSerializer(rootClass) else null
    } else {
        val argumentSerializers =
            SharedUtils.serializersForParameters(module, typeArguments, failOnMissingArgument) ?: return null
        serializer = SharedUtils.parametrizedSerializerOrNull(
            rootClass,
            argumentSerializers,
            TypeArgumentsLambda(2, typeArguments)
        ) ?: if (ClassMapping.javaClassOf(rootClass).isInterface) InterfaceSerializer(rootClass) else null
    }
    if (serializer != null) {
        // A freshly built serializer is wrapped for nullability only here, after the cache lookup
        // missed.
        if (isNullable) {
            return SerializerWrappers.nullable(serializer)
        }
        return serializer
    }
    return null
}

inline fun classIdOf(vo: ClassReference2): ClassId {
    val packageName = vo.getPackageName()
    val relativeClassNamesWithSlash = vo.descriptor.getFqName()
    return ClassId(packageName, relativeClassNamesWithSlash)
}

/**
 * Skips null views, null contexts and empty text. Uppercasing follows the configuration locale,
 * not the default locale.
 */
fun setUpperCaseText(textView: TextView?, context: Context?) {
    if (textView != null && context != null) {
        if (!TextUtils.isEmpty(textView.text)) {
            textView.text = textView.text.toString().uppercase(context.resources.configuration.locale)
        }
    }
}

/**
 * Printable ASCII is copied as is, common control characters and quotes get C-style escapes, and
 * every other byte becomes a three-digit octal escape. Bytes are signed, so any byte above 0x7F is
 * negative, fails the 32..126 test and is escaped.
 */
fun escapeBytes(bArr: ByteArray): String {
    val buffer = StringBuilder(bArr.size)
    for (b in bArr) {
        when (b.toInt()) {
            7 -> buffer.append("\\a")
            8 -> buffer.append("\\b")
            9 -> buffer.append("\\t")
            10 -> buffer.append("\\n")
            11 -> buffer.append("\\v")
            12 -> buffer.append("\\f")
            13 -> buffer.append("\\r")
            34 -> buffer.append("\\\"")
            39 -> buffer.append("\\'")
            92 -> buffer.append("\\\\")
            else -> if (b >= 32 && b <= 126) {
                buffer.append(b.toInt().toChar())
            } else {
                buffer.append('\\')
                // The masks keep only the low 8 bits of the sign-extended Int. For example, byte
                // 0xC8 (-56) gives digits 3, 1, 0, so it is written as "\310".
                buffer.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                buffer.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                buffer.append(((b.toInt() and 7) + 48).toChar())
            }
        }
    }
    return buffer.toString()
}

/**
 * 十六进制
 */
fun parseHexDigit(c: Char): Int {
    // ':' is the character right after '9', and 'g'/'G' come right after 'f'/'F', so these are
    // inclusive digit ranges. The offsets map 'a' (97) and 'A' (65) to 10.
    if ('0' <= c && c < ':') {
        return c.code - 48
    }
    if ('a' <= c && c < 'g') {
        return c.code - 87
    }
    if ('A' <= c && c < 'G') {
        return c.code - 55
    }
    throw IllegalArgumentException("Unexpected hex digit: $c")
}


/**
 * CorruptionException is an IOException and is rethrown unchanged so callers can still tell it
 * apart. Other IOExceptions are wrapped with this file, and non-IO exceptions pass through.
 */
suspend fun <T> File.updateFileData(block: suspend () -> T): T {
    return try {
        block()
    } catch (e: IOException) {
        throw when (e) {
            is CorruptionException -> e
            else -> SharedUtils.wrapFileError(this, e)
        }
    }
}

inline fun checkArgumentMessage(expression: Boolean, errorMessageTemplate: String) {
    // The contract lets the compiler smart-cast on expression after the call returns.
    contract {
        returns() implies expression
    }
    if (!expression) {
        Failures.illegalArgument(errorMessageTemplate)
    }
}

inline fun checkArgument(expression: Boolean) {
    contract {
        returns() implies expression
    }
    if (!expression) {
        ArgumentErrors.fail()
    }
}

inline fun checkElementIndex(index: Int, size: Int) {
    // Valid indices are 0 until size, so a size of 0 always throws.
    if (!(index in 0..<size)) {
        throw IndexOutOfBoundsException()
    }
}

// Only verifies that the argument is not null
fun requireNonNull(value: CheckedObject) {
}

inline fun checkStateMessage(expression: Boolean, errorMessageTemplate: String) {
    contract {
        returns() implies expression
    }
    if (!expression) {
        Failures.illegalState(errorMessageTemplate)
    }
}

inline fun checkState(expression: Boolean) {
    contract {
        returns() implies expression
    }
    if (!expression) {
        StateErrors.fail()
    }
}

/**
 * After the call returns, the compiler treats value as non-null.
 */
inline fun checkNotNullValue(value: Any?) {
    contract {
        returns() implies (value != null)
    }
    if (value == null) {
        StateErrors.fail()
    }
}

inline fun checkNotNullMessage(value: Any?, lazyMessage: String) {
    contract {
        returns() implies (value != null)
    }
    if (value == null) {
        Failures.illegalState(lazyMessage)
    }
}

fun createDefaultEmojiConfig(context: Context): EmojiConfig? {
    // On API 28 and above the signatures come from SignaturesProvider. Older versions use
    // ChannelHolder.
    val signatureFetcher: ChannelHolder = if (Build.VERSION.SDK_INT >= 28) {
        SignaturesProvider()
    } else {
        ChannelHolder()
    }
    val packageManager = context.packageManager
    ObjectsUtil.checkNotNull(
        packageManager,
        "Package manager required to locate emoji font provider"
    )
    var query: ResolveInfo? = null
    val iterator =
        packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            .iterator()
    var resolveInfo: ResolveInfo?
    while (true) {
        if (!iterator.hasNext()) {
            break
        }
        resolveInfo = iterator.next()
        val providerInfo: ProviderInfo? = resolveInfo.providerInfo
        if (providerInfo != null) {
            val applicationInfo: ApplicationInfo? = providerInfo.applicationInfo
            if (applicationInfo != null) {
                // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so only a provider from a system app is
                // accepted, and the first one found wins.
                if (applicationInfo.flags and 1 == 1) {
                    query = resolveInfo
                    break
                }
            }
        }
    }
    var fontRequest: FontRequest? = null
    try {
        if (query != null) {
            val providerInfo2 = query.providerInfo
            val str = providerInfo2.authority
            val str2 = providerInfo2.packageName
            val signatures: Array<Signature> =
                signatureFetcher.fetchSignatures(packageManager, str2)
            val mutableList = ArrayList<ByteArray>()
            for (sign in signatures) {
                mutableList.add(sign.toByteArray())
            }
            fontRequest =
                FontRequest(str, str2, "emojicompat-emoji-font", listOf(mutableList as List<ByteArray>))
        }
    } catch (e: PackageManager.NameNotFoundException) {
        Log.wtf("emoji2.text.DefaultEmojiConfig", e)
    }
    return if (fontRequest != null) EmojiConfig(ConfigLoader(context, fontRequest)) else null
}

/**
 * For example, "a/b/C" gives package "a.b" and relative name "C". With no slash, the package is
 * empty and the whole string, minus backticks, is the relative name.
 */
fun parseClassId(string: String, isLocal: Boolean): ClassId {
    // Only slashes before the first backtick are taken as package separators, so a '/' inside a
    // backtick-quoted part stays in the class name.
    val indexOfDollar = string.indexOf('`')
    val length = if (indexOfDollar == -1) string.length else indexOfDollar
    val lastSlashIndex = string.lastIndexOf('/', length)
    var packageFqName = ""
    var relativeClassName: String
    if (lastSlashIndex == -1) {
        relativeClassName = string.replace("`", "")
    } else {
        packageFqName = string.substring(0, lastSlashIndex).replace('/', '.')

        relativeClassName = string.substring(lastSlashIndex + 1)
        relativeClassName = relativeClassName.replace("`", "")
    }
    return ClassId(
        ClassReference2(packageFqName),
        ClassReference2(relativeClassName),
        isLocal
    )
}

fun resolveViewStyleAttr(
    @AttrRes attributeResId: Int,
    view: View
): Int {
    return SharedUtils.resolveAttr(
        view.context,
        attributeResId,
        view.javaClass.canonicalName
    )
}

fun getThemeAttrData(
    context: Context,
    @AttrRes attr: Int,
    @ColorInt defaultValue: Int
): Int {
    // Returns the raw TypedValue data, or defaultValue when the attribute does not resolve.
    val typedValue: TypedValue? = SharedUtils.getThemeValue(context, attr)
    if (typedValue != null) {
        return typedValue.data
    }
    return defaultValue
}

/**
 * Sets each group's expand state and padding, then fills each item's display properties. Position
 * k of a collage in the list becomes the tab position of its groups and items.
 */
fun initEffectGroups(mCtx: Context, list: ArrayList<EffectCollage<*>>, isBlurType: Boolean) {
    val paddingStart = DensityUtils.dpToPx(mCtx, 16f)
    val paddingEnd = DensityUtils.dpToPx(mCtx, 8f)
    val specialItemSpace = DensityUtils.dpToPx(mCtx, 20f)
    val normalItemSpace = DensityUtils.dpToPx(mCtx, 1f)
    var itemPosition = 0
    for (k in list.indices) {
        val effectCollage = list[k]
        val collageSize = effectCollage.mGroups.size
        for (j in 0 until collageSize) {
            val effectGroup = effectCollage.mGroups[j] as EffectGroup<*>
            var isHotte: Boolean
            if (k == 0 && j == 0) {
                isHotte = true
            } else {
                isHotte = false
            }
            val groupId = effectGroup.mGroupId
            val treatmentGroupId = AppUtils4.cachedIndex
            val resetExpand: Boolean
            // A group without an ID takes the reset path, but no preferences are written for it,
            // and its expand type stays 0.
            if (TextUtils.isEmpty(groupId)) {
                resetExpand = true
            } else {
                resetExpand = Preferences.getBoolean("EffectExpand_$groupId", false)
            }
            // A pending "EffectExpand_" flag forces expand type 1 once and is then cleared.
            if (resetExpand) {
                val expandGroupId = effectGroup.mGroupId
                if (!TextUtils.isEmpty(expandGroupId)) {
                    Preferences.putInt("EffectExpandType_$expandGroupId", 1)
                }
                val flagGroupId = effectGroup.mGroupId
                if (!TextUtils.isEmpty(flagGroupId)) {
                    Preferences.putBoolean("EffectExpand_$flagGroupId", false)
                }
            }
            val typeGroupId = effectGroup.mGroupId
            val expandType: Int
            if (TextUtils.isEmpty(typeGroupId)) {
                expandType = 0
            } else {
                expandType = Preferences.getInt("EffectExpandType_$typeGroupId", 0)
            }
            // Type 1 expands and type 2 collapses. Otherwise the global "Effect_Expand" value
            // decides: "B" expands only the first group of the first collage, and any other value
            // leaves mExpand untouched.
            if (expandType == 1) {
                effectGroup.mExpand = true
            } else if (expandType == 2) {
                effectGroup.mExpand = false
            } else {
                when (Preferences.getString("Effect_Expand", "")) {
                    "A" -> effectGroup.mExpand = true
                    "B" -> effectGroup.mExpand = isHotte
                    "C" -> effectGroup.mExpand = false
                }
            }
            val mList = effectGroup.mItems
            if (mList != null) {
                val isSpecialSpace: Boolean
                if (k == 0 && j == 0) {
                    isSpecialSpace = true
                } else {
                    isSpecialSpace = false
                }
                val tabSpace: Int
                if (isSpecialSpace) {
                    tabSpace = paddingStart
                } else {
                    tabSpace = 0
                }
                // itemPosition counts only groups that have items, so mFirstItemPosition is never
                // set for a collage whose first group has no items.
                if (j == 0) {
                    effectCollage.mFirstItemPosition = itemPosition
                }
                var tabLastSpace: Int
                // The last group of each collage gets a 20dp trailing gap, and all other groups
                // get 8dp.
                if (j == collageSize - 1) {
                    tabLastSpace = specialItemSpace
                } else {
                    tabLastSpace = paddingEnd
                }
                effectGroup.mPadding = intArrayOf(tabSpace, 0, tabLastSpace, 0)
                effectGroup.mTabPosition = k
                var h = 0
                val size = mList.size
                while (h < size) {
                    val effectEditComponent = effectGroup.mItems[h] as EffectRvItem
                    effectEditComponent.initGroupItemProperty(effectGroup)
                    effectEditComponent.initUnlockProperty(effectGroup, size)
                    if (isBlurType) {
                        effectEditComponent.mIsFirstItem = h == 0
                        effectEditComponent.mIsLastItem = size - 1 == h
                        if (h == 0) {
                            effectEditComponent.mPadding =
                                intArrayOf(paddingEnd, 0, 0, 0)
                        } else if (size - 1 == h && j == collageSize - 1 && k == list.size - 1) {
                            effectEditComponent.mPadding =
                                intArrayOf(normalItemSpace, 0, paddingEnd, 0)
                        } else {
                            effectEditComponent.mPadding =
                                intArrayOf(normalItemSpace, 0, 0, 0)
                        }
                    } else {
                        effectEditComponent.mPadding = intArrayOf(normalItemSpace, 0, 0, 0)
                        val itemNumber = h + 1
                        // Numbers below 10 get a "0" prefix.
                        effectEditComponent.mItemName = if (itemNumber < 10) {
                            NumberText.withPrefix(itemNumber, "0")
                        } else {
                            NumberText.withPrefix(itemNumber, "")
                        }
                    }
                    effectEditComponent.mTabPosition = k
                    effectEditComponent.mEffectType = effectCollage.mEffectType
                    effectEditComponent.mIconPath = effectEditComponent.getIconPath()
                    effectEditComponent.mGroundContralType = effectGroup.mGroundContralType
                    effectEditComponent.mDefaultGroundType = effectGroup.mDefaultGroundType
                    // The item's own filter name wins. Without one, it takes the collage's name,
                    // and failing that, its item ID.
                    if (TextUtils.isEmpty(effectCollage.mEffectFilterName)) {
                        if (TextUtils.isEmpty(effectEditComponent.mEffectFilterName)) {
                            effectEditComponent.mEffectFilterName = effectEditComponent.mItemId
                        } else {
                            effectEditComponent.mEffectFilterName =
                                effectEditComponent.mEffectFilterName
                        }
                    } else if (TextUtils.isEmpty(effectEditComponent.mEffectFilterName)) {
                        effectEditComponent.mEffectFilterName = effectCollage.mEffectFilterName
                    } else {
                        effectEditComponent.mEffectFilterName = effectEditComponent.mEffectFilterName
                    }
                    effectEditComponent.mLoadState =
                        effectEditComponent.initLoadState(
                            mCtx,
                            ""
                        )
                    h++
                }
                itemPosition++
            }
        }
    }
}

/**
 * Case-sensitive, so "post" does not match.
 */
fun isMutatingMethod(method: String): Boolean {
    return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE"
            || method == "MOVE"
}

/**
 * Returns false as soon as any existing backing field, getter or setter is not accessible. Members
 * that resolve to null are skipped.
 */
fun isReflectionAccessible(property: ReflectProperty): Boolean {
    var backingField: AccessibleObject?
    if (property is JavaPropertyRef) {
        backingField = CanvasUtils.getBackingField(property)
        if (backingField != null && !backingField.isAccessible) {
            return false
        }
        backingField = CanvasUtils.getJavaMethod(property.getAccessor())
        if (backingField != null && !backingField.isAccessible) {
            return false
        }
        // Only JavaPropertyRef properties have their setter checked.
        backingField = CanvasUtils.getJavaMethod(property.setter())
        if (backingField != null && !backingField.isAccessible) {
            return false
        }
    } else {
        backingField = CanvasUtils.getBackingField(property)
        if (backingField != null && !backingField.isAccessible) {
            return false
        }
        backingField = CanvasUtils.getJavaMethod(property.getAccessor())
        if (backingField != null && !backingField.isAccessible) {
            return false
        }
    }
    return true
}

inline fun withAlpha(ratio: Float, backgroundColor: Int, color: Int): Int {
    // Scales the color's own alpha before compositing. For example, alpha 200 with a ratio of 0.5
    // becomes 100, and the result is blended over backgroundColor.
    val alphaVal = Math.round(Color.alpha(color) * ratio)
    return ColorBlend.compositeColors(ColorBlend.setAlphaComponent(color, alphaVal), backgroundColor)
}

/**
 * Both files are concatenated before initEffectGroups, so file order sets tab positions, and the
 * first/last checks span the combined list.
 */
fun loadLocalBlurEffects(context: ContextWrapper): ArrayList<EffectCollage<*>> {
    val effectCollages = ArrayList<EffectCollage<*>>()
    val tabContentString = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_blur)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString, BlurEffectListToken().type))
    val tabContentString2 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_facula)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString2, EffectCollageListTypeToken().type))
    initEffectGroups(
        context,
        effectCollages,
        true
    )
    return effectCollages
}

/**
 * File order sets tab positions. The group layout runs once over all eight files combined, in
 * non-blur mode, so items get numbered names.
 */
fun loadLocalBlendEffects(context: ContextWrapper): ArrayList<EffectCollage<*>> {
    val effectCollages = ArrayList<EffectCollage<*>>()
    val tabContentString = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_blend_vibe)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString, BlendCollageListType().type))
    val tabContentString2 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_blend_retro)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString2, RetroBlendEffectListType().type))
    val tabContentString3 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_overlay)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString3, OverlayEffectListToken().type))
    val tabContentString4 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_blend_texture)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString4, CollageEffectTypeToken().type))
    val tabContentString5 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_blend_light)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString5, BlendEffectListToken().type))
    val tabContentString6 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_bling)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString6, BlingEffectListToken().type))
    val tabContentString7 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_punk)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString7, PunkEffectListToken().type))
    val tabContentString8 = IoUtils.readString(
        context.resources.openRawResource(R.raw.local_effect_clone)
    )
    effectCollages.addAll(Gson().fromJson<List<EffectCollage<*>>>(tabContentString8, CloneEffectListToken().type))
    initEffectGroups(
        context,
        effectCollages,
        false
    )
    return effectCollages
}

/**
 * Maps value from initialMin..100 onto targetMin..targetMax. For example, with initialMin 0 and a
 * 0..1 target, a value of 50 gives 0.5.
 */
fun mapRange(initialMin: Float, targetMin: Float, targetMax: Float, value: Int): Float {
    if (100f != initialMin) {
        return (targetMax - targetMin) * (value - initialMin) / (100f - initialMin) + targetMin
    }
    // A zero-width source range is reported through Failures.illegalArgument. 0f is returned only
    // if that call returns.
    Failures.illegalArgument("Source range cannot be zero")
    return 0.0f
}

/**
 * memivew is the percentage of the maximum heap not yet used. For example, with a 512 MB max and
 * 384 MB used, it is 25, which gives 0.1 with a cutout and 2.0 without.
 */
fun getMemoryScale(hasCutout: Boolean): Float {
    val maxMemory = Runtime.getRuntime().maxMemory()
    val totalMemory = Runtime.getRuntime().totalMemory()
    val freeMemory = Runtime.getRuntime().freeMemory()
    val usedMemory = totalMemory - freeMemory
    val memivew: Int
    val usedPercentage: Int
    // With an unknown max heap, memivew is -1, which falls through to 1.0.
    if (maxMemory == 0L) {
        memivew = -1
    } else {
        usedPercentage = (100.0f * usedMemory / maxMemory.toFloat()).toInt()
        memivew = 100 - usedPercentage
    }
    return if (memivew >= 0 && memivew < 30) {
        if (hasCutout) {
            0.1f
        } else {
            2.0f
        }
    } else if (memivew >= 30 && memivew < 60) {
        if (hasCutout) {
            0.5f
        } else {
            1.5f
        }
    } else {
        1.0f
    }
}

/**
 * 请求方法是否允许携带请求体
 */
fun hasRequestBody(method: String): Boolean {
    // Any method other than exactly "GET" or "HEAD" is treated as allowing a body, including
    // lowercase or unknown names.
    return method != "GET" && method != "HEAD"
}

/**
 * Bit 4 of defaultsMask turns on removePrefix, and bit 8 drops nestedClassName.
 */
inline fun removePrefixFromName(classValue: ClassIdValue, prefix: String, nestedClassName: String?, defaultsMask: Int): ClassIdValue? {
    val removePrefix = (defaultsMask and 4) != 0
    var replacementPrefix = nestedClassName
    if ((defaultsMask and 8) != 0) {
        replacementPrefix = null
    }
    // We'll not touch local names
    if (classValue.isLocal) return null

    val shortName = classValue.asString()
    if (!shortName.startsWith(prefix)) return null
    // The name must be longer than the prefix so there is a character after it to inspect.
    if (shortName.length == prefix.length) return null

    val suffix = shortName[prefix.length]

    // if next symbol is lowercase character it is likely to be part of longer identifier
    if (suffix in 'a'..'z') return null

    // A replacement prefix takes priority over removePrefix.
    if (replacementPrefix != null) {
        return ClassIdValue.create(replacementPrefix + shortName.substringAfter(prefix))
    }

    if (!removePrefix) return classValue
    var originalShortName: String = shortName.substringAfter(prefix)
    if (originalShortName.isNotEmpty() && RxUtils.isIdentifierAt(0, originalShortName)) {
        // When only the first character passes RxUtils.isIdentifierAt, just that character is
        // lowercased if it is 'A'..'Z'.
        if (originalShortName.length == 1 || !RxUtils.isIdentifierAt(1, originalShortName)) {
            if (originalShortName.isNotEmpty() && originalShortName[0] in 'A'..'Z') {
                originalShortName = originalShortName[0].lowercaseChar().toString() + originalShortName.substring(1)
            }
        }
        else {
            // Find the first index that no longer matches
            val firstSuspiciousIndexIndex =
                originalShortName.indices.firstOrNull { !RxUtils.isIdentifierAt(it, originalShortName) }
            if (firstSuspiciousIndexIndex != null) {
                // The run is normalized up to one character before the first failing index, and
                // that character is kept as it is.
                originalShortName = RxUtils.normalize(
                    originalShortName.substring(0, firstSuspiciousIndexIndex - 1)
                ) +
                        originalShortName.substring(firstSuspiciousIndexIndex - 1)
            }
            else {
                originalShortName = RxUtils.normalize(originalShortName)
            }
        }
    }
    // Returns null if the rewritten name is not a valid ClassIdValue.
    if (!ClassIdValue.isValid(originalShortName)) return null
    return ClassIdValue.create(originalShortName)
}
