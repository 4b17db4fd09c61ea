package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

public final class DispatchFunction implements SuspendFunction2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public DispatchFunction(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        ApplyCommand applyCommand;
        int i = this.kind;
        UnitObject unit = UnitObject.INSTANCE;
        switch (i) {
            // Stores the element at the counter's current index, then advances the counter; the
            // array must have a free slot left.
            case 0:
                BaseElement[] elementArr = (BaseElement[]) this.arg1;
                FaceTaskCounter faceTaskCounter = (FaceTaskCounter) this.arg2;
                UnitObject unitObject = (UnitObject) obj;
                Element element = (Element) obj2;
                // Fails fast with NullPointerException on a null argument.
                unitObject.getClass();
                element.getClass();
                elementArr[faceTaskCounter.count++] = element;
                return unit;
            // Every other kind removes the string from the set when no command in the stack has
            // the given id; a null stack counts as no match.
            default:
                Stack stack = (Stack) this.arg1;
                Set set = (Set) this.arg2;
                String str = (String) obj;
                Integer num = (Integer) obj2;
                str.getClass();
                num.getClass();
                int intValue = num.intValue();
                Object match = null;
                if (stack != null) {
                    Iterator it = stack.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((ApplyCommand) next).id == intValue) {
                            match = next;
                            // The first command with that id is enough to keep the string.
                            break;
                        }
                    }
                    applyCommand = (ApplyCommand) match;
                } else {
                    applyCommand = null;
                }
                if (applyCommand == null) {
                    set.remove(str);
                }
                return unit;
        }
    }
}
