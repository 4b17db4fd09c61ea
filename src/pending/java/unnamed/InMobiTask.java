/*
 * When run, passes its DataState to com.inmobi.media.ka.a for kind 0 and to com.inmobi.media.ka.b
 * for any other kind.
 */
package unnamed;

public final class InMobiTask implements Runnable {
    public final int kind;
    public final DataState state;

    public InMobiTask(int kind, DataState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        DataState dataState = this.state;
        switch (i) {
            case 0:
                com.inmobi.media.ka.a(dataState);
                return;
            default:
                com.inmobi.media.ka.b(dataState);
                return;
        }
    }
}
