// Stand-in for Firebase (a settings value) internals that MultiTypeHolder2 case then names; nothing in the app creates that case.
package unnamed;

/** The value handed on after a settings fetch. */
public class SettingsFetchValue {
}
