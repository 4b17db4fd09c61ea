/*
 * Maps string keys to PointF[][] layout tables and turns a photo count into a default key or
 * table. The static initializer fills gridPointsByName once, when the class is first initialized.
 * Its values come from TileLayouts4, TileLayouts, TileLayouts2, PolygonLayouts and TileLayouts3,
 * and the same block also fills the separate iconGridNames list. getGridNameForCount turns a count
 * n into the key icon_grid_n_1, while getGridPointsForCount builds the same key and passes it to
 * getGridPointsByName. No method here copies a table, so a lookup returns the object stored in the
 * map.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Abstract but with only static members, so no instance is ever created here; all state lives in
 * the two static collections below.
 */
public abstract class IconGridRegistry {
    /**
     * Raw HashMap from a String key to a PointF[][] table, so getGridPointsByName has to cast on
     * the way out. The reference is final but the map is a plain mutable, unsynchronized HashMap;
     * nothing in this class adds entries after the static block. Every key has the form
     * icon_grid_A_B, where A is the group (1 to 20) and B the variant within it.
     */
    public static final HashMap gridPointsByName = new HashMap<>();
    /**
     * Raw list of key strings, filled in the static block in the order written. It is separate
     * from gridPointsByName, and no method in this class reads it.
     */
    public static final ArrayList iconGridNames = new ArrayList();

