// Stand-in for Firebase Sessions internals that MultiRoleHolder default get() names (the process'"'"'s session state); nothing in the app creates that case.
package unnamed;

public class Ride3 {
}
