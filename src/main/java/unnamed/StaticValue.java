// Stand-in for Lottie internals (a value callback that always gives one value) that DispatchHolder case 20 names.
package unnamed;

public class StaticValue {
    public final Object value;

    public StaticValue(Object value) {
        this.value = value;
    }
}
