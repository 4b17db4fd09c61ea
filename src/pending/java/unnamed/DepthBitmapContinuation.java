/*
 * Holds the suspended state for TattooDepthPresenter.createDepthBitmap: the label, the locals it
 * saves, and the value it resumes with. invokeSuspend stores that value, sets the top bit of
 * state, and calls createDepthBitmap again with this continuation.
 */
package unnamed;

public final class DepthBitmapContinuation extends InterceptedContinuation {
    public int label;
    public Object result;
    public final TattooDepthPresenter owner;
    public int state;
    public GridImageItem gridImageItem;
    public TattooDepthPresenter tattooPresenter;

    public DepthBitmapContinuation(TattooDepthPresenter tattooDepthPresenter, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = tattooDepthPresenter;
    }

    @Override // unnamed.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.createDepthBitmap(this);
    }
}