    static {
        new ArrayList<>();
        // 初始化各种网格点数组
        gridPointsByName.put("icon_grid_1_1", TileLayouts4.singleFull);
        // Groups 2 to 9 take their tables from TileLayouts4. The variant suffix is only part of
        // the key and is paired with a field by hand, so icon_grid_2_1 gets twoColumnsEven and
        // icon_grid_2_2 gets twoColumnsSkewed; the pairing can only be checked by reading this
        // list.
        gridPointsByName.put("icon_grid_2_1", TileLayouts4.twoColumnsEven);
        gridPointsByName.put("icon_grid_2_2", TileLayouts4.twoColumnsSkewed);
        gridPointsByName.put("icon_grid_2_3", TileLayouts4.twoRowsEven);
        gridPointsByName.put("icon_grid_2_4", TileLayouts4.twoRowsDiagonal);
        gridPointsByName.put("icon_grid_2_5", TileLayouts4.twoRowsTwoThirds);
        gridPointsByName.put("icon_grid_2_6", TileLayouts4.twoColumnsTwoThirds);
        gridPointsByName.put("icon_grid_2_7", TileLayouts4.twoRowsOneThird);
        gridPointsByName.put("icon_grid_2_8", TileLayouts4.twoColumnsOneThird);
        gridPointsByName.put("icon_grid_2_9", TileLayouts4.fullWithInset);
        gridPointsByName.put("icon_grid_2_10", TileLayouts4.diagonalTriangles);
        gridPointsByName.put("icon_grid_2_11", TileLayouts4.quadOffset);
        gridPointsByName.put("icon_grid_2_12", TileLayouts4.diagonalTrianglesAlt);
        gridPointsByName.put("icon_grid_2_13", TileLayouts4.fourQuadrants);
        gridPointsByName.put("icon_grid_2_14", TileLayouts4.offsetTwoPanels);
        gridPointsByName.put("icon_grid_2_15", TileLayouts4.offsetColumns);
        gridPointsByName.put("icon_grid_2_16", TileLayouts4.leftTallRightShort);
        gridPointsByName.put("icon_grid_2_17", TileLayouts4.centeredTwoPanels);
        gridPointsByName.put("icon_grid_2_18", TileLayouts4.centeredHorizontal);
        // Group 3 starts here; icon_grid_3_1, which holds threeColumns, is what a count of 3
        // resolves to.
        gridPointsByName.put("icon_grid_3_1", TileLayouts4.threeColumns);
        gridPointsByName.put("icon_grid_3_2", TileLayouts4.threeRows);
        gridPointsByName.put("icon_grid_3_3", TileLayouts4.quadWithBottomBand);
        gridPointsByName.put("icon_grid_3_4", TileLayouts4.threeRowsUneven);
        gridPointsByName.put("icon_grid_3_5", TileLayouts4.centerColumnSplit);
        gridPointsByName.put("icon_grid_3_6", TileLayouts4.topTwoBottomOne);
        gridPointsByName.put("icon_grid_3_7", TileLayouts4.leftTallRightTwo);
        gridPointsByName.put("icon_grid_3_8", TileLayouts4.topWideBottomTwo);
        gridPointsByName.put("icon_grid_3_9", TileLayouts4.leftSplitRightWide);
        gridPointsByName.put("icon_grid_3_10", TileLayouts4.leftMidTwoThirds);
        gridPointsByName.put("icon_grid_3_11", TileLayouts4.triangleGrid);
        gridPointsByName.put("icon_grid_3_12", TileLayouts4.threeRowsOfTwo);
        gridPointsByName.put("icon_grid_3_13", TileLayouts4.ninePanelGrid);
        gridPointsByName.put("icon_grid_3_14", TileLayouts4.grid3x2Sixish);
        gridPointsByName.put("icon_grid_3_15", TileLayouts4.triangleStripes);
        gridPointsByName.put("icon_grid_3_16", TileLayouts4.slantedRows);
        gridPointsByName.put("icon_grid_3_17", TileLayouts4.rotatedDiamonds);
        // icon_grid_4_1 holds fourQuadrantsUneven, not fourQuadrants. fourQuadrants sits under
        // icon_grid_2_13, so a count of 4 never reaches it through the count methods.
        gridPointsByName.put("icon_grid_4_1", TileLayouts4.fourQuadrantsUneven);
        gridPointsByName.put("icon_grid_4_2", TileLayouts4.leftHalfSplit);
        gridPointsByName.put("icon_grid_4_3", TileLayouts4.fourOffsetCells);
        gridPointsByName.put("icon_grid_4_4", TileLayouts4.sixWithRightColumn);
        gridPointsByName.put("icon_grid_4_5", TileLayouts4.bottomThirdsGrid);
        gridPointsByName.put("icon_grid_4_6", TileLayouts4.topThirdsAndBottomHalf);
        gridPointsByName.put("icon_grid_4_7", TileLayouts4.fourUnevenCells);
        gridPointsByName.put("icon_grid_4_8", TileLayouts4.fourSplitGrid);
        gridPointsByName.put("icon_grid_4_9", TileLayouts4.fourCellsWithFreeLeft);
        gridPointsByName.put("icon_grid_4_10", TileLayouts4.fourRowBands);
        gridPointsByName.put("icon_grid_4_11", TileLayouts4.fourCellsOffset);
        gridPointsByName.put("icon_grid_4_12", TileLayouts4.mixedFourCells);
        gridPointsByName.put("icon_grid_4_13", TileLayouts4.fourEqualRows);
        gridPointsByName.put("icon_grid_4_14", TileLayouts4.fourEqualColumns);
        gridPointsByName.put("icon_grid_4_15", TileLayouts4.diagonalInterlock);
        gridPointsByName.put("icon_grid_4_16", TileLayouts4.staggeredFour);
        gridPointsByName.put("icon_grid_4_17", TileLayouts4.quadSixPointCells);
        gridPointsByName.put("icon_grid_4_18", TileLayouts4.fourOffsetPanels);
        gridPointsByName.put("icon_grid_4_19", TileLayouts4.diamondQuadrants);
        // Group 5 keys run from 5_1 to 5_18 in this map, and a count of 5 resolves to
        // twoTopThreeBottom.
        gridPointsByName.put("icon_grid_5_1", TileLayouts4.twoTopThreeBottom);
        gridPointsByName.put("icon_grid_5_2", TileLayouts4.fivePanelRightStack);
        gridPointsByName.put("icon_grid_5_3", TileLayouts4.fivePanelLeftStack);
        gridPointsByName.put("icon_grid_5_4", TileLayouts4.fiveGridMixed);
        gridPointsByName.put("icon_grid_5_5", TileLayouts4.bottomStripFour);
        gridPointsByName.put("icon_grid_5_6", TileLayouts4.leftThreeRightWide);
        gridPointsByName.put("icon_grid_5_7", TileLayouts4.leftWideRightFour);
        gridPointsByName.put("icon_grid_5_8", TileLayouts4.topFourBottomWide);
        gridPointsByName.put("icon_grid_5_9", TileLayouts4.sixOffsetGrid);
        gridPointsByName.put("icon_grid_5_10", TileLayouts4.fiveUnevenGrid);
        gridPointsByName.put("icon_grid_5_11", TileLayouts4.fiveDiagonalGrid);
        gridPointsByName.put("icon_grid_5_12", TileLayouts4.fiveCornerGrid);
        gridPointsByName.put("icon_grid_5_13", TileLayouts4.sixOffsetBands);
        gridPointsByName.put("icon_grid_5_14", TileLayouts4.fiveStackedPanels);
        gridPointsByName.put("icon_grid_5_15", TileLayouts4.fiveMixedPanels);
        gridPointsByName.put("icon_grid_5_16", TileLayouts4.fivePinwheel);
        gridPointsByName.put("icon_grid_5_17", TileLayouts4.fiveRowBands);
        gridPointsByName.put("icon_grid_5_18", TileLayouts4.sixColumnBands);
        // Group 6; a count of 6 resolves to sixMixedCells.
        gridPointsByName.put("icon_grid_6_1", TileLayouts4.sixMixedCells);
        gridPointsByName.put("icon_grid_6_2", TileLayouts4.sixRowBands);
        gridPointsByName.put("icon_grid_6_3", TileLayouts4.sixThirdsGrid);
        gridPointsByName.put("icon_grid_6_4", TileLayouts4.sixCenterCells);
        gridPointsByName.put("icon_grid_6_5", TileLayouts4.sixFreeCells);
        gridPointsByName.put("icon_grid_6_6", TileLayouts4.sixLargeCells);
        gridPointsByName.put("icon_grid_6_7", TileLayouts4.sixStaggeredCells);
        gridPointsByName.put("icon_grid_6_8", TileLayouts4.sixUnevenCells);
        gridPointsByName.put("icon_grid_6_9", TileLayouts4.fivePanelTop);
        gridPointsByName.put("icon_grid_6_10", TileLayouts4.sixMixedGrid);
        gridPointsByName.put("icon_grid_6_11", TileLayouts4.sixSplitCells);
        gridPointsByName.put("icon_grid_6_12", TileLayouts4.sixOffsetRows);
        gridPointsByName.put("icon_grid_6_13", TileLayouts4.sixLShape);
        gridPointsByName.put("icon_grid_6_14", TileLayouts4.fiveSplitCells);
        gridPointsByName.put("icon_grid_6_15", TileLayouts4.fiveWideCells);
        gridPointsByName.put("icon_grid_6_16", TileLayouts4.fiveOffsetRows);
        // Group 7; a count of 7 resolves to sevenCells.
        gridPointsByName.put("icon_grid_7_1", TileLayouts4.sevenCells);
        gridPointsByName.put("icon_grid_7_2", TileLayouts4.sixSkewedCells);
        gridPointsByName.put("icon_grid_7_3", TileLayouts4.sixStripedCells);
        gridPointsByName.put("icon_grid_7_4", TileLayouts4.sixHalfGrid);
        gridPointsByName.put("icon_grid_7_5", TileLayouts4.fiveRowPanels);
        gridPointsByName.put("icon_grid_7_6", TileLayouts4.sevenStripCells);
        gridPointsByName.put("icon_grid_7_7", TileLayouts4.fiveTiledCells);
        gridPointsByName.put("icon_grid_7_8", TileLayouts4.sevenRingCells);
        gridPointsByName.put("icon_grid_7_9", TileLayouts4.sixBandTiles);
        gridPointsByName.put("icon_grid_7_10", TileLayouts4.sixTriangleTiles);
        gridPointsByName.put("icon_grid_7_11", TileLayouts4.sixBraidTiles);
        gridPointsByName.put("icon_grid_7_12", TileLayouts4.sixRowStairs);
        gridPointsByName.put("icon_grid_7_13", TileLayouts4.sevenPanelSplit);
        gridPointsByName.put("icon_grid_7_14", TileLayouts4.sevenSteppedCells);
        gridPointsByName.put("icon_grid_7_15", TileLayouts4.sixNestedCells);
        gridPointsByName.put("icon_grid_7_16", TileLayouts4.sixCellsLeftStack);
        gridPointsByName.put("icon_grid_7_17", TileLayouts4.eightFigureDiamonds);
        // Group 8; a count of 8 resolves to nineCellsSplitRows.
        gridPointsByName.put("icon_grid_8_1", TileLayouts4.nineCellsSplitRows);
        gridPointsByName.put("icon_grid_8_2", TileLayouts4.eightCellsSplitColumns);
        gridPointsByName.put("icon_grid_8_3", TileLayouts4.eightCellsBrickRows);
        gridPointsByName.put("icon_grid_8_4", TileLayouts4.sixCellsBrickColumns);
        gridPointsByName.put("icon_grid_8_5", TileLayouts4.eightCellsStaggered);
        gridPointsByName.put("icon_grid_8_6", TileLayouts4.eightCellsBandFrame);
        gridPointsByName.put("icon_grid_8_7", TileLayouts4.nineCellsStripedBorder);
        gridPointsByName.put("icon_grid_8_8", TileLayouts4.nineCellsTiers);
        gridPointsByName.put("icon_grid_8_9", TileLayouts4.eightCellsTallTop);
        gridPointsByName.put("icon_grid_8_10", TileLayouts4.eightCellsTallBottom);
        gridPointsByName.put("icon_grid_8_11", TileLayouts4.eightCellsInterleaved);
        gridPointsByName.put("icon_grid_8_12", TileLayouts4.nineCellsCornerSplit);
        gridPointsByName.put("icon_grid_8_13", TileLayouts4.nineCellsOffsetColumns);
        gridPointsByName.put("icon_grid_8_14", TileLayouts4.nineCellsCenterCross);
        gridPointsByName.put("icon_grid_8_15", TileLayouts4.eightCellsStagger2);
        gridPointsByName.put("icon_grid_8_16", TileLayouts4.eightCellsCrossedStar);
        // Group 9, the last group taken from TileLayouts4; a count of 9 resolves to
        // nineCellsGridShifted.
        gridPointsByName.put("icon_grid_9_1", TileLayouts4.nineCellsGridShifted);
        gridPointsByName.put("icon_grid_9_2", TileLayouts4.eightCellsFrames);
        gridPointsByName.put("icon_grid_9_3", TileLayouts4.eightCellsLedges);
        gridPointsByName.put("icon_grid_9_4", TileLayouts4.eightCellsMosaic);
        gridPointsByName.put("icon_grid_9_5", TileLayouts4.eightCellsWaves);
        gridPointsByName.put("icon_grid_9_6", TileLayouts4.eightCellsHalfStagger);
        gridPointsByName.put("icon_grid_9_7", TileLayouts4.eightCellsSlants);
        gridPointsByName.put("icon_grid_9_8", TileLayouts4.eightCellsWhorl);
        gridPointsByName.put("icon_grid_9_9", TileLayouts4.nineCellGrid);
        gridPointsByName.put("icon_grid_9_10", TileLayouts4.nineCellStagger);
        gridPointsByName.put("icon_grid_9_11", TileLayouts4.nineCellOffset);
        gridPointsByName.put("icon_grid_9_12", TileLayouts4.nineCellUneven);
        gridPointsByName.put("icon_grid_9_13", TileLayouts4.nineCellSpan);
        gridPointsByName.put("icon_grid_9_14", TileLayouts4.nineCellLayered);
        // Groups 10 to 12 take TileLayouts fields numbered straight through all three groups, and
        // here icon_grid_10_B holds tileLayoutB for B from 1 to 17. Example: count 10 gives
        // icon_grid_10_1, which gives tileLayout1.
        gridPointsByName.put("icon_grid_10_1", TileLayouts.tileLayout1);
        gridPointsByName.put("icon_grid_10_2", TileLayouts.tileLayout2);
        gridPointsByName.put("icon_grid_10_3", TileLayouts.tileLayout3);
        gridPointsByName.put("icon_grid_10_4", TileLayouts.tileLayout4);
        gridPointsByName.put("icon_grid_10_5", TileLayouts.tileLayout5);
        gridPointsByName.put("icon_grid_10_6", TileLayouts.tileLayout6);
        gridPointsByName.put("icon_grid_10_7", TileLayouts.tileLayout7);
        gridPointsByName.put("icon_grid_10_8", TileLayouts.tileLayout8);
        gridPointsByName.put("icon_grid_10_9", TileLayouts.tileLayout9);
        gridPointsByName.put("icon_grid_10_10", TileLayouts.tileLayout10);
        gridPointsByName.put("icon_grid_10_11", TileLayouts.tileLayout11);
        gridPointsByName.put("icon_grid_10_12", TileLayouts.tileLayout12);
        gridPointsByName.put("icon_grid_10_13", TileLayouts.tileLayout13);
        gridPointsByName.put("icon_grid_10_14", TileLayouts.tileLayout14);
        gridPointsByName.put("icon_grid_10_15", TileLayouts.tileLayout15);
        gridPointsByName.put("icon_grid_10_16", TileLayouts.tileLayout16);
        gridPointsByName.put("icon_grid_10_17", TileLayouts.tileLayout17);
        // The numbering carries on from group 10, so icon_grid_11_B holds tileLayout(17 + B).
        // Example: 11_5 holds tileLayout22 and 11_15 holds tileLayout32. Each pairing is written
        // out by hand, so adding a key to group 10 does not shift these.
        gridPointsByName.put("icon_grid_11_1", TileLayouts.tileLayout18);
        gridPointsByName.put("icon_grid_11_2", TileLayouts.tileLayout19);
        gridPointsByName.put("icon_grid_11_3", TileLayouts.tileLayout20);
        gridPointsByName.put("icon_grid_11_4", TileLayouts.tileLayout21);
        gridPointsByName.put("icon_grid_11_5", TileLayouts.tileLayout22);
        gridPointsByName.put("icon_grid_11_6", TileLayouts.tileLayout23);
        gridPointsByName.put("icon_grid_11_7", TileLayouts.tileLayout24);
        gridPointsByName.put("icon_grid_11_8", TileLayouts.tileLayout25);
        gridPointsByName.put("icon_grid_11_9", TileLayouts.tileLayout26);
        gridPointsByName.put("icon_grid_11_10", TileLayouts.tileLayout27);
        gridPointsByName.put("icon_grid_11_11", TileLayouts.tileLayout28);
        gridPointsByName.put("icon_grid_11_12", TileLayouts.tileLayout29);
        gridPointsByName.put("icon_grid_11_13", TileLayouts.tileLayout30);
        gridPointsByName.put("icon_grid_11_14", TileLayouts.tileLayout31);
        gridPointsByName.put("icon_grid_11_15", TileLayouts.tileLayout32);
        // icon_grid_12_B holds tileLayout(32 + B). Example: 12_1 holds tileLayout33 and 12_15
        // holds tileLayout47.
        gridPointsByName.put("icon_grid_12_1", TileLayouts.tileLayout33);
        gridPointsByName.put("icon_grid_12_2", TileLayouts.tileLayout34);
        gridPointsByName.put("icon_grid_12_3", TileLayouts.tileLayout35);
        gridPointsByName.put("icon_grid_12_4", TileLayouts.tileLayout36);
        gridPointsByName.put("icon_grid_12_5", TileLayouts.tileLayout37);
        gridPointsByName.put("icon_grid_12_6", TileLayouts.tileLayout38);
        gridPointsByName.put("icon_grid_12_7", TileLayouts.tileLayout39);
        gridPointsByName.put("icon_grid_12_8", TileLayouts.tileLayout40);
        gridPointsByName.put("icon_grid_12_9", TileLayouts.tileLayout41);
        gridPointsByName.put("icon_grid_12_10", TileLayouts.tileLayout42);
        gridPointsByName.put("icon_grid_12_11", TileLayouts.tileLayout43);
        gridPointsByName.put("icon_grid_12_12", TileLayouts.tileLayout44);
        gridPointsByName.put("icon_grid_12_13", TileLayouts.tileLayout45);
        gridPointsByName.put("icon_grid_12_14", TileLayouts.tileLayout46);
        gridPointsByName.put("icon_grid_12_15", TileLayouts.tileLayout47);
        // Groups 13 to 15 take TileLayouts2 fields that have names rather than numbers. A count of
        // 13 resolves to gridSquares25Tiles.
        gridPointsByName.put("icon_grid_13_1", TileLayouts2.gridSquares25Tiles);
        gridPointsByName.put("icon_grid_13_2", TileLayouts2.halfAndQuarterTiles);
        gridPointsByName.put("icon_grid_13_3", TileLayouts2.quarterSquareTiles);
        gridPointsByName.put("icon_grid_13_4", TileLayouts2.thirdsBandTiles);
        gridPointsByName.put("icon_grid_13_5", TileLayouts2.sixthsBandTiles);
        gridPointsByName.put("icon_grid_13_6", TileLayouts2.fifthsBandTiles);
        gridPointsByName.put("icon_grid_13_7", TileLayouts2.fifthsGridTiles);
        gridPointsByName.put("icon_grid_13_8", TileLayouts2.sixteenthsTiles);
        gridPointsByName.put("icon_grid_13_9", TileLayouts2.mixed43Tiles);
        gridPointsByName.put("icon_grid_13_10", TileLayouts2.eightyTwentyTiles);
        gridPointsByName.put("icon_grid_13_11", TileLayouts2.twentyColumnTiles);
        gridPointsByName.put("icon_grid_13_12", TileLayouts2.fifteenPointFiveTiles);
        gridPointsByName.put("icon_grid_13_13", TileLayouts2.mixedRowTiles);
        gridPointsByName.put("icon_grid_13_14", TileLayouts2.interlockingTiles);
        // Group 14; a count of 14 resolves to thirdsGridTiles.
        gridPointsByName.put("icon_grid_14_1", TileLayouts2.thirdsGridTiles);
        gridPointsByName.put("icon_grid_14_2", TileLayouts2.sixthsGridTiles);
        gridPointsByName.put("icon_grid_14_3", TileLayouts2.eightyRightTiles);
        gridPointsByName.put("icon_grid_14_4", TileLayouts2.twentyLeftTiles);
        gridPointsByName.put("icon_grid_14_5", TileLayouts2.hexagonalTiles2);
        gridPointsByName.put("icon_grid_14_6", TileLayouts2.irregularTilesT);
        gridPointsByName.put("icon_grid_14_7", TileLayouts2.eighthRowTiles);
        gridPointsByName.put("icon_grid_14_8", TileLayouts2.fortyTwoTiles);
        gridPointsByName.put("icon_grid_14_9", TileLayouts2.fiftyTwentyTiles);
        gridPointsByName.put("icon_grid_14_10", TileLayouts2.thirtyFiveTiles);
        gridPointsByName.put("icon_grid_14_11", TileLayouts2.fortyTwentyTiles);
        gridPointsByName.put("icon_grid_14_12", TileLayouts2.twentyFortyTiles);
        gridPointsByName.put("icon_grid_14_13", TileLayouts2.jitteredTiles);
        // Group 15; a count of 15 resolves to thirdsFifthsTiles.
        gridPointsByName.put("icon_grid_15_1", TileLayouts2.thirdsFifthsTiles);
        gridPointsByName.put("icon_grid_15_2", TileLayouts2.fifthsThirdsTiles);
        gridPointsByName.put("icon_grid_15_3", TileLayouts2.twentyTwoTiles);
        gridPointsByName.put("icon_grid_15_4", TileLayouts2.sixtyTwentyTiles);
        gridPointsByName.put("icon_grid_15_5", TileLayouts2.twentyFiveNarrowTiles);
        gridPointsByName.put("icon_grid_15_6", TileLayouts2.quarterSplitTiles);
        gridPointsByName.put("icon_grid_15_7", TileLayouts2.quarterStripTiles);
        gridPointsByName.put("icon_grid_15_8", TileLayouts2.quarterGridTiles);
        gridPointsByName.put("icon_grid_15_9", TileLayouts2.halfQuarterTiles);
        gridPointsByName.put("icon_grid_15_10", TileLayouts2.sixthMixedTiles);
        gridPointsByName.put("icon_grid_15_11", TileLayouts2.fortyTiles);
        gridPointsByName.put("icon_grid_15_12", TileLayouts2.fortySevenTiles);
        gridPointsByName.put("icon_grid_15_13", TileLayouts2.irregularTiles);
        // Groups 16 to 18 take PolygonLayouts fields numbered through all three groups with two
        // digits. Here icon_grid_16_B holds quadLayoutB for 01 to 13, so a count of 16 resolves to
        // quadLayout01.
        gridPointsByName.put("icon_grid_16_1", PolygonLayouts.quadLayout01);
        gridPointsByName.put("icon_grid_16_2", PolygonLayouts.quadLayout02);
        gridPointsByName.put("icon_grid_16_3", PolygonLayouts.quadLayout03);
        gridPointsByName.put("icon_grid_16_4", PolygonLayouts.quadLayout04);
        gridPointsByName.put("icon_grid_16_5", PolygonLayouts.quadLayout05);
        gridPointsByName.put("icon_grid_16_6", PolygonLayouts.quadLayout06);
        gridPointsByName.put("icon_grid_16_7", PolygonLayouts.quadLayout07);
        gridPointsByName.put("icon_grid_16_8", PolygonLayouts.quadLayout08);
        gridPointsByName.put("icon_grid_16_9", PolygonLayouts.quadLayout09);
        gridPointsByName.put("icon_grid_16_10", PolygonLayouts.quadLayout10);
        gridPointsByName.put("icon_grid_16_11", PolygonLayouts.quadLayout11);
        gridPointsByName.put("icon_grid_16_12", PolygonLayouts.quadLayout12);
        gridPointsByName.put("icon_grid_16_13", PolygonLayouts.quadLayout13);
        // icon_grid_17_B holds quadLayout(13 + B). Example: 17_1 holds quadLayout14 and 17_13
        // holds quadLayout26.
        gridPointsByName.put("icon_grid_17_1", PolygonLayouts.quadLayout14);
        gridPointsByName.put("icon_grid_17_2", PolygonLayouts.quadLayout15);
        gridPointsByName.put("icon_grid_17_3", PolygonLayouts.quadLayout16);
        gridPointsByName.put("icon_grid_17_4", PolygonLayouts.quadLayout17);
        gridPointsByName.put("icon_grid_17_5", PolygonLayouts.quadLayout18);
        gridPointsByName.put("icon_grid_17_6", PolygonLayouts.quadLayout19);
        gridPointsByName.put("icon_grid_17_7", PolygonLayouts.quadLayout20);
        gridPointsByName.put("icon_grid_17_8", PolygonLayouts.quadLayout21);
        gridPointsByName.put("icon_grid_17_9", PolygonLayouts.quadLayout22);
        gridPointsByName.put("icon_grid_17_10", PolygonLayouts.quadLayout23);
        gridPointsByName.put("icon_grid_17_11", PolygonLayouts.quadLayout24);
        gridPointsByName.put("icon_grid_17_12", PolygonLayouts.quadLayout25);
        gridPointsByName.put("icon_grid_17_13", PolygonLayouts.quadLayout26);
        // icon_grid_18_B holds quadLayout(26 + B). Example: 18_1 holds quadLayout27 and 18_13
        // holds quadLayout39.
        gridPointsByName.put("icon_grid_18_1", PolygonLayouts.quadLayout27);
        gridPointsByName.put("icon_grid_18_2", PolygonLayouts.quadLayout28);
        gridPointsByName.put("icon_grid_18_3", PolygonLayouts.quadLayout29);
        gridPointsByName.put("icon_grid_18_4", PolygonLayouts.quadLayout30);
        gridPointsByName.put("icon_grid_18_5", PolygonLayouts.quadLayout31);
        gridPointsByName.put("icon_grid_18_6", PolygonLayouts.quadLayout32);
        gridPointsByName.put("icon_grid_18_7", PolygonLayouts.quadLayout33);
        gridPointsByName.put("icon_grid_18_8", PolygonLayouts.quadLayout34);
        gridPointsByName.put("icon_grid_18_9", PolygonLayouts.quadLayout35);
        gridPointsByName.put("icon_grid_18_10", PolygonLayouts.quadLayout36);
        gridPointsByName.put("icon_grid_18_11", PolygonLayouts.quadLayout37);
        gridPointsByName.put("icon_grid_18_12", PolygonLayouts.quadLayout38);
        gridPointsByName.put("icon_grid_18_13", PolygonLayouts.quadLayout39);
        // Groups 19 and 20 take TileLayouts3 fields. Here icon_grid_19_B holds layoutB for B from
        // 1 to 12, so a count of 19 resolves to layout01.
        gridPointsByName.put("icon_grid_19_1", TileLayouts3.layout01);
        gridPointsByName.put("icon_grid_19_2", TileLayouts3.layout02);
        gridPointsByName.put("icon_grid_19_3", TileLayouts3.layout03);
        gridPointsByName.put("icon_grid_19_4", TileLayouts3.layout04);
        gridPointsByName.put("icon_grid_19_5", TileLayouts3.layout05);
        gridPointsByName.put("icon_grid_19_6", TileLayouts3.layout06);
        gridPointsByName.put("icon_grid_19_7", TileLayouts3.layout07);
        gridPointsByName.put("icon_grid_19_8", TileLayouts3.layout08);
        gridPointsByName.put("icon_grid_19_9", TileLayouts3.layout09);
        gridPointsByName.put("icon_grid_19_10", TileLayouts3.layout10);
        gridPointsByName.put("icon_grid_19_11", TileLayouts3.layout11);
        gridPointsByName.put("icon_grid_19_12", TileLayouts3.layout12);
        // icon_grid_20_B holds layout(12 + B). Example: 20_1 holds layout13, which is what a count
        // of 20 resolves to, and 20_15 holds layout27.
        gridPointsByName.put("icon_grid_20_1", TileLayouts3.layout13);
        gridPointsByName.put("icon_grid_20_2", TileLayouts3.layout14);
        gridPointsByName.put("icon_grid_20_3", TileLayouts3.layout15);
        gridPointsByName.put("icon_grid_20_4", TileLayouts3.layout16);
        gridPointsByName.put("icon_grid_20_5", TileLayouts3.layout17);
        gridPointsByName.put("icon_grid_20_6", TileLayouts3.layout18);
        gridPointsByName.put("icon_grid_20_7", TileLayouts3.layout19);
        gridPointsByName.put("icon_grid_20_8", TileLayouts3.layout20);
        gridPointsByName.put("icon_grid_20_9", TileLayouts3.layout21);
        gridPointsByName.put("icon_grid_20_10", TileLayouts3.layout22);
        gridPointsByName.put("icon_grid_20_11", TileLayouts3.layout23);
        gridPointsByName.put("icon_grid_20_12", TileLayouts3.layout24);
        gridPointsByName.put("icon_grid_20_13", TileLayouts3.layout25);
        gridPointsByName.put("icon_grid_20_14", TileLayouts3.layout26);
        // HashMap.put replaces silently, so a key written twice anywhere in this block would keep
        // only its last value.
        gridPointsByName.put("icon_grid_20_15", TileLayouts3.layout27);

        // An ArrayList keeps insertion order and allows duplicates, so a name added twice would
        // appear twice. Adding a name here only stores the string; it does not put a table into
        // gridPointsByName.
        iconGridNames.add("icon_grid_2_10");
        iconGridNames.add("icon_grid_2_12");
        iconGridNames.add("icon_grid_2_13");
        iconGridNames.add("icon_grid_2_14");
        iconGridNames.add("icon_grid_2_15");
        iconGridNames.add("icon_grid_2_16");
        iconGridNames.add("icon_grid_2_17");
        iconGridNames.add("icon_grid_2_18");
        iconGridNames.add("icon_grid_3_11");
        iconGridNames.add("icon_grid_3_14");
        iconGridNames.add("icon_grid_3_17");
        iconGridNames.add("icon_grid_4_15");
        iconGridNames.add("icon_grid_4_16");
        iconGridNames.add("icon_grid_4_17");
        iconGridNames.add("icon_grid_4_18");
        iconGridNames.add("icon_grid_4_19");
        iconGridNames.add("icon_grid_5_16");
        iconGridNames.add("icon_grid_5_19");
        iconGridNames.add("icon_grid_7_17");
        iconGridNames.add("icon_grid_7_18");
        iconGridNames.add("icon_grid_9_8");
        iconGridNames.add("icon_grid_10_12");
        iconGridNames.add("icon_grid_10_17");
        iconGridNames.add("icon_grid_11_15");
        iconGridNames.add("icon_grid_12_10");
        iconGridNames.add("icon_grid_12_13");
        iconGridNames.add("icon_grid_12_15");
        iconGridNames.add("icon_grid_14_5");
        iconGridNames.add("icon_grid_14_13");
        iconGridNames.add("icon_grid_15_13");
        iconGridNames.add("icon_grid_16_13");
        iconGridNames.add("icon_grid_17_13");
        iconGridNames.add("icon_grid_18_13");
        iconGridNames.add("icon_grid_20_13");
        iconGridNames.add("icon_grid_20_14");
        iconGridNames.add("icon_grid_20_15");
    }

