package unnamed;

/** Something that redraws itself on request (RunnableTask kind 15). */
public interface Refreshable {
    void refresh();
}
