package unnamed;

/**
 * The anchor a list section is asked for (vlayout's AnchorInfoWrapper): useSecond when the list
 * lays out from its end; value receives the anchor's adapter position.
 */
public final class ResolveState {
    public boolean useSecond;
    public int value;
}
