/*
 * Dispatches clicks on the remove screen's controls by the action number fixed at construction.
 * Actions 0 to 2 switch tabs, 3 and 4 stop the current remove run, and any other value opens the
 * purchase flow.
 */
package unnamed;

import android.view.View;

import lornenor.pictureeditor.photoeditor.R;

public final class RemoveOptionClickListener implements View.OnClickListener {
    // Selects which control of the remove screen this listener serves
    public final int action;
    public final RemoveFragment fragment;

    public RemoveOptionClickListener(RemoveFragment removeFragment, int i) {
        this.action = i;
        this.fragment = removeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RemoveFragment removeFragment = this.fragment;
        switch (i) {
            case 0:
                removeFragment.selectTab(R.id.rbAiRemove);
                return;
            case 1:
                removeFragment.selectTab(R.id.rbRemove);
                return;
            case 2:
                // A click on a disabled recovery control is ignored, so the tab stays as it was.
                if (view.isEnabled()) {
                    removeFragment.selectTab(R.id.rbRecovery);
                    return;
                }
                return;
            case 3:
                ImageRemovePresenter imageRemovePresenter = removeFragment.presenter;
                // The task id is cleared and the operator, if present, cancelled before
                // finishRemove runs. Cases 3 and 4 take the same steps.
                imageRemovePresenter.lastUpdateTime = 0;
                CloudAiTaskOperator cloudAiTaskOperator = imageRemovePresenter.lifecycleMonitor;
                if (cloudAiTaskOperator != null) {
                    cloudAiTaskOperator.cancelTasks();
                }
                imageRemovePresenter.finishRemove();
                return;
            case 4:
                ImageRemovePresenter imageRemovePresenter2 = removeFragment.presenter;
                imageRemovePresenter2.lastUpdateTime = 0;
                CloudAiTaskOperator cloudAiTaskOperator3 = imageRemovePresenter2.lifecycleMonitor;
                if (cloudAiTaskOperator3 != null) {
                    cloudAiTaskOperator3.cancelTasks();
                }
                imageRemovePresenter2.finishRemove();
                return;
            // Every action outside 0 to 4 logs the analytics event and opens the purchase dialog,
            // both with the same tag.
            default:
                Analytics.logEvent("AIRemove_ProButton");
                removeFragment.purchaseHelper.showPurchaseDialog("AIRemove_ProButton");
                return;
        }
    }
}
