/*
 * Decides once, when the class loads, whether the device counts as a Fire TV. The manufacturer
 * must be exactly "Amazon" and the model one of two fixed codes.
 */
package unnamed;

import android.os.Build;

public abstract class AmazonFireTv
{
    public static final boolean isFireTv;

    static
    {
        boolean result = false;

        if ("Amazon".equals(Build.MANUFACTURER))
        {
            String model = Build.MODEL;

            if ("AFTM".equals(model) || "AFTB".equals(model))
            {
                result = true;
            }
        }

        isFireTv = result;
    }
}
