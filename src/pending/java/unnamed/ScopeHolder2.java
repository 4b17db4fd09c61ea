package unnamed;

public final class ScopeHolder2 {
    public final LogOwner owner;
    public final ToolLogger scope;

    public ScopeHolder2(LogOwner owner, LogFilter predicate) {
        this.owner = owner;
        // The scope is built from LogTag.INSTANCE and this holder.
        this.scope = MiscUtils.createWithTags(LogTag.INSTANCE, this);
    }
}
