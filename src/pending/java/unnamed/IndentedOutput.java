/*
 * Tracks nesting depth for written output: setFinished and onEmptyStop raise and lower
 * indentLevel, and resetFlag starts a new line indented by the configured indent string once per
 * level. clearFlag swallows exactly one such line break when setFinished was the last flag change.
 */
package unnamed;

public final class IndentedOutput extends TaskWrapper {
    public int indentLevel;
    public final JsonAdapter indentOptions;

    public IndentedOutput(MultiTypeHolder multiTypeHolder, JsonAdapter jsonAdapter) {
        super(multiTypeHolder, (byte) 0);
        this.indentOptions = jsonAdapter;
    }

    @Override
    public final void setFinished() {
        this.finished = true;
        this.indentLevel++;
    }

    @Override
    public final void resetFlag() {
        this.finished = false;
        MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.target;
        multiTypeHolder.append("\n");
        // Example: indentLevel 2 with a two-space indent writes a newline followed by four spaces.
        for (int i = 0; i < this.indentLevel; i++) {
            String str = this.indentOptions.options.indent;
            str.getClass();
            multiTypeHolder.append(str);
        }
    }

    @Override
    public final void clearFlag() {
        if (this.finished) {
            this.finished = false;
        } else {
            resetFlag();
        }
    }

    @Override
    public final void onEmptyStart() {
        writeChar(' ');
    }

    @Override
    public final void onEmptyStop() {
        this.indentLevel--;
    }
}
