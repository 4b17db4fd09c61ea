// Stand-in for Google datatransport internals (the scheduler factory's providers) that MultiRoleHolder case 8 names (AppComponentBuilder builds it).
package unnamed;

/** Supplies the one shared instance of a dependency. */
public interface SingletonProvider extends InstanceProvider {
}
