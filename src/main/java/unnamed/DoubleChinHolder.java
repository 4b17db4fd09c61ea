package unnamed;

/**
 * The double chin library of the process: its model path (set by ModelUtils.doubleChinModel),
 * whether it was initialised, and the library object (a com.android.algo.doubleChin.DoubleChin,
 * created on first use by FaceEffectCoroutine).
 */
public final class DoubleChinHolder {
    private static final DoubleChinHolder INSTANCE = new DoubleChinHolder();

    public volatile boolean initialized;
    public volatile String modelPath;
    public volatile Object doubleChin;

    private DoubleChinHolder() {
    }

    public static DoubleChinHolder getInstance() {
        return INSTANCE;
    }
}
