package com.bravonex.pridavio.mvp.presenter.edit.adjust;

/**
 * The flash tool's presenter name under which its failures reach the crash report (FlashPresenter
 * records each failed flash task as a RecordFlashFail).
 */
public final class ImageFlashPresenter {
    private ImageFlashPresenter() {
    }

    /**
     * A failed flash task, recorded for the crash report with the failure as its cause.
     */
    public static final class RecordFlashFail extends Exception {
        public RecordFlashFail(Throwable cause) {
            super(cause);
        }
    }
}
