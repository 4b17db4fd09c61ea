/*
 * Form request body of already-encoded name/value pairs, sent with the form-urlencoded content
 * type. Length and writing share one routine: writeTo emits the pairs into the sink's buffer, and
 * contentLength writes the same bytes into a scratch buffer to measure them, so the two values
 * always agree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UrlEncodedFormBody extends HttpRequestBody {
    public static final MediaTypeRef CONTENT_TYPE = MediaTypeParser.parse("application/x-www-form-urlencoded");
    public final List encodedNames;
    public final List encodedValues;

    public UrlEncodedFormBody(ArrayList arrayList, ArrayList arrayList2) {
        arrayList.getClass();
        arrayList2.getClass();
        // Names and values are paired by index. Each name's value is read at the same index, so
        // the values list needs at least as many entries.
        this.encodedNames = CollectionUtil.toImmutableList(arrayList);
        this.encodedValues = CollectionUtil.toImmutableList(arrayList2);
    }

    // Writes name=value pairs joined by '&'; when counting, writes to a scratch buffer and returns its size.
    public final long writeOrCountBytes(BufferedByteSink bufferedByteSink, boolean z) {
        Buffer2 buffer2;
        if (z) {
            buffer2 = new Buffer2();
        } else {
            bufferedByteSink.getClass();
            buffer2 = bufferedByteSink.getBuffer();
        }
        List list = this.encodedNames;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // The separator goes before every pair but the first. For example, names [a, b] with
            // values [1, 2] give "a=1&b=2", which is 7 bytes.
            if (i > 0) {
                buffer2.writeByte(38);
            }
            buffer2.writeUtf8((String) list.get(i));
            buffer2.writeByte(61);
            buffer2.writeUtf8((String) this.encodedValues.get(i));
        }
        if (z) {
            long j = buffer2.size;
            buffer2.clear();
            return j;
        }
        return 0L;
    }

    @Override
    public final long contentLength() {
        return writeOrCountBytes(null, true);
    }

    @Override
    public final MediaTypeRef contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public final void writeTo(BufferedByteSink bufferedByteSink) {
        writeOrCountBytes(bufferedByteSink, false);
    }
}
