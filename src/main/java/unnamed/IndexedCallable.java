package unnamed;

import java.util.concurrent.Callable;

/**
 * A background job with three inputs; kind selects the job, as in MultiTaskCallable.
 * 5: the collage background page's blur list for one picture (presenter, its BgPath, the file to
 * read): the blurs of CommonUtils.initTestBlurItem, which DispatchingCallback kind 2 checks for a
 * bitmap before it shows the list.
 */
public final class IndexedCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public IndexedCallable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 5: {
                ImageBgStylePresenter presenter = (ImageBgStylePresenter) this.first;
                BgPath bg = (BgPath) this.second;
                String path = (String) this.third;
                return CommonUtils.initTestBlurItem(presenter.context, bg, path);
            }
            default:
                return null;
        }
    }
}
