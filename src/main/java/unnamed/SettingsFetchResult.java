// Stand-in for Firebase (a settings result) internals that MultiTypeHolder2 case then names; nothing in the app creates that case.
package unnamed;

/** The result a settings fetch continues with. */
public class SettingsFetchResult {
}
