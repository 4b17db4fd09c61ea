/*
 * Collects edge insets per type bit in a slot array and pushes them to subclass setters. setSlot
 * fills slots from a bit mask. applySlots then combines the first two slots, filling gaps from the
 * defaults, into setHorizontal. It forwards the slots for types 16, 32 and 64 only when they are
 * set.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

public abstract class SlotStyleBase {
    public final WindowInsetsCompat defaults;
    public EdgeInsets[] slots;

    public abstract WindowInsetsCompat getDefaults();

    public abstract void setHorizontal(EdgeInsets insets);

    public abstract void setVertical(EdgeInsets insets);

    public SlotStyleBase() {
        this(new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    public SlotStyleBase(WindowInsetsCompat defaults) {
        this.defaults = defaults;
    }

    /**
     * Top, bottom and end hooks do nothing by default; subclasses override the ones they need.
     */
    public void setTop(EdgeInsets insets) {
    }

    public void setBottom(EdgeInsets insets) {
    }

    public void setEnd(EdgeInsets insets) {
    }

    // Stores the insets in every slot whose type bit is set in the mask.
    public void setSlot(int i, EdgeInsets insets) {
        if (this.slots == null) {
            // Created lazily with 10 entries, one for each bit from 1 to 512.
            this.slots = new EdgeInsets[10];
        }
        // Example: mask 48 has bits 16 and 32, so the same insets land in both of their slots.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                this.slots[ModelUtils.typeToIndex(i2)] = insets;
            }
        }
    }

    public final void applySlots() {
        EdgeInsets[] slots = this.slots;
        // Nothing is applied until setSlot has run at least once.
        if (slots != null) {
            EdgeInsets first = slots[0];
            EdgeInsets second = slots[1];
            WindowInsetsCompat defaults = this.defaults;
            // An empty slot 1 falls back to the defaults' insets for type 2, and an empty slot 0
            // to those for type 1.
            if (second == null) {
                second = defaults.state.insetsOf(2);
            }
            if (first == null) {
                first = defaults.state.insetsOf(1);
            }
            setHorizontal(EdgeInsets.combine(first, second));
            EdgeInsets top = this.slots[ModelUtils.typeToIndex(16)];
            if (top != null) {
                setTop(top);
            }
            EdgeInsets bottom = this.slots[ModelUtils.typeToIndex(32)];
            if (bottom != null) {
                setBottom(bottom);
            }
            EdgeInsets end = this.slots[ModelUtils.typeToIndex(64)];
            if (end != null) {
                setEnd(end);
            }
        }
    }
}
