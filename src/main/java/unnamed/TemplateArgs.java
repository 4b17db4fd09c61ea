/*
 * Holds an AsyncTask2 together with the varargs array passed alongside it.
 */
package unnamed;

public final class TemplateArgs {
    public final AsyncTask2 template;
    public final Object[] args;

    public TemplateArgs(AsyncTask2 template, Object... args) {
        this.template = template;
        this.args = args;
    }
}
