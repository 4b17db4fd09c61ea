package unnamed;

/**
 * What a confirm dialog's owner hears of its two buttons (the precise cutout dialog's "not now"
 * and submit).
 */
public interface DialogCallback {
    void onCancel();

    void onConfirm();
}
