/*
 * Holds the suspended state of AiBeautyPretreatmentHelper.mergeMask, meaning the resumed value,
 * the label and the values kept across a suspension, and re-enters mergeMask with itself on
 * resume.
 */
package unnamed;

/**
 * AiBeautyPretreatmentHelper.mergeMask 的协程续体。
 */
public final class SuspendContinuation5 extends InterceptedContinuation {

    // 外部类引用
    public final AiBeautyPretreatmentHelper owner;

    // 协程结果与状态标记
    public Object result;
    public int    label;

    // 挂起时保存的局部变量
    public FaceLandmarkInfo    callerState;
    public TextureInfo  resultA;
    public TextureInfo  resultB;

    public SuspendContinuation5(AiBeautyPretreatmentHelper owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * 保存结果并标记状态后重新进入 mergeMask。
     */
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label lets mergeMask tell a resume from a first call.
        this.label |= 0x80000000;
        return owner.mergeMask(null, null, null, this);
    }
}
