// Stand-in for Firebase encoders internals that VariantHolder case 14 names (the protobuf encoder context); nothing in the app creates that case.
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Writes fields to the stream: numbers as "name=value" lines, objects through the encoder
 * registered for their class (or the fallback one).
 */
public final class EncoderContext implements FieldWriter {
    public final OutputStream output;
    public final Map encoders;
    public final Map valueEncoders;
    public final EffectHost fallbackEncoder;

    public EncoderContext(OutputStream output, Map encoders, Map valueEncoders, EffectHost fallbackEncoder) {
        this.output = output;
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Formats one field as "name=value" plus a newline and writes it to the stream in UTF-8; for
     * example, a field named count with value 3 becomes "count=3\n". It returns this so that calls
     * can be chained.
     */
    private FieldWriter writeText(FieldDescriptor field, Object value) throws IOException {
        output.write((field.getName() + "=" + value + "\n").getBytes("UTF-8"));
        return this;
    }

    /**
     * Routes through writeObject, so null, text and number values are handled the same way there.
     */
    public FieldWriter add(FieldDescriptor field, Object value) throws IOException {
        return writeObject(field, value);
    }

    @Override
    public FieldWriter writeInt32(FieldDescriptor field, int value) throws IOException {
        return writeText(field, value);
    }

    @Override
    public FieldWriter writeInt64(FieldDescriptor field, long value) throws IOException {
        return writeText(field, value);
    }

    @Override
    public FieldWriter writeDouble(FieldDescriptor field, double value) throws IOException {
        return writeText(field, value);
    }

    @Override
    public FieldWriter writeBool(FieldDescriptor field, boolean value) throws IOException {
        return writeText(field, value);
    }

    @Override
    public FieldWriter writeObject(FieldDescriptor field, Object value) throws IOException {
        // A null value writes nothing, not even the field name.
        if (value == null) {
            return this;
        }
        // Boxed numbers, booleans and strings skip the encoder lookup and are written as a text
        // line.
        if (value instanceof Number || value instanceof Boolean || value instanceof CharSequence) {
            return writeText(field, value);
        }
        // The lookup uses the exact runtime class, so a subclass needs its own map entry or it
        // falls back.
        EffectHost encoder = (EffectHost) encoders.get(value.getClass());
        if (encoder == null) {
            encoder = fallbackEncoder;
        }
        // With no registered encoder and no fallback, the object is skipped without any error.
        if (encoder != null) {
            encoder.write(value, this);
        }
        return this;
    }
}
