/*
 * Adds nothing beyond the superclass; it only forwards a context and two shader sources.
 */
package unnamed;

import android.content.Context;

public final class PrefsStore
  extends ThirdTextureFilter
{
  public PrefsStore(Context context, String vertexShader, String fragmentShader)
  {
    super(context, vertexShader, fragmentShader);
  }
}
