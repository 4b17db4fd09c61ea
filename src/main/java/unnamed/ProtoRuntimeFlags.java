// Stand-in for protobuf runtime internals that MultiTypeHandler2's schema-factory case names; nothing in the app creates that case.
package unnamed;

public final class ProtoRuntimeFlags {
    /** The runtime's flags: none set. */
    public static int flag = 0;

    private ProtoRuntimeFlags() {
    }
}
