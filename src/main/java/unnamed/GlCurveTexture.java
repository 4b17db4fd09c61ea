package unnamed;

import java.util.ArrayList;

/**
 * The tone-curve lookup texture a curve filter draws through (TaskRunner2's default kind uploads
 * it): textures[0] is the GL texture (a 256 x 2 RGBA image, unit GL_TEXTURE4), and each curve holds
 * 256 offsets (Float) added to the input level, the combined rgbCurve and one per channel.
 */
public final class GlCurveTexture {
    public final int[] textures = {-1};
    public final ArrayList rgbCurve = new ArrayList();
    public final ArrayList redCurve = new ArrayList();
    public final ArrayList greenCurve = new ArrayList();
    public final ArrayList blueCurve = new ArrayList();
}
