/*
 * GL filter whose behaviour is chosen by mode. Modes 0, 1, 2, 4, 5 and 8 always report that they
 * need updating. Modes 4 and 5 set a time-based parameter in place of the base prepare step. Modes
 * 0 and 6 set a parameter from the renderer's intensity after the base draw.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

public final class TimeBasedFilter extends BaseGlFilter {
    public final int mode;

    public TimeBasedFilter(Context context, int i, String content) {
        super(context, content);
        this.mode = i;
    }

    private void skipPrepare(int i) {}

    @Override
    public boolean shouldUpdate() {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            case 4:
                return true;
            case 5:
                return true;
            case 8:
                return true;
            default:
                return super.shouldUpdate();
        }
    }

    @Override
    public void onPrepare(int i) {
        switch (this.mode) {
            case 3:
                // Mode 3 skips the base prepare step and sets nothing.
                break;
            case 4:
                // currentThreadTimeMillis is CPU time of the calling thread, not wall time, so the
                // value grows only while that thread runs. For example, 3000 ms gives 100.
                setParameter(SystemClock.currentThreadTimeMillis() / 30.0f);
                break;
            case 5:
                setParameter(SystemClock.currentThreadTimeMillis() / 30.0f);
                return;
            default:
                super.onPrepare(i);
                return;
        }
    }

    @Override
    public void onDrawFrame(RenderState baseRenderer, TextureInfo data) {
        switch (this.mode) {
            case 0:
                super.onDrawFrame(baseRenderer, data);
                // Maps intensity to 30 - intensity / 5.5, so intensity 55 gives 20 and intensity 0
                // gives 30.
                setParameter(30.0f - baseRenderer.intensity / 5.5f);
                break;
            case 6:
                super.onDrawFrame(baseRenderer, data);
                // Mode 6 passes the intensity through unchanged.
                setParameter(baseRenderer.intensity);
                break;
            default:
                super.onDrawFrame(baseRenderer, data);
                return;
        }
    }
}
