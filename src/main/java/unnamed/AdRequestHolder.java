// Stand-in for Google Mobile Ads internals that MultiRoleHolder case 0 names; nothing in the app creates that case.
package unnamed;

public class AdRequestHolder {
    public final AdRequestPair pair;
    public final Object extra;

    public AdRequestHolder(AdRequestPair pair, Object extra) {
        this.pair = pair;
        this.extra = extra;
    }
}
