package unnamed;

import android.graphics.PointF;

/**
 * The collage layouts for one to nine photos that IconGridRegistry maps as icon_grid_1_1 to
 * icon_grid_9_14. The first commit names each of them but holds none; these are plain layouts
 * written from the field names: each cuts the same 100 by 100 area as TileLayouts into as many
 * pieces as its group counts photos, every piece a polygon in x, y with y growing downward, its
 * corners clockwise as seen on screen, starting at the top-left one.
 */
public abstract class TileLayouts4
{
	/** icon_grid_1_1: single full. */
	public static final PointF[][] singleFull = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_2_1: two columns even. */
	public static final PointF[][] twoColumnsEven = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_2_2: two columns skewed. */
	public static final PointF[][] twoColumnsSkewed = new PointF[][]
	{
		{ new PointF(0,0),new PointF(60,0),new PointF(40,100),new PointF(0,100) },
		{ new PointF(60,0),new PointF(100,0),new PointF(100,100),new PointF(40,100) },
	};
	/** icon_grid_2_3: two rows even. */
	public static final PointF[][] twoRowsEven = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(100,50),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_2_4: two rows diagonal. */
	public static final PointF[][] twoRowsDiagonal = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,65),new PointF(0,35) },
		{ new PointF(0,35),new PointF(100,65),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_2_5: two rows two thirds. */
	public static final PointF[][] twoRowsTwoThirds = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_2_6: two columns two thirds. */
	public static final PointF[][] twoColumnsTwoThirds = new PointF[][]
	{
		{ new PointF(0,0),new PointF(66.7F,0),new PointF(66.7F,100),new PointF(0,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_2_7: two rows one third. */
	public static final PointF[][] twoRowsOneThird = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(100,33.3F),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_2_8: two columns one third. */
	public static final PointF[][] twoColumnsOneThird = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,0),new PointF(100,0),new PointF(100,100),new PointF(33.3F,100) },
	};
	/** icon_grid_2_9: full with inset. */
	public static final PointF[][] fullWithInset = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,75),new PointF(0,75) },
		{ new PointF(0,75),new PointF(100,75),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_2_10: diagonal triangles. */
	public static final PointF[][] diagonalTriangles = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,100) },
		{ new PointF(0,0),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_2_11: quad offset. */
	public static final PointF[][] quadOffset = new PointF[][]
	{
		{ new PointF(0,0),new PointF(30,0),new PointF(70,100),new PointF(0,100) },
		{ new PointF(30,0),new PointF(100,0),new PointF(100,100),new PointF(70,100) },
	};
	/** icon_grid_2_12: diagonal triangles alt. */
	public static final PointF[][] diagonalTrianglesAlt = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(0,100) },
		{ new PointF(100,0),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_2_13: four quadrants. */
	public static final PointF[][] fourQuadrants = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,60),new PointF(0,40) },
		{ new PointF(0,40),new PointF(100,60),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_2_14: offset two panels. */
	public static final PointF[][] offsetTwoPanels = new PointF[][]
	{
		{ new PointF(0,0),new PointF(55,0),new PointF(45,100),new PointF(0,100) },
		{ new PointF(55,0),new PointF(100,0),new PointF(100,100),new PointF(45,100) },
	};
	/** icon_grid_2_15: offset columns. */
	public static final PointF[][] offsetColumns = new PointF[][]
	{
		{ new PointF(0,0),new PointF(40,0),new PointF(60,100),new PointF(0,100) },
		{ new PointF(40,0),new PointF(100,0),new PointF(100,100),new PointF(60,100) },
	};
	/** icon_grid_2_16: left tall right short. */
	public static final PointF[][] leftTallRightShort = new PointF[][]
	{
		{ new PointF(0,0),new PointF(60,0),new PointF(60,100),new PointF(0,100) },
		{ new PointF(60,0),new PointF(100,0),new PointF(100,100),new PointF(60,100) },
	};
	/** icon_grid_2_17: centered two panels. */
	public static final PointF[][] centeredTwoPanels = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,40),new PointF(0,60) },
		{ new PointF(0,60),new PointF(100,40),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_2_18: centered horizontal. */
	public static final PointF[][] centeredHorizontal = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,40),new PointF(0,40) },
		{ new PointF(0,40),new PointF(100,40),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_3_1: three columns. */
	public static final PointF[][] threeColumns = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_3_2: three rows. */
	public static final PointF[][] threeRows = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_3_3: quad with bottom band. */
	public static final PointF[][] quadWithBottomBand = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,70),new PointF(0,70) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,70),new PointF(50,70) },
		{ new PointF(0,70),new PointF(100,70),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_3_4: three rows uneven. */
	public static final PointF[][] threeRowsUneven = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,25),new PointF(0,25) },
		{ new PointF(0,25),new PointF(100,25),new PointF(100,60),new PointF(0,60) },
		{ new PointF(0,60),new PointF(100,60),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_3_5: center column split. */
	public static final PointF[][] centerColumnSplit = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,0),new PointF(75,0),new PointF(75,100),new PointF(25,100) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,100),new PointF(75,100) },
	};
	/** icon_grid_3_6: top two bottom one. */
	public static final PointF[][] topTwoBottomOne = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,50),new PointF(0,50) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,50),new PointF(50,50) },
		{ new PointF(0,50),new PointF(100,50),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_3_7: left tall right two. */
	public static final PointF[][] leftTallRightTwo = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,50),new PointF(50,50) },
		{ new PointF(50,50),new PointF(100,50),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_3_8: top wide bottom two. */
	public static final PointF[][] topWideBottomTwo = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,60),new PointF(0,60) },
		{ new PointF(0,60),new PointF(50,60),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,60),new PointF(100,60),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_3_9: left split right wide. */
	public static final PointF[][] leftSplitRightWide = new PointF[][]
	{
		{ new PointF(0,0),new PointF(40,0),new PointF(40,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(40,50),new PointF(40,100),new PointF(0,100) },
		{ new PointF(40,0),new PointF(100,0),new PointF(100,100),new PointF(40,100) },
	};
	/** icon_grid_3_10: left mid two thirds. */
	public static final PointF[][] leftMidTwoThirds = new PointF[][]
	{
		{ new PointF(0,0),new PointF(66.7F,0),new PointF(66.7F,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(66.7F,50),new PointF(66.7F,100),new PointF(0,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_3_11: triangle grid. */
	public static final PointF[][] triangleGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(10,0),new PointF(50,100),new PointF(0,100) },
		{ new PointF(10,0),new PointF(50,0),new PointF(90,100),new PointF(50,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,100),new PointF(90,100) },
	};
	/** icon_grid_3_12: three rows of two. */
	public static final PointF[][] threeRowsOfTwo = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,40),new PointF(0,30) },
		{ new PointF(0,30),new PointF(100,40),new PointF(100,70),new PointF(0,60) },
		{ new PointF(0,60),new PointF(100,70),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_3_13: nine panel grid. */
	public static final PointF[][] ninePanelGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(50,66.7F),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_3_14: grid 3x 2 sixish. */
	public static final PointF[][] grid3x2Sixish = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,50),new PointF(0,50) },
		{ new PointF(33.3F,0),new PointF(100,0),new PointF(100,50),new PointF(33.3F,50) },
		{ new PointF(0,50),new PointF(100,50),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_3_15: triangle stripes. */
	public static final PointF[][] triangleStripes = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(10,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(90,0),new PointF(50,100),new PointF(10,100) },
		{ new PointF(90,0),new PointF(100,0),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_3_16: slanted rows. */
	public static final PointF[][] slantedRows = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,45),new PointF(0,20) },
		{ new PointF(0,20),new PointF(100,45),new PointF(100,80),new PointF(0,55) },
		{ new PointF(0,55),new PointF(100,80),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_3_17: rotated diamonds. */
	public static final PointF[][] rotatedDiamonds = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,20),new PointF(0,60) },
		{ new PointF(0,60),new PointF(100,20),new PointF(100,40),new PointF(0,80) },
		{ new PointF(0,80),new PointF(100,40),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_4_1: four quadrants uneven. */
	public static final PointF[][] fourQuadrantsUneven = new PointF[][]
	{
		{ new PointF(0,0),new PointF(40,0),new PointF(40,60),new PointF(0,60) },
		{ new PointF(40,0),new PointF(100,0),new PointF(100,60),new PointF(40,60) },
		{ new PointF(0,60),new PointF(60,60),new PointF(60,100),new PointF(0,100) },
		{ new PointF(60,60),new PointF(100,60),new PointF(100,100),new PointF(60,100) },
	};
	/** icon_grid_4_2: left half split. */
	public static final PointF[][] leftHalfSplit = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(50,33.3F),new PointF(50,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(50,66.7F),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_4_3: four offset cells. */
	public static final PointF[][] fourOffsetCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(30,0),new PointF(30,50),new PointF(0,50) },
		{ new PointF(30,0),new PointF(100,0),new PointF(100,50),new PointF(30,50) },
		{ new PointF(0,50),new PointF(70,50),new PointF(70,100),new PointF(0,100) },
		{ new PointF(70,50),new PointF(100,50),new PointF(100,100),new PointF(70,100) },
	};
	/** icon_grid_4_4: six with right column. */
	public static final PointF[][] sixWithRightColumn = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,50),new PointF(0,50) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,50),new PointF(33.3F,50) },
		{ new PointF(0,50),new PointF(66.7F,50),new PointF(66.7F,100),new PointF(0,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_4_5: bottom thirds grid. */
	public static final PointF[][] bottomThirdsGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(33.3F,50),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,50),new PointF(66.7F,50),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,50),new PointF(100,50),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_4_6: top thirds and bottom half. */
	public static final PointF[][] topThirdsAndBottomHalf = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,50),new PointF(0,50) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,50),new PointF(33.3F,50) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,50),new PointF(66.7F,50) },
		{ new PointF(0,50),new PointF(100,50),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_4_7: four uneven cells. */
	public static final PointF[][] fourUnevenCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(35,0),new PointF(35,60),new PointF(0,60) },
		{ new PointF(0,60),new PointF(35,60),new PointF(35,100),new PointF(0,100) },
		{ new PointF(35,0),new PointF(100,0),new PointF(100,40),new PointF(35,40) },
		{ new PointF(35,40),new PointF(100,40),new PointF(100,100),new PointF(35,100) },
	};
	/** icon_grid_4_8: four split grid. */
	public static final PointF[][] fourSplitGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,50),new PointF(0,50) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,50),new PointF(50,50) },
		{ new PointF(0,50),new PointF(50,50),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,50),new PointF(100,50),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_4_9: four cells with free left. */
	public static final PointF[][] fourCellsWithFreeLeft = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,33.3F),new PointF(50,33.3F) },
		{ new PointF(50,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(50,66.7F) },
		{ new PointF(50,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_4_10: four row bands. */
	public static final PointF[][] fourRowBands = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,25),new PointF(0,25) },
		{ new PointF(0,25),new PointF(100,25),new PointF(100,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(100,50),new PointF(100,75),new PointF(0,75) },
		{ new PointF(0,75),new PointF(100,75),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_4_11: four cells offset. */
	public static final PointF[][] fourCellsOffset = new PointF[][]
	{
		{ new PointF(0,0),new PointF(60,0),new PointF(40,48),new PointF(0,40) },
		{ new PointF(60,0),new PointF(100,0),new PointF(100,60),new PointF(40,48) },
		{ new PointF(0,40),new PointF(40,48),new PointF(60,100),new PointF(0,100) },
		{ new PointF(40,48),new PointF(100,60),new PointF(100,100),new PointF(60,100) },
	};
	/** icon_grid_4_12: mixed four cells. */
	public static final PointF[][] mixedFourCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(50,33.3F),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(50,66.7F) },
		{ new PointF(50,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_4_13: four equal rows. */
	public static final PointF[][] fourEqualRows = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,25),new PointF(0,25) },
		{ new PointF(0,25),new PointF(100,25),new PointF(100,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(100,50),new PointF(100,75),new PointF(0,75) },
		{ new PointF(0,75),new PointF(100,75),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_4_14: four equal columns. */
	public static final PointF[][] fourEqualColumns = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,0),new PointF(50,0),new PointF(50,100),new PointF(25,100) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,100),new PointF(50,100) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,100),new PointF(75,100) },
	};
	/** icon_grid_4_15: diagonal interlock. */
	public static final PointF[][] diagonalInterlock = new PointF[][]
	{
		{ new PointF(0,0),new PointF(70,0),new PointF(58,30),new PointF(0,50) },
		{ new PointF(0,50),new PointF(58,30),new PointF(30,100),new PointF(0,100) },
		{ new PointF(70,0),new PointF(100,0),new PointF(100,50),new PointF(42,70) },
		{ new PointF(42,70),new PointF(100,50),new PointF(100,100),new PointF(30,100) },
	};
	/** icon_grid_4_16: staggered four. */
	public static final PointF[][] staggeredFour = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,40),new PointF(0,40) },
		{ new PointF(0,40),new PointF(50,40),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,60),new PointF(50,60) },
		{ new PointF(50,60),new PointF(100,60),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_4_17: quad six point cells. */
	public static final PointF[][] quadSixPointCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(40,0),new PointF(60,50),new PointF(0,50) },
		{ new PointF(40,0),new PointF(100,0),new PointF(100,50),new PointF(60,50) },
		{ new PointF(0,50),new PointF(60,50),new PointF(40,100),new PointF(0,100) },
		{ new PointF(60,50),new PointF(100,50),new PointF(100,100),new PointF(40,100) },
	};
	/** icon_grid_4_18: four offset panels. */
	public static final PointF[][] fourOffsetPanels = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,25),new PointF(0,25) },
		{ new PointF(0,25),new PointF(50,25),new PointF(50,75),new PointF(0,75) },
		{ new PointF(50,25),new PointF(100,25),new PointF(100,75),new PointF(50,75) },
		{ new PointF(0,75),new PointF(100,75),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_4_19: diamond quadrants. */
	public static final PointF[][] diamondQuadrants = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(50,50) },
		{ new PointF(100,0),new PointF(100,100),new PointF(50,50) },
		{ new PointF(50,50),new PointF(100,100),new PointF(0,100) },
		{ new PointF(0,0),new PointF(50,50),new PointF(0,100) },
	};
	/** icon_grid_5_1: two top three bottom. */
	public static final PointF[][] twoTopThreeBottom = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,50),new PointF(0,50) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,50),new PointF(50,50) },
		{ new PointF(0,50),new PointF(33.3F,50),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,50),new PointF(66.7F,50),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,50),new PointF(100,50),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_5_2: five panel right stack. */
	public static final PointF[][] fivePanelRightStack = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,25),new PointF(50,25) },
		{ new PointF(50,25),new PointF(100,25),new PointF(100,50),new PointF(50,50) },
		{ new PointF(50,50),new PointF(100,50),new PointF(100,75),new PointF(50,75) },
		{ new PointF(50,75),new PointF(100,75),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_5_3: five panel left stack. */
	public static final PointF[][] fivePanelLeftStack = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,25),new PointF(0,25) },
		{ new PointF(0,25),new PointF(50,25),new PointF(50,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(50,50),new PointF(50,75),new PointF(0,75) },
		{ new PointF(0,75),new PointF(50,75),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_5_4: five grid mixed. */
	public static final PointF[][] fiveGridMixed = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,50),new PointF(0,50) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,50),new PointF(33.3F,50) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,50),new PointF(66.7F,50) },
		{ new PointF(0,50),new PointF(50,50),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,50),new PointF(100,50),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_5_5: bottom strip four. */
	public static final PointF[][] bottomStripFour = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,70),new PointF(0,70) },
		{ new PointF(0,70),new PointF(25,70),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,70),new PointF(50,70),new PointF(50,100),new PointF(25,100) },
		{ new PointF(50,70),new PointF(75,70),new PointF(75,100),new PointF(50,100) },
		{ new PointF(75,70),new PointF(100,70),new PointF(100,100),new PointF(75,100) },
	};
	/** icon_grid_5_6: left three right wide. */
	public static final PointF[][] leftThreeRightWide = new PointF[][]
	{
		{ new PointF(0,0),new PointF(40,0),new PointF(40,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(40,33.3F),new PointF(40,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(40,66.7F),new PointF(40,100),new PointF(0,100) },
		{ new PointF(40,0),new PointF(100,0),new PointF(100,50),new PointF(40,50) },
		{ new PointF(40,50),new PointF(100,50),new PointF(100,100),new PointF(40,100) },
	};
	/** icon_grid_5_7: left wide right four. */
	public static final PointF[][] leftWideRightFour = new PointF[][]
	{
		{ new PointF(0,0),new PointF(60,0),new PointF(60,100),new PointF(0,100) },
		{ new PointF(60,0),new PointF(100,0),new PointF(100,25),new PointF(60,25) },
		{ new PointF(60,25),new PointF(100,25),new PointF(100,50),new PointF(60,50) },
		{ new PointF(60,50),new PointF(100,50),new PointF(100,75),new PointF(60,75) },
		{ new PointF(60,75),new PointF(100,75),new PointF(100,100),new PointF(60,100) },
	};
	/** icon_grid_5_8: top four bottom wide. */
	public static final PointF[][] topFourBottomWide = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,30),new PointF(0,30) },
		{ new PointF(25,0),new PointF(50,0),new PointF(50,30),new PointF(25,30) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,30),new PointF(50,30) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,30),new PointF(75,30) },
		{ new PointF(0,30),new PointF(100,30),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_5_9: six offset grid. */
	public static final PointF[][] sixOffsetGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,33.3F),new PointF(0,33.3F) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,33.3F),new PointF(50,33.3F) },
		{ new PointF(0,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(50,66.7F),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_5_10: five uneven grid. */
	public static final PointF[][] fiveUnevenGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(40,0),new PointF(40,60),new PointF(0,60) },
		{ new PointF(0,60),new PointF(40,60),new PointF(40,100),new PointF(0,100) },
		{ new PointF(40,0),new PointF(100,0),new PointF(100,30),new PointF(40,30) },
		{ new PointF(40,30),new PointF(100,30),new PointF(100,70),new PointF(40,70) },
		{ new PointF(40,70),new PointF(100,70),new PointF(100,100),new PointF(40,100) },
	};
	/** icon_grid_5_11: five diagonal grid. */
	public static final PointF[][] fiveDiagonalGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(30,0),new PointF(10,100),new PointF(0,100) },
		{ new PointF(30,0),new PointF(55,0),new PointF(35,100),new PointF(10,100) },
		{ new PointF(55,0),new PointF(80,0),new PointF(60,100),new PointF(35,100) },
		{ new PointF(80,0),new PointF(95,0),new PointF(85,100),new PointF(60,100) },
		{ new PointF(95,0),new PointF(100,0),new PointF(100,100),new PointF(85,100) },
	};
	/** icon_grid_5_12: five corner grid. */
	public static final PointF[][] fiveCornerGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,30),new PointF(0,30) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,30),new PointF(50,30) },
		{ new PointF(0,30),new PointF(100,30),new PointF(100,70),new PointF(0,70) },
		{ new PointF(0,70),new PointF(50,70),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,70),new PointF(100,70),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_5_13: six offset bands. */
	public static final PointF[][] sixOffsetBands = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,30),new PointF(0,10) },
		{ new PointF(0,10),new PointF(100,30),new PointF(100,50),new PointF(0,30) },
		{ new PointF(0,30),new PointF(100,50),new PointF(100,70),new PointF(0,50) },
		{ new PointF(0,50),new PointF(100,70),new PointF(100,90),new PointF(0,70) },
		{ new PointF(0,70),new PointF(100,90),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_5_14: five stacked panels. */
	public static final PointF[][] fiveStackedPanels = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,20),new PointF(0,20) },
		{ new PointF(0,20),new PointF(100,20),new PointF(100,40),new PointF(0,40) },
		{ new PointF(0,40),new PointF(100,40),new PointF(100,60),new PointF(0,60) },
		{ new PointF(0,60),new PointF(100,60),new PointF(100,80),new PointF(0,80) },
		{ new PointF(0,80),new PointF(100,80),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_5_15: five mixed panels. */
	public static final PointF[][] fiveMixedPanels = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(50,50),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,33.3F),new PointF(50,33.3F) },
		{ new PointF(50,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(50,66.7F) },
		{ new PointF(50,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_5_16: five pinwheel. */
	public static final PointF[][] fivePinwheel = new PointF[][]
	{
		{ new PointF(0,0),new PointF(60,0),new PointF(60,40),new PointF(0,40) },
		{ new PointF(60,0),new PointF(100,0),new PointF(100,40),new PointF(60,40) },
		{ new PointF(0,40),new PointF(100,40),new PointF(100,60),new PointF(0,60) },
		{ new PointF(0,60),new PointF(40,60),new PointF(40,100),new PointF(0,100) },
		{ new PointF(40,60),new PointF(100,60),new PointF(100,100),new PointF(40,100) },
	};
	/** icon_grid_5_17: five row bands. */
	public static final PointF[][] fiveRowBands = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,15),new PointF(0,15) },
		{ new PointF(0,15),new PointF(100,15),new PointF(100,35),new PointF(0,35) },
		{ new PointF(0,35),new PointF(100,35),new PointF(100,65),new PointF(0,65) },
		{ new PointF(0,65),new PointF(100,65),new PointF(100,85),new PointF(0,85) },
		{ new PointF(0,85),new PointF(100,85),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_5_18: six column bands. */
	public static final PointF[][] sixColumnBands = new PointF[][]
	{
		{ new PointF(0,0),new PointF(20,0),new PointF(20,100),new PointF(0,100) },
		{ new PointF(20,0),new PointF(40,0),new PointF(40,100),new PointF(20,100) },
		{ new PointF(40,0),new PointF(60,0),new PointF(60,100),new PointF(40,100) },
		{ new PointF(60,0),new PointF(80,0),new PointF(80,100),new PointF(60,100) },
		{ new PointF(80,0),new PointF(100,0),new PointF(100,100),new PointF(80,100) },
	};
	/** icon_grid_6_1: six mixed cells. */
	public static final PointF[][] sixMixedCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,50),new PointF(0,50) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,50),new PointF(33.3F,50) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,50),new PointF(66.7F,50) },
		{ new PointF(0,50),new PointF(33.3F,50),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,50),new PointF(66.7F,50),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,50),new PointF(100,50),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_6_2: six row bands. */
	public static final PointF[][] sixRowBands = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,16.7F),new PointF(0,16.7F) },
		{ new PointF(0,16.7F),new PointF(100,16.7F),new PointF(100,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(100,33.3F),new PointF(100,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(100,50),new PointF(100,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(100,66.7F),new PointF(100,83.3F),new PointF(0,83.3F) },
		{ new PointF(0,83.3F),new PointF(100,83.3F),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_6_3: six thirds grid. */
	public static final PointF[][] sixThirdsGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(33.3F,50),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,50),new PointF(33.3F,50) },
		{ new PointF(33.3F,50),new PointF(66.7F,50),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,50),new PointF(66.7F,50) },
		{ new PointF(66.7F,50),new PointF(100,50),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_6_4: six center cells. */
	public static final PointF[][] sixCenterCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,30),new PointF(0,30) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,30),new PointF(50,30) },
		{ new PointF(0,30),new PointF(50,30),new PointF(50,70),new PointF(0,70) },
		{ new PointF(50,30),new PointF(100,30),new PointF(100,70),new PointF(50,70) },
		{ new PointF(0,70),new PointF(50,70),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,70),new PointF(100,70),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_6_5: six free cells. */
	public static final PointF[][] sixFreeCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,30),new PointF(0,30) },
		{ new PointF(0,30),new PointF(50,30),new PointF(50,70),new PointF(0,70) },
		{ new PointF(0,70),new PointF(50,70),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,30),new PointF(50,30) },
		{ new PointF(50,30),new PointF(100,30),new PointF(100,70),new PointF(50,70) },
		{ new PointF(50,70),new PointF(100,70),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_6_6: six large cells. */
	public static final PointF[][] sixLargeCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(20,66.7F),new PointF(20,100),new PointF(0,100) },
		{ new PointF(20,66.7F),new PointF(40,66.7F),new PointF(40,100),new PointF(20,100) },
		{ new PointF(40,66.7F),new PointF(60,66.7F),new PointF(60,100),new PointF(40,100) },
		{ new PointF(60,66.7F),new PointF(80,66.7F),new PointF(80,100),new PointF(60,100) },
		{ new PointF(80,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(80,100) },
	};
	/** icon_grid_6_7: six staggered cells. */
	public static final PointF[][] sixStaggeredCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,40),new PointF(0,40) },
		{ new PointF(0,40),new PointF(33.3F,40),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,60),new PointF(33.3F,60) },
		{ new PointF(33.3F,60),new PointF(66.7F,60),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,40),new PointF(66.7F,40) },
		{ new PointF(66.7F,40),new PointF(100,40),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_6_8: six uneven cells. */
	public static final PointF[][] sixUnevenCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(20,0),new PointF(20,50),new PointF(0,50) },
		{ new PointF(20,0),new PointF(60,0),new PointF(60,50),new PointF(20,50) },
		{ new PointF(60,0),new PointF(100,0),new PointF(100,50),new PointF(60,50) },
		{ new PointF(0,50),new PointF(40,50),new PointF(40,100),new PointF(0,100) },
		{ new PointF(40,50),new PointF(80,50),new PointF(80,100),new PointF(40,100) },
		{ new PointF(80,50),new PointF(100,50),new PointF(100,100),new PointF(80,100) },
	};
	/** icon_grid_6_9: five panel top. */
	public static final PointF[][] fivePanelTop = new PointF[][]
	{
		{ new PointF(0,0),new PointF(20,0),new PointF(20,60),new PointF(0,60) },
		{ new PointF(20,0),new PointF(40,0),new PointF(40,60),new PointF(20,60) },
		{ new PointF(40,0),new PointF(60,0),new PointF(60,60),new PointF(40,60) },
		{ new PointF(60,0),new PointF(80,0),new PointF(80,60),new PointF(60,60) },
		{ new PointF(80,0),new PointF(100,0),new PointF(100,60),new PointF(80,60) },
		{ new PointF(0,60),new PointF(100,60),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_6_10: six mixed grid. */
	public static final PointF[][] sixMixedGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(60,0),new PointF(60,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(60,50),new PointF(60,100),new PointF(0,100) },
		{ new PointF(60,0),new PointF(100,0),new PointF(100,25),new PointF(60,25) },
		{ new PointF(60,25),new PointF(100,25),new PointF(100,50),new PointF(60,50) },
		{ new PointF(60,50),new PointF(100,50),new PointF(100,75),new PointF(60,75) },
		{ new PointF(60,75),new PointF(100,75),new PointF(100,100),new PointF(60,100) },
	};
	/** icon_grid_6_11: six split cells. */
	public static final PointF[][] sixSplitCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(16.7F,0),new PointF(16.7F,100),new PointF(0,100) },
		{ new PointF(16.7F,0),new PointF(33.3F,0),new PointF(33.3F,100),new PointF(16.7F,100) },
		{ new PointF(33.3F,0),new PointF(50,0),new PointF(50,100),new PointF(33.3F,100) },
		{ new PointF(50,0),new PointF(66.7F,0),new PointF(66.7F,100),new PointF(50,100) },
		{ new PointF(66.7F,0),new PointF(83.3F,0),new PointF(83.3F,100),new PointF(66.7F,100) },
		{ new PointF(83.3F,0),new PointF(100,0),new PointF(100,100),new PointF(83.3F,100) },
	};
	/** icon_grid_6_12: six offset rows. */
	public static final PointF[][] sixOffsetRows = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,50),new PointF(0,50) },
		{ new PointF(25,0),new PointF(75,0),new PointF(75,50),new PointF(25,50) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,50),new PointF(75,50) },
		{ new PointF(0,50),new PointF(33.3F,50),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,50),new PointF(66.7F,50),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,50),new PointF(100,50),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_6_13: six l shape. */
	public static final PointF[][] sixLShape = new PointF[][]
	{
		{ new PointF(0,0),new PointF(66.7F,0),new PointF(66.7F,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(33.3F,66.7F),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,66.7F),new PointF(66.7F,66.7F),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,33.3F),new PointF(66.7F,33.3F) },
		{ new PointF(66.7F,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(66.7F,66.7F) },
		{ new PointF(66.7F,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_6_14: five split cells. */
	public static final PointF[][] fiveSplitCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,33.3F),new PointF(0,33.3F) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,33.3F),new PointF(50,33.3F) },
		{ new PointF(0,33.3F),new PointF(50,33.3F),new PointF(50,66.7F),new PointF(0,66.7F) },
		{ new PointF(50,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(50,66.7F) },
		{ new PointF(0,66.7F),new PointF(50,66.7F),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_6_15: five wide cells. */
	public static final PointF[][] fiveWideCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,40),new PointF(0,40) },
		{ new PointF(0,40),new PointF(20,40),new PointF(20,100),new PointF(0,100) },
		{ new PointF(20,40),new PointF(40,40),new PointF(40,100),new PointF(20,100) },
		{ new PointF(40,40),new PointF(60,40),new PointF(60,100),new PointF(40,100) },
		{ new PointF(60,40),new PointF(80,40),new PointF(80,100),new PointF(60,100) },
		{ new PointF(80,40),new PointF(100,40),new PointF(100,100),new PointF(80,100) },
	};
	/** icon_grid_6_16: five offset rows. */
	public static final PointF[][] fiveOffsetRows = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,30),new PointF(0,10) },
		{ new PointF(0,10),new PointF(100,30),new PointF(100,50),new PointF(0,30) },
		{ new PointF(0,30),new PointF(100,50),new PointF(100,70),new PointF(0,50) },
		{ new PointF(0,50),new PointF(100,70),new PointF(100,90),new PointF(0,70) },
		{ new PointF(0,70),new PointF(100,90),new PointF(100,95),new PointF(0,85) },
		{ new PointF(0,85),new PointF(100,95),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_7_1: seven cells. */
	public static final PointF[][] sevenCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,33.3F),new PointF(0,33.3F) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,33.3F),new PointF(50,33.3F) },
		{ new PointF(0,33.3F),new PointF(33.3F,33.3F),new PointF(33.3F,66.7F),new PointF(0,66.7F) },
		{ new PointF(33.3F,33.3F),new PointF(66.7F,33.3F),new PointF(66.7F,66.7F),new PointF(33.3F,66.7F) },
		{ new PointF(66.7F,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(66.7F,66.7F) },
		{ new PointF(0,66.7F),new PointF(50,66.7F),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_7_2: six skewed cells. */
	public static final PointF[][] sixSkewedCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(20,0),new PointF(10,100),new PointF(0,100) },
		{ new PointF(20,0),new PointF(35,0),new PointF(25,100),new PointF(10,100) },
		{ new PointF(35,0),new PointF(50,0),new PointF(40,100),new PointF(25,100) },
		{ new PointF(50,0),new PointF(65,0),new PointF(55,100),new PointF(40,100) },
		{ new PointF(65,0),new PointF(80,0),new PointF(70,100),new PointF(55,100) },
		{ new PointF(80,0),new PointF(95,0),new PointF(85,100),new PointF(70,100) },
		{ new PointF(95,0),new PointF(100,0),new PointF(100,100),new PointF(85,100) },
	};
	/** icon_grid_7_3: six striped cells. */
	public static final PointF[][] sixStripedCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,14.3F),new PointF(0,14.3F) },
		{ new PointF(0,14.3F),new PointF(100,14.3F),new PointF(100,28.6F),new PointF(0,28.6F) },
		{ new PointF(0,28.6F),new PointF(100,28.6F),new PointF(100,42.9F),new PointF(0,42.9F) },
		{ new PointF(0,42.9F),new PointF(100,42.9F),new PointF(100,57.1F),new PointF(0,57.1F) },
		{ new PointF(0,57.1F),new PointF(100,57.1F),new PointF(100,71.4F),new PointF(0,71.4F) },
		{ new PointF(0,71.4F),new PointF(100,71.4F),new PointF(100,85.7F),new PointF(0,85.7F) },
		{ new PointF(0,85.7F),new PointF(100,85.7F),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_7_4: six half grid. */
	public static final PointF[][] sixHalfGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(50,50),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,33.3F),new PointF(50,33.3F) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,33.3F),new PointF(75,33.3F) },
		{ new PointF(50,33.3F),new PointF(75,33.3F),new PointF(75,66.7F),new PointF(50,66.7F) },
		{ new PointF(75,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(75,66.7F) },
		{ new PointF(50,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_7_5: five row panels. */
	public static final PointF[][] fiveRowPanels = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,33.3F),new PointF(0,33.3F) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,33.3F),new PointF(50,33.3F) },
		{ new PointF(0,33.3F),new PointF(33.3F,33.3F),new PointF(33.3F,66.7F),new PointF(0,66.7F) },
		{ new PointF(33.3F,33.3F),new PointF(66.7F,33.3F),new PointF(66.7F,66.7F),new PointF(33.3F,66.7F) },
		{ new PointF(66.7F,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(66.7F,66.7F) },
		{ new PointF(0,66.7F),new PointF(50,66.7F),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_7_6: seven strip cells. */
	public static final PointF[][] sevenStripCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(14.3F,0),new PointF(14.3F,100),new PointF(0,100) },
		{ new PointF(14.3F,0),new PointF(28.6F,0),new PointF(28.6F,100),new PointF(14.3F,100) },
		{ new PointF(28.6F,0),new PointF(42.9F,0),new PointF(42.9F,100),new PointF(28.6F,100) },
		{ new PointF(42.9F,0),new PointF(57.1F,0),new PointF(57.1F,100),new PointF(42.9F,100) },
		{ new PointF(57.1F,0),new PointF(71.4F,0),new PointF(71.4F,100),new PointF(57.1F,100) },
		{ new PointF(71.4F,0),new PointF(85.7F,0),new PointF(85.7F,100),new PointF(71.4F,100) },
		{ new PointF(85.7F,0),new PointF(100,0),new PointF(100,100),new PointF(85.7F,100) },
	};
	/** icon_grid_7_7: five tiled cells. */
	public static final PointF[][] fiveTiledCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,50),new PointF(0,50) },
		{ new PointF(25,0),new PointF(50,0),new PointF(50,50),new PointF(25,50) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,50),new PointF(50,50) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,50),new PointF(75,50) },
		{ new PointF(0,50),new PointF(33.3F,50),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,50),new PointF(66.7F,50),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,50),new PointF(100,50),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_7_8: seven ring cells. */
	public static final PointF[][] sevenRingCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,25),new PointF(0,25) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,25),new PointF(33.3F,25) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,25),new PointF(66.7F,25) },
		{ new PointF(0,25),new PointF(25,25),new PointF(25,75),new PointF(0,75) },
		{ new PointF(25,25),new PointF(75,25),new PointF(75,75),new PointF(25,75) },
		{ new PointF(75,25),new PointF(100,25),new PointF(100,75),new PointF(75,75) },
		{ new PointF(0,75),new PointF(100,75),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_7_9: six band tiles. */
	public static final PointF[][] sixBandTiles = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,20),new PointF(0,20) },
		{ new PointF(0,20),new PointF(50,20),new PointF(50,40),new PointF(0,40) },
		{ new PointF(50,20),new PointF(100,20),new PointF(100,40),new PointF(50,40) },
		{ new PointF(0,40),new PointF(100,40),new PointF(100,60),new PointF(0,60) },
		{ new PointF(0,60),new PointF(50,60),new PointF(50,80),new PointF(0,80) },
		{ new PointF(50,60),new PointF(100,60),new PointF(100,80),new PointF(50,80) },
		{ new PointF(0,80),new PointF(100,80),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_7_10: six triangle tiles. */
	public static final PointF[][] sixTriangleTiles = new PointF[][]
	{
		{ new PointF(0,0),new PointF(30,0),new PointF(5,100),new PointF(0,100) },
		{ new PointF(30,0),new PointF(55,0),new PointF(30,100),new PointF(5,100) },
		{ new PointF(55,0),new PointF(80,0),new PointF(55,100),new PointF(30,100) },
		{ new PointF(80,0),new PointF(95,0),new PointF(80,100),new PointF(55,100) },
		{ new PointF(95,0),new PointF(99,0),new PointF(90,100),new PointF(80,100) },
		{ new PointF(99,0),new PointF(99.5F,0),new PointF(97,100),new PointF(90,100) },
		{ new PointF(99.5F,0),new PointF(100,0),new PointF(100,100),new PointF(97,100) },
	};
	/** icon_grid_7_11: six braid tiles. */
	public static final PointF[][] sixBraidTiles = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,25),new PointF(0,25) },
		{ new PointF(0,25),new PointF(50,25),new PointF(50,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(50,50),new PointF(50,75),new PointF(0,75) },
		{ new PointF(0,75),new PointF(50,75),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,33.3F),new PointF(50,33.3F) },
		{ new PointF(50,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(50,66.7F) },
		{ new PointF(50,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_7_12: six row stairs. */
	public static final PointF[][] sixRowStairs = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,15),new PointF(0,15) },
		{ new PointF(0,15),new PointF(100,15),new PointF(100,30),new PointF(0,30) },
		{ new PointF(0,30),new PointF(100,30),new PointF(100,45),new PointF(0,45) },
		{ new PointF(0,45),new PointF(100,45),new PointF(100,60),new PointF(0,60) },
		{ new PointF(0,60),new PointF(100,60),new PointF(100,75),new PointF(0,75) },
		{ new PointF(0,75),new PointF(100,75),new PointF(100,90),new PointF(0,90) },
		{ new PointF(0,90),new PointF(100,90),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_7_13: seven panel split. */
	public static final PointF[][] sevenPanelSplit = new PointF[][]
	{
		{ new PointF(0,0),new PointF(60,0),new PointF(60,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(60,50),new PointF(60,100),new PointF(0,100) },
		{ new PointF(60,0),new PointF(100,0),new PointF(100,20),new PointF(60,20) },
		{ new PointF(60,20),new PointF(100,20),new PointF(100,40),new PointF(60,40) },
		{ new PointF(60,40),new PointF(100,40),new PointF(100,60),new PointF(60,60) },
		{ new PointF(60,60),new PointF(100,60),new PointF(100,80),new PointF(60,80) },
		{ new PointF(60,80),new PointF(100,80),new PointF(100,100),new PointF(60,100) },
	};
	/** icon_grid_7_14: seven stepped cells. */
	public static final PointF[][] sevenSteppedCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(30,0),new PointF(30,33.3F),new PointF(0,33.3F) },
		{ new PointF(30,0),new PointF(100,0),new PointF(100,33.3F),new PointF(30,33.3F) },
		{ new PointF(0,33.3F),new PointF(50,33.3F),new PointF(50,66.7F),new PointF(0,66.7F) },
		{ new PointF(50,33.3F),new PointF(80,33.3F),new PointF(80,66.7F),new PointF(50,66.7F) },
		{ new PointF(80,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(80,66.7F) },
		{ new PointF(0,66.7F),new PointF(60,66.7F),new PointF(60,100),new PointF(0,100) },
		{ new PointF(60,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(60,100) },
	};
	/** icon_grid_7_15: six nested cells. */
	public static final PointF[][] sixNestedCells = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(25,33.3F),new PointF(25,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(25,66.7F),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,0),new PointF(75,0),new PointF(75,100),new PointF(25,100) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,33.3F),new PointF(75,33.3F) },
		{ new PointF(75,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(75,66.7F) },
		{ new PointF(75,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(75,100) },
	};
	/** icon_grid_7_16: six cells left stack. */
	public static final PointF[][] sixCellsLeftStack = new PointF[][]
	{
		{ new PointF(0,0),new PointF(40,0),new PointF(40,16.7F),new PointF(0,16.7F) },
		{ new PointF(0,16.7F),new PointF(40,16.7F),new PointF(40,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(40,33.3F),new PointF(40,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(40,50),new PointF(40,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(40,66.7F),new PointF(40,83.3F),new PointF(0,83.3F) },
		{ new PointF(0,83.3F),new PointF(40,83.3F),new PointF(40,100),new PointF(0,100) },
		{ new PointF(40,0),new PointF(100,0),new PointF(100,100),new PointF(40,100) },
	};
	/** icon_grid_7_17: eight figure diamonds. */
	public static final PointF[][] eightFigureDiamonds = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,10),new PointF(0,30) },
		{ new PointF(0,30),new PointF(50,20),new PointF(50,40),new PointF(0,50) },
		{ new PointF(50,20),new PointF(100,10),new PointF(100,30),new PointF(50,40) },
		{ new PointF(0,50),new PointF(100,30),new PointF(100,50),new PointF(0,70) },
		{ new PointF(0,70),new PointF(50,60),new PointF(50,80),new PointF(0,90) },
		{ new PointF(50,60),new PointF(100,50),new PointF(100,70),new PointF(50,80) },
		{ new PointF(0,90),new PointF(100,70),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_8_1: nine cells split rows. */
	public static final PointF[][] nineCellsSplitRows = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,50),new PointF(0,50) },
		{ new PointF(25,0),new PointF(50,0),new PointF(50,50),new PointF(25,50) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,50),new PointF(50,50) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,50),new PointF(75,50) },
		{ new PointF(0,50),new PointF(25,50),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,50),new PointF(50,50),new PointF(50,100),new PointF(25,100) },
		{ new PointF(50,50),new PointF(75,50),new PointF(75,100),new PointF(50,100) },
		{ new PointF(75,50),new PointF(100,50),new PointF(100,100),new PointF(75,100) },
	};
	/** icon_grid_8_2: eight cells split columns. */
	public static final PointF[][] eightCellsSplitColumns = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,25),new PointF(0,25) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,25),new PointF(50,25) },
		{ new PointF(0,25),new PointF(50,25),new PointF(50,50),new PointF(0,50) },
		{ new PointF(50,25),new PointF(100,25),new PointF(100,50),new PointF(50,50) },
		{ new PointF(0,50),new PointF(50,50),new PointF(50,75),new PointF(0,75) },
		{ new PointF(50,50),new PointF(100,50),new PointF(100,75),new PointF(50,75) },
		{ new PointF(0,75),new PointF(50,75),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,75),new PointF(100,75),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_8_3: eight cells brick rows. */
	public static final PointF[][] eightCellsBrickRows = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,33.3F),new PointF(0,33.3F) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,33.3F),new PointF(33.3F,33.3F) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,33.3F),new PointF(66.7F,33.3F) },
		{ new PointF(0,33.3F),new PointF(50,33.3F),new PointF(50,66.7F),new PointF(0,66.7F) },
		{ new PointF(50,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(50,66.7F) },
		{ new PointF(0,66.7F),new PointF(33.3F,66.7F),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,66.7F),new PointF(66.7F,66.7F),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_8_4: six cells brick columns. */
	public static final PointF[][] sixCellsBrickColumns = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(33.3F,33.3F),new PointF(33.3F,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(33.3F,66.7F),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,50),new PointF(33.3F,50) },
		{ new PointF(33.3F,50),new PointF(66.7F,50),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,33.3F),new PointF(66.7F,33.3F) },
		{ new PointF(66.7F,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(66.7F,66.7F) },
		{ new PointF(66.7F,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_8_5: eight cells staggered. */
	public static final PointF[][] eightCellsStaggered = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,25),new PointF(0,25) },
		{ new PointF(0,25),new PointF(50,25),new PointF(50,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(50,50),new PointF(50,75),new PointF(0,75) },
		{ new PointF(0,75),new PointF(50,75),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,12.5F),new PointF(50,12.5F) },
		{ new PointF(50,12.5F),new PointF(100,12.5F),new PointF(100,50),new PointF(50,50) },
		{ new PointF(50,50),new PointF(100,50),new PointF(100,87.5F),new PointF(50,87.5F) },
		{ new PointF(50,87.5F),new PointF(100,87.5F),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_8_6: eight cells band frame. */
	public static final PointF[][] eightCellsBandFrame = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,25),new PointF(0,25) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,25),new PointF(33.3F,25) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,25),new PointF(66.7F,25) },
		{ new PointF(0,25),new PointF(50,25),new PointF(50,75),new PointF(0,75) },
		{ new PointF(50,25),new PointF(100,25),new PointF(100,75),new PointF(50,75) },
		{ new PointF(0,75),new PointF(33.3F,75),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,75),new PointF(66.7F,75),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,75),new PointF(100,75),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_8_7: nine cells striped border. */
	public static final PointF[][] nineCellsStripedBorder = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,12.5F),new PointF(0,12.5F) },
		{ new PointF(0,12.5F),new PointF(100,12.5F),new PointF(100,25),new PointF(0,25) },
		{ new PointF(0,25),new PointF(100,25),new PointF(100,37.5F),new PointF(0,37.5F) },
		{ new PointF(0,37.5F),new PointF(100,37.5F),new PointF(100,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(100,50),new PointF(100,62.5F),new PointF(0,62.5F) },
		{ new PointF(0,62.5F),new PointF(100,62.5F),new PointF(100,75),new PointF(0,75) },
		{ new PointF(0,75),new PointF(100,75),new PointF(100,87.5F),new PointF(0,87.5F) },
		{ new PointF(0,87.5F),new PointF(100,87.5F),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_8_8: nine cells tiers. */
	public static final PointF[][] nineCellsTiers = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,33.3F),new PointF(0,33.3F) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,33.3F),new PointF(50,33.3F) },
		{ new PointF(0,33.3F),new PointF(33.3F,33.3F),new PointF(33.3F,66.7F),new PointF(0,66.7F) },
		{ new PointF(33.3F,33.3F),new PointF(66.7F,33.3F),new PointF(66.7F,66.7F),new PointF(33.3F,66.7F) },
		{ new PointF(66.7F,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(66.7F,66.7F) },
		{ new PointF(0,66.7F),new PointF(33.3F,66.7F),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,66.7F),new PointF(66.7F,66.7F),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_8_9: eight cells tall top. */
	public static final PointF[][] eightCellsTallTop = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,60),new PointF(0,60) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,60),new PointF(33.3F,60) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,60),new PointF(66.7F,60) },
		{ new PointF(0,60),new PointF(20,60),new PointF(20,100),new PointF(0,100) },
		{ new PointF(20,60),new PointF(40,60),new PointF(40,100),new PointF(20,100) },
		{ new PointF(40,60),new PointF(60,60),new PointF(60,100),new PointF(40,100) },
		{ new PointF(60,60),new PointF(80,60),new PointF(80,100),new PointF(60,100) },
		{ new PointF(80,60),new PointF(100,60),new PointF(100,100),new PointF(80,100) },
	};
	/** icon_grid_8_10: eight cells tall bottom. */
	public static final PointF[][] eightCellsTallBottom = new PointF[][]
	{
		{ new PointF(0,0),new PointF(20,0),new PointF(20,40),new PointF(0,40) },
		{ new PointF(20,0),new PointF(40,0),new PointF(40,40),new PointF(20,40) },
		{ new PointF(40,0),new PointF(60,0),new PointF(60,40),new PointF(40,40) },
		{ new PointF(60,0),new PointF(80,0),new PointF(80,40),new PointF(60,40) },
		{ new PointF(80,0),new PointF(100,0),new PointF(100,40),new PointF(80,40) },
		{ new PointF(0,40),new PointF(33.3F,40),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,40),new PointF(66.7F,40),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,40),new PointF(100,40),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_8_11: eight cells interleaved. */
	public static final PointF[][] eightCellsInterleaved = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,40),new PointF(0,40) },
		{ new PointF(0,40),new PointF(25,40),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,0),new PointF(50,0),new PointF(50,60),new PointF(25,60) },
		{ new PointF(25,60),new PointF(50,60),new PointF(50,100),new PointF(25,100) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,40),new PointF(50,40) },
		{ new PointF(50,40),new PointF(75,40),new PointF(75,100),new PointF(50,100) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,60),new PointF(75,60) },
		{ new PointF(75,60),new PointF(100,60),new PointF(100,100),new PointF(75,100) },
	};
	/** icon_grid_8_12: nine cells corner split. */
	public static final PointF[][] nineCellsCornerSplit = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,50),new PointF(0,50) },
		{ new PointF(0,50),new PointF(25,50),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,50),new PointF(50,50),new PointF(50,100),new PointF(25,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,25),new PointF(50,25) },
		{ new PointF(50,25),new PointF(100,25),new PointF(100,50),new PointF(50,50) },
		{ new PointF(50,50),new PointF(75,50),new PointF(75,75),new PointF(50,75) },
		{ new PointF(75,50),new PointF(100,50),new PointF(100,75),new PointF(75,75) },
		{ new PointF(50,75),new PointF(100,75),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_8_13: nine cells offset columns. */
	public static final PointF[][] nineCellsOffsetColumns = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(33.3F,33.3F),new PointF(33.3F,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(33.3F,66.7F),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,50),new PointF(33.3F,50) },
		{ new PointF(33.3F,50),new PointF(66.7F,50),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,33.3F),new PointF(66.7F,33.3F) },
		{ new PointF(66.7F,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(66.7F,66.7F) },
		{ new PointF(66.7F,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_8_14: nine cells center cross. */
	public static final PointF[][] nineCellsCenterCross = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,30),new PointF(0,30) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,30),new PointF(33.3F,30) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,30),new PointF(66.7F,30) },
		{ new PointF(0,30),new PointF(50,30),new PointF(50,70),new PointF(0,70) },
		{ new PointF(50,30),new PointF(100,30),new PointF(100,70),new PointF(50,70) },
		{ new PointF(0,70),new PointF(33.3F,70),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,70),new PointF(66.7F,70),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,70),new PointF(100,70),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_8_15: eight cells stagger 2. */
	public static final PointF[][] eightCellsStagger2 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(12.5F,0),new PointF(12.5F,100),new PointF(0,100) },
		{ new PointF(12.5F,0),new PointF(25,0),new PointF(25,100),new PointF(12.5F,100) },
		{ new PointF(25,0),new PointF(37.5F,0),new PointF(37.5F,100),new PointF(25,100) },
		{ new PointF(37.5F,0),new PointF(50,0),new PointF(50,100),new PointF(37.5F,100) },
		{ new PointF(50,0),new PointF(62.5F,0),new PointF(62.5F,100),new PointF(50,100) },
		{ new PointF(62.5F,0),new PointF(75,0),new PointF(75,100),new PointF(62.5F,100) },
		{ new PointF(75,0),new PointF(87.5F,0),new PointF(87.5F,100),new PointF(75,100) },
		{ new PointF(87.5F,0),new PointF(100,0),new PointF(100,100),new PointF(87.5F,100) },
	};
	/** icon_grid_8_16: eight cells crossed star. */
	public static final PointF[][] eightCellsCrossedStar = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,15),new PointF(0,20) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,10),new PointF(50,15) },
		{ new PointF(0,20),new PointF(100,10),new PointF(100,30),new PointF(0,40) },
		{ new PointF(0,40),new PointF(50,35),new PointF(50,55),new PointF(0,60) },
		{ new PointF(50,35),new PointF(100,30),new PointF(100,50),new PointF(50,55) },
		{ new PointF(0,60),new PointF(100,50),new PointF(100,70),new PointF(0,80) },
		{ new PointF(0,80),new PointF(50,75),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,75),new PointF(100,70),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_9_1: nine cells grid shifted. */
	public static final PointF[][] nineCellsGridShifted = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,33.3F),new PointF(0,33.3F) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,33.3F),new PointF(33.3F,33.3F) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,33.3F),new PointF(66.7F,33.3F) },
		{ new PointF(0,33.3F),new PointF(33.3F,33.3F),new PointF(33.3F,66.7F),new PointF(0,66.7F) },
		{ new PointF(33.3F,33.3F),new PointF(66.7F,33.3F),new PointF(66.7F,66.7F),new PointF(33.3F,66.7F) },
		{ new PointF(66.7F,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(66.7F,66.7F) },
		{ new PointF(0,66.7F),new PointF(33.3F,66.7F),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,66.7F),new PointF(66.7F,66.7F),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_9_2: eight cells frames. */
	public static final PointF[][] eightCellsFrames = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,20),new PointF(0,20) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,20),new PointF(33.3F,20) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,20),new PointF(66.7F,20) },
		{ new PointF(0,20),new PointF(20,20),new PointF(20,80),new PointF(0,80) },
		{ new PointF(20,20),new PointF(80,20),new PointF(80,80),new PointF(20,80) },
		{ new PointF(80,20),new PointF(100,20),new PointF(100,80),new PointF(80,80) },
		{ new PointF(0,80),new PointF(33.3F,80),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,80),new PointF(66.7F,80),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,80),new PointF(100,80),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_9_3: eight cells ledges. */
	public static final PointF[][] eightCellsLedges = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,30),new PointF(0,30) },
		{ new PointF(0,30),new PointF(33.3F,30),new PointF(33.3F,60),new PointF(0,60) },
		{ new PointF(0,60),new PointF(33.3F,60),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,20),new PointF(33.3F,20) },
		{ new PointF(33.3F,20),new PointF(66.7F,20),new PointF(66.7F,50),new PointF(33.3F,50) },
		{ new PointF(33.3F,50),new PointF(66.7F,50),new PointF(66.7F,80),new PointF(33.3F,80) },
		{ new PointF(33.3F,80),new PointF(66.7F,80),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,50),new PointF(66.7F,50) },
		{ new PointF(66.7F,50),new PointF(100,50),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_9_4: eight cells mosaic. */
	public static final PointF[][] eightCellsMosaic = new PointF[][]
	{
		{ new PointF(0,0),new PointF(40,0),new PointF(40,33.3F),new PointF(0,33.3F) },
		{ new PointF(40,0),new PointF(70,0),new PointF(70,33.3F),new PointF(40,33.3F) },
		{ new PointF(70,0),new PointF(100,0),new PointF(100,33.3F),new PointF(70,33.3F) },
		{ new PointF(0,33.3F),new PointF(30,33.3F),new PointF(30,66.7F),new PointF(0,66.7F) },
		{ new PointF(30,33.3F),new PointF(60,33.3F),new PointF(60,66.7F),new PointF(30,66.7F) },
		{ new PointF(60,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(60,66.7F) },
		{ new PointF(0,66.7F),new PointF(50,66.7F),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,66.7F),new PointF(80,66.7F),new PointF(80,100),new PointF(50,100) },
		{ new PointF(80,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(80,100) },
	};
	/** icon_grid_9_5: eight cells waves. */
	public static final PointF[][] eightCellsWaves = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,20),new PointF(0,10) },
		{ new PointF(0,10),new PointF(100,20),new PointF(100,30),new PointF(0,20) },
		{ new PointF(0,20),new PointF(100,30),new PointF(100,40),new PointF(0,30) },
		{ new PointF(0,30),new PointF(100,40),new PointF(100,50),new PointF(0,40) },
		{ new PointF(0,40),new PointF(100,50),new PointF(100,60),new PointF(0,50) },
		{ new PointF(0,50),new PointF(100,60),new PointF(100,70),new PointF(0,60) },
		{ new PointF(0,60),new PointF(100,70),new PointF(100,80),new PointF(0,70) },
		{ new PointF(0,70),new PointF(100,80),new PointF(100,90),new PointF(0,80) },
		{ new PointF(0,80),new PointF(100,90),new PointF(100,100),new PointF(0,100) },
	};
	/** icon_grid_9_6: eight cells half stagger. */
	public static final PointF[][] eightCellsHalfStagger = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,20),new PointF(0,20) },
		{ new PointF(0,20),new PointF(50,20),new PointF(50,40),new PointF(0,40) },
		{ new PointF(0,40),new PointF(50,40),new PointF(50,60),new PointF(0,60) },
		{ new PointF(0,60),new PointF(50,60),new PointF(50,80),new PointF(0,80) },
		{ new PointF(0,80),new PointF(50,80),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,25),new PointF(50,25) },
		{ new PointF(50,25),new PointF(100,25),new PointF(100,50),new PointF(50,50) },
		{ new PointF(50,50),new PointF(100,50),new PointF(100,75),new PointF(50,75) },
		{ new PointF(50,75),new PointF(100,75),new PointF(100,100),new PointF(50,100) },
	};
	/** icon_grid_9_7: eight cells slants. */
	public static final PointF[][] eightCellsSlants = new PointF[][]
	{
		{ new PointF(0,0),new PointF(15,0),new PointF(5,100),new PointF(0,100) },
		{ new PointF(15,0),new PointF(25,0),new PointF(15,100),new PointF(5,100) },
		{ new PointF(25,0),new PointF(35,0),new PointF(25,100),new PointF(15,100) },
		{ new PointF(35,0),new PointF(45,0),new PointF(35,100),new PointF(25,100) },
		{ new PointF(45,0),new PointF(55,0),new PointF(45,100),new PointF(35,100) },
		{ new PointF(55,0),new PointF(65,0),new PointF(55,100),new PointF(45,100) },
		{ new PointF(65,0),new PointF(75,0),new PointF(65,100),new PointF(55,100) },
		{ new PointF(75,0),new PointF(85,0),new PointF(75,100),new PointF(65,100) },
		{ new PointF(85,0),new PointF(100,0),new PointF(100,100),new PointF(75,100) },
	};
	/** icon_grid_9_8: eight cells whorl. */
	public static final PointF[][] eightCellsWhorl = new PointF[][]
	{
		{ new PointF(0,0),new PointF(35,0),new PointF(35,35),new PointF(0,35) },
		{ new PointF(35,0),new PointF(65,0),new PointF(65,35),new PointF(35,35) },
		{ new PointF(65,0),new PointF(100,0),new PointF(100,35),new PointF(65,35) },
		{ new PointF(0,35),new PointF(35,35),new PointF(35,65),new PointF(0,65) },
		{ new PointF(35,35),new PointF(65,35),new PointF(65,65),new PointF(35,65) },
		{ new PointF(65,35),new PointF(100,35),new PointF(100,65),new PointF(65,65) },
		{ new PointF(0,65),new PointF(35,65),new PointF(35,100),new PointF(0,100) },
		{ new PointF(35,65),new PointF(65,65),new PointF(65,100),new PointF(35,100) },
		{ new PointF(65,65),new PointF(100,65),new PointF(100,100),new PointF(65,100) },
	};
	/** icon_grid_9_9: nine cell grid. */
	public static final PointF[][] nineCellGrid = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(33.3F,33.3F),new PointF(33.3F,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(33.3F,66.7F),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,33.3F),new PointF(33.3F,33.3F) },
		{ new PointF(33.3F,33.3F),new PointF(66.7F,33.3F),new PointF(66.7F,66.7F),new PointF(33.3F,66.7F) },
		{ new PointF(33.3F,66.7F),new PointF(66.7F,66.7F),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,33.3F),new PointF(66.7F,33.3F) },
		{ new PointF(66.7F,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(66.7F,66.7F) },
		{ new PointF(66.7F,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_9_10: nine cell stagger. */
	public static final PointF[][] nineCellStagger = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,20),new PointF(0,20) },
		{ new PointF(0,20),new PointF(33.3F,20),new PointF(33.3F,60),new PointF(0,60) },
		{ new PointF(0,60),new PointF(33.3F,60),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,0),new PointF(66.7F,0),new PointF(66.7F,40),new PointF(33.3F,40) },
		{ new PointF(33.3F,40),new PointF(66.7F,40),new PointF(66.7F,80),new PointF(33.3F,80) },
		{ new PointF(33.3F,80),new PointF(66.7F,80),new PointF(66.7F,100),new PointF(33.3F,100) },
		{ new PointF(66.7F,0),new PointF(100,0),new PointF(100,30),new PointF(66.7F,30) },
		{ new PointF(66.7F,30),new PointF(100,30),new PointF(100,70),new PointF(66.7F,70) },
		{ new PointF(66.7F,70),new PointF(100,70),new PointF(100,100),new PointF(66.7F,100) },
	};
	/** icon_grid_9_11: nine cell offset. */
	public static final PointF[][] nineCellOffset = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,33.3F),new PointF(0,33.3F) },
		{ new PointF(25,0),new PointF(60,0),new PointF(60,33.3F),new PointF(25,33.3F) },
		{ new PointF(60,0),new PointF(100,0),new PointF(100,33.3F),new PointF(60,33.3F) },
		{ new PointF(0,33.3F),new PointF(40,33.3F),new PointF(40,66.7F),new PointF(0,66.7F) },
		{ new PointF(40,33.3F),new PointF(75,33.3F),new PointF(75,66.7F),new PointF(40,66.7F) },
		{ new PointF(75,33.3F),new PointF(100,33.3F),new PointF(100,66.7F),new PointF(75,66.7F) },
		{ new PointF(0,66.7F),new PointF(30,66.7F),new PointF(30,100),new PointF(0,100) },
		{ new PointF(30,66.7F),new PointF(70,66.7F),new PointF(70,100),new PointF(30,100) },
		{ new PointF(70,66.7F),new PointF(100,66.7F),new PointF(100,100),new PointF(70,100) },
	};
	/** icon_grid_9_12: nine cell uneven. */
	public static final PointF[][] nineCellUneven = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,50),new PointF(0,50) },
		{ new PointF(50,0),new PointF(80,0),new PointF(80,50),new PointF(50,50) },
		{ new PointF(80,0),new PointF(100,0),new PointF(100,50),new PointF(80,50) },
		{ new PointF(0,50),new PointF(20,50),new PointF(20,80),new PointF(0,80) },
		{ new PointF(20,50),new PointF(50,50),new PointF(50,80),new PointF(20,80) },
		{ new PointF(50,50),new PointF(100,50),new PointF(100,80),new PointF(50,80) },
		{ new PointF(0,80),new PointF(30,80),new PointF(30,100),new PointF(0,100) },
		{ new PointF(30,80),new PointF(70,80),new PointF(70,100),new PointF(30,100) },
		{ new PointF(70,80),new PointF(100,80),new PointF(100,100),new PointF(70,100) },
	};
	/** icon_grid_9_13: nine cell span. */
	public static final PointF[][] nineCellSpan = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,50),new PointF(0,50) },
		{ new PointF(25,0),new PointF(50,0),new PointF(50,50),new PointF(25,50) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,50),new PointF(50,50) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,50),new PointF(75,50) },
		{ new PointF(0,50),new PointF(20,50),new PointF(20,100),new PointF(0,100) },
		{ new PointF(20,50),new PointF(40,50),new PointF(40,100),new PointF(20,100) },
		{ new PointF(40,50),new PointF(60,50),new PointF(60,100),new PointF(40,100) },
		{ new PointF(60,50),new PointF(80,50),new PointF(80,100),new PointF(60,100) },
		{ new PointF(80,50),new PointF(100,50),new PointF(100,100),new PointF(80,100) },
	};
	/** icon_grid_9_14: nine cell layered. */
	public static final PointF[][] nineCellLayered = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,11.1F),new PointF(0,11.1F) },
		{ new PointF(0,11.1F),new PointF(100,11.1F),new PointF(100,22.2F),new PointF(0,22.2F) },
		{ new PointF(0,22.2F),new PointF(100,22.2F),new PointF(100,33.3F),new PointF(0,33.3F) },
		{ new PointF(0,33.3F),new PointF(100,33.3F),new PointF(100,44.4F),new PointF(0,44.4F) },
		{ new PointF(0,44.4F),new PointF(100,44.4F),new PointF(100,55.6F),new PointF(0,55.6F) },
		{ new PointF(0,55.6F),new PointF(100,55.6F),new PointF(100,66.7F),new PointF(0,66.7F) },
		{ new PointF(0,66.7F),new PointF(100,66.7F),new PointF(100,77.8F),new PointF(0,77.8F) },
		{ new PointF(0,77.8F),new PointF(100,77.8F),new PointF(100,88.9F),new PointF(0,88.9F) },
		{ new PointF(0,88.9F),new PointF(100,88.9F),new PointF(100,100),new PointF(0,100) },
	};
}
