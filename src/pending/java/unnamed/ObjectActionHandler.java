/*
 * Handler built with base arguments 6 and false whose logMessage outputs nothing in any mode. Mode
 * 0 only reads the level's ordinal, and handleEvent is empty.
 */
package unnamed;

public final class ObjectActionHandler extends TypedHolder {
    public final int mode;

    public ObjectActionHandler(int i) {
        super(6, false);
        this.mode = i;
    }

    @Override
    public final void logMessage(LogLevel level, String msg) {
        switch (mode) {
            case 0:
                level.ordinal();
                return;
            default:
                return;
        }
    }

    private final void handleEvent(LogLevel status, String msg) {
    }
}
