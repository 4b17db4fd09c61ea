/*
 * Emulates GLES20 state and drawing in software for tests. Calls that only bind something update a
 * per-thread State, while objects shared between contexts sit in static maps touched under the
 * class lock: textures, framebuffer attachments, buffers, shader sources, uniforms and attribute
 * names. Every texture, framebuffer, buffer, shader and program id comes from one counter. A draw
 * turns glDrawArrays or glDrawElements into an index list, then draw picks the position and
 * texture-coordinate attributes by name, maps positions through mvpMatrix and transform, and
 * triangle rasterises each triangle with barycentric weights, nearest sampling, scissor and mix.
 * Attributes are matched by name only for names given to glGetAttribLocation; otherwise locations
 * 0 and 1 are used.
 */
package com.google.android.gles_jni;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Test stand-in for the device's GPU (android.opengl.GLES20, whose natives are no-ops under
 * Robolectric; registered in robolectric.properties in place of Robolectric's own GLES20 shadow).
 * It keeps textures (glTexImage2D / glTexSubImage2D pixels, and GLUtils' bitmaps through
 * {@link GLUtilsStandIn}), framebuffers and their colour attachment, array buffers, and per GL
 * thread the viewport, the clear colour, the bound framebuffer, the texture bound on each unit and
 * the attribute arrays. A draw puts the texture of unit 0 (or the first bound unit), sampled
 * nearest through the texture-coordinate attribute, on the triangles the position attribute
 * covers in the viewport of the bound framebuffer (thread's own surface for 0). Of the shaders only
 * the vertex shaders the code hands in plain text that set {@code gl_Position = uMVPMatrix * position}
 * are run: the positions go through the uMVPMatrix the program was given (glUniformMatrix4fv), as
 * on a GPU. Nothing else is shaded (fragment shaders, other uniforms: their values are only kept, see
 * uniform). With GL_BLEND on a
 * draw mixes by glBlendFunc's factors (GL_ZERO, GL_ONE, GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA; other
 * pairs as GL_ONE, GL_ONE_MINUS_SRC_ALPHA); with GL_SCISSOR_TEST on it keeps to the glScissor box. glReadPixels reads the
 * bound framebuffer back (RGBA bytes, bottom row first). Pixels are kept as ARGB ints, rows in GL
 * order (first row given = bottom).
 */
@Implements(GLES20.class)
public class GLES20StandIn {
    /**
     * Pixel store shared by textures and the per-thread surfaces: pixel (x, y) sits at argb[y *
     * width + x], with y = 0 at the bottom.
     */
    static final class Image {
        final int width;
        final int height;
        final int[] argb;

        Image(int width, int height) {
            this.width = width;
            this.height = height;
            this.argb = new int[width * height];
        }
    }

    /**
     * One vertex attribute array as glVertexAttribPointer set it: data is null or a float view,
     * size is the component count, and stride is in bytes, with 0 meaning packed.
     */
    static final class Attrib {
        int size;
        int stride;
        Buffer data;
        boolean enabled;
    }

    /** What one GL thread (its current context) has bound. */
    static final class State {
        final int[] viewport = new int[4];
        /**
         * Texture id on each of 32 units, indexed by glActiveTexture's offset from GL_TEXTURE0; 0
         * means none.
         */
        final int[] units = new int[32];
        final Map<Integer, Attrib> attribs = new HashMap<>();
        int unit;
        int framebuffer;
        int arrayBuffer;
        int clearColor;
        int program;
        boolean blend;
        /**
         * This pair is also the one mix falls back to for factors it does not know.
         */
        int[] blendFunc = {GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA};
        /**
         * Null while GL_SCISSOR_TEST is off; while it is on this is the same array as scissorBox,
         * so a glScissor after glEnable still takes effect.
         */
        int[] scissor;
        final int[] scissorBox = new int[4];
        /**
         * The thread's framebuffer-0 surface starts empty; target replaces it with a larger blank
         * image when the viewport reaches past it, and what was drawn before is gone.
         */
        Image surface = new Image(0, 0);
    }

