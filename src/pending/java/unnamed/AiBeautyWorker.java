/*
 * One coroutine body class runs one of five jobs, selected by mode. Acne removal (0), teeth
 * whitening (1) and portrait matting (2) go through the native beauty and matting libraries. Mode
 * 3 loads a bitmap for an edit item, and any other mode launches a crop animation. invoke calls
 * create to build a fresh worker of the same mode bound to the new completion, then runs
 * invokeSuspend on it with the unit value. The three payload fields are untyped and their meaning
 * depends on mode; for modes 3 and 4, create also puts the coroutine scope into host.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.algo.portraitmatting.PortraitMatting;
import com.android.algo.portraitmatting.PortraitMattingParam;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.beauty.AutoFaceBeauty;
import com.bramerel.beauty.ForwardResult;

public final class AiBeautyWorker extends SuspendLambda2 implements SuspendFunction2 {
   // selects which of the merged coroutine bodies runs
   public final int mode;
   /**
    * Holds an AiBeautyPretreatmentHelper for modes 0 to 2; for modes 3 and 4, create overwrites it
    * with the scope value passed in, and invokeSuspend reads it back as a CoroutineScope2.
    */
   public Object host;
   /**
    * Payload slots whose types vary by mode: for mode 1 tertiary holds a float[], for mode 2 it
    * holds the PortraitMattingParam; mode 3 uses presenter, string and BaseItem, and mode 4 uses
    * crop controller, crop result and transform.
    */
   public final Object input;
   public final Object secondary;
   public final Object tertiary;

   public AiBeautyWorker(
      AiBeautyPretreatmentHelper host,
      Bitmap input,
      Bitmap secondary,
      Bitmap tertiary,
      Continuation2 completion
   ) {
      super(2, completion);
      // Mode 0 constructor: the three bitmaps go to input, secondary and tertiary in that order,
      // which is the order faceAcneForward receives them.
      this.mode = 0;
      this.host = host;
      this.input = input;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // Rebuilds a worker of the same mode with the given completion, unpacking fields in the
      // order each constructor expects; mode 1 passes tertiary (the float[]) third and secondary
      // fourth because that constructor takes the points before the second bitmap.
      switch (this.mode) {
         case 0:
            return new AiBeautyWorker(
               (AiBeautyPretreatmentHelper)this.host, (Bitmap)this.input, (Bitmap)this.secondary, (Bitmap)this.tertiary, completion
            );
         case 1:
            return new AiBeautyWorker(
               (AiBeautyPretreatmentHelper)this.host, (Bitmap)this.input, (float[])this.tertiary, (Bitmap)this.secondary, completion
            );
         case 2:
            return new AiBeautyWorker(
               (AiBeautyPretreatmentHelper)this.host, (PortraitMattingParam)this.tertiary, (Bitmap)this.input, (Bitmap)this.secondary, completion
            );
         case 3:
            AiBeautyWorker aiBeautyWorker3 = new AiBeautyWorker(
               (AbstractEditPresenter)this.input, (String)this.secondary, (BaseItem)this.tertiary, completion, 3
            );
            // Modes 3 and 4 have no helper, so the received value, the scope from invoke, is
            // stored in host for invokeSuspend to read.
            aiBeautyWorker3.host = value;
            return aiBeautyWorker3;
         default:
            AiBeautyWorker aiBeautyWorker4 = new AiBeautyWorker(
               (CropTouchController)this.input, (CropResult)this.secondary, (ImageTransform)this.tertiary, completion, 4
            );
            aiBeautyWorker4.host = value;
            return aiBeautyWorker4;
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch (this.mode) {
         case 0:
            // Each mode builds a fresh worker and runs its body once; for modes 0 to 3 the body's
            // result is returned directly.
            return ((AiBeautyWorker)this.create((CoroutineScope2)scope, (Continuation2)completion)).invokeSuspend(UnitObject.instance);
         case 1:
            return ((AiBeautyWorker)this.create((CoroutineScope2)scope, (Continuation2)completion)).invokeSuspend(UnitObject.instance);
         case 2:
            return ((AiBeautyWorker)this.create((CoroutineScope2)scope, (Continuation2)completion)).invokeSuspend(UnitObject.instance);
         case 3:
            return ((AiBeautyWorker)this.create((CoroutineScope2)scope, (Continuation2)completion)).invokeSuspend(UnitObject.instance);
         default:
            ((AiBeautyWorker)this.create((CoroutineScope2)scope, (Continuation2)completion)).invokeSuspend(UnitObject.instance);
            // The mode 4 body's result is discarded and the unit value is returned in its place.
            return UnitObject.instance;
      }
   }

   @Override
   public final Object invokeSuspend(Object state) {
      switch (this.mode) {
         case 0: {
            AppUtils3.unwrapAndThrow(state);
            AiBeautyPretreatmentHelper helper = (AiBeautyPretreatmentHelper)this.host;
            ForwardResult acneResult = null;
            // Initializes the acne model from the helper's context, model directory and quality
            // level plus the license files under check/; forward runs only if this returns true.
            if (AutoFaceBeauty.faceAcneInit(
               helper.appContext,
               helper.modelDir,
               helper.qualityLevel,
               "check/openssl_pub.key",
               "FACE_BEAUTY_LICENSE_KEY_PLACEHOLDER",
               "check/cer.cer"
            )) {
               try {
                  acneResult = AutoFaceBeauty.faceAcneForward(
                     (Bitmap)this.input, (Bitmap)this.secondary, (Bitmap)this.tertiary
                  );
                  // Validation runs inside the try, so if it throws, the native acne model is
                  // still released by the finally block.
                  AiBeautyPretreatmentHelper.checkResultValid(helper, acneResult, "faceAcneForward");
               } finally {
                  // Runs after every successful init, whether forward and validation succeed or
                  // throw.
                  AutoFaceBeauty.faceAcneRelease();
               }
            } else {
               // On init failure there is no release call, and acneResult is still null.
               MultiFunctionAdapter.throwIllegalState("faceAcneForward init error");
            }

            return acneResult;
         }
         case 1: {
            AppUtils3.unwrapAndThrow(state);
            AiBeautyPretreatmentHelper helper = (AiBeautyPretreatmentHelper)this.host;
            ForwardResult teethResult;
            // Same init, forward, validate and release pattern as mode 0, but init takes only the
            // model directory and quality level, and forward takes input, the float[] points and
            // the second bitmap.
            if (AutoFaceBeauty.faceTeethWhiteningInit(helper.modelDir, helper.qualityLevel)) {
               try {
                  teethResult = AutoFaceBeauty.faceTeethWhiteningForward(
                     (Bitmap)this.input, (float[])this.tertiary, (Bitmap)this.secondary
                  );
                  AiBeautyPretreatmentHelper.checkResultValid(helper, teethResult, "faceTeethWhiteningForward");
               } finally {
                  AutoFaceBeauty.faceTeethWhiteningRelease();
               }

               return teethResult;
            } else {
               MultiFunctionAdapter.throwIllegalState("faceTeethWhiteningForward init error");
               // Reached only if throwIllegalState returns without throwing.
               return null;
            }
         }
         case 2: {
            // secondary is passed to run as the mask and copied afterwards.
            Bitmap mask = (Bitmap)this.secondary;
            AppUtils3.unwrapAndThrow(state);
            PortraitMatting matting = new PortraitMatting();
            // The init result does not stop run; it is only logged and returned, so the caller
            // learns from the returned triple whether init succeeded.
            boolean initOk = matting.init(
               ((AiBeautyPretreatmentHelper)this.host).appContext.getApplicationContext(), (PortraitMattingParam)this.tertiary
            );

            try {
               int runCode = matting.run((Bitmap)this.input, mask);
               Logger2.debug("AiBeautyPretreatmentHelper", " init " + initOk + " run " + runCode);
               // A mutable ARGB_8888 copy of the mask is taken before release in the finally
               // block, so the returned bitmap is a separate object from the one passed to run.
               Bitmap maskCopy = mask.copy(Bitmap.Config.ARGB_8888, true);
               // A failed init still returns (false, runCode, copy) rather than throwing.
               return new ValueTriple(initOk, runCode, maskCopy);
            } finally {
               matting.release();
            }
         }
         case 3: {
            CoroutineScope2 scope = (CoroutineScope2)this.host;
            AppUtils3.unwrapAndThrow(state);
            BaseItem item = (BaseItem)this.tertiary;

            Object outcome;
            // The labeled block turns every failure into a FailureResult value instead of letting
            // it escape: a throw from loadBitmap or from validation becomes a FailureResult, and a
            // FailureResult returned by loadBitmap skips validation.
            label: {
               try {
                  // Gets the DispatchHolder for the presenter's context and calls loadBitmap with
                  // 512 and the secondary string.
                  outcome = DispatchHolder.getInstance(((AbstractEditPresenter)this.input).context)
                     .loadBitmap(512, (String)this.secondary);
               } catch (Throwable e) {
                  outcome = new FailureResult(e);
                  break label;
               }

               if (outcome instanceof FailureResult) {
                  break label;
               }

               try {
                  Bitmap bitmap = (Bitmap)outcome;
                  outcome = bitmap;
                  // A bitmap that fails ImageUtils.isBitmapValid becomes a failure whose message
                  // is "loadDefaultThumbnailBitmap is invalid".
                  if (!ImageUtils.isBitmapValid(bitmap)) {
                     StringBuilder message = new StringBuilder();
                     message.append("loadDefaultThumbnailBitmap");
                     message.append(' ');
                     message.append("is");
                     message.append(' ');
                     message.append("invalid");
                     throw new RuntimeException(message.toString());
                  }
               } catch (Throwable e) {
                  outcome = new FailureResult(e);
               }
            }

            if (!(outcome instanceof FailureResult)) {
               Bitmap thumbnail = (Bitmap)outcome;
               // On success the bitmap is attached only if the item is a GridImageItem; other
               // BaseItem kinds are left unchanged.
               if (item instanceof GridImageItem) {
                  ((GridImageItem)item).mThumbBitmap = thumbnail;
               }
            }

            // On failure a GridImageItem's thumbnail is cleared, so it does not keep a bitmap from
            // an earlier load.
            if (ResultWrapper.exceptionOrNull(outcome) != null && item instanceof GridImageItem) {
               ((GridImageItem)item).mThumbBitmap = null;
            }

            // The caller gets either the bitmap or the FailureResult, wrapped in a ResultWrapper.
            return new ResultWrapper(outcome);
         }
         default: {
            // The scope that create stored in host is where the animation job is launched; the job
            // is kept in the controller's animationJob, and the state machine gets the controller,
            // crop result and transform.
            CoroutineScope2 scope = (CoroutineScope2)this.host;
            AppUtils3.unwrapAndThrow(state);
            ((CropTouchController)this.input).animationJob = CoroutineLauncher.launch(
               scope, null, null, new CoroutineStateMachine((CropTouchController)this.input, (CropResult)this.secondary, (ImageTransform)this.tertiary, null, 17), 3
            );
            return UnitObject.instance;
         }
      }
   }

   /**
    * Mode 2 constructor: the matting param goes to tertiary, the image to input and the mask to
    * secondary.
    */
   public AiBeautyWorker(AiBeautyPretreatmentHelper host, PortraitMattingParam param, Bitmap input, Bitmap secondary, Continuation2 completion) {
      super(2, completion);
      this.mode = 2;
      this.host = host;
      this.tertiary = param;
      this.input = input;
      this.secondary = secondary;
   }

   /**
    * Mode 1 constructor: the points go to tertiary and the second bitmap to secondary.
    */
   public AiBeautyWorker(AiBeautyPretreatmentHelper host, Bitmap input, float[] points, Bitmap secondary, Continuation2 completion) {
      super(2, completion);
      this.mode = 1;
      this.host = host;
      this.input = input;
      this.tertiary = points;
      this.secondary = secondary;
   }

   /**
    * Shared constructor for modes 3 and 4; host stays null until create assigns the scope.
    */
   public AiBeautyWorker(Object input, Object secondary, Object tertiary, Continuation2 completion, int mode) {
      super(2, completion);
      this.mode = mode;
      this.input = input;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }
}
