package unnamed;

/**
 * The cloud request of one hair style page: the function key sent to the hair service
 * ("hair##style##face##path", or "hair_color##..." on the colour page), the picked face and the
 * image it is cut from. HairStylePresenter fills it for each style it applies.
 */
public final class HairTaskConfig {
    public String function = "";
    public int faceIndex = -1;
    public String imagePath = "";
}