    /**
     * Each thread gets its own State on first use, so per-context binding calls take no lock;
     * reset leaves these states in place.
     */
    private static final ThreadLocal<State> STATE = ThreadLocal.withInitial(State::new);
    /**
     * Texture id to its level-0 image.
     */
    private static final Map<Integer, Image> textures = new HashMap<>();
    /**
     * Framebuffer id to the id of the texture attached as its colour.
     */
    private static final Map<Integer, Integer> framebuffers = new HashMap<>();
    /**
     * Array buffer id to a native-order byte copy of its floats.
     */
    private static final Map<Integer, ByteBuffer> buffers = new HashMap<>();
    /**
     * Attribute name to location, shared by every program: a name gets the next free index the
     * first time any program asks, so locations follow the order of first queries.
     */
    private static final Map<String, Integer> attribNames = new HashMap<>();
    /** Shader sources, the vertex shader of each program, its uniform names and matrices by location. */
    private static final Map<Integer, String> sources = new HashMap<>();
    private static final Map<Integer, String> vertexShaders = new HashMap<>();
    /**
     * Per program, uniform name to location.
     */
    private static final Map<Integer, Map<String, Integer>> uniformNames = new HashMap<>();
    private static final Map<Integer, Map<Integer, float[]>> matrices = new HashMap<>();
    /** The other uniform values (glUniform1f, 1i, 2fv, 3fv) by program and location, read by tests through uniform. */
    private static final Map<Integer, Map<Integer, float[]>> values = new HashMap<>();
    /**
     * One counter for textures, framebuffers, buffers, shaders and programs, so no two objects get
     * the same id; reset does not rewind it.
     */
    private static int lastId;

    /**
     * Robolectric runs this between tests; it clears the shared maps, while lastId and each
     * thread's State stay as they were.
     */
    @Resetter
    public static synchronized void reset() {
        textures.clear();
        framebuffers.clear();
        buffers.clear();
        attribNames.clear();
        sources.clear();
        vertexShaders.clear();
        uniformNames.clear();
        matrices.clear();
        values.clear();
    }

