/*
 * Handles taps in the body-adjust screen's two lists, with clickType choosing the behaviour: 0
 * handles a tap on a group, and any other value handles a tap on an item inside the shown group. A
 * group tap first checks whether the face and body detection models are present. It starts
 * downloads for any that are missing and, for the "Body_Figure" group, shows a loading fragment.
 * Once both models are present, that group runs a coroutine on the presenter, while other groups
 * show their items at once. An item tap scrolls to and selects the item, hands it to the presenter
 * and logs an analytics event.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.ImageBottomFunctionData;
import com.bravonex.pridavio.data.itembean.BodyAdjustRvGroup;
import com.bravonex.pridavio.data.itembean.downloadItem.BodyDetectModeItem;
import com.bravonex.pridavio.data.itembean.downloadItem.FaceDetectModeItem;
import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem;
import com.bravonex.pridavio.databinding.FragmentBodyAdjustBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class BodyAdjustItemClickListener implements OnItemClickListener {
    /**
     * Chooses the branch in onItemClick: 0 for the group adapter, anything else for the item
     * adapter.
     */
    public final int clickType;
    public final BodyAdjustFragment fragment;

    public BodyAdjustItemClickListener(BodyAdjustFragment bodyAdjustFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = bodyAdjustFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BodyAdjustFragment bodyAdjustFragment = this.fragment;
        switch (this.clickType) {
            case 0:
                // Group taps are dropped while the shared animator is busy or the fragment itself
                // is animating, so a tap cannot switch groups mid-animation.
                if (!Animator2.getInstance().isBusy() && !bodyAdjustFragment.isAnimating) {
                    BodyAdjustRvGroup bodyAdjustRvGroupItem = (BodyAdjustRvGroup) bodyAdjustFragment.groupAdapter.getData().get(i);
                    boolean isFigureGroup = TextUtils.equals(bodyAdjustRvGroupItem.mGroupId, "Body_Figure");
                    BodyAdjustPresenter bodyAdjustPresenter = bodyAdjustFragment.presenter;
                    // Both model checks wait for their result on the calling thread through
                    // blockingGet before any decision is made.
                    boolean faceModelReady = (Boolean) ModelUtils.faceModels(bodyAdjustPresenter.context).blockingGet();
                    boolean bodyModelReady = (Boolean) ModelUtils.ckptModels(bodyAdjustPresenter.context).blockingGet();
                    boolean modelsReady;
                    // A download starts for each missing model whichever group was tapped.
                    // totalSize adds up the sizes of the missing ones: with both missing it is
                    // 4458856 + 3169600 = 7628456, which the loading screen receives as its total.
                    if (!faceModelReady || !bodyModelReady) {
                        long totalSize;
                        if (!faceModelReady) {
                            DownloadManager2.getInstance(bodyAdjustPresenter.context).download(false, new FaceDetectModeItem(), bodyAdjustPresenter, 2, false, false);
                            totalSize = 4458856L;
                        } else {
                            totalSize = 0L;
                        }
                        if (!bodyModelReady) {
                            DownloadManager2.getInstance(bodyAdjustPresenter.context).download(false, new BodyDetectModeItem(), bodyAdjustPresenter, 2, false, false);
                            totalSize += 3169600L;
                        }
                        // Only the figure group needs the models for this tap, so only it shows a
                        // loading screen or a network-error toast; other groups go on while the
                        // downloads run.
                        if (isFigureGroup && (!faceModelReady || !bodyModelReady)) {
                            if (!StringUtils.isNetworkAvailable(bodyAdjustPresenter.context)) {
                                CommonUtils.showToast(0, bodyAdjustPresenter.context.getString(R.string.network_error));
                            } else {
                                ArrayList<String> arrayList = new ArrayList<>();
                                if (!faceModelReady) {
                                    // Each model name is its download URL with a trailing ".zip"
                                    // removed; the regex anchors the match to the end of the
                                    // string.
                                    arrayList.add(new FaceDetectModeItem().mUrl.replaceFirst("\\.zip$", ""));
                                }
                                if (!bodyModelReady) {
                                    arrayList.add(new BodyDetectModeItem().mUrl.replaceFirst("\\.zip$", ""));
                                }
                                BodyAdjustFragment bodyAdjustFragment2 = (BodyAdjustFragment) bodyAdjustPresenter.view;
                                bodyAdjustFragment2.getClass();
                                try {
                                    LoadingFragment loadingFragment = bodyAdjustFragment2.networkState;
                                    // A new loading fragment is added when none is held, when the
                                    // held one is being removed, or when removing by class reports
                                    // false; otherwise the existing one is removed and no new one
                                    // is shown. Any exception here is swallowed.
                                    if (loadingFragment == null || loadingFragment.isRemoving() || !AppUtils3.removeFragmentByClass(bodyAdjustFragment2.host, LoadingFragment.class)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putLong("Key_DownLoad_TotalProgress", totalSize);
                                        bundle.putStringArrayList("loading_model_names", arrayList);
                                        bundle.putBoolean("simulated_model_progress", true);
                                        bodyAdjustFragment2.networkState = (LoadingFragment) AppUtils3.addFragment(bodyAdjustFragment2.host, LoadingFragment.class, R.id.top_fragment_container, bundle, true, false);
                                        ImageBottomFunctionData imageBottomFunctionData = new ImageBottomFunctionData(39, "");
                                        // The pending function is attached to the newly added
                                        // loading fragment.
                                        bodyAdjustFragment2.networkState.pendingFunction = imageBottomFunctionData;
                                    }
                                } catch (Exception unused) {
                                }
                            }
                            modelsReady = false;
                        } else if (faceModelReady && bodyModelReady) {
                            modelsReady = true;
                        } else {
                            modelsReady = false;
                        }
                    } else {
                        modelsReady = true;
                    }
                    // modelsReady is true only when both models were already present, so the
                    // figure coroutine never starts on the same tap that began a download.
                    if (isFigureGroup) {
                        if (modelsReady) {
                            BodyAdjustPresenter bodyAdjustPresenter2 = bodyAdjustFragment.presenter;
                            List<BodyAdjustRvItem> list = bodyAdjustRvGroupItem.mItems;
                            String str = bodyAdjustRvGroupItem.mGroupId;
                            BuildersKt.launch(ModelUtils.getLifecycleFlow(bodyAdjustPresenter2.host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessBitmapCoroutine(bodyAdjustPresenter2, list, str, null));
                        }
                    } else {
                        // Non-figure groups refresh their item data and show the list, then post
                        // the help task only while the preference under this group's help key
                        // reads false.
                        BodyAdjustDataUtils.update(null, bodyAdjustRvGroupItem.mItems);
                        List<BodyAdjustRvItem> list2 = bodyAdjustRvGroupItem.mItems;
                        bodyAdjustFragment.showItemList(bodyAdjustRvGroupItem.mGroupId, list2);
                        String helpKey = HashUtils.concat(new StringBuilder(), bodyAdjustRvGroupItem.mGroupId, "help");
                        if (!Preferences.getBoolean(helpKey, false)) {
                            bodyAdjustFragment.mainHandler.post(new Task2(bodyAdjustFragment, bodyAdjustRvGroupItem, helpKey, 1));
                        }
                    }
                }
                break;
            default:
                // Item taps are ignored while the animator is busy; the list still scrolls even
                // when the tapped item is already selected.
                if (!Animator2.getInstance().isBusy()) {
                    bodyAdjustFragment.itemLayoutManager.smoothScrollToPosition(bodyAdjustFragment.binding.rvAdjustItem, new RecyclerView.State(), i);
                    if (bodyAdjustFragment.itemAdapter.getSelectedPosition() != i) {
                        BodyAdjustRvItem bodyAdjustRvItem = bodyAdjustFragment.itemAdapter.getData().get(i);
                        // An invalid item only shows a toast and leaves the selection as it was.
                        if (!bodyAdjustRvItem.mValid) {
                            CommonUtils.showToast(0, bodyAdjustFragment.localeContext.getString(R.string.body_un_valid));
                        } else {
                            // Figure-type items set the top progress from the presenter's current
                            // detection result before they are selected.
                            if (bodyAdjustRvItem.isGigureType()) {
                                bodyAdjustFragment.setTopProgress(BodyAdjustDataUtils.computeProgress(bodyAdjustRvItem, bodyAdjustFragment.presenter.detectResult));
                            }
                            // The adapter selection is updated before the presenter receives the
                            // item; the item id is then logged and kept in previousGroupKey.
                            bodyAdjustFragment.itemAdapter.setSelectedPosition(i);
                            bodyAdjustFragment.presenter.selectItem(bodyAdjustRvItem, true);
                            Analytics.logEvent(bodyAdjustFragment.localeContext, "BodyClick", bodyAdjustRvItem.mItemId);
                            bodyAdjustFragment.previousGroupKey = bodyAdjustRvItem.mItemId;
                        }
                    }
                }
                break;
        }
    }
}
