/*
 * Wraps one delegate whose role depends on kind. As a stream input it forwards reads, peeks and
 * skips, and reports positions and length shifted back by offset. As a timed track it exposes a
 * single event at time offset, and as a track sink it forwards track setup through forwarder
 * wrappers. kind picks the cast in each forwarding method (5 means ByteStreamInput and any other
 * value PeekableStreamInput for stream calls; 7 means EncoderTrackSink for finishTracks), so
 * callers must match calls to the delegate the wrapper was built with. Two static helpers render a
 * selection-shape mask and run the bound-item converter chain over a framebuffer.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.zzbil$zzaf$zza;
import com.google.android.gms.internal.ads.zzekf;
import com.google.android.gms.internal.ads.zzekm;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzifg;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class OffsetInputWrapper implements TimedTrack, ByteStreamInput, PeekableStreamInput, EncoderTrackSink, MuxerTrackSink, zzfpi {
    /**
     * Chooses which interface the forwarding methods cast delegate to. It is final, so a wrapper
     * never changes role after construction.
     */
    public final int kind;
    /**
     * Reused per role: the base subtracted from stream positions, the single event time, the
     * deadline in recordDelayedException, or the value passed to the builder in b_4.
     */
    public long offset;
    /**
     * Untyped and cast at each use, so it must hold the type expected by the current kind and
     * method. recordDelayedException also stores the pending exception here.
     */
    public Object delegate;

    public OffsetInputWrapper(ByteStreamInput delegate, long offset) {
        kind = 5;
        this.delegate = delegate;
        // Requiring the delegate to be at or past offset keeps getPosition from starting negative.
        // For example, delegate position 1000 with offset 200 reports 800.
        com.google.common.base.Preconditions.checkArgument(delegate.getPosition() >= offset);
        this.offset = offset;
    }

    /**
     * Draws the selection shape of a single-item container into the paint canvas, uploads it as a
     * texture and blends it over buffer, so the buffer is masked by the shape's alpha.
     */
    public static void renderShape(ImageRenderer renderer, GlFramebuffer buffer, ContainerItem itemOpParam) {
        // Free mode, any item count other than one, and selection mode 0 leave buffer untouched.
        if (itemOpParam.isFreeMode() || itemOpParam.mItems.size() != 1 || itemOpParam.mSelectionMode == 0) {
            return;
        }
        // Resizing first makes the canvas, bitmap and the width and height read below match the
        // target buffer.
        renderer.getPaintRenderer().resize(buffer.width, buffer.height);

        CanvasState paintRenderer = renderer.getPaintRenderer();
        int effectMode = itemOpParam.mSelectionMode;
        Canvas canvas = paintRenderer.canvas;
        // Clearing to transparent removes the previous shape, so only pixels covered by this
        // call's paths keep alpha.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Each shape is laid out in an r×r square using the shorter side, so it fits without
        // distortion. For example, a 1080×720 canvas gives r = 720.
        int r = Math.min(paintRenderer.width, paintRenderer.height);
        ArrayList<Path> list = new ArrayList<>();
        // Each path is built with its square's corner at the origin; the loop below centers it. An
        // unlisted mode leaves list empty, and the cleared bitmap is still uploaded and blended.
        switch (effectMode) {
            case 1: {
                Path path = new Path();
                path.moveTo(0f, 0f);
                path.lineTo(r, 0f);
                path.lineTo(r, r);
                path.lineTo(0f, r);
                path.close();
                list.add(path);
            }
            break;
            case 2: {
                Path path = new Path();
                path.addCircle(r / 2.0f, r / 2.0f, r / 2.0f, Path.Direction.CW);
                list.add(path);
            }
            break;
            case 3: {
                Path path = new Path();
                // Rounded square whose corner radius is a quarter of the side.
                path.addRoundRect(new RectF(0f, 0f, r, r), r / 4f, r / 4f, Path.Direction.CW);
                list.add(path);
            }
            break;
            case 4: {
                Path left = new Path();
                // Two arc-topped halves share the bottom point (r/2, r - f0). f0 = r/20 insets the
                // arcs from the top and bottom edges, and each arc's box overlaps the centre line
                // by f0/2.
                float f0 = r / 20f;
                left.arcTo(new RectF(0, f0, r / 2f + f0 / 2f, r / 2f + 3f * f0 / 2f), 150f, 185f);
                left.lineTo(r / 2f, r - f0);
                left.close();
                Path right = new Path();
                right.arcTo(new RectF(r / 2f - f0 / 2f, f0, r, r / 2f + 3f * f0 / 2f), 150f + 55f, 185f);
                right.lineTo(r / 2f, r - f0);
                right.close();
                list.add(left);
                list.add(right);
            }
            break;
            case 5: {
                Path path = new Path();
                path.moveTo(0f, r / 2f);
                path.lineTo(r / 2f, 0f);
                path.lineTo(r, r / 2f);
                path.lineTo(r / 2f, r);
                path.close();
                list.add(path);
            }
            break;
            case 6: {
                Path path = new Path();
                // Ten-vertex star outline. b = r·(1 - sin 72°)/2 centres the figure vertically,
                // and the f = r/18 terms pull the inner vertices in from the pentagon edges.
                float a = (float) (r / (2.0f * (1.0 + Math.sin(Math.PI / 10.0))));
                float b = (float) (r * (1.0 - Math.sin(2.0 * Math.PI / 5.0)) / 2.0);
                Math.sin(Math.PI / 10.0);
                float c = (float) (a * Math.cos(Math.PI / 10.0));
                float d = (float) (a * Math.sin(2.0 * Math.PI / 10.0));
                float e = (float) (a * Math.cos(2.0 * Math.PI / 10.0));
                float f = r / 18f;
                float g = (float) (f * Math.cos(3.0 * Math.PI / 10.0));
                float h = (float) (f * Math.sin(3.0 * Math.PI / 10.0));
                float i = (float) (f * Math.cos(Math.PI / 10.0));
                float j = (float) (f * Math.sin(Math.PI / 10.0));
                path.moveTo(r / 2f, b);
                path.lineTo(r - a + g, b + c - h);
                path.lineTo(r, b + c);
                path.lineTo(r - e + i, r - c - b + j);
                path.lineTo(r / 2f + e, r - b);
                path.lineTo(r / 2f, r - d - b + f);
                path.lineTo(r / 2f - e, r - b);
                path.lineTo(e - i, r - c - b + j);
                path.lineTo(0f, b + c);
                path.lineTo(a - g, b + c - h);
                path.close();
                list.add(path);
            }
            break;
            case 7: {
                Path path = new Path();
                // n centres an equilateral triangle of height r·sin 60° vertically. For r = 100, n
                // ≈ 6.7, so the apex sits at y ≈ 6.7 and the base at y ≈ 93.3.
                float n = (float) (r * (1.0 - Math.sin(Math.PI / 3.0)) / 2.0);
                path.moveTo(r / 2f, n);
                path.lineTo(r, r - n);
                path.lineTo(0f, r - n);
                path.close();
                list.add(path);
            }
            break;
            case 8: {
                Path path = new Path();
                float f0 = r / 2f;
                // Pointy-top regular hexagon with circumradius f0 = r/2. f1 = f0/2, so r - f1
                // equals f0 + f1, and the width is 2·f2 ≈ 0.866·r.
                float f1 = (float) (f0 * Math.sin(Math.PI / 6.0));
                float f2 = (float) (f0 * Math.cos(Math.PI / 6.0));
                path.moveTo(f0, 0f);
                path.lineTo(f0 + f2, f1);
                path.lineTo(f0 + f2, f0 + f1);
                path.lineTo(f0, r);
                path.lineTo(f0 - f2, r - f1);
                path.lineTo(f0 - f2, f1);
                path.close();
                list.add(path);
            }
            break;
            case 9: {
                Path path = new Path();
                // Same centring offset as mode 7, with the apex pointing down.
                float n = (float) (r * (1.0 - Math.sin(Math.PI / 3.0)) / 2.0);
                path.moveTo(0f, n);
                path.lineTo(r, n);
                path.lineTo(r / 2f, r - n);
                path.close();
                list.add(path);
            }
            break;
            case 10: {
                Path path = new Path();
                // Horizontal band covering the middle half of the square's height; mode 11 is the
                // vertical counterpart.
                path.moveTo(0f, r / 4f);
                path.lineTo(r, r / 4f);
                path.lineTo(r, r * 3 / 4f);
                path.lineTo(0f, r * 3 / 4f);
                path.close();
                list.add(path);
            }
            break;
            case 11: {
                Path path = new Path();
                path.moveTo(r / 4f, 0f);
                path.lineTo(r * 3 / 4f, 0f);
                path.lineTo(r * 3 / 4f, r);
                path.lineTo(r / 4f, r);
                path.close();
                list.add(path);
            }
            break;
            case 12: {
                Path path = new Path();
                // a = r/(2·sin 54°) is the side of a pentagon whose widest span is r. c = a·sin
                // 18° insets the bottom corners, and b is the same vertical centring used by mode
                // 6.
                float a = (float) (r / (2.0f * Math.sin(3.0 * Math.PI / 10.0)));
                float b = (float) (r * (1.0 - Math.sin(2.0 * Math.PI / 5.0)) / 2.0);
                float c = (float) (a * Math.sin(Math.PI / 10.0));
                path.moveTo(r / 2f, b);
                path.lineTo(r, (float) (a * Math.sin(2.0 * Math.PI / 10.0) + b));
                path.lineTo(r - c, r - b);
                path.lineTo(c, r - b);
                path.lineTo(0f, (float) (a * Math.sin(2.0 * Math.PI / 10.0) + b));
                path.close();
                list.add(path);
            }
            break;
            case 13: {
                Path path = new Path();
                // Flat-top hexagon with side r/2. m = r·(1 - sin 60°)/2 trims the top and bottom
                // so the height is r·sin 60°.
                float m = (float) (r / 2.0f * (1.0 - Math.sin(Math.PI / 3.0)));
                float n = r / 2f / 2f;
                path.moveTo(n, m);
                path.lineTo(n + r / 2f, m);
                path.lineTo(r, r / 2f);
                path.lineTo(n + r / 2f, r - m);
                path.lineTo(n, r - m);
                path.lineTo(0f, r / 2f);
                path.close();
                list.add(path);
            }
            break;
            case 14: {
                Path path = new Path();
                // Six-pointed star with points at top and bottom. m is the side of its inner
                // triangles, and s is the horizontal inset that keeps the outer points at y = r/4
                // and 3r/4 symmetric.
                float m = (float) (r / (4.0 * Math.cos(Math.PI / 6.0)));
                float s = r / 2f - 3 * m / 2f;
                path.moveTo(r / 2f, 0f);
                path.lineTo(r / 2f + m / 2f, r / 4f);
                path.lineTo(r - s, r / 4f);
                path.lineTo(r - s - m / 2f, r / 2f);
                path.lineTo(r - s, r * 3 / 4f);
                path.lineTo(r / 2f + m / 2f, r * 3 / 4f);
                path.lineTo(r / 2f, r);
                path.lineTo(r / 2f - m / 2f, r * 3 / 4f);
                path.lineTo(s, r * 3 / 4f);
                path.lineTo(s + m / 2f, r / 2f);
                path.lineTo(s, r / 4f);
                path.lineTo(s + m, r / 4f);
                path.close();
                list.add(path);
            }
            break;
        }
        // Center the square shape inside the canvas
        for (Path p : list) {
            // All paths share one r×r square, so the same offset centres each. For 1080×720 the
            // shift is (180, 0).
            float width = 0f, height = 0f;
            if (paintRenderer.width >= paintRenderer.height) {
                width = (paintRenderer.width - paintRenderer.height) / 2.0f;
            } else {
                height = (paintRenderer.height - paintRenderer.width) / 2.0f;
            }
            // Without the reset, postTranslate would add to the previous path's offset and push
            // later paths further off-centre.
            paintRenderer.matrix.reset();
            paintRenderer.matrix.postTranslate(width, height);
            p.transform(paintRenderer.matrix);
            canvas.drawPath(p, paintRenderer.paint);
        }
        // The canvas draws into the bitmap, so the texture must be reloaded after drawing.
        paintRenderer.texture.loadBitmap(paintRenderer.bitmap);
        TextureInfo textureInfo = paintRenderer.texture;
        renderer.getQuadFilter().setMvpMatrix(MatrixUtils.IDENTITY);
        renderer.getQuadFilter().onOutputSizeChanged(buffer.width, buffer.height);
        // With GL_ZERO for the source and GL_SRC_ALPHA for the destination, each buffer pixel is
        // scaled by the shape's alpha, so areas outside the shape become transparent.
        renderer.getBlendProgram().drawWithBlendFactors(textureInfo.texId, buffer, renderer.getQuadFilter(), GLES20.GL_ZERO, GLES20.GL_SRC_ALPHA);
    }

    /**
     * Syncs the cached converter chain with the item's bound items, then runs each queued
     * renderable in turn, feeding each output texture to the next. Returns the last output
     * framebuffer, or buffer itself when nothing is queued.
     */
    public static GlFramebuffer prepareBoundItems(ImageRenderer renderer, GlFramebuffer buffer, ContainerItem graphicsItem) {
        // The holder is created once per renderer and then reused. It keeps the application
        // context, the queue list and, later, the chain.
        if (renderer.filterC == null) {
            Object instance = VariantHolder.sharedInstance;
            Context rendererContext = renderer.context;
            VariantHolder holder = new VariantHolder(0);
            holder.secondary = new ArrayList<>();
            holder.primary = rendererContext.getApplicationContext();
            renderer.filterC = holder;
        }

        VariantHolder p = renderer.filterC;
        Context context = (Context) p.primary;

        ArrayList containerItemArrayList = (ArrayList) p.secondary;
        // The queue is rebuilt on every call, so a chain queued earlier does not run unless the
        // condition below holds again.
        containerItemArrayList.clear();
        if (graphicsItem.isSceneMode() || graphicsItem.needsBitmapRefresh()) {
            // A new chain is built whenever ModelUtils.hasFlag returns false for the held one. Its
            // filters are obtained only on first initialization.
            if (!ModelUtils.hasFlag((GraphicsConverterChain) p.tertiary)) {
                GraphicsConverterChain graphicsConverterChain =
                        new GraphicsConverterChain (context);
                if (!graphicsConverterChain.initialized) {
                    graphicsConverterChain.initialized = true;
                    CutoutFilter cutoutFilter = graphicsConverterChain.blurCache;
                    Context context1 = graphicsConverterChain.context;
                    graphicsConverterChain.blurCache = CutoutFilter.obtain(context1, cutoutFilter);
                    graphicsConverterChain.maskRenderer =
                            StickerBlendFilter
                                    .obtain(graphicsConverterChain.maskRenderer);
                    graphicsConverterChain.overlayRenderer =
                            StickerOutputFilter
                                    .obtain(context1, graphicsConverterChain.overlayRenderer);
                }
                p.tertiary = graphicsConverterChain;
            }
            // Scene mode renders at the container's own size; otherwise the chain matches the
            // incoming buffer.
            if (graphicsItem.isSceneMode()) {
                ((GraphicsConverterChain)p.tertiary).updateSize(
                        graphicsItem.mDealContainerWidth,
                        graphicsItem.mDealContainerHeight);
            } else {
                ((GraphicsConverterChain)p.tertiary).updateSize(buffer.width, buffer.height);
            }

            GraphicsConverterChain chain = (GraphicsConverterChain) p.tertiary;
            LinkedHashMap renderersById = chain.resultCache;
            chain.converterHost = renderer;
            ArrayList activeRenderers = chain.converters;
            // Active renderers are rebuilt from scratch each call, while renderersById keeps
            // renderers across calls so they can be reused by id.
            activeRenderers.clear();
            cloneBlock:
            {
                ContainerItem clonedItem;
                try {
                    clonedItem = chain.graphicsItem = graphicsItem.clone();
                } catch (CloneNotSupportedException e) {
                    break cloneBlock;
                }
                boolean sceneMode = clonedItem.isSceneMode();
                List boundItems;
                // Copies are iterated so that setting mActive cannot change the source
                // collections' structure during the loop.
                if (sceneMode) {
                    boundItems = new ArrayList<>(chain.graphicsItem.mBgItems);
                } else {
                    boundItems = new ArrayList<>(chain.graphicsItem.getBackground().copyPips());
                }
                ContainerItem item = chain.graphicsItem;
                chain.frameSink = sceneMode ? item.getActiveBgItem() : item.getBackground().findSelected();
                Set keys = renderersById.keySet();
                // Ids left in this set after the loop have no bound item any more
                HashSet staleIds = new HashSet<>(keys);
                for (int index = 0; index < boundItems.size(); index++) {
                    BoundItem boundItem = (BoundItem) boundItems.get(index);
                    boundItem.mActive = true;
                    // Scene items with an empty name are skipped, so their ids stay in staleIds
                    // and their cached renderers are released below.
                    if (!sceneMode || !TextUtils.isEmpty(((EditableSticker) boundItem).name)) {
                        BoundItemRenderer itemRenderer = (BoundItemRenderer) renderersById.get(boundItem.mBoundId);
                        staleIds.remove(boundItem.mBoundId);
                        Context chainContext = chain.context;
                        // A renderer is reused from the cache unless hasFlag rejects it or none
                        // exists for this id.
                        if (!ModelUtils.hasFlag(itemRenderer)) {
                            itemRenderer = new BoundItemRenderer(chainContext);
                            if (!itemRenderer.initialized) {
                                itemRenderer.initialized = true;
                            }
                        }
                        // Resize comes before bind so binding works at the chain's current surface
                        // size.
                        itemRenderer.resize(chain.surfaceWidth, chain.surfaceHeight);
                        itemRenderer.bind(boundItem, renderer, chain.blurCache, chain.maskRenderer, chain.graphicsItem);
                        activeRenderers.add(itemRenderer);
                        renderersById.put(boundItem.mBoundId, itemRenderer);
                    }
                }
                // Only renderers whose ids matched no bound item this call are removed and
                // released, so live renderers survive between frames.
                for (Long id : (HashSet<Long>) staleIds) {
                    BoundItemRenderer staleRenderer = (BoundItemRenderer) renderersById.remove(id);
                    if (staleRenderer != null) {
                        staleRenderer.release();
                    }
                }
            }
            containerItemArrayList.add(((GraphicsConverterChain)p.tertiary));
        }
        // Ping-pong: target starts as the input texture. Each pass renders into a fresh cached
        // framebuffer sized to that renderable, and its texture becomes the next input.
        int target = buffer.textureIds[0];
        GlFramebuffer prefer = buffer;
        for (RenderableBase renderable : (ArrayList<RenderableBase>) containerItemArrayList) {
            GlFramebuffer available =
                    FrameBufferCache.getInstance(context)
                            .obtainFrameBuffer(
                                    renderable.surfaceWidth,
                                    renderable.surfaceHeight);
            int[] framebufferIds = available.framebufferIds;
            GlHelper.bindFramebuffer(framebufferIds[0]);

            renderable.supports(
                    target,
                    framebufferIds[0]);

            target = available.textureIds[0];
            // The previous framebuffer is handed to cacheOrRelease once a newer output exists. On
            // the first pass this is the caller's buffer, so the caller must not use it
            // afterwards.
            prefer.cacheOrRelease();
            prefer = available;
        }
        return prefer;
    }

    // Keeps the first exception for 100 ms, then throws it with the later ones suppressed
    public void recordDelayedException(Exception e) {
        // The first exception sets the deadline to now + 100 ms. Calls before the deadline return
        // without keeping their exception; the first call at or after it attaches only its own
        // exception and throws the stored one.
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if ((Exception) delegate == null) {
                delegate = e;
                offset = elapsedRealtime + 100L;
            }
            if (elapsedRealtime >= offset) {
                Exception first = (Exception) delegate;
                // Skipping self-suppression matters because addSuppressed rejects the throwable
                // itself.
                if (first != e) {
                    first.addSuppressed(e);
                }
                Exception e2 = (Exception) delegate;
                // The slot is cleared before throwing, so the next exception starts a new 100 ms
                // window.
                delegate = null;
                throw e2;
            }
        } catch (Throwable th) {
            // Rethrows through sneakyThrow so checked exceptions escape a method that declares
            // none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Stream methods forward unchanged to the ByteStreamInput (kind 5) or PeekableStreamInput (any
     * other kind). Only the position and length getters apply offset.
     */
    @Override
    public void peekFully(int i, int i2, byte[] bArr) {
        switch (kind) {
            case 5:
                ((ByteStreamInput) delegate).peekFully(i, i2, bArr);
                break;
            default:
                ((PeekableStreamInput) delegate).peekFully(i, i2, bArr);
        }
    }

    /**
     * Returns null without touching the database when the check on the zzekf delegate returns
     * true. Otherwise it passes offset into the builder and serialises the result, increments the
     * total_requests row of offline_signal_statistics, then hands the database, offset and bytes
     * to zzekm.b.
     */
    @Override
    public Object b_4(Object arg) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) arg;
        if (!((zzekf) delegate).a.k()) {
            long currentTimeMillis = offset;
            zzifg builder =
                    com.google.android.gms.internal.ads
                            .zzbil$zzaf$zza.V();
            builder.k();
            ((zzbil$zzaf$zza)builder.b).R(currentTimeMillis);
            byte[] serialized = ((zzbil$zzaf$zza)builder.l()).i();

            String readCountInc =
                    "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = 'total_requests'";
            sQLiteDatabase.execSQL(readCountInc);
            zzekm.b(sQLiteDatabase, currentTimeMillis, serialized);
        }
        return null;
    }

    @Override
    public boolean readFully(byte[] bArr, int i, int i2, boolean z) {
        switch (kind) {
            case 5:
                return ((ByteStreamInput) delegate).readFully(bArr, i, i2, z);
            default:
                return ((PeekableStreamInput) delegate).readFully(bArr, i, i2, z);
        }
    }

    @Override
    public int peek(int i, int i2, byte[] bArr) {
        switch (kind) {
            case 5:
                return ((ByteStreamInput) delegate).peek(i, i2, bArr);
            default:
                return ((PeekableStreamInput) delegate).peek(i, i2, bArr);
        }
    }

    /**
     * Single-event track at time offset: index 0 when the event is still ahead of timeUs, else -1.
     * With offset 5000, timeUs 4000 gives 0 and timeUs 5000 gives -1.
     */
    @Override
    public int nextEventIndex(long timeUs) {
        return offset > timeUs ? 0 : -1;
    }

    /**
     * Only index 0 exists; any other index fails the argument check.
     */
    @Override
    public long eventTimeAt(int index) {
        com.google.common.base.Preconditions.checkArgument(index == 0);
        return offset;
    }

    /**
     * From time offset onward the delegate list is returned; before it, an empty list. With offset
     * 5000, timeUs 4999 yields the empty list.
     */
    @Override
    public List eventsAt(long timeUs) {
        if (timeUs >= offset) {
            return (ImmutableList) delegate;
        } else {
            java.util.ListIterator iterator =
                    ImmutableList.of().listIterator();
            return ImmutableList.of();
        }
    }

    /**
     * Length is measured from offset, matching getPosition, so position and length share one
     * origin.
     */
    @Override
    public long getLength() {
        switch (kind) {

            case 5:
                return ((ByteStreamInput) delegate).getLength() - offset;
            default:
                return ((PeekableStreamInput) delegate).getLength() - offset;
        }
    }

    /**
     * Shifted by offset so the wrapped stream appears to begin there. The constructors check this
     * is not negative at creation.
     */
    @Override
    public long getPosition() {
        switch (kind) {
            case 5:
                return ((ByteStreamInput) delegate).getPosition() - offset;
            default:
                return ((PeekableStreamInput) delegate).getPosition() - offset;
        }
    }

    @Override
    public boolean peekFully(byte[] bArr, int i, int i2, boolean z) {
        switch (kind) {
            case 5:
                return ((ByteStreamInput) delegate).peekFully(bArr, i, i2, z);
            default:
                return ((PeekableStreamInput) delegate).peekFully(bArr, i, i2, z);
        }
    }

    /**
     * Peek position is shifted by the same offset as getPosition, so the two stay comparable.
     */
    @Override
    public long getPeekPosition() {
        switch (kind) {
            case 5:
                return ((ByteStreamInput) delegate).getPeekPosition() - offset;
            default:
                return ((PeekableStreamInput) delegate).getPeekPosition() - offset;
        }
    }

    @Override
    public void skipFully(int i) {
        switch (kind) {
            case 5:
                ((ByteStreamInput) delegate).skipFully(i);
                break;
            default:
                ((PeekableStreamInput) delegate).skipFully(i);
        }
    }

    /**
     * Always one, matching eventTimeAt, which accepts only index 0.
     */
    @Override
    public int eventCount() {
        return 1;
    }

    @Override
    public int skip(int i) {
        switch (kind) {
            case 5:
                return ((ByteStreamInput) delegate).skip(i);
            default:
                return ((PeekableStreamInput) delegate).skip(i);
        }
    }

    /**
     * Unlike the stream methods, kind 7 selects EncoderTrackSink here, and any other kind
     * MuxerTrackSink.
     */
    @Override
    public void finishTracks() {
        switch (kind) {
            case 7:
                ((EncoderTrackSink) delegate).finishTracks();
                break;
            default:
                ((MuxerTrackSink) delegate).finishTracks();
        }
    }

    @Override
    public void resetPeekPosition() {
        switch (kind) {
            case 5:
                ((ByteStreamInput) delegate).resetPeekPosition();
                break;
            default:
                ((PeekableStreamInput) delegate).resetPeekPosition();
        }
    }

    @Override
    public void advancePeekPosition(int i) {
        switch (kind) {
            case 5:
                ((ByteStreamInput) delegate).advancePeekPosition(i);
                break;
            default:
                ((PeekableStreamInput) delegate).advancePeekPosition(i);
        }
    }

    /**
     * Casts without checking kind, so delegate must be an EncoderTrackSink.
     */
    @Override
    public EncoderSettings openTrack(int i, int i2) {
        return ((EncoderTrackSink) delegate).openTrack(i, i2);
    }

    @Override
    public int read(byte[] bArr, int off, int len) {
        switch (kind) {
            case 5:
                return ((ByteStreamInput) delegate).read(bArr, off, len);
            default:
                return ((PeekableStreamInput) delegate).read(bArr, off, len);
        }
    }

    @Override
    public void readFully(byte[] bArr, int off, int len) {
        switch (kind) {
            case 5:
                ((ByteStreamInput) delegate).readFully(bArr, off, len);
                break;
            default:
                ((PeekableStreamInput) delegate).readFully(bArr, off, len);
        }
    }

    /**
     * Casts to PeekableStreamInput regardless of kind, so delegate must implement it.
     */
    @Override
    public boolean advancePeekPosition(int x, boolean z) {
        return ((PeekableStreamInput) delegate).advancePeekPosition(x, z);
    }

    /**
     * The source is wrapped with this wrapper before forwarding, so the delegate only sees the
     * forwarder.
     */
    @Override
    public void setTimerSource(TimerSource timerSource) {
        ((EncoderTrackSink) delegate).setTimerSource(new TimerSourceForwarder(this, timerSource));
    }

    /**
     * CursorForwarder receives this wrapper and the cursor in both of its remaining arguments.
     */
    @Override
    public void setCursor(Cursor2 cursor) {
        ((MuxerTrackSink) delegate).setCursor(
                new CursorForwarder(this, cursor, cursor));
    }

    /**
     * Casts without checking kind, so delegate must be a MuxerTrackSink.
     */
    @Override
    public SampleMuxer track(int id, int i2) {
        return ((MuxerTrackSink) delegate).track(id, i2);
    }

    /**
     * Sets all three fields with no checks; the argument order differs from the next constructor
     * only in where delegate and offset appear.
     */
    public OffsetInputWrapper(long offset, Object delegate, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.delegate = delegate;
    }

    public OffsetInputWrapper(Object delegate, long offset, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.delegate = delegate;
    }

    /**
     * checkNotNull throws on a null clock. offset stays 0.
     */
    public OffsetInputWrapper(DefaultClock clock) {
        kind = 11;
        Preconditions.checkNotNull(clock);
        this.delegate = clock;
    }

    /**
     * kind 4 with offset preset to 262144.
     */
    public OffsetInputWrapper(ChunkSource source) {
        kind = 4;
        this.delegate = source;
        offset = 262144L;
    }

    /**
     * Leaves delegate null and offset 0 until set directly; recordDelayedException relies on that
     * null start.
     */
    public OffsetInputWrapper(int kind) {
        this.kind = kind;
    }

    /**
     * Same as the ByteStreamInput constructor, but kind 6 makes the stream methods cast to
     * PeekableStreamInput.
     */
    public OffsetInputWrapper(PeekableStreamInput delegate, long offset) {
        kind = 6;
        this.delegate = delegate;
        com.google.common.base.Preconditions.checkArgument(delegate.getPosition() >= offset);
        this.offset = offset;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast does not check,
        // so the original throwable propagates unchanged. The return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
