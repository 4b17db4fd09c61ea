package unnamed

import com.bravonex.pridavio.data.event.ProFromIdentify

/**
 * Marks a Pro page opened from the upscale tool; [identify] is the entry point
 * ("Upscale_TopPro", "Upscale_CartonIapDialog", "Upscale_ProgressDialog"), read back from ProCloseEvent.
 */
data class UpscaleProIdentify(val identify: String) : ProFromIdentify
