/*
 * Handles RxJava callbacks for the cutout background presenter, with the action picked by kind.
 * Kind 0 takes a list of color items, appends it to the presenter's colorItems, shows the combined
 * list in the view's color adapter and then starts a new background load. Every other kind casts
 * the value to Throwable and logs it under the EditFragmentPresenter tag.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class EditPresenterConsumer implements Consumer {
  
  public final int kind;
  public final CutoutBgPresenter presenter;
  
  public EditPresenterConsumer(CutoutBgPresenter presenter, int kind) {
    this.kind = kind;
    this.presenter = presenter;
  }
  
  @Override
  public final void accept(Object obj) {
    CutoutBgPresenter presenter = this.presenter;
    switch (kind) {
      default:
        Throwable th = (Throwable) obj;
        Logger2.error(th, "EditFragmentPresenter");
        break;
      
      case 1:
        Throwable th2 = (Throwable) obj;
        Logger2.error(th2, "EditFragmentPresenter");
        break;
      
      case 0:
        List list = (List) obj;
        ArrayList arrayList = presenter.colorItems;
        arrayList.addAll(list);
        ((CutoutBgFragment2) (FragmentHolder) presenter.view).colorAdapter.setNewData(arrayList);
        String configKey = presenter.cutoutConfig.getKey();
        LambdaObserver job = presenter.colorLoadJob;
        // Any load still in flight is disposed first, so only the newest subscription can deliver
        // into the presenter.
        if (job != null && !job.isDisposed()) {
          LambdaObserver disposable = presenter.colorLoadJob;
          disposable.dispose();
        }
        // ColorsLoader runs on the io scheduler and its result is observed on the Android main
        // thread.
        Observable stream =
            Observable.fromCallable(new ColorsLoader(presenter, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Errors from this load go to a kind 2 instance of this class, which takes the logging
        // branch.
        LambdaObserver observer = new LambdaObserver(new SubscribeCallback(presenter, configKey, 2),
            new EditPresenterConsumer(presenter, 2), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        stream.subscribe(observer);
        // Kept so that the next kind 0 call can cancel it.
        presenter.colorLoadJob = observer;
        break;
    }
  }
}
