// Stand-in for the AppLovin mediation adapter internals that MultiRoleHolder case 3 (the banner adapter) names; nothing in the app creates that case.
package unnamed;

public class AdConfigHolder {
}
