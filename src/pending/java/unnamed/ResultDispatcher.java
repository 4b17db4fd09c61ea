/*
 * Forwards the dispatcher's a and b fields, together with info and data, to the kn4 passed to
 * accept. It calls that kn4's c when type is 0 and its b for any other type.
 */
package unnamed;

public final class ResultDispatcher implements g01 {
    public final int type;
    public final av1 dispatcher;
    public final kc4 info;
    public final zl4 data;

    public ResultDispatcher(av1 av1Var, kc4 info, zl4 data, int i) {
        this.type = i;
        this.dispatcher = av1Var;
        this.info = info;
        this.data = data;
    }

    @Override
    public final void accept(Object obj) {
        // type is fixed in the constructor, so one instance always takes the same branch.
        switch (this.type) {
            case 0:
                ((kn4) obj).c(this.dispatcher.a, this.dispatcher.b, this.info, this.data);
                return;
            default:
                ((kn4) obj).b(this.dispatcher.a, this.dispatcher.b, this.info, this.data);
                return;
        }
    }
}
