package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClientImpl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/**
 * The pro page as the pro tests reach it: the plans the billing client answers, the page a pro
 * entry opens, and a stored holiday promotion.
 */
public final class ProPages {

    /** The yearly and weekly plans on the app's base plans, at $29.99 and $3.99. */
    public static void plans() {
        BillingClientImpl.setSubscriptionPlanForTest("pridavio.photoeditor.yearly", "bp1y", "P1Y", 29_990_000L);
        BillingClientImpl.setSubscriptionPlanForTest("pridavio.photoeditor.weekly", "bp1w-withoffer", "P1W", 3_990_000L);
    }

    /**
     * Taps a pro entry past the click guard; returns the page the pro container shows (the pro
     * page, or the promotion page while a promotion runs).
     */
    public static Fragment open(AppCompatActivity activity, View entry) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProImageContainerFragment container = (ProImageContainerFragment) AppUtils3.findFragment(activity, ProImageContainerFragment.class);
        return container.getChildFragmentManager().findFragmentByTag("com.bravonex.pridavio.ui.fragment.common.ProImageNewFragment");
    }

    /**
     * The promotion the remote config stored and its downloaded resources (written here, as no
     * config server or download can be had), with the promotion's offer on the yearly plan.
     */
    static void storePromotion() throws IOException {
        plans();
        BillingClientImpl.setSubscriptionOfferForTest("pridavio.photoeditor.yearly", "bp1y", "xmas50", "P1Y", 14_990_000L, 29_990_000L);
        Context app = RuntimeEnvironment.getApplication();
        Preferences.putString("RemotePromotionConfig", "{\"version\":1,\"name\":\"xmas\",\"tag\":\"xmas50\",\"discount\":\"50%\","
                + "\"resourcePath\":\"promotion/xmas.zip\"}");
        File promotion = new File(AppFileUtils.getStoreDir(app), "promotion");
        new File(promotion, "xmas").mkdirs();
        Files.write(new File(promotion, "xmas.zip").toPath(), new byte[] {1});
        long end = System.currentTimeMillis() + 86_400_000L;
        Files.write(new File(promotion, "xmas/config.json").toPath(),
                ("{\"promotionName\":\"xmas\",\"countdown\":" + end + "}").getBytes(StandardCharsets.UTF_8));
    }
}
