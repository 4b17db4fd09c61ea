package unnamed;

/** The upscale tool's view, as UpscalePresenter and UpscaleTaskCallback name it (UpscaleFragment implements it). */
public interface UpscaleView extends OutlineHost {
}
