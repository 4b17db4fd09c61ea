package unnamed;

/** Emits the particles of a particle effect; finished once the last emitted particle died. */
public class ParticleEmitter {
    public boolean finished;

    public boolean isFinished() {
        return finished;
    }
}
