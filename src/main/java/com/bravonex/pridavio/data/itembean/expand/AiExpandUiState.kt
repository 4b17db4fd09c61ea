package com.bravonex.pridavio.data.itembean.expand

/**
 * What the expand screen shows; true while a corner of the frame is being dragged.
 */
data class AiExpandUiState(val isCornerDragging: Boolean)
