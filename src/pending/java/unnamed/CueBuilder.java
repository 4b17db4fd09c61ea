/*
 * Accumulates one caption: finished lines, the current row's text capped at 32 characters, and
 * style runs that mark the text positions where style changes. buildText turns the current row and
 * its runs into underline, italic and color spans. buildCue joins the finished lines with that
 * row, then derives the horizontal position and line number for an ExoPlayer Cue. backspace keeps
 * the runs aligned with the text by moving runs at the old end back one place.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import com.google.android.exoplayer2.text.Cue;

public final class CueBuilder {
    public final ArrayList styleRuns = new ArrayList();
    public final ArrayList lines = new ArrayList();
    public final StringBuilder text = new StringBuilder();
    public int mode;
    public int position;
    public int indent;
    public int extraIndent;
    public int rows;

    public CueBuilder(int mode, int rows) {
        this.mode = mode;
        styleRuns.clear();
        lines.clear();
        text.setLength(0);
        // Starting row 15; buildCue maps it to line -2.
        position = 15;
        indent = 0;
        extraIndent = 0;
        this.rows = rows;
    }

    public final void appendChar(char c) {
        StringBuilder sb = this.text;
        // Characters past the 32nd are silently dropped.
        if (sb.length() >= 32) {
            return;
        }
        sb.append(c);
    }

    public final void backspace() {
        StringBuilder sb = this.text;
        int length = sb.length();
        if (length <= 0) {
            return;
        }
        sb.delete(length - 1, length);
        // Pull back the trailing style runs that started at the removed character
        ArrayList arrayList = this.styleRuns;
        // Scanning from the end stops at the first run that is not at the old end; for example,
        // text "AB" with a run at 2 leaves "A" with that run moved to 1.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            StyleRun styleRun = (StyleRun) arrayList.get(size);
            int runPosition = styleRun.position;
            if (runPosition != length) {
                return;
            }
            styleRun.position = runPosition - 1;
        }
    }

    public final Cue buildCue(int positionAnchor) {
        float horizontalPosition;
        Layout.Alignment alignment;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int lineIndex = 0;
        while (true) {
            ArrayList arrayList = this.lines;
            if (lineIndex >= arrayList.size()) {
                break;
            }
            spannableStringBuilder.append((CharSequence) arrayList.get(lineIndex));
            spannableStringBuilder.append('\n');
            lineIndex++;
        }
        spannableStringBuilder.append(buildText());
        // With nothing to show, null is returned instead of an empty cue.
        if (spannableStringBuilder.length() == 0) {
            return null;
        }
        // A caption row is 32 columns wide
        int startPadding = indent + extraIndent;
        // The length also counts earlier lines and their newlines; indent 4 with 10 characters
        // gives start 4, end 18 and delta -14.
        int endPadding = 32 - startPadding - spannableStringBuilder.length();
        int paddingDelta = startPadding - endPadding;
        // Integer.MIN_VALUE means no anchor was given. Outside mode 2 the start anchor 0 is used.
        // In mode 2 the middle anchor 1 is used when the paddings differ by less than 3 or the
        // text overruns the row; otherwise it is 2 when more space is left at the start, and 0
        // when it is not.
        if (positionAnchor == Integer.MIN_VALUE) {
            positionAnchor = (mode != 2 || (Math.abs(paddingDelta) >= 3 && endPadding >= 0)) ? (mode != 2 || paddingDelta <= 0) ? 0 : 2 : 1;
        }
        if (positionAnchor != 1) {
            // Maps a column onto 0.1 to 0.9 of the width, so a start padding of 4 gives 4 / 32 *
            // 0.8 + 0.1 = 0.2.
            horizontalPosition = (positionAnchor == 2 ? 32 - endPadding : startPadding) / 32.0f * 0.8f + 0.1f;
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
            horizontalPosition = 0.5f;
        }
        int line = position;
        // Rows above 7 are shifted by 17, so row 15 becomes -2; in mode 1 lower rows are shifted
        // by rows - 1, so row 3 with 4 rows becomes 0.
        if (line > 7) {
            line -= 17;
        } else if (mode == 1) {
            line -= rows - 1;
        }
        return new Cue(spannableStringBuilder, alignment, null, null, line, 1, Integer.MIN_VALUE, horizontalPosition, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f, 0);
    }

    public final SpannableString buildText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.text);
        int length = spannableStringBuilder.length();
        int underlineStart = -1;
        int italicStart = -1;
        int currentColor = -1;
        int nextColor = -1;
        int index = 0;
        int colorStart = 0;
        boolean italic = false;
        while (true) {
            ArrayList arrayList = this.styleRuns;
            if (index >= arrayList.size()) {
                break;
            }
            StyleRun styleRun = (StyleRun) arrayList.get(index);
            boolean underline = styleRun.underline;
            int code = styleRun.code;
            // Code 8 keeps the previous italic and color state. Code 7 turns italic on and keeps
            // the color. Any other code clears italic and picks a color by index, so it must lie
            // within ColorPalette.colors.
            if (code != 8) {
                italic = code == 7;
                if (code != 7) {
                    nextColor = ColorPalette.colors[code];
                }
            }
            int runPosition = styleRun.position;
            int nextIndex = index + 1;
            // Spans only start or end at runs that cover at least one character; a run at the same
            // position as the next run, or at the text end, only updates the carried state.
            if (runPosition != (nextIndex < arrayList.size() ? ((StyleRun) arrayList.get(nextIndex)).position : length)) {
                if (underlineStart != -1 && !underline) {
                    spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, runPosition, 33);
                    underlineStart = -1;
                } else if (underlineStart == -1 && underline) {
                    underlineStart = runPosition;
                }
                if (italicStart == -1 || italic) {
                    if (italicStart == -1 && italic) {
                        italicStart = runPosition;
                    }
                } else {
                    SpanUtils.setStyleSpan(2, spannableStringBuilder, italicStart, runPosition, 33);
                    italicStart = -1;
                }
                // A color span closes only when the color changes, so consecutive runs with one
                // color share a single span.
                if (nextColor != currentColor) {
                    if (currentColor != -1) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(currentColor), colorStart, runPosition, 33);
                    }
                    currentColor = nextColor;
                    colorStart = runPosition;
                }
            }
            index = nextIndex;
        }
        // Spans still open run to the end of the text unless they would be empty; flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        if (underlineStart != -1 && underlineStart != length) {
            spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, length, 33);
        }
        if (italicStart != -1 && italicStart != length) {
            SpanUtils.setStyleSpan(2, spannableStringBuilder, italicStart, length, 33);
        }
        if (colorStart != length && currentColor != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(currentColor), colorStart, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }

    public final boolean isEmpty() {
        // True only when there are no runs, no lines and no current text.
        return this.styleRuns.isEmpty() && this.lines.isEmpty() && this.text.length() == 0;
    }
}
