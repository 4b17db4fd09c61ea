// Stand-in for a library's value holder internals that MultiTypeHolder2 case createInstance names; nothing in the app creates that case.
package unnamed;

/** Eight values, read in order by createInstance. */
public class MultiFieldHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
}
