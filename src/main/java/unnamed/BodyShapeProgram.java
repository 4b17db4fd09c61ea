package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Location fields are valid only after onInit; before that they read 0 and both buffers are null.
 */
public final class BodyShapeProgram extends BaseFilter {
    public int armValidArrayLoc;
    public int armsArrayLoc;
    public int autoArmsLoc;
    public int autoBreastsLiftLoc;
    public int autoBroadLoc;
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
    public int validBuffer[];
    public int waistEdgeArrayLoc;
    public int whrEdgeArrayLoc;

    public BodyShapeProgram(Context context, String s, String s1) {
        super(context, s, s1);
    }

    /**
     * Always on.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onInit() {
        // The lookups read programHandle, so they come after super.onInit().
        super.onInit();
        // Names must match the shader source exactly. glGetUniformLocation returns -1 for a name
        // that is absent or optimised out, and glUniform calls given -1 are ignored without error.
        autoHeadLoc = GLES20.glGetUniformLocation(programHandle, "mAutoHead");
        autoWaistLoc = GLES20.glGetUniformLocation(programHandle, "mAutoWaist");
        autoWHRLoc = GLES20.glGetUniformLocation(programHandle, "mAutoWHR");
        autoLegsLoc = GLES20.glGetUniformLocation(programHandle, "mAutoLegs");
        autoHipsLoc = GLES20.glGetUniformLocation(programHandle, "mAutoHips");
        autoHipsLiftLoc = GLES20.glGetUniformLocation(programHandle, "mAutoHipsLift");
        autoArmsLoc = GLES20.glGetUniformLocation(programHandle, "mAutoArms");
        autoBreastsLiftLoc = GLES20.glGetUniformLocation(programHandle, "mAutoBreastsLift");
        autoBroadLoc = GLES20.glGetUniformLocation(programHandle, "mAutoBroad");
        autoSquareLoc = GLES20.glGetUniformLocation(programHandle, "mAutoSquare");
        autoNeckLoc = GLES20.glGetUniformLocation(programHandle, "mAutoNeck");
        autoThicknessLoc = GLES20.glGetUniformLocation(programHandle, "mAutoThickness");
        autoThicknessHeightLoc = GLES20.glGetUniformLocation(programHandle, "mAutoThicknessHeight");
        // Four entries each; every onInit call replaces them with fresh zeroed arrays.
        autoBuffer = new int[4];
        validBuffer = new int[4];
        headEdgeArrayLoc = GLES20.glGetUniformLocation(programHandle, "mHeadEdgeArray");
        waistEdgeArrayLoc = GLES20.glGetUniformLocation(programHandle, "mWaistEdgeArray");
        whrEdgeArrayLoc = GLES20.glGetUniformLocation(programHandle, "mWHREdgeArray");
        breastLiftArrayLoc = GLES20.glGetUniformLocation(programHandle, "mBreastLiftArray");
        hipArrayLoc = GLES20.glGetUniformLocation(programHandle, "mHipArray");
        legsArrayLoc = GLES20.glGetUniformLocation(programHandle, "mLegsArray");
        armsArrayLoc = GLES20.glGetUniformLocation(programHandle, "mArmsArray");
        broadArrayLoc = GLES20.glGetUniformLocation(programHandle, "mBroadArray");
        neckArrayLoc = GLES20.glGetUniformLocation(programHandle, "mNeckArray");
        thickArrayLoc = GLES20.glGetUniformLocation(programHandle, "mThickArray");
        armValidArrayLoc = GLES20.glGetUniformLocation(programHandle, "mArmValidArray");
        legValidArrayLoc = GLES20.glGetUniformLocation(programHandle, "mLegValidArray");
        // Unlike the others, this uniform has no "m" prefix.
        ratioLoc = GLES20.glGetUniformLocation(programHandle, "ratio");
    }
}
