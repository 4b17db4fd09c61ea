/*
 * A type-like value whose message text is built once, in the constructor, by String.format of the
 * template's text with args. Substitution and attribute methods return the same instance, getType
 * always answers INVARIANT, and makeNullable alone yields a new instance, rebuilt from the same
 * parts with the required flag replaced.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class FormattedMessage extends AbstractAnnotatedType {
    public final TypeAliasDescriptor source;
    public final MessageFormatter formatter;
    public final MessageTemplate template;
    public final List values;
    public final boolean required;
    public final String[] args;
    public final String message;

    public FormattedMessage(
            TypeAliasDescriptor source,
            MessageFormatter formatter,
            MessageTemplate template,
            List values,
            boolean required,
            String... args) {
        super();
        // getClass throws a NullPointerException on a null template or values list; source and
        // formatter are not checked.
        template.getClass();
        values.getClass();
        this.source = source;
        this.formatter = formatter;
        this.template = template;
        this.values = values;
        this.required = required;
        this.args = args;
        String pattern = template.text;
        String[] formatArgs = (String[]) Arrays.copyOf(args, args.length);
        // Example: text "%s of %s" with args a and b gives "a of b"; too few args throw
        // MissingFormatArgumentException, and extra ones are ignored.
        this.message = String.format(pattern, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    @Override
    public final Variance2 getType() {
        return Variance2.INVARIANT;
    }

    @Override
    public final TypeAliasDescriptor getSource() {
        return this.source;
    }

    @Override
    public final boolean isRequired() {
        return this.required;
    }

    @Override
    public final ItemMarker getFormatter() {
        return this.formatter;
    }

    @Override
    public final KotlinType bind(CastTransformer substitutor) {
        substitutor.getClass();
        return this;
    }

    @Override
    public final BuilderBase withConfig(CastTransformer substitutor) {
        substitutor.getClass();
        return this;
    }

    @Override
    public final BuilderBase withParams(Variance2 newVariance) {
        newVariance.getClass();
        return this;
    }

    @Override
    public final AbstractAnnotatedType makeNullable(boolean newNullability) {
        String[] copy = Arrays.copyOf(this.args, this.args.length);
        // The new flag goes into the required position, and the message is formatted again from
        // the copied args.
        return new FormattedMessage(source, formatter, template, values, newNullability, copy);
    }

    @Override
    public final AbstractAnnotatedType replaceAttributes(Variance2 newAttributes) {
        newAttributes.getClass();
        return this;
    }

    @Override
    public final List getValues() {
        return this.values;
    }
}
