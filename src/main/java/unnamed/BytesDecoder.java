/*
 * Converts a raw byte array into an object of a declared target class.
 */
package unnamed;

public interface BytesDecoder {

    Class getTargetClass();

    Object parseBytes(byte[] bArr);
}
