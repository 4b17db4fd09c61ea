/*
 * Turns an array of saved file paths into a list in the same order, blanking paths that FileUtils
 * rejects. For mode 31 it also walks the cartoon ids from the presenter's saved bundle alongside
 * the results, matching each id to its result by index.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ImageSaveResultMapper implements Function {

    public final EditFragmentPresenter presenter;
    public final int mode;
    public final boolean skipEvents;

    public ImageSaveResultMapper(EditFragmentPresenter presenter, int mode, boolean skipEvents) {
        this.presenter = presenter;
        this.mode = mode;
        this.skipEvents = skipEvents;
    }

    @Override
    public final Object apply(Object o) {
        Object[] objects = (Object[]) o;
        int length = objects.length;
        String[] destFiles = new String[length];
        int i = 0;
        for (; i < objects.length; i++) {
            destFiles[i] = (String) objects[i];
            // A non-empty path failing validation is logged and replaced by "", so later steps see
            // it as a failed save; empty paths pass through unchanged.
            if (!TextUtils.isEmpty(destFiles[i]) && !FileUtils.isValidFilePath(destFiles[i])) {
                Logger2.error(new IllegalStateException("destFile not exists,path=" + destFiles[i]), "ImageSavePresenter");
                destFiles[i] = "";
            }
        }
        // Only runs for mode 31, when events are not skipped and the "TestSaveFailed" preference
        // is false.
        if (this.mode == 31
                && !this.skipEvents
                && !Preferences.getBoolean("TestSaveFailed")) {
            if (this.presenter.savedBundle != null) {
                ArrayList<String> stringArrayList = this.presenter.savedBundle.getStringArrayList("KEY_CARTOON_IDS");
                String eventName;
                if (stringArrayList != null && !stringArrayList.isEmpty()) {
                    // Ids and results are paired by index, so differing sizes only log; an empty
                    // id marks a result where the original image was saved.
                    if (length != stringArrayList.size()) {
                        Logger2.info("ImageSavePresenter", "结果和 id的大小不一致");
                    } else {
                        for (i = 0; i < length; i++) {
                            String id = stringArrayList.get(i);
                            if (TextUtils.isEmpty(id)) {
                                Logger2.log(3, "ImageSavePresenter", "保存了原图");
                            } else if (TextUtils.isEmpty(destFiles[i])) {
                                eventName = StringBuilderUtils.appendSuffix(id, "_Failed");
                                ArrayList trackers = EventTracker.trackers;
                                TextUtils.isEmpty(eventName);
                            } else {
                                eventName = StringBuilderUtils.appendSuffix(id, "_Success");
                                ArrayList trackers = EventTracker.trackers;
                                TextUtils.isEmpty(eventName);
                            }
                        }
                    }
                } else {
                    Logger2.info("ImageSavePresenter", "sendAigcEvent: stringArrayList.is null or empty");
                }
            }
        }
        Observable resultObservable;
        // Zero results give an empty observable, one uses Observable.just and more use an
        // ArrayObservable; each element is then mapped through Assertions(14) and collected into
        // the returned list.
        if (destFiles.length == 0) {
            resultObservable = EmptyObservable.INSTANCE;
        } else if (destFiles.length == 1) {
            resultObservable = Observable.just(destFiles[0]);
        } else {
            resultObservable = new ArrayObservable(3, destFiles);
        }

        Observable mappedObservable = new MappedObservable(resultObservable, new Assertions(14), 0);
        return (List) mappedObservable.toList().get();
    }
}
