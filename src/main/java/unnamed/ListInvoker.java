package unnamed;

import java.util.List;

public final class ListInvoker implements Supplier {
    public final int mode;
    public final List items;

    public ListInvoker(List list, int mode) {
        this.mode = mode;
        this.items = list;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        List list = this.items;
        switch (this.mode) {
            case 0:
                return list;
            default:
                return ((Drawable2) list.get(0)).getShape();
        }
    }
}
