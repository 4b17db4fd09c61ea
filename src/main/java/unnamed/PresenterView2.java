package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.util.function.Function;

/**
 * Base of the editor's tool panels (BaseEditFragment in the image editor, ToolsBaseFragment in the
 * single tools): an MVP fragment that works on its host's picture. The host side (render thread,
 * GL calls, surface refresh, busy flags, the tool callback) is reached through the methods each
 * host kind implements; onViewCreated of the host kind fills touchControlView and controlRootView
 * from the host's edit-control layout.
 */
public abstract class PresenterView2<T extends HasRootView, V extends ViewRef, P extends PresenterView> extends BaseMvpFragment<T, V, P> implements OutlineHost {
    /**
     * The UI-busy flag a running task holds while it loads.
     */
    public static final int FLAG_LOADING = 4;

    public TouchControlView touchControlView;
    /** The bottom panel height the editor is set to when the page is restored (FragmentTaskRunnable 0 posts it). */
    public int restoreTarget;
    public View controlRootView;

    public abstract boolean isUiBusy();

    public abstract void postToRenderer(Runnable runnable);

    public abstract void applyImageFunction(Function function);

    public abstract void refreshSurface();

    public abstract ImageTextureRender getImageRender();

    public abstract ViewModel createViewModel();

    /**
     * Marks the panel busy while a task loads, so the host takes no other edit meanwhile.
     */
    public void showLoading(boolean show) {
        setItemVisible(FLAG_LOADING, show);
    }

    /**
     * Shows the given page over the editor (full_fragment_container, tagged by class name, on the
     * back stack) and returns it; null when the page is not attached.
     */
    public androidx.fragment.app.Fragment showFragment(Class cls, android.os.Bundle args, boolean allowReuse) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (!(activity instanceof androidx.appcompat.app.AppCompatActivity)) {
            return null;
        }
        return AppUtils3.addFragmentWithAnim((androidx.appcompat.app.AppCompatActivity) activity, cls,
                lornenor.pictureeditor.photoeditor.R.id.full_fragment_container, 0, 0, 0, 0, args, !allowReuse);
    }

    /** Shows the page over the editor, reusing it when it is already there. */
    public androidx.fragment.app.Fragment showFragment(Class cls, android.os.Bundle args) {
        return showFragment(cls, args, true);
    }

    public androidx.fragment.app.Fragment showDialogFragment(Class cls, android.os.Bundle args) {
        return showDialogFragment(cls, args, true);
    }

    /**
     * Shows a dialog page: a DialogFragment is added as a dialog (tagged by class name); any other
     * page goes over the editor as showFragment does.
     */
    public androidx.fragment.app.Fragment showDialogFragment(Class cls, android.os.Bundle args, boolean allowStateLoss) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (!androidx.fragment.app.DialogFragment.class.isAssignableFrom(cls)) {
            return showFragment(cls, args, true);
        }
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        androidx.fragment.app.Fragment fragment = manager.getFragmentFactory().instantiate(cls.getClassLoader(), cls.getName());
        fragment.setArguments(args);
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().add(fragment, cls.getName());
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
        return fragment;
    }

    /**
     * Whether the page was opened from a template (pip) rather than the plain editor.
     */
    public boolean isFromTemplate() {
        return false;
    }

    /**
     * Whether leaving now would drop edits the page has not applied.
     */
    public boolean hasUnsavedChanges() {
        return false;
    }

    /**
     * Whether the page takes the back key before the editor's own handling; the crop pages answer
     * for themselves.
     */
    public boolean interceptsBackPress() {
        return false;
    }

    /**
     * Arguments of the colour disk panel (ColorPickerFragment): its height, the colour to start from
     * (0: none, then black or white by defaultBlack) and the banner alpha while it is open and after
     * it closes.
     */
    public static android.os.Bundle buildArgs(int height, int color, int bannerAlpha, int bannerCloseAlpha, boolean defaultBlack) {
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("KEY_FRAGMENT_HEIGHT", height);
        args.putInt("KEY_COLOR_PICKER", color);
        args.putInt("KEY_BANNERBG_COLOR", bannerAlpha);
        args.putInt("KEY_BANNERBG_Close_COLOR", bannerCloseAlpha);
        args.putBoolean("KEY_DEFAULT_BLACK", defaultBlack);
        return args;
    }

    /** The page's running enter or exit animation; TargetAnimatorListener kind 2 clears it when it ends. */
    public android.animation.Animator runningAnimator;

    /**
     * The touch handler this page works the host's edit control with: the one the control view
     * holds once the page set it up (ExpandFragment switches in its own); null before the page's
     * view is created. The single-tool host keeps it when it shows the page (DispatchRunnable5 26).
     */
    public GestureSurface getControlHandler() {
        return touchControlView == null ? null : touchControlView.currentHandler;
    }
}
