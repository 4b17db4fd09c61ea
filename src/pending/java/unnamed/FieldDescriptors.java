/*
 * Builds protobuf-lite extension descriptors once, in the static initializer, to attach extra
 * fields to several host messages. Each descriptor has a field number, a wire type, a default
 * value and a Java class. Singular message extensions pass the message's default instance as both
 * the default and the message prototype. Scalar ones pass a boxed default and null, and repeated
 * ones pass only the element prototype.
 */
package unnamed;

public abstract class FieldDescriptors {
    public static final GeneratedExtension intField101;
    public static final GeneratedExtension messageField100;
    public static final GeneratedExtension intField102;
    public static final GeneratedExtension metricsMessage;
    public static final GeneratedExtension metricsMessageList;
    public static final GeneratedExtension boolField101;
    public static final GeneratedExtension intField103;
    public static final GeneratedExtension messageField102;
    public static final GeneratedExtension intField104;
    public static final GeneratedExtension intField105;
    public static final GeneratedExtension intField106;
    public static final GeneratedExtension messageField107;

    static {
        MetricsHostMessage metricsHostMessage = MetricsHostMessage.DEFAULT_INSTANCE;
        TimeOfDayMessage timeOfDayMessage = TimeOfDayMessage.DEFAULT_INSTANCE;
        // metricsMessage and metricsMessageList both use number 100 with TimeOfDayMessage, which
        // is allowed because they extend different host types.
        metricsMessage = MessageLite.newSingularExtension(metricsHostMessage, timeOfDayMessage, timeOfDayMessage, 100, FieldType.MESSAGE, TimeOfDayMessage.class);
        metricsMessageList = MessageLite.newSingularExtension(MetricsListHostMessage.DEFAULT_INSTANCE, timeOfDayMessage, timeOfDayMessage, 100, FieldType.MESSAGE, TimeOfDayMessage.class);

        MetricsListHostMessage metricsListHostMessage = MetricsListHostMessage.DEFAULT_INSTANCE;
        // One boxed 0 serves as the default for every INT32 extension below.
        Integer num = 0;
        intField101 = MessageLite.newSingularExtension(metricsListHostMessage, num, null, 101, FieldType.INT32, Integer.class);


        TooltipHostMessage tooltipHostMessage = TooltipHostMessage.DEFAULT_INSTANCE;
        SharedTooltipsMessage messageSharedTooltips = SharedTooltipsMessage.DEFAULT_INSTANCE;
        messageField100 = MessageLite.newSingularExtension(tooltipHostMessage, messageSharedTooltips, messageSharedTooltips, 100, FieldType.MESSAGE, SharedTooltipsMessage.class);
        // intField102 is registered as number 101 on TooltipHostMessage, next to messageField100
        // at 100.
        intField102 = MessageLite.newSingularExtension(tooltipHostMessage, num, null, 101, FieldType.INT32, Integer.class);


        SaveInfoMessage saveInfoMessage = SaveInfoMessage.DEFAULT_INSTANCE;
        Boolean bool = Boolean.FALSE;
        // An unset flag reads as Boolean.FALSE.
        boolField101 = MessageLite.newSingularExtension(saveInfoMessage, bool, null, 101, FieldType.BOOL, Boolean.class);

        CompositeMessage compositeMessage = CompositeMessage.DEFAULT_INSTANCE;
        intField103 = MessageLite.newSingularExtension(compositeMessage, num, null, 101, FieldType.INT32, Integer.class);
        // A repeated extension takes no default; its value is a list of TooltipHostMessage under
        // number 102.
        messageField102 = MessageLite.newRepeatedExtension(compositeMessage, tooltipHostMessage, 102, FieldType.MESSAGE, TooltipHostMessage.class);
        // With these, CompositeMessage carries numbers 101, 102, 103 and 104.
        intField104 = MessageLite.newSingularExtension(compositeMessage, num, null, 103, FieldType.INT32, Integer.class);
        intField105 = MessageLite.newSingularExtension(compositeMessage, num, null, 104, FieldType.INT32, Integer.class);

        SecondaryMessage secondaryMessage = SecondaryMessage.DEFAULT_INSTANCE;
        // SecondaryMessage repeats the CompositeMessage layout for numbers 101 and 102.
        intField106 = MessageLite.newSingularExtension(secondaryMessage, num, null, 101, FieldType.INT32, Integer.class);
        messageField107 = MessageLite.newRepeatedExtension(secondaryMessage, tooltipHostMessage, 102, FieldType.MESSAGE, TooltipHostMessage.class);
    }
}