    /**
     * Returns the variant-1 layout for a count, or null. Counts outside 0 to ObjectsUtil.maxPhotoCount
     * are rejected before the switch. Inside that range only 1 to 20 have a case, so 0, and any
     * count above 20 that maxCount allows, also yield null after a warning. Keep this in step with
     * getGridNameForCount: for every n, the result must equal
     * getGridPointsByName(getGridNameForCount(n)).
     */
    public static PointF[][] getGridPointsForCount(int count) {
        // maxPhotoCount is read on every call, so the accepted range follows its current value. If
        // it were below 20, the higher cases could not be reached; with a limit of 9, for example,
        // a count of 10 takes the outer warning path.
        if (count >= 0 && count <= ObjectsUtil.maxPhotoCount) {
            switch (count) {
                case 1:
                    // Count 1 gives icon_grid_1_1, which gives TileLayouts4.singleFull. Every case
                    // goes through getGridPointsByName, so a key absent from the map comes back as
                    // null rather than throwing.
                    return getGridPointsByName("icon_grid_1_1");
                case 2:
                    return getGridPointsByName("icon_grid_2_1");
                case 3:
                    return getGridPointsByName("icon_grid_3_1");
                case 4:
                    return getGridPointsByName("icon_grid_4_1");
                case 5:
                    return getGridPointsByName("icon_grid_5_1");
                case 6:
                    return getGridPointsByName("icon_grid_6_1");
                case 7:
                    return getGridPointsByName("icon_grid_7_1");
                case 8:
                    return getGridPointsByName("icon_grid_8_1");
                case 9:
                    return getGridPointsByName("icon_grid_9_1");
                case 10:
                    // Count 10 gives icon_grid_10_1, which gives TileLayouts.tileLayout1; this is
                    // the first default taken from a class other than TileLayouts4.
                    return getGridPointsByName("icon_grid_10_1");
                case 11:
                    return getGridPointsByName("icon_grid_11_1");
                case 12:
                    return getGridPointsByName("icon_grid_12_1");
                case 13:
                    return getGridPointsByName("icon_grid_13_1");
                case 14:
                    return getGridPointsByName("icon_grid_14_1");
                case 15:
                    return getGridPointsByName("icon_grid_15_1");
                case 16:
                    return getGridPointsByName("icon_grid_16_1");
                case 17:
                    return getGridPointsByName("icon_grid_17_1");
                case 18:
                    return getGridPointsByName("icon_grid_18_1");
                case 19:
                    return getGridPointsByName("icon_grid_19_1");
                case 20:
                    return getGridPointsByName("icon_grid_20_1");
                default:
                    // Uses the same tag and text as the out-of-range warning, so a log line does
                    // not tell which of the two paths produced the null.
                    Logger2.warn("IconGridRegistry", "photo count should be more than 0 and less than " + ObjectsUtil.maxPhotoCount);
                    break;
            }
            // Reached only through the default case's break, because each listed case returns
            // directly.
            return null;
        }
        // Covers negative counts and counts above maxPhotoCount. The only sign of the problem is
        // this log line; the caller just receives null.
        Logger2.warn("IconGridRegistry", "photo count should be more than 0 and less than " + ObjectsUtil.maxPhotoCount);
        return null;
    }

