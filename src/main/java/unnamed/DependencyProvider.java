// Stand-in for Google datatransport internals (the scheduler factory's providers) that MultiRoleHolder case 8 names (AppComponentBuilder builds it).
package unnamed;

/** Supplies one dependency of the scheduler. */
public interface DependencyProvider extends InstanceProvider {
}
