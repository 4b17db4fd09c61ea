/*
 * Immutable DataSource holding a control code and a URL, printed as Ait(controlCode=…,url=…).
 */
package unnamed;

public final class AitControl implements DataSource
{
    public final int controlCode;
    public final String url;
    
    public AitControl(final int controlCode, final String url) {
        this.controlCode = controlCode;
        this.url = url;
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url=").append(this.url).append(")").toString();
    }
}
