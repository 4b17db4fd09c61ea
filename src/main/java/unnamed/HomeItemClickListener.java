package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;
import com.bravonex.pridavio.data.itembean.save.RecommendedAppFunctionItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on the save page's "more tools" list: the camera entry (type 35) opens the camera, any
 * other tool opens the gallery for that tool (as the home page's tool list does). The recommended
 * app's entry opens its dialog (the slot never fills in this build: RecommendedAppLoader).
 */
public final class HomeItemClickListener implements OnItemClickListener {
    public final ImageSaveFragment fragment;

    public HomeItemClickListener(ImageSaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Object item = adapter.getItem(position);
        if (Animator2.getInstance().isBusy() || !(item instanceof HomeFunctionItem) || fragment.hostActivity == null) {
            return;
        }
        if (item instanceof RecommendedAppFunctionItem) {
            // The app's dialog answers the save page under "cq5" (TaskDispatcher 5 opens the store).
            Bundle args = new Bundle();
            args.putSerializable("Arguments_Info", ((RecommendedAppFunctionItem) item).getMInfo());
            RecommendedAppDialogFragment dialog = new RecommendedAppDialogFragment();
            dialog.setArguments(args);
            dialog.show(fragment.getParentFragmentManager(), RecommendedAppDialogFragment.class.getName());
            return;
        }
        int type = ((HomeFunctionItem) item).getmType();
        Analytics.logHomeFeatureClick(fragment.localeContext, type);
        if (type == 35) {
            fragment.hostActivity.openCameraActivity();
        } else {
            fragment.hostActivity.saveAndOpenGallery(type);
        }
    }
}
