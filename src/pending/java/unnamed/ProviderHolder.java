/*
 * Buffer built with super(3) that creates keys by kind: kind 0 gives an ArrayKey, any other kind a
 * BitmapCacheKey, each bound to this holder.
 */
package unnamed;

public final class ProviderHolder extends BaseBuffer
{
    public final int kind2;

    public ProviderHolder(int kind) {
        super(3);
        this.kind2 = kind;
    }

    public final BitmapRecyclable createAdapter() {
        switch (this.kind2) {
            default: {
                return new BitmapCacheKey(this);
            }
            case 0: {
                return new ArrayKey(this);
            }
        }
    }
}
