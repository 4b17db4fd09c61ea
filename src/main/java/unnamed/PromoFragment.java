package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentResultListener;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The editor's "leave without saving?" sheet (ImageEditActivity.showPromoFragment, on back while an
 * edit can still be undone): the camera's ConfirmExitFragment sheet; cancel, the mask or back slide
 * it away, confirm leaves the editor for the main gallery without saving. backCallback is the
 * listener the editor hands it when it has none yet.
 */
public class PromoFragment extends ConfirmExitFragment {
    public FragmentResultListener backCallback;

    @Override
    public String getFragmentTag() {
        return "PromoFragment";
    }

    @Override
    public void onClick(View view) {
        boolean leave = !animationRunning && view.getId() == R.id.tv_confirm;
        super.onClick(view);
        if (leave && getActivity() instanceof ImageBaseEditActivity) {
            ((ImageBaseEditActivity) getActivity()).saveAndOpenMainGallery(false);
        }
    }
}
