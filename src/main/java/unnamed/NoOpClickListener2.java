/*
 * Dialog button listener whose onClick ignores both arguments and does nothing; one shared
 * instance serves every caller.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpClickListener2 implements DialogInterface.OnClickListener {
    public static final NoOpClickListener2 instance = new NoOpClickListener2();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
