/*
 * Base transition passing null to TransitionBase, with a NONE constant of 0.
 */
package unnamed;

public abstract class AbstractTransition extends TransitionBase implements IntegrityService {

	public static final int NONE;

	static {
		NONE = 0;
	}

	protected AbstractTransition() {
		super(null);
	}
}
