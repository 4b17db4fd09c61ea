/*
 * Recolours a picture per hue band on the GPU. HSL_FRAGMENT_SHADER converts each pixel to hue,
 * saturation and value, adds the weighted shifts of all eight bands, converts back, and blends
 * with the source by the mask weight. onInit caches the eight band uniform locations for later
 * writes and sends frontBackType once. The two static helpers turn integer slider values into
 * factors around 1.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * HSL by colour: each band's uniform (redShift ... magentaShift) holds its hue shift, saturation
 * scale and lightness scale; the person's mask is the second input, picked by frontBackType (0 the
 * whole picture, 1 the person, 2 the ground).
 */
public final class HueShiftFilter extends DualInputShaderFilter {
   /** The HSL program (Renderer2 hands it in): each band ((0, 1, 1) unchanged) moves the colours near its own hue, greys not. */
   public static final String HSL_FRAGMENT_SHADER = "precision highp float;\nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform vec3 redShift;\nuniform vec3 orangeShift;\nuniform vec3 yellowShift;\nuniform vec3 greenShift;\nuniform vec3 aquaShift;\nuniform vec3 blueShift;\nuniform vec3 purpleShift;\nuniform vec3 magentaShift;\nuniform int frontBackType;\n\nvec3 toHsv(vec3 c)\n{\n    vec4 k = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n    vec4 p = mix(vec4(c.bg, k.wz), vec4(c.gb, k.xy), step(c.b, c.g));\n    vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));\n    float d = q.x - min(q.w, q.y);\n    return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + 1.0e-10)), d / (q.x + 1.0e-10), q.x);\n}\n\nvec3 toRgb(vec3 c)\n{\n    vec3 p = abs(fract(c.xxx + vec3(1.0, 2.0 / 3.0, 1.0 / 3.0)) * 6.0 - 3.0);\n    return c.z * mix(vec3(1.0), clamp(p - 1.0, 0.0, 1.0), c.y);\n}\n\nvec3 band(float hue, float centre, vec3 shift)\n{\n    float d = abs(hue - centre);\n    return max(0.0, 1.0 - min(d, 1.0 - d) / 0.125) * (shift - vec3(0.0, 1.0, 1.0));\n}\n\nvoid main()\n{\n    vec4 source = texture2D(inputImageTexture, textureCoordinate);\n    vec3 hsv = toHsv(source.rgb);\n    vec3 shift = hsv.y * (band(hsv.x, 0.0, redShift) + band(hsv.x, 1.0 / 12.0, orangeShift) + band(hsv.x, 1.0 / 6.0, yellowShift)\n        + band(hsv.x, 1.0 / 3.0, greenShift) + band(hsv.x, 0.5, aquaShift) + band(hsv.x, 2.0 / 3.0, blueShift)\n        + band(hsv.x, 0.75, purpleShift) + band(hsv.x, 5.0 / 6.0, magentaShift));\n    vec3 color = toRgb(vec3(fract(hsv.x + shift.x / 12.0), clamp(hsv.y * (1.0 + shift.y), 0.0, 1.0), clamp(hsv.z * (1.0 + shift.z), 0.0, 1.0)));\n    float person = texture2D(inputImageTexture2, textureCoordinate2).a;\n    float weight = frontBackType == 1 ? person : (frontBackType == 2 ? 1.0 - person : 1.0);\n    gl_FragColor = vec4(mix(source.rgb, color, weight), source.a);\n}";

   /**
    * Uniform locations, 0 until onInit fills them. In the shader, a band's weight falls linearly
    * from 1 at its centre hue to 0 at 0.125 of a turn away, wrapping around, and is scaled by the
    * pixel's saturation. For example, a pixel at hue 1/24 gets two thirds of redShift's change and
    * two thirds of orangeShift's change. A band's x moves hue by x/12 of a turn.
    */
   public int aquaShiftLocation;
   public int blueShiftLocation;
   public int frontBackType;
   public int greenShiftLocation;
   public int magentaShiftLocation;
   public int orangeShiftLocation;
   public int purpleShiftLocation;
   public int redShiftLocation;
   public int yellowShiftLocation;

   public HueShiftFilter(Context context, String vertexShader, String fragmentShader) {
      super(context, vertexShader, fragmentShader);
   }

   /**
    * Gives a steeper negative side: 250 gives 1.5, -55 gives 0.5 and -110 gives 0, so values below
    * -110 yield negative factors.
    */
   public static float toAsymmetricScale(int value) {
      float scaled;
      if (value > 0) {
         scaled = (float)value / 500.0F;
      } else {
         scaled = (float)value / 110.0F;
      }

      return 1.0F + scaled;
   }

   /**
    * Symmetric scale: 500 gives 2.0, -250 gives 0.5 and -500 gives 0.
    */
   public static float toScale(int value) {
      return 1.0F + (float)value / 500.0F;
   }

   @Override
   public final void onInit() {
      super.onInit();
      this.redShiftLocation = GLES20.glGetUniformLocation(this.programId, "redShift");
      this.orangeShiftLocation = GLES20.glGetUniformLocation(this.programId, "orangeShift");
      this.yellowShiftLocation = GLES20.glGetUniformLocation(this.programId, "yellowShift");
      this.greenShiftLocation = GLES20.glGetUniformLocation(this.programId, "greenShift");
      this.aquaShiftLocation = GLES20.glGetUniformLocation(this.programId, "aquaShift");
      this.blueShiftLocation = GLES20.glGetUniformLocation(this.programId, "blueShift");
      this.purpleShiftLocation = GLES20.glGetUniformLocation(this.programId, "purpleShift");
      this.magentaShiftLocation = GLES20.glGetUniformLocation(this.programId, "magentaShift");
      // Only the value at init time is sent, and its location is not kept, so this class does not
      // send a later change to frontBackType.
      this.setInteger(GLES20.glGetUniformLocation(this.programId, "frontBackType"), this.frontBackType);
   }
}
