/*
 * Lets the user pick font files to import. On Android R and later the system document picker opens
 * instead; otherwise this fragment is added over the full-screen container. onViewCreated sets up
 * two lists: font files, and a directory list that slides up from the bottom. It then starts a
 * loader through the presenter and loads a starting folder. Apply posts the presenter's selected
 * fonts, with the recorded source, as an ImportFontEvent and pops back; Cancel and Back pop back
 * without posting.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.event.ImportFontEvent;
import com.bravonex.pridavio.databinding.FragmentImportFontBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.ImportFontAdapter;

import java.util.ArrayList;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

/**
 * The presenter keeps the state this class reads: searchPath is the folder being browsed and
 * selectedFonts is what Apply sends.
 */
public class ImportFontFragment extends BaseMvpFragment<FragmentImportFontBinding, FaceAdjustContract, ImportFontPresenter> implements FaceAdjustContract, View.OnClickListener
{
    /**
     * The font list is built with the adapter flag true; dirAdapter, the folder list, uses false.
     */
    public ImportFontAdapter fontAdapter;
    public ImportFontAdapter dirAdapter;
    /**
     * Set true in onViewCreated before loading starts; while it is true, onClick ignores every
     * click.
     */
    public boolean isLoading;
    /**
     * The ImportFontFrom argument, or 0 without arguments, sent unchanged in ImportFontEvent.
     */
    public int importFrom;
    
