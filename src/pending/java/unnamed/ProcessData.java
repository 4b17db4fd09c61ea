/*
 * Serializable value that pairs a process id with a uuid string, with equality, hashing and
 * toString over both fields.
 */
package unnamed;

@SerializedWith
public final class ProcessData {
    public static final SerializerHolder7 Companion = new SerializerHolder7();
    public final int pid;
    public final String uuid;

    /**
     * Constructor used by the serializer. The low two bits of i each mark one field as present;
     * unless both are set (for example i = 1), throwMissingFields reports the gap against the
     * serializer's descriptor.
     */
    public ProcessData(int i, int pid, String uuid) {
        // both fields are required
        if (3 != (i & 3)) {
            ModelUtils.throwMissingFields(i, 3, ProcessDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pid = pid;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessData)) {
            return false;
        }
        ProcessData processData = (ProcessData) obj;
        if (this.pid != processData.pid) {
            return false;
        }
        return ObjectsUtil.areEqual(this.uuid, processData.uuid);
    }

    @Override
    public final int hashCode() {
        // Equals 31 * pid + the uuid hash, so any two equal objects hash alike.
        return this.uuid.hashCode() + (Integer.hashCode(this.pid) * 31);
    }

    @Override
    public final String toString() {
        return ValueUtils.appendStringAndChar(new StringBuilder("ProcessData(pid=").append(this.pid).append(", uuid="), this.uuid, ')');
    }

    public ProcessData(int pid, String uuid) {
        // getClass makes a null uuid fail at construction.
        uuid.getClass();
        this.pid = pid;
        this.uuid = uuid;
    }
}
