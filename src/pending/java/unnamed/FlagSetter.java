/*
 * Consumer that stores a received Boolean in one FlagOwner field picked by mode: 0 sets flagOne, 1
 * sets flagTwo, any other mode sets flagDefault; a non-Boolean value fails the cast.
 */
package unnamed;

public final class FlagSetter implements ValueConsumer {
	public final int mode;
	public final FlagOwner target;
	
	public FlagSetter(FlagOwner target, int mode) {
		this.mode = mode;
		this.target = target;
	}
	
	@Override
	public final void accept(Object obj) {
		boolean b = (Boolean) obj;
		
		switch (mode) {
			default: {
				target.flagDefault = b;
				return;
			}
			case 0: {
				target.flagOne = b;
				return;
			}
			case 1: {
				target.flagTwo = b;
				return;
			}
		}
	}
}
