/*
 * Picks its behavior by kind: any kind but 1 hands each hook to BaseOperation unchanged. For kind
 * 1, createValue yields null, and applyValue recycles the texture in its second argument when
 * ModelUtils reports it ready. releaseValue for kind 1 only checks and casts its arguments.
 */
package unnamed;

public final class DispatchOperation extends BaseOperation
{
    public final int kind;
    
    public DispatchOperation(final int n, final int kind) {
        super(n);
        this.kind = kind;
    }
    
    @Override
    public Object createValue(final Object o) {
        switch (kind) {
            default: {
                return super.createValue(o);
            }
            case 1: {
                // getClass() serves as a null check and throws NullPointerException for a null
                // key.
                o.getClass();
                return null;
            }
        }
    }
    
    @Override
    public void applyValue(final Object o, final Object o2, final Object o3) {
        switch (kind) {
            default: {
                super.applyValue(o, o2, o3);
                return;
            }
            case 1: {
                o.getClass();
                o2.getClass();
                // These casts throw ClassCastException unless the key is a String and the values
                // are TextureInfo.
                final TextureInfo textureInfo = (TextureInfo)o3;
                final TextureInfo textureInfo2 = (TextureInfo)o2;
                final String str = (String)o;
                if (ModelUtils.isReady(textureInfo2)) {
                    ModelUtils.recycleIfReady(textureInfo2);
                }
            }
        }
    }
    
    @Override
    public void releaseValue(final Object o, final Object o2) {
        switch (kind) {
            default: {
                super.releaseValue(o, o2);
                return;
            }
            case 1: {
                o.getClass();
                o2.getClass();
                final TextureInfo textureInfo = (TextureInfo)o2;
                final String str = (String)o;
            }
        }
    }
}
