/*
 * Value object bundling a source file, resolution, output directory, VIP flag, access flags and
 * task config for a photo task. equals, hashCode and toString all cover the same seven fields,
 * including the fixed model type.
 */
package unnamed;

public final class PhotoParams {
    public final Size2 resolution;

    public final FileSource originSource;

    public final String outputDir;

    public final String accessFlags;

    public final AiCommonTaskConfig taskConfig;
    public final boolean isVip;

    /**
     * Fixed for every instance, yet still compared in equals and mixed into hashCode, so it never
     * tells two PhotoParams apart.
     */
    public final String modelType = "flash";

    public PhotoParams(FileSource originSource, Size2 resolution, String outputDir, boolean isVip, String accessFlags, AiCommonTaskConfig taskConfig) {
        // getClass on null throws NullPointerException, so originSource and taskConfig must be
        // non-null; resolution, outputDir and accessFlags are not checked here.
        originSource.getClass();
        taskConfig.getClass();
        this.originSource = originSource;
        this.resolution = resolution;
        this.outputDir = outputDir;
        this.isVip = isVip;
        this.accessFlags = accessFlags;
        this.taskConfig = taskConfig;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PhotoParams) {
                PhotoParams other = (PhotoParams) obj;
                // Two instances are equal only when all seven fields match, isVip by value and the
                // rest by equals.
                if (java.util.Objects.equals(originSource, other.originSource) && resolution.equals(other.resolution) && outputDir.equals(other.outputDir) && isVip == other.isVip && accessFlags.equals(other.accessFlags) && java.util.Objects.equals(taskConfig, other.taskConfig) && modelType.equals(other.modelType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return modelType.hashCode() + ((taskConfig.hashCode() + HashUtils.combine(HashUtils.combine(HashUtils.combine(((originSource.hashCode() * 31) + resolution.hashCode()) * 31, 31, outputDir), 31, isVip), 31, accessFlags)) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Params(originSource=")
                .append(originSource)
                .append(", resolution=")
                .append(resolution)
                .append(", outputDir=")
                .append(outputDir)
                .append(", isVip=")
                .append(isVip)
                .append(", accessFlags=")
                .append(accessFlags)
                .append(", taskConfig=")
                .append(taskConfig)
                .append(", modelType=");
        // The model type and the closing parenthesis are handed to ModelPathUtils.appendAndClose,
        // and its return value becomes the string.
        return ModelPathUtils.appendAndClose(builder, modelType, ")");
    }
}
