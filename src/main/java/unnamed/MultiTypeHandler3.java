/*
 * Holds a kind number fixed at construction and uses it to choose what happens when an Rx error
 * arrives or an item cannot be used: accept logs the Throwable under a presenter tag picked by
 * kind, while onCannotUse shows a toast. The static helpers cast to or name TopicsManager and
 * build and throw exceptions with concatenated messages.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.adservices.topics.TopicsManager;
import android.os.Bundle;

import com.bravonex.pridavio.data.ResourceUtils;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class MultiTypeHandler3 implements Consumer, CannotUseListener {
    /**
     * Set by the creator; accept treats 2 and 13 specially, while onCannotUse shows the same
     * message for every value.
     */
    public final int kind;

    public MultiTypeHandler3(int i) {
        this.kind = i;
    }

    /**
     * Unchecked cast: any object that is not a TopicsManager throws ClassCastException, and null
     * passes through as null.
     */
    public static TopicsManager toTopicsManager(Object object) {
        return (TopicsManager) object;
    }

    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }

    /**
     * Always throws; for i=3 and i2=2 the message ends with "Expected:3, array size:2".
     */
    public static void checkSpanArray(int i, int i2) {
        String str = "Provided int[]'s size must be more than or equal to span count. Expected:";
        String str8 = ", array size:";
        String str13 = str + i + str8 + i2;
        throw new IllegalArgumentException(str13);
    }

    public static void failAssertion(Object object, String str) {
        throw new AssertionError(new StringBuilder(str).append(object).toString());
    }

    /**
     * Always throws, appending the three objects in order after str and closing with a single
     * quote character.
     */
    public static void failState(String str, Object object, Object object2, Object object3) {
        throw new IllegalStateException(new StringBuilder(str).append(object).append(object2).append(object3).append('\'').toString());
    }


    @Override
    public void accept(Object m) {
        // m must be a Throwable or the cast below throws; kind 2 logs under PipCutoutPresenter
        // with " saveBitmapToDisk ", kind 13 under ImageTextPresenter, and every other kind falls
        // back to TextTimePresenter with " initData ".
        int actual = this.kind;
        String tag = "TextTimePresenter";
        String message = " initData ";
        switch (actual) {
            case 2:
                message = " saveBitmapToDisk ";
                tag = "PipCutoutPresenter";
                break;
            case 13:
                message = " initData ";
                tag = "ImageTextPresenter";
                break;
            default:
                break;
        }

        Logger2.error(tag, message, (Throwable) m);
    }

    public void onError(Exception e) {
    }

    @Override
    public void onCannotUse() {
        switch (this.kind) {
            case 7:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
            case 8:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
            case 9:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
            case 10:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
            case 11:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
            default:
                CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.tattoo_selected_first));
                return;
        }
    }
}
