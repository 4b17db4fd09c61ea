/*
 * Parses an AVC decoder configuration record from a Callback byte reader. Each sequence and
 * picture parameter set is copied into a new array behind a 4-byte start code and collected in
 * order as initialization data. Only the first sequence parameter set is then parsed for size,
 * colour values and an "avc1" codec string. An array index overrun during parsing becomes a
 * ParserException.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.ArrayList;

public final class AvcDecoderConfig {
    public final int bitDepth;
    public final int cropBottom;
    public final int cropLeft;
    public final int cropRight;
    public final int cropTop;
    public final String codecs;
    public final ArrayList<byte[]> initializationData;
    public final int nalUnitLengthFieldLength;
    public final float pixelWidthHeightRatio;
    public final int sampleAspectWidth;
    public final int width;
    public final int height;

    public AvcDecoderConfig(ArrayList<byte[]> initializationData, int nalUnitLengthFieldLength, int width, int height, int cropLeft, int cropTop, int cropRight, int cropBottom, int sampleAspectWidth, int bitDepth, float pixelWidthHeightRatio, String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.cropLeft = cropLeft;
        this.cropTop = cropTop;
        this.cropRight = cropRight;
        this.cropBottom = cropBottom;
        this.sampleAspectWidth = sampleAspectWidth;
        this.bitDepth = bitDepth;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    public static AvcDecoderConfig parse(Callback data) throws ParserException {
        try {
            // The four bytes before the length-size byte are skipped unread.
            data.skipBytes(4);
            // The low two bits hold the length-field size minus one, so 0..3 maps to 1..4. For
            // example, 0xFF gives 3 + 1 = 4. A size of 3 is rejected with an
            // IllegalStateException, which the catch below does not convert.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 3) + 1;
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            ArrayList<byte[]> initializationData = new ArrayList<>();
            // Only the low five bits count sequence parameter sets (0..31). For example, 0xE1
            // gives 1.
            int numSequenceParameterSets = data.readUnsignedByte() & 31;
            for (int index = 0; index < numSequenceParameterSets; index++) {
                int length = data.readUnsignedShort();
                // The offset is taken before skipBytes moves past the unit, so the copy starts at
                // the unit's first byte.
                int offset = data.position;
                data.skipBytes(length);
                byte[] source = data.data;
                byte[] startCode = NalConstants.START_CODE;
                // A unit of length 10 yields a 14-byte array: the 4-byte start code, then the 10
                // payload bytes.
                byte[] nalUnit = new byte[(length + 4)];
                System.arraycopy(startCode, 0, nalUnit, 0, 4);
                System.arraycopy(source, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }
            // The picture parameter set count uses the whole byte, so up to 255 sets are read.
            int numPictureParameterSets = data.readUnsignedByte();
            for (int index = 0; index < numPictureParameterSets; index++) {
                int length = data.readUnsignedShort();
                int offset = data.position;
                data.skipBytes(length);
                byte[] source = data.data;
                byte[] startCode = NalConstants.START_CODE;
                byte[] nalUnit = new byte[(length + 4)];
                System.arraycopy(startCode, 0, nalUnit, 0, 4);
                System.arraycopy(source, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }
            String codecs;
            int width;
            int height;
            int cropLeft;
            int cropTop;
            int cropRight;
            int cropBottom;
            int sampleAspectWidth;
            int bitDepth;
            float pixelWidthHeightRatio;
            if (numSequenceParameterSets > 0) {
                byte[] sps = initializationData.get(0);
                byte[] spsData = initializationData.get(0);
                // Parsing starts at index 4 to step over the start code prepended above.
                SpsInfo spsInfo = SpsParser.parseSps(4, sps.length, spsData);
                width = spsInfo.width;
                height = spsInfo.height;
                // By the code, cropLeft and cropTop hold luma and chroma bit depth (stored value +
                // 8). cropRight, cropBottom and sampleAspectWidth take colour space, range and
                // transfer, and bitDepth takes the maximum reorder frame count.
                cropLeft = spsInfo.bitDepthLumaMinus8 + 8;
                cropTop = spsInfo.bitDepthChromaMinus8 + 8;
                cropRight = spsInfo.colorSpace;
                cropBottom = spsInfo.colorRange;
                sampleAspectWidth = spsInfo.colorTransfer;
                bitDepth = spsInfo.maxNumReorderFrames;
                pixelWidthHeightRatio = spsInfo.pixelWidthHeightRatio;
                Object[] objArr = new Object[]{Integer.valueOf(spsInfo.profileIdc), Integer.valueOf(spsInfo.constraintFlags), Integer.valueOf(spsInfo.levelIdc)};
                // Each value becomes two uppercase hex digits. For example, profile 100, flags 0
                // and level 40 give "avc1.640028".
                codecs = String.format("avc1.%02X%02X%02X", objArr);
            } else {
                // Without a sequence parameter set there is no codec string. Sizes and colour
                // values become -1, bitDepth 16 and the ratio 1.
                codecs = null;
                width = -1;
                height = -1;
                cropLeft = -1;
                cropBottom = -1;
                sampleAspectWidth = -1;
                bitDepth = 16;
                pixelWidthHeightRatio = 1.0f;
                cropTop = -1;
                cropRight = -1;
            }
            return new AvcDecoderConfig(initializationData, nalUnitLengthFieldLength, width, height, cropLeft, cropTop, cropRight, cropBottom, sampleAspectWidth, bitDepth, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.a(e, "Error parsing AVC config");
        }
    }
}
