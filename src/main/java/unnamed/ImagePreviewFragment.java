/*
 * Shows a full-screen, swipeable preview of the image paths passed in the fragment arguments,
 * opening with a circular reveal centred on a point also read from the arguments. onViewCreated
 * reads the arguments, sets up the pager adapter and listeners, and starts a background load whose
 * result is delivered on the main thread. Tapping the root view and the isHostFragment hook both
 * go through showProgress, which closes the fragment at most once per view.
 */
package unnamed;
import io.reactivex.Single;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.ResourceUtils;
import com.bravonex.pridavio.databinding.FragmentImagePreviewLayoutBinding;
import com.bravonex.pridavio.ui.fragment.common.MutipleImagesAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImagePreviewFragment extends BaseFragment<FragmentImagePreviewLayoutBinding> {

    /**
     * Read from Key.Image.Preview.Path; when it is null or empty, onViewCreated leaves the screen
     * without building the pager.
     */
    public ArrayList imagePaths;
    public int revealCx;
    public int revealCy;

    public List imageList;

    public MutipleImagesAdapter adapter;

    public Disposable disposable;

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImagePreviewLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final int screenWidth = DensityUtils.getScreenWidth(localeContext);
        final int screenHeight = DensityUtils.getScreenHeight(localeContext);
        imagePaths = getArguments() != null ? getArguments().getStringArrayList("Key.Image.Preview.Path") : null;
        // The screen-centre fallback applies only when there are no arguments at all; a Bundle
        // without the key makes getInt return 0, which puts the reveal centre at the left or top
        // edge.
        revealCx = getArguments() != null ? getArguments().getInt("Key.Circular.Reveal.CX") : screenWidth / 2;
        revealCy = getArguments() != null ? getArguments().getInt("Key.Circular.Reveal.CY") : screenHeight / 2;
        if (imagePaths == null || imagePaths.size() == 0) {
            // With nothing to show, back is posted 300 ms later rather than run at once, and the
            // return skips all setup below, so adapter stays null.
            mainHandler.postDelayed(host::onBackPressed, 300);
            return;
        }

        adapter = new MutipleImagesAdapter(getContext());

        binding.viewPager.setAdapter(adapter);
        // The counter starts on the first page; for example, three paths give 1/3.
        binding.tvProgress.setText(TextUtils.concat("1", "/", String.valueOf(imagePaths.size())));

        if (imagePaths.size() == 1) {
            // A single image needs no counter; INVISIBLE still keeps its space in the layout.
            binding.tvProgress.setVisibility(View.INVISIBLE);
        }

        // PreviewImagesTask runs on an IO thread and its result is handed to MultiRoleDelegate on
        // the main thread, so view work in that callback runs on the UI thread.
        Single.fromCallable(new PreviewImagesTask(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiRoleDelegate(24, this));

        view.setVisibility(View.VISIBLE);
        // The reveal waits for a global-layout pass because the view has no size until it has been
        // laid out.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new CircularRevealLayoutListener(view, revealCx, revealCy));

        view.setOnClickListener(v -> showProgress());

        adapter.setOnItemChildClickListener(new ItemClickAdapterListener(this));

        binding.viewPager.registerOnPageChangeCallback(new PreviewPageChangeListener(this));

        adapter.setOnItemClickListener(new ItemClickAdapterListener(this));

        // The counter's top margin is recomputed and applied through its layout params; the cast
        // requires the parent to supply MarginLayoutParams.
        int top = ViewUtils.computeTopMargin(binding.tvProgress);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.tvProgress.getLayoutParams();
        layoutParams.topMargin = top;
        binding.tvProgress.setLayoutParams(layoutParams);

        final String previewFrom = getArguments() != null ? getArguments().getString("Key.Image.Preview.From") : null;

        // Only previews opened with From set to ImageSave show where the image went, formatted
        // into saved_in_path as a subfolder of the Pictures directory.
        if (TextUtils.equals(previewFrom, "ImageSave")) {
            String savePath = String.format(ResourceUtils.getString(lornenor.pictureeditor.photoeditor.R.string.saved_in_path), Environment.DIRECTORY_PICTURES + "/Pridavio");
            binding.tvSavePath.setText(savePath);
            binding.tvSavePath.setVisibility(View.VISIBLE);
            binding.savePathBg.setVisibility(View.VISIBLE);
        } else {
            binding.tvSavePath.setVisibility(View.INVISIBLE);
            binding.savePathBg.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final String getFragmentTag() {
        return "ImagePreviewFragment";
    }

    @Override
    public final boolean isHostFragment() {
        // Closing is requested through showProgress and true is returned; the guard there stops
        // repeated calls from closing twice.
        showProgress();
        return true;
    }

    public final void showProgress() {
        // Without a binding there is no view to close, so the call does nothing.
        if (binding == null) {
            return;
        }
        // The progress bar's tag works as a one-shot flag: the first call sets it and closes the
        // fragment, and later calls find it set and do nothing until a new view is inflated.
        if (binding.progressBar.getTag() == null) {
            binding.progressBar.setTag(true);
            FileDownloader.closeFragment(host, ImagePreviewFragment.class, revealCx, revealCy);
        }
    }

    @Override
    public final void onDestroyView() {
        // Any subscription held in disposable is cancelled before the base class tears down the
        // view.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
