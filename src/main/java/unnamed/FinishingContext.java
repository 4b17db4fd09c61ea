package unnamed;

/**
 * Context that provides information about whether finishing is in progress.
 */
public interface FinishingContext extends ViewRef {
	/**
	 * Reports whether the owner has started finishing. It adds no other member to ViewRef.
	 */
	boolean isFinishing();
}
