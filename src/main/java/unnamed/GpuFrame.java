package unnamed;

/**
 * The per-frame parameters an effect draws with (the part of the effect property its shaders
 * read): the kind within the effect (effectType, 2: masked), its intensity (0..100), and the
 * pattern image some effects lay over the picture (path, how it is decoded, its scale, turn and
 * offset).
 */
public class GpuFrame {
    public int effectType;
    /** The look within the effect (the glow's GlowPurple, ...); null: the default look. */
    public String style;
    /** The effect's time in seconds (timed path: the timestamp it is drawn at; RainbowFilter animates by it). */
    public float time;
    public int intensity = 50;
    public String patternPath = "";
    public int patternOrientation = 1;
    public float patternScale = 1.0f;
    public float patternRotation;
    public float patternTranslateX;
    public float patternTranslateY;
    /** The effect's level (0..100), its direction in degrees and its named variant (e.g. "RGB"). */
    public int level = 50;
    public int angle;
    public String value = "";
}
