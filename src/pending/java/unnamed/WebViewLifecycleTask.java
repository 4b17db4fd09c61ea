/*
 * Runnable that performs one lifecycle action on an ad web view, chosen by action code. Codes 0,
 * 1, 4 and 6 destroy the view, 2 pauses it, 3 resumes it, 5 sends an onSdkImpression event, and
 * any other code makes a different view call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclm;

public final class WebViewLifecycleTask implements Runnable {
    public final int action;
    public final zzclm view;

    public WebViewLifecycleTask(zzclm view, int n) {
        this.action = n;
        this.view = view;
    }

    @Override
    public final void run() {
        int n = this.action;
        zzclm view = this.view;
        switch(n) {
            case 0:
                view.destroy();
                break;
            case 1:
                view.destroy();
                break;
            case 2:
                view.onPause();
                break;
            case 3:
                view.onResume();
                break;
            case 4:
                view.destroy();
                break;
            case 5:
                view.h("onSdkImpression", new SmallMap(0));
                break;
            case 6:
                view.destroy();
                break;
            default:
                view.q();
                break;
        }
    }
}
