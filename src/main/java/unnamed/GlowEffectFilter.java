/*
 * Draws a glow effect over a picture on the GPU, or, when config is set, draws its own program
 * once as a single pass. For the glow, renderEffect blurs the input and runs two style-dependent
 * passes on that blur that keep only bright pixels. It smears each pass's output with its own
 * directional blur and merges the two with a per-channel max. The merged result goes to the base
 * effect's draw as the second input, with a cross image on unit 6. Shaders are cached in fields
 * across frames, rebuilt only on a style change, and freed by release or destroyResources.
 * setInputTexture records whether the second input's texture is owned, and therefore deleted when
 * replaced.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.text.TextUtils;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import java.nio.FloatBuffer;

/**
 * Adds a multi-pass glow stage in front of the base effect's own draw, and keeps a second-input
 * texture slot that other callers fill through setTexture or setInputTexture.
 */
public final class GlowEffectFilter extends BaseEffectFilter {

    /**
     * Directional blur applied to glowPassOne's output. It is built on the first glow frame that
     * needs it and reused on later frames; release and destroyResources dispose it.
     */
    public ProgressShader blurFilterB;
    /**
     * Location of the filterTexture sampler in the base program. It is looked up in initUniforms
     * and filled with unit 6 by bindExtraTextures.
     */
    public int filterTextureLocation;
    /**
     * Directional blur applied to glowPassTwo's output. It is built once like blurFilterB, but its
     * streak runs at a different angle.
     */
    public ProgressShader blurFilterA;
    /**
     * The cross image sampled as filterTexture. Its texId stays -1 until renderEffect uploads the
     * asset, and bindExtraTextures skips binding it until then.
     */
    public TextureInfo crossTexture = new TextureInfo();
    /**
     * First style-dependent bright-pixel pass. It reads the blurred input and is rebuilt whenever
     * colorType.style changes.
     */
    public ProgressShader glowPassOne;
    /**
     * The style the glow passes were last built for. It starts null, and the first frame builds
     * them whatever its style.
     */
    public String lastStyle;
    /**
     * Second style-dependent bright-pixel pass. Its null check also makes renderEffect build both
     * passes on the first frame, even when the style is null and equals lastStyle.
     */
    public ProgressShader glowPassTwo;
    /**
     * Two-input shader that merges the two blurred streak layers channel by channel.
     */
    public DualInputShaderFilter maxFilter;

    /**
     * Passes both arguments straight to the base effect. The glow shaders are not created here but
     * on the first renderEffect call, when a GL context is current.
     */
    public GlowEffectFilter(Context context, String effectName) {
        super(context, effectName);
    }

    /**
     * Ignores the argument and pins colorType.intensity to 50. Every glow shader therefore gets
     * progress 50 on every frame, whatever the caller asked for.
     */
    @Override
    public void setIntensity(int intensity) {
        colorType.intensity = 50;
        intensity = colorType.intensity;
        super.setIntensity(intensity);
    }

    /**
     * Reports that this filter renders into a framebuffer. renderEffect binds the framebuffer
     * field again before its final draw.
     */
    @Override
    public boolean usesFrameBuffer() {
        return true;
    }

    /**
     * Frees the base resources, then the cross texture and all five cached shaders. Each call on a
     * shader is guarded, so ones never built are skipped.
     */
    @Override
    public void release() {
        super.release();
        ModelUtils.recycleIfReady(crossTexture);
        ModelUtils.disposeIfNotNull(blurFilterB);
        ModelUtils.disposeIfNotNull(blurFilterA);
        ModelUtils.disposeIfNotNull(glowPassOne);
        ModelUtils.disposeIfNotNull(glowPassTwo);
        ModelUtils.disposeIfNotNull(maxFilter);
    }

    /**
     * Runs after super so that programId refers to the linked base program. Only then can
     * filterTexture's location be looked up.
     */
    @Override
    public void initUniforms() {
        super.initUniforms();
        filterTextureLocation = GLES20.glGetUniformLocation(programId, "filterTexture");
    }

