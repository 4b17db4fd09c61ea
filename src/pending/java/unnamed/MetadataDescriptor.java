/*
 * Parses a Kotlin @Metadata annotation into a ReflectDescriptor. The data arrays and the d2
 * strings give a name table and a message. The last flag passed is true when the metadata version
 * mv is below 1.4.0.
 */
package unnamed;

import kotlin.Metadata;

public final class MetadataDescriptor extends AppHelpers {
    public final ReflectDescriptor descriptor;

    public MetadataDescriptor(Metadata metadata) {
        super();
        FeatureGroup data = MetadataReader.readData(ObjectsUtil.dataOf(metadata), metadata.d2());
        ProtoNameTable nameResolver = (ProtoNameTable) data.first;
        final ReflectDescriptor descriptor = DensityUtils.buildDescriptor((MetadataMessage) data.second, nameResolver,
                new VersionNumber(metadata.mv()).compareWith(new VersionNumber(1, 4, 0)) < 0, 4);
        String extraString = metadata.xs();
        new VersionNumber(metadata.mv());
        metadata.xi();
        extraString.getClass();
        this.descriptor = descriptor;
    }
}
