package unnamed;

/** The type DelegatingCallback holds the cloud answer decoder as (AiTaskDecoder.instance). */
public abstract class AiTaskHelper {
}
