package unnamed;

/**
 * A tool presenter's answer to its panel's apply button: onProgressChanged is called with the
 * tool's id (e.g. 1 for filters, 2 for adjust) when the user applies the tool.
 */
public interface EditorCallbacks {
    void onProgressChanged(int tool);
}
