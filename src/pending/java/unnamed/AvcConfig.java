/*
 * Parses an AVC decoder configuration record from a ParsableByteArray. It reads the NAL length
 * size, copies each SPS and PPS unit behind a four-byte start code, and takes width, height, pixel
 * aspect ratio and an avc1 codecs string from the first SPS.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.ArrayList;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class AvcConfig {

    public final ArrayList nalUnits;
    public final int nalUnitLengthSize;
    public final int width;
    public final int height;
    public final float pixelAspectRatio;
    public final String codecs;

    public AvcConfig(ArrayList nalUnits, int nalUnitLengthSize, int width, int height, float pixelAspectRatio, String codecs) {
        this.nalUnits = nalUnits;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.width = width;
        this.height = height;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecs = codecs;
    }

    /**
     * Reads past the end of the data raise ArrayIndexOutOfBoundsException, which is rethrown as a
     * ParserException.
     */
    public static AvcConfig parse(ParsableByteArray data) throws ParserException {
        int nalUnitLengthFieldLength;
        byte[] nalStartCode = ModelUtils.startCode;
        try {
            data.skipBytes(4);
            // Despite its name, this holds the length-field size itself: the low two bits plus
            // one, so 0xFF gives 3 + 1 = 4. A size of 3 is rejected.
            int lengthMinusOne = (data.readUnsignedByte() & 3) + 1;
            if (lengthMinusOne == 3) {
                throw new IllegalStateException();
            }
            ArrayList nalUnitList = new ArrayList();
            // Only the low five bits count SPS units, so a byte of 0xE1 means one SPS.
            int numSequenceParameterSets = data.readUnsignedByte() & 31;
            for (int i = 0; i < numSequenceParameterSets; i++) {
                int length = data.readUnsignedShort();
                int offset = data.position;
                data.skipBytes(length);
                byte[] buffer = data.data;
                // Each unit is copied into a new array of length + 4 bytes: the first four bytes
                // of ModelUtils.startCode, then the unit's payload.
                byte[] startCode = new byte[length + 4];
                System.arraycopy(nalStartCode, 0, startCode, 0, 4);
                System.arraycopy(buffer, offset, startCode, 4, length);
                nalUnitList.add(startCode);
            }
            int numPictureParameterSets = data.readUnsignedByte();
            for (int j = 0; j < numPictureParameterSets; j++) {
                int length2 = data.readUnsignedShort();
                int offset2 = data.position;
                data.skipBytes(length2);
                byte[] buffer2 = data.data;
                byte[] startCode2 = new byte[length2 + 4];
                System.arraycopy(nalStartCode, 0, startCode2, 0, 4);
                System.arraycopy(buffer2, offset2, startCode2, 4, length2);
                nalUnitList.add(startCode2);
            }
            String codecs = null;
            if (numSequenceParameterSets > 0) {
                byte[] spsData = (byte[]) nalUnitList.get(0);
                Object firstUnit = nalUnitList.get(0);
                SpsData sps = StringUtils.parseSps(lengthMinusOne, spsData.length, (byte[]) firstUnit);
                int spsWidth = sps.width;
                int spsHeight = sps.height;
                float aspectRatio = sps.pixelAspectRatio;
                Object[] codecArgs = {sps.profileIdc, sps.constraintFlags, sps.levelIdc};
                // Example: profile 0x64, constraint flags 0x00 and level 0x1F give "avc1.64001F".
                codecs = String.format("avc1.%02X%02X%02X", codecArgs);
                nalUnitLengthFieldLength = spsWidth;
                return new AvcConfig(nalUnitList, lengthMinusOne, nalUnitLengthFieldLength, spsHeight, aspectRatio, codecs);
            }
            // With no SPS, width and height are -1, the aspect ratio is 1.0 and codecs stays null.
            int nalUnitLengthFieldLength2 = -1;
            nalUnitLengthFieldLength = -1;
            return new AvcConfig(nalUnitList, lengthMinusOne, nalUnitLengthFieldLength, nalUnitLengthFieldLength2, 1.0f, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.a("Error parsing AVC config", e);
        }
    }
}
