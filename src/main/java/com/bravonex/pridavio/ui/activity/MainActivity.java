package com.bravonex.pridavio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.toolsconfig.ToolsConfig;
import com.bravonex.pridavio.databinding.ActivityMainBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

import unnamed.AppUtils3;
import unnamed.AudioUtils;
import unnamed.BaseMvpActivity;
import unnamed.Analytics;
import unnamed.DispatchRunnable;
import unnamed.GalleryFragment;
import unnamed.HomeFragment;
import unnamed.Logger2;
import unnamed.MainActivityBackCallback;
import unnamed.PermissionUtils;
import unnamed.Preferences;
import unnamed.ProImageContainerFragment;
import unnamed.ServiceState;
import unnamed.ShareUriTask;
import unnamed.SplashFragment;
import unnamed.StringUtils;
import unnamed.ViewRef;

/**
 * The launcher: hosts the splash (top_fragment_container) over the home page
 * (full_fragment_container), and opens the gallery, the camera, the pro page and shared images.
 */
public class MainActivity extends BaseMvpActivity<ActivityMainBinding, ShareUriTask> implements ViewRef {
    /**
     * Request code of the camera permission asked by requestCamera.
     */
    public static final int REQUEST_CODE = 3;
    public static final String TAG = "MainActivity";

    public boolean splashShowing;
    /**
     * Set by the gallery before requestCamera, so the camera returns to the gallery with the same
     * jump type and group.
     */
    public boolean pendingAutoJump;
    public int pendingAutoJumpType = -1;
    public String pendingAutoJumpGroupId;
    /**
     * Gallery type of the last openGallery call.
     */
    public int currentMode = -1;
    /**
     * Select event type kept while the camera permission is asked.
     */
    public int pendingCameraType = -1;
    /**
     * A share intent that waits for the splash to close.
     */
    public String pendingSharePath;

    // Back press: the splash swallows it, then the top fragment, then the back stack; home leaves
    public static void handleBackPressed(MainActivity activity) {
        if (activity.splashShowing) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (StringUtils.handleBackPress(fragmentManager)) {
            return;
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return;
        }
        activity.finish();
    }

    @Override
    public final ShareUriTask createPresenter(ViewRef view) {
        ShareUriTask task = new ShareUriTask(view);
        task.tag = "MainPresenter";
        return task;
    }

