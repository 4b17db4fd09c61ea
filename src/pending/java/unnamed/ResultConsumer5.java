package unnamed;

import com.google.common.collect.ImmutableList;

public interface ResultConsumer5 {
    ImmutableList consume(int format, MaskInput trackGroupArray, int[] trackIndices);
}
