package unnamed;

import android.app.Activity;
import android.os.Bundle;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Base of the editor's sub-panels (text, sticker, colour picker, cutout background and outline,
 * HSL): an MVP fragment over the image editor, which it keeps as editor to flag the UI busy, ask
 * for a new frame and close panels by class.
 */
public abstract class BaseFragment2<T extends HasRootView, V extends ViewRef, P extends PresenterView> extends BaseMvpFragment<T, V, P> {
    public ImageBaseEditActivity editor;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ImageBaseEditActivity) {
            this.editor = (ImageBaseEditActivity) activity;
        }
    }

    public final void setUiFlag(int flag, boolean enable) {
        if (this.editor != null) {
            this.editor.setUiFlag(flag, enable);
        }
    }

    public final void requestRender() {
        if (this.editor != null) {
            this.editor.refreshRenderSurface();
        }
    }

    /**
     * Closes the host's page tagged with the class name: its back-stack entry is popped (each
     * panel that closes here is opened on the back stack).
     */
    public final void closeFragment(Class cls) {
        if (cls != null && cls.isInstance(this)) {
            onReady(cls);
        }
        AppUtils3.popBackStackToFragment(this.host, cls);
    }

    /**
     * Height of the whole panel (the editor's default bottom height); panels with their own layout
     * override it.
     */
    public int getContentHeight() {
        return (int) localeContext.getResources().getDimension(R.dimen.default_fragment_bottomheight);
    }

    /**
     * Height the panel shows when collapsed: by default its whole content height.
     */
    public int getPeekHeight() {
        return getContentHeight();
    }

    /**
     * The panel leaves (closeFragment of its own class, before the removal): an override undoes
     * what it set on the editor, then calls super. The time panel hands the touch view back here.
     */
    public void onReady(Class cls) {
    }

    /**
     * Height of the panel's own area when it opens over the editor; by default its content height.
     */
    public int getFragmentHeight() {
        return getContentHeight();
    }

    /**
     * Whether the panel edits an item it was opened from (the time panel: any origin but 0, so
     * the editor's touch handling leaves the item to it); false for the other panels.
     */
    public boolean isTimeEditActive() {
        return false;
    }

    /**
     * Opens the colour drop panel (ColorPickerFragment2) at the given height, seeded with color;
     * the colour it picks goes to colorListener, its close to closeListener. The cutout background
     * page and the collage background colour page open their dropper with it.
     */
    public final void showColorPickPanel(int height, int color, int bannerColor, int bannerCloseColor,
                                         OnColorChangedListener colorListener, PlaybackListener closeListener) {
        Bundle args = new Bundle();
        args.putInt("Key.Fragment.Height", height);
        args.putInt("KEY_COLOR_PICKER", color);
        args.putInt("KEY_BANNERBG_COLOR", bannerColor);
        args.putInt("KEY_BANNERBG_Close_COLOR", bannerCloseColor);
        androidx.fragment.app.Fragment fragment = ((ImageBaseEditActivity) this.host).openFullFragment(ColorPickerFragment2.class, args);
        if (fragment instanceof ColorPickerFragment2) {
            ((ColorPickerFragment2) fragment).colorListener = colorListener;
            ((ColorPickerFragment2) fragment).callback = closeListener;
        }
    }

    /**
     * Opens the colour disk (ColorPickerFragment) seeded with color (none: white, or black when
     * defaultBlack); the colour it picks goes to colorListener, its close to closeListener. The
     * cutout background page and the collage background colour page open their palette with it.
     */
    public final void showColorPalettePanel(int height, int color, boolean defaultBlack,
                                            OnColorChangedListener colorListener, PlaybackListener closeListener) {
        Bundle args = new Bundle();
        args.putInt("KEY_FRAGMENT_HEIGHT", height);
        args.putInt("KEY_COLOR_PICKER", color);
        args.putBoolean("KEY_DEFAULT_BLACK", defaultBlack);
        androidx.fragment.app.Fragment fragment = ((ImageBaseEditActivity) this.host).openFullFragment(ColorPickerFragment.class, args);
        if (fragment instanceof ColorPickerFragment) {
            ((ColorPickerFragment) fragment).colorChangedListener = colorListener;
            ((ColorPickerFragment) fragment).pickerListener = closeListener;
        }
    }
}
