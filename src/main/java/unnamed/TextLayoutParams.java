package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Information for determining if two sets of text layout parameters can be used
 * interchangeably, e.g. whether precomputed text is still compatible with a TextView.
 *
 * @see PrecomputedText
 */
public final class TextLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    /**
     * Create the params from existing parameters.
     *
     * @param paint             the {@link TextPaint} used for generating this text.
     * @param textDir           the text direction used for paragraph direction resolving.
     * @param strategy          the break strategy.
     * @param frequency a hyphenation frequency.
     */
    public TextLayoutParams(TextPaint paint,
                            TextDirectionHeuristic textDir,
                            int strategy,
                            int frequency) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PrecomputedText.Params.Builder(paint)
                    .setBreakStrategy(strategy)
                    .setHyphenationFrequency(frequency)
                    .setTextDirection(textDir)
                    .build();
        }
        this.textPaint = paint;
        this.textDirection = textDir;
        this.breakStrategy = strategy;
        this.hyphenationFrequency = frequency;
    }

    /**
     * PrecomputedText.Params exists only from API 28, so this constructor must not run on older
     * releases.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        textPaint = params.getTextPaint();
        textDirection = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }

    /**
     * Check this {@link TextLayoutParams} is equivalent to the other TextLayoutParams.
     *
     * @param obj the other {@link TextLayoutParams}.
     * @return true if two parameters are equivalent, false otherwise.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof TextLayoutParams)) return false;
        TextLayoutParams qd = (TextLayoutParams) obj;
        // Text direction is compared by reference, which matches the shared
        // TextDirectionHeuristics constants. Two null typefaces count as equal.
        return breakStrategy == qd.breakStrategy
                && hyphenationFrequency == qd.hyphenationFrequency
                && textPaint.getTextSize() == qd.textPaint.getTextSize()
                && textPaint.getTextScaleX() == qd.textPaint.getTextScaleX()
                && textPaint.getTextSkewX() == qd.textPaint.getTextSkewX()
                && textPaint.getLetterSpacing() == qd.textPaint.getLetterSpacing()
                && textPaint.isElegantTextHeight() == qd.textPaint.isElegantTextHeight()
                && TextUtils.equals(textPaint.getFontFeatureSettings(),
                qd.textPaint.getFontFeatureSettings())
                && (textPaint.getFlags() == qd.textPaint.getFlags())
                && textPaint.getTextLocales().equals(qd.textPaint.getTextLocales())
                && (textPaint.getTypeface() == null ? qd.textPaint.getTypeface() == null
                : textPaint.getTypeface().equals(qd.textPaint.getTypeface()))
                && textDirection == qd.textDirection;
    }

    /**
     * Returns the hash code of this object.
     */
    @Override
    public final int hashCode() {
        // getTextLocales needs API 24 or later, as does the call in equals.
        return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(),
                textPaint.getTextSkewX(),
                textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocales(),
                textPaint.getTypeface(),
                textPaint.isElegantTextHeight(),
                textDirection, breakStrategy, hyphenationFrequency);
    }

    /**
     * Returns a readable string of this object.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("textSize=" + textPaint.getTextSize());
        builder.append(", textScaleX=" + textPaint.getTextScaleX());
        builder.append(", textSkewX=" + textPaint.getTextSkewX());
        builder.append(", letterSpacing=" + textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        builder.append(", textLocale=" + textPaint.getTextLocales());
        builder.append(", typeface=" + textPaint.getTypeface());
        // Variation settings are shown here but are not part of equals or hashCode.
        builder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        builder.append(", textDir=" + textDirection);
        builder.append(", breakStrategy=" + breakStrategy);
        builder.append(", hyphenationFrequency=" + hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }
}
