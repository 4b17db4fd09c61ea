/*
 * Parses an ICY metadata block into a StreamMetadata holding one IcyStreamInfo. The bytes are
 * decoded as UTF-8, with ISO-8859-1 as the fallback. StreamTitle and StreamUrl are pulled out of
 * key='value'; pairs, and the raw bytes are always kept alongside. If neither charset decodes,
 * title and url stay null.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataParser extends CommonUtils {
    /**
     * Flag 32 is Pattern.DOTALL, so keys and values may span line breaks. Each value ends at the
     * first "';".
     */
    public static final Pattern METADATA_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);

    public final CharsetDecoder latin1Decoder;
    public final CharsetDecoder utf8Decoder;

    public IcyMetadataParser() {
        Charset utf8Charset = StandardCharsets.UTF_8;
        this.utf8Decoder = utf8Charset.newDecoder();
        Charset latin1Charset = StandardCharsets.ISO_8859_1;
        this.latin1Decoder = latin1Charset.newDecoder();
    }

    @Override
    public final StreamMetadata decodeBufferInternal(MetadataBuffer inputBuffer, ByteBuffer byteBuffer) {
        CharsetDecoder latin1 = this.latin1Decoder;
        CharsetDecoder utf8 = this.utf8Decoder;
        String string = null;

        // The finally blocks always reset both decoders and rewind the buffer, so the byte copy
        // below starts at position 0 whichever decode ran.
        try {
            string = utf8.decode(byteBuffer).toString();
        } catch (CharacterCodingException e) {
            utf8.reset();
            ((Buffer) byteBuffer).rewind();

            try {
                try {
                    string = latin1.decode(byteBuffer).toString();
                } catch (CharacterCodingException e2) {
                    latin1.reset();
                    ((Buffer) byteBuffer).rewind();
                    string = null;
                }
            } finally {
                latin1.reset();
                ((Buffer) byteBuffer).rewind();
            }
        } finally {
            utf8.reset();
            ((Buffer) byteBuffer).rewind();
        }

        byte[] bytes = new byte[byteBuffer.limit()];
        byteBuffer.get(bytes);

        if (string == null) {
            MetadataEntry[] entries = new MetadataEntry[1];
            entries[0] = new IcyStreamInfo(bytes, null, null);
            return new StreamMetadata(entries);
        }

        Matcher matcher = METADATA_PATTERN.matcher(string);
        String title = null;
        String url = null;

        int searchStart = 0;
        // Each search resumes after the previous match. Text before a key becomes part of it: in
        // "StreamTitle='A'; StreamUrl='b';" the second key is " StreamUrl" with a leading space
        // and is ignored. A repeated key keeps its last value.
        while (matcher.find(searchStart)) {
            String key = matcher.group(1);
            String value = matcher.group(2);

            if (key != null) {
                String keyLower = MultiLineLayout.toLowerCase(key);
                keyLower.getClass();

                switch (keyLower) {
                    case "streamtitle":
                        title = value;
                        break;
                    case "streamurl":
                        url = value;
                        break;
                }
            }
            searchStart = matcher.end();
        }

        MetadataEntry[] entries = new MetadataEntry[1];
        entries[0] = new IcyStreamInfo(bytes, title, url);
        return new StreamMetadata(entries);
    }
}
