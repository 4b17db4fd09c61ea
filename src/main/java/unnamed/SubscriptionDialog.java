/*
 * A dialog fragment that sets up its WebView and loads the terms page when its view is created.
 * Both the back icon and the host's back handling go through onBackPressed, which uses up the
 * press while the WebView has page history. onDestroy tears the WebView down before the base class
 * runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.bravonex.pridavio.databinding.FragmentTermsBinding;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Shows the terms of use (the subscription terms) in a WebView, like PolicyFragment does for the
 * privacy policy; back steps through the page history before leaving.
 */
public class SubscriptionDialog extends BaseBindingDialogFragment<FragmentTermsBinding> implements View.OnClickListener {

    @Override
    public void onDestroy() {
        // Teardown errors are swallowed so that super.onDestroy still runs.
        try {
            if (binding != null && binding.webview != null) {
                binding.webview.removeAllViews();
                binding.webview.destroy();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, followed links load inside this WebView.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setWebChromeClient(new ProgressChromeClient(2, this));
        binding.webview.loadUrl("https://policy.example/website/termsofuse.html");
        binding.iconBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // If onBackPressed leaves the tap unused (no page history, and the base class returns
        // false), the icon hands off to AppUtils3.popBackStackToFragment.
        if (v.getId() == R.id.icon_back && !onBackPressed()) {
            AppUtils3.popBackStackToFragment(host, SubscriptionDialog.class);
        }
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        return "SubscriptionDialog";
    }

    @NonNull
    @Override
    public FragmentTermsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTermsBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean onBackPressed() {
        // For example, after one followed link, one press returns to the terms page and reports
        // the press as used.
        if (binding != null && binding.webview.canGoBack()) {
            binding.webview.goBack();
            return true;
        }
        return super.onBackPressed();
    }
}
