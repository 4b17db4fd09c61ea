package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the function help pages (FunctionHelpFragment, HeadshotHelpFragment): reads the
 * local help items of a function type (the page's Key.Image.Auto.Jump) off the main thread and
 * hands them to the page's setItems.
 */
public final class FunctionHelpPresenter extends BasePresenter {
    public int autoJumpImage = -1;
    public Disposable loadTask;

    public FunctionHelpPresenter(ItemListUpdater view) {
        super(view);
    }

    public final void setAutoJumpImage(int functionType) {
        this.autoJumpImage = functionType;
        loadItems(functionType);
    }

    public final void loadItems(int functionType) {
        if (this.loadTask != null) {
            this.loadTask.dispose();
        }
        this.loadTask = Observable.fromCallable(() -> LocalHelpLoader.getHelpItems(this.context, functionType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> ((ItemListUpdater) this.view).setItems(items),
                        error -> Logger2.error(error, "FunctionHelpPresenter"));
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.loadTask != null) {
            this.loadTask.dispose();
        }
    }
}
