package unnamed;

/** A declaration's modality as written (AppConfigProvider.toSealedState maps it to a FinalityKind). */
public enum ModifierFlags {
    FINAL, OPEN, ABSTRACT, SEALED
}
