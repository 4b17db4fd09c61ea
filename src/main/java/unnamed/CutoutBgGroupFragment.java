/*
 * Hosts a tab strip over a pager whose pages are child fragments, one per background group, and
 * updateGroups rebuilds them from a group list. onViewCreated must run first. It creates the pager
 * adapter and the TabLayoutMediator that updateGroups detaches and reattaches, and it finds the
 * scroll view handed to every page. It also starts an asynchronous load that zips the built-in
 * groups with the pattern groups and passes the joined list to the presenter's onGroupsLoaded on
 * the main thread. tabTitles and fragmentList match by index, and onSaveInstanceState writes the
 * titles plus one id per page so a recreated view can find the same child fragments again.
 */
package unnamed;

import com.google.android.material.tabs.TabLayoutMediator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.itembean.cutout.CutoutBgGroup;
import com.bravonex.pridavio.databinding.FragmentCutoutBgGroupBinding;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.internal.functions.ObjectHelper;
import androidx.fragment.app.Fragment;
import io.reactivex.Observable;
import androidx.lifecycle.ViewModelLazy;
import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.Collection;
import java.util.concurrent.Callable;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class CutoutBgGroupFragment
  extends BaseFragment2<FragmentCutoutBgGroupBinding, CutoutBgView, CutoutBgPresenter>
  implements CutoutBgView {
  public EditTopView editTopView;
  /**
   * Cached basic and gradient pages. Later updateGroups calls reuse these instead of searching the
   * child fragment manager or instantiating new ones.
   */
  public CutoutBgFragment2 basicFragment;
  public CutoutBgGradientFragment gradientFragment;
  public final ViewModelLazy viewModel;
  /**
   * Handed to the gradient page on every updateGroups call, even when that page is reused, so a
   * new value takes effect on the next update.
   */
  public MultiTypeHolder2 gradientStyle;
  /**
   * The cutout edit page this page sits in, whose tool bars (the gradient angle bar) the delete
   * button resets (ClickDispatcher 5); the edit page sets it.
   */
  public CutoutEditFragment toolsController;
  public ScrollConstraintLayout scrollView;
  public TabLayoutMediator tabMediator;
  /**
   * Kept in step with fragmentList: entry i is the tab title of page i. updateGroups clears and
   * refills both together.
   */
  public final ArrayList<String> tabTitles = new ArrayList<>();
  public final ArrayList<Fragment> fragmentList = new ArrayList<>();
  public GalleryPagerAdapter pagerAdapter;
  /**
   * Group to open when updateGroups runs with isBackground true. Matching ignores case, so "DOTS"
   * selects a group whose id is "dots".
   */
  public String selectedGroupId;

  /**
   * The ReactiveHolder view model is only created when getValue is first called, which
   * createPresenter does. Its owner comes from a lazy with LazyThreadSafetyMode.NONE, which has no
   * synchronization.
   */
  public CutoutBgGroupFragment() {
    ProviderFunction ownerProducer = new ProviderFunction(2, this);
    ProviderFunction ownerFunction = new ProviderFunction(3, ownerProducer);
    Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerFunction);
    KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReactiveHolder.class);
    ViewModelStoreOwnerCallback storeProducer = new ViewModelStoreOwnerCallback(owner, 2);
    ProviderFunction factoryProducer = new ProviderFunction(1, this, owner);
    viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
  }

  /**
   * Detaching first keeps the mediator from rebuilding tabs while the lists are cleared and
   * refilled, and attach at the end rebuilds them from the new pages. Each tab gets the localized
   * name, or the raw name id when localizing gives empty text. Example: groups basic, gradient and
   * dots, with isBackground true and selectedGroupId "DOTS", give three pages and open index 2.
   * tabMediator and pagerAdapter are used at the end without null checks, so onViewCreated must
   * have run.
   */
  public final void updateGroups(ArrayList<CutoutBgGroup> groups, boolean isBackground) {
    if (tabMediator != null) {
      tabMediator.detach();
    }
    tabTitles.clear();
    fragmentList.clear();
    int currentItem = 0;
    int index = 0;

    for (CutoutBgGroup group : groups) {
      String tabTitle = StringUtils.localize(this.localeContext, group.mNameId);
      if (TextUtils.isEmpty(tabTitle)) {
        tabTitle = group.mNameId;
      }

      tabTitles.add(tabTitle);
      String groupId = group.mGroupId;
      Logger2.log(4, "CutoutBgGroupFragment", "createFragment: " + groupId);
      BaseFragment fragment = null;

      try {
        switch (groupId) {
          case "basic":
            if (basicFragment != null) {
              fragment = basicFragment;
              // The scroll view is reassigned even on reuse because onViewCreated looks it up
              // again each time the view is created.
              basicFragment.scrollLayout = scrollView;
            } else {
              // Before instantiating, this searches the child fragment manager for a page tagged
              // ClassHelper.tagOf(tabTitle), so a page already attached under that tag is reused.
              fragment = (BaseFragment) this.getChildFragmentManager().findFragmentByTag(ClassHelper.tagOf(tabTitle));
              if (fragment == null) {
                fragment = ((BaseFragment) Fragment.instantiate(this.localeContext, CutoutBgFragment2.class.getName(), null));
              }

              basicFragment = ((CutoutBgFragment2) fragment);
              basicFragment.scrollLayout = scrollView;
            }
            break;
          case "gradient":
            if (gradientFragment != null) {
              fragment = gradientFragment;
              gradientFragment.scrollLayout = scrollView;
            } else {
              fragment = (BaseFragment) this.getChildFragmentManager().findFragmentByTag(ClassHelper.tagOf(tabTitle));
              if (fragment == null) {
                fragment = ((BaseFragment) Fragment.instantiate(this.localeContext, CutoutBgGradientFragment.class.getName(), null));
              }

              gradientFragment = ((CutoutBgGradientFragment) fragment);
              gradientFragment.scrollLayout = scrollView;
            }

            gradientFragment.gradientStyle = gradientStyle;
            break;
          default:
            // Any other group id gets the pattern page (CutoutBgFragment, the concrete item page),
            // given its group through the bundle key.
            Bundle data = new Bundle();
            data.putString("Key.Cutout.BG.Data", groupId);
            fragment = (BaseFragment) this.getChildFragmentManager().findFragmentByTag(ClassHelper.tagOf(tabTitle));
            if (fragment == null) {
              fragment = ((BaseFragment) Fragment.instantiate(this.localeContext, CutoutBgFragment.class.getName(), data));
            }

            ((CutoutBgItemFragment) fragment).scrollLayout = scrollView;
        }
      } catch (Exception ignored) {
      }
      ((CutoutBgItemFragment) fragment).itemTitle = tabTitle;
      fragmentList.add(fragment);
      // Only background updates select a tab. When several groups match, the last one wins,
      // because currentItem is overwritten on each match.
      if (isBackground && selectedGroupId != null &&
          selectedGroupId.equalsIgnoreCase(group.mGroupId)) {
        // Only the matching page gets targetGroupId, which carries the selected id into it.
        if (fragment instanceof CutoutBgItemFragment) {
          ((CutoutBgItemFragment) fragment).targetGroupId = selectedGroupId;
        }
        currentItem = index;
      }

      ++index;
    }

    // The adapter gets the new list and is notified before the mediator attaches, so the tabs it
    // builds match the new page count. The pager then moves to the chosen page, which is 0 when
    // nothing matched.
    pagerAdapter.setFragments(fragmentList);
    pagerAdapter.notifyDataSetChanged();
    tabMediator.attach();
    ((FragmentCutoutBgGroupBinding) binding).fcbViewpager.setCurrentItem(currentItem);
  }

  @Override
  public final void setCallback(ToolCapability callback) {
    // With no editor the callback is dropped, and getCallback then returns null.
    if (this.editor != null) {
      this.editor.imagePresenter = callback;
    }
  }

  @Override
  public final ToolCapability getCallback() {
    return this.editor == null ? null : this.editor.imagePresenter;
  }

  @Override
  public final void setItemVisible(int position, boolean visible) {
    setUiFlag(position, visible);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Hides editTopView when this view is torn down, but only while isViewReady still reports
    // true.
    if (this.isViewReady() && this.editTopView != null) {
      this.editTopView.setVisibility(View.GONE);
    }

  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Adds one id per page in list order: a BaseFragment gives its stable id, any other fragment
    // its hash code. onViewCreated looks each one up again by the tag "f" plus that id.
    ArrayList<Long> ids = new ArrayList<>(this.fragmentList.size());

    for (Fragment fragment : this.fragmentList) {
      if (fragment instanceof BaseFragment) {
        ids.add(((BaseFragment) fragment).getStableId());
        continue;
      }
      ids.add((long) fragment.hashCode());
    }

    outState.putStringArrayList("mTabText", this.tabTitles);
    outState.putSerializable("ids", ids);
  }

  @Override
  public final void onStart() {
    super.onStart();
  }

  @Override
  public final HasRootView createBinding(LayoutInflater inflater,
      ViewGroup container) {
    return FragmentCutoutBgGroupBinding.inflate(inflater, container, false);
  }

  @Override
  public final String getFragmentTag() {
    return "CutoutBgGroupFragment";
  }

  @Override
  public final PresenterView createPresenter(BaseMvpFragment baseView) {
    return new CutoutBgPresenter(this, (ReactiveHolder) viewModel.getValue());
  }

  @Override
  public final void onViewCreated(View inflaterView, Bundle savedInstanceState) {
    super.onViewCreated(inflaterView, savedInstanceState);
    // The adapter is rebuilt every time the view is created. On restore it is filled from saved
    // state before it is set on the pager.
    pagerAdapter = new GalleryPagerAdapter(this);
    if (savedInstanceState != null) {
      ArrayList<String> mTabText = savedInstanceState.getStringArrayList("mTabText");
      tabTitles.addAll(mTabText);
      ArrayList ids = (ArrayList) savedInstanceState.getSerializable("ids");

      // Saved ids whose fragment is not found are skipped, so fragmentList can end up shorter than
      // tabTitles. Titles are picked by the saved position i.
      for (int i = 0; i < ids.size(); ++i) {
        long id = (Long) ids.get(i);
        Fragment fragment = getChildFragmentManager()
            .findFragmentByTag("f" + id);
        if (fragment != null) {
          fragmentList.add(fragment);
          if (fragment instanceof BaseFragment) {
            ((CutoutBgItemFragment) fragment).itemTitle = tabTitles.get(i);
          }
        }
      }

      Logger2.log(3, "CutoutBgGroupFragment", "mFragmentList.size=" +
          this.fragmentList
              .size());
      pagerAdapter.setFragments(fragmentList);

      pagerAdapter.notifyDataSetChanged();
    }

    ((FragmentCutoutBgGroupBinding) binding).fcbViewpager.setAdapter(pagerAdapter);
    // Created here, but attached only in updateGroups, once the pages exist.
    tabMediator = new TabLayoutMediator(
        ((FragmentCutoutBgGroupBinding) binding).fcbTablayout, ((FragmentCutoutBgGroupBinding) binding).fcbViewpager, true,
        new TwoActivityResultCallback(23, this));
    ((FragmentCutoutBgGroupBinding) binding).fcbTablayout.addOnTabSelectedListener(
        new TabCallbackDispatcher(0, this));
    // scrollView stays null when the root fragment or its view is missing, and updateGroups passes
    // whatever value it holds to each page.
    Fragment bottomFragment = findRootFragment();
    if (bottomFragment != null) {
      View rootView = bottomFragment.getView();
      if (rootView != null) {
        scrollView = ((ScrollConstraintLayout) rootView
            .findViewById(lornenor.pictureeditor.photoeditor.R.id.scrollView));
      }
    }

    ((FragmentCutoutBgGroupBinding) binding).fcbViewpager.setOffscreenPageLimit(1);
    ((FragmentCutoutBgGroupBinding) binding).fcbIvDelete.setOnClickListener(
        new ClickDispatcher(5, this));

    // Zip both sources and replace any load that is still running
    CutoutBgPresenter cutoutPresenter = (CutoutBgPresenter) this.presenter;
    Callable firstTask = CutoutBgPresenter::builtInGroups;
    Observable firstSource = Observable.fromCallable(firstTask);
    Callable secondTask = cutoutPresenter::loadPatternGroups;
    Observable secondSource = Observable.fromCallable(secondTask);
    // Disposing the earlier subscription first means only the newest load can reach
    // onGroupsLoaded.
    Disposable previous = cutoutPresenter.loadJob;
    if (previous != null && !previous.isDisposed()) {
      previous.dispose();
    }
    // Each callable emits one list, so the zip fires once, with built-in groups first and pattern
    // groups after. For example, 3 built-in and 5 pattern groups give one list of 8 in that order.
    BiFunction combiner = (first, second) -> CollectionsKt.plus((Collection) first, (Iterable) second);
    Function zipper = Functions.toFunction(combiner);
    int bufferSize = Flowable.bufferSize();
    ObservableSource[] sources = {firstSource, secondSource};
    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
    // With delayError false, the first source error ends the zip and goes to the logging onError
    // instead of onGroupsLoaded. Both callables run on the io scheduler, and results arrive on the
    // main thread.
    Observable source = Observable.zipArray(zipper, false, bufferSize, sources)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    Consumer onSuccess = cutoutPresenter::onGroupsLoaded;
    Consumer onError = error -> Logger2.error((Throwable) error, "CutoutBgGroupFragment");
    Action onComplete = Functions.EMPTY_ACTION;
    LambdaObserver observer = new LambdaObserver(onSuccess, onError, onComplete, Functions.emptyConsumer());
    source.subscribe(observer);
    // Stored so the next load can dispose it.
    cutoutPresenter.loadJob = observer;

    // Resets ShareEventLog's static events and pendingEvent each time the view is created.
    ShareEventLog.events.clear();
    ShareEventLog.pendingEvent = "";
  }
}
