/*
 * Wraps an int key through BaseIntHolder and adds nothing else.
 */
package unnamed;

public final class IntKeyedRequest extends BaseIntHolder {
    public IntKeyedRequest(int key) {
        super(key);
    }
}
