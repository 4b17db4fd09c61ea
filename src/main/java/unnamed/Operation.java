/*
 * Enumerates four operations, each paired with a fixed string label read through the label field.
 */
package unnamed;

public enum Operation {
   Create("create"),
   CreateBatch("createBatch"),
   Query("query"),
   Cancel("cancel");

   public final String label;

   private Operation(String label) {
      this.label = label;
   }
}
