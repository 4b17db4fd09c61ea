package unnamed

/**
 * A mutable boolean shared between a dialog's listeners (kotlin's Ref.BooleanRef as the callers use it):
 * CartonRewardConsumer clears [value] once the unlock dialog is handled; SuspendCallbackRunner sets it.
 */
class DataInitializer {
    @JvmField
    var value: Boolean = false

    /** Same flag ([UpscaleFragment] names it `enabled`). */
    var enabled: Boolean
        get() = value
        set(v) { value = v }
}
