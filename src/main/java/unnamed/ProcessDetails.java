/*
 * Holds a value record of one process: its name, pid, importance and whether it is the default
 * process. equals compares all four fields, hashCode folds all four together, and toString prints
 * them in field order.
 */
package unnamed;

public final class ProcessDetails {
   public final int importance;
   public final boolean isDefaultProcess;
   public final String processName;
   public final int pid;

   public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
      this.processName = processName;
      this.pid = pid;
      this.importance = importance;
      this.isDefaultProcess = isDefaultProcess;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ProcessDetails) {
            ProcessDetails details = (ProcessDetails)other;
            // processName is dereferenced here and in hashCode, so a null name throws
            // NullPointerException.
            if(this.processName.equals(details.processName) && this.pid == details.pid && this.importance == details.importance && this.isDefaultProcess == details.isDefaultProcess) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The name's hash is scaled by 31, pid and importance are folded in through
      // HashUtils2.combine with 31, and the boolean's hash is added last.
      int hash = this.processName.hashCode() * 31;
      int withPid = HashUtils2.combine(this.pid, hash, 31);
      int withImportance = HashUtils2.combine(this.importance, withPid, 31);
      return Boolean.hashCode(this.isDefaultProcess) + withImportance;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ProcessDetails(processName=");
      builder.append(this.processName);
      builder.append(", pid=");
      builder.append(this.pid);
      builder.append(", importance=");
      builder.append(this.importance);
      builder.append(", isDefaultProcess=");
      return ModelPathUtils.appendAndClose(builder, this.isDefaultProcess, ')');
   }
}
