/*
 * Runnable that passes its target to one of three static methods of the target's class, picked by
 * the opcode given at construction: 0 calls b and 1 calls d.
 */
package unnamed;

public final class DispatchRunnable6 implements Runnable {

  public final int opcode;
  public final com.applovin.impl.k4 target;

  public DispatchRunnable6(com.applovin.impl.k4 target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public final void run() {
    int i = this.opcode;
    com.applovin.impl.k4 task = this.target;
    switch (i) {
      case 0:
        com.applovin.impl.k4.b(task);
        break;
      case 1:
        com.applovin.impl.k4.d(task);
        break;
      // Any other opcode, negative ones included, calls e.
      default:
        com.applovin.impl.k4.e(task);
        break;
    }
  }
}
