/*
 * Writes a SignalReport to a DataWriter as three fields: name and code as strings, and address as
 * a long. The work goes through one shared instance and static field descriptors.
 */
package unnamed;

import java.io.IOException;

public final class AddressEncoder implements Encoder {
    public static final AddressEncoder INSTANCE = new AddressEncoder();
    public static final FieldDescriptor NAME_DESCRIPTOR = FieldDescriptor.of("name");
    public static final FieldDescriptor CODE_DESCRIPTOR = FieldDescriptor.of("code");
    public static final FieldDescriptor ADDRESS_DESCRIPTOR = FieldDescriptor.of("address");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException when the arguments are of other types.
        SignalReport signalReport = (SignalReport) obj;
        DataWriter dataWriter = (DataWriter) obj2;
        String str = ((SignalInfo) signalReport).name;
        dataWriter.add(NAME_DESCRIPTOR, str);
        String str2 = ((SignalInfo) signalReport).code;
        dataWriter.add(CODE_DESCRIPTOR, str2);
        long j = ((SignalInfo) signalReport).address;
        dataWriter.addLong(ADDRESS_DESCRIPTOR, j);
    }
}
