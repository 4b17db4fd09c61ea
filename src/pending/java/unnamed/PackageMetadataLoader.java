/*
 * Turns the metadata in a ClassFile's header into either a package scope or class data, each
 * tagged with a version mismatch, a pre-release flag and a stability value. Both creators take
 * header.data, or fallbackData when that is null, keep it only for matching header kinds and when
 * a string table exists, then parse it. On a parse failure the file's version decides between
 * rethrowing and returning null. Version checks compare major and minor against an allowed
 * version, and components must be set before any path that reaches getComponents.
 */
package unnamed;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class PackageMetadataLoader {
    public final Components getComponents() {
        // If throwUninitialized returns, throw null still raises a NullPointerException, so a null
        // components never reaches callers.
        Components comps = this.components;
        if (comps == null) {
            ObjectsUtil.throwUninitialized("components");
            throw null;
        }
        return comps;
    }

    public final VersionMismatch getVersionMismatch(ClassFile classFile) {
        // getClass() here only raises NullPointerException when configuration is null, and its
        // result is unused; the same check opens the version and flag helpers.
        getComponents().configuration.getClass();
        ClassHeader annotationData = classFile.header;
        MetadataVersion metadataVersion = annotationData.version;
        MetadataVersion required = annotationData.version;
        BinaryVersion allowed = getExpectedVersion();
        BinaryVersion latest;
        // The strict flag picks CURRENT, otherwise NEXT; allowed becomes whichever of that and the
        // expected version is later by major, then minor.
        if (required.strict) {
            latest = MetadataVersion.CURRENT;
        } else {
            latest = MetadataVersion.NEXT;
        }
        int latestMajor = latest.major;
        int allowedMajor = allowed.major;
        if (latestMajor > allowedMajor || latestMajor >= allowedMajor && latest.minor > allowed.minor) {
            allowed = latest;
        }
        // Non-zero when the file's version is readable with the allowed one
        int minor = required.minor;
        int major = required.major;
        int compatible = 0;
        // Versions 1.0 and any 0.x leave compatible at 0, so they always get a mismatch.
        // Otherwise, with allowed at 2.3 for example, a file at 2.4 first sets 1 and the xor turns
        // it to 0 (mismatch), while 2.1 stays 0 and becomes 1 (null). Patch numbers are never
        // compared.
        if ((major != 1 || minor != 0) && major != 0) {
            int limitMajor = allowed.major;
            if (major > limitMajor || major >= limitMajor && minor > allowed.minor) {
                compatible = 1;
            }
            compatible ^= 1;
        }
        if (compatible != 0) {
            return null;
        }
        MetadataVersion current = MetadataVersion.CURRENT;
        MetadataVersion expected = getExpectedVersion();
        MetadataVersion expectedAgain = getExpectedVersion();
        boolean strict = metadataVersion.strict;
        MetadataVersion candidate;
        if (strict) {
            candidate = current;
        } else {
            candidate = MetadataVersion.NEXT;
        }
        int candidateMajor = candidate.major;
        int expectedMajor = expectedAgain.major;
        // newest repeats the rule used for allowed: the later, by major then minor, of the
        // strict-or-NEXT choice and the expected version.
        MetadataVersion newest = candidateMajor > expectedMajor
                || candidateMajor >= expectedMajor && candidate.minor > expectedAgain.minor ? candidate : expectedAgain;
        String location = classFile.getLocation();
        return new VersionMismatch(metadataVersion, current, expected, newest, location);
    }

    public final MetadataVersion getExpectedVersion() {
        getComponents().configuration.getClass();
        return MetadataVersion.CURRENT;
    }

    public final boolean isPreRelease(ClassFile classFile) {
        getComponents().configuration.getClass();
        getComponents().configuration.getClass();
        ClassHeader annotationData = classFile.header;

        // Both conditions are needed: flag bit 2 set and a version equal to version1_1_11; any
        // other version gives false whatever the flags.
        return (annotationData.flags & 2) != 0 && annotationData.version.equals(version1_1_11);
    }

    public final Stability getStability(ClassFile classFile) {
        getComponents().configuration.getClass();
        int flags = classFile.header.flags;
        // UNSTABLE needs bit 16 set and bit 32 clear: flags 16 give UNSTABLE, while 48 or 0 give
        // STABLE.
        return (flags & 16) != 0 && (flags & 32) == 0 ? Stability.UNSTABLE : Stability.STABLE;
    }

    public final PackageScope createPackageFragment(PackageDescriptor fqName, ClassFile classFile) {
        ClassHeader header = classFile.header;
        MetadataVersion metadataVersion = header.version;
        String[] data = header.data;
        // fallbackData is used only when data is null; the kind check below then decides whether
        // either is kept.
        if (data == null) {
            data = header.fallbackData;
        }
        if (data != null) {
            HeaderKind kind = header.kind;
            // Only file facade and multifile part headers pass; a class header is handled only by
            // createClassData, whose set holds CLASS alone.
            if (!fileFacadeKinds.contains(kind)) {
                data = null;
            }
        } else {
            data = null;
        }
        if (data != null) {
            String[] strings = header.strings;
            if (strings != null) {
                FeatureGroup parsed;
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        parsed = MetadataReader.readPackageData(data, strings);
                    } catch (InvalidProtocolBufferException e) {
                        // A malformed payload becomes an IllegalStateException naming the file's
                        // location, which the outer catch then examines like any other failure.
                        String message = "Could not read data from ".concat(classFile.getLocation());
                        throw new IllegalStateException(message, e);
                    }
                } catch (Throwable e) {
                    // Same allowed-version rule as getVersionMismatch: a file inside the allowed
                    // range has a real failure and it propagates, while versions above it, 1.0 and
                    // 0.x give null instead.
                    getComponents().configuration.getClass();
                    BinaryVersion allowed = getExpectedVersion();
                    BinaryVersion latest;
                    if (metadataVersion.strict) {
                        latest = MetadataVersion.CURRENT;
                    } else {
                        latest = MetadataVersion.NEXT;
                    }
                    int latestMajor = latest.major;
                    int allowedMajor = allowed.major;
                    if (latestMajor > allowedMajor || latestMajor >= allowedMajor && latest.minor > allowed.minor) {
                        allowed = latest;
                    }
                    // A readable version means the failure is real and is rethrown
                    int minor = metadataVersion.minor;
                    int major = metadataVersion.major;
                    int compatible = 0;
                    if ((major != 1 || minor != 0) && major != 0) {
                        int limitMajor = allowed.major;
                        if (major > limitMajor || major >= limitMajor && minor > allowed.minor) {
                            compatible = 1;
                        }
                        compatible ^= 1;
                    }
                    if (compatible != 0) {
                        throw e;
                    }
                    parsed = null;
                }
                if (parsed != null) {
                    StringTable nameTable = (StringTable) parsed.first;
                    PackageProto proto = (PackageProto) parsed.second;
                    // Each of these helpers calls getComponents, so components must be set on this
                    // path even though the parse did not need it.
                    VersionMismatch incompatibility = getVersionMismatch(classFile);
                    boolean preRelease = isPreRelease(classFile);
                    Stability stability = getStability(classFile);
                    PackageSource source = new PackageSource(classFile, proto, nameTable, incompatibility, preRelease, stability);
                    Components comps = getComponents();
                    String debugName = "scope for " + source + " in " + fqName;
                    ServiceSupplier supplier = ServiceSupplier.DEFAULT;
                    return new PackageScope(fqName, proto, nameTable, metadataVersion, source, comps, debugName, supplier);
                }
            }
        }
        // Null covers missing data, a non-facade kind, a missing string table and a tolerated
        // parse failure.
        return null;
    }

    public final ClassData createClassData(ClassFile classFile) {
        ClassHeader header = classFile.header;
        MetadataVersion metadataVersion = header.version;
        String[] data = header.data;
        if (data == null) {
            data = header.fallbackData;
        }
        if (data != null) {
            HeaderKind kind = header.kind;
            // Only CLASS headers pass here; the remaining steps match createPackageFragment, with
            // readClassData as the parser.
            if (!classKinds.contains(kind)) {
                data = null;
            }
        } else {
            data = null;
        }
        if (data != null) {
            String[] strings = header.strings;
            if (strings != null) {
                FeatureGroup parsed;
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        parsed = MetadataReader.readClassData(data, strings);
                    } catch (InvalidProtocolBufferException e) {
                        String message = "Could not read data from ".concat(classFile.getLocation());
                        throw new IllegalStateException(message, e);
                    }
                } catch (Throwable e) {
                    getComponents().configuration.getClass();
                    BinaryVersion allowed = getExpectedVersion();
                    BinaryVersion latest;
                    if (metadataVersion.strict) {
                        latest = MetadataVersion.CURRENT;
                    } else {
                        latest = MetadataVersion.NEXT;
                    }
                    int latestMajor = latest.major;
                    int allowedMajor = allowed.major;
                    if (latestMajor > allowedMajor || latestMajor >= allowedMajor && latest.minor > allowed.minor) {
                        allowed = latest;
                    }
                    // A readable version means the failure is real and is rethrown
                    int minor = metadataVersion.minor;
                    int major = metadataVersion.major;
                    int compatible = 0;
                    if ((major != 1 || minor != 0) && major != 0) {
                        int limitMajor = allowed.major;
                        if (major > limitMajor || major >= limitMajor && minor > allowed.minor) {
                            compatible = 1;
                        }
                        compatible ^= 1;
                    }
                    if (compatible != 0) {
                        throw e;
                    }
                    parsed = null;
                }
                if (parsed != null) {
                    StringTable nameTable = (StringTable) parsed.first;
                    ClassProto proto = (ClassProto) parsed.second;
                    VersionMismatch incompatibility = getVersionMismatch(classFile);
                    boolean preRelease = isPreRelease(classFile);
                    // Unlike the package path, the pre-release boolean is wrapped in a
                    // PreReleaseFlag for ClassSource, and no Components or debug name is passed
                    // on.
                    PreReleaseFlag preReleaseFlag = new PreReleaseFlag(preRelease);
                    Stability stability = getStability(classFile);
                    ClassSource source = new ClassSource(classFile, incompatibility, preReleaseFlag, stability);
                    return new ClassData(nameTable, proto, metadataVersion, source);
                }
            }
        }
        return null;
    }

    /**
     * Must be assigned before any call that reaches getComponents; nothing in this class sets it.
     */
    public Components components;

    public static final MetadataVersion version1_1_13;

    /**
     * isPreRelease matches this exact version.
     */
    public static final MetadataVersion version1_1_11;

    public static final Set fileFacadeKinds;

    public static final Set classKinds;

    static {
        classKinds = CommonUtilsKt.setOf(HeaderKind.CLASS);
        fileFacadeKinds = ArrayCopyUtil.toSet(new HeaderKind[]{HeaderKind.FILE_FACADE, HeaderKind.MULTIFILE_CLASS_PART});
        new MetadataVersion(new int[]{1, 1, 2}, false);
        version1_1_11 = new MetadataVersion(new int[]{1, 1, 11}, false);
        version1_1_13 = new MetadataVersion(new int[]{1, 1, 13}, false);
    }
}
