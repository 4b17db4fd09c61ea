// Stand-in for kotlin-reflect internals (ModuleDescriptor) that SwitchableDelegate names; ModuleHandle is one; nothing in the app creates one.
package unnamed;

/** The module a package fragment belongs to. */
public interface DelegateModule {
}
