// Stand-in for a cache holder that SwitchTask case 24 names; nothing in the app creates that case.
package unnamed;

/** Holds a cache (a MapHolder) an entry is removed from by key. */
public class CacheHolder {
    public Object cache;
}