    @Override
    public final ActivityMainBinding inflateBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(new MainActivityBackCallback(this, 0));
        getOnBackPressedDispatcher().addCallback(this, new MainActivityBackCallback(this, 1));
        Intent intent = getIntent();
        boolean fromShare = intent != null && intent.getBooleanExtra("Key.From.Share", false);
        // One more start of the program, counted once a process as its "Open" event is logged:
        // the splash reads the count (the pro page from the second start on), as do the new-user
        // reports.
        if (!Analytics.openLogged) {
            Preferences.putInt("UserOpenTimes", Preferences.getInt("UserOpenTimes", 0) + 1);
            Analytics.logUserAction(this, "Open");
        }
        if (savedInstanceState == null) {
            // The home page gets the launch extras as its arguments: it opens settings or the
            // gallery from them.
            HomeFragment homeFragment = new HomeFragment();
            homeFragment.setArguments(intent != null && intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.full_fragment_container, homeFragment, HomeFragment.class.getName())
                    .commitNow();
            // A shared image goes straight to the editor, without the splash.
            if (fromShare) {
                share(intent.getStringExtra("Key.Edit.File.Paths"));
            } else {
                setSplashShowing(true);
                AppUtils3.addFragmentWithAnim(this, SplashFragment.class, R.id.top_fragment_container, 0, 0, 0, 0, null, false);
            }
        } else {
            splashShowing = AppUtils3.findActiveFragment(this, SplashFragment.class) != null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra("Key.From.Share", false)) {
            // While the splash shows, the share waits for onSplashDismissed.
            if (splashShowing) {
                pendingSharePath = intent.getStringExtra("Key.Edit.File.Paths");
            } else {
                share(intent.getStringExtra("Key.Edit.File.Paths"));
            }
            return;
        }
        // An editor or the camera came back here with CLEAR_TOP: the gallery reopens with the
        // jump type and group it had.
        if (intent.getBooleanExtra("Key.Auto.Show.Gallery", false)) {
            int galleryType = intent.getIntExtra("GalleryType", 0);
            // The save page's collage and free-style entries (saveAndOpenGallery(36 / 37)).
            if (galleryType == 36 || galleryType == 37) {
                openGallery(false, galleryType, "", false, null);
                return;
            }
            Bundle galleryBundle = new Bundle();
            int gotoPosition = intent.getIntExtra("Key.Image.Auto.Jump", -1);
            if (gotoPosition != -1) {
                galleryBundle.putInt("Key.Image.Auto.Jump", gotoPosition);
                galleryBundle.putString("Key.Image.Auto.Jump.GroupId", intent.getStringExtra("Key.Image.Auto.Jump.GroupId"));
                galleryBundle.putBoolean("Key.Auto.Show.Gallery", true);
            }
            galleryBundle.putInt("GalleryType", galleryType);
            AppUtils3.addFragment(this, GalleryFragment.class, R.id.full_fragment_container, galleryBundle, true, true);
        }
    }

    public final void share(String uriPath) {
        if (!presenter.share(this, uriPath)) {
            Logger2.log(TAG, "share failed: " + uriPath);
        }
    }

    public final void setSplashShowing(boolean showing) {
        splashShowing = showing;
    }

    /**
     * Called by the splash when its view goes: the photo access is asked for, and a share that
     * came meanwhile is opened now.
     */
    public final void onSplashDismissed() {
        // Once home shows, the app asks for the photos (DispatchRunnable's default case; a granted
        // or refused answer leaves home as it is).
        binding.getRoot().post(new DispatchRunnable(29, this));
        String sharePath = pendingSharePath;
        pendingSharePath = null;
        if (sharePath != null) {
            share(sharePath);
        }
    }

    /**
     * True while a page or dialog covers the home page: the splash, the pro page or any back stack
     * entry.
     */
    public final boolean hasPendingDialog() {
        return splashShowing
                || AppUtils3.findActiveFragment(this, ProImageContainerFragment.class) != null
                || getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * Opens the gallery for a function type (-1 photo, 36 collage, a tool type otherwise) and an
     * optional group id; source names the entry for the report.
     */
    public final void openGallery(boolean detectFace, int galleryType, String groupId, boolean fromCamera, String source) {
        currentMode = galleryType;
        // A collage (36) or free-style collage (37) is picked in the editor opened in that mode, as
        // the save page's collage entry opens it (ImageBaseEditActivity.openImageEditor): only that
        // gallery's apply lays the picked photos out.
        if (galleryType == 36 || galleryType == 37) {
            Intent intent = new Intent(this, ImageEditActivity.class);
            intent.putExtra("Key.Edit.File.Paths", new ArrayList<String>());
            intent.putExtra("Key.editBack.gallery", true);
            intent.putExtra("Key.Image.Auto.Jump", -1);
            ContainerItem collage = new ContainerItem(getApplicationContext());
            collage.setMode(galleryType == 36 ? 1 : 2);
            ServiceState.getInstance(getApplicationContext()).primary = collage;
            startActivity(intent);
            return;
        }
        Bundle galleryBundle = new Bundle();
        galleryBundle.putInt("GalleryType", galleryType);
        galleryBundle.putInt("Key.Image.Auto.Jump", galleryType);
        galleryBundle.putString("Key.Image.Auto.Jump.GroupId", groupId);
        galleryBundle.putBoolean("Key.Image.Detect.Face", detectFace);
        galleryBundle.putBoolean("Key.Auto.Show.Gallery", fromCamera);
        if (source != null) {
            Analytics.logHomeClick(this, source);
        }
        AppUtils3.addFragment(this, GalleryFragment.class, R.id.full_fragment_container, galleryBundle, true, true);
    }

    /**
     * Opens the editor on the given files: the tools editor for a tool type, otherwise the image
     * editor.
     */
    public final void openFiles(ArrayList paths, int galleryType, int jumpType) {
        Intent intent = new Intent();
        ToolsConfig config = ToolsConfig.findConfigBytType(jumpType);
        if (config == null || ToolsConfig.isHairPage(config)) {
            intent.setClass(this, ImageEditActivity.class);
        } else {
            intent.setClass(this, com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity.class);
        }
        intent.putExtra("Key.Edit.File.Paths", paths);
        intent.putExtra("GalleryType", galleryType);
        if (jumpType != -1) {
            intent.putExtra("Key.Image.Auto.Jump", jumpType);
        }
        // The editor works on a new current item, as after a gallery pick (startPhotoEdit).
        ServiceState.getInstance(this).primary = new ContainerItem(this);
        startActivity(intent);
    }

    /**
     * The camera entry of the home page: the camera returns to home.
     */
    public final void openCamera(int selectType) {
        pendingAutoJump = false;
        requestCamera(selectType);
    }

    /**
     * Opens the camera once its permission is held; otherwise asks for it first, and
     * onPermissionsGranted opens it.
     */
    public final void requestCamera(int selectType) {
        pendingCameraType = selectType;
        String[] permissions = PermissionUtils.cameraPermissions;
        if (AudioUtils.hasPermissions(this, permissions)) {
            startCamera(selectType);
        } else {
            AudioUtils.requestPermissionsIfNeeded(this, REQUEST_CODE, permissions);
        }
    }

    public final void startCamera(int selectType) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("Key.Camera.Select.Event.Type", selectType);
        if (pendingAutoJump) {
            intent.putExtra("Key.Return.To.Gallery", true);
            intent.putExtra("Key.Image.Auto.Jump", pendingAutoJumpType);
            intent.putExtra("Key.Image.Auto.Jump.GroupId", pendingAutoJumpGroupId);
            pendingAutoJump = false;
        }
        startActivity(intent);
    }

    @Override
    public final void onPermissionsGranted(int requestCode, ArrayList perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == REQUEST_CODE && pendingCameraType != -1) {
            startCamera(pendingCameraType);
        }
    }

    /**
     * Opens the pro page over home; animate slides it in from the top, autoShowDiscount lets it
     * offer the new user discount at once.
     */
    public final void showProPage(String source, boolean animate, boolean autoShowDiscount) {
        if (AppUtils3.findActiveFragment(this, ProImageContainerFragment.class) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("Key_Pro_From", source);
        bundle.putBoolean("autoShowNewUserDiscount", autoShowDiscount);
        int anim = animate ? R.anim.top_in : 0;
        int animOut = animate ? R.anim.top_out : 0;
        AppUtils3.addFragmentWithAnim(this, ProImageContainerFragment.class, R.id.full_fragment_container, anim, animOut, anim, animOut, bundle, false);
    }
}
