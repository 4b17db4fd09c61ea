// Stand-in for ExoPlayer internals (a renderer pipeline's release) that RunnableTask case 8 names; nothing in the app creates that case.
package unnamed;

/** The pipeline's slots and the solver whose handle is released with it. */
public class RenderPipelineA {
    public final RenderSlotA[] slots;
    public final Solver solver;

    public RenderPipelineA(RenderSlotA[] slots, Solver solver) {
        this.slots = slots;
        this.solver = solver;
    }
}
