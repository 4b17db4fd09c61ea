/*
 * Shows a dialog saying an app is not installed, naming the app from the fragment arguments. It
 * offers three buttons: open the app's store listing, send a file through another app, or cancel.
 * onCreateView inflates the layout. onViewCreated then sizes the root, binds the text views and
 * makes this fragment the click listener for all three buttons, and onClick tells them apart by
 * view id. Share, cancel and cancelling the dialog itself all end in dismissSafely, while download
 * leaves the dialog open.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment;

import lornenor.pictureeditor.photoeditor.R;
import androidx.fragment.app.FragmentActivity;

public class AppNotInstalledFragment extends BaseDialogFragment implements View.OnClickListener {
    public TextView titleView;
    public TextView contentView;
    public TextView downloadButton;
    public TextView cancelButton;
    public TextView shareButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_not_installed_app_layout, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View containerRootLayout = view.findViewById(R.id.container_root);
        ViewGroup.LayoutParams layoutParams = containerRootLayout.getLayoutParams();
        Context context = mContext;
        // The width is the smaller of 78% of the screen width and 360 dp. On a 1080-pixel-wide
        // screen the share is 842 pixels (the cast truncates 842.4), and it is kept unless 360 dp
        // comes to fewer pixels.
        int screenWidth = (int) (DensityUtils.getScreenWidth(context) * 0.78f);
        int maxWidth = DensityUtils.dpToPx(context, 360.0f);
        layoutParams.width = Math.min(maxWidth, screenWidth);
        containerRootLayout.setLayoutParams(layoutParams);

        titleView = view.findViewById(R.id.no_app_dialog_title);
        contentView = view.findViewById(R.id.no_app_dialog_content);
        downloadButton = view.findViewById(R.id.btn_download_app);
        cancelButton = view.findViewById(R.id.btn_cancel);
        shareButton = view.findViewById(R.id.btn_share_with_other_app);

        ClassIds.setUpperCaseText(cancelButton, context);

        // Without arguments appName stays null, and null is what the three format calls receive.
        String appName = null;
        Bundle args = getArguments();
        if (args != null) {
            appName = args.getString("Key.App.Name");
        }
        String title = String.format(context.getString(R.string.app_not_installed_title), appName);
        String content = String.format(context.getString(R.string.app_not_installed_content), appName);
        // The download label gets the name upper-cased, and the null check keeps toUpperCase off a
        // missing name.
        String download = String.format(context.getString(R.string.app_not_installed_download_app), appName != null ? appName.toUpperCase() : null);
        titleView.setText(title);
        contentView.setText(content);
        downloadButton.setText(download);

        cancelButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog also removes the fragment, the same as the cancel button.
        dismissSafely();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Opens the store listing for the package named in the arguments, or null if there are
        // none; the dialog stays open.
        if (id == R.id.btn_download_app) {
            String packageName = null;
            Bundle args = getArguments();
            if (args != null) {
                packageName = args.getString("Key.App.Package.Name");
            }
            FragmentActivity activity = getActivity();
            AppUtils4.openStoreListing(activity, packageName);
        } else if (id == R.id.btn_share_with_other_app) {
            // The share intent is started only while the host activity exists and is not
            // finishing, and the dialog is dismissed either way.
            if (getActivity() != null && !getActivity().isFinishing()) {
                try {
                    Uri outputFile = null;
                    Bundle args = getArguments();
                    if (args != null) {
                        outputFile = (Uri) args.getParcelable("Key.Share.To.Uri");
                    }
                    String mimeType = null;
                    Bundle args2 = getArguments();
                    if (args2 != null) {
                        mimeType = args2.getString("Key.File.Mime.Type");
                    }
                    FragmentActivity activity = getActivity();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The read grant lets the receiving app open the URI passed as both the data
                    // and EXTRA_STREAM.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(outputFile, mimeType);
                    intent.putExtra(Intent.EXTRA_STREAM, outputFile);
                    // If no app handles ACTION_SEND for this type, the ActivityNotFoundException
                    // is ignored and the dialog simply closes.
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
            dismissSafely();
        } else if (id == R.id.btn_cancel) {
            dismissSafely();
        }
    }

    @Override
    public final String getAnalyticsName() {
        return "AppNotInstalledFragment";
    }
}
