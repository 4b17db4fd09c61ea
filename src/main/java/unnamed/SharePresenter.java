package unnamed;

import android.content.Context;

/**
 * The video share page's presenter, as far as its save task (DelegatingCallback.visit) reads it:
 * the recorded clip's path, whether it goes to the default folder, and the path it was saved to.
 */
public class SharePresenter {
    public Context context;
    /** The clip to save (the recorder's output file). */
    public String filePath;
    /** True: save into the default save path; false: into the folder in "SaveVideoPath". */
    public boolean useDefaultFolder;
    /** Where the save task put the copy; set before the copy starts. */
    public String savedPath;
}
