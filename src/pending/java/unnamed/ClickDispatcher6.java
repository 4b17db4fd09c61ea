/*
 * Click listener that hands the clicked view and a stored Kotlin callback to one of eight static
 * methods of com.inmobi.media.oi, chosen by kind.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher6 implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;

    public ClickDispatcher6(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Function1 function1 = this.callback;
        // kinds 0 to 6 map to methods a to g in order. Any other value, including a negative one,
        // goes to h.
        switch (kind) {
            case 0:
                com.inmobi.media.oi.a(function1, v);
                return;
            case 1:
                com.inmobi.media.oi.b(function1, v);
                return;
            case 2:
                com.inmobi.media.oi.c(function1, v);
                return;
            case 3:
                com.inmobi.media.oi.d(function1, v);
                return;
            case 4:
                com.inmobi.media.oi.e(function1, v);
                return;
            case 5:
                com.inmobi.media.oi.f(function1, v);
                return;
            case 6:
                com.inmobi.media.oi.g(function1, v);
                return;
            default:
                com.inmobi.media.oi.h(function1, v);
                return;
        }
    }
}
