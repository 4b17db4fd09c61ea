/*
 * Drives the picture-in-picture eraser page. On restore it hides the selected sticker, points
 * editMatrix at the sticker's cutoutProperty, builds a white ALPHA_8 mask and shows that mask in
 * place of the sticker's bitmap. A confirm (onProgressChanged or finishEdit) either restores the
 * sticker right away when hasMask is false, or copies the sticker bitmap and hands a
 * MultiplexHandler to runTask, which calls composeCutoutMask on an RxJava io thread. saveResult
 * writes a new bitmap to the image cache and a PNG file, swaps it into the sticker and posts a
 * cloned container, and saveCapture replays an ApplyCommand on the "pip" BackForwardManager
 * channel. The static saved lists carry stroke lists across a page rebuild and are cleared on
 * confirm, on cancel and on a fresh start; isProcessing stops a second confirm or a cancel once a
 * job has been queued.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.Matrix;
import android.os.Bundle;

import com.bramerel.baseutils.cache.ImageCache;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * PipEraserPresenter — 画中画素材擦除页面的 Presenter。
 *
 * <p>负责建立素材的编辑矩阵、生成擦除蒙版、计算结果位图的变换矩阵，
 * 并在擦除完成后保存结果位图并回传克隆出的 {@link ContainerItem}。
 */
