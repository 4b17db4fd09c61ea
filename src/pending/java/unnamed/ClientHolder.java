package unnamed;

import com.google.common.collect.ImmutableList;

public interface ClientHolder {
    /**
     * Interface fields are implicitly public static final, so this instance is shared.
     */
    ImmutableList defaultClient = Lazies.lazy(new BitmapBlur(15));
}
