/*
 * Exposes a single DataSource2 through getInfo and declares nothing else.
 */
package unnamed;

public interface InfoProvider {
    DataSource2 getInfo();
}
