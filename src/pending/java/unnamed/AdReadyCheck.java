/*
 * Decides whether an ad placement can be shown now. The placement must exist, be loaded, be
 * initialized and not already be showing. An expired placement passes only when its config is both
 * enabled and valid. Each failed check logs and returns false.
 */
package unnamed;

public final class AdReadyCheck extends ReadyCheck {

	public static final AppLogger logger = AppLogger.getInstance();

	public final AdPlacement placement;

	public AdReadyCheck(AdPlacement adThisPlacement) {
		placement = adThisPlacement;
	}

	@Override
    public final boolean isReady() {
		AdPlacement adThisPlacement = this.placement;
		if (adThisPlacement == null) {
			logger.log();
			logger.log();
			return false;
		}
		if (!adThisPlacement.isLoaded()) {
			logger.log();
			logger.log();
			return false;
		}
		if (!adThisPlacement.isInitialized()) {
			logger.log();
			logger.log();
			return false;
		}
		if (adThisPlacement.isShowing()) {
			logger.log();
			logger.log();
			return false;
		} else if (adThisPlacement.isExpired()) {
			if (!adThisPlacement.getConfig().isEnabled()) {
				logger.log();
			} else {
				if (adThisPlacement.getConfig().isValid()) {
					return true;
				}
				logger.log();
			}
			logger.log();
			return false;
		} else {
			return true;
		}
	}
}
