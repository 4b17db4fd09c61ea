package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.view.InputEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.compat.utils.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.compat.utils.GlResourceCleaner;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Static helpers for the editor (keyboard, texture coordinates, shaders, price labels, frame
 * headers, annotation values); the abstract methods are left to subclasses.
 */
public abstract class EditorProUtils {
   public static final int DEFAULT_FLAG = 0;
   /**
    * Focus is requested before showing so the input method has this field to attach to.
    */
   public static final void showKeyboard(EditText editText) {
      editText.requestFocus();
      Object service = editText.getContext().getSystemService("input_method");
      if (service != null) {
         ((InputMethodManager)service).showSoftInput(editText, 0);
      } else {
         // A context without an input method service fails loudly instead of silently showing
         // nothing; hideKeyboard does the same.
         throw new NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager");
      }
   }

   /**
    * values must hold at least four entries in the order translate X, translate Y, rotation,
    * scale. Each is compared with a 0.005 tolerance, so scale 1.000 against 1.004 counts as
    * unchanged.
    */
   public static boolean isTransformChanged(BaseItem state, float[] values) {
      return Math.abs(state.mTranslateX - values[0]) > 0.005F || Math.abs(state.mTranslateY - values[1]) > 0.005F
              || Math.abs(state.mRotateAngle - values[2]) > 0.005F || Math.abs(state.mScale - values[3]) > 0.005F;
   }

   public static void checkNonNegative(int value, String name) {
      // Zero is accepted; only values below zero are rejected.
      if (value < 0) {
         throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
      }
   }

   public static void deleteTexture(int textureId) {
      // -1 means no texture, so nothing is deleted.
      if (textureId != -1) {
         int[] ids = new int[]{textureId};
         GlResourceCleaner.INSTANCE.deleteTextures(ids);
      }

   }

   public static String getProSubtitle(Context context, ProPurchaseBean bean) {
      StringBuilder builder = new StringBuilder();
      // Without a bean, "-" stands in for both the trial length and the price.
      if (bean == null) {
         builder.append(String.format(context.getString(R.string.free_try_days), "-"));
         builder.append(", ");
         builder.append(String.format(context.getString(R.string.then_s_year), "-"));
         return builder.toString();
      }

      // A holiday discount only counts while the repository holds a current discount; otherwise
      // the later branches decide.
      if (bean.isHolidayDiscount() && (ProDiscountBean) ProManager.getInstance().purchaseManager.discountBean != null) {
         return String.format(context.getString(R.string.sale_banner_selfad_describe), bean.getDiscountPercent());
      }

      if (bean.isNewUserDiscount()) {
         return String.format(context.getString(R.string.sale_banner_selfad_describe), bean.getDiscountPercent());
      }

      if (bean.isCanFreeTry()) {
         // The preference defaults to true, so the trial wording is shown unless it was turned
         // off.
         if (Preferences.getBoolean("ProItemAutoSelectFreeTry", true)) {
            builder.append(String.format(context.getString(R.string.free_try_days), bean.getFreeTryDes()));
            builder.append(", ");
            builder.append(String.format(context.getString(R.string.then_s_year), bean.getOriginalPriceString()));
         } else {
            builder.append(context.getString(R.string.no_ads_evermore));
            builder.append(", ");
            builder.append(String.format(context.getString(R.string.only_s_year), bean.getOriginalPriceString()));
         }

         return builder.toString();
      }

      builder.append(context.getString(R.string.no_ads_evermore));
      builder.append(", ");
      builder.append(String.format(context.getString(R.string.only_s_year), bean.getOriginalPriceString()));
      return builder.toString();
   }

