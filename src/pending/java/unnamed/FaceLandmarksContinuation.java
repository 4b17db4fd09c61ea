/*
 * Coroutine continuation for AiImagePresenter.prepareFaceLandmarks. On resume it stores the
 * result, sets the sign bit of resumed and re-enters that method, passing itself.
 */
package unnamed;

public final class FaceLandmarksContinuation extends InterceptedContinuation {
    public boolean spilledFlag;
    public int resumed;

    public Object result;
    public final AiImagePresenter presenter;

    public FaceLandmarksContinuation(AiImagePresenter presenter, InterceptedContinuation completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumed = this.resumed | Integer.MIN_VALUE;
        return presenter.prepareFaceLandmarks(null, this);
    }
}
