package unnamed;

/** The camera screen's ad mediation; lock guards its list of sources (SuspendTaskRunner case 16 sorts a copy under it). */
public final class CameraAdMediationManager {
    public final Object lock = new Object();
}
