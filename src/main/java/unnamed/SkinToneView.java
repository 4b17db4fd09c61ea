package unnamed;

/**
 * The skin tone screen as its presenter sees it (SkinToneFragment); nothing beyond OutlineHost.
 */
public interface SkinToneView extends OutlineHost {
}
