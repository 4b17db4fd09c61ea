/*
 * Combines two input strings into one string result.
 */
package unnamed;

public interface StringBiFunction {
    String compute(String input1, String input2);
}
