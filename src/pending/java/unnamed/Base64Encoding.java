/*
 * Encodes and decodes base64 over a caller-given 64-character alphabet, padding with '=' when
 * built from strings. Encoding packs three bytes into 24 bits and emits four 6-bit alphabet
 * indices, handing a final one- or two-byte remainder to encodeChunkTo. Decoding strips trailing
 * padding and checks the remaining length against the alphabet's validPadding table. It then turns
 * each group of two, three or four characters into one, two or three bytes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzhaf;
import com.google.android.gms.internal.ads.zzhah;

import java.io.IOException;

public final class Base64Encoding extends StandardEncoding
{
    public Base64Encoding(final String s, final String s2) {
        this(new EncodingAlphabet(s, s2.toCharArray()), '=');
    }
    
    @Override
    public final void encodeTo(final StringBuilder sb, final byte[] array, int n) throws IOException {
        final int length = array.length;
        final int n2 = 0;
        zzguk.k(0, n, length);
        int n3 = n2;
        int remaining = n;
        while (remaining >= 3) {
            // Example: bytes 0x4D 0x61 0x6E give 0x4D616E, whose 6-bit groups are indices 19, 22,
            // 5 and 46.
            final int n4 = (array[n3] & 0xFF) << 16 | (array[n3 + 1] & 0xFF) << 8 | (array[n3 + 2] & 0xFF);
            ((Appendable)sb).append(alphabet.chars[n4 >>> 18]);
            ((Appendable)sb).append(alphabet.chars[n4 >>> 12 & 0x3F]);
            ((Appendable)sb).append(alphabet.chars[n4 >>> 6 & 0x3F]);
            ((Appendable)sb).append(alphabet.chars[n4 & 0x3F]);
            remaining -= 3;
            n3 += 3;
        }
        // Only the first n bytes of array are encoded; a leftover of 1 or 2 bytes goes through the
        // chunk path, which handles the short group.
        if (n3 < n) {
            this.encodeChunkTo(sb, array, n3, n - n3);
        }
    }
    
    @Override
    public final int decodeTo(final byte[] array, final CharSequence charSequence) throws zzhaf {
        final CharSequence e = this.trimTrailingPadding(charSequence);
        final int length = e.length();
        final EncodingAlphabet alphabet = this.alphabet;
        // The trimmed length modulo charsPerChunk must be marked valid, else zzhaf is thrown with
        // a message holding that length.
        if (!alphabet.validPadding[length % alphabet.charsPerChunk]) {
            final int length2 = e.length();
            final StringBuilder sb = new StringBuilder(String.valueOf(length2).length() + 21);
            final zzhaf zzhaf = new zzhaf(HashUtils.buildString(sb, "Invalid input length ", length2));
            throw zzhaf;
        }
        int n;
        int n2;
        int length3;
        // Each pass reads its group's second character without a bounds check, so a lone final
        // character would read past the end. Example: indices 19, 22 and 4 give bytes 0x4D and
        // 0x61, and the method returns 2.
        for (n = 0, n2 = 0; n2 < e.length(); n2 = length3) {
            final int n3 = alphabet.decode(e.charAt(n2)) << 18;
            final int n4 = alphabet.decode(e.charAt(n2 + 1)) << 12;
            final int n5 = n + 1;
            array[n] = (byte)((n3 | n4) >>> 16);
            final int n6 = n2 + 2;
            if (n6 < e.length()) {
                final int n7 = n2 + 3;
                final int n8 = n4 | n3 | alphabet.decode(e.charAt(n6)) << 6;
                final int n9 = n5 + 1;
                array[n5] = (byte)((n8 >>> 8) & 0xFF);
                if (n7 < e.length()) {
                    array[n9] = (byte)((n8 | alphabet.decode(e.charAt(n7))) & 0xFF);
                    length3 = n2 + 4;
                    final int n10 = n9 + 1;
                    n2 = n7;
                    n = n10;
                }
                else {
                    length3 = n7;
                    n = n9;
                }
            }
            else {
                length3 = n6;
                n = n5;
            }
        }
        // Returns the number of bytes written; nothing here checks that array is large enough to
        // hold them.
        return n;
    }
    
    @Override
    public final zzhah newInstance(final EncodingAlphabet alphabet, final Character c) {
        // Lets the base class rebuild this encoding with another alphabet or padding character.
        return new Base64Encoding(alphabet, c);
    }
    
    public Base64Encoding(final EncodingAlphabet alphabet, final Character c) {
        super(alphabet, c);
        zzguk.a(alphabet.chars.length == 64);
    }
}
