/*
 * Connects a list of doodle items to the shared AiBeautyFragment. Binding a holder hands the
 * fragment that item's Lottie animation view, and a click passes the item's position to the
 * fragment's onItemClicked unless the Animator2 singleton reports itself blocked.
 */
package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

public final class DoodleItemClickHandler implements OnItemClickListener, ViewHolderBinder {
    public final AiBeautyFragment fragment;

    public DoodleItemClickHandler(AiBeautyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindViewHolder(XBaseViewHolder holder) {
        View itemView = holder.getView(R.id.lottieDoodle);
        // Each bind overwrites the fragment's lottieView, so it refers to the last holder bound,
        // not necessarily the clicked item.
        this.fragment.lottieView = (LottieAnimationView) itemView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks that arrive while blocked are dropped, not deferred.
        if (!Animator2.getInstance().isBlocked()) {
            AiBeautyFragment target = this.fragment;
            target.onItemClicked(position);
        }
    }
}
