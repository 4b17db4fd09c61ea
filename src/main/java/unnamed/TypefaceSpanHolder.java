/*
 * Declares no members of its own; all behaviour comes from StringUtils.
 */
package unnamed;

public final class TypefaceSpanHolder extends StringUtils {
}
