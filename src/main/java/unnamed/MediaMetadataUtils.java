package unnamed;

import android.animation.ValueAnimator;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.internal.ads.zzagn;
import com.google.android.gms.internal.ads.zzeyn;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Static helpers for audio and container metadata, reflected Kotlin types, content URIs, bitmap
 * loading and item edit state. It declares no instance fields.
 */
public abstract class MediaMetadataUtils implements zzagn {
    public static final int UNKNOWN_DURATION = 0;
    public static TaskSerialExecutor firstRegistry;
    public static TaskSerialExecutor secondRegistry;
    public static ClassLoaderHolder defaultFactory;
    public static TaskSerialExecutor thirdRegistry;
    public static Executor ioExecutor;

    /**
     * Samples per frame, indexed by the 4-bit frame rate index in parseAdtsHeader. Only indices
     * below 14 are read.
     */
    public static final int[] frameSizeTable = new int[] { 2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048 };
    public static final String[] mpegMimeTypes = new String[] { "audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg" };
    /**
     * Indexed by the 2-bit sample-rate index; index 3 is rejected before the lookup.
     */
    public static final int[] sampleRateTable = new int[] { 44100, 48000, 32000 };
    /**
     * Each bitrate table has 14 entries, read at bitrateIndex - 1.
     */
    public static final int[] bitrateLayer1Table = new int[] {
            32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000
    };
    public static final int[] bitrateLayer2Table = new int[] {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000
    };
    public static final int[] bitrateLayer3Table = new int[] {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000
    };
    public static final int[] bitrateMpeg2Table = new int[] {
            32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000
    };
    public static final int[] lowSampleRateBitrateTable = new int[] {
            8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000
    };


    /**
     * Tried in this order. parseXmpMetadata loops over exactly four entries here and in the next
     * array, and over two in microVideoOffsetKeys.
     */
    public static final String[] motionPhotoKeys = new String[] {
            "Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"
    };
    public static final String[] motionPhotoTimestampKeys = new String[] {
            "Camera:MotionPhotoPresentationTimestampUs",
            "GCamera:MotionPhotoPresentationTimestampUs",
            "Camera:MicroVideoPresentationTimestampUs",
            "GCamera:MicroVideoPresentationTimestampUs"
    };


    public static final String[] microVideoOffsetKeys = new String[] { "Camera:MicroVideoOffset", "GCamera:MicroVideoOffset" };

    public static final zzeyn adsHelper = new zzeyn();

    public static void parseAudioHeader(BitReader bitReader, AudioConfig audioConfig) throws ParserException {
        int audioObjectType = bitReader.readBits(5);
        bitReader.skipBits(2);

        if (bitReader.readBit()) {
            bitReader.skipBits(5);
        }

        // Object types 7 to 10 carry one extra bit.
        if (audioObjectType >= 7 && audioObjectType <= 10) {
            bitReader.skipBit();
        }

        if (bitReader.readBit()) {
            int confLength = bitReader.readBits(3);

            // Only the first matching object type is kept.
            if (audioConfig.audioObjectType == -1 && audioObjectType >= 0 && audioObjectType <= 15 && (confLength == 0 || confLength == 1)) {
                audioConfig.audioObjectType = audioObjectType;
            }

            if (bitReader.readBit()) {
                skipLanguageTag(bitReader);
            }
        }
    }

    public static void parseAudioPayload(BitReader bitReader, AudioConfig audioConfig) throws ParserException {
        bitReader.skipBits(2);

        boolean bufferFullness = bitReader.readBit();
        int publicPortionConfSize = bitReader.readBits(8);

        for (int i = 0; i < publicPortionConfSize; i++) {
            bitReader.skipBits(2);

            if (bitReader.readBit()) {
                bitReader.skipBits(5);
            }

            // When this flag is set, every entry skips a fixed 24 bits instead of the variable
            // fields.
            if (bufferFullness) {
                bitReader.skipBits(24);
            } else {
                if (bitReader.readBit()) {
                    if (!bitReader.readBit()) {
                        bitReader.skipBits(4);
                    }

                    // Range 1 to 64; the last entry that sets it wins.
                    audioConfig.implicitConfSize = bitReader.readBits(6) + 1;
                }

                bitReader.skipBits(4);
            }
        }

        if (bitReader.readBit()) {
            bitReader.skipBits(3);

            if (bitReader.readBit()) {
                skipLanguageTag(bitReader);
            }
        }

    }

    /**
     * Returns null in three cases: the first rdf:Description has no motion-photo version, the
     * version is not 1, or no container items remain at the end. A malformed number throws
     * NumberFormatException out of this method.
     */
    public static MotionPhotoInfo parseXmpMetadata(String xmpString) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser xmlParser = factory.newPullParser();

        xmlParser.setInput(new StringReader(xmpString));
        xmlParser.next();
        if (!ViewUtils.isStartTag(xmlParser, "x:xmpmeta")) {
            throw ParserException.a(null, "Couldn't find xmp metadata");
        }

        EmptyListIterator emptyIterator = Lazies.EMPTY_ITERATOR;
        ArrayBackedImmutableList containerItems = ArrayBackedImmutableList.EMPTY;
        long presentationTimestampUs = C.TIME_UNSET;

        do {
            xmlParser.next();
            if (ViewUtils.isStartTag(xmlParser, "rdf:Description")) {
                boolean isMotionPhoto = false;

                // Keys are tried in array order and the first present one decides. The loop bounds
                // 4 and 2 here must match the lengths of the key arrays.
                for (int i = 0; i < 4; i++) {
                    String motionPhotoVersion = ViewUtils.getAttributeValue(xmlParser, motionPhotoKeys[i]);

                    if (motionPhotoVersion != null) {
                        // Only version 1 is supported.
                        if (Integer.parseInt(motionPhotoVersion) != 1) {
                            return null;
                        }
                        isMotionPhoto = true;
                        break;
                    }
                }
                if (!isMotionPhoto) {
                    return null;
                }
                // Parse presentation time; the first present attribute decides.
                presentationTimestampUs = C.TIME_UNSET;
                for (int i = 0; i < 4; i++) {
                    String timeUs = ViewUtils.getAttributeValue(xmlParser, motionPhotoTimestampKeys[i]);
                    if (timeUs != null) {
                        long parsedTimestampUs = Long.parseLong(timeUs);
                        // A value of -1 leaves the time unset, but parsing still stops at that
                        // key.
                        if (parsedTimestampUs != -1) {
                            presentationTimestampUs = parsedTimestampUs;
                        }
                        break;
                    }
                }

                // Parse micro video offset.
                boolean microVideoOffsetFound = false;
                for (int i = 0; i < 2; i++) {
                    String microVideoOffset = ViewUtils.getAttributeValue(xmlParser, microVideoOffsetKeys[i]);
                    if (microVideoOffset != null) {
                        long videoOffset = Long.parseLong(microVideoOffset);
                        // The offset goes into the length slot of the video item, and the image
                        // item gets length 0. A later Container or GContainer directory replaces
                        // these items.
                        containerItems = Lazies.of(new MediaPair("image/jpeg", 0L, 0L), new MediaPair("video/mp4", videoOffset, 0L));
                        microVideoOffsetFound = true;
                        break;
                    }
                }

                // A description without an offset clears the items, so a directory that appeared
                // before it is discarded. Element order therefore decides the result.
                if (!microVideoOffsetFound) {
                    EmptyListIterator iterator = Lazies.EMPTY_ITERATOR;
                    containerItems = ArrayBackedImmutableList.EMPTY;
                }
            } else if (ViewUtils.isStartTag(xmlParser, "Container:Directory")) {
                containerItems = parseXmpContainerItems(xmlParser, "Container", "Item");
            } else if (ViewUtils.isStartTag(xmlParser, "GContainer:Directory")) {
                containerItems = parseXmpContainerItems(xmlParser, "GContainer", "GContainerItem");
            }
        } while (!ViewUtils.isEndTag(xmlParser, "x:xmpmeta"));

