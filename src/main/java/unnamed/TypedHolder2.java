/*
 * A holder whose int type picks what the two Object fields hold, with each method casting those
 * fields to the role it expects. In the rendering role, a per-thread instance keeps the
 * application Context and a LinkedList of GL tasks: the render methods queue a clear and then run
 * that queue only after binding the target framebuffer, so the clear lands on that framebuffer. In
 * the counting role, incrementCounter and releaseKey share a HashMap of AtomicInteger counters and
 * a HashMap of waiting threads, and a counter reaching zero unparks the thread. Other roles freeze
 * a map copy, handle an AI beauty action click, and forward billing product details to a listener
 * on the main handler.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import com.bravonex.pridavio.data.itembean.AiBeautyRvItem;
import com.bravonex.pridavio.databinding.FragmentAibeautyBinding;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.FloatBuffer;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public final class TypedHolder2 implements ContralListener {

    public static String threadName;
    public static TypedHolder2 instance;
    public final int type;
    public Object secondary;
    public Object primary;

    /**
     * Fills both fields by type: 16 makes a DataOutputStream that writes into the
     * ByteArrayOutputStream, 17 makes the two maps used by incrementCounter and releaseKey, 21
     * leaves secondary null so getUnmodifiableMap can fill it later, and any unlisted type gets
     * two Rects.
     */
    public TypedHolder2(int i) {
        this.type = i;
        switch (i) {
            case 8:
                this.secondary = new Handler(Looper.getMainLooper());
                primary = new ActionDispatcher(9, (Handler) secondary);
                break;
            case 16:
                primary = new ByteArrayOutputStream(512);
                secondary = new DataOutputStream((ByteArrayOutputStream) primary);
                break;
            case 17:
                Map unmodifiableList = new HashMap();
                Map unmodifiableList2 = new HashMap();
                primary = (unmodifiableList);
                secondary = (unmodifiableList2);
                break;
            case 21:
                primary = new HashMap();
                break;
            case 27:
                primary = new AtomicInteger();
                secondary = new AtomicInteger();
                break;
            default:
                this.primary = new Rect();
                this.secondary = new Rect();
                break;
        }
    }

    public TypedHolder2(int i, Object obj, Object obj2, boolean z) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The arguments land in reverse order here (obj goes to secondary and obj2 to primary), unlike
     * the four-argument constructor.
     */
    public TypedHolder2(int i, Object obj, Object obj2) {

        this.type = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public TypedHolder2(int i, boolean z) {
        this.type = i;
    }

    public TypedHolder2(Context context) {
        this.type = 0;
        this.primary = context.getApplicationContext();
        this.secondary = new LinkedList();
    }

    /**
     * The pattern starts with zero encrypted and zero skipped blocks.
     */
    public TypedHolder2(MediaCodec.CryptoInfo patternHolder) {
        this.type = 11;
        this.primary = patternHolder;
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public TypedHolder2(Animation animation) {
        this.type = 19;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * primary stays null, which tells this animator form apart from the Animation form of the same
     * type 19.
     */
    public TypedHolder2(Animator animator) {
        this.type = 19;
        this.primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * If the calling thread's name differs from the one that built the current instance, that
     * instance is dropped and a new one is built, so a switch of threads loses any tasks still
     * queued on the old one.
     */
    public static synchronized TypedHolder2 getInstance(Context context) {
        String name = Thread.currentThread().getName();
        if (!TextUtils.equals(name, threadName)) {
            if (instance != null) {
                instance = null;
            }
        }
        if (instance == null) {
            synchronized (TypedHolder2.class) {
                if (instance == null) {
                    threadName = name;
                    instance = new TypedHolder2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Uses the blend factors for premultiplied-alpha source-over, and turns blending off
     * afterwards so later draws are not blended.
     */
    public static void drawWithBlend(int source, int destination, BaseFilter filter) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, destination);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        filter.onDraw(source, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * Draws into the first id of the framebuffer with caller-chosen factors.
     */
    public static void drawWithBlendFactors(int source, GlFramebuffer framebuffer, BaseFilter filter, int sfactor, int dfactor) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.framebufferIds[0]);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(sfactor, dfactor);
        filter.onDraw(source, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * The clear is queued, not run here, because renderFrame binds the new framebuffer first and
     * only then drains the queue.
     */
    public GlFramebuffer renderAndQueue(BaseFilter renderable, int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        Runnable task = () -> {
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        };
        synchronized (((LinkedList) this.secondary)) {
            ((LinkedList) this.secondary).addLast(task);
        }
        return renderFrame(renderable, textureId, vertexBuffer, textureBuffer);
    }

    /**
     * Tasks run while the queue's lock is held, so other threads block on enqueueing until the
     * queue is empty.
     */
    public void runQueuedTasks() {
        synchronized (((LinkedList) this.secondary)) {
            while (!((LinkedList) this.secondary).isEmpty()) {
                ((Runnable) ((LinkedList) this.secondary).removeFirst()).run();
            }
        }
    }

    /**
     * When the count drops to exactly zero, the thread registered under the key is removed and
     * unparked, and then the counter itself is removed. For example, two increments followed by
     * two releases go 2, 1, 0, and only the last release wakes the thread. A release for an
     * unknown key does nothing.
     */
    public void releaseKey(String key) {
        AtomicInteger counter;
        Thread thread;

        synchronized (primary) {
            counter = (AtomicInteger) ((HashMap) primary).get(key);
        }

        if (counter != null && counter.decrementAndGet() == 0) {
            synchronized (secondary) {
                thread = (Thread) ((HashMap) secondary).get(key);
                if (thread != null) {
                    ((HashMap) secondary).remove(key);
                }
            }
            if (thread != null) {
                counter.toString();
                LockSupport.unpark(thread);
            }
            synchronized (primary) {
                ((HashMap) primary).remove(key);
            }
        }
    }

    /**
     * Like renderFrame, but it draws into the caller's framebuffer id and returns nothing.
     */
    public void renderWithFramebuffer(BaseFilter renderable, int textureId, int frameBufferId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glViewport(0, 0, renderable.outputWidth, renderable.outputHeight);
        runQueuedTasks();
        renderable.setMvpMatrix(renderable.mvpMatrix);
        renderable.onDraw(textureId, vertexBuffer, textureBuffer);
    }

    public void enqueueRender(BaseFilter filter, int sourceFbId, int destFbId, FloatBuffer vBuffer, FloatBuffer tBuffer) {
        Runnable task = () -> {
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        };
        
        synchronized ((LinkedList) this.secondary) {
            ((LinkedList) this.secondary).addLast(task);
        }
        renderWithFramebuffer(filter, sourceFbId, destFbId, vBuffer, tBuffer);
    }

    /**
     * The first call snapshots primary into an unmodifiable copy stored in secondary. Later calls
     * return that same copy, so changes made to primary afterwards are not seen.
     */
    public synchronized Map getUnmodifiableMap() {
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(new HashMap((HashMap) primary));
        }
        return (Map) secondary;
    }

    /**
     * The second lookup under the lock makes concurrent callers for a new key share one counter.
     * The increment runs outside the lock because AtomicInteger is atomic on its own.
     */
    public void incrementCounter(String key) {
        AtomicInteger counter;

        synchronized (primary) {
            counter = (AtomicInteger) ((HashMap) primary).get(key);
        }
        if (counter == null) {
            counter = new AtomicInteger(0);

            synchronized (primary) {
                AtomicInteger existing = (AtomicInteger) ((HashMap) primary).get(key);
                if (existing != null) {
                    counter = existing;
                } else {
                    ((HashMap) primary).put(key, counter);
                }
            }
        }
        counter.incrementAndGet();
    }

    @Override
    public String toString() {
        // Only type 24 formats its fields, e.g. "a" and "b" give "a/b".
        if (this.type != 24) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append((String) this.primary);
        sb.append('/');
        sb.append((String) this.secondary);
        return sb.toString();
    }

    /**
     * While no animation is running, this does one of two things. If the help fragment is already
     * shown, it pops back to it. Otherwise it opens the help fragment with the screen center of
     * the end icon as the circular reveal origin. Any exception is swallowed, and the method
     * returns false on every path.
     */
    @Override
    public boolean onActionClick(int position) {
        AiBeautyFragment fragment = (AiBeautyFragment) secondary;
        
        int aiBeautyType = ((AiBeautyRvItem) primary).mAiBeautyType;
        try {
            if (!Animator2.getInstance().isRunning()) {
                if (ClassHelper.isFragmentShown(fragment.hostActivity, AiBeautyHelpFragment.class)) {
                    AppUtils3.popBackStackToFragment(fragment.hostActivity, AiBeautyHelpFragment.class);
                    return false;
                }
                int[] viewLocation = new int[2];
                FragmentAibeautyBinding binding = fragment.binding;
                View okView = binding.applyCancelCantainer.groundContral.getEndIcon();
                okView.getLocationOnScreen(viewLocation);
                int width = okView.getMeasuredWidth();
                int height = okView.getMeasuredHeight();
                // For example, an icon at (100, 200) that measures 40 by 30 gives a center of
                // (120, 215).
                int revealCenterX = viewLocation[0] + width / 2;
                int revealCenterY = viewLocation[1] + height / 2;
                Bundle bundle = new Bundle();
                bundle.putInt("Key.Circular.Reveal.CX", revealCenterX);
                bundle.putInt("Key.Circular.Reveal.CY", revealCenterY);
                fragment.showFragment(AiBeautyHelpFragment.class, bundle);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * A null list skips caching but still reaches the listener through the posted task.
     */
    public void dispatchResults(BillingResult newProducts, List list) {

        BillingManager2 billingManager = (BillingManager2) secondary;
        if (list != null) {

            synchronized (billingManager.cache) {
                Iterator iter = list.iterator();
                while (iter.hasNext()) {
                    ProductDetails data = (ProductDetails) iter.next();
                    billingManager.cache.put(data.getProductId(), data);
                }
            }
        }
        ProductDetailsResponseListener listener = (ProductDetailsResponseListener) primary;
        BillingManager2 manager = (BillingManager2) secondary;
        TaskRunnable task = new TaskRunnable(this, list, listener, newProducts);
        // Thread.interrupted() also clears the interrupt flag, and when the flag was set, the task
        // is never posted.
        if (Thread.interrupted()) {
            return;
        }
        manager.mainHandler.post(task);
    }

    /**
     * An uninitialized filter gets the shared GlFramebuffer.instance back instead of a drawn
     * framebuffer.
     */
    public GlFramebuffer renderFrame(BaseFilter filter, int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (!filter.initialized) {
            Logger2.log("FrameBufferRenderer", "The filter is not initialized and cannot be rendered");
            return GlFramebuffer.instance;
        }
        // The framebuffer comes from the cache sized to the filter's output, using the Context
        // held in primary, and the caller receives it for the next pass.
        GlFramebuffer frameBuffer = FrameBufferCache.getInstance((Context) primary).obtainFrameBuffer(filter.outputWidth, filter.outputHeight);
        int[] ids = frameBuffer.framebufferIds;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[0]);
        GLES20.glViewport(0, 0, filter.outputWidth, filter.outputHeight);
        runQueuedTasks();
        filter.setMvpMatrix(filter.mvpMatrix);
        filter.onDraw(textureId, vertexBuffer, textureBuffer);
        return frameBuffer;
    }
}
