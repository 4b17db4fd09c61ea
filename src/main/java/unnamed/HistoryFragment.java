package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.databinding.FragmentHistoryBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.HistoryAdapter;

import java.util.ArrayList;
import java.util.Stack;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The edit history over the editor: the first state of the photo, then every step of the
 * "default" BackForwardManager, undone ones included. A tap brings the photo to that step.
 */
public class HistoryFragment extends BaseFragment<FragmentHistoryBinding> {
    public HistoryListener historyListener;
    public HistoryAdapter adapter;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentHistoryBinding historyBinding = this.binding;
        this.adapter = new HistoryAdapter(this.localeContext);
        this.adapter.selectedColor = this.localeContext.getColor(R.color.white);
        this.adapter.normalColor = this.localeContext.getColor(R.color.normal_gray_9b);
        historyBinding.rvHistory.setLayoutManager(new LinearLayoutManager(this.localeContext));
        historyBinding.rvHistory.setAdapter(this.adapter);
        // Row p of the list is step p + 1: step 0, the first state, has its own row above.
        this.adapter.setOnItemClickListener((quickAdapter, itemView, position) -> selectStep(position + 1));
        historyBinding.viewOriginalContainer.setOnClickListener(v -> selectStep(0));
        historyBinding.ivBtnApply.setOnClickListener(v -> close());
        historyBinding.viewShade.setOnClickListener(v -> close());
        refresh();
    }

    /**
     * Lists the undo stack above its first entry, then the redo stack from its top, the next redo,
     * down.
     */
    public final void refresh() {
        BackForwardManager manager = BackForwardManager.getOrCreateInstance(this.localeContext, "default");
        Stack undoStack = manager.undoStack;
        Stack redoStack = manager.redoStack;
        ArrayList steps = new ArrayList();
        for (int i = 1; i < undoStack.size(); i++) {
            steps.add(undoStack.get(i));
        }
        for (int i = redoStack.size() - 1; i >= 0; i--) {
            steps.add(redoStack.get(i));
        }
        this.adapter.selectedIndex = undoStack.size() - 2;
        this.adapter.setData(steps);
        FragmentHistoryBinding historyBinding = this.binding;
        boolean atOriginal = undoStack.size() <= 1;
        int color = atOriginal ? this.adapter.selectedColor : this.adapter.normalColor;
        historyBinding.ivOriginalIcon.setColorFilter(color);
        historyBinding.tvOriginalName.setTextColor(color);
    }

    public final void selectStep(int index) {
        if (this.historyListener != null && this.historyListener.handleAction(index)) {
            refresh();
        }
    }

    public final void close() {
        AppUtils3.popBackStackToFragment(this.host, HistoryFragment.class);
    }

    @Override
    public final String getFragmentTag() {
        return "HistoryFragment";
    }

    @Override
    public final boolean onBackPressed() {
        close();
        return true;
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup group) {
        return FragmentHistoryBinding.inflate(inflater, group, false);
    }
}
