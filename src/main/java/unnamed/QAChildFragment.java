/*
 * Shows a list of help questions whose answers open and close when a row is tapped. The entries
 * and the row to open first come from the fragment arguments, and a position in the saved instance
 * state takes precedence. The adapter's expandedPosition is the shared state: item clicks write
 * it, while pause, resume and state saving read it to stop or restart animated images in the open
 * row and to keep it across recreation.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.setting.HelpElement;
import com.bravonex.pridavio.databinding.FragmentQAChildBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.setting.QAAdapter;
import com.bravonex.pridavio.widget.normal.ExpandableLayout;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Q&A子页面
 */
public class QAChildFragment extends BaseFragment<FragmentQAChildBinding> implements OnItemClickListener {

    public final String tag3 = "QAChildFragment";
    public final ArrayList<HelpElement> helpList = new ArrayList<>();
    public LinearLayoutManager layoutManager;

    public QAAdapter adapter;

    /**
     * Lazy holder for a ResourceHolder view model; its value is first requested in onViewCreated
     * to hand the adapter its resource.
     */
    public final MultiRoleHolder viewModel;

    /**
     * Row to scroll to when the view is created; -1 means none.
     */
    public int expandPosition = -1;

    /**
     * The Kotlin lazy uses LazyThreadSafetyMode.NONE, so it does no locking and must not be first
     * read from two threads at once.
     */
    public QAChildFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(9, this);
        ProviderFunction ownerInitializer = new ProviderFunction(21, ownerProducer);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInitializer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ResourceHolder.class);
        LazyValueFunction storeProducer = new LazyValueFunction(owner, 24);
        LazyValueFunction extrasProducer = new LazyValueFunction(owner, 25);
        ProviderFunction factoryProducer = new ProviderFunction(13, this, owner);
        viewModel = new MultiRoleHolder(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentQAChildBinding.inflate(inflater, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            List<HelpElement> serializable = (List<HelpElement>) arguments.getSerializable("Key.Help.Data");
            // Bundle.getInt returns 0 when the key is absent, so when arguments exist without it,
            // expandPosition becomes 0 and the first row is scrolled to.
            expandPosition = arguments.getInt("Key.Help.ExpentPosition");
            if (serializable != null) {
                // Clearing first keeps the list from doubling when the view is created again for
                // the same fragment.
                helpList.clear();
                for (HelpElement element : serializable) {
                    helpList.add(element);
                }
            }
        }

        if (savedInstanceState != null) {
            // A restored position replaces the one from the arguments; a missing key yields -1,
            // which turns off the initial scroll.
            expandPosition = savedInstanceState.getInt("expandPostion", -1);
        }

        adapter = new QAAdapter(this, ((ResourceHolder) viewModel.getValue()).resource);
        adapter.setOnItemClickListener(this);
        adapter.bindToRecyclerView(binding.rvQA);
        binding.rvQA.setAdapter(adapter);

        int spaceV = DensityUtils.dpToPx(localeContext, 8.0f);
        ItemSpaceDecoration decoration = new ItemSpaceDecoration(localeContext, 1, 0, spaceV, 0);
        binding.rvQA.addItemDecoration(decoration);
        layoutManager = new LinearLayoutManager(localeContext);
        binding.rvQA.setLayoutManager(layoutManager);
        adapter.setNewData(helpList);
        // Only in-range positions scroll: with 5 entries, position 4 puts the last row 30 pixels
        // below the top, while 5 or -1 do nothing.
        if (expandPosition >= 0 && expandPosition < helpList.size()) {
            layoutManager.scrollToPositionWithOffset(expandPosition, 30);
            // The runnable is posted to the RecyclerView's queue, so it runs only after
            // onViewCreated has returned.
            binding.rvQA.post(new QaScrollRunnable(this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a fully open row that is not mid-animation has its animated images stopped; a null
        // view for that position is skipped.
        QAAdapter adapter = this.adapter;
        int expandedPosition = adapter.expandedPosition;
        if (expandedPosition != -1) {
            ExpandableLayout expandableLayout = (ExpandableLayout) adapter.getViewByPosition(expandedPosition, R.id.expandableLayout);
            if (expandableLayout != null && expandableLayout.isExpanded() && !expandableLayout.isAnimating()) {
                QAAdapter.stopAnimatedImages(expandableLayout);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same checks as onPause, here guarding the restart of the open row's animated images.
        QAAdapter adapter = this.adapter;
        int expandedPosition = adapter.expandedPosition;
        if (expandedPosition != -1) {
            ExpandableLayout expandableLayout = (ExpandableLayout) adapter.getViewByPosition(expandedPosition, R.id.expandableLayout);
            if (expandableLayout != null && expandableLayout.isExpanded() && !expandableLayout.isAnimating()) {
                QAAdapter.restartAnimatedImages(expandableLayout);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // adapter is null until onViewCreated has run, so nothing is saved then and a later
        // restore falls back to -1.
        QAAdapter adapter = this.adapter;
        if (adapter != null) {
            outState.putInt("expandPostion", adapter.expandedPosition);
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Taps are ignored while the shared Animator2 instance reports it is running, so a toggle
        // cannot start during another.
        if (Animator2.getInstance().isRunning()) return;
        toggleItemExpansion(baseQuickAdapter, view, i);
    }

    public final void toggleItemExpansion(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        QAAdapter adapter = this.adapter;
        int expandedPosition = adapter.expandedPosition;
        // When a different row is open, it is closed and its arrow turned back before the tapped
        // row is toggled; tapping the open row itself skips this and just closes it.
        if (expandedPosition != -1 && expandedPosition != position) {
            // collapse the previously expanded item first
            ExpandableLayout expandableLayout2 = (ExpandableLayout) baseQuickAdapter.getViewByPosition(expandedPosition, R.id.expandableLayout);
            if (expandableLayout2 != null) {
                expandableLayout2.setExpanded(false, this.isAnimationEnabled());
                adapter.animateArrow(expandableLayout2, false);
            }
        }
        ExpandableLayout expandableLayout = (ExpandableLayout) view.findViewById(R.id.expandableLayout);
        if (expandableLayout != null) {
            // The new state is the opposite of the current one, and the arrow animation follows
            // that same value.
            boolean isExpanded = !expandableLayout.isExpanded();
            expandableLayout.setExpanded(isExpanded, this.isAnimationEnabled());
            adapter.animateArrow(expandableLayout, isExpanded);
            adapter.expandedPosition = position;
        }
    }

    @Override
    public final String getFragmentName() {
        return tag3;
    }

    @Override
    public final String getFragmentTag() {
        return getFragmentName();
    }

    /** The answers open and close with their animation. */
    public boolean isAnimationEnabled() {
        return true;
    }
}
