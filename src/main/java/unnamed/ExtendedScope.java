/*
 * Marker interface adding no members to ViewRef; only the type matters.
 */
package unnamed;

public interface ExtendedScope extends ViewRef {}
