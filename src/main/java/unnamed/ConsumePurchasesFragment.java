/*
 * Fragment that lists purchases for consumption. It inflates its view binding and builds a
 * presenter that is wired to a fresh BillingManager2. Once the view exists, it sets up the
 * RecyclerView with its adapter, attaches the item-click and back-button handlers, and shows a
 * modal progress dialog right away. getTopView exposes the back button and returns null while no
 * binding exists.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentConsumePurchesesLayoutBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ConsumePurchasesAdapter;

import lornenor.pictureeditor.photoeditor.R;

public class ConsumePurchasesFragment extends BaseMvpFragment<FragmentConsumePurchesesLayoutBinding, ConsumePurchasesView, ConsumePurchasesPresenter> implements ConsumePurchasesView {
    public ConsumePurchasesAdapter purchasesAdapter;
    public ProgressDialog progressDialog;

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentConsumePurchesesLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public final String getFragmentTag() {
        return "ConsumePurchasesFragment";
    }


    @Override
    public final PresenterView createPresenter(BaseMvpFragment baseMvpFragment) {
        // This cast requires the fragment to implement ConsumePurchasesView, which this class
        // does.
        ConsumePurchasesView consumePurchasesView = (ConsumePurchasesView) baseMvpFragment;
        ConsumePurchasesPresenter consumePurchasesPresenter = new ConsumePurchasesPresenter(consumePurchasesView);
        // The presenter owns the billing manager, and the manager's cachedState points back at the
        // presenter, so each one holds a reference to the other.
        consumePurchasesPresenter.billingManager = new BillingManager2(consumePurchasesPresenter.context);
        consumePurchasesPresenter.billingManager.cachedState = consumePurchasesPresenter;
        return consumePurchasesPresenter;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A new dialog is built on every view creation. Because it cannot be cancelled by touching
        // outside, only code can dismiss it.
        this.progressDialog = new ProgressDialog(requireActivity());
        this.progressDialog.setCanceledOnTouchOutside(false);
        ((FragmentConsumePurchesesLayoutBinding) this.binding).backImageView.setColorFilter(-16777216);
        ((FragmentConsumePurchesesLayoutBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this.localeContext));
        RecyclerView recyclerView = ((FragmentConsumePurchesesLayoutBinding) this.binding).recyclerView;
        // Each row is inflated from item_consume_purchases_layout, and the adapter draws from
        // localeContext rather than the activity.
        this.purchasesAdapter = new ConsumePurchasesAdapter(R.layout.item_consume_purchases_layout);
        this.purchasesAdapter.context = this.localeContext;
        recyclerView.setAdapter(this.purchasesAdapter);
        // Row clicks go through a DelegatingCallback that holds this fragment.
        this.purchasesAdapter.setOnItemClickListener(new DelegatingCallback(19, this));
        // The dialog is shown as soon as the view is ready, before any purchase data is present.
        // Nothing in this class hides it.
        this.progressDialog.show();

        ((FragmentConsumePurchesesLayoutBinding) this.binding).backImageView.setOnClickListener(new ClickDispatcher4(6, this));
    }

    @Override
    public final View getTopView() {
        // Returns null before the binding is inflated or after it has been cleared, so callers
        // must handle a missing top view.
        if(this.binding == null) return null;
        return ((FragmentConsumePurchesesLayoutBinding) this.binding).backImageView;
    }
}
