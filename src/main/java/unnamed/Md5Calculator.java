package unnamed;

/**
 * Finds a finished cloud result by its task key (CloudAiTaskOperator.uploadFile: the md5 of the
 * file, the user and the function): the local result path, or null when none is kept or it expired.
 */
public final class Md5Calculator {
    public static final Md5Calculator instance = new Md5Calculator();

    public String calculate(String taskKey) {
        return GoogleCloudFileOperator.expiringCache.get(taskKey);
    }
}
