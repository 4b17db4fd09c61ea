package unnamed;

import com.bravonex.pridavio.data.event.ProFromIdentify;

/**
 * Marks a Pro page opened from the expand screen (ExpandFragment.openExpandPage): the page gets the
 * running expand job's reward-ad helper, and its close is matched to the expand screen.
 */
public final class ExpandPageFactory implements ProFromIdentify {
}
