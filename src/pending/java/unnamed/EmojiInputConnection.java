/*
 * Input connection wrapper that, when emoji support is ready, writes the metadata version into the
 * editor's extras. Surrounding-text deletion goes to the Logger helper first, and the wrapped
 * connection handles it only when the helper does not.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final Logger processor;
    public final TextView textView;

    public EmojiInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // Passing false means setTarget may not replace the wrapped connection.
        super(inputConnection, false);
        Logger logger = new Logger();
        this.textView = textView;
        this.processor = logger;
        if (EmojiCompat.instance != null) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            // Extras are written only when an EmojiCompat instance exists, its load state is 1 and
            // editorInfo is not null.
            if (emojiCompat.getLoadState() == 1) {
                if (editorInfo == null) {
                    return;
                }
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                StateHolder4 lightweightParser = emojiCompat.state;
                lightweightParser.getClass();
                BaseBundle bundle = editorInfo.extras;
                FlatTable metadataList = (MetadataList) ((CacheIndexStore) lightweightParser.primary).source;
                // Reads field slot 4 of the metadata table; a zero offset means the field is
                // absent, and the version sent is then 0.
                int offset = metadataList.__offset(4);
                int i = offset != 0 ? ((ByteBuffer) metadataList.buffer).getInt(offset + metadataList.position) : 0;
                bundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", i);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable editableText = this.textView.getEditableText();
        this.processor.getClass();
        // The helper runs first; the wrapped connection deletes only when the helper returns
        // false.
        return Logger.handleDeleteSurroundingText(this, editableText, i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable editableText = this.textView.getEditableText();
        this.processor.getClass();
        // Same as above, but true asks the helper to count lengths in code points.
        return Logger.handleDeleteSurroundingText(this, editableText, i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
