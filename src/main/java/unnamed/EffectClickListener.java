/*
 * Handles clicks on two lists of an effect screen, chosen by type: 0 for the effect-group list,
 * where a click opens or closes a group, and any other value for the tab list, where a click
 * selects a tab and scrolls the effect list to that tab's first item. An action click either
 * resets presenter state and re-renders, or starts matting. All work goes through the owning
 * EffectFragment's adapters, layout manager and presenter.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.effect.EffectCollage;
import com.bravonex.pridavio.data.itembean.effect.EffectGroup;

import lornenor.pictureeditor.photoeditor.R;

public final class EffectClickListener implements OnItemClickListener, ContralListener {
    public final int type;
    public final EffectFragment owner;

    public EffectClickListener(EffectFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int type = this.type;
        EffectFragment owner = this.owner;
        switch (type) {
            case 0:
                // Group clicks are ignored entirely while the presenter is loading or Animator2
                // reports busy; in the tab branch, red-point removal still happens in that case.
                if (!owner.presenter.loading && !Animator2.getInstance().isBusy()) {
                    EffectGroup effectGroup = (EffectGroup) owner.effectAdapter.getItem(position);
                    if (effectGroup != null) {
                        RedPointManager analytics = RedPointManager.instance;
                        if (RedPointManager.isShowRedPoint(effectGroup.mGroupId, effectGroup.mRedpointVersion, "effect")) {
                            RedPointManager.removeRedPoint(effectGroup.mGroupId, effectGroup.mRedpointVersion, "effect");
                        }
                        // A negative position is never scrolled to, but the toggle below still
                        // happens.
                        if (position >= 0) {
                            owner.effectLayoutManager.scrollToPositionWithOffset(position, owner.contentMargin);
                        }
                        boolean expanded = effectGroup.mExpand;
                        effectGroup.mExpand = !expanded;
                        String groupId = effectGroup.mGroupId;
                        // 1 = now expanded, 2 = now collapsed
                        int expandType = !expanded ? 1 : 2;
                        int mode = AppUtils4.mode;
                        // The new state is saved under EffectExpandType_ plus the group id, for
                        // example EffectExpandType_g1 = 1 after opening group g1; an empty id
                        // saves nothing.
                        if (!TextUtils.isEmpty(groupId)) {
                            Preferences.putInt("EffectExpandType_" + groupId, expandType);
                        }
                        // Rebinds just this row so it shows the new mExpand value.
                        owner.effectAdapter.notifyItemChanged(position);
                    }
                }
                break;
            default:
                EffectCollage effectCollage = (EffectCollage) owner.tabAdapter.getItem(position);
                if (effectCollage != null) {
                    RedPointManager analytics2 = RedPointManager.instance;
                    if (RedPointManager.isShowRedPoint(effectCollage.mNameId, effectCollage.mRedpointVersion, "effect")) {
                        RedPointManager.removeRedPoint(effectCollage.mNameId, effectCollage.mRedpointVersion, "effect");
                        // Here the row is rebound only when a red point was actually removed.
                        owner.tabAdapter.notifyItemChanged(position);
                    }
                }
                if (!owner.presenter.loading && !Animator2.getInstance().isBusy()) {
                    owner.tabAdapter.setSelectedPosition(position);
                    EffectCollage effectCollage2 = (EffectCollage) owner.tabAdapter.getItem(position);
                    if (effectCollage2 != null) {
                        // Scrolls the effect list, not the tabs, to the chosen collage's first
                        // effect item, with an offset of 30 pixels.
                        owner.effectLayoutManager.scrollToPositionWithOffset(effectCollage2.mFirstItemPosition, 30);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onActionClick(int position) {
        EffectFragment owner = this.owner;
        try {
            // While updating, the clicked position becomes state.groundType after a reset and a
            // render is requested, returning false; otherwise it returns true both when the
            // network check fails with a toast and when matting starts.
            if (owner.presenter.isUpdating()) {
                owner.presenter.resetState();
                owner.presenter.state.groundType = position;
                owner.requestRender();
                return false;
            } else {
                if (!StringUtils.isNetworkAvailable(owner.localeContext)) {
                    CommonUtils.showCenterToast(0, owner.localeContext.getString(R.string.network_error));
                    return true;
                }
                CommonUtils.showCenterToast(0, owner.localeContext.getString(R.string.model_downloading));
                owner.presenter.startMattingWithMode(false, null);
                return true;
            }
        } catch (Exception e) {
            // Any exception is logged and reported as false.
            Logger2.error("EffectFragment", "setOnTabSelectedChangeListener " + e.toString());
            return false;
        }
    }
}
