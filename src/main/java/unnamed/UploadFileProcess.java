/*
 * An immutable value made of a resource id and a double progress; equals, hashCode and toString
 * all cover both fields.
 */
package unnamed;

/**
 * 上传文件进度
 */
public final class UploadFileProcess implements ItemState {
  /** 文件id */
  public final String resId;
  public final double progress;

  public UploadFileProcess(String resId, double progress) {
    this.resId = resId;
    this.progress = progress;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UploadFileProcess)) return false;

    UploadFileProcess that = (UploadFileProcess) o;
    if (!java.util.Objects.equals(resId, that.resId)) return false;
    // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, in step with
    // Double.hashCode.
    return Double.compare(progress, that.progress) == 0;
  }

  @Override
  public final int hashCode() {
    // A null resId throws NullPointerException here.
    int result = resId.hashCode();
    result = 31 * result + Double.hashCode(progress);
    return result;
  }

  @Override
  public final String toString() {
    return "UploadFileProcess(resId=" + resId + ", progress=" + progress + ")";
  }
}
