package unnamed;

/**
 * Gives EventCallback empty onStart and onFinish, so subclasses override only what they need.
 */
public abstract class SimpleCallback implements EventCallback {
    @Override
    public void onStart() {}

    @Override
    public void onFinish() {}
}
