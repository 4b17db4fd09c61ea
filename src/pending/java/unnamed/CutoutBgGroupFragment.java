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

public class CutoutBgGroupFragment
  extends BaseFragment2<FragmentCutoutBgGroupBinding, CutoutBgView, CutoutBgPresenter>
  implements CutoutBgView {
  public EditTopView editTopView;
  public CutoutBgFragment2 basicFragment;
  public CutoutBgGradientFragment gradientFragment;
  public final MultiRoleHolder viewModel;
  public MultiTypeHolder2 gradientStyle;
  public ScrollConstraintLayout scrollView;
  public TabLayoutMediator tabMediator;
  public final ArrayList<String> tabTitles = new ArrayList<>();
  public final ArrayList<Fragment> fragmentList = new ArrayList<>();
  public GalleryPagerAdapter pagerAdapter;
  public String selectedGroupId;

  public CutoutBgGroupFragment() {
    // The view model holder is resolved lazily on its first getValue, which happens in
    // createPresenter.
    ProviderFunction ownerProducer = new ProviderFunction(2, this);
    ProviderFunction ownerFunction = new ProviderFunction(3, ownerProducer);
    Lazy owner = LazyKt.lazy(LazyThreadMode.NONE, ownerFunction);
    KClassHandle viewModelClass = ReflectionHolder.factory.getOrCreateKotlinClass(ReactiveHolder.class);
    ViewModelStoreOwnerCallback storeProducer = new ViewModelStoreOwnerCallback(owner, 2);
    ViewModelStoreOwnerCallback extrasProducer = new ViewModelStoreOwnerCallback(owner, 3);
    ViewModelFactoryCallback factoryProducer = new ViewModelFactoryCallback(1, this, owner);
    viewModel = new MultiRoleHolder(viewModelClass, storeProducer, factoryProducer, extrasProducer);
  }

  public final void updateGroups(ArrayList<CutoutBgGroup> groups, boolean isBackground) {
    // Detach before clearing the lists so the tab layout is not rebuilt against half-filled data.
    // It is attached again only after the adapter has the new list.
    if (tabMediator.attached) {
      tabMediator.detach();
    }
    tabTitles.clear();
    fragmentList.clear();
    int currentItem = 0;
    int index = 0;

    for (CutoutBgGroup group : groups) {
      String tabTitle = StringUtils.localize(this.localeContext, group.mNameId);
      // Fall back to the raw name id when no localized text exists for it.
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
            // The basic and gradient pages are reused across calls and only get their scroll view
            // refreshed. Otherwise a fragment already held under the tab's tag is preferred over a
            // new one.
            if (basicFragment != null) {
              fragment = basicFragment;
              basicFragment.scrollView = scrollView;
            } else {
              fragment = (BaseFragment) this.getChildFragmentManager().findFragmentByTag(ClassHelper.tagFor(tabTitle));
              if (fragment == null) {
                fragment = ((BaseFragment) Fragment.instantiate(this.localeContext, CutoutBgFragment2.class.getName(), null));
              }

              basicFragment = ((CutoutBgFragment2) fragment);
              basicFragment.scrollView = scrollView;
            }
            break;
          case "gradient":
            if (gradientFragment != null) {
              fragment = gradientFragment;
              gradientFragment.scrollView = scrollView;
            } else {
              fragment = (BaseFragment) this.getChildFragmentManager().findFragmentByTag(ClassHelper.tagFor(tabTitle));
              if (fragment == null) {
                fragment = ((BaseFragment) Fragment.instantiate(this.localeContext, CutoutBgGradientFragment.class.getName(), null));
              }

              gradientFragment = ((CutoutBgGradientFragment) fragment);
              gradientFragment.scrollView = scrollView;
            }

            gradientFragment.gradientStyle = gradientStyle;
            break;
          default:
            // Any other group id gets a generic item fragment, given its group through the bundle
            // key.
            Bundle data = new Bundle();
            data.putString("Key.Cutout.BG.Data", groupId);
            fragment = (BaseFragment) this.getChildFragmentManager().findFragmentByTag(ClassHelper.tagFor(tabTitle));
            if (fragment == null) {
              fragment = ((BaseFragment) Fragment.instantiate(this.localeContext, CutoutBgItemFragment.class.getName(), data));
            }

            ((CutoutBgItemFragment) fragment).scrollView = scrollView;
        }
      } catch (Exception ignored) {
      }
      fragment.tabTitle = tabTitle;
      fragmentList.add(fragment);
      // Only background groups choose the start page. The id match ignores case, and if several
      // groups match, the last one wins. With no match the pager opens on page 0.
      if (isBackground && selectedGroupId != null &&
          selectedGroupId.equalsIgnoreCase(group.mGroupId)) {
        if (fragment instanceof SelectableBgFragment) {
          ((SelectableBgFragment) fragment).targetGroupId = selectedGroupId;
        }
        currentItem = index;
      }

      ++index;
    }

    pagerAdapter.setFragments(fragmentList);
    pagerAdapter.notifyDataSetChanged();
    tabMediator.attach();
    ((FragmentCutoutBgGroupBinding) binding).fcbViewpager.setCurrentItem(currentItem);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Hide the shared top bar once this page's view is gone.
    if (this.isViewReady() && this.editTopView != null) {
      this.editTopView.setVisibility(View.GONE);
    }

  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // One id per fragment, in fragmentList order, so onViewCreated can pair each with tabTitles by
    // index. Entries that are not BaseFragment fall back to their hashCode.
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
    started = true;
  }

  @Override
  public final LayoutBinding createViewBinding(LayoutInflater inflater,
      ViewGroup container) {
    return FragmentCutoutBgGroupBinding.inflate(inflater, container, false);
  }

  @Override
  public final String getLogTag() {
    return "CutoutBgGroupFragment";
  }

  @Override
  public final IBasePresenter createPresenter(BaseMvpFragment baseView) {
    return new CutoutBgPresenter(this, (ReactiveHolder) viewModel.getValue());
  }

  @Override
  public final void onViewCreated(View inflaterView, Bundle savedInstanceState) {
    super.onViewCreated(inflaterView, savedInstanceState);
    pagerAdapter = new GalleryPagerAdapter(this);
    if (savedInstanceState != null) {
      ArrayList<String> mTabText = savedInstanceState.getStringArrayList("mTabText");
      tabTitles.addAll(mTabText);
      // Saved ids line up by index with the saved tab titles. A fragment not found under tag "f"
      // plus its id is skipped, but titles are still read by the saved index i.
      ArrayList ids = (ArrayList) savedInstanceState.getSerializable("ids");

      for (int i = 0; i < ids.size(); ++i) {
        long id = (Long) ids.get(i);
        Fragment fragment = getChildFragmentManager()
            .findFragmentByTag("f" + id);
        if (fragment != null) {
          fragmentList.add(fragment);
          if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).tabTitle = tabTitles.get(i);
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
    tabMediator = new TabLayoutMediator(
        ((FragmentCutoutBgGroupBinding) binding).fcbTablayout, ((FragmentCutoutBgGroupBinding) binding).fcbViewpager, true,
        new TwoActivityResultCallback(23, this));
    ((FragmentCutoutBgGroupBinding) binding).fcbTablayout.addOnTabSelectedListener(
        new TabCallbackDispatcher(0, this));
    // scrollView stays null when the root fragment or its view is missing. Child pages receive
    // whatever value it holds.
    Fragment bottomFragment = findRootFragment();
    if (bottomFragment != null) {
      View rootView = bottomFragment.rootView;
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
    CallableTask firstTask = new CallableTask(2);
    CallableSource firstSource = Observable.fromCallable(firstTask);
    PresenterCallable secondTask = new PresenterCallable(11, cutoutPresenter);
    CallableSource secondSource = Observable.fromCallable(secondTask);
    // Dispose a load still in flight so only the newest zipped result reaches the presenter. The
    // new observer is stored so the next call can cancel it.
    ResultObserver previous = cutoutPresenter.loadDisposable;
    if (previous != null && !previous.isDisposed()) {
      DisposeHelper.dispose(cutoutPresenter.loadDisposable);
    }
    IndexedFunction combiner = new IndexedFunction(9);
    ArrayFunctionAdapter zipper = new ArrayFunctionAdapter(19, combiner);
    int bufferSize = BufferConfig.bufferSize;
    AsyncSource[] sources = {firstSource, secondSource};
    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
    // Work runs on the background pool, and results are delivered on the main thread.
    AsyncSource source = new ZipSource(sources, zipper, bufferSize)
        .subscribeOn(SchedulerPool.background)
        .observeOn(MainThreadScheduler.get());
    PresenterConsumer onSuccess = new PresenterConsumer(cutoutPresenter, 0);
    PresenterConsumer onError = new PresenterConsumer(cutoutPresenter, 1);
    ActionCallback onComplete = FunctionDefaults.emptyAction;
    ResultObserver observer = new ResultObserver(onSuccess, onError, onComplete);
    source.subscribe(observer);
    cutoutPresenter.loadDisposable = observer;

    ShareEventLog.entries.clear();
    ShareEventLog.lastKey = "";
  }
}
