package unnamed;

import android.content.Context;

import com.bravonex.pridavio.databinding.DialogEnhanceProgressBinding;

import lornenor.pictureeditor.photoeditor.R;

/**
 * How the AI progress page words its steps (ProgressAiDialog.progressStrategy): state 0 uploading,
 * 1 making, 2 making (second step), 3 downloading, as the enhance progress page words them
 * (TypedHolder.updateProgressText). Mode 1 is the cloud job (all four steps); mode 0 is a job
 * without upload, whose first step reads as making.
 */
public final class AiProgressStrategy {
    public final ProgressAiDialog dialog;
    public final int mode;

    public AiProgressStrategy(ProgressAiDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    public void setProgressState(int state) {
        dialog.state = state;
        updateProgressText();
    }

    public void updateProgressText() {
        DialogEnhanceProgressBinding binding = dialog.binding;
        Context context = dialog.getContext();
        if (binding == null || context == null) {
            return;
        }
        int state = dialog.state;
        if (mode == 0 && state == 0) {
            state = 2;
        }
        switch (state) {
            case 0:
                binding.tvProgress.setText(context.getString(R.string.img_upload));
                break;
            case 1:
                String name = dialog.functionName != null ? dialog.functionName : context.getString(R.string.tools_navigation_edit_enhance);
                binding.tvProgress.setText(context.getString(R.string.img_making_enhance_1, name));
                break;
            case 2:
                binding.tvProgress.setText(context.getString(R.string.img_making_2));
                break;
            case 3:
                binding.tvProgress.setText(context.getString(R.string.img_download));
                break;
            default:
                break;
        }
    }
}
