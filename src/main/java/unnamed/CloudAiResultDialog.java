/*
 * A dialog whose window width is set in onCreate, after the base setup. The width is 78% of the
 * screen width, capped at the pixel size dpToPx gives for 360.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

public final class CloudAiResultDialog extends Dialog {

    public CloudAiResultDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        int width = (int) (DensityUtils.getScreenWidth(getContext()) * 0.78F);
        // Example: a 1080 px wide screen gives 842; if 360 converts to 1080 px, min keeps 842.
        int maxWidth = Math.min(DensityUtils.dpToPx(getContext(), 360f), width);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = maxWidth;

        getWindow().setAttributes(attributes);
    }
}
