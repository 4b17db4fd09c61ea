/*
 * Sequence whose iterator depends on which constructor built it: a File walked top-down (kind 0),
 * a supplier with a transform function (kind 1), or a TreeSource with a BridgeInvocationHandler
 * (kind 2). source and option hold the two inputs for each kind.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class FileTreeWalk implements FileSequence {
    public final int kind;
    public final Object option;
    public final Object source;

    public FileTreeWalk(File file) {
        this.kind = 0;
        this.source = file;
        this.option = WalkDirection.TOP_DOWN;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FileIterator(this);
            case 1:
                return new SequenceIterator(this, (byte) 0);
            default:
                return new SequenceIterator(this);
        }
    }

    public FileTreeWalk(Function0 supplier, Function1 transform) {
        this.kind = 1;
        // Throws NullPointerException at once if transform is null.
        transform.getClass();
        this.source = supplier;
        this.option = transform;
    }

    public FileTreeWalk(TreeSource treeSource, BridgeInvocationHandler bridgeInvocationHandler) {
        this.kind = 2;
        this.source = treeSource;
        this.option = bridgeInvocationHandler;
    }
}
