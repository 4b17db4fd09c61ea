/*
 * Supplies a list on demand, with the mode fixed by which constructor was used. In mode 0 it maps
 * each source element through getEnhancement and keeps the non-null results in a new list. In mode
 * 1 it hands back the source list object itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.jvm.functions.Function0;

public final class ConvertingListSupplier implements Function0 {
    public final int kind;
    public final List source;
    public ConvertingListSupplier(List source, ChipSelectionSubscriber context) {
        this.kind = 0;
        this.source = source;
    }

    public ConvertingListSupplier(List source) {
        this.kind = 1;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Convert each element, dropping those that have no conversion
                Iterable source = this.source;
                ArrayList arrayList = new ArrayList();
                // Each element is cast to KotlinType, so any other element type throws
                // ClassCastException.
                for (KotlinTypeMarker element : (Iterable<KotlinTypeMarker>) source) {
                    KotlinType converted = TypeWithEnhancementKt.getEnhancement((KotlinType) element);
                    if (converted != null) {
                        arrayList.add(converted);
                    }
                }
                return arrayList;
            default:
                return this.source;
        }
    }
}
