package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Environment;
import android.os.LocaleList;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.auth.AuthUtil;
import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfpc;

import lornenor.pictureeditor.photoeditor.R;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public abstract class AppUtils5 {
    public static final byte[] HEADER_BYTES_B;

    static {
        byte[] bytes = new byte[14];
        bytes[0] = 0;
        bytes[1] = 0;
        bytes[2] = 33;
        bytes[3] = 7;
        bytes[4] = -45;
        bytes[5] = 17;
        bytes[6] = -122;
        bytes[7] = 68;
        bytes[8] = -56;
        bytes[9] = -63;
        bytes[10] = -54;
        bytes[11] = 0;
        bytes[12] = 0;
        HEADER_BYTES_B = bytes;
    }

    /**
     * Returns the index of the value, or the bitwise complement of the insertion point.
     */
    public static final int binarySearchInt(int size, int value, int[] array) {
        array.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The + binds before >>>, so this is (low + high) >>> 1. The unsigned shift keeps the
            // midpoint right even if the sum passes Integer.MAX_VALUE.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Follows element 0 through nested inline descriptors until it reaches a non-inline one.
     * Contextual descriptors come back as given.
     */
    public static final ItemStore unwrapInlineType(ItemStore descriptor, SerializerRegistry registry) {
        descriptor.getClass();
        registry.getClass();
        if (ObjectsUtil.areEqual(descriptor.getKind(), ContextualKind.INSTANCE)) {
            ContextualLookup.resolveCapturedClass(descriptor);
            return descriptor;
        }
        return descriptor.isInline() ? unwrapInlineType(descriptor.getElementDescriptor(0), registry) : descriptor;
    }

    /**
     * Returns the index of the value, or the bitwise complement of the insertion point.
     */
    public static final int binarySearchLong(long[] array, int size, long value) {
        array.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Always hands over the application context, whatever context the caller passed in.
     */
    public static void loadAuthLibrary(Context context) {
        Context applicationContext = context.getApplicationContext();
        AuthUtil.loadLibrary(applicationContext);
    }

    /**
     * Shared zero-length arrays for empty results; a zero-length array has no elements that could
     * be changed.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public static final zzfpc sharedInstance = new zzfpc();

    public static final byte[] HEADER_BYTES_A = {0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113};

    /**
     * Size of the data partition in MB. Returns 100 if stats fail or give a size of zero or less.
     */
    public static float getTotalStorageMb() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize;
            // If the long accessor throws, the int accessor is used instead.
            try {
                blockSize = statFs.getBlockSizeLong();
            } catch (Throwable e) {
                blockSize = statFs.getBlockSize();
            }
            long blockCount;
            try {
                blockCount = statFs.getBlockCountLong();
            } catch (Throwable e) {
                blockCount = statFs.getBlockCount();
            }
            // The long product is divided by 1024 in whole numbers (KB), then by 1024.0 as a float
            // (MB). Example: 4096-byte blocks × 1,000,000 = 4,000,000 KB = 3906.25 MB.
            float totalInternalStorageSize = blockCount * blockSize / 1024L / 1024.0F;
            if (totalInternalStorageSize > 0.0F) {
                return totalInternalStorageSize;
            }
        } catch (Exception ignored) {
        } catch (Error ignored) {
        }
        return 100.0F;
    }

    /**
     * Returns null if reading or parsing the raw resource fails in any way. The map is untyped, so
     * callers must cast its entries.
     */
    public static Map loadExchangeRates(ContextWrapper contextWrapper) {
        try {
            String input = StreamUtils.readString(contextWrapper.getResources().openRawResource(R.raw.exchange_rate2_us));
            Type type = new MapTypeToken().type;
            return (Map) new com.google.gson.Gson().fromJson(input, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An empty or null list allows nothing, and an entry "*" allows every locale. Otherwise the
     * default locale is tried first, then the context's locale.
     */
    public static boolean isLocaleAllowed(Context context, List list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        if (list.contains("*")) {
            return true;
        } else {
            Locale primaryLocale = AppUtils4.getDefaultLocale();
            Locale secondaryLocale = AppUtils4.getLocale(context);

            return matchesLocale(primaryLocale, list) || matchesLocale(secondaryLocale, list);
        }
    }

    /**
     * Entries are compared against lowercase values, so they must be lowercase themselves. "en"
     * matches the language. "-usa" matches the ISO3 country by suffix. "en-usa" needs both
     * language and country among its dash-separated parts. If a locale part can't be read, it is
     * treated as "".
     */
    public static boolean matchesLocale(Locale locale, List list) {
        String country;
        String language;
        try {
            language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        } catch (Throwable e) {
            language = "";
        }
        try {
            country = locale.getISO3Country().toLowerCase(Locale.ENGLISH);
        } catch (Throwable th) {
            country = "";
        }

        boolean matched = false;
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String entry = (String) iterator.next();
            boolean isMatch = false;
            if (!entry.contains("-")) {
                isMatch = entry.equals(language);
            } else if (entry.startsWith("-") && !TextUtils.isEmpty(country)) {
                isMatch = entry.endsWith(country);
            } else {
                List parts = Arrays.asList(entry.split("-"));
                if (parts.contains(language) && parts.contains(country)) {
                    isMatch = true;
                }
            }

            if (isMatch) {
                matched = true;
                break;
            }
        }
        AppLog.log("LocaleUtils", StringUtil.concat("language ", language, " country ", country, matched ? "   true" : "   false"));
        return matched;
    }

    public static String[] strings;

    /**
     * Approximates a type by a pair of lower and upper bounds.
     */
    public static final TypePair approximateProjection(KotlinType kotlinType) {
        kotlinType.getClass();
        if (kotlinType.unwrap() instanceof FlexibleTypeMarker) {
            TypePair approximateProjection = approximateProjection(CommonUtils2.lowerIfFlexible(kotlinType));
            TypePair approximateProjection2 = approximateProjection(CommonUtils2.upperIfFlexible(kotlinType));
            return new TypePair(
                    SerializationHelper.substituteWithType(CoroutineBuilders.flexibleType(
                            CommonUtils2.lowerIfFlexible((KotlinType) approximateProjection.first),
                            CommonUtils2.upperIfFlexible((KotlinType) approximateProjection2.first)), kotlinType),
                    SerializationHelper.substituteWithType(CoroutineBuilders.flexibleType(
                            CommonUtils2.lowerIfFlexible((KotlinType) approximateProjection.second),
                            CommonUtils2.upperIfFlexible((KotlinType) approximateProjection2.second)), kotlinType));
        }

        TypeAliasDescriptor constructor = kotlinType.getConstructor();
        if (kotlinType.getConstructor() instanceof ProjectionContainer) {
            constructor.getClass();
            TypeProjection projection = ((ProjectionContainer) constructor).getProjection();
            KotlinType type = projection.getType();
            type.getClass();
            KotlinType nullableType = TypeVarianceHelper.withNullability(type, kotlinType.isMarkedNullable());
            nullableType.getClass();
            // Ordinal 1 keeps the captured type as lower bound, with Any? above it. Ordinal 2
            // keeps it as upper bound, with Nothing below. Any other ordinal fails. The original
            // nullability is carried over in both cases.
            int ordinal = projection.getProjectionKind().ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return new TypePair(Objects.requireNonNull(TypeVarianceHelper.withNullability(
                            ExecutorFactory.builtInsOf(kotlinType).getNothingType(), kotlinType.isMarkedNullable())),
                            nullableType);
                }
                MultiTypeHandler3.failWithValue(projection, "Only nontrivial projections should have been captured, not: ");
                return null;
            }
            return new TypePair(nullableType, ExecutorFactory.builtInsOf(kotlinType).getNullableAnyType());
        }

        // Arguments are rewritten only when there is at least one and their count equals the
        // parameter count. Otherwise the type is returned unchanged as both bounds.
        if (!kotlinType.getArguments().isEmpty() && kotlinType.getArguments().size() == constructor.getParameters().size()) {
            ArrayList arrayList = new ArrayList<>();
            ArrayList arrayList2 = new ArrayList<>();
            List arguments = kotlinType.getArguments();
            List parameters = constructor.getParameters();
            parameters.getClass();
            for (FeatureGroup pair : (ArrayList<FeatureGroup>) ListUtils.zip(arguments, parameters)) {
                TypeProjection typeProjection = (TypeProjection) pair.first;
                TypeParameterBase typeParameterBase = (TypeParameterBase) pair.second;
                typeParameterBase.getClass();
                ClassifierType classifierType = typeParameterBase.getVariance();
                if (classifierType == null) {
                    kotlin.reflect.jvm.internal.impl.types.a_2.a(35);
                    throw null;
                }
                if (typeProjection == null) {
                    kotlin.reflect.jvm.internal.impl.types.a_2.a(36);
                    throw null;
                }
                kotlin.reflect.jvm.internal.impl.types.a_2 substitutor = kotlin.reflect.jvm.internal.impl.types.a_2.b;
                // A star projection is always handled as OUT_VARIANCE.
                int ordinal2 = (typeProjection.isStarProjection() ? ClassifierType.OUT_VARIANCE
                        : kotlin.reflect.jvm.internal.impl.types.a_2.b(classifierType, typeProjection.getProjectionKind()))
                        .ordinal();

                VarianceRecord record;
                // Ordinal 0 pins both bounds to the argument. Ordinal 1 lets the upper bound open
                // to Any?. Ordinal 2 lets the lower bound drop to Nothing.
                if (ordinal2 == 0) {
                    record = new VarianceRecord(typeParameterBase, Objects.requireNonNull(typeProjection.getType()),
                            Objects.requireNonNull(typeProjection.getType()));
                } else if (ordinal2 == 1) {
                    record = new VarianceRecord(typeParameterBase, Objects.requireNonNull(typeProjection.getType()),
                            ClassAccess.builtInsOf(typeParameterBase).getNullableAnyType());
                } else if (ordinal2 == 2) {
                    record = new VarianceRecord(typeParameterBase, ClassAccess.builtInsOf(typeParameterBase).getNothingType(),
                            Objects.requireNonNull(typeProjection.getType()));
                } else {
                    Preconditions3.unreachable();
                    return null;
                }

                // Star projections go into both lists unchanged and are not approximated further.
                if (typeProjection.isStarProjection()) {
                    arrayList.add(record);
                    arrayList2.add(record);
                    continue;
                }
                TypePair inPair = approximateProjection(record.inType);
                KotlinType inLower = (KotlinType) inPair.first;
                KotlinType inUpper = (KotlinType) inPair.second;
                TypePair outPair = approximateProjection(record.outType);
                KotlinType outLower = (KotlinType) outPair.first;
                KotlinType outUpper = (KotlinType) outPair.second;
                TypeParameterBase typeParameter = record.typeParameter;
                // The lower approximation takes the narrowest range (upper of in, lower of out).
                // The upper approximation takes the widest range.
                VarianceRecord lowerRecord = new VarianceRecord(typeParameter, inUpper, outLower);
                VarianceRecord upperRecord = new VarianceRecord(typeParameter, inLower, outUpper);
                arrayList.add(lowerRecord);
                arrayList2.add(upperRecord);
            }

            // An argument whose lower bound is not a subtype of its upper bound makes the lower approximation Nothing
            boolean hasUnsatisfiedBounds = false;
            for (Object item : arrayList) {
                VarianceRecord argument = (VarianceRecord) item;
                argument.getClass();
                if (!LoggerHolder.DEFAULT.isSubtypeOf(argument.inType, argument.outType)) {
                    hasUnsatisfiedBounds = true;
                    break;
                }
            }
            return new TypePair(hasUnsatisfiedBounds ? ExecutorFactory.builtInsOf(kotlinType).getNothingType()
                    : buildSubstitutedType(kotlinType, arrayList), buildSubstitutedType(kotlinType, arrayList2));
        }
        return new TypePair(kotlinType, kotlinType);
    }

    /**
     * Polymorphic kinds map to POLY_OBJ and lists to LIST. A map becomes MAP only when its key,
     * with inline wrappers removed, is primitive or an enum. Other map keys become LIST when
     * structured map keys are allowed, and throw otherwise.
     */
    public static final ValueKind classifyType(JsonAdapter adapter, ItemStore descriptor) {
        descriptor.getClass();
        MultiLineLayout kind = descriptor.getKind();

        if (kind instanceof PolymorphicKind) {
            return ValueKind.POLY_OBJ;
        }
        if (ObjectsUtil.areEqual(kind, CollectionKind.LIST)) {
            return ValueKind.LIST;
        }
        if (ObjectsUtil.areEqual(kind, CollectionKind.MAP)) {
            ItemStore keyDescriptor = unwrapInlineType(descriptor.getElementDescriptor(0), adapter.module);
            MultiLineLayout keyKind = keyDescriptor.getKind();
            if ((keyKind instanceof PrimitiveKindBase) || ObjectsUtil.areEqual(keyKind, EnumKind.INSTANCE)) {
                return ValueKind.MAP;
            }
            if (adapter.configuration.allowStructuredMapKeys) {
                return ValueKind.LIST;
            }
            throw ViewUtils.invalidKeyKind(keyDescriptor);
        }
        return ValueKind.OBJ;
    }

    /**
     * Accepts only a RIFF or RF64 container whose four bytes after the header hold the WAVE form
     * type. Any other form type is logged and rejected.
     */
    public static boolean isWavFile(zzagi input) {
        zzeu buffer = new zzeu(8);
        int id = BoxHeader.readHeaderFromStream(input, buffer).id;
        // "RIFF" or "RF64" container
        if (id != 1380533830) {
            if (id != 1380333108) {
                return false;
            }
        }
        input.r(0, 4, buffer.a);
        buffer.E(0);
        int formType = buffer.b();
        // "WAVE" form type
        if (formType == 1463899717) {
            return true;
        }
        StringBuilder sb = new StringBuilder(String.valueOf(formType).length() + 23);
        sb.append("Unsupported form type: ");
        sb.append(formType);
        zzeh.e(sb.toString());
        return false;
    }

    /**
     * Replacing a key keeps its first position in the LinkedHashMap, so field order follows the
     * first insertion.
     */
    public static final void putString(DelegatingHolder2 delegatingHolder2, String str, String str2) {
        TypedHolder value = JsonValues.ofString(str2);
        value.getClass();
        TreeValue previous = (TreeValue) ((LinkedHashMap) delegatingHolder2.entries).put(str, value);
    }

    /**
     * Same insertion-order rule as putString.
     */
    public static final void putBoolean(DelegatingHolder2 delegatingHolder2, String str, Boolean bool) {
        TypedHolder value = JsonValues.ofBoolean(bool);
        value.getClass();
        TreeValue previous = (TreeValue) ((LinkedHashMap) delegatingHolder2.entries).put(str, value);
    }

    /**
     * Turns each record into one projection. Equal bounds, or a parameter already declared in,
     * give an invariant projection of the lower bound. A Nothing lower bound gives an out
     * projection, and an Any? upper bound gives an in projection. Whenever the projection would
     * repeat the parameter's own variance, it is written as invariant.
     */
    public static final KotlinType buildSubstitutedType(KotlinType type, ArrayList arrayList) {
        type.getArguments().size();
        arrayList.size();
        ArrayList arrayList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList, 10));
        for (VarianceRecord record : (ArrayList<VarianceRecord>) arrayList) {
            record.getClass();
            KotlinType outType = record.outType;
            KotlinType inType = record.inType;
            TypeParameterBase typeParameter = record.typeParameter;
            LoggerHolder.DEFAULT.isSubtypeOf(inType, outType);
            SimpleTypeProjection projection;
            if (ObjectsUtil.areEqual(inType, outType) || typeParameter.getVariance() == ClassifierType.IN_VARIANCE) {
                projection = new SimpleTypeProjection(inType);
            } else if (ClassDescriptor.isNothing(inType) && typeParameter.getVariance() != ClassifierType.IN_VARIANCE) {
                projection = new SimpleTypeProjection(outType,
                        ClassifierType.OUT_VARIANCE == typeParameter.getVariance() ? ClassifierType.INVARIANT : ClassifierType.OUT_VARIANCE);
            } else {
                if (outType == null) {
                    ClassDescriptor.reportNull(140);
                    throw null;
                }
                // A projection equal to the parameter's own variance is redundant
                projection = ClassDescriptor.isAny(outType) && outType.isMarkedNullable()
                        ? new SimpleTypeProjection(inType,
                                ClassifierType.IN_VARIANCE == typeParameter.getVariance() ? ClassifierType.INVARIANT : ClassifierType.IN_VARIANCE)
                        : new SimpleTypeProjection(outType,
                                ClassifierType.OUT_VARIANCE == typeParameter.getVariance() ? ClassifierType.INVARIANT : ClassifierType.OUT_VARIANCE);
            }
            arrayList2.add(projection);
        }
        return AppUtils3.replaceArguments(type, arrayList2, null, 6);
    }

    /**
     * A null argument is ignored, and exceptions thrown by close are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the Content-Disposition header from the name, adding a filename parameter only when
     * fileName is non-null. Both values go through QuoteUtils.appendQuoted.
     */
    public static FormPart createFormDataPart(String name, String fileName, RequestContent body) {
        StringBuilder builder = TextBuilders.startWith("form-data; name=");
        MediaKind formType = MultipartForm.FORM;
        QuoteUtils.appendQuoted(builder, name);
        if (fileName != null) {
            builder.append("; filename=");
            QuoteUtils.appendQuoted(builder, fileName);
        }
        String disposition = builder.toString();
        ArrayList list = new ArrayList<>(20);
        ObjectsUtil.checkName("Content-Disposition");
        list.add("Content-Disposition");
        list.add(CharSequenceUtils.trim(disposition).toString());
        HeaderList headers = new HeaderList((String[]) list.toArray(new String[0]));
        if (headers.get("Content-Type") == null) {
            if (headers.get("Content-Length") == null) {
                return new FormPart(headers, body);
            }
            Failures.fail("Unexpected header: Content-Length");
            return null;
        }
        Failures.fail("Unexpected header: Content-Type");
        return null;
    }

    /**
     * A null or empty path is ignored. Failures are swallowed, and the delete result is not
     * checked.
     */
    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Euclidean distance. For example, (0,0) to (3,4) gives 5.
     */
    public static float distance(PointF start, PointF end) {
        double pow = Math.pow(end.x - start.x, 2.0);
        return (float) Math.sqrt(Math.pow(end.y - start.y, 2.0) + pow);
    }

    /**
     * Resolves the country code from the stored value, the SIM card, the system locales or the default locale.
     */
    public static String getCountryCode(Context context) {
        String countryCode = PrefsStore.getString("ad_country_code");
        boolean empty = TextUtils.isEmpty(countryCode);
        String fallback = "";
        if (empty) {
            countryCode = "";
        }
        if (TextUtils.isEmpty(countryCode)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    countryCode = telephonyManager.getSimCountryIso();
                    if (TextUtils.isEmpty(countryCode)) {
                        countryCode = "";
                    }
                } else {
                    countryCode = "";
                }
            } catch (Exception e) {
                countryCode = "";
            }
            if (TextUtils.isEmpty(countryCode)) {
                try {
                    // Only the first system locale is consulted.
                    LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                    Object lock = LocaleListHelper.LOCK;
                    if (locales.size() > 0) {
                        countryCode = locales.get(0).getCountry();
                        if (TextUtils.isEmpty(countryCode)) {
                            countryCode = "";
                        }
                    } else {
                        countryCode = "";
                    }
                } catch (Exception e) {
                    countryCode = "";
                }
                if (TextUtils.isEmpty(countryCode)) {
                    Locale locale = Locale.getDefault();
                    if (locale != null) {
                        countryCode = locale.getCountry();
                        if (TextUtils.isEmpty(countryCode)) {
                            countryCode = "";
                        }
                    } else {
                        countryCode = "";
                    }
                }
            }
        }
        return !TextUtils.isEmpty(countryCode) ? countryCode.toUpperCase() : fallback;
    }

    /**
     * Style values 0 to 3 follow java.text.DateFormat FULL, LONG, MEDIUM and SHORT. Time styles 0
     * and 1 both include the zone. The patterns are fixed to Locale.US, so (2, 3) gives "MMM d,
     * yyyy h:mm a".
     */
    public static SimpleDateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder builder = new StringBuilder();
        String datePattern;
        if (dateStyle != 0) {
            if (dateStyle != 1) {
                if (dateStyle != 2) {
                    if (dateStyle != 3) {
                        Failures.fail(MessageUtils.concat(dateStyle, "Unknown DateFormat style: "));
                        return null;
                    }
                    datePattern = "M/d/yy";
                } else {
                    datePattern = "MMM d, yyyy";
                }
            } else {
                datePattern = "MMMM d, yyyy";
            }
        } else {
            datePattern = "EEEE, MMMM d, yyyy";
        }
        StringBuilder dateBuilder = builder.append(datePattern).append(" ");
        String timePattern;
        if (timeStyle != 0 && timeStyle != 1) {
            if (timeStyle != 2) {
                if (timeStyle != 3) {
                    Failures.fail(MessageUtils.concat(timeStyle, "Unknown DateFormat style: "));
                    return null;
                }
                timePattern = "h:mm a";
            } else {
                timePattern = "h:mm:ss a";
            }
        } else {
            timePattern = "h:mm:ss a z";
        }
        String pattern = dateBuilder.append(timePattern).toString();
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * A path that does not exist, or that StatFs rejects, counts as 0 bytes free. That passes only
     * when requiredMb is 0 or less.
     */
    public static boolean hasEnoughSpace(long requiredMb, String path) {
        boolean exists = FileChecks.exists(path);
        long availableBytes = 0L;
        if (exists) {
            try {
                StatFs statFs = new StatFs(path);
                long blockSize;
                try {
                    blockSize = statFs.getBlockSizeLong();
                } catch (Throwable e) {
                    blockSize = statFs.getBlockSize();
                }
                long availableBlocks;
                try {
                    availableBlocks = statFs.getAvailableBlocksLong();
                } catch (Throwable e) {
                    availableBlocks = statFs.getAvailableBlocks();
                }
                availableBytes = blockSize * availableBlocks;
            } catch (IllegalArgumentException e) {
            }
        }
        // The division drops any remainder, so 1.9 MB free counts as 1 MB.
        return availableBytes / 1048576L >= requiredMb;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Skips chunks until one has chunkId. Throws when the next skip would not fit in an int.
     */
    public static BoxHeader skipToChunk(int chunkId, zzagi input, zzeu buffer) throws zzat {
        BoxHeader header = BoxHeader.readHeaderFromStream(input, buffer);
        int id;
        while (true) {
            id = header.id;
            if (id == chunkId) {
                return header;
            }
            int length = String.valueOf(id).length();
            LogHelper.logWithValue(new StringBuilder(length + 28), id, "Ignoring unknown WAV chunk: ");
            long size = header.size;
            // Each skip is the 8-byte header plus the payload. An odd size adds one pad byte: size
            // 13 skips 22 bytes.
            long bytesToSkip = 8L + size;
            // Chunks are padded to an even size
            if ((1L & size) != 0L) {
                bytesToSkip = 9L + size;
            }
            if (bytesToSkip > 2147483647L) {
                break;
            }
            input.e((int) bytesToSkip);
            header = BoxHeader.readHeaderFromStream(input, buffer);
        }
        int length = String.valueOf(id).length();
        throw zzat.b(new StringBuilder(length + 40).append("Chunk is too large (~2GB+) to skip; id: ").append(id)
                .toString());
    }
}
