/*
 * Holds the saved state of a suspended detectFaces call. invokeSuspend stores the resumed result,
 * sets the top bit of label, and re-enters owner.detectFaces with null arguments and this object.
 */
package unnamed;

public final class DetectFacesContinuation extends InterceptedContinuation {
    public final AiImagePresenter owner;
    public GridImageItem item;
    public int label;
    public Object result;

    public DetectFacesContinuation(AiImagePresenter owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.detectFaces(null, null, this);
    }
}
