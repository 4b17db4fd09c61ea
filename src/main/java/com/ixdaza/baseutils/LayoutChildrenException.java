package com.ixdaza.baseutils;

/**
 * Wraps an exception thrown while a RecyclerView laid out its children (FixedLinearLayoutManager),
 * so the report tells it apart.
 */
public class LayoutChildrenException
        extends LogException {
    public LayoutChildrenException(Throwable throwable) {
        super(throwable);
    }
}
