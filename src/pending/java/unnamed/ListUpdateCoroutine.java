/*
 * A two-argument suspend lambda that updates the presenter's item list, with variant choosing the
 * behaviour. Variant 0 replaces the list; any other variant appends to it. create copies the
 * owner, the list and the variant, and invoke makes such a copy and runs its body at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUpdateCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    public final int variant;
    public final ImageTattooPresenter owner;
    public final List items;

    public ListUpdateCoroutine(ImageTattooPresenter imageTattooPresenter, List list, Continuation2 continuation2, int variant) {
        super(2, continuation2);
        this.variant = variant;
        this.owner = imageTattooPresenter;
        this.items = list;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.variant) {
            case 0:
                // A copy keeps the variant, so a lambda built from this one does the same kind of
                // update.
                return new ListUpdateCoroutine(this.owner, this.items, continuation2, 0);
            default:
                return new ListUpdateCoroutine(this.owner, this.items, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int variant = this.variant;
        UnitObject unitObject = UnitObject.instance;
        LaunchScope scope = (LaunchScope) obj;
        Continuation2 continuation2 = (Continuation2) continuation;
        switch (variant) {
            case 0:
                ((ListUpdateCoroutine) create(scope, continuation2)).invokeSuspend(unitObject);
                return unitObject;
            default:
                ((ListUpdateCoroutine) create(scope, continuation2)).invokeSuspend(unitObject);
                return unitObject;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        UnitObject unitObject = UnitObject.instance;
        List list = this.items;
        ImageTattooPresenter imageTattooPresenter = this.owner;
        switch (variant) {
            case 0:
                // A failure passed in is thrown here before the state changes.
                AppUtils3.unwrapAndThrow(obj);
                // Replace: with current [a,b] and items [c], the state becomes [c].
                imageTattooPresenter.view.items.setValue(list);
                return unitObject;
            default:
                AppUtils3.unwrapAndThrow(obj);
                BooleanState booleanState = imageTattooPresenter.view.items;
                // Append: with current [a,b] and items [c], a new list [a,b,c] is stored. The list
                // the state holds is copied, not changed in place.
                ArrayList arrayList = new ArrayList((Collection) booleanState.getValue());
                arrayList.addAll(list);
                booleanState.setValue(arrayList);
                return unitObject;
        }
    }
}
