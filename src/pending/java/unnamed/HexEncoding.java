/*
 * Encodes bytes as two characters each from a 16-character alphabet and decodes such text back
 * into bytes. The constructor fills a 512-entry table once, so encoding needs only two lookups per
 * byte. Decoding asks the alphabet for each character's value and joins each pair into one byte,
 * high digit first.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzhaf;
import com.google.android.gms.internal.ads.zzhah;

import java.io.IOException;

public final class HexEncoding extends StandardEncoding {
    public final char[] byteToHex = new char[512];

    public HexEncoding(EncodingAlphabet encodingAlphabet) {
        super(encodingAlphabet, null);
        int i = 0;
        int length = encodingAlphabet.chars.length;
        zzguk.a(length == 16);
        // Lower half holds the high nibble's digit, upper half (index | 256) the low nibble's digit
        while (i < 256) {
            this.byteToHex[i] = encodingAlphabet.chars[i >>> 4];
            this.byteToHex[i | 256] = encodingAlphabet.chars[i & 15];
            i++;
        }
    }

    @Override
    public final void a(StringBuilder stringBuilder, byte[] bArr, int i) throws IOException {
        zzguk.k(0, i, bArr.length);
        int i2 = 0;
        while (i2 < i) {
            // Masking turns the signed byte into 0 to 255, so -1 indexes 255. For 0xAB, which is
            // 171, the digits come from byteToHex[171], which holds chars[10], and then from
            // byteToHex[427], which holds chars[11].
            int i3 = bArr[i2] & 255;
            stringBuilder.append(this.byteToHex[i3]);
            stringBuilder.append(this.byteToHex[i3 | 256]);
            i2++;
        }
    }

    @Override
    public final int b(byte[] bArr, CharSequence charSequence) throws zzhaf {
        int i = 0;
        // Odd length is rejected before anything is written. The builder capacity is the length's
        // digit count plus the 21 characters of the message text.
        if (charSequence.length() % 2 == 1) {
            int length = charSequence.length();
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(length).length() + 21);
            stringBuilder.append("Invalid input length ");
            stringBuilder.append(length);
            throw new zzhaf(stringBuilder.toString());
        }
        int i2 = 0;
        while (i < charSequence.length()) {
            // bArr must have room for half the input length, and that count is returned; for
            // example, 6 characters give 3 bytes.
            bArr[i2] = (byte) ((this.alphabet.decode(charSequence.charAt(i)) << 4) | this.alphabet.decode(charSequence.charAt(i + 1)));
            i += 2;
            i2++;
        }
        return i2;
    }

    @Override
    public final zzhah h(EncodingAlphabet encodingAlphabet, Character ch) {
        // Returns a new encoding over the given alphabet, which rebuilds the lookup table.
        return new HexEncoding(encodingAlphabet);
    }
}
