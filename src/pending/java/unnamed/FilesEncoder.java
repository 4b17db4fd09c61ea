/*
 * A stateless encoder, shared as INSTANCE, that writes a request's files list and then its orgId
 * through a FieldWriter under the "files" and "orgId" descriptors.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class FilesEncoder implements Encoder {
    public static final FilesEncoder INSTANCE = new FilesEncoder();
    public static final FieldDescriptor FILES_KEY = FieldDescriptor.of("files");
    public static final FieldDescriptor ORG_ID_KEY = FieldDescriptor.of("orgId");

    @Override
    public final void write(Object input, Object dataEncoder) throws IOException {
        FilesRequest filesRequest = (FilesRequest) input;
        FieldWriter fieldWriter = (FieldWriter) dataEncoder;
        // Both casts require a FilesRequestImpl input and a FieldWriter target; other types throw
        // a ClassCastException.
        List files = ((FilesRequestImpl) filesRequest).files;
        fieldWriter.add(FILES_KEY, files);
        String orgId = ((FilesRequestImpl) filesRequest).orgId;
        fieldWriter.add(ORG_ID_KEY, orgId);
    }
}
