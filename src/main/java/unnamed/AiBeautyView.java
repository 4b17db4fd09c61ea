package unnamed;

/**
 * The AI beauty screen (AiBeautyFragment) as its presenter and the render callbacks see it.
 */
public interface AiBeautyView extends ExtendableMarker {
}
