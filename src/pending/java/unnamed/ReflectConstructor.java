/*
 * Adapts a reflective Constructor to MemberBase, exposing it as the member and listing its
 * declared type variables, each wrapped in TypeVariableAnnotations.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;

public final class ReflectConstructor extends MemberBase implements GenericTypeOwner {

	public final Constructor constructor;

	public ReflectConstructor(Constructor constructor) {
		super();
		this.constructor = constructor;
	}

	@Override
	public final Member getMember() {
		return this.constructor;
	}
	
	@Override
	public final ArrayList getTypeParameters() {
		// A non-generic constructor yields an empty list; otherwise declaration order is kept.
		TypeVariable[] params = this.constructor.getTypeParameters();
		ArrayList ts = new ArrayList(params.length);
		int i;
		TypeVariable typeVariable;
		for (i = 0; i < params.length; ) {
			typeVariable = params[i++];
			ts.add(new TypeVariableAnnotations(typeVariable));
		}
		return ts;
	}
}