        return containerItems.isEmpty()
                ? null
                : new MotionPhotoInfo(presentationTimestampUs, containerItems);
    }

    /**
     * Collects the items of one directory in document order.
     */
    public static ArrayBackedImmutableList parseXmpContainerItems(XmlPullParser xmlParser, String prefix, String containerItemPrefix) throws IOException, XmlPullParserException {
        ListBuilder containerItems = Lazies.builder();

        String containerItemStartTag = prefix + ":Item";
        String containerDirectoryEndTag = prefix + ":Directory";

        do {
            xmlParser.next();
            if (ViewUtils.isStartTag(xmlParser, containerItemStartTag)) {
                String mimeType = ViewUtils.getAttributeValue(xmlParser, containerItemPrefix + ":Mime");
                String semantic = ViewUtils.getAttributeValue(xmlParser, containerItemPrefix + ":Semantic");
                String length = ViewUtils.getAttributeValue(xmlParser, containerItemPrefix + ":Length");
                String padding = ViewUtils.getAttributeValue(xmlParser, containerItemPrefix + ":Padding");

                // One item missing Mime or Semantic empties the whole directory. The method then
                // returns before the directory's end tag, so the caller resumes inside the
                // directory.
                if (mimeType == null || semantic == null) {
                    return ArrayBackedImmutableList.EMPTY;
                }

                // A missing length or padding counts as 0.
                containerItems.add(
                        new MediaPair(
                                mimeType,
                                length != null ? Long.parseLong(length) : 0,
                                padding != null ? Long.parseLong(padding) : 0));
            }
        } while (!ViewUtils.isEndTag(xmlParser, containerDirectoryEndTag));

        return containerItems.build();
    }

    /**
     * Entries without '=' and unreadable pictures are logged and skipped. Returns null when
     * nothing is kept.
     */
    public static VorbisComments parseVorbisComments(List<String> comments) {
        ArrayList entries = new ArrayList<>();
        for (int i = 0; i < comments.size(); i++) {
            String comment = comments.get(i);
            String deviceDescription = DeviceUtil.DEVICE_DESCRIPTION;
            // The limit of 2 keeps any later '=' in the value, e.g. "A=b=c" gives key A and value
            // "b=c".
            String[] keyAndValue = comment.split("=", 2);
            if (keyAndValue.length != 2) {
                AppUtils6.warn("Failed to parse Vorbis comment: " + comment);
            } else if (keyAndValue[0].equals("METADATA_BLOCK_PICTURE")) {
                // The value is a base64-encoded picture block.
                try {
                    byte[] pictureBytes = Base64.decode(keyAndValue[1], Base64.DEFAULT);
                    Callback frame = new Callback(pictureBytes);
                    entries.add(SerializationHelper.parsePicture(frame));
                } catch (RuntimeException e) {
                    AppUtils6.error("Failed to parse vorbis picture", e);
                }
            } else {
                entries.add(new FilterProperty(keyAndValue[0], keyAndValue[1]));
            }
        }
        return entries.isEmpty() ? null : new VorbisComments(entries);
    }


    public static Mp4Metadata parseMp4Metadata(MappedByteBuffer buffer) {

        // duplicate() shares the bytes but has its own position and byte order, so the switch to
        // little-endian below does not change the caller's buffer. Big-endian is set explicitly
        // because the directory is read in that order.
        ByteBuffer byteBuffer = buffer.duplicate();
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        // Skips a 4-byte field before the unsigned 16-bit entry count.
        byteBuffer.position(byteBuffer.position() + 4);
        int count = byteBuffer.getShort() & 0xFFFF;
        // More than 100 entries is treated as unreadable instead of being scanned.
        if (count > 100) {
            Logger4.warn("Cannot read metadata.");
            return null;
        }
        // Skips 6 bytes after the count. Each directory entry after that is 16 bytes: tag, 4
        // skipped bytes, unsigned offset, 4 skipped bytes.
        byteBuffer.position(byteBuffer.position() + 6);

        long metaOffset = -1;
        for (int i = 0; i < count; i++) {
            int type = byteBuffer.getInt();
            byteBuffer.position(byteBuffer.position() + 4);
            long offset = 0xFFFFFFFFL & byteBuffer.getInt();
            byteBuffer.position(byteBuffer.position() + 4);
            // 'meta' table tag
            if (1835365473 == type) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset == -1) {
            Logger4.warn("Cannot read metadata.");
            return null;
        }

        // The skip is relative, so this lands exactly at metaOffset as an absolute index. All
        // offsets read from the directory are absolute buffer indices, so the data is expected to
        // start at index 0.
        int skip = (int) (metaOffset - byteBuffer.position());
        byteBuffer.position(byteBuffer.position() + skip);
        // 12 bytes of the meta table come before its entry count. Each entry is 12 bytes: tag,
        // offset relative to the meta table, and an ignored int.
        byteBuffer.position(byteBuffer.position() + 12);
        long tableCount = 0xFFFFFFFFL & byteBuffer.getInt();
        for (int i = 0; i < tableCount; i++) {
            int tag = byteBuffer.getInt();
            long offset = 0xFFFFFFFFL & byteBuffer.getInt();
            byteBuffer.getInt();
            // 'Emji' or 'emji' table tag
            if (1164798569 == tag || 1701669481 == tag) {
                // Entry offsets are relative to the meta table, hence the sum.
                byteBuffer.position((int) (offset + metaOffset));
                Mp4Metadata metadata = new Mp4Metadata();
                // From here on the data is little-endian. The int at the current position is the
                // offset to the root table, and the int stored at the table is subtracted to reach
                // its vtable. Example: root offset 12 at position 100 gives table 112, and a
                // stored 6 there puts the vtable at 106.
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                int tablePosition = byteBuffer.position() + byteBuffer.getInt(byteBuffer.position());
                metadata.byteBuffer = byteBuffer;
                metadata.bufferPosition = tablePosition;
                metadata.vtableStart = tablePosition - byteBuffer.getInt(tablePosition);
                // The first short of the vtable is its size.
                metadata.vtableSize = ((ByteBuffer) metadata.byteBuffer).getShort(metadata.vtableStart);
                return metadata;
            }
        }
        Logger4.warn("Cannot read metadata.");
        return null;
    }

    /**
     * With hasHeader, the 7-byte type-3 header is checked first. The first length-prefixed string
     * is read and dropped. After it comes an unsigned 32-bit count of length-prefixed UTF-8
     * comments.
     */
    public static CommentHeader parseVorbisCommentHeader(Callback data, boolean hasHeader, boolean hasFramingBit) throws ParserException {
        if (hasHeader) {
            checkVorbisHeader(3, data, false);
        }
        data.readString((int) data.readUnsignedInt(), StandardCharsets.UTF_8);
        long commentCount = data.readUnsignedInt();
        String[] comments = new String[(int) commentCount];
        int i = 0;
        while (i < commentCount) {
            comments[i] = data.readString((int) data.readUnsignedInt(), StandardCharsets.UTF_8);
            ++i;
        }
        // Only the lowest bit of the byte after the comments is checked.
        if (hasFramingBit && ((data.readUnsignedByte() & 0x1) == 0x0)) {
            throw ParserException.a(null, "framing bit expected to be set");
        }
        return new CommentHeader(20, comments);
    }


    /**
     * True when a is above 1, or when a is 1 and b is at least 2.
     */
    public static final boolean isMobileAdsVersionSupported() {
        VersionInfo build = MobileAds.getVersion();
        int version = build.a;
        if (version > 1) {
            return true;
        }
        return version == 1
                && (build.b > 2
                || build.b == 2
                && build.c >= 0)
                ? true
                : false;
    }

    /**
     * Skips a language tag whose byte length is read first.
     *
     * @param bitReader A bit reader pointing to the beginning of the language tag.
     * @throws ParserException If an invalid language tag length is encountered.
     */
    public static void skipLanguageTag(BitReader bitReader) throws ParserException {
        final int languageTagLength = bitReader.readBits(6);
        if (languageTagLength < 2 || languageTagLength > 42) {
            final String message = String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.", languageTagLength);
            throw ParserException.b(message);
        }
        // The length counts bytes, so a length of 5 skips 40 bits.
        bitReader.skipBits(languageTagLength * 8);
    }

    /**
     * Returns -1 when the attribute has no resource in that style. The TypedArray must be recycled
     * after use.
     */
    public static int getStyleResourceId(Context context, int styleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{styleAttr});
        int value = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return value;
    }

    /**
     * Builds an annotation instance from its serialized class name and arguments, recursing into
     * nested annotations. Argument order is kept. Throws KotlinReflectionInternalError when the
     * class cannot be loaded.
     */
    public static final Annotation instantiateAnnotation(ValueHolder2 value2, ClassLoader classLoader) {
        // The getClass() calls in these methods only force a NullPointerException on null; their
        // results are unused.
        value2.getClass();
        String annotationName = value2.className;
        Class klass = ReflectUtils.loadClass(classLoader, toClassId(annotationName), 0);
        if (klass == null) {
            throw new KotlinReflectionInternalError("Annotation class not found: " + annotationName);
        }

        Map argumentMap = value2.arguments;
        Map arguments = new LinkedHashMap(CollectionSizing.mapCapacity(argumentMap.size()));

        for (Object obj : argumentMap.entrySet()) {
            Object argumentName = ((Map.Entry) obj).getKey();

            arguments.put(
                    argumentName,
                    convertAnnotationArgument(
                            (AbstractValue2) ((Map.Entry) obj).getValue(),
                            annotationName,
                            (String) argumentName,
                            classLoader
                    )
            );
        }

        return (Annotation) AnnotationFactory.create(klass, arguments);
    }

    /**
     * Converts one serialized argument to its runtime value: an annotation, a Class, an array, an
     * enum constant, or the stored value of an ErrorValue.
     */
    public static final Object convertAnnotationArgument(AbstractValue2 argument, String annotationClass, String parameterName, ClassLoader classLoader) {
        if (argument instanceof AnnotationValue) {
            return instantiateAnnotation(((AnnotationValue) argument).annotation, classLoader);
        }
        if (argument instanceof KClassValue) {
            KClassValue kClassValue = (KClassValue) argument;
            String className = kClassValue.className;
            RuntimeClass klass = loadKotlinClass(classLoader, className);
            if (klass == null) {
                throw new KotlinReflectionInternalError("Unresolved class: " + className);
            }

            Class clazz = ObjectsUtil.getJavaClass(klass);
            // Each array dimension wraps the class once; e.g. a String class with count 2 yields
            // String[][].
            for (int i = 0; i < kClassValue.arrayDimensionCount; i++) {
                clazz = ReflectUtils.createArrayType(clazz);
            }
            return clazz;
        } else if (argument instanceof ArrayValue) {
            // The element type comes from the parameter named parameterName on the first
            // constructor. A missing or duplicated name throws "No parameter".
            RuntimeClass annotationKlass = loadKotlinClass(classLoader, annotationClass);

            if (annotationKlass != null) {
                RuntimeClass klass = ObjectsUtil.getJavaClass(annotationKlass).isAnnotation() ? annotationKlass : null;

                if (klass != null) {
                    ReflectCallable constructor = (ReflectFunction) CollectionUtil.firstOrNull(klass.getConstructors());
                    if (constructor != null) {
                        Iterable parameters = constructor.getParameters();
                        if (parameters != null) {
                            Iterator iterator = parameters.iterator();
                            NamedMember varyingParameter = null;
                            boolean found = false;

                            // Exactly one parameter with the given name must exist.
                            while (iterator.hasNext()) {
                                Object element = iterator.next();
                                NamedMember parameter = (NamedMember) element;
                                if (CheckUtils.areEqual(parameter.getName(), parameterName)) {
                                    if (found) {
                                        varyingParameter = null;
                                        break;
                                    }

                                    found = true;
                                    varyingParameter = (NamedMember) element;
                                }
                            }

                            NamedMember namedMember = varyingParameter;
                            if (namedMember != null) {
                                Drawable2 parameterTypeRef = namedMember.getType();

                                if (parameterTypeRef != null) {
                                    Shape parameterType = parameterTypeRef.getClassifier();
                                    RuntimeClass runtimeClass = null;

                                    if (parameterType instanceof RuntimeClass) {
                                        runtimeClass = (RuntimeClass) parameterType;
                                    }

                                    if (runtimeClass == null) {
                                        ErrorLogConsumer.fail(parameterTypeRef, "Array parameter type is not a class: ");
                                        return null;
                                    }
                                    Class parameterJavaClass = ObjectsUtil.getJavaClass(runtimeClass);
                                    Class componentType = parameterJavaClass.getComponentType();
                                    // A component type of RuntimeClass is stored as Class
                                    // elements, because class arguments convert to Java Class
                                    // objects.
                                    Class elementJavaClass = CheckUtils.areEqual(componentType, RuntimeClass.class)
                                                    ? Class.class
                                                    : parameterJavaClass.getComponentType();

                                    ArrayList values = ((ArrayValue) argument).elements;
                                    Object array = Array.newInstance(elementJavaClass, values.size());

                                    int i = 0;
                                    for (Object obj : values) {
                                        Array.set(array, i++, convertAnnotationArgument((AbstractValue2) obj, annotationClass, null, classLoader));
                                    }
                                    array.getClass();
                                    return array;
                                }
                            }
                        }
                    }
                    throw new KotlinReflectionInternalError(
                                    ModelPathUtils.concat("No parameter ", parameterName, " found in annotation constructor of ", annotationClass));
                }
            }
            throw new KotlinReflectionInternalError("Not an annotation class: " + annotationClass);
        } else if (argument instanceof EnumValue) {
            EnumValue enumValue = (EnumValue) argument;

            String enumEntryName = enumValue.enumEntryName;
            String enumClass = enumValue.enumClassName;
            Class klass = ReflectUtils.loadClass(classLoader, toClassId(enumClass), 0);

            if (klass == null) {
                throw new KotlinReflectionInternalError("Unresolved enum class: " + enumClass);
            }

            Object[] enumConstants = klass.getEnumConstants();
            enumConstants.getClass();

            boolean found = false;     // Whether enum constant with the expected name is found
            Object with = null;   // Enum constant with the expected name

            for (Object f : enumConstants) {
                f.getClass();
                if (CheckUtils.areEqual(((Enum) f).name(), enumEntryName)) {
                    // A second match clears the result, so the name must match exactly one
                    // constant.
                    if (found) {
                        with = null;
                        break;
                    }
                    found = true;
                    with = f;
                }
            }

            Object enumConstant = found ? with : null;

            if (enumConstant == null) {
                throw new KotlinReflectionInternalError("Unresolved enum entry: " + enumClass + "." + enumEntryName);
            }
            return enumConstant;
        } else if (argument instanceof ClassValue) {
            String enumName = ((ClassValue) argument).className;
            Class enumClass = ReflectUtils.loadClass(classLoader, toClassId(enumName), 0);

            if (enumClass == null) {
                throw new KotlinReflectionInternalError("Unresolved class: " + enumName);
            }
            return enumClass;

        } else if (argument instanceof ErrorValue) {
            return ((ErrorValue) argument).getValue();
        } else {
            ErrorUtils.throwUnreachable();
        }
        return null;
    }

    /**
     * A leading '.' marks the id as local and is stripped. In the package part '/' becomes '.', so
     * "a/b" before the last slash gives "a.b". With no slash the package is empty.
     */
    public static final ClassIdentifier toClassId(String name) {
        name.getClass();
        boolean isLocal = kotlin.text.StringsKt.startsWith(name, ".", false);

        if (isLocal) {
            name = name.substring(1);
        }

        int index = StringTrimmer.lastIndexOf(name, '/', 0, 6);

        if (index == -1)
        {
            String packageFqName = "";
            String relativeClassName = StringTrimmer.substringAfterLast(name, '/');

            return new ClassIdentifier(
                    new ClassReference2(
                            Objects.requireNonNull(packageFqName.replace('/', '.'))),
                    new ClassReference2(relativeClassName),
                    isLocal
            );
        } else {
            String packageFqName = name.substring(0, index);
            String relativeClassName = StringTrimmer.substringAfterLast(name, '/');

            return new ClassIdentifier(
                    new ClassReference2(
                            Objects.requireNonNull(packageFqName.replace('/', '.'))),
                    new ClassReference2(relativeClassName),
                    isLocal
            );
        }
    }

    /**
     * Builds a reflected type from its serialized form. The recursive calls for the abbreviation
     * and for the flexible upper bound pass a null jvmTypeProvider.
     */
    public static final AbstractType createKotlinType(TypeRef proto, ClassLoader classLoader, ChainedLookup typeParamLookup, JvmTypeProvider jvmTypeProvider) {
        proto.getClass();

        ArrayList annotations = proto.extensions;

        typeParamLookup.getClass();
        DataState resultHolder = new DataState();

        ElementSupplier flattenedArguments = SequenceBuilder.generate(TypeMappers.OUTER_TYPE, proto);
        TypeMappers mapArguments = TypeMappers.ARGUMENTS;
        DimensionHolder skipSynthetics = DimensionHolder.INSTANCE;
        ResolverHolder transformedArguments = new ResolverHolder(flattenedArguments, mapArguments, skipSynthetics);

        BridgeInvocationHandler mapToTypeArguments = new BridgeInvocationHandler(classLoader, typeParamLookup, jvmTypeProvider, resultHolder);
        List arguments = SequenceBuilder.toList(new MappedSequence(transformedArguments, mapToTypeArguments));

        Shape typeParameterClass;
        DescriptorHolder template = proto.getClassifier();

        if (template instanceof ClassDescriptorRef) {
            String name = ((ClassDescriptorRef) template).name;
            // For kotlin/Array, the array class comes from the erasure of the single type
            // argument. A star argument (null type) falls back to NullHolder.DEFAULT_TYPE.
            if (CheckUtils.areEqual(name, "kotlin/Array")) {
                Drawable2 typeRef = ((TypeArgument) CollectionUtil.single(arguments)).type;
                Class arrayClass = ReflectUtils.createArrayType(ObjectsUtil.getJavaClass(
                        TypeErasure.jvmErasure(typeRef == null ? NullHolder.DEFAULT_TYPE : typeRef)));
                typeParameterClass = ErrorMessages.INSTANCE.getOrCreateKotlinClass(arrayClass);
            } else {
                RuntimeClass ktClass = loadKotlinClass(classLoader, name);
                if (ktClass != null) {
                    typeParameterClass = ktClass;
                } else {
                    throw new KotlinReflectionInternalError("Class not found: " + name);
                }
            }
        } else if (template instanceof PrimitiveDescriptorRef) {
            typeParameterClass = new PrimitiveType(toClassId(((PrimitiveDescriptorRef) template).name).asSingleFqName());
        } else if (template instanceof TypeParamDescriptorRef) {
            int id = ((TypeParamDescriptorRef) template).id;
            Shape typeParameter = typeParamLookup.get(id);
            // An id missing from the lookup yields a stub carrying that id instead of failing.
            if (typeParameter == null) {
                typeParameterClass = new TypeParameterStub(id);
            } else {
                typeParameterClass = typeParameter;
            }
        } else {
            ErrorUtils.throwUnreachable();
            return null;
        }

        boolean isMarkedNullable = AnnotationFlags.NULLABLE.getValue(proto, AnnotationFlags.PROPERTIES[49]);
        FlagKey kotlinSuspendFlag = FlagHolder.KEY;
        kotlinSuspendFlag.getClass();
        List flags = ((FlagHolder) ObjectHolder.getExtension(annotations, kotlinSuspendFlag)).annotations;
        List annotationList = new ArrayList(CollectionUtils.collectionSizeOrDefault(flags, 10));

        for (Object element : flags) {
            annotationList.add(instantiateAnnotation((ValueHolder2) element, classLoader));
        }

        TypeRef abbreviatedType = proto.abbreviatedType;
        AbstractType abbreviation = abbreviatedType != null
                ? createKotlinType(abbreviatedType, classLoader, typeParamLookup, null)
                : null;
        TaggedHolder definitelyNonNullFlag = AnnotationFlags.DEFINITELY_NON_NULL;
        TypeIdHolder[] flagValues = AnnotationFlags.PROPERTIES;
        boolean isDefinitelyNonNull = definitelyNonNullFlag.getValue(proto, flagValues[51]);

        DescriptorHolder type = proto.getClassifier();
        if (!(type instanceof ClassDescriptorRef)) {
            type = null;
        }

        ClassDescriptorRef ktClass = (ClassDescriptorRef) type;
        boolean isNothing = CheckUtils.areEqual(ktClass != null ? ktClass.name : null, "kotlin/Nothing");

        TaggedHolder suspendFlag = AnnotationFlags.SUSPEND;
        boolean isSuspend = suspendFlag.getValue(proto, flagValues[50]);

        DescriptorHolder descriptor = proto.getClassifier();
        if (!(descriptor instanceof ClassDescriptorRef)) {
            descriptor = null;
        }

        PlatformClassInfo platformClass = null;
        ClassDescriptorRef classDescriptor = (ClassDescriptorRef) descriptor;

        if (classDescriptor != null) {
            String name = classDescriptor.name;
            if (name != null) {
                ClassIdentifier classId = toClassId(name);

                // Only classes listed in MAPPED_CLASSES get a platform class.
                if (ListHolder.MAPPED_CLASSES.containsKey(classId)) {
                    platformClass = PlatformMapper.map(classId.asSingleFqName(), (RuntimeClass) typeParameterClass);
                }
            }
        }

        resultHolder.value = new FlexibleHolder(typeParameterClass, arguments, isMarkedNullable, annotationList, abbreviation, isDefinitelyNonNull, isNothing, isSuspend, platformClass, jvmTypeProvider);

        // A suspend function type gets its continuation argument turned into the return type.
        if (suspendFlag.getValue(proto, flagValues[50])) {
            Object kotlinDefType = resultHolder.value;
            if (kotlinDefType == null) {
                CheckUtils.throwUninitialized("result");
                throw null;
            }

            FlexibleHolder type2 = (FlexibleHolder) kotlinDefType;
            boolean kotlinSuspendFunctionType = type2.isSuspend;
            List typeArguments = type2.arguments;

            if (!kotlinSuspendFunctionType) {
                ErrorUtils.throwWithValue(type2, "Not a suspend function type: ");
                return null;
            }

            // The continuation is the second-to-last argument and the last is the return type.
            // Example: [P, Continuation<R>, Any?] becomes [P, R]. Every other property is kept and
            // the type is marked suspend.
            TypeArgument continuationTypeArgument = (TypeArgument) CollectionUtil.getOrNull(typeArguments.size() - 2, typeArguments);
            FlexibleHolder kType = null;
            if (continuationTypeArgument != null) {
                Drawable2 continuationType = continuationTypeArgument.type;
                if (continuationType != null &&
                        CheckUtils.areEqual(continuationType.getClassifier(), ErrorMessages.INSTANCE.getOrCreateKotlinClass(Continuation2.class))) {
                    TypeArgument continuationParameter = (TypeArgument) CollectionUtil.singleOrNull(continuationType.getArguments());
                    Drawable2 continuationReturnType = continuationParameter != null ? continuationParameter.type : null;
                    if (continuationReturnType != null) {
                        Shape classifier = type2.classifier;
                        List types = CollectionUtil.dropLast(2, typeArguments);
                        TypeArgument argument = TypeArgument.STAR;
                        ArrayList newArguments = CollectionUtil.plus(types, ListUtils.listOf(continuationReturnType));
                        boolean isMarkedNullable2 = type2.isMarkedNullable;
                        List annotationList2 = type2.annotations;
                        Drawable2 abbreviatedType2 = type2.abbreviation;
                        boolean isDefinitelyNonNull2 = type2.isDefinitelyNonNull;
                        boolean isNothing2 = type2.isNothingType;
                        RuntimeClass platformClass2 = type2.platformClass;
                        kType = new FlexibleHolder(classifier, newArguments, isMarkedNullable2, annotationList2, abbreviatedType2, isDefinitelyNonNull2, isNothing2, true, platformClass2, jvmTypeProvider);
                    }
                }
            }

            // Any other shape throws, including a missing continuation or a continuation without a
            // single argument.
            if (kType == null) {
                StringBuilder builder = new StringBuilder("Invalid suspend function type: ");
                Object type3 = resultHolder.value;
                if (type3 == null) {
                    CheckUtils.throwUninitialized("result");
                    throw null;
                }
                throw new KotlinReflectionInternalError(builder.append((FlexibleHolder) type3).toString());
            }

            resultHolder.value = kType;
        }

        PlatformInfo flexibleTypeBounds = proto.flexibleTypeUpperBound;
        // Only an upper bound whose id is kotlin.jvm.PlatformType makes the type flexible.
        // Otherwise the result is returned as is, possibly after the suspend rewrite.
        if (flexibleTypeBounds == null || !CheckUtils.areEqual(flexibleTypeBounds.id, "kotlin.jvm.PlatformType")) {
            Object kotlinDefType = resultHolder.value;
            if (kotlinDefType == null) {
                CheckUtils.throwUninitialized("result");
                throw null;
            }

            return (FlexibleHolder) kotlinDefType;
        }

        Object kotlinDefType = resultHolder.value;
        if (kotlinDefType == null) {
            CheckUtils.throwUninitialized("result");
            throw null;
        }

        AbstractType lowerBound = (FlexibleHolder) kotlinDefType;
        AbstractType upperBound = createKotlinType(flexibleTypeBounds.upperBound, classLoader, typeParamLookup, null);

        upperBound.getClass();
        FlexibleHolder upperBound_ = (FlexibleHolder) upperBound;

        FlagKey extensionKey = FlagHolder.KEY;
        extensionKey.getClass();
        FlagHolder flagHolder = (FlagHolder) ObjectHolder.getExtension(annotations, extensionKey);

        boolean makeFlexibleNotNull = flagHolder.isRaw;
        // Equal bounds collapse to the lower bound. The raw flag from the type's extension is
        // passed as the flexible type's third argument.
        return lowerBound.equals(upperBound_) ? lowerBound : new FlexibleTypeImpl(lowerBound, upperBound_, makeFlexibleNotNull, jvmTypeProvider);
    }

    public static final TypeVariance toVariance(ProjectionKind projection) {
        TypeVariance variance;
        projection.getClass();
        // Maps by ordinal, so ProjectionKind's declaration order must not change. A fourth
        // constant reaches throwUnreachable.
        switch (projection.ordinal()) {
            case 0:
                variance = TypeVariance.INVARIANT;
                break;
            case 1:
                variance = TypeVariance.IN;
                break;
            case 2:
                variance = TypeVariance.OUT;
                break;
            default:
                ErrorUtils.throwUnreachable();
                return null;
        }
        return variance;
    }

    public static final MemberVisibility toVisibility(VisibilityFlag visibility) {
        MemberVisibility variance;
        visibility.getClass();
        // Maps by ordinal, so VisibilityFlag's declaration order must not change. Ordinals 1 and 4
        // both map to PRIVATE, and ordinal 5 returns null.
        switch (visibility.ordinal()) {
            case 0:
                variance = MemberVisibility.INTERNAL;
                break;
            case 1:
                variance = MemberVisibility.PRIVATE;
                break;
            case 2:
                variance = MemberVisibility.PROTECTED;
                break;
            case 3:
                variance = MemberVisibility.PUBLIC;
                break;
            case 4:
                variance = MemberVisibility.PRIVATE;
                break;
            case 5:
                variance = null;
                break;
            default:
                ErrorUtils.throwUnreachable();
                return null;
        }
        return variance;
    }

    /**
     * Needs 7 bytes: the type byte plus "vorbis". With isOptional it returns false instead of
     * throwing, but the bytes read up to the mismatch stay consumed.
     */
    public static boolean checkVorbisHeader(int headerType, Callback data, boolean isOptional) throws ParserException {
        if (data.bytesLeft() < 7) {
            if (isOptional) {
                return false;
            } else {
                throw ParserException.a(null, "too short header: " + data.bytesLeft());
            }
        }
        if (data.readUnsignedByte() != headerType) {
            if (isOptional) {
                return false;
            } else {
                throw ParserException.a(null, "expected header type " + Integer.toHexString(headerType));
            }
        }
        if (data.readUnsignedByte() == 'v'
                && data.readUnsignedByte() == 'o'
                && data.readUnsignedByte() == 'r'
                && data.readUnsignedByte() == 'b'
                && data.readUnsignedByte() == 'i'
                && data.readUnsignedByte() == 's') {
            return true;
        } else if (isOptional) {
            return false;
        } else {
            throw ParserException.a(null, "expected characters 'vorbis'");
        }
    }

    /**
     * Resets one aspect of the editing grid item, chosen by operation code. Without an editing
     * grid item nothing happens, even for code 5, which acts only on the container. Unknown codes
     * do nothing.
     */
    public static void applyItemReset(int operation, ContainerItem editedItem) {
        GridImageItem currentGridItem = editedItem.getEditingGridItem();
        if (currentGridItem == null) {
            return;
        }
        switch (operation) {
            case 0:
                currentGridItem.mRotation90 = 0;
                currentGridItem.flipState.reset();
                currentGridItem.mIsVFlip = false;
                currentGridItem.mIsHFlip = false;
                break;
            // Codes 1 and 2 reset the same state, and so do codes 3 and 34.
            case 1: {
                FilterChain filterChain = currentGridItem.filterChain;
                if (filterChain != null) {
                    filterChain.reset();
                }
                break;
            }
            case 2: {
                FilterChain filterChain = currentGridItem.filterChain;
                if (filterChain != null) {
                    filterChain.reset();
                }
                break;
            }
            case 3:
                currentGridItem.adjustProperty.reset();
                break;
            case 5:
                editedItem.applyModeToStyle();
                break;
            case 10: {
                // Restores the container's texture size from the editing item, then clears the
                // frame's path and id.
                BaseItem beforeIt = editedItem.getEditingGridItem();
                if (beforeIt == null) {
                    ErrorReporter.report(new Exception("resetFrameProperty"), null, "");
                } else {
                    editedItem.mDealTextureWidth = beforeIt.mDealTextureWidth;
                    editedItem.mDealTextureHeight = beforeIt.mDealTextureHeight;
                }
                FrameProperty frameProperty = currentGridItem.frameProperty;
                frameProperty.path = "";
                frameProperty.id = "";
                break;
            }
            case 11:
                currentGridItem.stickerStyle.reset();
                break;
            case 12:
                currentGridItem.resetToDefault();
                break;
            case 34:
                currentGridItem.adjustProperty.reset();
                break;
            case 39: {
                MaskConfig maskConfig = currentGridItem.maskConfig;
                if (maskConfig != null) {
                    maskConfig.reset();
                }
                break;
            }
            case 46: {
                BlendConfig blendConfig = currentGridItem.blendConfig;
                if (blendConfig != null) {
                    LinkedHashMap cache = BlendRegistry.CACHE;
                    blendConfig.reset();
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Copies edit results from derivedState back into originalState, not the other way round. Does
     * nothing for a null derived state, without collage mode, or when the grid counts differ.
     */
    public static void copyItemState(ContainerItem originalState, ContainerItem derivedState, int operationType) {
        if (derivedState == null) {
            return;
        }

        if (!originalState.hasCollageMode() || originalState.gridItems.size() != derivedState.gridItems.size()) {
            return;
        }

        switch (operationType) {
            case 1:
            case 2:
                if (originalState.isCollageMode()) {
                    // Items are matched by id, not by position. Filter chains and sticker content
                    // are shared by reference, not copied.
                    for (int i = 0; i < originalState.gridItems.size(); i++) {
                        GridImageItem srcItem = (GridImageItem) originalState.gridItems.get(i);
                        for (GridImageItem desItem : (Iterable<GridImageItem>) derivedState.gridItems) {
                            if (desItem.mItemId == srcItem.mItemId) {
                                srcItem.filterChain = desItem.filterChain;
                            }
                        }
                    }
                } else if (originalState.isSceneMode()) {
                    for (int i = 0; i < originalState.stickerItems.size(); i++) {
                        EditableSticker srcItem = originalState.stickerItems.get(i);
                        for (EditableSticker desItem : derivedState.stickerItems) {
                            if (desItem.mBoundId == srcItem.mBoundId) {
                                srcItem.content = desItem.content;
                            }
                        }
                    }
                }
                break;
            case 5: {
                originalState.mStyle = derivedState.mStyle;
                if (originalState.isSceneMode()) {
                    ImageStyle item = originalState.mStyle;
                    // For this style id prefix, an index past the last sticker is reset to 0.
                    if (item.type == 2 && item.id.startsWith("SelfBg_Pridavio")
                            && originalState.mStyle.selectedIndex >= originalState.stickerItems.size()) {
                        originalState.mStyle.selectedIndex = 0;
                    }
                }
                break;
            }
            default:
                break;
        }
        // Operation 27 is handled here, after the switch that ignores it. mSpacing is passed
        // through setBgLayerIndex.
        if (operationType == 27) {
            originalState.mFlipped = derivedState.mFlipped;
            originalState.setBgLayerIndex(derivedState.mSpacing);
            originalState.mLayerCount = derivedState.mLayerCount;
        }
    }

    /**
     * Reports a change when any of the seven transform values in some item differs by 0.005 or
     * more. Differing grid counts or a null final frame report no change.
     */
    public static boolean hasItemChanged(ContainerItem initialFrame, ContainerItem finalFrame, int operationType) {
        if (finalFrame == null ||
                initialFrame.gridItems.size() != finalFrame.gridItems.size()) {
            return false;
        }

        for (int i = 0; i < initialFrame.gridItems.size(); i++) {
            GridImageItem initialBaseItem = (GridImageItem) initialFrame.gridItems.get(i);
            GridImageItem finalBaseItem = (GridImageItem) finalFrame.gridItems.get(i);
            if (!(Math.abs(initialBaseItem.mSrcTranslateX - finalBaseItem.mSrcTranslateX) < 0.005f &&
                    Math.abs(initialBaseItem.mSrcTranslateY - finalBaseItem.mSrcTranslateY) < 0.005f &&
                    Math.abs(initialBaseItem.srcScale - finalBaseItem.srcScale) < 0.005f &&
                    Math.abs(initialBaseItem.mTranslateX - finalBaseItem.mTranslateX) < 0.005f &&
                    Math.abs(initialBaseItem.mTranslateY - finalBaseItem.mTranslateY) < 0.005f &&
                    Math.abs(initialBaseItem.mScale - finalBaseItem.mScale) < 0.005f &&
                    Math.abs(initialBaseItem.mRotateAngle - finalBaseItem.mRotateAngle) < 0.005f)
            ) {
                return true;
            }
            switch (operationType)
            {
                case 1:
                    // Operation 1 also compares the whole filter chain.
                    if (!initialBaseItem.filterChain.equals(finalBaseItem.filterChain)) {
                        return true;
                    }
                    break;

                case 2:
                    return initialBaseItem.filterChain.primaryProperty.isSameAs(
                            finalBaseItem.filterChain.primaryProperty) &&
                            initialBaseItem.filterChain.secondaryProperty.isSameAs(
                                    finalBaseItem.filterChain.secondaryProperty)
                            && initialBaseItem.filterChain.tertiaryProperty.isSameAs(
                            finalBaseItem.filterChain.tertiaryProperty);
            }
        }
        return false;
    }


    /**
     * An explicit JVM signature wins. Otherwise the name gets a suffix: for internal members of a
     * property container, "$" plus the module name (default "main", with invalid characters turned
     * into '_'); for private members of a multifile class part, "$" plus the simple class name.
     * Returns null when neither signature exists.
     */
    public static final String getJvmMethodSignature(JavaTypeHolder function, DescriptorHolder2 container) {
        JvmSignature jvmMethodSigAnnotation = ListHolder2.getSignatures(function).jvmSignature;

        if (jvmMethodSigAnnotation != null) {
            return jvmMethodSigAnnotation.toString();
        }

        MethodSignature methodSignature = ListHolder2.getSignatures(function).methodSignature;

        if (methodSignature != null) {
            StringBuilder builder = new StringBuilder().append(MethodNames.normalize(methodSignature.name));
            String suffix;
            if (AnnotationFlags.getVisibility(function) == VisibilityFlag.INTERNAL && container instanceof PropertyDescriptorRef) {
                PropertyInfo info = ((PropertyDescriptorRef) container).getContainerInfo();

                String moduleName = null;
                if (info != null) {
                    moduleName = ListHolder2.getModuleInfo(info).moduleName;
                }
                if (moduleName == null) {
                    moduleName = "main";
                }

                suffix = "$" + NameSanitizer.INVALID_CHARS.replace(moduleName, "_");
            } else if (AnnotationFlags.getVisibility(function) == VisibilityFlag.PRIVATE && container instanceof PrivateDescriptorRef) {
                PrivateDescriptorRef privateContainer = (PrivateDescriptorRef) container;
                LazyValue headerValue = ((ClassData) privateContainer.data.getValue()).header;
                TypeIdHolder property = ClassData.PROPERTIES[0];
                ClassHeaderHolder header = (ClassHeaderHolder) headerValue.invoke();
                if ((header != null ? header.header.kind : null) == HeaderKind.MULTIFILE_CLASS_PART) {
                    suffix = "$" + privateContainer.jClass.getSimpleName();
                } else {
                    suffix = "";
                }
            } else {
                suffix = "";
            }

            return builder.append(suffix).append("()").append(methodSignature.descriptor).toString();
        }
        return null;
    }

    /**
     * No scopes give the empty type, one scope is returned itself, and several are aggregated.
     * Only the aggregate is wrapped in a ScopeDelegate.
     */
    public static CompositeType createCompositeType(String debugName, Collection scopeTypes) {
        scopeTypes.getClass();
        ArrayList types = new ArrayList(CollectionUtils.collectionSizeOrDefault(scopeTypes, 10));

        for (Object element : scopeTypes) {
            types.add(((TypeName) element).getMemberScope());
        }

        NonNullList typeySet = ObjectsUtil.compact(types);

        int size = typeySet.count;

        CompositeType result;

        switch (size) {
            case 0:
                result = EmptyType.INSTANCE;
                break;
            case 1:
                result = (CompositeType) typeySet.get(0);
                break;
            default:
                CompositeType[] typesArray = (CompositeType[]) typeySet.toArray(new CompositeType[0]);
                result = new ScopeAggregate(debugName, typesArray);
                break;
        }

        return typeySet.count <= 1 ? result : new ScopeDelegate(result);
    }



    /**
     * Copies the content at uri into a new cache file and returns its path, or null when the name
     * is empty or the copy fails.
     */
    public static String copyUriToCache(Context context, Uri uri) throws IOException {

        String value = uri.toString();

        if (value == null || value.length() == 0) {
            value = null;
        } else {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(value.getBytes());
                byte[] digestBytes = digest.digest();
                StringBuilder hexString = new StringBuilder();

                for (byte aByte : digestBytes) {
                    // Masking with 255 makes the byte unsigned, and single digits are padded. Each
                    // byte therefore gives two hex digits, e.g. -1 gives "ff" and 10 gives "0a".
                    String hex = Integer.toHexString(255 & aByte);
                    if (hex.length() == 1) {
                        hexString.append('0');
                    }
                    hexString.append(hex);
                }
                // Keeps hex characters 8 to 23, a 16-character name.
                value = hexString.toString().substring(8, 24);
            } catch (NoSuchAlgorithmException nsae) {
                value = value.replaceAll(":", "_")
                        .replaceAll("//", "_")
                        .replaceAll("/", "_")
                        .replaceAll("=", "_")
                        .replaceAll(",", "_")
                        .replaceAll("&", "_")
                        .replaceAll("\\?", "_");
                // Without MD5 the escaped URI is used, cut to its last 200 characters.
                if (value.length() > 200) {
                    value = value.substring(value.length() - 200);
                }
            }
        }

        if (!TextUtils.isEmpty(value)) {
            // createTempFile inserts a unique part between the prefix and the "cloud" suffix, so
            // each call makes a new file. It rejects prefixes shorter than three characters.
            File cacheFile = File.createTempFile(value, "cloud", context.getCacheDir());
            return CommonUtilsKt.copyUriToFile(context, uri, cacheFile.getAbsolutePath()) ? cacheFile.getAbsolutePath() : null;
        } else {
            DebugLog.warn("md5Value is empty");
        }
        return null;
    }

    public static ValueAnimator createProgressAnimator(BaseItem container,
                                                       final TransformResult endValues,
                                                       final TransformResult startValues,
                                                       final Callback3 enterCallback,
                                                       final MotionInfo motionInfo) {
        // Progress runs from 0 to 100 over 300 ms, the scale interpolateTransform expects.
        ValueAnimator progressObj = ValueAnimator.ofFloat(0, 100F);
        progressObj.setDuration(300);
        progressObj.start();
        progressObj.addUpdateListener(new AnimationUpdateListener2(container, endValues, startValues, enterCallback, motionInfo));
        progressObj.addListener(new AnimationListener3(enterCallback, motionInfo));
        return progressObj;
    }

    public static void startItemAnimation(ValueAnimator animation, ContainerItem container,
                                               int progress, int longerSide, ViewHolder v, TransformResult endMatrix,
                                               final boolean saveUndo, final boolean isHFlip, final boolean refreshButtonVisible) {
        final TransformResult startMatrix = new TransformResult(0, 0, 1);
        animation.addUpdateListener(new AnimationUpdateListener(longerSide, progress, endMatrix, refreshButtonVisible, container, startMatrix, v, saveUndo));
        animation.addListener(new AnimationListener2(v, saveUndo, progress, isHFlip));
        animation.setDuration(400);
        animation.start();
    }

    public static void startTransformAnimator(BaseItem container,
                                              final TransformResult endValues,
                                              final TransformResult result,
                                              final BooleanListener finishCallback) {
        // Without end values the callback gets true at once and no animator starts.
        if (endValues == null) {
            if (finishCallback != null) {
                finishCallback.onResult(true);
            }
            return;
        }

        ValueAnimator progressObj = ValueAnimator.ofFloat(0, 100F);
        progressObj.setDuration(300);
        progressObj.start();
        progressObj.addUpdateListener(new AnimationUpdateListener3(container, endValues, result, finishCallback));
        progressObj.addListener(new FragmentAnimationListener(1, finishCallback));
    }

    /**
     * Moves translation and scale linearly; rotation is untouched. Example: start 0, end 200 and
     * progress 25 give 50.
     */
    public static void interpolateTransform(BaseItem containerItem,
                                             final float progress,
                                             final TransformResult startMatrix,
                                             final TransformResult endMatrix) {
        final float deltaTranslateX = (endMatrix.translateX - startMatrix.translateX);
        final float deltaTranslateY = (endMatrix.translateY - startMatrix.translateY);
        final float deltaScale = (endMatrix.scale - startMatrix.scale);

        containerItem.mTranslateX = startMatrix.translateX + progress / 100F * deltaTranslateX;
        containerItem.mTranslateY = startMatrix.translateY + progress / 100F * deltaTranslateY;
        containerItem.mScale = startMatrix.scale + progress / 100F * deltaScale;
    }


    public static final ClassReference2 resolveChildName(ClassReference2 parentName, String childName) {
        return parentName.child(ClassIdValue.identifier(childName));
    }

    /** 处理谷歌相册获取文件 */
    private static final String GOOGLE_PHOTOS_CONTENT_ADDRESS = "content://com.google.android.apps.photos.contentprovider";
    private static final String CONTENT_ADDRESS_PREFIX = "content://media";
    private static final String FILE_ADDRESS_PREFIX = "file:///";

    /**
     * Extracts the media or file address embedded in a Google Photos content URI and cuts it
     * before /ACTUAL, /NO_TRANSFORM or /ORIGINAL. Other URIs come back unchanged and still
     * encoded, as do photos URIs that lack an embedded address or all three markers.
     */
    public static String normalizeGooglePhotosUri(String uri) {
        boolean isGooglePhotosContentAddress = uri.startsWith(GOOGLE_PHOTOS_CONTENT_ADDRESS);

        if (!isGooglePhotosContentAddress) {
            return uri;
        }

        // If the URI is for photosContent, parse the address and return
        // the inner media URI
        String photosUri = Uri.decode(uri);

        // The last embedded media address wins, and the file address is the fallback.
        int mediaStartIndex = photosUri.lastIndexOf(CONTENT_ADDRESS_PREFIX);
        if (mediaStartIndex < 0 || mediaStartIndex > photosUri.length()) {
            mediaStartIndex = photosUri.lastIndexOf(FILE_ADDRESS_PREFIX);
        }

        if (mediaStartIndex < 0 || mediaStartIndex >= photosUri.length()) {
            return uri;
        }

        final String mediaUri = photosUri.substring(mediaStartIndex);
        final String[] termsToRemove = {"/ACTUAL", "/NO_TRANSFORM", "/ORIGINAL"};
        // Markers are tried in this order, each at its last occurrence, and the first one found
        // decides.
        for (String term : termsToRemove) {
            int derivativePartIndex = mediaUri.lastIndexOf(term);
            if (derivativePartIndex > 0 && derivativePartIndex < mediaUri.length()) {
                return mediaUri.substring(0, derivativePartIndex);
            }
        }
        return uri;
    }

    public static Uri normalizeUri(Uri uri) {
        boolean isGooglePhotosContentAddress = uri.toString().startsWith(GOOGLE_PHOTOS_CONTENT_ADDRESS);

        if (isGooglePhotosContentAddress) {
            String googlePhotosUri = uri.toString();
            boolean isGooglePhotosContentMediaUri = googlePhotosUri.startsWith(GOOGLE_PHOTOS_CONTENT_ADDRESS) &&
                    (Uri.decode(googlePhotosUri).lastIndexOf("/content://media") >= 0);

            if (!isGooglePhotosContentMediaUri) {
                return null;
            }
            return Uri.parse(normalizeGooglePhotosUri(uri.toString()));
        }

        return uri;
    }

    /**
     * Resolves a URI to a local path. Returns null when nothing resolves or the resolved file does
     * not exist.
     */
    public static String getFilePathFromUri(ContextWrapper wrapper, Uri inputUri) {

        Uri uri = Uri.parse(normalizeGooglePhotosUri(inputUri.toString()));
        String path = uri.toString();

        // File and absolute-path forms return directly, without the existence check.
        if (path != null && (path.startsWith("file://") || path.startsWith("/"))) {
            return uriToFilePath(uri);
        }

        boolean isGooglePhotosContentAddress = uri.toString().startsWith(GOOGLE_PHOTOS_CONTENT_ADDRESS);

        if (isGooglePhotosContentAddress) {
            String googlePhotosUri = uri.toString();
            boolean isGooglePhotosContentMediaUri = googlePhotosUri.startsWith(GOOGLE_PHOTOS_CONTENT_ADDRESS) &&
                    Uri.decode(googlePhotosUri).lastIndexOf("/content://media") < 0;

            // A photos URI still lacking an embedded media address yields null.
            if (isGooglePhotosContentMediaUri) {
                return null;
            }
        }

        String data = null;
        if (DocumentsContract.isDocumentUri(wrapper, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Document ids take the form "type:path". "primary" maps to external storage; for
                // other types each volume under /storage is searched for the relative path.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    data = Environment.getExternalStorageDirectory() + "/" + split[1];
                } else {
                    File storageDir = new File("/" + "storage");
                    final File[] files = storageDir.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            if (new File(files[i].getAbsolutePath(), split[1]).exists()) {
                                data = files[i].getAbsolutePath() + "/" + split[1];
                                break;
                            }
                        }
                    }
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {//下载
                String id = DocumentsContract.getDocumentId(uri);
                // The downloads document id must be numeric.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                data = queryDataColumn(wrapper, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {//图片、媒体
                String[] arr = DocumentsContract.getDocumentId(uri).split(":");
                // The part after ':' is looked up as an _id in external images only.
                String[] selectionArgs = new String[]{arr[1]};
                data = queryDataColumn(wrapper, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", selectionArgs);
            } else {
                try {
                    String docId = DocumentsContract.getDocumentId(uri);
                    // For any other provider, the document id itself is taken as the path.
                    data = docId;
                } catch (Exception e) {
                    // The path stays null.
                }
            }
        } else {
            //其他协议
            Cursor cursor = null;
            try {
                cursor = wrapper.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (cursor != null) {
                    int column_index;
                    if (cursor.moveToFirst() && (column_index = cursor.getColumnIndex("_data")) >= 0 && column_index < cursor.getColumnCount()) {
                        path = cursor.getString(column_index);
                    } else {
                        path = null;
                    }
                    data = path;
                    cursor.close();
                }
            } catch (Exception e) {
                // The path stays null.
            }
        }

        if (!CommonUtilsKt.isValidFilePath(data)) {
            return null;
        }

        return data;
    }

    /**
     * A null URI gives "", and any scheme other than file gives null.
     */
    public static String uriToFilePath(Uri uri) {
        if (uri == null) {
            return "";
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if ("file".equals(scheme)) {
            data = uri.getPath();
        }
        return data;
    }

    public static Uri pathToUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * Same as pathToUri.
     */
    public static Uri pathToFileUri(String filePath) {
        return Uri.fromFile(new File(filePath));
    }

    /**
     * Keeps list order; a null bundle throws.
     */
    public static ArrayBackedImmutableList fromBundleList(BundleCreator creator, List bundles) {
        ListBuilder builder = Lazies.builder();
        for (int i = 0; i < bundles.size(); i++) {
            Bundle bundle = (Bundle) bundles.get(i);
            bundle.getClass();
            builder.add(creator.fromBundle(bundle));
        }
        return builder.build();
    }

    /**
     * A null list returns defaultValue itself.
     */
    public static List fromNullableBundleList(BundleCreator creator, ArrayList bundles, ArrayBackedImmutableList defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        return fromBundleList(creator, bundles);
    }


    /**
     * Returns the _data column of the first row, or null on any failure. On an empty cursor
     * getString throws, and the catch turns that into null. The cursor is closed whenever one was
     * returned.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String columnDataString = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                columnDataString = cursor.getString(cursor.getColumnIndex("_data"));
            }
        } catch (Exception e) {
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }
        return columnDataString;
    }

    /**
     * Returns the frame size in bytes for a 32-bit MPEG audio header, or -1 for any reserved
     * field. Bitrate index 0 also counts as invalid.
     */
    public static int computeMp3FrameLength(int frameHeader) {
        // The mask keeps the top 11 bits, and all of them must be set.
        if ((frameHeader & -2097152) != -2097152) {
            // Invalid frame sync.
            return -1;
        }

        // Header fields: bits 19-20 version, 17-18 layer, 12-15 bitrate index, 10-11 sample-rate
        // index, bit 9 padding.
        int version = (frameHeader >>> 19) & 3;
        if (version == 1) {
            // Invalid version.
            return -1;
        }

        int layer = (frameHeader >>> 17) & 3;
        if (layer == 0) {
            // Invalid layer.
            return -1;
        }

        int bitrateIndex = (frameHeader >>> 12) & 15;
        if (bitrateIndex == 0 || bitrateIndex == 0xF) {
            // Invalid bit rate.
            return -1;
        }

        int sampleRateIndex = (frameHeader >>> 10) & 3;
        if (sampleRateIndex == 3) {
            // Invalid sample rate.
            return -1;
        }

        int sampleRate = sampleRateTable[sampleRateIndex];
        // Versions 2 and 0 use half and quarter rates, so index 0 gives 44100, 22050 or 11025.
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }

        int bitrate;
        int padding = (frameHeader >>> 9) & 1;

        // Tables are read at bitrateIndex - 1. Indices 0 and 15 were rejected above, so 1..14
        // covers the 14 entries.
        if (layer == 3) { // layer I (layer == 3)
            bitrate =
                    version == 3
                            ? bitrateLayer1Table[bitrateIndex - 1]
                            : bitrateLayer2Table[bitrateIndex - 1];
            // Example: 128000 bit/s at 44100 Hz without padding gives (1536000 / 44100 = 34) * 4 =
            // 136 bytes. The integer division truncates before the multiplication.
            return (12 * bitrate / sampleRate + padding) * 4;
        } else {
            if (version == 3) {
                // layer II (layer == 2) or III (layer == 1)
                bitrate = layer == 2 ? bitrateLayer3Table[bitrateIndex - 1] : bitrateMpeg2Table[bitrateIndex - 1];
                return NumberFormatter.frameLength(bitrate, 144, sampleRate, padding);
            }
            bitrate = lowSampleRateBitrateTable[bitrateIndex - 1];
            return NumberFormatter.frameLength(layer == 1 ? 72 : 144, bitrate, sampleRate, padding);
        }
    }

    /**
     * Compares the size before subsampling (decoded size times sampleSize) with the larger target
     * side; e.g. 1000 px decoded at sampleSize 4 counts as 4000. The input bitmap is recycled
     * whenever a different bitmap is returned.
     */
    public static Bitmap scaleBitmapToLimit(int width, int height, Bitmap bitmap, int sampleSize) {
        int actualBitmapWidth = bitmap.getWidth();
        int actualBitmapHeight = bitmap.getHeight();
        int targetMaxSize = Math.max(width, height);
        int bitmapMax = Math.max(actualBitmapHeight * sampleSize, actualBitmapWidth * sampleSize);

        if (bitmapMax > targetMaxSize) {
            // 等比缩放
            Bitmap scaleBitmap = ImageUtils.scaleBitmap(bitmap, targetMaxSize);
            if(scaleBitmap!=bitmap) {
                ImageUtils.recycleBitmap(bitmap);
            }
            bitmap = scaleBitmap;
        }

        // Make the width even.
        int scaleWidth = bitmap.getWidth();
        if (scaleWidth % 2 != 0) {
            // An odd width above 2 drops the rightmost column, e.g. 1081 becomes 1080. Width 1
            // grows to 2, and the added column is left unpainted.
            if (scaleWidth > 2) {
                scaleWidth--;
            } else {
                scaleWidth++;
            }
            Bitmap alignBitmap = Bitmap.createBitmap(scaleWidth, bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(alignBitmap);
            canvas.drawBitmap(bitmap, new Matrix(), null);
            // If the new bitmap is not valid, the odd-width one is kept.
            if (ImageUtils.isBitmapValid(alignBitmap)) {
                ImageUtils.recycleBitmap(bitmap);
                bitmap = alignBitmap;
            }
        }

        return bitmap;
    }

    /**
     * Decodes a file at a sample size suited to the requested size and returns it in the result. A
     * bad size or a failed decode returns the default result without a bitmap.
     */
    public static ImageResult loadScaledBitmap(Context context, String path, int width, int height, boolean isVideo) {

        Uri uri = pathToFileUri(path);

        ImageResult imgResult = new ImageResult(7, false);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ImageSize imageSize = ImageUtils.getImageSize(context, path);
        if (imageSize != null) {
            int originalHeight = imageSize.height;
            int originalWidth = imageSize.width;
            int sampleSize;

            Logger2.logWithLevel(3, "ItemImageLoader",
                    "imageUri=" + uri.toString() + ", mOriginalImageHeight=" + originalHeight + ", mOriginalImageWidth=" + originalWidth);

            if (originalHeight < 0 || originalWidth < 0) {
                return imgResult;
            }

            // Small targets are enlarged to a 540 px longer side.
            int minNode = 540;
            if (Math.max(width, height) < minNode) {
                // Example: a 300x200 target becomes 540x360.
                float scale = width * 1.0f / height;
                if (scale > 1) {
                    height = (int) (minNode / scale);
                    width = minNode;
                } else {
                    width = (int) (minNode * scale);
                    height = minNode;
                }
            }

            sampleSize = ImageUtils.calculateInSampleSize(width, height, originalHeight, originalWidth, CheckUtils.SAMPLE_SIZE_POLICY);

            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;

            Bitmap bitmap = null;
            try {
                bitmap = decodeBitmapSample(context, uri, options, isVideo);
                if (bitmap != null) {
                    bitmap = scaleBitmapToLimit(width, height, bitmap, options.inSampleSize);
                } else  {
                    return imgResult;
                }
            } catch (OutOfMemoryError e) {
                Logger2.log("ItemImageLoader", "OutOfMemoryError in doFilter, uri=" + uri + ",sampleSize=" + options.inSampleSize);
                ImageUtils.recycleBitmap(bitmap);
                System.gc();
                options.inSampleSize = options.inSampleSize * 2;
                Logger2.log("ItemImageLoader", "OutOfMemoryError in doFilter, uri=" + uri + ",decrease sampleSize=" + options.inSampleSize + ",then retry doFilter");
                bitmap = decodeBitmapSample(context, uri, options, isVideo);
                if (bitmap != null) {
                    bitmap = scaleBitmapToLimit(width, height, bitmap, options.inSampleSize);

                } else {
                    Logger2.log("ItemImageLoader", "again create bitmap failed, bitmap == null");
                    return imgResult;
                }

                Logger2.log("ItemImageLoader", "OutOfMemoryError in doFilter, uri=" + uri + ",after retry doFilter, bitmap is null?" + (bitmap == null));
            }

            imgResult.bitmap = bitmap;
        }

        return imgResult;
    }

    /**
     * For video, a frame whose size before subsampling is under 1024 px is scaled so its longer
     * side is 1024, e.g. 640x360 becomes 1024x576. The decoded bitmap is recycled when it is
     * replaced.
     */
    public static Bitmap decodeBitmapSample(Context context, Uri uri, BitmapFactory.Options options, final boolean isVideo) {

        Bitmap bitmap = ImageUtils.decodeBitmap(context, uri, options, 1);

        if (bitmap == null) {
            return null;
        }

        int bitmapMax = Math.max(bitmap.getWidth() * options.inSampleSize, bitmap.getHeight() * options.inSampleSize);
        if (isVideo && bitmapMax < 1024) {
            final float radio = (float) bitmap.getWidth() / bitmap.getHeight();
            final int maxLength = 1024;
            int scaleWidth;
            int scaleHeight;
            if (radio > 1) {
                scaleHeight = AudioUtils.round((float) maxLength / radio);
                scaleWidth = maxLength;

            } else {
                scaleWidth = AudioUtils.round((float) maxLength * radio);
                scaleHeight = maxLength;
            }

            Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
            if (resizeBitmap != bitmap) {
                ImageUtils.recycleBitmap(bitmap);
            }
            return resizeBitmap;
        }
        return bitmap;
    }

    /**
     * Returns null when the class cannot be loaded.
     */
    public static final RuntimeClass loadKotlinClass(ClassLoader classLoader, String name) {
        name.getClass();
        Class klass = ReflectUtils.loadClass(classLoader, toClassId(name), 0);
        if (klass != null) {
            return ErrorMessages.INSTANCE.getOrCreateKotlinClass(klass);
        }
        return null;
    }

    /**
     * Reads a sync frame header and returns its sample rate, total frame size and samples per
     * frame.
     */
    public static ProxyResult parseAdtsHeader(BitReader bitReader) {
        int syncWord = bitReader.readBits(16);
        int frameSize = bitReader.readBits(16);
        int headerSize;
        // A 16-bit size of 0xFFFF escapes to a 24-bit size and a 7-byte header. Example: size 1000
        // gives a total of 1004, or 1006 when the sync word equals the value checked below.
        if (frameSize == 65535) {
            frameSize = bitReader.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        int totalSize = frameSize + headerSize;
        if (syncWord == 44097) {
            totalSize += 2;
        }

        // Skip a variable-length field.
        if (bitReader.readBits(2) == 3) {
            // A value of 3 continues as 2-bit groups for as long as each following flag bit is
            // set.
            do {
                bitReader.readBits(2);
            } while (bitReader.readBit());
        }

        int sequenceCounter = bitReader.readBits(10);
        if (bitReader.readBit() && bitReader.readBits(3) > 0) {
            bitReader.skipBits(2);
        }

        int sampleRate;
        if (bitReader.readBit()) {
            sampleRate = 48000;
        } else {
            sampleRate = 44100;
        }

        int frameRateIndex = bitReader.readBits(4);
        int[] sampleCounts = frameSizeTable;
        int sampleCount;
        // At 44100 Hz only index 13 has a count, and at 48000 Hz indices 0 to 13 do. Every other
        // case reports 0 samples. Example: index 13 gives 2048.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = sampleCounts[frameRateIndex];
        } else if (sampleRate == 48000 && frameRateIndex < 14) {
            sampleCount = sampleCounts[frameRateIndex];
            // Some frame rates alternate between two sample counts.
            switch (sequenceCounter % 5) {
                // Example: index 3 gives 1601, or 1602 when the counter mod 5 is 1, 3 or 4.
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }
        } else {
            sampleCount = 0;
        }
        return new ProxyResult(sampleRate, totalSize, sampleCount);
    }

    /**
     * Writes a 7-byte header into the reset buffer. Bytes 2 and 3 hold the 0xFFFF escape that
     * parseAdtsHeader reads as a 24-bit size. The size follows big-endian and only its low 24 bits
     * fit, e.g. 1000 becomes 00 03 E8.
     */
    public static void writeAdtsHeader(int size, Callback buffer) {
        buffer.reset(7);
        byte[] data = buffer.data;
        data[0] = -84;
        data[1] = 64;
        data[2] = -1;
        data[3] = -1;
        data[4] = (byte) (size >> 16 & 255);
        data[5] = (byte) (size >> 8 & 255);
        data[6] = (byte) (size & 255);
    }
}
