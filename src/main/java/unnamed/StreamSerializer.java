/*
 * Contract for creating a default value and for writing it to, or reading it from, a stream.
 */
package unnamed;

import java.io.FileInputStream;

public interface StreamSerializer  {
    
    Object createInstance();
    
    void writeTo(Object value, StreamAdapter output);
    
    Object readFrom(FileInputStream inputStream);
}
