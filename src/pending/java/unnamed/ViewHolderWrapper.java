/*
 * Subclass of ViewHolderBase that declares no members of its own.
 */
package unnamed;

public final class ViewHolderWrapper extends ViewHolderBase {
}
