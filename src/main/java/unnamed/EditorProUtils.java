/*
 * Static helpers for a photo editor: showing and hiding the soft keyboard, detecting transform
 * changes, OpenGL texture coordinates, texture deletion and fragment shader compilation, bitmap
 * checks, FLAC frame header validation with block size decoding, and the text for the pro
 * subscription screens. The methods keep no state of their own beyond the shared coordinate
 * arrays. getTextureCoords uses zeroToOne to flip those arrays. readFrameIfValid calls
 * getBlockSize partway through its header parse, so the reader is at the right byte. The price
 * text methods read purchase, discount, preference and remote config state held elsewhere.
 */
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
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.Util;

public abstract class EditorProUtils {
   public static final int DEFAULT_FLAG = 0;
   /**
    * Each array holds four (u, v) pairs, one per quad vertex in a fixed vertex order; the rotated
    * arrays reorder the same four corner pairs, and every component is 0 or 1, which the vertical
    * flip in getTextureCoords relies on.
    */
   public static final float[] textureCoordsNormal = new float[]{0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F};
   public static final float[] textureCoordsRotate90 = new float[]{1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F};
   public static final float[] textureCoordsRotate180 = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F};
   public static final float[] textureCoordsRotate270 = new float[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F};
   /**
    * Focus is requested first so the field is the focused view when the soft input is asked for;
    * if no input method service comes back, a NullPointerException is thrown instead of returning
    * quietly.
    */
   public static final void showKeyboard(EditText editText) {
      editText.requestFocus();
      Object service = editText.getContext().getSystemService("input_method");
      if (service != null) {
         ((InputMethodManager)service).showSoftInput(editText, 0);
      } else {
         throw new NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager");
      }
   }

   /**
    * The values are read as translate X, translate Y, rotation angle, scale, so the array needs at
    * least four entries; any pair differing by more than 0.005 counts as a change, e.g. scale
    * 1.000 against 1.004 is unchanged but against 1.006 is changed.
    */
   public static boolean isTransformChanged(BaseItem state, float[] values) {
      return Math.abs(state.mTranslateX - values[0]) > 0.005F || Math.abs(state.mTranslateY - values[1]) > 0.005F
              || Math.abs(state.mRotateAngle - values[2]) > 0.005F || Math.abs(state.mScale - values[3]) > 0.005F;
   }

   /**
    * Zero passes; only values below zero throw, with the given name in the message.
    */
   public static void checkNonNegative(int value, String name) {
      if (value < 0) {
         throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
      }
   }

   /**
    * Maps exactly 0 to 1 and any other value, including 1 and negatives, to 0; on coordinates that
    * are only 0 or 1 this inverts them.
    */
   public static float zeroToOne(float value) {
      float result;
      if (value == 0.0F) {
         result = 1.0F;
      } else {
         result = 0.0F;
      }

      return result;
   }

   // Checks a frame header against the stream info; on success the frame's start value is stored in the holder.
   public static boolean readFrameIfValid(ParsableByteArray data, FlacStreamMetadata metadata, int syncCode, FlacFrameReader.SampleNumberHolder holder) {
      // Remembered so the CRC can cover every header byte from the frame start; on any false
      // return the reader position is not restored, so the caller must seek back itself.
      int frameStart = data.getPosition();
      long header = data.readUnsignedInt();
      // The top 16 bits are the sync word, whose lowest bit is the blocking strategy flag, so
      // syncCode must already carry the strategy the caller expects.
      long syncBits = header >>> 16;
      if (syncBits != syncCode) {
         return false;
      }

      boolean variableBlockSize = (syncBits & 1L) == 1L;
      // The remaining 16 bits, high to low, are the block size key, sample rate key, channel key,
      // sample size key and one reserved bit that must be zero.
      int blockSizeKey = (int)(header >> 12 & 15L);
      int sampleRateKey = (int)(header >> 8 & 15L);
      int channelKey = (int)(header >> 4 & 15L);
      int sampleSizeKey = (int)(header >> 1 & 7L);
      boolean reservedBit = (header & 1L) == 1L;

      // Keys 0 to 7 give channels minus one, so key 1 matches a two-channel stream; keys 8 to 10
      // are the stereo decorrelation modes, valid only with two channels; keys above 10 are
      // rejected.
      if (channelKey <= 7) {
         if (channelKey != metadata.channels - 1) {
            return false;
         }
      } else if (channelKey > 10 || metadata.channels != 2) {
         return false;
      }

      // Sample size key 0 means the size comes from the stream info, so only a non-zero key must
      // equal the stream's lookup key.
      if (sampleSizeKey != 0 && sampleSizeKey != metadata.bitsPerSampleLookupKey) {
         return false;
      } else if (reservedBit) {
         return false;
      }

      long number;
      try {
         // A UTF-8 style variable-length number follows; a malformed sequence surfaces as
         // NumberFormatException and rejects the frame.
         number = data.readUtf8EncodedLong();
      } catch (NumberFormatException e) {
         return false;
      }

      // With variable block size the number is the first sample itself; with fixed size it is a
      // frame index, so frame 3 with a 4096-sample maximum gives sample 12288. The holder is
      // written before the remaining checks, so it can hold a value even when the method returns
      // false.
      if (variableBlockSize) {
         holder.sampleNumber = number;
      } else {
         holder.sampleNumber = number * metadata.maxBlockSizeSamples;
      }

      // getBlockSize may consume one or two extra header bytes for keys 6 and 7, and this must
      // happen before the sample rate bytes are read, because the header stores them in that
      // order.
      int blockSize = getBlockSize(blockSizeKey, data);
      if (blockSize == -1 || blockSize > metadata.maxBlockSizeSamples) {
         return false;
      }

      int sampleRate = metadata.sampleRate;
      // Key 0 accepts the stream's rate; 1 to 11 must equal its lookup key; 12 reads one byte in
      // kHz, so 44 means 44000; 13 reads a short in Hz; 14 reads a short in tens of Hz, so 4410
      // means 44100; 15 is rejected.
      if (sampleRateKey != 0) {
         if (sampleRateKey <= 11) {
            if (sampleRateKey != metadata.sampleRateLookupKey) {
               return false;
            }
         } else if (sampleRateKey == 12) {
            if (data.readUnsignedByte() * 1000 != sampleRate) {
               return false;
            }
         } else {
            if (sampleRateKey > 14) {
               return false;
            }

            int rate = data.readUnsignedShort();
            if ((sampleRateKey == 14 ? rate * 10 : rate) != sampleRate) {
               return false;
            }
         }
      }

      // The last header byte is the CRC-8, so the loop runs from frameStart up to but not
      // including that byte, feeding each running value into the next call.
      int expectedCrc = data.readUnsignedByte();
      int end = data.getPosition();
      byte[] bytes = data.getData();
      int crc = 0;
      for (int index = frameStart; index < end - 1; ++index) {
         crc = Util.crc8(bytes, index, index + 1, crc);
      }

      return expectedCrc == crc;
   }

   /**
    * An id of -1 means no texture and is skipped; any other id is handed to the shared cleaner as
    * a one-element array.
    */
   public static void deleteTexture(int textureId) {
      if (textureId != -1) {
         int[] ids = new int[]{textureId};
         GlResourceCleaner.INSTANCE.deleteTextures(ids);
      }

   }

   // Picks the coordinates for the rotation and, if asked, flips them vertically.
   public static float[] getTextureCoords(int rotation, boolean flipVertical) {
      float[] coords;
      // Rotation 1, 2 and 3 select 90, 180 and 270 degrees; every other value, including 0 and
      // negatives, falls back to the normal coordinates.
      switch (rotation) {
         case 1:
            coords = textureCoordsRotate90;
            break;
         case 2:
            coords = textureCoordsRotate180;
            break;
         case 3:
            coords = textureCoordsRotate270;
            break;
         default:
            coords = textureCoordsNormal;
            break;
      }

      // Flipping inverts only the v components at odd indices and builds a new array, e.g. normal
      // 0,1,1,1,0,0,1,0 becomes 0,0,1,0,0,1,1,1; without flipping the shared static array itself
      // is returned, so callers must not write into it.
      if (flipVertical) {
         return new float[]{coords[0], zeroToOne(coords[1]), coords[2], zeroToOne(coords[3]), coords[4], zeroToOne(coords[5]), coords[6], zeroToOne(coords[7])};
      }
      return coords;
   }

   /**
    * The first matching case decides the subtitle. No bean gives dash placeholders. A holiday or
    * new-user discount gives the sale text with the discount percent. A free-trial product gives
    * trial or no-ads text, depending on the ProItemAutoSelectFreeTry preference, which defaults to
    * true. Anything else gives the no-ads text with the yearly price.
    */
   public static String getProSubtitle(Context context, ProPurchaseBean bean) {
      StringBuilder builder = new StringBuilder();
      if (bean == null) {
         builder.append(String.format(context.getString(R.string.free_try_days), "-"));
         builder.append(", ");
         builder.append(String.format(context.getString(R.string.then_s_year), "-"));
         return builder.toString();
      }

      // A holiday discount counts only while the purchase manager holds a discount bean; without
      // one it falls through to the later checks.
      if (bean.isHolidayDiscount() && (ProDiscountBean) ProManager.getInstance().purchaseManager.discountBean != null) {
         return String.format(context.getString(R.string.sale_banner_selfad_describe), bean.getDiscountPercent());
      }

      if (bean.isNewUserDiscount()) {
         return String.format(context.getString(R.string.sale_banner_selfad_describe), bean.getDiscountPercent());
      }

      if (bean.isCanFreeTry()) {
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

   /**
    * Returns a headline then a price line. With no bean the price shows --. Without discounts, a
    * free-trial product shows trial days then the yearly price, and other products show join now
    * with the yearly price and an average. With a discount the pair is chosen by exact product id
    * for yearly, monthly or weekly; any other id leaves both entries null.
    */
   public static String[] getPriceLabels(Context context, ProPurchaseBean bean) {
      String[] labels = new String[2];
      String placeholder = "--";
      if (bean == null) {
         labels[0] = context.getString(R.string.join_now);
         labels[1] = String.format(context.getString(R.string.pro_price_year), "--");
         return labels;
      }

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
         // The monthly average is used when a pro user's stored SubscribeProType is exactly
         // monthly or, for a user not yet pro, when the remote config flag is set; otherwise the
         // weekly average is used, and an empty average price becomes --.
         if (BillingHelper.getInstance(context).isPro()
                 ? TextUtils.equals(AppUtils.getIabStore().getString("SubscribeProType", ""), "monthly")
                 : monthlyByDefault) {
            String monthlyPrice = bean.getAverageMonthlyPrice();
            String price = !TextUtils.isEmpty(monthlyPrice) ? monthlyPrice : placeholder;
            averageText = String.format(context.getString(R.string.price_year_pre_month), price);
         } else {
            String weeklyPrice = bean.getAverageWeeklyPrice();
            String price = !TextUtils.isEmpty(weeklyPrice) ? weeklyPrice : placeholder;
            averageText = String.format(context.getString(R.string.price_year_pre_week), price);
         }

         // The line is the yearly text directly followed by the average in parentheses, with no
         // space between them.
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

   /**
    * The bean must not be null. A holiday discount shows the discount price, otherwise the
    * original price, with -- when empty; the approximate sign and the space after it are then
    * removed from the formatted text.
    */
   public static String getWeeklyPriceText(ContextWrapper wrapper, ProPurchaseBean bean) {
      String price;
      if (bean.isHolidayDiscount()) {
         price = bean.getDiscoutntPriceString();
      } else {
         price = bean.getOriginalPriceString();
      }

      return String.format(wrapper.getString(R.string.price_year_pre_week),
              TextUtils.isEmpty(price) ? "--" : price).replace("\u2248 ", "");
   }

   /**
    * Always the original price, even during a discount; the bean must not be null, and an empty
    * price becomes --.
    */
   public static String getYearlyPriceText(ContextWrapper wrapper, ProPurchaseBean bean) {
      String price = bean.getOriginalPriceString();
      return String.format(wrapper.getString(R.string.price_year),
              TextUtils.isEmpty(price) ? "--" : price);
   }

   /**
    * Always compiles a fragment shader, whatever the source. On failure the info log is logged and
    * recorded as an exception, with newlines replaced by ==> so it stays on one line, and 0 is
    * returned. OpenGL never uses 0 as a shader name, so callers test for it.
    */
   public static int compileShader(String source) {
      int shader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      int[] status = new int[1];
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
      if (status[0] == 0) {
         String message = "loadShader-Compilation:" + GLES20.glGetShaderInfoLog(shader).replace("\n", "==>");
         Logger2.log(3, "OpenGlUtils", message);
         Analytics.recordException(new OpenGlUtils.GetShaderException(message), null, "");
         return 0;
      }

      return shader;
   }

   /**
    * True only for a bitmap that exists, is not recycled and has positive width and height; the
    * ternary turns any failing check into 0.
    */
   public static final boolean isBitmapValid(Bitmap bitmap) {
      boolean valid = false;
      if ((bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 ? 0 : 1) != 0) {
         valid = true;
      }

      return valid;
   }

   /**
    * Hides the soft input for the view's window through its window token; like showKeyboard, it
    * throws NullPointerException when no input method service comes back.
    */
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

   // Block size in samples for the header's block size key; 6 and 7 read it from the header tail.
   public static int getBlockSize(int key, ParsableByteArray data) {
      // Key 0 and any value outside 1 to 15 give -1. Key 1 is 192. Keys 2 to 5 double 576 per
      // step: 576, 1152, 2304, 4608. Keys 8 to 15 double 256 per step, up to 32768. Keys 6 and 7
      // read an 8-bit or 16-bit value and add one, so a stored 4095 means 4096.
      switch(key) {
      case 1:
         return 192;
      case 2:
      case 3:
      case 4:
      case 5:
         return 576 << key - 2;
      case 6:
         return data.readUnsignedByte() + 1;
      case 7:
         return data.readUnsignedShort() + 1;
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
         return 256 << key - 8;
      default:
         return -1;
      }
   }
}
