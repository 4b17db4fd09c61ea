/*
 * Exposes a continuation-based refresh call plus a boxed flag, duration and rate.
 */
package unnamed;

public interface ResultSource {
    Object refresh(Continuation2 continuation);

    Boolean getFlag();

    DurationUtils2 getDuration();

    Double getRate();
}
