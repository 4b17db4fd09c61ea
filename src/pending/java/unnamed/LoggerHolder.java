/*
 * Exposes the DefaultRelation singleton as the interface's default Relation.
 */
package unnamed;

public interface LoggerHolder {
    Relation DEFAULT = createDefault();

    static Relation createDefault() {
        RelationCompanion.INSTANCE.getClass();
        return DefaultRelation.INSTANCE;
    }
}
