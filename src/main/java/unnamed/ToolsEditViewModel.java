package unnamed;

/**
 * View model of the single-tool edit screen (ToolsEditActivity), shared with its tool panels.
 */
public final class ToolsEditViewModel extends RenderViewModel {
}
