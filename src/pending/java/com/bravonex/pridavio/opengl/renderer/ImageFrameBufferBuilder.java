/*
 * Renders a container's sticker frames into a shared frame buffer and composites its texture onto
 * the output target. drawItem binds the target frame buffer, records export mode, invalidates
 * children when the container asks, and delegates drawing to the container. drawFrames keeps a
 * FrameState between calls (last frames, scale, selection and a bitmap of every frame but the
 * last). It rebuilds the frame buffer only when the texture is invalid, the selection, scale or
 * frames changed, or an export is running. On every call with frames, it then draws the buffer's
 * texture to the output.
 */
package com.bravonex.pridavio.opengl.renderer;

import utils.BitmapUtils;
import utils.Colors;
import utils.Logger;

import frame.FrameCallback;
import frame.FrameState;

import texture.ProgramWrapper;
import texture.TextureCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import androidx.annotation.Keep;


import com.example.libtextsticker.data.StickerFrame;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bramerel.process.photographics.data.graphics_item.GraphicsItem;

import java.util.ArrayList;

import shader.GlProgram;

import drawing.DrawArgs;
import drawing.FrameBuffer;
import drawing.GlDrawer;

import render.RenderState;

public final class ImageFrameBufferBuilder {
    public final Context context;
    public final RenderState renderState;
    /**
     * Survives across drawFrames calls and is compared against the container each time to decide
     * whether the frame buffer must be rebuilt.
     */
    public final FrameState frameState;

    @Keep
    public static class UpdateDisplayListIfDirtyRecordedException extends RuntimeException {
        public UpdateDisplayListIfDirtyRecordedException(Throwable cause) {
            super(cause);
        }
    }

    public ImageFrameBufferBuilder(Context context) {
        this.context = context;
        RenderState renderState = new RenderState();
        this.renderState = renderState;
        renderState.init(context);
        FrameState frameState = new FrameState();
        this.frameState = frameState;
        frameState.frames = new ArrayList<>();
        frameState.scale = 1.0f;
        frameState.drawMatrix = new Matrix();
        frameState.bitmapMatrix = new Matrix();
        frameState.selectionVisible = true;
        // The texture cache and frame state hold the application context rather than the context
        // passed in.
        Context applicationContext = context.getApplicationContext();
        frameState.context = applicationContext;
        frameState.textureCache = new TextureCache(applicationContext);
        Paint paint = new Paint();
        frameState.paint = paint;
    }

