/*
 * Shows a colour picker, a colour view plus a hue seek bar, inside the image editor. It is seeded
 * from fragment arguments and hands the starting colour back when it closes. onViewCreated reads
 * the arguments: it pushes a derived banner value into a host ImageEditActivity, stores the close
 * value and the starting colour, sets the picker and hue bar, and sizes the content frame. Back
 * and onDestroyView both pass initialColor to pickerListener, and onDestroyView then reapplies
 * bannerCloseColor to the activity. colorChangedListener must be assigned before onViewCreated,
 * because it is handed to the colour view there.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentColourDiskBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import androidx.appcompat.app.AppCompatActivity;

public class ColorPickerFragment extends BaseFragment<FragmentColourDiskBinding> {

    public OnColorChangedListener colorChangedListener;

    public PlaybackListener pickerListener;

    public int initialColor;

    public int bannerCloseColor;

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentColourDiskBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final String getFragmentTag() {
        return "ColorPickerFragment";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A bundle is present only when the fragment is being recreated from saved state. A first
        // creation passes null and skips this call.
        if (bundle != null) {
            AppUtils3.popBackStackToFragment(host, getClass());
        }
    }

    @Override
    public final boolean onBackPressed() {
        AppUtils3.popBackStackToFragment(host, getClass());
        PlaybackListener listener = pickerListener;
        if (listener == null) {
            // Returns true in both branches, so the back press is always consumed here. The
            // listener, when set, is handed the starting colour rather than the last picked one.
            return true;
        }
        listener.onIndexChanged(initialColor);
        return true;
    }

    @Override
    public final void onDestroyView() {
        PlaybackListener listener = pickerListener;
        if (listener != null) {
            listener.onIndexChanged(initialColor);
        }
        AppCompatActivity baseActivity2 = host;
        // bannerCloseColor is 0 if no arguments were supplied, because the argument block in
        // onViewCreated is the only place it is set.
        if (baseActivity2 != null && (baseActivity2 instanceof ImageEditActivity)) {
            ((ImageEditActivity) baseActivity2).applyEditorMode(bannerCloseColor, false);
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int i;
        super.onViewCreated(view, bundle);
        ((FragmentColourDiskBinding) this.binding).sbHue.setOnSeekBarChangeListener(new MultiTypeHolder2(12, this));
        ((FragmentColourDiskBinding) this.binding).viewColorpicker.setOnColorChangedListener(this.colorChangedListener);
        // Without arguments the whole block is skipped: initialColor stays 0, the picker keeps its
        // own default colour, and the frame keeps its layout height.
        if (getArguments() != null) {
            BaseBundle args = getArguments();
            float  f = 1.0f;
            float  j = ((float) args.getInt("KEY_BANNERBG_COLOR", 255)) * f;
            float  j2 = j / 256.0f;
            // Screen-blends the scaled input with 0.99609375 (a + b - a·b) and multiplies by 255.
            // For input 0 this gives 0.99609375·255 = 254.0 → 254; for the default 255, j2 =
            // 0.99609375, the blend is 0.99998…, times 255 is 254.996 → 254.
            int i7 = (int) (((j2 + ((float) 0.99609375d)) - (((float) 0.99609375d) * j2)) * 255.0f);
            // The cap only matters for inputs above the 0..255 range. For example, 512 gives j2 =
            // 2, a blend of 1.0039, and 256 before the cap brings it to 255.
            if (255 < i7) {
                i7 = 255;
            }
            AppCompatActivity baseActivity2 = host;
            if (baseActivity2 != null && (baseActivity2 instanceof ImageEditActivity)) {
                ((ImageEditActivity) baseActivity2).applyEditorMode(i7, false);
            }
            bannerCloseColor = args.getInt("KEY_BANNERBG_Close_COLOR", 51);
            int i8 = args.getInt("KEY_COLOR_PICKER");
            initialColor = i8;
            // no color passed: fall back to black or white
            if (i8 == 0) {
                if (args.getBoolean("KEY_DEFAULT_BLACK", false)) {
                    i = -16777216;
                } else {
                    i = -1;
                }
            } else {
                i = i8;
            }
            // The hue bar is synced only after the picker has taken the colour. Its progress is
            // the picker hue divided by 3.6, so a hue of 180 gives progress 50 and 360 gives 100.
            this.binding.viewColorpicker.updateColor(i, true);
            ((FragmentColourDiskBinding) this.binding).sbHue.setProgress((int) (((FragmentColourDiskBinding) this.binding).viewColorpicker.getmHue() / 3.6f));
            // Bundle.getInt returns 0 for a missing key, so an absent height sets the frame height
            // to 0.
            int i9 = args.getInt("KEY_FRAGMENT_HEIGHT");
            ViewGroup.LayoutParams layoutParams = ((FragmentColourDiskBinding) this.binding).frameContent.getLayoutParams();
            layoutParams.height = i9;
            ((FragmentColourDiskBinding) this.binding).frameContent.setLayoutParams(layoutParams);
        }
        ((FragmentColourDiskBinding) this.binding).applyCancelCantainer.ivBtnCancel.setOnClickListener(new ClickDispatcher4(4, this));
        this.binding.applyCancelCantainer.bottomTab.setVisibility(View.GONE);
        ((FragmentColourDiskBinding) this.binding).applyCancelCantainer.ivBtnApply.setOnClickListener(new ClickDispatcher4(4, this));
        view.setOnTouchListener(new TouchBlocker(0));
    }
}
