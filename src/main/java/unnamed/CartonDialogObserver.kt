package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter

/**
 * Watches the upscale unlock dialog: when it goes away while [pending] is still set (neither the unlock
 * nor the Pro button handled it; CartonRewardConsumer clears the flag), the queued upscale job is stopped.
 */
class CartonDialogObserver(private val pending: DataInitializer, private val fragment: UpscaleFragment) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        if (!pending.value) return
        pending.value = false
        (fragment.presenter as? UpscalePresenter)?.terminalJob()
    }
}
