// Stand-in for androidx.datastore internals (the state before the first read) that ImageEditorHolder case 17 names; nothing in the app creates that case.
package unnamed;

public final class UninitializedState {
    public static final UninitializedState INSTANCE = new UninitializedState();

    private UninitializedState() {
    }
}
