// Stand-in for library internals that MultiRoleHolder case 12 names; nothing in the app creates that case.
package unnamed;

/** The single instance MultiRoleHolder case 12 keeps (no member of it is called). */
public final class PlaybackListenerHelper {
    public static final PlaybackListenerHelper INSTANCE = new PlaybackListenerHelper();

    private PlaybackListenerHelper() {
    }
}
