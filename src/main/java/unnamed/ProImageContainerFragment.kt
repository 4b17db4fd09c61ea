/*
 * Hosts either a PromotionFragment or a ProImageNewFragment in its container, choosing by
 * PromotionConfigHolder, and remembers which screen opened it. When its view is torn down and the
 * user is not pro, it may show an ad picked by that origin. If no ad was ready, it asks the
 * HomeFragment in MainActivity to show its promotion and recommend dialogs.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravonex.pridavio.AppApplication
import com.bravonex.pridavio.databinding.FragmentProImageContainerBinding
import com.bravonex.pridavio.ui.activity.MainActivity

class ProImageContainerFragment :
    BaseMvpFragment<FragmentProImageContainerBinding, ViewRef, ProImageContainerPresenter>() {

    /**
     * Filled from the "Key_Pro_From" argument in onViewCreated; if it stays empty, neither ad
     * branch in onDestroyView matches.
     */
    var proFrom: String = ""

    override fun createPresenter(ov: BaseMvpFragment<*, *, *>): PresenterView {
        return ProImageContainerPresenter(ov)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pro users skip both ad branches, so isShown stays false and the home dialogs are shown.
        val isPro = BillingHelper.getInstance(host).isPro()
        var isShown = false
        if (!isPro) {
            if (proFrom == "Splash") {
                // Read before show(), so isShown means an ad was loaded, not that show()
                // succeeded.
                isShown = SplashAdLoader.getInstance().ad != null
                SplashAdLoader.getInstance().show(host)
            } else if (proFrom.equals("SaveAutoShowPro", ignoreCase = false)) {
                // A null ad unit counts as not ready.
                isShown =
                    SaveInterstitialPlacement.instance.getAdUnit(AppApplication.getAppContext())
                        ?.isReady() ?: false
                SaveInterstitialPlacement.instance.showAd(host)
            }
        }
        // When the host is not a MainActivity or has no HomeFragment, nothing is shown.
        if (isShown.not()) {
            (host as? MainActivity)
                ?.let { AppUtils3.findFragment(it, HomeFragment::class.java) as? HomeFragment }
                ?.run {
                    showPromotionDialog()
                    showRecommendDialog()
                }

        }

    }

    override fun getFragmentTag(): String {
        return "ProImageFragmentContainer"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentProImageContainerBinding {
        return FragmentProImageContainerBinding.inflate(inflater, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag check keeps a recreated view from adding a second child over the one the
        // fragment manager restored.
        if (childFragmentManager.findFragmentByTag(
                "com.bravonex.pridavio.ui.fragment.common.ProImageNewFragment"
            ) == null
        ) {
            val h = childFragmentManager.beginTransaction()
            val id = binding.container.id

            val bp =
                if (PromotionConfigHolder.isPromotionEnabled()) {
                    PromotionFragment()
                } else {
                    ProImageNewFragment()
                }

            // The child gets this fragment's own arguments, including "Key_Pro_From".
            bp.arguments = arguments
            h.replace(
                id,
                bp,
                "com.bravonex.pridavio.ui.fragment.common.ProImageNewFragment"
            )

            h.commit()
        }

        proFrom = arguments?.getString("Key_Pro_From", "").orEmpty()

    }
}