    /**
     * Binds the cross image to unit 6 after the base textures, but only once it has been uploaded.
     * Before the first glow frame, the filterTexture sampler is left as it was.
     */
    @Override
    public void bindExtraTextures() {
        super.bindExtraTextures();
        TextureInfo crossTex = crossTexture;
        if (crossTex.texId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE6);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, crossTex.texId);
            GLES20.glUniform1i(filterTextureLocation, 6);
        }
    }

    @Override
    public void renderEffect(int inputTexture, FloatBuffer posBuffer, FloatBuffer texBuffer) {
        // The render pipeline's passes (config set: the mask glow, the text texture) draw their
        // own program once, over the picture, without the glow passes below.
        if (config != null) {
            super.renderEffect(inputTexture, posBuffer, texBuffer);
            return;
        }
        // The source is first blurred by the shared GaussianBlurHelper. The blurred framebuffer's
        // own width and height, not this filter's, size every following pass until the final draw.
        GaussianBlurHelper blurHelper = GaussianBlurHelper.getInstance(context);
        blurHelper.updateSize(width, height, 480);
        GlFramebuffer blurredFb = blurHelper.drawToTexture(inputTexture);
        int blurredTexId = blurredFb.textureIds[0];
        int blurredWidth = blurredFb.width;
        int blurredHeight = blurredFb.height;

        // The style decides which pair of bright-pixel shaders is used: "GlowPurple" gets coloured
        // streaks, and every other style, including null, gets grey ones.
        String currentStyle = colorType.style;
        // The glow shaders are built on the first frame and rebuilt only when the style changes.
        // The old pair is disposed first, so each switch leaves only one live pair.
        if (!TextUtils.equals(lastStyle, currentStyle) || glowPassTwo == null) {
            // Disposing both old passes before assigning new ones keeps only one live pair.
            // Without this, each style switch would leave a pair of programs behind.
            ModelUtils.disposeIfNotNull(glowPassOne);
            ModelUtils.disposeIfNotNull(glowPassTwo);
            String style = colorType.style;
            // Only the exact string "GlowPurple" picks the coloured pair. Any other style value
            // falls through to the grey pair.
            if (TextUtils.equals("GlowPurple", style)) {
                // Purple pass one samples the input at eight offsets along the (+x,−y) diagonal
                // and adds them up, with each sample written into one colour channel with its own
                // weight. singleColor keeps only pixels whose smallest channel is at least bottom
                // and whose largest is at most top, and ramps linearly between them. With progress
                // 50, bottom = 0.7 − 50/450 ≈ 0.589 and top = 0.78 + 50/500 = 0.88. A pixel with
                // max 0.8 and min 0.7 then gives (0.8 − 0.589) / 0.291 ≈ 0.73, while one with min
                // 0.5 gives 0. Samples outside [0,1] return 0.
                glowPassOne = new ProgressShader(context,
                        "uniform mat4 uMVPMatrix;" +
                                "attribute vec4 position;\n" +
                                "attribute vec4 inputTextureCoordinate;\n" +
                                " \n" +
                                "varying vec2 textureCoordinate;\n" +
                                " \n" +
                                "void main()\n" +
                                "{\n" +
                                "    gl_Position = uMVPMatrix * position;\n" +
                                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                                "}",
                        "precision mediump float;\n" +
                                "uniform  vec2 inputSize;\n" +
                                "varying highp vec2 textureCoordinate;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform  float progress;\n" +
                                "float singleColor( vec2 uv ){\n" +
                                "    if(uv.x <0.0 || uv.x > 1.0 ||uv.y<0.0 || uv.y >1.0){\n" +
                                "      return 0.0;\n" +
                                "    }\n" +
                                "    vec4 sTexutre = texture2D(inputImageTexture, uv);\n" +
                                "    float sColor   ;\n" +
                                "    float bottom =0.7 - progress/450. ;\n" +
                                "    float top = 0.78 + progress/500.;\n" +
                                "    float maxSingleColor = sTexutre.r > sTexutre.g ? sTexutre.r : sTexutre.g;\n" +
                                "     maxSingleColor = maxSingleColor > sTexutre.b ? maxSingleColor : sTexutre.b;\n" +
                                "    float minSingleColor = sTexutre.r < sTexutre.g ? sTexutre.r : sTexutre.g;\n" +
                                "     minSingleColor = minSingleColor < sTexutre.b ? minSingleColor : sTexutre.b;\n" +
                                "    if(minSingleColor <bottom){\n" +
                                "        sColor   = 0.0;\n" +
                                "    }else if(maxSingleColor >top) {\n" +
                                "       sColor   = 0.0 ;\n" +
                                "    }else {\n" +
                                "       sColor   = 1.0* (maxSingleColor - bottom)/(top - bottom);\n" +
                                "    }\n" +
                                "  return sColor;\n" +
                                "}\n" +
                                "vec3 rgb2hsv(vec3 c){\n" +
                                "     vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n" +
                                "     vec4 p = c.g < c.b ? vec4(c.bg, K.wz) : vec4(c.gb, K.xy);\n" +
                                "     vec4 q = c.r < p.x ? vec4(p.xyw, c.r) : vec4(c.r, p.yzx);\n" +
                                "     float d = q.x - min(q.w, q.y);\n" +
                                "     float e = 1.0e-10;\n" +
                                "     return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + e)), d / (q.x + e), q.x);\n" +
                                "}\n" +
                                "void  main() {\n" +
                                "  vec2 uv =vec2(textureCoordinate.x,1.0 - textureCoordinate.y);\n" +
                                "  float redColor0 =  singleColor(uv +vec2(0.12,-0.12)) ;\n" +
                                "  vec4 red0 = vec4(redColor0 *0.5 ,0.0,0.0,1.0) ;\n" +
                                "  float greenColor0 =  singleColor(uv +vec2(0.1,-0.1)) ;\n" +
                                "  vec4 green0 = vec4(0.0,greenColor0* 0.2,0.0,1.0) ;\n" +
                                "  float greenColor =  singleColor(uv +vec2(0.04,-0.04)) ;\n" +
                                "  vec4 green = vec4(0.0,greenColor*0.4,0.0,1.0) ;\n" +
                                "  float blueColor =  singleColor(uv +vec2(0.02,-0.02)) ;\n" +
                                "  vec4 blue = vec4(0.0,0.0,blueColor *0.2,1.0) ;\n" +
                                "  float greenColor2 =  singleColor(uv +vec2(-0.04,0.04)) ;\n" +
                                "  vec4 green2 = vec4(0.0,greenColor2 *0.3,0.0,1.0) ;\n" +
                                "  float blurColor2 =  singleColor(uv +vec2(-0.06,0.06)) ;\n" +
                                "  vec4 blur2 = vec4(0.0,0.0,blurColor2  *0.3,1.0) ;\n" +
                                "  float greenColor3 =  singleColor(uv +vec2(-0.1,0.1)) ;\n" +
                                "  vec4 green3 = vec4(0.0,greenColor3 *0.1,0.0,1.0) ;\n" +
                                "  float blurColor3 =  singleColor(uv +vec2(-0.12,0.12)) ;\n" +
                                "  vec4 blur3 = vec4(0.0,0.0,blurColor3 *0.6,1.0) ;\n" +
                                "  vec4 result = red0 + green0    + green  + blue   + green2 +  blur2  + green3 +  blur3  ;\n" +
                                "  gl_FragColor = result; \n" +
                                "}"
                        , 0);
                // Purple pass two uses the same brightness ramp as pass one, but samples along the
                // (+x,+y) diagonal and straight along +y. Each sample again lands in a single
                // channel. This produces a streak in another direction, which the max step later
                // merges with pass one's.
                glowPassTwo = new ProgressShader(context,
                        "uniform mat4 uMVPMatrix;" +
                                "attribute vec4 position;\n" +
                                "attribute vec4 inputTextureCoordinate;\n" +
                                " \n" +
                                "varying vec2 textureCoordinate;\n" +
                                " \n" +
                                "void main()\n" +
                                "{\n" +
                                "    gl_Position = uMVPMatrix * position;\n" +
                                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                                "}",
                        "precision mediump float;\n" +
                                "uniform  vec2 inputSize;\n" +
                                "varying highp vec2 textureCoordinate;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform highp float progressLeft;\n" +
                                "uniform sampler2D noiseTexture;\n" +
                                "uniform  float progress;\n" +
                                "float singleColor( vec2 uv ){\n" +
                                "    if(uv.x <0.0 || uv.x > 1.0 ||uv.y<0.0 || uv.y >1.0){\n" +
                                "      return 0.0;\n" +
                                "    }\n" +
                                "    vec4 sTexutre = texture2D(inputImageTexture, uv);\n" +
                                "    float sColor;\n" +
                                "    float bottom =0.7 - progress/450. ;\n" +
                                "    float top = 0.78 + progress/500.;\n" +
                                "    float maxSingleColor = sTexutre.r > sTexutre.g ? sTexutre.r : sTexutre.g;\n" +
                                "     maxSingleColor = maxSingleColor > sTexutre.b ? maxSingleColor : sTexutre.b;\n" +
                                "    float minSingleColor = sTexutre.r < sTexutre.g ? sTexutre.r : sTexutre.g;\n" +
                                "     minSingleColor = minSingleColor < sTexutre.b ? minSingleColor : sTexutre.b;\n" +
                                "    if(minSingleColor <bottom){\n" +
                                "        sColor   = 0.0;\n" +
                                "    }else if(maxSingleColor >top) {\n" +
                                "       sColor   = 0.0 ;\n" +
                                "    }else {\n" +
                                "       sColor   = 1.0* (maxSingleColor - bottom)/(top - bottom);\n" +
                                "    }\n" +
                                "  return sColor;\n" +
                                "}\n" +
                                "vec3 rgb2hsv(vec3 c){\n" +
                                "     vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n" +
                                "     vec4 p = c.g < c.b ? vec4(c.bg, K.wz) : vec4(c.gb, K.xy);\n" +
                                "     vec4 q = c.r < p.x ? vec4(p.xyw, c.r) : vec4(c.r, p.yzx);\n" +
                                "     float d = q.x - min(q.w, q.y);\n" +
                                "     float e = 1.0e-10;\n" +
                                "     return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + e)), d / (q.x + e), q.x);\n" +
                                "}\n" +
                                "void  main() {\n" +
                                "  vec2 uv =vec2(textureCoordinate.x,1.0 - textureCoordinate.y);\n" +
                                "  float blurColor0 =  singleColor(uv +vec2(0.12,0.12)) ;\n" +
                                "  vec4 blur0 = vec4(blurColor0 *0.5 ,0.0,0.0,1.0)  ;\n" +
                                "  float redColor0 =  singleColor(uv +vec2(0.08,0.08)) ;\n" +
                                "  vec4 red0 =vec4(0.0,redColor0* 0.2,0.0,1.0) ;\n" +
                                "  float blurColor =  singleColor(uv +vec2(0.06,0.06)) ;\n" +
                                "  vec4 blur = vec4(0.0,blurColor*0.4,0.0,1.0);\n" +
                                "  float redColor =  singleColor(uv +vec2(0.02,0.02)) ;\n" +
                                "  vec4 red = vec4(0.0,0.0,redColor *0.2,1.0) ;\n" +
                                "  float redColor2 =  singleColor(uv +vec2(0,0.02)) ;\n" +
                                "  vec4 red2 = vec4(0.0,redColor2 *0.3,0.0,1.0) ;\n" +
                                "  float blurColor2 =  singleColor(uv +vec2(0,0.06)) ;\n" +
                                "  vec4 blur2 = vec4(0.0,0.0,blurColor2  *0.3,1.0);\n" +
                                "  float redColor3 =  singleColor(uv +vec2(0,0.1));\n" +
                                "  vec4 red3 = vec4(0.0,redColor3 *0.1,0.0,1.0) ;\n" +
                                "  float blurColor3 =  singleColor(uv +vec2(0,0.12)) ;\n" +
                                "  vec4 blur3 = vec4(0.0,0.0,blurColor3 *0.6,1.0);\n" +
                                "  vec4 result  =  blur0  +red0 +blur+  +red + red2  +  blur2 + red3  +  blur3  ;\n" +
                                "  gl_FragColor =  result;\n" +
                                "}"
                        , 1);
            } else {
                // Grey pass one weights each kept sample equally in r, g and b, which gives a grey
                // glow. Its result adds four samples along the (−,−) to (+,+) diagonal, with
                // weights 0.1, 0.3, 0.5 and 0.3. Because uv flips y before sampling, the offsets
                // apply in the flipped frame.
                glowPassOne = new ProgressShader(context,
                        "uniform mat4 uMVPMatrix;" +
                                "attribute vec4 position;\n" +
                                "attribute vec4 inputTextureCoordinate;\n" +
                                " \n" +
                                "varying vec2 textureCoordinate;\n" +
                                " \n" +
                                "void main()\n" +
                                "{\n" +
                                "    gl_Position = uMVPMatrix * position;\n" +
                                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                                "}",
                        "precision mediump float;\n" +
                                "varying highp vec2 textureCoordinate;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform highp float progressLeft;\n" +
                                "uniform sampler2D noiseTexture;\n" +
                                "uniform  float progress;\n" +
                                "float singleColor( vec2 uv ){\n" +
                                "    if(uv.x <0.0 || uv.x > 1.0 ||uv.y<0.0 || uv.y >1.0){\n" +
                                "      return 0.0;\n" +
                                "    }\n" +
                                "    vec4 sTexutre = texture2D(inputImageTexture, uv);\n" +
                                "    float sColor;\n" +
                                "    float bottom =0.7 - progress/450. ;\n" +
                                "    float top = 0.78 + progress/500.;\n" +
                                "    float maxSingleColor = sTexutre.r > sTexutre.g ? sTexutre.r : sTexutre.g;\n" +
                                "     maxSingleColor = maxSingleColor > sTexutre.b ? maxSingleColor : sTexutre.b;\n" +
                                "    float minSingleColor = sTexutre.r < sTexutre.g ? sTexutre.r : sTexutre.g;\n" +
                                "     minSingleColor = minSingleColor < sTexutre.b ? minSingleColor : sTexutre.b;\n" +
                                "    if(minSingleColor <bottom){\n" +
                                "        sColor   = 0.0;\n" +
                                "    }else if(maxSingleColor >top) {\n" +
                                "       sColor   = 0.0 ;\n" +
                                "    }else {\n" +
                                "       sColor   = 1.0* (maxSingleColor - bottom)/(top - bottom);\n" +
                                "    }\n" +
                                "  return sColor;\n" +
                                "}\n" +
                                "vec3 rgb2hsv(vec3 c){\n" +
                                "     vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n" +
                                "     vec4 p = c.g < c.b ? vec4(c.bg, K.wz) : vec4(c.gb, K.xy);\n" +
                                "     vec4 q = c.r < p.x ? vec4(p.xyw, c.r) : vec4(c.r, p.yzx);\n" +
                                "     float d = q.x - min(q.w, q.y);\n" +
                                "     float e = 1.0e-10;\n" +
                                "     return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + e)), d / (q.x + e), q.x);\n" +
                                "}\n" +
                                "void  main() {\n" +
                                "  vec2 uv =vec2(textureCoordinate.x,1.0 - textureCoordinate.y);\n" +
                                "  float blurColor0 =  singleColor(uv +vec2(-0.12,-0.12))  ;\n" +
                                "  vec4 blur0 = vec4(blurColor0  ,blurColor0  ,blurColor0 ,1.0) * 0.1;\n" +
                                "  float redColor0 =  singleColor(uv +vec2(-0.08,-0.08)) ;\n" +
                                "  vec4 red0 = vec4(redColor0 ,redColor0,redColor0,1.0)  * 0.1;\n" +
                                "  float blurColor =  singleColor(uv +vec2(-0.06,-0.06)) ;\n" +
                                "  vec4 blur = vec4(blurColor ,blurColor,blurColor,1.0)  * 0.3;\n" +
                                "  float redColor =  singleColor(uv +vec2(-0.02,-0.02)) * 0.4 ;\n" +
                                "  vec4 red = vec4(redColor ,redColor ,redColor,1.0) ;\n" +
                                "  float redColor2 =  singleColor(uv +vec2(0.02,0.02)) ;\n" +
                                "  vec4 red2 = vec4(redColor2 ,redColor2 ,redColor2,1.0)  * 0.5;\n" +
                                "  float blurColor2 =  singleColor(uv +vec2(0.06,0.06)) ;\n" +
                                "  vec4 blur2 = vec4(blurColor2 ,blurColor2 ,blurColor2 ,1.0)  * 0.4;\n" +
                                "  float redColor3 =  singleColor(uv +vec2(0.08,0.08)) ;\n" +
                                "  vec4 red3 = vec4(redColor3 ,redColor3 ,redColor3 ,1.0)  * 0.3;\n" +
                                "  float blurColor3 =  singleColor(uv +vec2(0.12,0.12)) ;\n" +
                                "  vec4 blur3 = vec4( blurColor3,blurColor3 ,blurColor3 ,1.0)  * 0.2;\n" +
                                "  vec4 result  =  blur0   +blur+   + red2   + red3    ;\n" +
                                "  gl_FragColor =  result;\n" +
                                "}",
                        2);
                // Grey pass two mirrors grey pass one on the other diagonal, (+x,−y) to (−x,+y).
                // Its result sums four samples weighted 0.2, 0.4, 0.4 and 0.2, so the two grey
                // passes draw crossing streaks.
                glowPassTwo = new ProgressShader(context,
                        "uniform mat4 uMVPMatrix;" +
                                "attribute vec4 position;\n" +
                                "attribute vec4 inputTextureCoordinate;\n" +
                                " \n" +
                                "varying vec2 textureCoordinate;\n" +
                                " \n" +
                                "void main()\n" +
                                "{\n" +
                                "    gl_Position = uMVPMatrix * position;\n" +
                                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                                "}",
                        "precision mediump float;\n" +
                                "varying highp vec2 textureCoordinate;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform highp float progressLeft;\n" +
                                "uniform sampler2D noiseTexture;\n" +
                                "uniform  float progress;\n" +
                                "float singleColor( vec2 uv ){\n" +
                                "    if(uv.x <0.0 || uv.x > 1.0 ||uv.y<0.0 || uv.y >1.0){\n" +
                                "      return 0.0;\n" +
                                "    }\n" +
                                "    vec4 sTexutre = texture2D(inputImageTexture, uv);\n" +
                                "    float sColor   ;\n" +
                                "    float bottom =0.7 - progress/450. ;\n" +
                                "    float top = 0.78 + progress/500.;\n" +
                                "    float maxSingleColor = sTexutre.r > sTexutre.g ? sTexutre.r : sTexutre.g;\n" +
                                "     maxSingleColor = maxSingleColor > sTexutre.b ? maxSingleColor : sTexutre.b;\n" +
                                "    float minSingleColor = sTexutre.r < sTexutre.g ? sTexutre.r : sTexutre.g;\n" +
                                "     minSingleColor = minSingleColor < sTexutre.b ? minSingleColor : sTexutre.b;\n" +
                                "    if(minSingleColor <bottom){\n" +
                                "        sColor   = 0.0;\n" +
                                "    }else if(maxSingleColor >top) {\n" +
                                "       sColor   = 0.0 ;\n" +
                                "    }else {\n" +
                                "       sColor   = 1.0* (maxSingleColor - bottom)/(top - bottom);\n" +
                                "    }\n" +
                                "  return sColor;\n" +
                                "}\n" +
                                "vec3 rgb2hsv(vec3 c){\n" +
                                "     vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n" +
                                "     vec4 p = c.g < c.b ? vec4(c.bg, K.wz) : vec4(c.gb, K.xy);\n" +
                                "     vec4 q = c.r < p.x ? vec4(p.xyw, c.r) : vec4(c.r, p.yzx);\n" +
                                "     float d = q.x - min(q.w, q.y);\n" +
                                "     float e = 1.0e-10;\n" +
                                "     return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + e)), d / (q.x + e), q.x);\n" +
                                "}\n" +
                                "void  main() {\n" +
                                "  vec2 uv =vec2(textureCoordinate.x,1.0 - textureCoordinate.y);\n" +
                                "  float redColor0 =  singleColor(uv +vec2(0.12,-0.12)) ;\n" +
                                "  vec4 red0 = vec4(redColor0 ,redColor0 ,redColor0 ,1.0)  * 0.2;\n" +
                                "  float greenColor0 =  singleColor(uv +vec2(0.1,-0.1)) ;\n" +
                                "  vec4 green0 = vec4(greenColor0 ,greenColor0,greenColor0,1.0)  * 0.3;\n" +
                                "  float greenColor =  singleColor(uv +vec2(0.04,-0.04)) ;\n" +
                                "  vec4 green = vec4(greenColor,greenColor,greenColor ,1.0) * 0.4 ;\n" +
                                "  float blueColor =  singleColor(uv +vec2(0.02,-0.02)) ;\n" +
                                "  vec4 blue = vec4(blueColor,blueColor ,blueColor,1.0)  * 0.5;\n" +
                                "  float greenColor2 =  singleColor(uv +vec2(-0.04,0.04)) ;\n" +
                                "  vec4 green2 = vec4(greenColor2 ,greenColor2 ,greenColor2,1.0)  * 0.4;\n" +
                                "  float blurColor2 =  singleColor(uv +vec2(-0.06,0.06)) ;\n" +
                                "  vec4 blur2 = vec4(blurColor2,blurColor2  ,blurColor2 ,1.0)  * 0.3;\n" +
                                "  float greenColor3 =  singleColor(uv +vec2(-0.1,0.1)) ;\n" +
                                "  vec4 green3 = vec4(greenColor3,greenColor3 ,greenColor3 ,1.0) * 0.2 ;\n" +
                                "  float blurColor3 =  singleColor(uv +vec2(-0.12,0.12)) ;\n" +
                                "  vec4 blur3 = vec4(blurColor3,blurColor3 ,blurColor3 ,1.0) * 0.1 ;\n" +
                                "  vec4 result = red0     + green     + green2   + green3   ;\n" +
                                "  gl_FragColor = result; \n" +
                                "}"
                        , 3);
            }
            // Both passes are initialised right after they are built, before any setFloat or
            // render call on them.
            glowPassOne.init();
            glowPassTwo.init();
            // lastStyle is recorded only after both passes are built and initialised, so the next
            // frame compares against the style these shaders really use.
            lastStyle = currentStyle;
        }
        // Pass two renders at the blurred size and reads blurredTexId. Its output framebuffer fb
        // feeds blurFilterA.
        glowPassTwo.onOutputSizeChanged(blurredWidth, blurredHeight);
        ProgressShader filter = glowPassTwo;
        // Hands colorType.intensity, which setIntensity pins to 50, to the shader's progress
        // uniform through progressLocation. That value shifts the bottom and top thresholds in
        // singleColor.
        filter.setFloat(colorType.intensity, filter.progressLocation);
        GlFramebuffer fb = TypedHolder2.getInstance(context)
                .renderFrame(glowPassTwo, blurredTexId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);

        // A shader is built and initialised only when ModelUtils.hasOption rejects the cached one.
        // It is then kept in blurFilterA for later frames.
        ProgressShader blurFilterShader = blurFilterA;
        if (!ModelUtils.hasOption(blurFilterShader)) {
            // Averages 23 samples, for i from −11 to 11, along one line through each pixel. The
            // step is dxy = 0.004 × (1 + 50/50000) = 0.004004 at progress 50, so the streak spans
            // about ±0.044 in UV. The angle is radians(63 × 3.6) = 226.8°, which gives a direction
            // of about (−0.685, −0.729). Because the samples are symmetric about the pixel, the
            // streak also runs toward 46.8°. This shader flips y too.
            blurFilterShader = new ProgressShader(context,
                    "uniform mat4 uMVPMatrix;" +
                            "attribute vec4 position;\n" +
                            "attribute vec4 inputTextureCoordinate;\n" +
                            " \n" +
                            "varying vec2 textureCoordinate;\n" +
                            " \n" +
                            "void main()\n" +
                            "{\n" +
                            "    gl_Position = uMVPMatrix * position;\n" +
                            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                            "}",
                    "precision mediump float;\n" +
                            "varying  vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "  uniform  vec2 inputSize;\n" +
                            "  uniform  float progress;\n" +
                            "vec4 myFunction(vec2 uv){\n" +
                            "   float level = 6.0;\n" +
                            "   vec2 unit = level / inputSize;\n" +
                            "   float r = 12.;\n" +
                            "   float count = 0.0;\n" +
                            "   vec4 col = vec4(0);\n" +
                            "    float rotation = radians(63.0 *3.6);\n" +
                            "    float dxy = 0.004 * (1.0 + progress/50000.);\n" +
                            "   for(float i = 1.0-r ; i < r; i += 1.0){\n" +
                            "      vec2 realUv = uv+ vec2(i * dxy * cos(rotation), i * dxy * sin(rotation)) ;\n" +
                            "      col += texture2D(inputImageTexture,realUv)  ;\n" +
                            "      count++;  \n" +
                            "   }\n" +
                            "    col /= count;\n" +
                            "    return col ;\n" +
                            "}\n" +
                            "void main(){\n" +
                            "      vec2 uv =vec2(textureCoordinate.x,1.0 - textureCoordinate.y);\n" +
                            "         gl_FragColor = myFunction(uv);\n" +
                            "}", 5);
            blurFilterShader.init();
        }
        blurFilterA = blurFilterShader;
        // Like every glow pass, it is sized to the blurred framebuffer, not to width and height,
        // so its output matches pass two's.
        blurFilterShader.onOutputSizeChanged(blurredWidth, blurredHeight);
        ProgressShader filter1 = blurFilterA;
        filter1.setFloat(colorType.intensity, filter1.progressLocation);
        // blurFilterA smears pass two's output. The result fb1 becomes the max filter's second
        // input.
        GlFramebuffer fb1 = TypedHolder2.getInstance(context)
                .renderFrame(blurFilterA, fb.textureIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        // fb is handed back only after blurFilterA has read it. Returning it earlier could let the
        // pool reuse its texture before the blur samples it.
        fb.cacheOrRelease();

        // Pass one reads the same blurredTexId as pass two, not pass two's output. The two streak
        // branches are independent until the max step.
        glowPassOne.onOutputSizeChanged(blurredWidth, blurredHeight);
        ProgressShader filter2 = glowPassOne;
        filter2.setFloat(colorType.intensity, filter2.progressLocation);
        GlFramebuffer fb2 = TypedHolder2.getInstance(context)
                .renderFrame(glowPassOne, blurredTexId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);

        // Built and cached the same way as blurFilterA. The only difference is its streak angle.
        ProgressShader blurFilterBShader = blurFilterB;
        if (!ModelUtils.hasOption(blurFilterBShader)) {
            // Identical to blurFilterA's shader except for the angle, radians(85 × 3.6) = 306°, a
            // direction of about (0.588, −0.809). Each branch goes through two y-flips, one in its
            // bright pass and one in its blur, so fb1 and fb3 line up with each other when the max
            // filter reads both at the same coordinate.
            blurFilterBShader = new ProgressShader(context,
                    "uniform mat4 uMVPMatrix;" +
                            "attribute vec4 position;\n" +
                            "attribute vec4 inputTextureCoordinate;\n" +
                            " \n" +
                            "varying vec2 textureCoordinate;\n" +
                            " \n" +
                            "void main()\n" +
                            "{\n" +
                            "    gl_Position = uMVPMatrix * position;\n" +
                            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                            "}",
                    "precision mediump float;\n" +
                            "varying  vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "  uniform  vec2 inputSize;\n" +
                            "  uniform  float progress;\n" +
                            "vec4 myFunction(vec2 uv){\n" +
                            "   float level = 6.0;\n" +
                            "   vec2 unit = level / inputSize;\n" +
                            "   float r = 12.;\n" +
                            "   float count = 0.0;\n" +
                            "   vec4 col = vec4(0);\n" +
                            "    float rotation = radians(85.0 *3.6);\n" +
                            "    float dxy = 0.004 * (1.0 + progress/50000.);\n" +
                            "   for(float i = 1.0-r ; i < r; i += 1.0){\n" +
                            "      vec2 realUv = uv+ vec2(i * dxy * cos(rotation), i * dxy * sin(rotation)) ;\n" +
                            "      col += texture2D(inputImageTexture,realUv)  ;\n" +
                            "      count++;  \n" +
                            "   }\n" +
                            "    col /= count;\n" +
                            "    return col ;\n" +
                            "}\n" +
                            "void main(){\n" +
                            "      vec2 uv =vec2(textureCoordinate.x,1.0 - textureCoordinate.y);\n" +
                            "      gl_FragColor = myFunction(uv);\n" +
                            "}", 4);
            blurFilterBShader.init();
        }
        blurFilterB = blurFilterBShader;
        blurFilterBShader.onOutputSizeChanged(blurredWidth, blurredHeight);
        ProgressShader filter3 = blurFilterB;
        filter3.setFloat(colorType.intensity, filter3.progressLocation);
        // blurFilterB smears pass one's output into fb3, which becomes the max filter's main
        // input.
        GlFramebuffer fb3 = TypedHolder2.getInstance(context)
                .renderFrame(blurFilterB, fb2.textureIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        // fb2 is returned once blurFilterB has consumed it. Nothing later in the frame reads it.
        fb2.cacheOrRelease();

        // Built once and cached like the blur shaders. It samples both inputs at textureCoordinate
        // and keeps the larger value in each channel, so where the two streaks overlap, the
        // brighter one wins.
        DualInputShaderFilter maxFilterShader = maxFilter;
        if (!ModelUtils.hasOption(maxFilterShader)) {
            maxFilterShader = new DualInputShaderFilter(context,
                    "attribute vec4 position;\n" +
                            "uniform mat4 uMVPMatrix;" +
                            "attribute vec4 inputTextureCoordinate;\n" +
                            "attribute vec4 inputTextureCoordinate2;\n" +
                            " \n" +
                            "varying vec2 textureCoordinate;\n" +
                            "varying vec2 textureCoordinate2;\n" +
                            " \n" +
                            "void main()\n" +
                            "{\n" +
                            "    gl_Position = uMVPMatrix * position;\n" +
                            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
                            "}",
                    "precision mediump float;\n" +
                            "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform sampler2D inputImageTexture2;\n" +
                            "void  main() {\n" +
                            "  vec4 leftColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                            "  vec4 rightColor = texture2D(inputImageTexture2, textureCoordinate);\n" +
                            "  gl_FragColor =max(rightColor, leftColor) ;\n" +
                            "}", 6);
            maxFilterShader.init();
        }
        maxFilter = maxFilterShader;
        maxFilterShader.onOutputSizeChanged(blurredWidth, blurredHeight);
        // fb1, the blurFilterA branch, is set as the second input with owns false. Its texture
        // stays with the framebuffer rather than being deleted by the filter.
        maxFilter.setTexture(fb1.textureIds[0], false);
        // fb3 is drawn as the main input. The merged glow lands in fb4.
        GlFramebuffer fb4 = TypedHolder2.getInstance(context)
                .renderFrame(maxFilter, fb3.textureIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        // fb3 and fb1 are returned only after the max filter has drawn from both.
        fb3.cacheOrRelease();
        fb1.cacheOrRelease();
        // The merged glow's texture id, still at the blurred size.
        int finalTex = fb4.textureIds[0];

        // The glow becomes this filter's second input with owns false, so setInputTexture never
        // deletes it. Because ownership is false, a later frame's call replaces the id without
        // deleting anything. If an owned texture had been set before, this call deletes it.
        setInputTexture(finalTex, false);

        // The cross image is loaded from assets and uploaded once. On later frames
        // ModelUtils.isReady skips this step until release or destroyResources recycles the
        // texture.
        TextureInfo crossTex = crossTexture;
        if (!ModelUtils.isReady(crossTex)) {
            String assetPath = "effect/glow/filter_glow_cross.webp";
            crossTex.uploadBitmap(ImageLoadUtils
                    .loadBitmapCached(context, assetPath, false, assetPath, false), true);
        }


        // The passes above left their own framebuffers and the smaller blurred viewport bound.
        // Rebinding this filter's framebuffer and the full width and height makes the base draw
        // cover the whole output.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glViewport(0, 0, width, height);

        // The base program now draws the original inputTexture, with the glow on unit 3 through
        // onDrawArraysPre and the cross image on unit 6 through bindExtraTextures.
        super.renderEffect(inputTexture, posBuffer, texBuffer);

        // fb4 is returned only after the base draw has sampled it. Its id stays in inputTextureId,
        // but it is not owned, so it is never deleted from here.
        fb4.cacheOrRelease();
    }

    /**
     * Frees the same cross texture and cached shaders as release, but without calling
     * super.release. The base effect's own resources are left as they are.
     */
    @Override
    public void destroyResources() {
        ModelUtils.recycleIfReady(crossTexture);
        ModelUtils.disposeIfNotNull(blurFilterB);
        ModelUtils.disposeIfNotNull(blurFilterA);
        ModelUtils.disposeIfNotNull(glowPassOne);
        ModelUtils.disposeIfNotNull(glowPassTwo);
        ModelUtils.disposeIfNotNull(maxFilter);
    }

    // As the render pipeline's glow pass (FilterWrapper kind 1) and the text layer's texture pass:
    // config is what it draws for (the MaskInfo of the glow, or the text's TextShadowFilter),
    // sourceTexture the picture or texture image, extra the matrix or loaded path, valueLocation
    // the colour/alpha uniform and matrixLocation the texture matrix uniform.
    public Object config;
    /**
     * The fields from sourceTexture to mode serve only the config pass. The glow path in
     * renderEffect does not read them.
     */
    public TextureInfo sourceTexture;
    public Object extra;
    public int valueLocation = -1;
    public int matrixLocation = -1;
    public int mode;

    /**
     * Delegates to the two-argument constructor with fragmentShader in its second slot, then
     * records mode.
     */
    public GlowEffectFilter(Context context, int mode, String fragmentShader) {
        this(context, fragmentShader);
        this.mode = mode;
    }

    /** The second input (inputImageTexture2 on unit 3): the mask or texture image; -1: none. */
    public int inputTextureId = -1;
    /**
     * True when inputTextureId belongs to this filter and should be deleted once it is replaced.
     */
    public boolean ownsInputTexture;

    /** Sets the second input; owns: deleted when replaced or destroyed. */
    public final void setInputTexture(int textureId, boolean owns) {
        if (this.ownsInputTexture && this.inputTextureId != -1 && this.inputTextureId != textureId) {
            DensityUtils.deleteTexture(this.inputTextureId);
        }
        this.inputTextureId = textureId;
        this.ownsInputTexture = owns;
    }

    /** The render pipeline's name for setInputTexture. */
    public final void setTexture(int textureId, boolean owns) {
        setInputTexture(textureId, owns);
    }

    /**
     * Binds the second input to unit 3 after the base setup, just before drawing. It is skipped
     * when no texture is set or when the program has no inputImageTexture2 uniform. The location
     * is looked up on every draw, not cached.
     */
    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        if (this.inputTextureId != -1) {
            int location = GLES20.glGetUniformLocation(this.programId, "inputImageTexture2");
            if (location != -1) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.inputTextureId);
                GLES20.glUniform1i(location, 3);
                // Unit 0 is made active again so that texture binds made later, which assume unit
                // 0, do not replace the texture just bound on unit 3.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            }
        }
    }
}