    public final void drawFrames(ContainerItem containerItem, DrawArgs drawArgs, boolean exporting) {
        FrameState frameState = this.frameState;
        RenderState renderState = this.renderState;
        if (!containerItem.frameItems.isEmpty()) {
            FrameBuffer frameBuffer = renderState.getFrameBuffer();
            // A tolerance of 0.005 ignores tiny scale drift: 1.0 against 1.004 keeps the buffer,
            // while 1.0 against 1.01 forces a rebuild.
            boolean scaleChanged = Math.abs(frameState.scale - containerItem.mScale) > 0.005f;
            boolean stateChanged = !GlUtils.isValid(frameBuffer.texture) || frameState.selectedIndex != containerItem.getSelectedIndex() || frameState.selectionVisible != containerItem.selectionVisible;
            boolean sameBaseFrames = containerItem.hasSameBaseFrames(frameState.frames);
            boolean sameFrames = containerItem.hasSameFrames(frameState.frames);
            // Exporting always rebuilds so the output reflects current frames regardless of cached
            // state.
            if (stateChanged || exporting || !sameBaseFrames || !sameFrames || scaleChanged) {
                if (!sameFrames) {
                    for (StickerFrame frame : (ArrayList<StickerFrame>) frameState.frames) {
                        frame.release();
                    }
                }
                frameState.frames = containerItem.createFrames();
                if (frameState.frames.isEmpty()) {
                    frameBuffer.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                } else {
                    frameState.selectedIndex = containerItem.getSelectedIndex();
                    frameState.selectionVisible = containerItem.selectionVisible;
                    StickerFrame firstFrame = (StickerFrame) frameState.frames.get(0);
                    // The buffer takes the first frame's source port size; every frame is then
                    // scaled to that width.
                    frameBuffer.resize(firstFrame.mSrcPortWidth, firstFrame.mSrcPortHeight);
                    frameBuffer.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    int size = frameState.frames.size();
                    // The fast path needs both unchanged base frames and a usable snapshot of them
                    // from an earlier full render.
                    if (sameBaseFrames && BitmapUtils.isValid(frameState.cachedBitmap)) {
                        // Reuse the cached render of all but the last frame and draw only the last one on top.
                        float bitmapScale = (frameBuffer.width * 1.0f) / frameState.cachedBitmap.getWidth();
                        Canvas canvas = frameBuffer.canvas;
                        Matrix matrix = frameState.drawMatrix;
                        matrix.reset();
                        matrix.postScale(bitmapScale, bitmapScale);
                        canvas.setMatrix(matrix);
                        canvas.drawBitmap(frameState.cachedBitmap, frameState.bitmapMatrix, frameState.paint);
                        // The canvas-drawn base is uploaded to the texture before the last frame
                        // is drawn through the program wrapper.
                        frameBuffer.texture.upload(frameBuffer.bitmap);
                        StickerFrame lastFrame = (StickerFrame) frameState.frames.get(size - 1);
                        // Example: a 1080-wide buffer and a 720-wide source port give a frame
                        // scale of 1.5.
                        float frameScale = (frameBuffer.width * 1.0f) / lastFrame.mSrcPortWidth;
                        // The program wrapper is created lazily on first use and then reused.
                        if (renderState.programWrapper == null) {
                            renderState.programWrapper = new ProgramWrapper(renderState.renderContext);
                        }
                        lastFrame.drawFrame(frameBuffer, renderState.programWrapper, frameScale);
                    } else {
                        BitmapUtils.recycle(frameState.cachedBitmap);
                        for (int index = 0; index < size; index++) {
                            StickerFrame frame = (StickerFrame) frameState.frames.get(index);
                            float frameScale = (frameBuffer.width * 1.0f) / frame.mSrcPortWidth;
                            if (renderState.programWrapper == null) {
                                renderState.programWrapper = new ProgramWrapper(renderState.renderContext);
                            }
                            frame.drawFrame(frameBuffer, renderState.programWrapper, frameScale);
                            // The snapshot is taken right after the second-to-last frame, so with
                            // three frames it is copied after index 1 and holds every frame but
                            // the last. Single frames and exports take none.
                            if (!exporting && size > 1 && index == size - 2) {
                                frameState.cachedBitmap = frameBuffer.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                            }
                        }
                    }
                    // Exports show no selection; resetting to -1 also makes the next call compare
                    // the container's selection against -1.
                    if (exporting) {
                        frameState.selectedIndex = -1;
                    } else {
                        int selectedIndex = frameState.selectedIndex;
                        // Only an in-range selection gets a callback; its source position is read
                        // as left, top, right and bottom.
                        if (selectedIndex >= 0 && selectedIndex < frameState.frames.size()) {
                            StickerFrame selectedFrame = (StickerFrame) frameState.frames.get(selectedIndex);
                            float[] srcPosition = selectedFrame.mSrcPosition;
                            RectF rectF = new RectF(srcPosition[0], srcPosition[1], srcPosition[2], srcPosition[3]);
                            frameBuffer.setCallback(new FrameCallback(frameState, frameBuffer, selectedFrame, containerItem, rectF));
                        }
                    }
                }
            }
            // The scale is recorded on every call, including calls that skipped the rebuild.
            frameState.scale = containerItem.mScale;
            GlProgram glProgram = renderState.getProgram();
            glProgram.setColor(Colors.DEFAULT);
            glProgram.setOutputSize(drawArgs.width, drawArgs.height);
            GlDrawer drawer = GlDrawer.getInstance(frameState.context);
            int textureId = frameBuffer.texture.textureId;
            // The buffer's texture is drawn at the output size from drawArgs, whether or not it
            // was rebuilt.
            drawer.drawTexture(textureId, drawArgs, glProgram, 1, 771);
        }
    }

    public final void drawItem(ContainerItem containerItem, DrawArgs drawArgs, boolean exporting) {
        // The first frame buffer id in drawArgs is bound before anything is drawn.
        GlUtils.bindFrameBuffer(drawArgs.frameBufferIds[0]);
        RenderState renderState = this.renderState;
        // The render state carries export mode to the container's draw.
        renderState.exporting = exporting;
        try {
            if (containerItem.shouldInvalidateChildren()) {
                for (GraphicsItem child : containerItem.children) {
                    child.invalidate();
                }
            }
            containerItem.draw(renderState, drawArgs);
        } catch (Exception e) {
            Logger.error("", new UpdateDisplayListIfDirtyRecordedException(e));
        }
    }
}