    /**
     * Writes n fresh ids from ids[offset] on; every caller holds the class lock, so ids stay
     * distinct across threads.
     */
    private static void newIds(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) {
            ids[offset + i] = ++lastId;
        }
    }

    @Implementation
    protected static synchronized void glGenTextures(int n, int[] ids, int offset) {
        newIds(n, ids, offset);
    }

    @Implementation
    protected static synchronized void glGenFramebuffers(int n, int[] ids, int offset) {
        newIds(n, ids, offset);
    }

    @Implementation
    protected static synchronized void glGenBuffers(int n, int[] ids, int offset) {
        newIds(n, ids, offset);
    }

    /**
     * The shader type is ignored; glAttachShader tells a vertex shader by its source text.
     */
    @Implementation
    protected static synchronized int glCreateShader(int type) {
        return ++lastId;
    }

    @Implementation
    protected static synchronized int glCreateProgram() {
        return ++lastId;
    }

    @Implementation
    protected static synchronized void glShaderSource(int shader, String string) {
        sources.put(shader, string);
    }

    /** The program's vertex shader: the attached source that sets gl_Position. */
    @Implementation
    protected static synchronized void glAttachShader(int program, int shader) {
        // A shader attached before glShaderSource has no text and is skipped, so the source must
        // be set first; a later attach of another gl_Position source replaces the earlier one.
        String source = sources.get(shader);
        if (source != null && source.contains("gl_Position")) {
            vertexShaders.put(program, source);
        }
    }

    /**
     * Only records the program; the uniform setters and draw read it, so uniforms land on the
     * program that was in use when they were set.
     */
    @Implementation
    protected static void glUseProgram(int program) {
        STATE.get().program = program;
    }

    @Implementation
    protected static synchronized int glGetUniformLocation(int program, String name) {
        Map<String, Integer> names = uniformNames.computeIfAbsent(program, p -> new HashMap<>());
        // A new name gets the map's size before insertion, so locations run 0, 1, 2 per program; a
        // repeated name gets its first location back.
        return names.computeIfAbsent(name, n -> names.size());
    }

    /** Kept for the program in use (column-major, as GL takes it). */
    @Implementation
    protected static synchronized void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {
        // Takes 16 floats from offset, ignoring count and transpose, so one matrix is kept per
        // location.
        matrices.computeIfAbsent(STATE.get().program, p -> new HashMap<>()).put(location, java.util.Arrays.copyOfRange(value, offset, offset + 16));
    }

    @Implementation
    protected static synchronized void glUniform1f(int location, float x) {
        values.computeIfAbsent(STATE.get().program, p -> new HashMap<>()).put(location, new float[]{x});
    }

    @Implementation
    protected static synchronized void glUniform1i(int location, int x) {
        // The int is stored as a float so all uniform values share one map.
        values.computeIfAbsent(STATE.get().program, p -> new HashMap<>()).put(location, new float[]{x});
    }

    @Implementation
    protected static synchronized void glUniform2fv(int location, int count, FloatBuffer v) {
        // Reads 2 * count floats from a duplicate, so the caller's buffer position does not move.
        float[] value = new float[2 * count];
        v.duplicate().get(value);
        values.computeIfAbsent(STATE.get().program, p -> new HashMap<>()).put(location, value);
    }

    @Implementation
    protected static synchronized void glUniform3fv(int location, int count, FloatBuffer v) {
        float[] value = new float[3 * count];
        v.duplicate().get(value);
        values.computeIfAbsent(STATE.get().program, p -> new HashMap<>()).put(location, value);
    }

    /** What the program's uniform of that name was last given (glUniform1f, 1i, 2fv or 3fv); null if nothing. */
    public static synchronized float[] uniform(int program, String name) {
        // Looks the location up without creating one, unlike glGetUniformLocation, so asking for
        // an unknown name adds nothing.
        Integer location = uniformNames.getOrDefault(program, new HashMap<>()).get(name);
        return location == null ? null : values.getOrDefault(program, new HashMap<>()).get(location);
    }

    /** Every shader compiles and every program links (their text is not run). */
    @Implementation
    protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
        // Other pnames, such as the info log length, read as 0.
        params[offset] = pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0;
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
        params[offset] = pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0;
    }

    @Implementation
    protected static synchronized void glDeleteTextures(int n, int[] ids, int offset) {
        // Framebuffers still attached to a removed texture then resolve to an empty image in
        // target.
        for (int i = 0; i < n; i++) {
            textures.remove(ids[offset + i]);
        }
    }

    @Implementation
    protected static synchronized void glDeleteFramebuffers(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) {
            framebuffers.remove(ids[offset + i]);
        }
    }

    @Implementation
    protected static void glActiveTexture(int texture) {
        // Stores the unit index, e.g. GL_TEXTURE0 + 2 gives 2, which glBindTexture and bound read.
        STATE.get().unit = texture - GLES20.GL_TEXTURE0;
    }

    @Implementation
    protected static void glBindTexture(int target, int texture) {
        State state = STATE.get();
        // The target is ignored; the texture goes on the active unit, and 0 clears that unit.
        state.units[state.unit] = texture;
    }

    @Implementation
    protected static void glBindFramebuffer(int target, int framebuffer) {
        // 0 selects the thread's own surface; any other id draws into its attachment through
        // target.
        STATE.get().framebuffer = framebuffer;
    }

    @Implementation
    protected static synchronized void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {
        // Attaches to the framebuffer bound at the time of the call, so glBindFramebuffer must
        // come first; attachment and textarget are ignored, so each framebuffer has one colour
        // texture.
        framebuffers.put(STATE.get().framebuffer, texture);
    }

    @Implementation
    protected static int glCheckFramebufferStatus(int target) {
        // Every framebuffer reports complete, even with nothing attached; draws into such a
        // framebuffer go to a throwaway empty image.
        return GLES20.GL_FRAMEBUFFER_COMPLETE;
    }

    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        State state = STATE.get();
        // Only these two pnames are answered; any other leaves params unchanged.
        if (pname == GLES20.GL_FRAMEBUFFER_BINDING) {
            params[offset] = state.framebuffer;
        } else if (pname == GLES20.GL_VIEWPORT) {
            System.arraycopy(state.viewport, 0, params, offset, 4);
        }
    }

    @Implementation
    protected static void glViewport(int x, int y, int width, int height) {
        State state = STATE.get();
        state.viewport[0] = x;
        state.viewport[1] = y;
        state.viewport[2] = width;
        state.viewport[3] = height;
    }

    /** GL_BLEND and GL_SCISSOR_TEST are kept; other capabilities change nothing here. */
    @Implementation
    protected static void glEnable(int cap) {
        State state = STATE.get();
        if (cap == GLES20.GL_BLEND) {
            state.blend = true;
        } else if (cap == GLES20.GL_SCISSOR_TEST) {
            // Shares the box array rather than copying it, so later glScissor calls apply while
            // the test is on.
            state.scissor = state.scissorBox;
        }
    }

    @Implementation
    protected static void glDisable(int cap) {
        State state = STATE.get();
        if (cap == GLES20.GL_BLEND) {
            state.blend = false;
        } else if (cap == GLES20.GL_SCISSOR_TEST) {
            state.scissor = null;
        }
    }

    @Implementation
    protected static void glBlendFunc(int sfactor, int dfactor) {
        STATE.get().blendFunc = new int[]{sfactor, dfactor};
    }

    @Implementation
    protected static void glScissor(int x, int y, int width, int height) {
        int[] box = STATE.get().scissorBox;
        box[0] = x;
        box[1] = y;
        box[2] = width;
        box[3] = height;
    }

    @Implementation
    protected static void glClearColor(float red, float green, float blue, float alpha) {
        // argb takes alpha first; e.g. (1, 0, 0, 1) gives 0xffff0000.
        STATE.get().clearColor = argb(alpha, red, green, blue);
    }

    @Implementation
    protected static synchronized void glClear(int mask) {
        // Only the colour bit does anything; the clear fills the whole target, ignoring scissor
        // and viewport, and for framebuffer 0 target first grows the surface to the viewport.
        if ((mask & GLES20.GL_COLOR_BUFFER_BIT) != 0) {
            State state = STATE.get();
            java.util.Arrays.fill(target(state).argb, state.clearColor);
        }
    }

    /** The bound texture of the active unit gets the pixels (RGBA or one channel bytes, or floats). */
    @Implementation
    protected static synchronized void glTexImage2D(int target, int level, int internalformat, int width, int height,
            int border, int format, int type, Buffer pixels) {
        // Only level 0 is kept; a new image replaces the texture's previous one, so its size can
        // change, and null pixels leave it all zero, which is transparent black.
        if (level == 0) {
            Image image = new Image(width, height);
            textures.put(bound(), image);
            put(image, 0, 0, width, height, format, pixels);
        }
    }

    @Implementation
    protected static synchronized void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height,
            int format, int type, Buffer pixels) {
        // Writes into the existing image; without an earlier glTexImage2D or whole GLUtils upload,
        // the call does nothing.
        Image image = textures.get(bound());
        if (level == 0 && image != null) {
            put(image, xoffset, yoffset, width, height, format, pixels);
        }
    }

    /** GLUtils' bitmap upload into the bound texture: a new image when whole, else into the one there. */
    static synchronized void upload(int level, int x, int y, int width, int height, int[] argb, boolean whole) {
        // For a partial upload into a texture that has no image yet, image is null and the call
        // returns.
        Image image = whole ? new Image(width, height) : textures.get(bound());
        if (level != 0 || image == null) {
            return;
        }
        if (whole) {
            textures.put(bound(), image);
        }
        // Copies row by row, dropping rows past the image's top and columns past its right edge;
        // e.g. a 4-wide row at x = 2 in a 5-wide image copies 3 pixels.
        for (int row = 0; row < height && y + row < image.height; row++) {
            System.arraycopy(argb, row * width, image.argb, (y + row) * image.width + x, Math.min(width, image.width - x));
        }
    }

    @Implementation
    protected static synchronized int glGetAttribLocation(int program, String name) {
        // The program is ignored: the same name gets the same index in every program.
        return attribNames.computeIfAbsent(name, n -> attribNames.size());
    }

    @Implementation
    protected static void glEnableVertexAttribArray(int index) {
        // Creates the thread's slot for this index on first use.
        attrib(index).enabled = true;
    }

    @Implementation
    protected static void glDisableVertexAttribArray(int index) {
        attrib(index).enabled = false;
    }

    @Implementation
    protected static void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer ptr) {
        Attrib attrib = attrib(index);
        attrib.size = size;
        attrib.stride = stride;
        // Keeps a float view of the buffer from its current position, sharing its content, so
        // later writes to the caller's buffer show in the next draw.
        attrib.data = ptr == null ? null : floats(ptr);
    }

    /** An array of the bound array buffer, from offset bytes. */
    @Implementation
    protected static synchronized void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, int offset) {
        // When the bound id has no stored data, including id 0, the attribute gets null data, and
        // named then skips it.
        ByteBuffer data = buffers.get(STATE.get().arrayBuffer);
        // The offset is in bytes; the duplicate starts there and keeps the stored byte order,
        // which floats uses when it views the bytes as floats.
        glVertexAttribPointer(index, size, type, normalized, stride, data == null ? null : ((ByteBuffer) data.duplicate().position(offset)).order(data.order()));
    }

    @Implementation
    protected static void glBindBuffer(int target, int buffer) {
        // Element array buffers are not tracked; glDrawElements reads indices only from the Buffer
        // it is handed.
        if (target == GLES20.GL_ARRAY_BUFFER) {
            STATE.get().arrayBuffer = buffer;
        }
    }

    @Implementation
    protected static synchronized void glBufferData(int target, int size, Buffer data, int usage) {
        if (target == GLES20.GL_ARRAY_BUFFER) {
            // The size is in bytes, and the data is read as floats into a native-order copy, so
            // later changes to the caller's buffer are not seen.
            ByteBuffer copy = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
            if (data != null) {
                FloatBuffer from = floats(data);
                copy.asFloatBuffer().put(from);
            }
            buffers.put(STATE.get().arrayBuffer, copy);
        }
    }

    @Implementation
    protected static synchronized void glDrawArrays(int mode, int first, int count) {
        // Expands to consecutive indices, e.g. first 2 and count 3 give 2, 3, 4, so both draw
        // calls go through draw.
        int[] indices = new int[count];
        for (int i = 0; i < count; i++) {
            indices[i] = first + i;
        }
        draw(mode, indices);
    }

    @Implementation
    protected static synchronized void glDrawElements(int mode, int count, int type, Buffer buffer) {
        int[] indices = new int[count];
        for (int i = 0; i < count; i++) {
            // Indices are read relative to the buffer's position without moving it: a ShortBuffer,
            // or bytes with GL_UNSIGNED_SHORT in native order, give unsigned 16-bit indices, and
            // other byte buffers give one unsigned byte each.
            int at = buffer.position();
            indices[i] = buffer instanceof ShortBuffer ? ((ShortBuffer) buffer).get(at + i) & 0xffff
                    : type == GLES20.GL_UNSIGNED_SHORT ? ((ByteBuffer) buffer).duplicate().order(ByteOrder.nativeOrder()).getShort(at + 2 * i) & 0xffff
                    : ((ByteBuffer) buffer).get(at + i) & 0xff;
        }
        draw(mode, indices);
    }

    /** RGBA bytes of the bound framebuffer, bottom row first; outside it reads transparent black. */
    @Implementation
    protected static synchronized void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
        // For framebuffer 0, target can grow the surface to the viewport before the read.
        Image from = target(STATE.get());
        ByteBuffer bytes = ByteBuffer.allocate(width * height * 4);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int px = x + col;
                int py = y + row;
                // x and y count pixels from the bottom-left of the target.
                int c = px < 0 || py < 0 || px >= from.width || py >= from.height ? 0 : from.argb[py * from.width + px];
                // Splits the ARGB int into R, G, B, A bytes; e.g. 0x80ff0000 gives ff 00 00 80.
                bytes.put((byte) (c >> 16)).put((byte) (c >> 8)).put((byte) c).put((byte) (c >>> 24));
            }
        }
        bytes.flip();
        // Writes from the caller's position through a duplicate, so that position does not move;
        // for an IntBuffer the bytes are regrouped in native order, one RGBA pixel per int, and
        // other buffer types get nothing.
        if (pixels instanceof ByteBuffer) {
            ByteBuffer out = ((ByteBuffer) pixels).duplicate();
            out.put(bytes);
        } else if (pixels instanceof IntBuffer) {
            ((IntBuffer) pixels).duplicate().put(bytes.order(ByteOrder.nativeOrder()).asIntBuffer());
        }
    }

    private static Attrib attrib(int index) {
        return STATE.get().attribs.computeIfAbsent(index, i -> new Attrib());
    }

    /**
     * Texture id on this thread's active unit, 0 if none.
     */
    private static int bound() {
        State state = STATE.get();
        return state.units[state.unit];
    }

    /** The colour attachment of the bound framebuffer, or for 0 the thread's surface grown to the viewport. */
    private static Image target(State state) {
        // A framebuffer with no colour texture, or a deleted one, yields a fresh empty image, so
        // draws into it are lost and reads from it give zeros.
        if (state.framebuffer != 0) {
            Image image = textures.get(framebuffers.get(state.framebuffer));
            return image != null ? image : new Image(0, 0);
        }
        // The surface grows to cover the viewport's far corner: a 0x0 surface with viewport (0, 0,
        // 64, 32) becomes a blank 64x32 image, and a later smaller viewport keeps that size.
        int width = Math.max(state.surface.width, state.viewport[0] + state.viewport[2]);
        int height = Math.max(state.surface.height, state.viewport[1] + state.viewport[3]);
        if (width != state.surface.width || height != state.surface.height) {
            state.surface = new Image(width, height);
        }
        return state.surface;
    }

    private static int argb(float a, float r, float g, float b) {
        // Channels are taken in 0..1 and rounded to 0..255; e.g. 0.5 gives 128.
        return Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
    }

    private static FloatBuffer floats(Buffer buffer) {
        // Byte buffers are viewed as floats in their own byte order from their position, and float
        // buffers are duplicated, so the caller's position and limit do not change.
        if (buffer instanceof ByteBuffer) {
            ByteBuffer bytes = (ByteBuffer) buffer;
            return bytes.duplicate().order(bytes.order()).asFloatBuffer();
        }
        return ((FloatBuffer) buffer).duplicate();
    }

    private static void put(Image image, int x0, int y0, int width, int height, int format, Buffer pixels) {
        if (pixels == null) {
            return;
        }
        // 4 channels for GL_RGBA, 3 for GL_RGB, and 1 for any other format.
        int channels = format == GLES20.GL_RGBA ? 4 : format == GLES20.GL_RGB ? 3 : 1;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Element index of the pixel's first channel, counted from the buffer's position.
                int at = (row * width + col) * channels + pixels.position();
                int[] c = new int[channels];
                for (int k = 0; k < channels; k++) {
                    // Bytes are taken as they are, floats are scaled by 255 and cut to 8 bits, and
                    // an IntBuffer holds one packed pixel per int, with channel k in byte k from
                    // the low end.
                    c[k] = pixels instanceof ByteBuffer ? ((ByteBuffer) pixels).get(at + k) & 0xff
                            : pixels instanceof FloatBuffer ? Math.round(((FloatBuffer) pixels).get(at + k) * 255) & 0xff
                            : ((IntBuffer) pixels).get((row * width + col) + pixels.position()) >> (8 * k) & 0xff;
                }
                // One channel becomes an opaque grey, since c * 0x010101 copies it into red, green
                // and blue; three channels give an opaque colour; e.g. RGBA bytes 10 20 30 40 give
                // 0x280a141e.
                int argb = channels == 1 ? 0xff000000 | c[0] * 0x010101
                        : (channels == 4 ? c[3] << 24 : 0xff000000) | c[0] << 16 | c[1] << 8 | c[2];
                // Pixels past the image's right or top edge are dropped.
                if (x0 + col < image.width && y0 + row < image.height) {
                    image.argb[(y0 + row) * image.width + x0 + col] = argb;
                }
            }
        }
    }

    /** Vertex i of an attribute: its first two components. */
    private static float[] vertex(Attrib attrib, int i) {
        FloatBuffer data = (FloatBuffer) attrib.data;
        // The stride is in bytes, so it is divided by 4 to count floats, and a zero stride means
        // packed at size floats; e.g. size 2 and stride 16 put vertex 3 at float 12.
        int at = data.position() + i * (attrib.stride == 0 ? attrib.size : attrib.stride / 4);
        // A one-component attribute gets 0 as its second value; components past the second are not
        // read.
        return new float[]{data.get(at), attrib.size > 1 ? data.get(at + 1) : 0};
    }

    /** The enabled attribute whose name holds one of the words, or else the one at fallback. */
    private static Attrib named(State state, Attrib other, int fallback, String... words) {
        // Among the matching names the lowest location wins, so the result does not depend on the
        // map's iteration order.
        Attrib found = null;
        int foundIndex = Integer.MAX_VALUE;
        for (Map.Entry<String, Integer> name : attribNames.entrySet()) {
            Attrib attrib = state.attribs.get(name.getValue());
            for (String word : words) {
                // Matching is by case-insensitive substring, so aPosition matches "pos" and
                // aTextureCoord matches "coord"; other is excluded so that position and coordinate
                // are never the same array.
                if (attrib != null && attrib != other && attrib.enabled && attrib.data != null && name.getKey().toLowerCase().contains(word)
                        && name.getValue() < foundIndex) {
                    found = attrib;
                    foundIndex = name.getValue();
                }
            }
        }
        Attrib byIndex = state.attribs.get(fallback);
        // With no matching name, falls back to the given location under the same checks for
        // enabled and data.
        return found != null ? found : byIndex != null && byIndex != other && byIndex.enabled && byIndex.data != null ? byIndex : null;
    }

    private static void draw(int mode, int[] indices) {
        State state = STATE.get();
        // Position is chosen first and then excluded from the search for coordinates, which falls
        // back to location 1.
        Attrib position = named(state, null, 0, "pos");
        Attrib coordinate = named(state, position, 1, "coord", "tex");
        // Samples unit 0's texture or, if unit 0 is empty, the lowest unit that has one; the
        // active unit plays no part.
        int texture = state.units[0];
        for (int unit = 0; texture == 0 && unit < state.units.length; unit++) {
            texture = state.units[unit];
        }
        Image source = textures.get(texture);
        // Draws nothing without both attributes and a non-empty texture; e.g. a draw with no
        // texture bound leaves the target as it was.
        if (position == null || coordinate == null || source == null || source.width == 0 || source.height == 0) {
            return;
        }
        // When this is null, positions pass through untransformed as normalised device
        // coordinates.
        float[] matrix = mvpMatrix(state.program);
        // Resolved once per draw, which grows the thread surface to the viewport before
        // rasterising.
        Image into = target(state);
        // GL_TRIANGLES uses whole triples, so 7 indices give 2 triangles and the last index is
        // dropped; strips and fans give n - 2 triangles; any other mode, such as points or lines,
        // draws nothing.
        int triangles = mode == GLES20.GL_TRIANGLES ? indices.length / 3
                : mode == GLES20.GL_TRIANGLE_STRIP || mode == GLES20.GL_TRIANGLE_FAN ? indices.length - 2 : 0;
        for (int t = 0; t < triangles; t++) {
            // Fan triangles share indices[0], and strip triangles take each run of three without
            // GL's winding swap, which is not needed because triangle accepts either orientation.
            int[] corners = mode == GLES20.GL_TRIANGLES ? new int[]{indices[3 * t], indices[3 * t + 1], indices[3 * t + 2]}
                    : mode == GLES20.GL_TRIANGLE_FAN ? new int[]{indices[0], indices[t + 1], indices[t + 2]}
                    : new int[]{indices[t], indices[t + 1], indices[t + 2]};
            float[][] p = new float[3][];
            float[][] st = new float[3][];
            for (int k = 0; k < 3; k++) {
                // Positions go through the matrix; texture coordinates are used as given.
                p[k] = transform(matrix, vertex(position, corners[k]));
                st[k] = vertex(coordinate, corners[k]);
            }
            triangle(state, into, source, p, st);
        }
    }

    /** The program's uMVPMatrix when its plain vertex shader places positions by it, else null. */
    private static float[] mvpMatrix(int program) {
        String vertex = vertexShaders.get(program);
        Map<String, Integer> names = uniformNames.get(program);
        Map<Integer, float[]> set = matrices.get(program);
        // The shader must contain this exact text, spacing included; the program also needs a
        // matrix set, and if uMVPMatrix's location was never looked up, the result is null.
        if (vertex == null || !vertex.contains("gl_Position = uMVPMatrix * position;") || names == null || set == null) {
            return null;
        }
        return set.get(names.get("uMVPMatrix"));
    }

    /** (x, y, 0, 1) through the column-major matrix, divided by w. */
    private static float[] transform(float[] m, float[] p) {
        if (m == null) {
            return p;
        }
        // z is taken as 0 and the fourth input as 1, so only columns 0, 1 and 3 count; e.g. the
        // identity matrix gives w = 1 and returns (x, y) unchanged.
        float w = m[3] * p[0] + m[7] * p[1] + m[15];
        return new float[]{(m[0] * p[0] + m[4] * p[1] + m[12]) / w, (m[1] * p[0] + m[5] * p[1] + m[13]) / w};
    }

    /** Fills the pixels whose centres lie in the triangle (positions in normalised device coordinates). */
    private static void triangle(State state, Image into, Image source, float[][] p, float[][] st) {
        int[] viewport = state.viewport;
        // Without scissor the clip is the whole target; the bounds below also keep to the viewport
        // and the target.
        int[] clip = state.scissor == null ? new int[]{0, 0, into.width, into.height} : state.scissor;
        // Twice the signed area; a triangle with collinear corners draws nothing.
        double area = (p[1][0] - p[0][0]) * (p[2][1] - p[0][1]) - (p[2][0] - p[0][0]) * (p[1][1] - p[0][1]);
        if (Math.abs(area) < 1e-12) {
            return;
        }
        // Pixel bounding box of the triangle, clamped to target, scissor and viewport; e.g. x from
        // -1 to 1 over a viewport at 0 with width 64 gives columns 0 through 63, since right is
        // exclusive.
        int left = Math.max(Math.max(Math.max(0, clip[0]), viewport[0]), (int) Math.floor(toPixel(Math.min(p[0][0], Math.min(p[1][0], p[2][0])), viewport[0], viewport[2])));
        int right = Math.min(Math.min(Math.min(into.width, clip[0] + clip[2]), viewport[0] + viewport[2]), (int) Math.ceil(toPixel(Math.max(p[0][0], Math.max(p[1][0], p[2][0])), viewport[0], viewport[2])));
        int bottom = Math.max(Math.max(Math.max(0, clip[1]), viewport[1]), (int) Math.floor(toPixel(Math.min(p[0][1], Math.min(p[1][1], p[2][1])), viewport[1], viewport[3])));
        int top = Math.min(Math.min(Math.min(into.height, clip[1] + clip[3]), viewport[1] + viewport[3]), (int) Math.ceil(toPixel(Math.max(p[0][1], Math.max(p[1][1], p[2][1])), viewport[1], viewport[3])));
        for (int py = bottom; py < top; py++) {
            for (int px = left; px < right; px++) {
                // Maps the pixel centre back to normalised coordinates: with viewport width 64,
                // column 0 maps to -0.984375.
                double x = (px + 0.5 - viewport[0]) / viewport[2] * 2 - 1;
                double y = (py + 0.5 - viewport[1]) / viewport[3] * 2 - 1;
                // Barycentric weights, each a signed area divided by the whole signed area, so
                // they are positive inside the triangle whatever its winding.
                double w1 = ((x - p[0][0]) * (p[2][1] - p[0][1]) - (p[2][0] - p[0][0]) * (y - p[0][1])) / area;
                double w2 = ((p[1][0] - p[0][0]) * (y - p[0][1]) - (x - p[0][0]) * (p[1][1] - p[0][1])) / area;
                double w0 = 1 - w1 - w2;
                // The small tolerance keeps pixels whose centres lie on a shared edge in both
                // triangles, so quads leave no gaps; each of those triangles then writes such a
                // pixel.
                if (w0 < -1e-6 || w1 < -1e-6 || w2 < -1e-6) {
                    continue;
                }
                // Texture coordinates are interpolated linearly in screen space and sampled
                // nearest, clamped to the edge; e.g. s 0.5 on a 4-wide texture picks column 2.
                double s = w0 * st[0][0] + w1 * st[1][0] + w2 * st[2][0];
                double t = w0 * st[0][1] + w1 * st[1][1] + w2 * st[2][1];
                int sx = Math.min(source.width - 1, Math.max(0, (int) Math.floor(s * source.width)));
                int sy = Math.min(source.height - 1, Math.max(0, (int) Math.floor(t * source.height)));
                int color = source.argb[sy * source.width + sx];
                // Without blending the texel replaces the pixel, alpha included.
                into.argb[py * into.width + px] = state.blend ? mix(state.blendFunc, color, into.argb[py * into.width + px]) : color;
            }
        }
    }

    /** src * its factor + dst * its factor, per channel (premultiplied colours). */
    private static int mix(int[] func, int src, int dst) {
        // Both factors come from the source alpha; an unknown factor on either side switches both
        // to ONE and ONE_MINUS_SRC_ALPHA.
        int[] f = {factor(func[0], src >>> 24), factor(func[1], src >>> 24)};
        if (f[0] < 0 || f[1] < 0) {
            f = new int[]{255, 255 - (src >>> 24)};
        }
        int out = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            // All four channels, alpha included, use the same factors, capped at 255; e.g. src
            // 0x80800000 over 0xffffffff with ONE, ONE_MINUS_SRC_ALPHA gives red 128 + 127 = 255,
            // green and blue 127, so 0xffff7f7f.
            int c = (((src >>> shift) & 0xff) * f[0] + ((dst >>> shift) & 0xff) * f[1]) / 255;
            out |= Math.min(255, c) << shift;
        }
        return out;
    }

    /** A blend factor out of 255 for a source alpha; -1 for one the stand-in does not mix. */
    private static int factor(int name, int alpha) {
        return name == GLES20.GL_ZERO ? 0 : name == GLES20.GL_ONE ? 255 : name == GLES20.GL_SRC_ALPHA ? alpha
                : name == GLES20.GL_ONE_MINUS_SRC_ALPHA ? 255 - alpha : -1;
    }

    /**
     * Maps -1..1 onto pixels along one axis; e.g. ndc 0 with origin 10 and size 100 gives 60.
     */
    private static double toPixel(double ndc, int origin, int size) {
        return origin + (ndc + 1) / 2 * size;
    }
}
