/*
 * Contract for reporting, reading and resetting a float progress value.
 */
package unnamed;

public interface ProgressTracker2 {
   boolean onProgress(float progress);

   float getProgress();

   void reset();
}
