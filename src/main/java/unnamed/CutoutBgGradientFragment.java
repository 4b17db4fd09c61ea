/*
 * Lists the bundled gradients as round swatches and applies a tapped one as the cutout background.
 * onViewCreated parses local_background_gradient with Gson into the adapter. A tap selects the
 * swatch, passes its parsed colours to the presenter, which sets the colour fill and renders, and
 * shows the angle control when gradientStyle has been set. The ToolCapability callback is stored
 * on the editor, not on this page.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.bravonex.pridavio.databinding.FragmentBackgroundGradientBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.bg.BgGradientAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The gradient page of the cutout background: round swatches of the local gradients
 * (local_background_gradient); a tap fills the background with that gradient's colours and shows
 * the edit page's angle bar (gradientStyle).
 */
public class CutoutBgGradientFragment extends CutoutBgItemFragment<FragmentBackgroundGradientBinding, CutoutBgView, CutoutBgPresenter> implements CutoutBgView {
    /**
     * It stays null until assigned from outside; while null, a tap shows no angle bar.
     */
    public MultiTypeHolder2 gradientStyle;
    public BgGradientAdapter adapter;

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBackgroundGradientBinding.inflate(inflater, container, false);
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment view) {
        return new CutoutBgPresenter(this);
    }

    @Override
    public final String getFragmentTag() {
        return "CutoutBgGradientFragment";
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Swatches are 50 dp, converted to pixels for this context.
        this.adapter = new BgGradientAdapter(this.localeContext, DensityUtils.dpToPx(this.localeContext, 50.0f));
        FragmentBackgroundGradientBinding binding = this.binding;
        binding.rvBg.setLayoutManager(new LinearLayoutManager(this.localeContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rvBg.setAdapter(this.adapter);
        String json = IoUtils.readString(this.localeContext.getResources().openRawResource(R.raw.local_background_gradient));
        // The anonymous TypeToken keeps the list's element type, so Gson builds BgGradientItem
        // objects and not plain maps.
        ArrayList<BgGradientItem> items = new Gson().fromJson(json, new TypeToken<ArrayList<BgGradientItem>>() {
        }.getType());
        // Gson returns null for empty JSON, so an empty list is used instead.
        this.adapter.setNewData(items == null ? new ArrayList<>() : items);
        this.adapter.setOnItemClickListener((adapter, itemView, position) -> onGradientClick(position));
    }

    public final void onGradientClick(int position) {
        BgGradientItem item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        this.adapter.setSelectedPosition(position);
        // parseColor gives the colour array; applyGradient sets the colour fill mode and requests
        // a render.
        this.presenter.applyGradient(item.parseColor());
        if (this.gradientStyle != null) {
            this.gradientStyle.setDegreeProgressVisible(true);
        }
    }

    @Override
    public final void setCallback(ToolCapability callback) {
        // Without an editor, the callback is dropped, and getCallback then returns null.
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
        // Visibility is delegated to the shared UI flag for that position.
        setUiFlag(position, visible);
    }
}
