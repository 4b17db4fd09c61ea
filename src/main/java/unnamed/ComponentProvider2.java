// Stand-in for Firebase Sessions internals that MultiRoleHolder case 15 names (the settings fetcher'"'"'s background dispatcher); nothing in the app creates that case.
package unnamed;

public class ComponentProvider2 {
}
