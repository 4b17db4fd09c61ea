/*
 * Value key built from a component's package and class names. Two keys are equal when both names
 * match, and the hash is consistent with that equality.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentKey {
	public final String packageName;
	public final String className;

	public ComponentKey(ComponentName component) {
		String pkg = component.getPackageName();
		// Calling getClass() throws NullPointerException on a null name, so both fields are
		// guaranteed non-null after construction.
		pkg.getClass();
		String cls = component.getClassName();
		cls.getClass();
		this.packageName = pkg;
		this.className = cls;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;

		Class<?> otherClass = other != null ? other.getClass() : null;
		// An exact class match is required; a null argument yields a null class and returns false.
		if (!ComponentKey.class.equals(otherClass)) return false;

		other.getClass();
		ComponentKey that = (ComponentKey) other;
		if (!java.util.Objects.equals(this.packageName, that.packageName)) return false;
		if (!java.util.Objects.equals(this.className, that.className)) return false;

		return true;
	}

	@Override
	public final int hashCode() {
		// The hash is 31 * hash(package) + hash(class); int overflow simply wraps around.
		int hash = this.packageName.hashCode() * 31;
		hash += this.className.hashCode();
		return hash;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("ClassInfo { packageName: ");
		sb.append(this.packageName);
		sb.append(", className: ");
		return StringBuilderUtils.appendAndBuild(sb, this.className, " }");
	}
}
