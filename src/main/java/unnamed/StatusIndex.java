package unnamed;

/** A task status as an index into TaskStatusMappings.ORDINALS (0 for an unknown status). */
public final class StatusIndex {
    private StatusIndex() {
    }

    public static int of(int status) {
        return status >= 1 && status <= 6 ? status : 0;
    }
}
