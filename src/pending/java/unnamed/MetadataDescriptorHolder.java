/*
 * Turns a Kotlin Metadata annotation into a descriptor: its string arrays and d2 are read into a
 * name resolver and a second value, which so8.I converts along with a version flag; only the
 * converted result is kept.
 */
package unnamed;

import kotlin.Metadata;

public final class MetadataDescriptorHolder extends v89 {
    public final x24 descriptor;

    public MetadataDescriptorHolder(Metadata metadata) {
        r55 result = vy3.f(BindingErrors.readStrings(metadata), metadata.d2());
        zx3 nameResolver = (zx3) result.a;
        // The third argument tells whether the metadata version is below 1.4.0
        x24 converted = so8.I((aj5) result.b, nameResolver, new xx3(metadata.mv()).a(new xx3(1, 4, 0)) < 0, 4);
        new xx3(metadata.mv());
        metadata.xi();
        this.descriptor = converted;
    }
}
