/*
 * Collects notification settings that build2 turns into a platform Notification through a
 * ProPurchaseManager. The constructor stamps the current time, sets audioStreamType to -1 and
 * priority to 0. build2 lets an attached style apply its options before the platform build runs,
 * then records the style's label in the result's extras. setStyle keeps the style and this builder
 * pointing at each other.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

public final class NotificationCompatBuilder {
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public IconCompat icon;
    public NotificationStyle style;
    public Bundle extras;
    public final ArrayList actions = new ArrayList<>();
    public final ArrayList personList = new ArrayList<>();
    public final ArrayList invisibleActions = new ArrayList<>();
    public final boolean showWhen;
    public boolean showBadge;
    public final Notification notification;
    public final Context context;
    public String channelId;
    public int priority;
    public final ArrayList people;
    public final boolean allowGeneratedActions;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.showWhen = true;
        this.showBadge = false;
        this.notification = new Notification();
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.priority = 0;
        this.people = new ArrayList<>();
        this.allowGeneratedActions = true;
    }

    /**
     * Caps text at 5120 characters: a 6000-character string is cut to its first 5120, and null is
     * returned as null.
     */
    public static CharSequence clipCharSequence(CharSequence c) {
        return c != null ? c.length() > 5120 ? c.subSequence(0, 5120) : c : c;
    }

    public final Notification build2() {
        // The impl is built from this builder; its secondary field is read as the platform
        // Notification.Builder and its tertiary field as the compat builder whose style is used.
        ProPurchaseManager builderImpl = new ProPurchaseManager(this);
        NotificationCompatBuilder notificationCompatBuilder = (NotificationCompatBuilder) builderImpl.tertiary;
        NotificationStyle currentStyle = notificationCompatBuilder.style;
        if (currentStyle != null) {
            // Style options must be applied before build() so they reach the platform builder.
            currentStyle.applyOptions(builderImpl);
        }
        Notification build = ((Notification.Builder) builderImpl.secondary).build();
        if (currentStyle != null) {
            notificationCompatBuilder.style.getClass();
        }
        if (currentStyle != null) {
            BaseBundle bundle = build.extras;
            if (bundle != null) {
                // Stores the style's label under the compat template key in the built
                // notification's extras; this is skipped when extras is null.
                bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", currentStyle.getLabel());
            }
        }
        return build;
    }

    public final void setLargeIcon(Bitmap bitmap) {
        // Below API 27 an oversized bitmap is scaled down to fit the compat max size, keeping its
        // aspect ratio; with a 256x256 limit, a 400x200 bitmap scales by 0.64 to 256x128.
        if (Build.VERSION.SDK_INT < 27) {
            Resources resources = this.context.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                // Math.max(1, ...) avoids division by zero for a zero-sized side, and ceil rounds
                // the scaled size up.
                double min = Math.min(((double) dimensionPixelSize) / ((double) Math.max(1, bitmap.getWidth())), ((double) dimensionPixelSize2) / ((double) Math.max(1, bitmap.getHeight())));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(((double) bitmap.getWidth()) * min), (int) Math.ceil(((double) bitmap.getHeight()) * min), true);
            }
        }
        PorterDuff.Mode tintMode = IconCompat.k;
        // A null bitmap is rejected here with NullPointerException.
        bitmap.getClass();
        IconCompat iconCompat = new IconCompat(1);
        iconCompat.b = bitmap;
        this.icon = iconCompat;
    }

    public final void setStyle(NotificationStyle style) {
        // Setting the same style again does nothing. Otherwise the style is pointed back at this
        // builder, and the recursive call returns at once because this.style already equals style.
        if (this.style != style) {
            this.style = style;
            if ((NotificationCompatBuilder) style.builder != this) {
                style.builder = this;
                setStyle(style);
            }
        }
    }
}
