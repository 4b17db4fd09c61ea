package unnamed;

/**
 * The outcome a file job hands to its collector; FileSuccessResult carries the written file.
 */
public interface FileOperationResult {
}
