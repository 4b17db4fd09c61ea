/*
 * Reports the end of a photo save to the camera result fragment as an RxJava consumer: caseId 0
 * reads the value as the Boolean outcome, while any other caseId reads it as a Throwable, reports
 * failure and logs its message under the presenter's title.
 */
package unnamed;
import io.reactivex.functions.Consumer;

public final class ResultConsumer3 implements Consumer {
    public ResultConsumer3(CameraResultPresenter presenter, int argument, int caseId) {
        this.caseId = caseId;
        target = presenter;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        int caseId = this.caseId;
        int argument = this.argument;
        CameraResultPresenter target = this.target;
        switch (caseId) {
        case 0:
            Boolean flag = (Boolean)obj;
            CameraResultFragment cameraResultfragment1 = (CameraResultFragment)target.view;
            cameraResultfragment1.onSaveFinished(target.photoPath, flag.booleanValue(), target.recordTypePhoto, argument);
            break;

        default:
            // Every non-zero caseId lands here, so the object must be a Throwable or the cast
            // throws.
            Throwable throwable = (Throwable)obj;
            CameraResultFragment cameraResultfragment = (CameraResultFragment)target.view;
            cameraResultfragment.onSaveFinished(target.photoPath, false, target.recordTypePhoto, argument);
            Logger2.log(target.title, throwable.getMessage());
            break;
        }
    }

    public final int caseId;
    public final CameraResultPresenter target;
    public final int argument;
}