public final class PipEraserPresenter
          extends AbstractEditPresenter
          implements BooleanListener {

     /** 页面状态保存时暂存的擦除路径列表。 */
     public static ArrayList savedList;
     /** 页面状态保存时暂存的第二组路径列表。 */
     public static ArrayList savedExtraList;
     /** 暂存路径所属素材的 bound id。 */
     public static long savedBoundId;

     /** 素材的编辑矩阵。 */
     public ColorCloneable editMatrix;

     /** 
      * 白色填充的 ALPHA_8 蒙版，长边为 512，短边按画面比例缩放。
      */
     public Bitmap maskBitmap;

     /** 当前正在擦除的画中画素材。 */
     public EditableSticker pipState;

     /** 蒙版是否已被修改。 */
     public boolean hasMask;
     
     /** 在页面存续期间注册到 ListenerRegistry2 的监听器。 */
     public ViewCallbackDispatcher busListener;
     
     /** 是否正在处理擦除结果，防止重复提交。 */
     public boolean isProcessing;

     public PipEraserPresenter ( final PipEraserFragment pipView ) {
          super( pipView );
     }

     @Override
     public boolean isMattingSupported () {
          // True only after setMask was last called with modified true; restoreInstanceState
          // passes false, so a freshly opened page reports false.
          return hasMask;
     }

     /**
      * 暂存擦除视图中的路径列表，供页面重建后使用。
      */
     @Override
     public void saveState ( final Bundle outState ) {
          // The three statics are cleared first, so a save with no strokes leaves nothing from an
          // earlier page behind.
          super.saveState( outState );
          savedList = null;
          savedExtraList = null;
          savedBoundId = 0;

          List paths = null;
          List extraPaths = null;
          // A null view or touchHandler leaves paths null, and then nothing is stored.
          if ( view != null ) {
               PipEraserFragment activity = (PipEraserFragment) view;
               if ( activity.touchHandler != null ) {
                    paths = activity.touchHandler.strokeState.strokes;
                    extraPaths = activity.touchHandler.strokeState.redoStrokes;
               }
          }

          if ( paths != null && !paths.isEmpty() ) {
               // Both lists are copied into new ArrayLists, and the redo list is stored as an
               // empty list rather than null whenever strokes exist.
               savedList = new ArrayList<>( paths );
               savedExtraList = extraPaths == null ? new ArrayList<>() : new ArrayList<>( extraPaths );
               // Ties the saved strokes to the sticker they were drawn on; 0 when no sticker is
               // selected.
               savedBoundId = pipState != null ? pipState.mBoundId : 0L;
          }
     }

     @Override
     public int getSourceType() {
          return ImageLoadUtils.TAG_34;
     }

     /**
      * 确认擦除：蒙版未修改时直接还原并关闭，否则复制素材位图后交给后台任务处理。
      */
     @Override
     public void onProgressChanged ( final int percent ) {
          // A job is already queued, so a second tap must not start another copy and task.
          if (isProcessing) {
               return;
          }
          
          // Stored strokes are discarded once the edit is confirmed, whichever branch follows.
          savedList = null;
          savedExtraList = null;
          savedBoundId = 0;

          // With an untouched mask there is nothing to cut out, so the sticker is just shown again
          // with its matrices reset, as on cancel.
          if ( !hasMask ) {
               this.applyMattingResult(21);
               notifyViewChanged();
               return;
          }
          
          // Set before the task is queued, so the guard above holds even if the user taps again
          // before the job starts.
          isProcessing = true;
          ((PipEraserFragment) view).showLoading(true);
          
          // pipState.bitmap holds whatever setMask last stored; it is copied into a mutable
          // ARGB_8888 bitmap so the job draws on its own buffer.
          Bitmap bmpForRedraw = this.pipState.bitmap.copy(
                Bitmap.Config.ARGB_8888, true);
          
          runTask(new MultiplexHandler( 3, 
                                   this               , 
                                   bmpForRedraw ));
     }

     /**
      * Runs the erase job (it loads the sticker's picture, cuts the mask out of it and saves the
      * result) off the main thread; the job hands its result on through postCaptureResult.
      */
     public final void runTask ( final BitmapMaskCallback task ) {
          // The field is read here on the calling thread, so the job uses the mask present when it
          // was queued even if maskBitmap is reassigned later.
          final Bitmap mask = this.maskBitmap;
          io.reactivex.schedulers.Schedulers.io().scheduleDirect( () -> task.composeCutoutMask( mask ) );
     }

     /** The eraser page's apply: the erased picture is captured and kept (= onProgressChanged). */
     public final void finishEdit ( final int type ) {
          // type arrives in onProgressChanged as percent, which that method does not read.
          onProgressChanged( type );
     }

     @Override
     public boolean hasGraphicItem() {
          return true;
     }

     public boolean isEraserMode() {
          return true;
     }

     /**
      * 结果回传后，若结果完整则通过 "pip" 通道发出事件，然后关闭页面。
      */
     @Override
     public void saveCapture ( final Bitmap bitmap , final String path , final ContainerItem result ) {
          // The ApplyCommand is replayed only when all three values are present; otherwise only
          // the loading indicator is hidden and the view refreshed.
          if ( bitmap != null && path != null && result != null ) {
               ApplyCommand event = new ApplyCommand( ImageLoadUtils.TAG_34, result );
               // The command carries the same source type that getSourceType returns.
               BackForwardManager.getInstanceByKey( "pip" ).replay( event );
          }
          ((PipEraserFragment) view).showLoading( false );
          notifyViewChanged();
     }

     @Override
     public void onApplyResult ( final Bitmap resultBitmap , final boolean isModified ) {
          ((PipEraserFragment) view).showLoading( false );
     }
     
     /**
      * 取出当前素材并建立蒙版；首次进入时根据素材的翻转、旋转、缩放和位移还原编辑矩阵。
      */
     @Override
     public void restoreInstanceState ( final Intent   intent      ,
                                        final Bundle   inputParam  ,
                                        final Bundle   savedState  ) {
          super.restoreInstanceState( intent , inputParam , savedState );

          // The sticker stays hidden while erasing; applyMattingResult makes it visible again on
          // cancel, on an unchanged confirm and on save.
          this.pipState = graphicItem.getCurrentEditable().getSelected();
          this.pipState.visible = false;

          // editMatrix is the sticker's cutoutProperty object itself, not a copy, so every setter
          // below changes the sticker's cutout state directly.
          this.editMatrix = this.pipState.cutoutProperty;

          // Must run after editMatrix is assigned, because createMaskBitmap2 calls
          // editMatrix.setMode.
          this.createMaskBitmap2();

          // Only a fresh start rebuilds the matrix; a restore with saved state leaves
          // cutoutProperty as it was.
          if ( savedState == null ) {
               float pipTargetAspect = pipState.getRatio();
               // The mask's own aspect, e.g. 512/288 ≈ 1.78 for a 16:9 container.
               float totalW = maskBitmap.getWidth() * 1.0f / maskBitmap.getHeight();
               editMatrix.setRatio(pipTargetAspect , totalW );
               editMatrix.setKeepAspect( true );
               editMatrix.setLocked( false );
               
               BaseItem source = pipState;
               float flipX = source.mIsHFlip ? -1.0f : 1.0f;
               float flipY = source.mIsVFlip ? -1.0f : 1.0f;
               
               // 反向旋转
               editMatrix.setRotation( -source.mRotateAngle );
               
               // 以中心点还原翻转
               AspectRatioMatrix.scale(flipX, flipY, editMatrix.getMatrix(), new float[]{0.5f, 0.5f});
               
               // 反向缩放
               float inverseScale = 1.0f / (pipState.mScale * pipState.zoomLimit);
               // Undoes the sticker's on-screen scale, e.g. mScale 2 with zoomLimit 1 gives 0.5.
               editMatrix.setScale(inverseScale);
               
               // Turns the normalized translation into source-viewport pixels, e.g. mTranslateX
               // 0.1 with mSrcPortWidth 1000 gives 100.
               float shiftX = pipState.mTranslateX * pipState.mSrcPortWidth;
               float shiftY = pipState.mTranslateY * pipState.mSrcPortHeight;
               
               // 用逆向的旋转、翻转和缩放矩阵换算位移
               float[] invM = new float[16];
               // invM is built from the negated angle, the flips and 1/mScale only, so the shift
               // is mapped back into the sticker's unrotated, unscaled frame.
               Matrix.setIdentityM(invM, 0);
               MatrixUtils.rotate( -pipState.mRotateAngle , invM);
               float invScale = 1.0f / source.mScale;
               MatrixUtils.scale( invScale * flipX , invScale * flipY, invM );
               
               float[] uv = new float[]{shiftX, shiftY};
               float[] out = new float[2];
               // out receives the mapped shift, which is then divided by the bound size and
               // negated so the cutout moves opposite to the sticker.
               MatrixUtils.mapPoint(invM, uv, out);
               
               // 按 bound 尺寸归一化后作为反向位移
               editMatrix.setTranslate( -out[0] / pipState.mBoundWidth, -out[1] / pipState.mBoundHeight );
               
               // A fresh start has no strokes to restore, so any left by an earlier page are
               // dropped.
               savedList = null;
               savedExtraList = null;
               savedBoundId = 0;
          }

          // 蒙版无效时重新生成
          if ( !ImageUtils.isBitmapValid(maskBitmap) ) {
               this.createMaskBitmap2();
          }

          // false marks the mask untouched, so a confirm without strokes takes the quick path;
          // this also makes the mask the sticker's bitmap.
          this.setMask( maskBitmap , false );

          // Registered on each restore and removed again in onDestroy.
          ListenerRegistry2.getInstance().addListener( busListener );
     }

     /**
      * 取消擦除：还原素材状态并关闭页面。
      */
     @Override
     public void onCancel ( final int itemId ) {
          // Cancel is ignored once a save job has been queued.
          if ( isProcessing ) {
               return;
          }
          savedList = null;
          savedExtraList = null;
          savedBoundId = 0;
          // applyMattingResult does not read the level it is given.
          this.applyMattingResult(21);

          notifyViewChanged();
     }

     /**
      * 让素材重新显示，并重置编辑矩阵和容器的矩阵与属性。
      */
     @Override
     public void applyMattingResult ( final int mattingLevel ) {
          pipState.visible = true;
          // Clears the cutout state that restoreInstanceState built into the sticker's
          // cutoutProperty.
          editMatrix.reset();
          graphicItem.resetMatrixAndProperty();
     }

     /**
      * 保存擦除结果：写入缓存与 PNG 文件，替换素材位图，并回传克隆出的容器。
      */
     public void saveResult ( final int mode , final Bitmap newBitmap ) {
          long timestamp = System.currentTimeMillis();

          String savedPath = AppFileUtils.getPipTempDir( context )
                             + timestamp;
          // The cache key is the same path that is stored in pipState.name below.
          ImageCache.getInstance().put(
                savedPath , new BitmapDrawable( newBitmap ));
          // PNG keeps the bitmap's alpha channel.
          ImageUtils.saveBitmapToDisk( newBitmap ,
                Bitmap.CompressFormat.PNG , savedPath , 100 );

          pipState.name = savedPath;
          pipState.mLocalType = 2;
          // Shows the sticker and resets the matrices before the new bitmap is set.
          this.applyMattingResult(21);

          pipState.setBitmap(newBitmap, false);

          // 回收旧位图
          ImageUtils.recycleBitmap(pipState.bitmap);
          ImageUtils.recycleBitmap(pipState.cacheBitmap);

          pipState.cacheBitmap = null;
          pipState.bitmap = null;
          pipState.lastUpdateTime = 
                System.nanoTime();

          ContainerItem forClone = null;
          try {
               // The clone is what gets posted; its revision is zeroed and its selected sticker
               // gets a new TextureInfo object of its own.
               forClone = this.graphicItem.clone();
               forClone.mRevision = 0;
               forClone.getCurrentEditable().getSelected()
                             .dealTexture = new TextureInfo();
               
          } catch ( CloneNotSupportedException e ) {
               // 克隆失败时回传 null
          }
          
          // forClone is null when cloning threw.
          this.postCaptureResult( newBitmap , 
                                  savedPath , forClone );
     }

     /**
      * 计算把第二张位图映射到第一张位图上的变换矩阵（缩放、翻转、旋转与位移）。
      */
     public android.graphics.Matrix computeTransform(Bitmap textureBmp, Bitmap maskBmp) {
          android.graphics.Matrix resultMatrix = new android.graphics.Matrix();

          int pipImgW = pipState.bitmap.getWidth();
          int pipImgH = pipState.bitmap.getHeight();
          float pipScale = pipState.mScale;

          // Undoes the sticker's scale, e.g. mScale 2 gives 0.5.
          float viewRatio = 1.0f / pipScale;
          float texRatio = this.pipState.getRatio();
          float screenRatio = pipImgW * 1.0f / pipImgH;

          float bitmapScale;
          float srcPort;
          float bound;
          // The fitting side picks the axis: when the sticker ratio is wider than pipState.bitmap,
          // widths are compared, otherwise heights.
          if ( texRatio > screenRatio ) {
               bitmapScale = textureBmp.getWidth() * 1.0f / pipImgW;
               srcPort = this.pipState.mSrcPortWidth * 1.0f;
               bound = this.pipState.mBoundWidth;
          } else {
               bitmapScale = textureBmp.getHeight() * 1.0f / pipImgH;
               srcPort = this.pipState.mSrcPortHeight * 1.0f;
               bound = this.pipState.mBoundHeight;
          }
          
          // E.g. srcPort 1000, bound 500, bitmapScale 2 and viewRatio 0.5 give 1000/500 × 2 × 0.5
          // = 2.
          float factor = srcPort / bound * bitmapScale * viewRatio;

          // Integer offsets that centre the texture on the pip bitmap: widths 512 and 1024 give
          // -256, so the first translate moves by +256.
          int real_x0 = (pipImgW - textureBmp.getWidth()) / 2;
          int real_y0 = (pipImgH - textureBmp.getHeight()) / 2;

          float centerX = maskBmp.getWidth() / 2.0f;
          float centerY = maskBmp.getHeight() / 2.0f;

          // Each pre call acts on points before the calls made earlier, so a point goes through
          // the (endX, endY) shift, then rotation, flip, factor scale and this centring offset
          // last.
          resultMatrix.preTranslate( -real_x0 , -real_y0 );
          resultMatrix.preScale( factor , factor , 
                                 centerX    , centerY );
          
          // 翻转
          float sizes = this.pipState.mIsHFlip ? -1.0f : 1.0f;
          float sizesY = this.pipState.mIsVFlip ? -1.0f: 1.0f;
          resultMatrix.preScale( sizes , sizesY , 
                                 centerX , centerY );
          
          // 绕中心旋转
          resultMatrix.preRotate( 
            this.pipState.mRotateAngle, centerX ,
            centerY);
          
          // 按位图尺寸换算归一化位移
          float endX = -maskBmp.getWidth() * this.pipState.mTranslateX;
          float endY = -maskBmp.getHeight() * this.pipState.mTranslateY;

          resultMatrix.preTranslate( endX , endY );

          return resultMatrix;
     }

     /**
      * 按容器画面比例生成白色 ALPHA_8 蒙版，长边为 512。
      */
     public void createMaskBitmap2 () {
          float viewProviderRatio = this.graphicItem.getContentRatio();
          int w = 512;
          int h = 512;
          
          // A non-finite, zero or negative ratio keeps the square 512×512.
          if ( Float.isFinite(viewProviderRatio) && viewProviderRatio > 0 ) {
               if (viewProviderRatio > 1.0f) {
                    // E.g. 16:9 gives h = (int)(512 / 1.778) = 288, and 9:16 gives w = 288 in the
                    // branch below; Math.max keeps at least one pixel for extreme ratios.
                    h = Math.max(1, (int)(w / viewProviderRatio));
               } else {
                    w = Math.max(1, (int)(h * viewProviderRatio));
               }
          }

          editMatrix.setMode(1);
          
          maskBitmap = Bitmap.createBitmap( w , h ,
                                        Bitmap.Config.ALPHA_8 );
          Canvas canvas = new Canvas( maskBitmap );
          // White in ALPHA_8 sets every pixel fully opaque.
          canvas.drawColor( Color.WHITE );
     }

     /**
      * 将位图设为素材当前位图并刷新页面。
      */
     public void setMask ( final Bitmap mask , final boolean modified ) {
          // hasMask follows the latest caller's flag, so passing false clears an earlier
          // modification.
          this.hasMask = modified;
          pipState.bitmap = mask;
          pipState.lastUpdateTime = System.nanoTime();
          ((PipEraserFragment) view).requestRender();
     }

     @Override
     public void onValueChanged ( final boolean isDirty ) {
          ((PipEraserFragment) view).onDirtyChanged(isDirty);
     }
     
     @Override
     public String getPresenterName() { return "PipEraserPresenter"; }

     /**
      * 素材是否已有有效的文件路径。
      */
     public boolean hasSavedPath() {
          // The check is left to isValidFilePath; saveResult is the method here that stores a file
          // path in pipState.name.
          if ( CommonUtilsKt.isValidFilePath(pipState.name) ) {
               String path = pipState.name;
               return true;
          }
          return false;
     }

     /**
      * 页面销毁时注销监听器。
      */
     @Override
     public void onDestroy () {
          super.onDestroy();
          // Balances the addListener made in restoreInstanceState.
          ListenerRegistry2.getInstance().removeListener(busListener);
     }
}
