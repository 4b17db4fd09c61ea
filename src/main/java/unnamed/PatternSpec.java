/*
 * Holds a type, value and code. The one-argument form fixes the type "pattern" and the code
 * "8001"; the two-argument form leaves the code empty.
 */
package unnamed;

public final class PatternSpec {
    public final String type;
    public final String value;
    public final String code;

    public PatternSpec(String str) {
        String type = "pattern";
        this.type = type;
        this.value = str;
        this.code = "8001";
    }

    public PatternSpec(String type, String value) {
        this.type = type;
        this.value = value;
        this.code = "";
    }
}
