/*
 * Runs one UI follow-up on an ImageEditActivity, chosen by the actionType fixed at construction.
 * Types 0 to 4 do one of the following: return to GalleryFragment and send function 28 when the
 * presenter is editable, cancel loading unless an animation is running, refresh undo/redo and
 * request a render, pop to LoadingFragment, or close the cutout dialog. Any other value shows the
 * container buttons, scrolls the bottom bar to the selected function and sends that function to
 * the presenter again. Each branch that casts activity.presenter assumes it is an
 * AiImagePresenter.
 */
package unnamed;

import com.bravonex.pridavio.data.ImageBottomFunctionData;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.databinding.LayoutBottomButtomBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.util.List;

public final class ImageEditActionRunnable implements Runnable {
    public final ImageEditActivity activity;

    public ImageEditActionRunnable(ImageEditActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    /**
     * Values outside 0 to 4 take the default branch.
     */
    public final int actionType;

    @Override
    public final void run() {
        switch (actionType){
            case 0:
                int defaultIndex = ImageEditActivity.DEFAULT_INDEX;
                // The pop to GalleryFragment happens even when the presenter is not editable.
                AppUtils3.popBackStackToFragment(activity, GalleryFragment.class);

                AiImagePresenter aiImagePresenter = (AiImagePresenter)activity.presenter;
                if (aiImagePresenter.isEditable()) {
                    ImageBottomFunctionData imageBottomFunctionData = new ImageBottomFunctionData(28, "");
                    ((AiImagePresenter)activity.presenter).onBottomFunctionClick(imageBottomFunctionData);
                }
                break;
            case 1:
                defaultIndex = ImageEditActivity.DEFAULT_INDEX;
                // Loading is cancelled only while the Animator2 singleton reports no running
                // animation; otherwise this action does nothing.
                boolean bool = Animator2.getInstance().isRunning();
                if (!bool) {
                    AiImagePresenter aiImagePresenter1 = (AiImagePresenter)activity.presenter;
                    aiImagePresenter1.cancelLoading();
                }
                break;
            case 2:
                activity.updateUndoRedoState();
                activity.requestSurfaceRender();
                break;
            case 3:
                // Nothing is popped when the activity has no current fragment.
                if (activity.currentFragment != null) {
                    AppUtils3.popBackStackToFragment(activity, LoadingFragment.class);
                }
                break;
            case 4:
                defaultIndex = ImageEditActivity.DEFAULT_INDEX;
                // Looked up with its class name as the tag; if the dialog is not in the fragment
                // manager, nothing happens.
                CutoutProgressDialog cutoutProgressDialog = (CutoutProgressDialog) activity.getSupportFragmentManager().findFragmentByTag(CutoutProgressDialog.class.getName());
                if (cutoutProgressDialog != null) {
                    cutoutProgressDialog.closeDialog();
                }
                break;
            default:
                defaultIndex = ImageEditActivity.DEFAULT_INDEX;
                activity.setContainerBtnVisible(true);

                ImageButtonFragment imageButtonFragment = (ImageButtonFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageButtonFragment.class.getName());
                if (imageButtonFragment != null) {
                    int selectedType = activity.selectedFunctionType;
                    // The scroll needs the fragment's binding, adapter and adapter data. If any is
                    // missing the scroll is skipped, but the function is still sent below.
                    if (imageButtonFragment.binding != null && imageButtonFragment.adapter != null && imageButtonFragment.adapter.getData() != null) {
                        List<BottomNavigationItem> bottomNavigationItemList = (List) imageButtonFragment.adapter.getData();

                        // Scrolls to the first item whose mTypeId matches; for example, types [3,
                        // 7, 7] with selected type 7 scroll to position 1.
                        for (int i = 0; i < bottomNavigationItemList.size(); i++) {
                            if (bottomNavigationItemList.get(i).mTypeId == selectedType) {
                                imageButtonFragment.binding.rvBottomBar.scrollToPosition(i);
                                break;
                            }
                        }
                    }
                }

                // Built from the activity's stored type, param and extra, so the same selection is
                // dispatched again whether or not the scroll happened.
                ImageBottomFunctionData imageBottomFunctionData = new ImageBottomFunctionData(activity.selectedFunctionType, activity.functionParam, activity.functionExtra);
                ((AiImagePresenter)activity.presenter).onBottomFunctionClick(imageBottomFunctionData);
                break;
        }
    }
}
