/*
 * Entry activity for images shared or opened from other apps. It accepts ACTION_SEND with an
 * EXTRA_STREAM Uri, or ACTION_VIEW and ACTION_EDIT with a data Uri. It forwards the Uri's string
 * form to MainActivity under Key.Edit.File.Paths, with Key.From.Share set to true. A null intent
 * or action, any other action, or a missing Uri finishes the activity without starting anything.
 */
package com.bravonex.pridavio.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bravonex.pridavio.databinding.ActivityShareEntryBinding;

import unnamed.BaseActivity;
import unnamed.HasRootView;

public class ShareEntryActivity extends BaseActivity {
    @Override
    public final HasRootView inflateBinding(LayoutInflater inflater) {
        return ActivityShareEntryBinding.inflate(inflater);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // isSuccess stays false for unhandled actions and for ACTION_SEND without EXTRA_STREAM.
        // Each of those cases ends in finish at the check after the branches.
        boolean isSuccess = false;
        String imagePath = null;
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null || intent.getAction() == null) {
            finish();
            return;
        }
        if (intent.getAction().equals(Intent.ACTION_SEND)) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey(Intent.EXTRA_STREAM)) {
                Uri uri = (Uri) extras.getParcelable(Intent.EXTRA_STREAM);
                if (uri == null) {
                    finish();
                    return;
                } else {
                    imagePath = uri.toString();
                    isSuccess = imagePath != null;
                }
            }
        } else if (intent.getAction().equals(Intent.ACTION_VIEW) || intent.getAction().equals(Intent.ACTION_EDIT)) {
            Uri data = intent.getData();
            if (data == null) {
                finish();
                return;
            } else {
                imagePath = data.toString();
                isSuccess = imagePath != null;
            }
        }
        if (!isSuccess) {
            finish();
            return;
        }
        try {
            Intent intent2 = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK clears any existing task for MainActivity before
            // it starts. The shared image therefore opens in a fresh MainActivity rather than on
            // top of an old back stack.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent2.putExtra("Key.From.Share", true);
            intent2.putExtra("Key.Edit.File.Paths", imagePath);
            startActivity(intent2);
            finish();
        } catch (Exception e) {
        }
    }
}
