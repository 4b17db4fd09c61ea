/*
 * Looks up private RecyclerView.ViewHolder methods by reflection once, when the class loads, and
 * keeps three of them as static handles that callers invoke on a holder. The lookups run in order
 * inside one try block. The first name that cannot be found ends the block, which leaves that
 * handle and every later one null. Callers must check each handle for null before using it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

public final class RecyclerViewHolderMethods {
    public static Method isInvalidMethod;
    public static Method isRemovedMethod;
    public static Method isChangedMethod;
    static {
        try {
            // shouldIgnore and setFlags are only looked up and made accessible, not stored. Either
            // one missing still aborts every lookup after it.
            RecyclerView.ViewHolder.class.getDeclaredMethod("shouldIgnore").setAccessible(true);

            isInvalidMethod = RecyclerView.ViewHolder.class.getDeclaredMethod("isInvalid");
            isInvalidMethod.setAccessible(true);

            isRemovedMethod = RecyclerView.ViewHolder.class.getDeclaredMethod("isRemoved");
            isRemovedMethod.setAccessible(true);

            RecyclerView.ViewHolder.class.getDeclaredMethod("setFlags", int.class, int.class).setAccessible(true);


            // isChanged is tried first and isUpdated second. If both are missing, the outer catch
            // leaves isChangedMethod null.
            try {
                isChangedMethod = RecyclerView.ViewHolder.class.getDeclaredMethod("isChanged");
            } catch (NoSuchMethodException e) {
                // fall back to the older method name
                isChangedMethod = RecyclerView.ViewHolder.class.getDeclaredMethod("isUpdated");
            }
            isChangedMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            // methods not found are left unset
        }
    }
}
