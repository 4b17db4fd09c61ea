package unnamed

/** MVP contract of the upscale tool: UpscaleFragment implements [UpscaleView], UpscalePresenter drives it. */
interface UpscaleContract {
    interface UpscaleView : unnamed.UpscaleView
}
