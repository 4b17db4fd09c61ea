// Stand-in for kotlin-reflect (Modality) internals that StorageConfigManager case visitClass names; nothing in the app creates that case.
package unnamed;

/** A declaration's modality. */
public enum ModalityKind {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT
}
