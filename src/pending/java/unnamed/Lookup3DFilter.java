package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.android.inshot.pallet.AIAutoAdjust;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * The auto-adjust lookup program (GLES 3): maps each colour through three 3D lookup tables
 * (33 per side, on units 3, 4 and 5), blends them by weight0..2 and mixes the result over the
 * picture by intensity. Its user (AutoAdjustLutFilter) binds the buffers and textures and draws;
 * uniform values are queued in pendingTasks until the program is in use.
 */
public class Lookup3DFilter {
    public static final String VERTEX_SHADER = "#version 300 es\nin vec4 position;\nin vec4 inputTextureCoordinate;\nin vec4 lutTextureCoordinate0;\nin vec4 lutTextureCoordinate1;\nin vec4 lutTextureCoordinate2;\nout vec2 textureCoordinate;\nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
    public static final String FRAGMENT_SHADER = "#version 300 es\nprecision highp float;\nprecision highp sampler3D;\nin vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform sampler3D lutTexture0;\nuniform sampler3D lutTexture1;\nuniform sampler3D lutTexture2;\nuniform float weight0;\nuniform float weight1;\nuniform float weight2;\nuniform float intensity;\nout vec4 fragColor;\nvoid main()\n{\n    vec4 color = texture(inputImageTexture, textureCoordinate);\n    vec3 lutPosition = color.rgb * (32.0 / 33.0) + 0.5 / 33.0;\n    vec3 mapped = texture(lutTexture0, lutPosition).rgb * weight0\n        + texture(lutTexture1, lutPosition).rgb * weight1\n        + texture(lutTexture2, lutPosition).rgb * weight2;\n    fragColor = vec4(mix(color.rgb, mapped, intensity), color.a);\n}";

    public final Context context;
    public final LinkedList pendingTasks = new LinkedList();
    public final ArrayList lutTextures = new ArrayList();
    public final FloatBuffer lutCoordinateBuffer = GlBuffers.toBuffer(GlBuffers.TEXTURE);
    public boolean initialized;
    public int program;
    public int positionLocation = -1;
    public int textureCoordinateLocation = -1;
    public int inputTextureLocation = -1;
    public int lutCoordinateLocation0 = -1;
    public int lutCoordinateLocation1 = -1;
    public int lutCoordinateLocation2 = -1;
    public int lutSamplerLocation0 = -1;
    public int lutSamplerLocation1 = -1;
    public int lutSamplerLocation2 = -1;
    public int weightLocation0 = -1;
    public int weightLocation1 = -1;
    public int weightLocation2 = -1;
    public int intensityLocation = -1;
    public int lutTexture0 = -1;
    public int lutTexture1 = -1;
    public int lutTexture2 = -1;

    public Lookup3DFilter(Context context) {
        this.context = context;
    }

    public final void init() {
        this.program = OpenGlUtils.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        int p = this.program;
        this.positionLocation = GLES20.glGetAttribLocation(p, "position");
        this.textureCoordinateLocation = GLES20.glGetAttribLocation(p, "inputTextureCoordinate");
        this.lutCoordinateLocation0 = GLES20.glGetAttribLocation(p, "lutTextureCoordinate0");
        this.lutCoordinateLocation1 = GLES20.glGetAttribLocation(p, "lutTextureCoordinate1");
        this.lutCoordinateLocation2 = GLES20.glGetAttribLocation(p, "lutTextureCoordinate2");
        this.inputTextureLocation = GLES20.glGetUniformLocation(p, "inputImageTexture");
        this.lutSamplerLocation0 = GLES20.glGetUniformLocation(p, "lutTexture0");
        this.lutSamplerLocation1 = GLES20.glGetUniformLocation(p, "lutTexture1");
        this.lutSamplerLocation2 = GLES20.glGetUniformLocation(p, "lutTexture2");
        this.weightLocation0 = GLES20.glGetUniformLocation(p, "weight0");
        this.weightLocation1 = GLES20.glGetUniformLocation(p, "weight1");
        this.weightLocation2 = GLES20.glGetUniformLocation(p, "weight2");
        this.intensityLocation = GLES20.glGetUniformLocation(p, "intensity");
        this.initialized = true;
    }

    /** Deletes the program and the lookup tables; init builds the program again. */
    public final void release() {
        if (this.program != 0) {
            GLES20.glDeleteProgram(this.program);
            this.program = 0;
        }
        for (Object texture : this.lutTextures) {
            AIAutoAdjust.delete3DTexture((Integer) texture);
        }
        this.lutTextures.clear();
        this.lutTexture0 = -1;
        this.lutTexture1 = -1;
        this.lutTexture2 = -1;
        synchronized (this.pendingTasks) {
            this.pendingTasks.clear();
        }
        this.initialized = false;
    }
}
