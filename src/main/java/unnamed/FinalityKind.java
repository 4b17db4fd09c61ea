package unnamed;

/** A class's finality as the reflection reports it. */
public enum FinalityKind {
    FINAL, OPEN, ABSTRACT, SEALED
}
