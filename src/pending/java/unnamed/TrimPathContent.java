/*
 * Describes a trim-path shape operation by its start, end and offset values, a type code and a
 * hidden flag. createContent turns it into a CompositeUpdater tied to the given layer.
 */
package unnamed;

public final class TrimPathContent implements Creator {
	public final int type;
	public final AnimatableValue start;
	public final AnimatableValue end;
	public final AnimatableValue offset;
	public final boolean hidden;

	public TrimPathContent(String name, int type, AnimatableValue start, AnimatableValue end, AnimatableValue offset, boolean hidden) {
		this.type = type;
		this.start = start;
		this.end = end;
		this.offset = offset;
		this.hidden = hidden;
	}

	@Override
	public final ContentPart createContent(PlayerController controller, LottieComposition composition, LayerBase layer) {
		return new CompositeUpdater(layer, this);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Trim Path: {start: ");
		builder.append(this.start);
		builder.append(", end: ");
		builder.append(this.end);
		builder.append(", offset: ");
		builder.append(this.offset);
		builder.append("}");
		return builder.toString();
	}
}
