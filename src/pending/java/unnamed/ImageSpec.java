/*
 * Value object made of a string key and four config parts. Equality compares all five: key,
 * geometry and format go through the null-tolerant Util.areEqual, while source and timing use
 * their own equals. The static initializer sets DEFAULT_SPEC to a new Log2(12).
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.util.Util;

public final class ImageSpec implements EventSource {
    public static final Log2 DEFAULT_SPEC;
    public final String key;
    public final FormatInfo format;
    public final SourceConfig source;
    public final GeometryConfig geometry;
    public final TimingConfig timing;

    static {
        SourceBuilder builder = new SourceBuilder();
        HeaderMap emptyHeaders = HeaderMaps.EMPTY;
        RegularList emptyList = RegularList.EMPTY;
        List list = Collections.EMPTY_LIST;
        RegularList emptyList2 = RegularList.EMPTY;
        new SourceConfig(builder);
        new TimingConfig(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
        FormatInfo emptyFormat = FormatInfo.EMPTY;
        DEFAULT_SPEC = new Log2(12);
    }

    public ImageSpec(String key, SourceConfig source, GeometryConfig geometry, TimingConfig timing, FormatInfo format) {
        this.key = key;
        this.geometry = geometry;
        this.timing = timing;
        this.format = format;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageSpec) {
            ImageSpec ivfSpec = (ImageSpec) obj;
            return Util.areEqual(this.key, ivfSpec.key) && this.source.equals(ivfSpec.source) && Util.areEqual(this.geometry, ivfSpec.geometry) && this.timing.equals(ivfSpec.timing) && Util.areEqual(this.format, ivfSpec.format);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are chained in the order key, geometry, timing, source, format with multiplier
        // 31. Only geometry may be null here, adding 0 when it is; a null key, timing, source or
        // format makes hashCode throw NullPointerException.
        int hashCode = this.key.hashCode() * 31;
        GeometryConfig geometry = this.geometry;
        int i1 = (hashCode + (geometry != null ? geometry.hashCode() : 0)) * 31;
        int i2 = (this.timing.hashCode() + i1) * 31;
        int i3 = (this.source.hashCode() + i2) * 31;
        return this.format.hashCode() + i3;
    }
}
