/*
 * Immutable record of an AI task's progress: a transfer status, an integer progress value and a
 * handling status. It is built either directly with all three values or by the serializer through
 * the mask constructor, which rejects input that lacks any field. `copy` makes a modified
 * instance, and `equals`/`hashCode` compare the three fields.
 */
package unnamed;

import com.ixdaza.ai_task.entity.network.AiCommonResult;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializedWith
public final class AiTaskProcess implements Serializable {

  public static final AiTaskProcessCompanion Companion = new AiTaskProcessCompanion();
  /**
   * Entries follow the field order (type, process, handleStatus), with null for the int field.
   * `PUBLICATION` lets racing threads each run the initializer, but only the first published value
   * is kept.
   */
  public static final Lazy[] childSerializers;
  public final TransferStatus type;
  public final int process;
  public final AiCommonResult.HandleStatus handleStatus;

  static {
    ConfigInitializer serializer5 = new ConfigInitializer(5);
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
    childSerializers =
        new Lazy[] {LazyKt.lazy(mode, serializer5), null, LazyKt.lazy(mode, new ConfigInitializer(6))};
  }

  /**
   * Each bit of `seenMask` marks a field that was read: 1 for type, 2 for process and 4 for
   * handleStatus. All three are required, so a mask of 5 gives 5 & 7 = 5, which is not 7, and is
   * reported as missing process.
   */
  public AiTaskProcess(int seenMask, TransferStatus type, int process, AiCommonResult.HandleStatus handleStatus) {
    if (7 != (seenMask & 7)) {
      ModelUtils.throwMissingFields(seenMask, 7, AiTaskProcessSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.type = type;
    this.process = process;
    this.handleStatus = handleStatus;
  }

  /**
   * A set bit in `flags` keeps the original's value instead of the argument. For example, flags 5
   * keeps type and handleStatus and takes the new process.
   */
  public static AiTaskProcess copy(AiTaskProcess original, TransferStatus type, int process, com.ixdaza.ai_task.entity.network.AiCommonResult.HandleStatus handleStatus, int flags) {
    if ((flags & 1) != 0) {
      type = original.type;
    }
    if ((flags & 2) != 0) {
      process = original.process;
    }
    if ((flags & 4) != 0) {
      handleStatus = original.handleStatus;
    }
    // Each `getClass()` call throws a NullPointerException on a null original, type or
    // handleStatus before anything is built.
    original.getClass();
    type.getClass();
    handleStatus.getClass();
    return new AiTaskProcess(type, process, handleStatus);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AiTaskProcess)) {
      return false;
    }
    AiTaskProcess that = (AiTaskProcess) other;
    // type and handleStatus are compared by reference.
    if (type != that.type) {
      return false;
    }
    if (process != that.process) {
      return false;
    }
    return this.handleStatus == that.handleStatus;
  }

  @Override
  public final int hashCode() {
    // type is not null-checked by the three-argument constructor, so a null type makes this line
    // throw.
    int result = this.type.hashCode() * 31;
    int combined = HashUtils2.combine(process, result, 31);
    return this.handleStatus.hashCode() + combined;
  }

  @Override
  public final String toString() {
    return "AiTaskProcess(type="
        + type
        + ", process="
        + process
        + ", handleStatus="
        + handleStatus
        + ")";
  }

  /**
   * Only handleStatus is null-checked here.
   */
  public AiTaskProcess(TransferStatus type, int process, AiCommonResult.HandleStatus handleStatus) {
    handleStatus.getClass();
    this.type = type;
    this.process = process;
    this.handleStatus = handleStatus;
  }
}
