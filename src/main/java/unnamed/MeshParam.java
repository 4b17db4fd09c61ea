package unnamed;

/** A cell's mesh settings (lost mesh-edit feature): its corner adjustment. */
public final class MeshParam {
    public MeshAdjust adjust;
}
