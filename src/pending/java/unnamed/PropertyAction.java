/*
 * Function1 that records one step on a SignatureBuilder under a fixed name, chosen by kind, and
 * returns UnitObject.instance. Every step uses SignatureQualifiers.COMMON. Kinds 0, 5 and any
 * other value call setReturnType with one COMMON; kind 1 calls it with two. Kind 2 calls
 * addParameter with two; kinds 3 and 4 call it with one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PropertyAction implements Function1 {
    public final int kind;
    public final String name;

    public PropertyAction(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a SignatureBuilder fails here with ClassCastException.
        SignatureBuilder signatureBuilder = (SignatureBuilder) obj;
        String name = this.name;
        int kind = this.kind;
        UnitObject unit = UnitObject.instance;

        switch (kind) {
            case 0:
                // A null argument throws NullPointerException here before the builder is touched.
                signatureBuilder.getClass();
                signatureBuilder.setReturnType(name, SignatureQualifiers.COMMON);
                return unit;
            case 1:
                signatureBuilder.getClass();
                TypeQualifierSet type = SignatureQualifiers.COMMON;
                // Passed as one array: for name "get", kind 1 calls setReturnType("get", [COMMON,
                // COMMON]).
                TypeQualifierSet[] signatureVariables = new TypeQualifierSet[]{type, type};
                signatureBuilder.setReturnType(name, signatureVariables);
                return unit;
            case 2:
                signatureBuilder.getClass();
                TypeQualifierSet t = SignatureQualifiers.COMMON;
                TypeQualifierSet[] args = new TypeQualifierSet[]{t, t};
                signatureBuilder.addParameter(name, args);
                return unit;
            case 3:
                signatureBuilder.getClass();
                TypeQualifierSet type2 = SignatureQualifiers.COMMON;
                signatureBuilder.addParameter(name, type2);
                return unit;
            case 4:
                signatureBuilder.getClass();
                TypeQualifierSet type3 = SignatureQualifiers.COMMON;
                signatureBuilder.addParameter(name, type3);
                return unit;
            case 5:
                signatureBuilder.getClass();
                TypeQualifierSet type4 = SignatureQualifiers.COMMON;
                signatureBuilder.setReturnType(name, type4);
                return unit;
            default:
                signatureBuilder.getClass();
                TypeQualifierSet type5 = SignatureQualifiers.COMMON;
                signatureBuilder.setReturnType(name, type5);
                return unit;
        }
    }
}
