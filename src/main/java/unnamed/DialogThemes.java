package unnamed;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The themes CommonDialogBuilder is given. STANDARD is the one it uses when none is named.
 */
public final class DialogThemes {
    public static final int STANDARD = R.style.BaseDialog;

    private DialogThemes() {
    }
}
