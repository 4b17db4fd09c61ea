package unnamed;

/**
 * Billing's answer about the pro state, posted by ProPresenter to the main thread: the pro page
 * shows it as purchased or not; when the user asked for it (the restore button), a failed
 * answer tells so.
 */
public final class ProStateChangedTask implements Runnable {
    public final ProPresenter presenter;
    public final boolean fromUserAction;
    public final boolean isPro;
    public final boolean hasSubscription;
    public final String reason;
    public final boolean isCanceled;

    public ProStateChangedTask(ProPresenter presenter, boolean fromUserAction, boolean isPro, boolean hasSubscription, String reason, boolean isCanceled) {
        this.presenter = presenter;
        this.fromUserAction = fromUserAction;
        this.isPro = isPro;
        this.hasSubscription = hasSubscription;
        this.reason = reason;
        this.isCanceled = isCanceled;
    }

    @Override
    public void run() {
        ((ProView) presenter.viewRef).setPurchaseState(isPro, fromUserAction);
    }
}
