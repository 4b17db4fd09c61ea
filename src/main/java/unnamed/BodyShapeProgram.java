/*
 * Caches the uniform locations of a GPU shader program whose uniform names cover body features
 * such as head, waist, hips, legs, arms and neck, so that other code can later upload values to
 * them through GLES20. The constructor does no GL work. onInit first runs BaseFilter's own
 * initialization, then looks up thirteen auto-value uniforms, ten per-feature arrays, two validity
 * arrays and a ratio. Every location field reads 0 until onInit has run, and onInit needs a
 * current GL context on the calling thread.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

public final class BodyShapeProgram extends BaseFilter {
    /**
     * Each ...Loc field holds what glGetUniformLocation returned: a location, or -1 when that name
     * is not an active uniform of the linked program. GLES20 uniform calls given -1 silently do
     * nothing.
     */
    public int armValidArrayLoc;
    public int armsArrayLoc;
    public int autoArmsLoc;
    public int autoBreastsLiftLoc;
    public int autoBroadLoc;
    /**
     * Null before onInit. onInit then gives it four zero-filled slots, and nothing in this class
     * writes into it.
     */
    public int autoBuffer[];
    public int autoHeadLoc;
    public int autoHipsLiftLoc;
    public int autoHipsLoc;
    public int autoLegsLoc;
    public int autoNeckLoc;
    public int autoSquareLoc;
    public int autoThicknessHeightLoc;
    public int autoThicknessLoc;
    public int autoWHRLoc;
    public int autoWaistLoc;
    public int breastLiftArrayLoc;
    public int broadArrayLoc;
    public int headEdgeArrayLoc;
    public int hipArrayLoc;
    public int legValidArrayLoc;
    public int legsArrayLoc;
    public int neckArrayLoc;
    public int ratioLoc;
    public int thickArrayLoc;
    /**
     * Allocated alongside autoBuffer in onInit, also with four slots, and null until then.
     */
    public int validBuffer[];
    public int waistEdgeArrayLoc;
    public int whrEdgeArrayLoc;

    /**
     * Passes the context and both strings to BaseFilter unchanged, so the uniform locations stay 0
     * until onInit runs.
     */
    public BodyShapeProgram(Context context, String s, String s1) {
        super(context, s, s1);
    }

    @Override
    public final boolean isEnabled() {
        // Returns true whatever the fields hold, so the filter never reports itself as disabled.
        return true;
    }

    @Override
    public final void onInit() {
        // The lookups read programId, so they come after super.onInit().
        super.onInit();
        // Each name must match the shader source exactly, case included. A misspelt or unused
        // uniform yields -1 instead of an error.
        autoHeadLoc = GLES20.glGetUniformLocation(programId, "mAutoHead");
        autoWaistLoc = GLES20.glGetUniformLocation(programId, "mAutoWaist");
        autoWHRLoc = GLES20.glGetUniformLocation(programId, "mAutoWHR");
        autoLegsLoc = GLES20.glGetUniformLocation(programId, "mAutoLegs");
        autoHipsLoc = GLES20.glGetUniformLocation(programId, "mAutoHips");
        autoHipsLiftLoc = GLES20.glGetUniformLocation(programId, "mAutoHipsLift");
        autoArmsLoc = GLES20.glGetUniformLocation(programId, "mAutoArms");
        autoBreastsLiftLoc = GLES20.glGetUniformLocation(programId, "mAutoBreastsLift");
        autoBroadLoc = GLES20.glGetUniformLocation(programId, "mAutoBroad");
        autoSquareLoc = GLES20.glGetUniformLocation(programId, "mAutoSquare");
        autoNeckLoc = GLES20.glGetUniformLocation(programId, "mAutoNeck");
        autoThicknessLoc = GLES20.glGetUniformLocation(programId, "mAutoThickness");
        autoThicknessHeightLoc = GLES20.glGetUniformLocation(programId, "mAutoThicknessHeight");
        // Running onInit again replaces both buffers with fresh zero-filled arrays, dropping
        // anything stored in the old ones.
        autoBuffer = new int[4];
        validBuffer = new int[4];
        headEdgeArrayLoc = GLES20.glGetUniformLocation(programId, "mHeadEdgeArray");
        waistEdgeArrayLoc = GLES20.glGetUniformLocation(programId, "mWaistEdgeArray");
        whrEdgeArrayLoc = GLES20.glGetUniformLocation(programId, "mWHREdgeArray");
        breastLiftArrayLoc = GLES20.glGetUniformLocation(programId, "mBreastLiftArray");
        hipArrayLoc = GLES20.glGetUniformLocation(programId, "mHipArray");
        legsArrayLoc = GLES20.glGetUniformLocation(programId, "mLegsArray");
        armsArrayLoc = GLES20.glGetUniformLocation(programId, "mArmsArray");
        broadArrayLoc = GLES20.glGetUniformLocation(programId, "mBroadArray");
        neckArrayLoc = GLES20.glGetUniformLocation(programId, "mNeckArray");
        thickArrayLoc = GLES20.glGetUniformLocation(programId, "mThickArray");
        armValidArrayLoc = GLES20.glGetUniformLocation(programId, "mArmValidArray");
        legValidArrayLoc = GLES20.glGetUniformLocation(programId, "mLegValidArray");
        // Unlike every other uniform looked up here, this name has no m prefix.
        ratioLoc = GLES20.glGetUniformLocation(programId, "ratio");
    }
}
