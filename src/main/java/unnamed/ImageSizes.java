/*
 * Holds a fixed-size list of nine size steps, from 4096 down to 720, and one shared ItemComparator
 * built with argument 18.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class ImageSizes {
   public static final List sizeSteps;
   public static final ItemComparator sizeCache;

   static {
      sizeSteps = Arrays.asList(new Integer[]{Integer.valueOf(4096), Integer.valueOf(3584), Integer.valueOf(3072), Integer.valueOf(2560), Integer.valueOf(1920), Integer.valueOf(1660), Integer.valueOf(1024), Integer.valueOf(960), Integer.valueOf(720)});
      sizeCache = new ItemComparator(18);
   }
}
