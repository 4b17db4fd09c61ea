/*
 * Reports an image load outcome to its host. Kind 0 treats the value as an ImageSize and reports
 * success; any other kind treats it as a Throwable and reports failure. Neither value is passed
 * on.
 */
package unnamed;

public final class ResultConsumer2 implements MaskFunction {
    public final int kind;
    public final ImageLoadHost owner;

    public ResultConsumer2(ImageLoadHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        int i10 = this.kind;
        ImageLoadHost host = this.owner;
        switch (i10) {
            case 0:
                ImageSize imageSize = (ImageSize) obj;
                host.onLoadResult(true);
                break;
            default:
                Throwable error = (Throwable) obj;
                host.onLoadResult(false);
                break;
        }
    }
}
