/*
 * Holds one object, fixed at construction since the field is final.
 */
package unnamed;

public final class ValueHolder3 {
    public final Object value;


    public ValueHolder3(Object obj) {
        this.value = obj;
    }
}
