package unnamed;

/**
 * The AI models' repository: what the start-up pre-download refreshes between passes
 * (PreDownloadModelsJob, ModelFetchAction kind 2) and what MultiRoleHolder kind 12 holds. No
 * member of it is called from the Java side; ModelFlowCollectLambda's handler and flow are not
 * written here.
 */
public class ModelRepository {
}
