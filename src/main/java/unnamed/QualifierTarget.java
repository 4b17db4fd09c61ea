// Stand-in for kotlin-reflect internals (AnnotationQualifierApplicabilityType) that JavaTypeParameterImpl names; nothing in the app creates one.
package unnamed;

/** Where a nullability qualifier applies. */
public enum QualifierTarget implements QualifierContext {
    TYPE_PARAMETER_BOUNDS
}
