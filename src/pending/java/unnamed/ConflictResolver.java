/*
 * An ordered comparator with order 1 whose compare returns 2 or 3 for two descriptors in the
 * context of a class node. Usually the result is 3 when SerializationHelper.hasVarianceMismatch is
 * false and 2 when it is true. A special path applies when the first descriptor is a TextEffect,
 * the second is a vs2 failing z34.z, and the second's name is in SignatureTables.specialNames or
 * extraNames. That path can return 2 early, based on the first descriptor's fallback built-in.
 */
package unnamed;

import java.util.ArrayList;

public final class ConflictResolver implements OrderedComparator {
    @Override
    public final int getOrder() {
        return 1;
    }

    @Override
    public final int compare(cf0 functionDescriptor, cf0 functionDescriptor2, ps4 classNode) {

        boolean n;
        boolean n2;
        ClassIdValue classIdValue;
        vs2 other;

        if (functionDescriptor instanceof TextEffect && functionDescriptor2 instanceof vs2 && !z34.z(functionDescriptor2)) {
            int i = SpecialSignatureRules.flags;
            classIdValue = ((DeclarationBase) functionDescriptor2).getName();
            if (SignatureTables.specialNames.contains(classIdValue)) {
                n = true;
            } else {
                ArrayList arrayList = SignatureTables.signatures;
                classIdValue = ((DeclarationBase) functionDescriptor2).getName();
                n = SignatureTables.extraNames.contains(classIdValue);
            }
            if (n) {
                TextEffect v = CommonUtils2.getFallbackBuiltIn((TextEffect) functionDescriptor);
                if (functionDescriptor instanceof vs2) {
                    n2 = true;
                } else {
                    n2 = false;
                }
                if (n2) {
                    other = (vs2) functionDescriptor;
                } else {
                    other = null;
                }
                // Returns 2 unless the first is a vs2 whose f0() equals the second's, or a
                // fallback built-in exists and the second's f0() is true.
                if (!(other == null || ((vs2) functionDescriptor2).f0() != other.f0()) || (v != null && ((vs2) functionDescriptor2).f0())) {
                    // A further 2 applies when the node is a LazyClassNode, the second has no P(),
                    // and the node lacks the fallback as a supertype. The only exception is when
                    // both are vs2, a special override exists, and the ku0.h signatures match.
                    if (classNode instanceof LazyClassNode && ((vs2) functionDescriptor2).P() == null && v != null && !CommonUtils2.findCorrespondingSupertype(classNode, v)) {
                        if (!(v instanceof vs2) || !n2 || SpecialSignatureRules.findSpecialOverride((vs2) v) == null) {
                            return 2;
                        }
                        if (!ku0.h((vs2) functionDescriptor2, 2).equals(ku0.h(((vs2) functionDescriptor).a_5(), 2))) {
                            return 2;
                        }
                    }
                } else {
                    return 2;
                }
            }
        }
        if (!SerializationHelper.hasVarianceMismatch(functionDescriptor, functionDescriptor2)) {
            return 3;
        } else {
            return 2;
        }
    }
}