   public static String[] getPriceLabels(Context context, ProPurchaseBean bean) {
      // Always two labels: a headline and a price line.
      String[] labels = new String[2];
      String placeholder = "--";
      if (bean == null) {
         labels[0] = context.getString(R.string.join_now);
         labels[1] = String.format(context.getString(R.string.pro_price_year), "--");
         return labels;
      }

      // Discounted beans take the product id branches below. An unknown product id there leaves
      // both labels null.
      if (!bean.isHolidayDiscount() && !bean.isNewUserDiscount()) {
         if (bean.isCanFreeTry()) {
            labels[0] = String.format(context.getString(R.string.free_try_days), bean.getFreeTryDes());
            labels[1] = String.format(context.getString(R.string.then_s_year), bean.getOriginalPriceString());
            return labels;
         }

         StringBuilder builder = new StringBuilder();
         String yearlyText = String.format(context.getString(R.string.pro_price_year), bean.getOriginalPriceString());
         boolean monthlyByDefault = RemoteVersionConfig.isSubMonthlyOrTest();
         String averageText;
         // With billing available, the stored "SubscribeProType" decides monthly versus weekly.
         // Otherwise the remote config decides.
         if (BillingHelper.getInstance(context).isPro()
                 ? TextUtils.equals(AppUtils.getIabStore().getString("SubscribeProType", ""), "monthly")
                 : monthlyByDefault) {
            String monthlyPrice = bean.getAverageMonthlyPrice();
            // An empty average price shows "--".
            String price = !TextUtils.isEmpty(monthlyPrice) ? monthlyPrice : placeholder;
            averageText = String.format(context.getString(R.string.price_year_pre_month), price);
         } else {
            String weeklyPrice = bean.getAverageWeeklyPrice();
            String price = !TextUtils.isEmpty(weeklyPrice) ? weeklyPrice : placeholder;
            averageText = String.format(context.getString(R.string.price_year_pre_week), price);
         }

         builder.append(yearlyText);
         builder.append("(");
         builder.append(averageText);
         builder.append(")");
         labels[0] = context.getString(R.string.join_now);
         labels[1] = builder.toString();
         return labels;
      }

      String productId = bean.getProductId();
      String discountPrice = bean.getDiscoutntPriceString();
      String originalPrice = bean.getOriginalPriceString();
      if (TextUtils.equals(productId, "pridavio.photoeditor.yearly")) {
         labels[0] = String.format(context.getString(R.string.first_year_price), discountPrice);
         labels[1] = String.format(context.getString(R.string.then_s_year), originalPrice);
         return labels;
      }

      if (TextUtils.equals(productId, "pridavio.photoeditor.monthly")) {
         labels[0] = String.format(context.getString(R.string.first_month_price), discountPrice);
         labels[1] = String.format(context.getString(R.string.then_s_month), originalPrice);
         return labels;
      }

      if (TextUtils.equals(productId, "pridavio.photoeditor.weekly")) {
         labels[0] = String.format(context.getString(R.string.first_week_price), discountPrice);
         labels[1] = String.format(context.getString(R.string.then_s_week), originalPrice);
      }

      return labels;
   }

   public static String getWeeklyPriceText(ContextWrapper wrapper, ProPurchaseBean bean) {
      String price;
      // Only a holiday discount uses the discount price. bean must not be null.
      if (bean.isHolidayDiscount()) {
         price = bean.getDiscoutntPriceString();
      } else {
         price = bean.getOriginalPriceString();
      }

      // The approximate sign and its space are stripped, because the price shown here is exact.
      return String.format(wrapper.getString(R.string.price_year_pre_week),
              TextUtils.isEmpty(price) ? "--" : price).replace("\u2248 ", "");
   }

   public static String getYearlyPriceText(ContextWrapper wrapper, ProPurchaseBean bean) {
      String price = bean.getOriginalPriceString();
      return String.format(wrapper.getString(R.string.price_year),
              TextUtils.isEmpty(price) ? "--" : price);
   }

   public static int compileShader(String source) {
      // 35632 is GL_FRAGMENT_SHADER and 35713 is GL_COMPILE_STATUS.
      int shader = GLES20.glCreateShader(35632);
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      int[] status = new int[1];
      GLES20.glGetShaderiv(shader, 35713, status, 0);
      // On failure this returns 0, so callers must check for 0. Newlines in the info log become
      // "==>" to keep the report on one line.
      if (status[0] == 0) {
         String message = "loadShader-Compilation:" + GLES20.glGetShaderInfoLog(shader).replace("\n", "==>");
         Logger2.log(3, "OpenGlUtils", message);
         ErrorReporter.report(new OpenGlUtils.GetShaderException(message), null, "");
         return 0;
      }

      return shader;
   }

   public static final boolean isBitmapValid(Bitmap bitmap) {
      boolean valid = false;
      // Null, recycled or zero-sized bitmaps all count as invalid.
      if ((bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 ? 0 : 1) != 0) {
         valid = true;
      }

      return valid;
   }

   public static final void hideKeyboard(View view) {
      Object service = view.getContext().getSystemService("input_method");
      if (service != null) {
         ((InputMethodManager)service).hideSoftInputFromWindow(view.getWindowToken(), 0);
      } else {
         throw new NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager");
      }
   }

   /**
    * The keyboard of a dialog's text field goes away (the text loses focus first).
    */
   public static final void hideKeyboard2(android.widget.EditText editText) {
      editText.clearFocus();
      hideKeyboard(editText);
   }


   /**
    * The editor's pro state after the pro page closed unpaid (ImageEditActivity, ProCloseEvent).
    * What it kept is not in the first commit; the caller redraws the banner itself
    * (onProPurchased), so nothing more is done here.
    */
   public static void updateProState(Context context, ProPurchaseBean purchase) {
   }
}
