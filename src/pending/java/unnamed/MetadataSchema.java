/*
 * Holds four field values and a descriptor as mutable fields, beside two shared keys built once
 * from FilterRunner.of.
 */
package unnamed;

public final class MetadataSchema {

    public static final FilterRunner efKey = FilterRunner.of("ef");
    public static final FilterRunner nameValueKey = FilterRunner.of("nm", "v");
    public FieldValue lengthField;
    public FieldValue dataField;
    public FieldValue valueField;
    public FieldValue typeField;
    public DescriptorValue descriptor;
}
