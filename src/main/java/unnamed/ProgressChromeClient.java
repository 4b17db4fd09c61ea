/*
 * Mirrors a WebView's page-load progress onto the host screen's progress bar, hiding the bar at
 * 100 and otherwise showing it with the current value.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

import com.bravonex.pridavio.databinding.FragmentPolicyBinding;
import com.bravonex.pridavio.databinding.FragmentTermsBinding;

/**
 * One client shared by two screens. type 1 casts target to PolicyFragment,
 * and any other value to SubscriptionDialog. A mismatched target throws ClassCastException.
 */
public final class ProgressChromeClient extends WebChromeClient {
    public final int type;
    public final Object target;

    public ProgressChromeClient(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        Object receiver = this.target;
        switch (this.type) {
            case 1:
                PolicyFragment policyFragment = (PolicyFragment) receiver;
                // Only exactly 100 hides the bar. Every other value, 0 included, makes it visible
                // and sets its progress, so a new load after 100 shows it again.
                if (progress == 100) {
                    policyFragment.binding.progressBar.setVisibility(View.GONE);
                } else {
                    policyFragment.binding.progressBar.setVisibility(View.VISIBLE);
                    ((FragmentPolicyBinding) policyFragment.binding).progressBar.setProgress(progress);
                }
                break;
            default:
                // Any type other than 1 lands here, and the binding is read as
                // FragmentTermsBinding.
                SubscriptionDialog subDialog = (SubscriptionDialog) receiver;
                if (progress == 100) {
                    subDialog.binding.progressBar.setVisibility(View.GONE);
                } else {
                    subDialog.binding.progressBar.setVisibility(View.VISIBLE);
                    ((FragmentTermsBinding) subDialog.binding).progressBar.setProgress(progress);
                }
        }
    }
}
