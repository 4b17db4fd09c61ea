package unnamed;

import java.util.List;

/** A migration entry of a counter handle: its steps, its target and its kind. */
public class CounterEntry {
    public final List steps;
    public final Object target;
    public final int kind;

    public CounterEntry(List steps, Object target, int kind) {
        this.steps = steps;
        this.target = target;
        this.kind = kind;
    }
}
