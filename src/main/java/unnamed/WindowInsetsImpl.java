// Stand-in for androidx.core internals (WindowInsetsCompat's implementation) that ImageEditorHolder's window-insets case names; nothing in the app sets that listener.
package unnamed;

public interface WindowInsetsImpl {
    boolean isConsumed();
}