    /**
     * Does nothing when the fragment has no activity. Any exception while adding the fragment is
     * swallowed, so a failed open shows nothing.
     */
    public static void openFontPicker(final int from, final Fragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        // The codename check also accepts R preview builds whose SDK_INT is still lower.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || Build.VERSION.CODENAME.equalsIgnoreCase("R")) {
            final Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            // setType accepts any type, and the MIME_TYPES extra narrows the picker to font types.
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[] { "font/*" });
            // The result returns with request code 14, and this branch does not use from.
            fragment.startActivityForResult(intent, 14, null);
            return;
        }
        try {
            final Bundle bundle = new Bundle();
            bundle.putInt("ImportFontFrom", from);
            final FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
            supportFragmentManager.getClass();
            final FragmentTransaction dialogTransaction = supportFragmentManager.beginTransaction();
            // The class name is both the fragment tag and the back-stack name, matching the class
            // later passed to popBackStackToFragment.
            dialogTransaction.add(lornenor.pictureeditor.photoeditor.R.id.full_fragment_container, Fragment.instantiate(fragment.getActivity(), ImportFontFragment.class.getName(), bundle), ImportFontFragment.class.getName());
            dialogTransaction.addToBackStack(ImportFontFragment.class.getName());
            // commitAllowingStateLoss still commits after the activity has saved its state, but
            // the add can then be lost on restore.
            dialogTransaction.commitAllowingStateLoss();
        }
        catch (Exception ex) {}
    }
    
    @Override
    public final PresenterView createPresenter(final BaseMvpFragment ov) {
        return new ImportFontPresenter(this);
    }
    
    /**
     * true shows the directory list and hides the bottom bar; false does the reverse. Any
     * exception is swallowed.
     */
    public final void showDirectory(final boolean b) {
        try {
            if (b) {
                this.binding.fontDirRv.setVisibility(View.VISIBLE);
                this.binding.llBottomDirectory.setVisibility(View.GONE);
                // Type 1 is RELATIVE_TO_SELF, so Y runs from 1.0 to 0.0 of the list's own height:
                // it rises from one full height below to its place in 300 ms.
                final TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                translateAnimation.setDuration(300L);
                ((FragmentImportFontBinding)this.binding).fontDirRv.clearAnimation();
                ((FragmentImportFontBinding)this.binding).fontDirRv.setAnimation((Animation)translateAnimation);
                translateAnimation.start();
            }
            else {
                this.binding.fontDirRv.setVisibility(View.GONE);
                this.binding.llBottomDirectory.setVisibility(View.VISIBLE);
                // Y runs from 0.0 to 1.0, moving the list down by its own height; no duration is
                // set here.
                final TranslateAnimation translateAnimation2 = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
                ((FragmentImportFontBinding)this.binding).fontDirRv.clearAnimation();
                ((FragmentImportFontBinding)this.binding).fontDirRv.setAnimation((Animation)translateAnimation2);
                translateAnimation2.start();
            }
        }
        catch (Exception ex) {}
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final BaseBundle args = getArguments();
        if (args != null) {
            this.importFrom = args.getInt("ImportFontFrom");
        }
        // Both adapters and their layout managers use localeContext.
        this.fontAdapter = new ImportFontAdapter(this.localeContext, true);
        this.fontAdapter.setOnItemClickListener(new FontItemClickListener(this));
        this.fontAdapter.setOnItemChildClickListener(new FontItemChildClickListener(this));
        ((FragmentImportFontBinding)this.binding).rvFont.setAdapter((RecyclerView.Adapter)this.fontAdapter);
        ((FragmentImportFontBinding)this.binding).rvFont.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(this.localeContext));
        this.dirAdapter = new ImportFontAdapter(this.localeContext, false);
        this.dirAdapter.setOnItemClickListener(new DirectoryItemClickListener(this));
        this.dirAdapter.setOnItemChildClickListener(new ItemChildClickHandler(this));
        ((FragmentImportFontBinding)this.binding).llBottomDirectory.setOnClickListener((View.OnClickListener)this);
        ((FragmentImportFontBinding)this.binding).btnCancle.setOnClickListener((View.OnClickListener)this);
        ((FragmentImportFontBinding)this.binding).btnApply.setOnClickListener((View.OnClickListener)this);
        ((FragmentImportFontBinding)this.binding).fontDirRv.setAdapter((RecyclerView.Adapter)this.dirAdapter);
        ((FragmentImportFontBinding)this.binding).fontDirRv.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(this.localeContext));
        // Passing the list's parent with attach false gives the header layout params without
        // adding it to the parent; it is then added as the directory adapter's header row.
        final View inflate = LayoutInflater.from(this.localeContext).inflate(lornenor.pictureeditor.photoeditor.R.layout.item_import_font_header_layout, (ViewGroup)((FragmentImportFontBinding)this.binding).fontDirRv.getParent(), false);
        if (inflate != null) {
            inflate.findViewById(lornenor.pictureeditor.photoeditor.R.id.llFolderHeaderLayout).setOnClickListener(new ClickDispatcher(12, this));
            this.dirAdapter.addHeaderView(inflate);
        }
        // The spinner and isLoading are set before the loader starts, so onClick does nothing
        // until isLoading is reset.
        this.binding.progressBar.setVisibility(View.VISIBLE);
        this.isLoading = true;
        final ImportFontPresenter presenter = (ImportFontPresenter)this.presenter;
        // presenter.view is this fragment, so the loader manager comes from its host activity.
        final androidx.loader.app.LoaderManager supportLoaderManager = ((ImportFontFragment)presenter.view).host.getSupportLoaderManager();
        final ContextWrapper context = presenter.context;
        // The callbacks carry the presenter's context and the presenter in first and second.
        // initLoader uses the id they hold and reuses a loader already registered under that id.
        final FontLoaderCallbacks loaderCallback = new FontLoaderCallbacks(17, false);
        loaderCallback.first = context;
        loaderCallback.second = presenter;
        supportLoaderManager.initLoader(loaderCallback.id, null, loaderCallback);
        // Start from the last opened directory, falling back to the external storage root.
        String currentDir;
        // A valid earlier searchPath wins; if there is none, the external storage root is used
        // when its state is "mounted"; otherwise the value is null.
        if (CommonUtilsKt.isValidFilePath(presenter.searchPath)) {
            currentDir = presenter.searchPath;
        }
        else if (Environment.getExternalStorageState().equals("mounted")) {
            try {
                currentDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            catch (Exception ex) {
                currentDir = null;
            }
        }
        else {
            currentDir = null;
        }
        // Written back so searchPath matches the folder passed to loadFontFiles, which may be
        // null.
        presenter.searchPath = currentDir;
        presenter.loadFontFiles(currentDir);
    }
    
    @Override
    public final View getTopView() {
        if (this.binding == null) {
            return null;
        }
        // Null before the binding exists.
        return ((FragmentImportFontBinding)this.binding).rlBar;
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.isLoading) {
            return;
        }
        // Clicks are also dropped while Animator2 reports a running animation.
        if (Animator2.getInstance().isRunning()) {
            return;
        }
        final int id = view.getId();
        if (id == lornenor.pictureeditor.photoeditor.R.id.btn_apply) {
            final ImportFontPresenter presenter = (ImportFontPresenter)this.presenter;
            final int importFrom = this.importFrom;
            final ArrayList selectedFonts = presenter.selectedFonts;
            // An empty selection posts no event, but Apply still closes the screen.
            if (selectedFonts.size() > 0) {
                AppEventBus.getInstance().post(new ImportFontEvent(selectedFonts, importFrom));
            }
            AppUtils3.popBackStackToFragment(this.host, ImportFontFragment.class);
        }
        else if (id == lornenor.pictureeditor.photoeditor.R.id.btn_cancle) {
            AppUtils3.popBackStackToFragment(this.host, ImportFontFragment.class);
        }
        else if (id == lornenor.pictureeditor.photoeditor.R.id.ll_bottom_directory) {
            this.showDirectory(true);
        }
    }
    
    @Override
    public final String getFragmentTag() {
        return "ImportFontFragment";
    }
    
    @Override
    public final HasRootView createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        return (HasRootView)FragmentImportFontBinding.inflate(layoutInflater, viewGroup, false);
    }
    
    @Override
    public final boolean onBackPressed() {
        // 0 is View.VISIBLE. The first Back closes an open directory list, and a later Back closes
        // the screen. Returning true means the host never handles Back itself.
        if (((FragmentImportFontBinding)this.binding).fontDirRv.getVisibility() == 0) {
            this.showDirectory(false);
            return true;
        }
        AppUtils3.popBackStackToFragment(this.host, ImportFontFragment.class);
        return true;
    }
}
