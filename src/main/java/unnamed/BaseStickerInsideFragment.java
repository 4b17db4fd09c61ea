/*
 * Backs one sticker page inside the photo editor. It carries the sticker group, a name and a value
 * set by the hosting page, and wires itself to a StickerListLoader presenter. When its view is
 * created it picks up the editor's touch control view. When the view is destroyed it unregisters
 * from the reward helper it was given. Reward completion and visibility changes are accepted but
 * do nothing here.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravonex.pridavio.data.itembean.sticker.StickerGroup;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

public class BaseStickerInsideFragment<T extends HasRootView> extends BaseFragment2<T, BaseStickerInsideFragment, StickerListLoader> implements EditorCallback {
    public RewardAdsHelper listener;
    public StickerGroup stickerGroup;

    public String stickerName;

    /** The editor's touch view, on which a sticker added from this page is selected. */
    public com.bravonex.pridavio.widget.editcontrol.TouchControlView editView;

    /** A value the page that hosts this sticker page hands it; 0 until set (read back through getHostValue). */
    public int hostValue;

    public int getHostValue() {
        return hostValue;
    }

    public StickerGroup getStickerGroup() {
        return stickerGroup;
    }

    @Override
    public HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment view) {
        // Final, so every subclass gets a StickerListLoader built around itself; the cast assumes
        // the view passed in is this kind of fragment.
        return new StickerListLoader((BaseStickerInsideFragment) view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // listener stays null until a caller sets it, and then the removal is skipped; this only
        // detaches the fragment and does not clear the field.
        RewardAdsHelper rewardAdsHelper = this.listener;
        if (rewardAdsHelper != null) {
            rewardAdsHelper.removeOnFinishListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // editView is only filled when the editor exists and its binding is an
        // ActivityEditBinding; otherwise it keeps whatever value it already held.
        if (editor != null && editor.binding instanceof com.bravonex.pridavio.databinding.ActivityEditBinding) {
            editView = ((com.bravonex.pridavio.databinding.ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        }
        Fragment findRootFragment = findRootFragment();

        // The looked-up layout is not used further
        ScrollConstraintLayout scrollConstraintLayout = null;
        if (findRootFragment != null) {
            View rootView = findRootFragment.getView();
            if (rootView != null) {
                scrollConstraintLayout = (ScrollConstraintLayout) rootView.findViewById(R.id.scrollView);
            }
        }

    }


    public void onVisibilityChanged(boolean visible) {

    }


    @Override
    public String getFragmentTag() {
        return "BaseStickerInsideFragment";
    }

    @Override
    public void onRewardAdsCompleted(String unlockID, String unlockItem, String extra) {

    }
}
