/*
 * Adapts a Consumer2 callback to one of two actions by kind. Kind 0 hands the listener and payload
 * to MediaMetadataUtils.defaultFactory as a ComposedListenerTask, and any other kind passes the
 * value straight to an ObjectCallback.
 */
package unnamed;

public final class ConsumerAdapter implements Consumer2 {
    public final int kind;
    public final Object target;

    public ConsumerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i10 = this.kind;
        Object obj2 = this.target;
        switch (i10) {
            case 0:
                MediaMetadataUtils.defaultFactory.execute(new ComposedListenerTask((ComposedListener) obj2, (ListenerPayload) obj, 0));
                break;
            default:
                ObjectCallback callback = (ObjectCallback) obj2;
                // Fails fast with NullPointerException on a null value, before the callback sees
                // it.
                obj.getClass();
                callback.invoke(obj);
                break;
        }
    }
}
