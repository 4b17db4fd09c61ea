/*
 * ThreadFactory that gives every thread the same fixed name, with no counter appended. Mode 0 also
 * raises the thread to priority 10, the highest Java allows, and other modes keep the default
 * priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int mode;
    public final String namePrefix;
    
    public NamedThreadFactory2(String namePrefix, int mode) {
        this.mode = mode;
        this.namePrefix = namePrefix;
    }
    
    @Override
    public final Thread newThread(Runnable r) {
        int mode = this.mode;
        String namePrefix = this.namePrefix;
        switch (mode) {
            case 0:
                Thread t = new Thread(r, namePrefix);
                t.setPriority(10);
                return t;
            case 1:
                return new Thread(r, namePrefix);
            default:
                return new Thread(r, namePrefix);
        }
    }
}
