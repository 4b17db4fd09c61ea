// Stand-in for ExoPlayer internals (a renderer pipeline's release) that RunnableTask case 9 names; nothing in the app creates that case.
package unnamed;

/** The pipeline's slots and the solver whose handle is released with it. */
public class RenderPipelineB {
    public final RenderSlotB[] slots;
    public final Solver solver;

    public RenderPipelineB(RenderSlotB[] slots, Solver solver) {
        this.slots = slots;
        this.solver = solver;
    }
}
