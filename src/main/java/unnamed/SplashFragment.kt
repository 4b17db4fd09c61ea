/*
 * Splash fragment that plays a looping Lottie logo, starts an ad load and leaves only when three
 * StateFlows are all true: hasFocusState, adLoadedState and logoFinishedState. Focus follows
 * onResume and onPause, and this class itself sets adLoadedState when offline or after an optional
 * configured timeout. A coroutine combines the flows and navigates on the first all-true value.
 * When the view is destroyed under MainActivity, it tells the activity the splash is gone and may
 * show a consent form. It then opens either the pro page or the home dialogs.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.bravonex.pridavio.databinding.ActivitySplashBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravonex.pridavio.ui.activity.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment<ActivitySplashBinding>() {

    var startTime = 0L
    var splashTimeoutJob: Job? = null

    private val logTag = "SplashFragment"
    lateinit var vb: ActivitySplashBinding

    val hasFocusState = MutableStateFlow(false)
    val adLoadedState = MutableStateFlow(false)
    val logoFinishedState = MutableStateFlow(false)

    /**
     * Logs two events, whose names gain an NU_ prefix for new users: a load-time bucket (or
     * "timeout"), and the focus and logo flags at that moment.
     */
    fun reportSplashAdLoad(fromTimeout: Boolean) {
        val context = host
        val isNuUser = isNuUser.value
        val splashEvent = if (isNuUser) "NU_splashAD_LoadTime" else "splashAD_LoadTime"
        val timeResult = if (fromTimeout) {
            "timeout"
        } else {
            // Whole seconds since onViewCreated, truncated: 5999 ms gives 5 and "below5s", while
            // 6000 ms gives 6 and "6-10s".
            val duration = (System.currentTimeMillis() - startTime) / 1000
            when (duration) {
                in 0L until 6L -> "below5s"
                in 6L until 11L -> "6-10s"
                in 11L until 16L -> "11-15s"
                in 16L until 21L -> "16-20s"
                else -> "above20s"
            }
        }
        Analytics.logEvent(context, splashEvent, timeResult)

        val reportName = if (isNuUser) "NU_splashAD_Load" else "splashAD_Load"
        Analytics.logEvent(context, reportName, "hasFocus_${hasFocusState.value}_logoHasFinished_${logoFinishedState.value}")
    }

    /**
     * Evaluated once per fragment instance, so both event names stay fixed for this fragment's
     * life.
     */
    private val isNuUser: Lazy<Boolean> = lazy {
        // A new user has opened the app at most once.
        Preferences.getInt("UserOpenTimes", 0) <= 1
    }

    /**
     * With state not yet saved, it pops back through AppUtils3. Otherwise the removal goes through
     * runWhenResumed and allows state loss. Any exception falls back to starting MainActivity with
     * CLEAR_TOP.
     */
    fun navigateToNextPage() {
        try {
            cancelAnimationIfRunning()
            if (!isStateSaved) {
                AppUtils3.popBackStackToFragment(host, SplashFragment::class.java)
                return
            }
            runWhenResumed { parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss() }
        } catch (e: Exception) {
            runWhenResumed {
                startActivity(Intent(localeContext, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        }
    }

    override fun getFragmentTag(): String = logTag

    override fun createBinding(inflater: LayoutInflater, functionContainer: ViewGroup?): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater, functionContainer, false)
    }

    override fun onPause() {
        super.onPause()
        hasFocusState.value = false
    }

    override fun onResume() {
        super.onResume()
        hasFocusState.value = true
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb = binding as ActivitySplashBinding
        // A recreated fragment skips the animation and ad load and leaves at once.
        if (savedInstanceState != null) {
            navigateToNextPage()
            return
        }

        Analytics.logUserAction(localeContext, "Splash")
        // Baseline for the load-time buckets and for the duration logged in onDestroyView.
        startTime = System.currentTimeMillis()

        vb.animationView.setImageAssetsFolder("anim_res/splash")
        vb.animationView.setAnimation("anim_json/data_anima_splash6.json")
        // Repeats forever, so the animation does not end on its own until cancelled.
        vb.animationView.repeatCount = LottieDrawable.INFINITE
        vb.animationView.addAnimatorListener(AnimatorCallback(1, this))
        if (!vb.animationView.isAnimating) {
            vb.animationView.playAnimation()
        }

        AdUtils.INSTANCE.initAdmob(localeContext)

        // Leave the splash once focus, ad loading and the logo animation are all done
        lifecycleScope.launch {
            // Started before the offline early return, so it waits in every path. first { it }
            // suspends until all three flags are true, and the wait stops if lifecycleScope is
            // cancelled.
            combine(hasFocusState, adLoadedState, logoFinishedState) { hasFocus, adLoaded, logoFinished ->
                hasFocus && adLoaded && logoFinished
            }.first { it }
            navigateToNextPage()
        }

        // Without network no ad is requested, so only focus and the logo flag gate leaving.
        if (!MiscUtils.isNetworkConnected(localeContext)) {
            adLoadedState.value = true
            return
        }

        val listener = SplashAdListener(this)
        val splashAdLoader = SplashAdLoader.getInstance()
        splashAdLoader.setListener(listener)
        splashAdLoader.load(host)

        RemoteConfigManager2.getInstance(host)
        // The default of 0 means no timeout job. The ad flag then changes only through the
        // listener.
        val timeoutMillis =
            Delay.getConfigLong(
                AppUtils6.getCurrentApplication(),
                "my_ad_config",
                "splash_timeout",
                0L
            )

        if (timeoutMillis > 0L) {
            splashTimeoutJob = lifecycleScope.launch {
                delay(timeoutMillis)
                // Rechecks cancellation after the wait, so a job cancelled meanwhile does not set
                // the flag.
                ensureActive()
                adLoadedState.value = true
            }
        }
    }

    fun cancelAnimationIfRunning() {
        if (vb.animationView.isAnimating) {
            vb.animationView.cancelAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelAnimationIfRunning()
        Logger2.log(logTag, "onDestroyView " + (System.currentTimeMillis() - startTime))
        // Everything below needs MainActivity as host; under any other host it is skipped.
        val mainActivity = host as? MainActivity ?: return

        mainActivity.setSplashShowing(false)
        mainActivity.onSplashDismissed()

        if (BuildConfig.isPlayChannel) {
            val consentManager = ConsentManager.getInstance()
            val applicationContext = mainActivity.applicationContext
            try {
                val consentForm = consentManager.consentForm
                val listener = consentManager.listener
                // When no form is pending, the listener is told consent finished with no error. A
                // thrown error is recorded and its message is passed on instead.
                if (consentForm != null) {
                    consentForm.show(mainActivity, ConsentFormDismissListener(consentManager, applicationContext))
                } else {
                    listener?.onConsentFinished(null)
                }
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                consentManager.listener?.onConsentFinished(e.message)
            }
        }

        // A user who has opened the app more than once gets the pro page, unless one is already
        // active. The count is stored before the page is shown. The last argument is true only on
        // the first auto-show: a stored 0 writes 1 and passes true, and a stored 1 passes false.
        val intValue = Preferences.getInt("UserOpenTimes", 0)
        if (intValue > 1 &&
            AppUtils3.findActiveFragment(mainActivity, ProImageContainerFragment::class.java) == null
        ) {
            val showProTimes = Preferences.getInt("AutoShowProTimes", 0)
            Preferences.putInt("AutoShowProTimes", showProTimes + 1)
            Analytics.logScreen("Splash")
            mainActivity.showProPage("Splash", false, showProTimes < 1)
        } else {
            // New users, or cases where a pro page is already open, get the promotion and
            // recommend dialogs, but only when a HomeFragment is active.
            val homeFragment = AppUtils3.findActiveFragment(mainActivity, HomeFragment::class.java)
            if (homeFragment is HomeFragment) {
                homeFragment.showPromotionDialog()
                homeFragment.showRecommendDialog()
            }
        }
    }
}
