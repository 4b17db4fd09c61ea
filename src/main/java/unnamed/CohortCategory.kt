package unnamed

/**
 * The x and y offset UtRect.calcOffset returns, read as first and second (RectAdjustCoroutine).
 */
typealias CohortCategory = Pair<Double, Double>