    /**
     * Returns the key that getGridPointsForCount looks up, icon_grid_n_1 for n from 1 to 20,
     * without reading the map. The range check, warnings and null results match that method case
     * by case. Examples: 13 gives icon_grid_13_1; 0 gives a warning and null; 21 gives a warning
     * and null whatever maxPhotoCount is.
     */
    public static String getGridNameForCount(int count) {
        if (count >= 0 && count <= ObjectsUtil.maxPhotoCount) {
            switch (count) {
                case 1:
                    return "icon_grid_1_1";
                case 2:
                    return "icon_grid_2_1";
                case 3:
                    return "icon_grid_3_1";
                case 4:
                    return "icon_grid_4_1";
                case 5:
                    return "icon_grid_5_1";
                case 6:
                    return "icon_grid_6_1";
                case 7:
                    return "icon_grid_7_1";
                case 8:
                    return "icon_grid_8_1";
                case 9:
                    return "icon_grid_9_1";
                case 10:
                    return "icon_grid_10_1";
                case 11:
                    return "icon_grid_11_1";
                case 12:
                    return "icon_grid_12_1";
                case 13:
                    return "icon_grid_13_1";
                case 14:
                    return "icon_grid_14_1";
                case 15:
                    return "icon_grid_15_1";
                case 16:
                    return "icon_grid_16_1";
                case 17:
                    return "icon_grid_17_1";
                case 18:
                    return "icon_grid_18_1";
                case 19:
                    return "icon_grid_19_1";
                case 20:
                    return "icon_grid_20_1";
                default:
                    Logger2.warn("IconGridRegistry", "photo count should be more than 0 and less than " + ObjectsUtil.maxPhotoCount);
                    break;
            }
            return null;
        }
        Logger2.warn("IconGridRegistry", "photo count should be more than 0 and less than " + ObjectsUtil.maxPhotoCount);
        return null;
    }

    /**
     * HashMap.get returns null for an unknown key and for a null str. Because the raw map holds
     * Object values, the cast is checked at run time, and a value that is not a PointF[][] would
     * throw ClassCastException here. The result is the stored array itself, so writing into it
     * changes what every later caller receives.
     */
    public static PointF[][] getGridPointsByName(String str) {
        return (PointF[][]) gridPointsByName.get(str);
    }
}
