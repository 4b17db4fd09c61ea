package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.camera.CameraRvGroup;
import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The loads the screens run off the main thread (Observable.fromCallable on the io scheduler), one
 * class for all; kind selects the job and target is the caller:
 * 2 (CameraTemplatePresenter): the camera's template groups of local_camera_template;
 * 3 (CameraPreviewController): the recording at path (the output MediaEncoder reports, under the
 *   camera cache dir) is dropped, true once it is gone;
 * 4 (CameraResultPresenter): true when the taken photo shows a face;
 * 6 (a style request pair): hands the request on as it is, for the mapper that sends it;
 * 8 (CollageLayoutFragment2): the collage layout groups of local_collage_layout;
 * 20 (TextFontController): the fonts, the packs of local_font_packs then the local ones.
 */
public final class ResourceLoaderTask implements Callable {
    /** The longest side a photo is decoded at for the face check. */
    private static final int FACE_CHECK_SIZE = 1024;

    public final int kind;
    public final Object target;

    public ResourceLoaderTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 2:
                return ConfigProvider.parseList(CameraRvGroup.class, IoUtils.readString(((CameraTemplatePresenter) target)
                        .context.getResources().openRawResource(R.raw.local_camera_template)));
            case 3: {
                String path = ((CameraPreviewController) target).path;
                if (TextUtils.isEmpty(path)) {
                    return Boolean.FALSE;
                }
                File file = new File(path);
                return !file.exists() || file.delete();
            }
            case 4: {
                CameraResultPresenter presenter = (CameraResultPresenter) target;
                String path = TextUtils.isEmpty(presenter.photoPath) ? presenter.cameraPath : presenter.photoPath;
                return hasFace(presenter, path);
            }
            case 6:
                return target;
            case 8:
                return ImageLoadUtils.loadCollageLayouts(((CollageLayoutFragment2) target).context);
            case 20: {
                TextFontController controller = (TextFontController) target;
                // The text's colour pages (colour, stroke, shadow, background) share this
                // controller's load: theirs is the colour list, as the doodle colours are read.
                if (!(controller.view instanceof FontListFragment)) {
                    return SerializationHelper.readRawList(controller.context, R.raw.local_doodle_color);
                }
                List<TextFontRvItem> fonts = new ArrayList<>(readFonts(controller, R.raw.local_font_packs));
                fonts.addAll(readFonts(controller, R.raw.local_font_locals));
                return fonts;
            }
            default:
                throw new IllegalArgumentException("no load of kind " + kind);
        }
    }

    private static List<TextFontRvItem> readFonts(BasePresenter presenter, int rawId) {
        String json = IoUtils.readString(presenter.context.getResources().openRawResource(rawId));
        return ConfigProvider.parseList(TextFontRvItem.class, json);
    }

    private static Boolean hasFace(BasePresenter presenter, String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return Boolean.FALSE;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > FACE_CHECK_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return Boolean.FALSE;
        }
        // detectFace recycles the bitmap.
        return FaceDetectManager.getInstance(presenter.context).detectFace(bitmap) != null;
    }
}
