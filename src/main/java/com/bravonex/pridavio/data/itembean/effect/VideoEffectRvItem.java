/*
 * Describes one video effect with blend, alignment, ratio and size values. It keeps its files in a
 * per-group folder under the inner file directory and turns stored source names into full paths
 * there.
 */
package com.bravonex.pridavio.data.itembean.effect;

import android.content.Context;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class VideoEffectRvItem extends BaseItemElement {

    public String mEffectId;
    public int mAlignMode;
    public int mBlendType;
    public float mEffectRatio = 1.0f;
    public String mSourcePath;
    /**
     * Size defaults to 720 wide by 1280 high unless something overrides it.
     */
    public int mWidth = 720;
    public int height = 1280;

    public VideoEffectRvItem() {
        super();
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return AppFileUtils.getInnerFileDir(context) + File.separator + mGroupId;
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }

    @Override
    public String getUnZipTemplateDirectory(Context context) {
        return AppFileUtils.getInnerFileDir(context) + File.separator + mGroupId;
    }

    /**
     * An empty or null source gives an empty string. For zipVersion 1, each comma-separated name
     * gets the inner file directory as a prefix, so "a.png,b.png" becomes
     * "<dir>/a.png,<dir>/b.png" when the separator is /. Other versions return the source
     * unchanged. split drops trailing empty names, so "a," yields a single path.
     */
    @Override
    public String getSourcePath(Context context, String source, int zipVersion) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        if (zipVersion == 1) {
            String[] strings = source.split(",");
            StringBuilder sourceList = new StringBuilder();
            for (int i = 0; i < strings.length; i++) {
                sourceList.append(AppFileUtils.getInnerFileDir(context))
                        .append(File.separator)
                        .append(strings[i]);
                if (i != strings.length - 1) {
                    sourceList.append(",");
                }
            }
            return sourceList.toString();
        }
        return source;
    }
}
