/*
 * Scheduler base that defines NO_FLAGS as the zero flag value.
 */
package unnamed;

public abstract class ZeroFlagBase extends Scheduler {

  public static final int NO_FLAGS = 0;
}
