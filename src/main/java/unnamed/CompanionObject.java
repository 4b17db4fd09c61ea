// Stand-in for kotlin-reflect internals (SourceElement: where a declaration comes from) that GetterDescriptor and the other reflection copies name; nothing in the app creates one.
package unnamed;

/** The source a declaration was read from (a class file, or none). */
public interface CompanionObject {
}
