/*
 * Loads a subclass-chosen list of native libraries plus three fixed ones; init keeps the
 * application context and parameter, then starts loading and always returns true.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public abstract class BaseNativeLoader {
  protected Context mContext;

  protected BaseEntry mParam;

  public BaseEntry getParam() {
    return mParam;
  }

  protected boolean mLibLoaded = false;

  public boolean init(Context context, BaseEntry param) {
    mContext = context.getApplicationContext();
    mParam = param;
    loadLibrary();
    return true;
  }

  public abstract List getLibraries();

  public void loadLibrary() {
    if (!mLibLoaded && mContext != null) {
      List libs = getLibraries();
      if (libs == null) {
        return;
      }
      // The fixed names go after the subclass's own, so the returned list must accept additions.
      libs.add("MNN");
      libs.add("YXAIEngine");
      libs.add("YXAImg");

      try {
        for (String lib : (List<String>) libs) {
          ImageLoadUtils.loadNativeLibrary(mContext, lib);
        }
        // Set only after every load succeeds; any throw leaves it false, so a later call retries
        // the whole list.
        mLibLoaded = true;
      } catch (Throwable e) {
      }

    }
  }
}
