package unnamed

/**
 * The edge or corner a crop drag moves (CropTouchController, ExpandTouchHandler). Names read from
 * the fixed side to the moved one: BT moves the top edge, BL_TR moves the right and top edges.
 * CropTouchController picks the fixed sides by ordinal, so the order matters: 0 BT, 1 TB, 2 RL,
 * 3 LR, 4 BL_TR, 5 TL_BR, 6 BR_TL, 7 TR_BL.
 */
enum class DragDirection {
    BT, TB, RL, LR, BL_TR, TL_BR, BR_TL, TR_BL
}
