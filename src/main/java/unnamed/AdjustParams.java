package unnamed;

/** The auto-adjust setting of a picture: its level (0..100, how strongly the adjustment applies). */
public class AdjustParams {
    public int level = 100;
}
