/*
 * Shows a privacy policy page in this dialog fragment's WebView and attaches a JavaScript bridge
 * before the page loads. Back navigation first steps back through the WebView's history. This
 * applies to both the back icon and the system back key. The page is left only when no history
 * remains. In onDestroy the WebView is cleared and destroyed before the parent class tears down.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bravonex.pridavio.databinding.FragmentPolicyBinding;

import lornenor.pictureeditor.photoeditor.R;

public class PolicyFragment extends BaseBindingDialogFragment<FragmentPolicyBinding> implements View.OnClickListener {
    public String supportEmail;

    @Override
    public void onDestroy() {
        // This runs before super.onDestroy so the WebView is released while the binding is still
        // reachable. Any exception from teardown is swallowed so the parent's cleanup still runs.
        try {
            if (binding != null && binding.webview != null) {
                binding.webview.removeAllViews();
                binding.webview.setTag(null);
                binding.webview.clearCache(true);
                binding.webview.clearHistory();
                binding.webview.destroy();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        supportEmail = "support@app.example";
        binding.webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // JavaScript must be on for the page to call the bridge registered next, which the page
        // reaches under the name getPrivacyPolicy.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        ConsentJsBridge vc = new ConsentJsBridge();
        binding.webview.addJavascriptInterface(vc, "getPrivacyPolicy");
        binding.webview.setWebViewClient(new PolicyWebViewClient(1, this));
        binding.webview.setWebChromeClient(new ProgressChromeClient(1, this));
        int index = AppUtils4.cachedIndex;
        binding.webview.loadUrl("https://policy.example/website/privacypolicy.html");
        binding.iconBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_back) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack();
            } else {
                AppUtils3.popBackStackToFragment(host, PolicyFragment.class);
            }
        }
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        return "PolicyFragment";
    }

    @Override
    public boolean isHostFragment() {
        AppUtils3.popBackStackToFragment(host, PolicyFragment.class);
        return true;
    }

    @NonNull
    @Override
    public FragmentPolicyBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPolicyBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean needsInsets() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the key as handled, so the fragment stays open while the page has
        // history to go back to.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
            return true;
        }
        return super.onBackPressed();
    }
}
