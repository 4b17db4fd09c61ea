package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Every line gets the two-space indent, however the text is split into appends (plain JUnit). */
public class IndentingAppendableTest {

    @Test
    public void linesInsideOneAppendAreIndented() throws Exception {
        StringBuilder out = new StringBuilder();
        new IndentingAppendable(out).append("a\nb\n").append("c");
        assertEquals("  a\n  b\n  c", out.toString());
    }

    @Test
    public void emptyRangeWritesNothingAndKeepsTheLineStart() throws Exception {
        StringBuilder out = new StringBuilder();
        new IndentingAppendable(out).append("a\n").append("bc", 0, 0).append("d");
        assertEquals("  a\n  d", out.toString());
    }
}
