/*
 * Applies a picture adjustment with one of two behaviours, picked by the variant given at
 * construction. Variant 0 keeps a FilterGroupFilter in delegate. On each draw it reads the input
 * back as a bitmap and, when lutKey changes or the manager isn't ready, gets three table weights
 * from the auto-adjust manager and loads the table files as 3D textures. It then blends the tables
 * into a pooled framebuffer, whose texture becomes the base draw's third input. Other variants
 * draw through the base filter unchanged. onInit must run before a variant-0 draw or resize, since
 * it creates the delegate they use.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.text.TextUtils;

import com.android.algo.autoAdjust.AIAutoAdjust;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class AutoAdjustLutFilter extends ThirdTextureFilter {
    /**
     * Variant 0's base draw (Renderer2 hands it in): the lookup pass's result (the third input) over
     * the picture, within the layer frontBackType picks through the person's mask (the second input).
     */
    public static final String AUTO_ADJUST_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate2;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform sampler2D inputImageTexture3;\nuniform int frontBackType;\n\nvoid main()\n{\n    lowp vec4 source = texture2D(inputImageTexture, textureCoordinate);\n    lowp vec4 adjusted = texture2D(inputImageTexture3, textureCoordinate);\n    lowp float person = texture2D(inputImageTexture2, textureCoordinate2).a;\n    lowp float weight = frontBackType == 1 ? person : (frontBackType == 2 ? 1.0 - person : 1.0);\n    gl_FragColor = vec4(mix(source.rgb, adjusted.rgb, adjusted.a * weight), source.a);\n}";
    /**
     * Read in the variant-0 draw as AdjustParams; its level, clamped below at 0 and divided by
     * 100, becomes the lookup intensity.
     */
    public Object adjustParams;
    /**
     * Variant 0 keeps a FilterGroupFilter here (created in onInit, disposed and cleared in
     * destroy); other variants treat it as a TextureInfo that destroy recycles.
     */
    public Object delegate;
    /**
     * Compared as a String with the group filter's currentLutKey; a different key makes the next
     * variant-0 draw analyse the frame again and reload the tables.
     */
    public Serializable lutKey;
    /**
     * Has two meanings by variant: in variant 0 its value is what onInit sends to frontBackType,
     * in other variants onInit overwrites it with the location of the antiType uniform.
     */
    public int antiTypeLocation;
    /**
     * The collage background variant (FilterHolder kind 0): the background style, its transform
     * matrix, and the uniforms they go to (-1 until located).
     */
    public Object style;
    public Object transformMatrix = new float[16];
    public int rotationLocation = -1;
    public int transformLocation = -1;
    public final int variant;

    /**
     * The variant is fixed for the object's life and picks the branch in every override below.
     */
    public AutoAdjustLutFilter(Context context, String vertexShader, String fragmentShader, int variant) {
        super(context, vertexShader, fragmentShader);
        this.variant = variant;
    }

    @Override
    public final void destroy() {
        // Both branches release the base filter first. Variant 0 also disposes the group filter
        // and clears the field, so a later onInit builds a new one; other variants recycle the
        // delegate but keep the reference.
        switch (this.variant) {
            case 0:
                super.destroy();
                ModelUtils.disposeIfNotNull((FilterGroupFilter) this.delegate);
                this.delegate = null;
                return;
            default:
                super.destroy();
                ModelUtils.recycleIfReady((TextureInfo) this.delegate);
                return;
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer positionBuffer, FloatBuffer texBuffer) {
        switch (this.variant) {
            case 0:
                {
                    ((FilterGroupFilter) this.delegate).onOutputSizeChanged(this.width, this.height);
                    FilterGroupFilter filter = (FilterGroupFilter) this.delegate;
                    String key = (String) this.lutKey;
                    // Rebuild the lookup tables unless the key is unchanged and the manager is ready
                    if (!TextUtils.equals((String) filter.currentLutKey, key) || !AutoAdjustHolder.instance.initialized) {
                        ((GlProgramFilter) filter.delegate).release();
                        Logger2.log(3, filter.tag, "m3DLookupFilter: init");
                        ((GlProgramFilter) filter.delegate).initialize();
                        // The input texture is read back into a Bitmap for the coefficient
                        // analysis; the 240 is passed on to setSize as given.
                        TextureReader reader = TextureReader.get(filter.context);
                        reader.setSize(filter.outputWidth, filter.outputHeight, 240);
                        Bitmap bitmap = reader.readBitmap(textureId);
                        AutoAdjustManager manager = AutoAdjustHolder.instance;
                        // init is called on every rebuild, before the initialized check; if the
                        // manager is still not ready, adjustResult becomes null and the lookup
                        // pass below is skipped with an error log.
                        manager.init(AppHolder.instance.context);
                        LutValues adjustResult;
                        if (!manager.initialized) {
                            Logger2.warn("AutoAdjustManager", "getLutConfig: not isInitialized");
                            adjustResult = null;
                        } else {
                            adjustResult = manager.autoAdjuster.getLutCoef(bitmap);
                        }
                        filter.adjustResult = adjustResult;
                        // Each config entry is a table file path; tables load in list order, so
                        // the first three paths fill units 3, 4 and 5.
                        ListEntry2 lutFiles = AutoAdjustHolder.instance.getConfig();
                        GlProgramFilter lookupFilter = (GlProgramFilter) filter.delegate;
                        ArrayList lutPaths = lutFiles.entries;
                        ArrayList lutTextures = lookupFilter.texture3DIds;
                        Iterator iterator = lutPaths.iterator();
                        // Loading stops at the first table that can't be read
                        while (true) {
                            if (iterator.hasNext()) {
                                String lutPath = (String) iterator.next();
                                byte[] lutData = null;
                                if (lutPath != null) {
                                    InputStream stream = null;
                                    try {
                                        File file = new File(lutPath);
                                        if (file.exists()) {
                                            // The whole file goes into an array sized from
                                            // file.length() in a single read; a null path, a
                                            // missing file or an IOException leaves lutData null,
                                            // and a null lutData ends the loop.
                                            int size = (int) file.length();
                                            lutData = new byte[size];
                                            stream = new BufferedInputStream(new FileInputStream(file));
                                            stream.read(lutData, 0, size);
                                            stream.close();
                                        }
                                    } catch (IOException e) {
                                        lutData = null;
                                    } finally {
                                        if (stream != null) {
                                            try {
                                                stream.close();
                                            } catch (IOException ignored) {
                                            }
                                        }
                                    }
                                }
                                if (lutData != null) {
                                    // Each table is uploaded as a 33×33×33 3D texture and its id
                                    // appended to the lookup filter's texture3DIds.
                                    lutTextures.add(Integer.valueOf(AIAutoAdjust.load3DTexture(33, 33, 33, lutData)));
                                    continue;
                                }
                            } else if (lutTextures.size() >= 3) {
                                int texture0 = (Integer) lutTextures.get(0);
                                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                                lookupFilter.lutTexture0 = texture0;
                                int texture1 = (Integer) lutTextures.get(1);
                                GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
                                lookupFilter.lutTexture1 = texture1;
                                int texture2 = (Integer) lutTextures.get(2);
                                GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
                                lookupFilter.lutTexture2 = texture2;
                            }
                            // The key is stored even after a failed load, so later draws with the
                            // same key skip the rebuild as long as the manager stays initialized.
                            filter.currentLutKey = key;
                            break;
                        }
                    }
                    int level = ((AdjustParams) this.adjustParams).level;
                    int clampedLevel = level < 0 ? 0 : level;
                    FilterGroupFilter drawFilter = (FilterGroupFilter) this.delegate;
                    // Example: level 75 gives 0.75 and level −10 gives 0.0; no upper bound is
                    // applied, so 150 gives 1.5.
                    float intensity = clampedLevel / 100.0F;
                    // This is the offscreen target for the lookup pass, sized to the group
                    // filter's output, cleared and given a matching viewport; it goes back to the
                    // pool only after the base draw below has sampled it.
                    PooledFrameBuffer frameBuffer = FrameBufferPool.get(drawFilter.context).obtain(drawFilter.outputWidth, drawFilter.outputHeight);
                    ModelUtils.clearFramebuffer(frameBuffer.frameBuffers[0]);
                    GLES20.glViewport(0, 0, drawFilter.outputWidth, drawFilter.outputHeight);
                    if (drawFilter.adjustResult != null) {
                        GlProgramFilter weightFilter = (GlProgramFilter) drawFilter.delegate;
                        LutValues result = (LutValues) drawFilter.adjustResult;
                        // Each weight (lut0–lut2) and the intensity is queued as a task on
                        // runOnDraw under its lock, and only for a located uniform (location ≥ 0).
                        int weightLocation0 = weightFilter.w1Location;
                        float weight0 = result.lut0;
                        if (weightLocation0 >= 0) {
                            SetUniformTask task = new SetUniformTask(weightLocation0, weight0, 1);
                            synchronized (weightFilter.runOnDraw) {
                                weightFilter.runOnDraw.addLast(task);
                            }
                        }
                        int weightLocation1 = weightFilter.w2Location;
                        float weight1 = result.lut1;
                        if (weightLocation1 >= 0) {
                            SetUniformTask task = new SetUniformTask(weightLocation1, weight1, 1);
                            synchronized (weightFilter.runOnDraw) {
                                weightFilter.runOnDraw.addLast(task);
                            }
                        }
                        int weightLocation2 = weightFilter.w3Location;
                        float weight2 = result.lut2;
                        if (weightLocation2 >= 0) {
                            SetUniformTask task = new SetUniformTask(weightLocation2, weight2, 1);
                            synchronized (weightFilter.runOnDraw) {
                                weightFilter.runOnDraw.addLast(task);
                            }
                        }
                        GlProgramFilter intensityFilter = (GlProgramFilter) drawFilter.delegate;
                        int intensityLocation = intensityFilter.intensityLocation;
                        if (intensityLocation >= 0) {
                            SetUniformTask task = new SetUniformTask(intensityLocation, intensity, 1);
                            synchronized (intensityFilter.runOnDraw) {
                                intensityFilter.runOnDraw.addLast(task);
                            }
                        }
                        GlProgramFilter renderFilter = (GlProgramFilter) drawFilter.delegate;
                        FloatBuffer cubeBuffer = DefaultBuffers.VERTICES;
                        FloatBuffer textureBuffer = DefaultBuffers.TEXTURE_COORDINATES;
                        GLES20.glUseProgram(renderFilter.program);
                        // The queue is drained after glUseProgram because glUniform calls apply to
                        // the program in use; drained earlier, the values would land on another
                        // program.
                        synchronized (renderFilter.runOnDraw) {
                            while (!renderFilter.runOnDraw.isEmpty()) {
                                ((Runnable) renderFilter.runOnDraw.removeFirst()).run();
                            }
                        }
                        // Without a ready program nothing is drawn, and the offscreen texture
                        // stays as cleared.
                        if (renderFilter.programReady) {
                            ((Buffer) cubeBuffer).position(0);
                            GLES20.glVertexAttribPointer(renderFilter.positionLocation, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
                            GLES20.glEnableVertexAttribArray(renderFilter.positionLocation);
                            ((Buffer) textureBuffer).position(0);
                            int lutTexture0 = renderFilter.lutTexture0;
                            int lutTexture1 = renderFilter.lutTexture1;
                            int lutTexture2 = renderFilter.lutTexture2;
                            FloatBuffer lutCoordinates = renderFilter.vertexBuffer;
                            ((Buffer) textureBuffer).position(0);
                            GLES20.glVertexAttribPointer(renderFilter.texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
                            GLES20.glEnableVertexAttribArray(renderFilter.texCoordLocation);
                            // The input picture goes to texture unit 0 only when both the texture
                            // id and its sampler location are valid.
                            if (textureId != -1 && renderFilter.textureLocation != -1) {
                                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                                GLES20.glUniform1i(renderFilter.textureLocation, 0);
                            }
                            ((Buffer) lutCoordinates).position(0);
                            // The same vertexBuffer feeds all three extra coordinate attributes;
                            // its position is reset to 0 before each use.
                            int coordinateLocation0 = renderFilter.texCoord2Location;
                            if (coordinateLocation0 != -1) {
                                GLES20.glEnableVertexAttribArray(coordinateLocation0);
                            }
                            // The three tables are bound as 3D textures to units 3, 4 and 5, and
                            // each sampler uniform is set to its own unit number.
                            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                            GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, lutTexture0);
                            GLES20.glUniform1i(renderFilter.texture2Location, 3);
                            int pointerLocation0 = renderFilter.texCoord2Location;
                            if (pointerLocation0 != -1) {
                                GLES20.glVertexAttribPointer(pointerLocation0, 2, GLES20.GL_FLOAT, false, 0, lutCoordinates);
                            }
                            ((Buffer) lutCoordinates).position(0);
                            int coordinateLocation1 = renderFilter.texCoord3Location;
                            if (coordinateLocation1 != -1) {
                                GLES20.glEnableVertexAttribArray(coordinateLocation1);
                            }
                            GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
                            GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, lutTexture1);
                            GLES20.glUniform1i(renderFilter.texture3Location, 4);
                            int pointerLocation1 = renderFilter.texCoord3Location;
                            if (pointerLocation1 != -1) {
                                GLES20.glVertexAttribPointer(pointerLocation1, 2, GLES20.GL_FLOAT, false, 0, lutCoordinates);
                            }
                            ((Buffer) lutCoordinates).position(0);
                            int coordinateLocation2 = renderFilter.texCoord4Location;
                            if (coordinateLocation2 != -1) {
                                GLES20.glEnableVertexAttribArray(coordinateLocation2);
                            }
                            GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
                            GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, lutTexture2);
                            GLES20.glUniform1i(renderFilter.texture4Location, 5);
                            int pointerLocation2 = renderFilter.texCoord4Location;
                            if (pointerLocation2 != -1) {
                                GLES20.glVertexAttribPointer(pointerLocation2, 2, GLES20.GL_FLOAT, false, 0, lutCoordinates);
                            }
                            // A four-vertex triangle strip covers the quad; afterwards every
                            // attribute enabled above is disabled again so later programs don't
                            // inherit them.
                            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                            GLES20.glDisableVertexAttribArray(renderFilter.positionLocation);
                            GLES20.glDisableVertexAttribArray(renderFilter.texCoordLocation);
                            int disableLocation0 = renderFilter.texCoord2Location;
                            if (disableLocation0 != -1) {
                                GLES20.glDisableVertexAttribArray(disableLocation0);
                            }
                            int disableLocation1 = renderFilter.texCoord3Location;
                            if (disableLocation1 != -1) {
                                GLES20.glDisableVertexAttribArray(disableLocation1);
                            }
                            int disableLocation2 = renderFilter.texCoord4Location;
                            if (disableLocation2 != -1) {
                                GLES20.glDisableVertexAttribArray(disableLocation2);
                            }
                            // These unbinds act on the unit made active last, unit 5.
                            GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, 0);
                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                        }
                    } else {
                        // Without coefficients the pass is skipped and an error logged; the base
                        // draw still runs with the cleared offscreen texture as its third input.
                        String tag = drawFilter.tag;
                        Logger2.error(new NullPointerException("mAdjustResult == null"), tag);
                    }
                    // Restores this filter's framebuffer and viewport, which the offscreen pass
                    // replaced.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
                    GLES20.glViewport(0, 0, this.width, this.height);
                    // Passed with owned false, so the base filter doesn't take over the pooled
                    // texture; the buffer goes back to the pool after the base draw.
                    setExtraTexture(frameBuffer.textures[0], false);
                    super.onDraw(textureId, positionBuffer, texBuffer);
                    frameBuffer.release();
                    return;
                }
            default:
                // Other variants draw through the base filter unchanged.
                super.onDraw(textureId, positionBuffer, texBuffer);
                return;
        }
    }

    @Override
    public final void onInit() {
        switch (this.variant) {
            case 0:
                super.onInit();
                // In this variant the field's value, not a location, is sent as frontBackType, so
                // it must be set before init to take effect.
                setUniformInt(GLES20.glGetUniformLocation(this.programId, "frontBackType"), this.antiTypeLocation);
                // The group filter is built and initialised only once; a delegate still held from
                // before is reused as is.
                if (((FilterGroupFilter) this.delegate) == null) {
                    FilterGroupFilter filterGroupFilter = new FilterGroupFilter(this.context, 1);
                    this.delegate = filterGroupFilter;
                    filterGroupFilter.init();
                    return;
                }
                return;
            default:
                super.onInit();
                // Here the field holds a uniform location, −1 if the program has no active
                // antiType uniform.
                this.antiTypeLocation = GLES20.glGetUniformLocation(this.programId, "antiType");
                return;
        }
    }

    public void onSizeChanged(int width, int height) {
        // Variant 0 resizes the group filter before the base filter, so onInit must have created
        // it first.
        switch (this.variant) {
            case 0:
                ((FilterGroupFilter) this.delegate).onOutputSizeChanged(width, height);
                super.onOutputSizeChanged(width, height);
                return;
            default:
                super.onOutputSizeChanged(width, height);
                return;
        }
    }

    /**
     * The output size the variant-0 draw reads (width/height); recorded by the base filter's size hook.
     */
    public int width;
    public int height;

    /**
     * The base filter's size hook (setSize ends here): keeps the size and hands it on to onSizeChanged,
     * which resizes the variant-0 delegate.
     */
    @Override
    public void onOutputSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        onSizeChanged(width, height);
    }

    /** The init code's name for an int uniform, value sent on the next draw (BaseFilter.setInteger). */
    public final void setUniformInt(int location, int value) {
        setInteger(location, value);
    }

    /** The draw's name for the third input texture (ThirdTextureFilter.setTexture; owned = delete it later). */
    public final void setExtraTexture(int texture, boolean owned) {
        setTexture(texture, owned);
    }
}
