/*
 * PortraitResult carrying a status code and a payload of any type; the second constructor argument
 * goes to the parent.
 */
package unnamed;

public final class StatusPayload extends PortraitResult {

    public final Object payload;
    public final int code;

    public StatusPayload(int i, int i2, Object v) {
        super(i2);
        this.payload = v;
        this.code = i;
    }
}
