// Stand-in for kotlinx.coroutines internals (a boxed flag) that AppHelpers' falseBox/trueBox name.
package unnamed;

public final class BooleanState {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }
}
