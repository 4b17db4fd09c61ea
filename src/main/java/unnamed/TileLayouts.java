/*
 * Holds a fixed catalogue of ways to split a square into tiles, each drawn as a list of polygon
 * corners on a scale from 0 to 100 on both axes. Each public field is one layout: an outer array
 * with one entry per tile and an inner array of PointF corners in drawing order, with x as the
 * first constructor argument and y as the second. All of the data is built once, when the class is
 * first initialised, and there is no method or other logic here. Layouts with the same tile count
 * are grouped: ten tiles before tileLayout18, eleven up to tileLayout32, and twelve from
 * tileLayout33 on.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Declared abstract and given only static fields, so callers read the tables through the class
 * name and never create an instance. The final modifier fixes only each field's array reference.
 * The inner arrays and the PointF objects can still be changed, because PointF exposes public x
 * and y fields. A caller that writes to one of them changes the shared layout for every later
 * reader, so scaling should be done on copies.
 */
public abstract class TileLayouts
{
	/**
	 * Has ten rectangles in three bands of height 33.3, with edges at y 33.3 and 66.6, so the last
	 * band is 33.4 tall. The first two bands split x at 25 and 75 into a 25, 50, 25 pattern. The
	 * third band holds four 25-wide tiles. Each corner list starts at the smallest x and y, then
	 * runs to larger x, then to larger y, then back to smaller x. Most layouts below use this same
	 * corner order.
	 */
	public static final PointF[][] tileLayout1 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,33.3F),new PointF(0,33.3F) },
		{ new PointF(25,0),new PointF(75,0),new PointF(75,33.3F),new PointF(25,33.3F) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,33.3F) ,new PointF(75,33.3F) },
		{ new PointF(0,33.3F),new PointF(25,33.3F),new PointF(25,66.6F) ,new PointF(0,66.6F) },
		{ new PointF(25,33.3F),new PointF(75,33.3F),new PointF(75,66.6F) ,new PointF(25,66.6F) },
		{ new PointF(75,33.3F),new PointF(100,33.3F),new PointF(100,66.6F) ,new PointF(75,66.6F) },
		{ new PointF(0,66.6F),new PointF(25,66.6F),new PointF(25,100) ,new PointF(0,100) },
		{ new PointF(25,66.6F),new PointF(50,66.6F),new PointF(50,100) ,new PointF(25,100) },
		{ new PointF(50,66.6F),new PointF(75,66.6F),new PointF(75,100) ,new PointF(50,100) },
		{ new PointF(75,66.6F),new PointF(100,66.6F),new PointF(100,100) ,new PointF(75,100) }
	};

	/**
	 * Has ten rectangles. Two 50 by 50 squares sit on the diagonal: index 0 at x 0–50, y 0–50 and
	 * index 7 at x 50–100, y 50–100. The other two quadrants are each cut into four 25 by 25
	 * squares. The entries are ordered by their smallest y and then by x, so tile 7 comes between
	 * the two small squares that start at y 50 and those that start at y 75.
	 */
	public static final PointF[][] tileLayout2 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,50),new PointF(0,50) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,25),new PointF(50,25) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,25) ,new PointF(75,25) },
		{ new PointF(50,25),new PointF(75,25),new PointF(75,50),new PointF(50,50) },
		{ new PointF(75,25),new PointF(100,25),new PointF(100,50),new PointF(75,50) },
		{ new PointF(0,50),new PointF(25,50),new PointF(25,75) ,new PointF(0,75) },
		{ new PointF(25,50),new PointF(50,50),new PointF(50,75),new PointF(25,75) },
		{ new PointF(50,50),new PointF(100,50),new PointF(100,100),new PointF(50,100) },
		{ new PointF(0,75),new PointF(25,75),new PointF(25,100) ,new PointF(0,100) },
		{ new PointF(25,75),new PointF(50,75),new PointF(50,100),new PointF(25,100) }
	};

	/**
	 * Has ten rectangles: four 25-wide tiles in the band y 0–25, two 50 by 50 halves in the band y
	 * 25–75, and four 25-wide tiles in the band y 75–100. The band heights 25, 50 and 25 add up to
	 * exactly 100, so every edge is a whole number and no rounding gap appears. The other layouts
	 * with 25 and 50 edges behave the same way.
	 */
	public static final PointF[][] tileLayout3 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,25),new PointF(0,25) },
		{ new PointF(25,0),new PointF(50,0),new PointF(50,25),new PointF(25,25) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,25) ,new PointF(50,25) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,25),new PointF(75,25) },

		{ new PointF(0,25),new PointF(50,25),new PointF(50,75),new PointF(0,75) },
		{ new PointF(50,25),new PointF(100,25),new PointF(100,75) ,new PointF(50,75) },

		{ new PointF(0,75),new PointF(25,75),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,75),new PointF(50,75),new PointF(50,100) ,new PointF(25,100) },
		{ new PointF(50,75),new PointF(75,75),new PointF(75,100) ,new PointF(50,100) },
		{ new PointF(75,75),new PointF(100,75),new PointF(100,100),new PointF(75,100) }
	};

	/**
	 * Has ten rectangles. There are two 75 by 37.5 blocks at x 0–75, covering y 0–37.5 and y
	 * 37.5–75. Beside each block, two 25-wide tiles of height 18.75 are stacked, because 37.5 / 2
	 * = 18.75, so the right column has edges at 18.75, 37.5 and 56.25. Four 25 by 25 tiles fill y
	 * 75–100. In the array, each big block is followed by its two stacked neighbours.
	 */
	public static final PointF[][] tileLayout4 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(75,0),new PointF(75,37.5F),new PointF(0,37.5F) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,18.75F),new PointF(75,18.75F) },
		{ new PointF(75,18.75F),new PointF(100,18.75F),new PointF(100,37.5F) ,new PointF(75,37.5F) },
		{ new PointF(0,37.5F),new PointF(75,37.5F),new PointF(75,75) ,new PointF(0,75) },
		{ new PointF(75,37.5F),new PointF(100,37.5F),new PointF(100,56.25F),new PointF(75,56.25F) },
		{ new PointF(75,56.25F),new PointF(100,56.25F),new PointF(100,75),new PointF(75,75) },

		{ new PointF(0,75),new PointF(25,75),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,75),new PointF(50,75),new PointF(50,100) ,new PointF(25,100) },
		{ new PointF(50,75),new PointF(75,75),new PointF(75,100) ,new PointF(50,100) },
		{ new PointF(75,75),new PointF(100,75),new PointF(100,100),new PointF(75,100) }
	};

	/**
	 * Has ten rectangles. Four 25 by 25 tiles lie at y 0–25 and four more at y 75–100. The middle
	 * band, y 25–75, is split at x = 25 into a 25 by 50 strip and a 75 by 50 block. It differs
	 * from tileLayout3 only in where the middle band is cut: at x 25 instead of 50.
	 */
	public static final PointF[][] tileLayout5 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,25),new PointF(0,25) },
		{ new PointF(25,0),new PointF(50,0),new PointF(50,25),new PointF(25,25) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,25) ,new PointF(50,25) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,25),new PointF(75,25) },

		{ new PointF(0,25),new PointF(25,25),new PointF(25,75),new PointF(0,75) },
		{ new PointF(25,25),new PointF(100,25),new PointF(100,75) ,new PointF(25,75) },

		{ new PointF(0,75),new PointF(25,75),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,75),new PointF(50,75),new PointF(50,100) ,new PointF(25,100) },
		{ new PointF(50,75),new PointF(75,75),new PointF(75,100) ,new PointF(50,100) },
		{ new PointF(75,75),new PointF(100,75),new PointF(100,100),new PointF(75,100) }
	};

	/**
	 * Has ten rectangles in four bands of height 25. The band at y 0–25 splits 25 and 75 wide. The
	 * bands at y 25–50 and y 50–75 each split 25, 50, 25 at x 25 and 75. The band at y 75–100
	 * splits the other way, 75 and 25 wide. So the wide tiles in the outer bands sit on opposite
	 * sides.
	 */
	public static final PointF[][] tileLayout6 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,25),new PointF(0,25) },
		{ new PointF(25,0),new PointF(100,0),new PointF(100,25),new PointF(25,25) },

		{ new PointF(0,25),new PointF(25,25),new PointF(25,50),new PointF(0,50) },
		{ new PointF(25,25),new PointF(75,25),new PointF(75,50) ,new PointF(25,50) },
		{ new PointF(75,25),new PointF(100,25),new PointF(100,50),new PointF(75,50) },

		{ new PointF(0,50),new PointF(25,50),new PointF(25,75),new PointF(0,75) },
		{ new PointF(25,50),new PointF(75,50),new PointF(75,75) ,new PointF(25,75) },
		{ new PointF(75,50),new PointF(100,50),new PointF(100,75),new PointF(75,75) },
		{ new PointF(0,75),new PointF(75,75),new PointF(75,100),new PointF(0,100) },
		{ new PointF(75,75),new PointF(100,75),new PointF(100,100),new PointF(75,100) }
	};

	/**
	 * Has ten rectangles. Two 50-wide tiles share the band y 0–25 and two more share y 75–100.
	 * Between them, 25-wide columns at x 0–25 and x 75–100 each run 50 tall, from y 25 to 75. A 2
	 * by 2 block of 25 by 25 squares fills x 25–75, and its rows are listed one after another, at
	 * indices 3–4 and 6–7.
	 */
	public static final PointF[][] tileLayout7 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,25),new PointF(0,25) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,25),new PointF(50,25) },

		{ new PointF(0,25),new PointF(25,25),new PointF(25,75),new PointF(0,75) },
		{ new PointF(25,25),new PointF(50,25),new PointF(50,50),new PointF(25,50) },
		{ new PointF(50,25),new PointF(75,25),new PointF(75,50),new PointF(50,50) },
		{ new PointF(75,25),new PointF(100,25),new PointF(100,75),new PointF(75,75) },

		{ new PointF(25,50),new PointF(50,50),new PointF(50,75),new PointF(25,75) },
		{ new PointF(50,50),new PointF(75,50),new PointF(75,75) ,new PointF(50,75) },

		{ new PointF(0,75),new PointF(50,75),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,75),new PointF(100,75),new PointF(100,100),new PointF(50,100) }
	};

	/**
	 * Has ten rectangles. Two 50 by 50 squares fill y 0–50. Two rows of four 25 by 25 squares fill
	 * y 50–75 and y 75–100. Every shared edge lies on a multiple of 25, so neighbouring tiles
	 * share exact corner values with no float drift.
	 */
	public static final PointF[][] tileLayout8 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,50),new PointF(0,50) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,50),new PointF(50,50) },

		{ new PointF(0,50),new PointF(25,50),new PointF(25,75),new PointF(0,75) },
		{ new PointF(25,50),new PointF(50,50),new PointF(50,75),new PointF(25,75) },
		{ new PointF(50,50),new PointF(75,50),new PointF(75,75),new PointF(50,75) },
		{ new PointF(75,50),new PointF(100,50),new PointF(100,75),new PointF(75,75) },

		{ new PointF(0,75),new PointF(25,75),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,75),new PointF(50,75),new PointF(50,100) ,new PointF(25,100) },
		{ new PointF(50,75),new PointF(75,75),new PointF(75,100) ,new PointF(50,100) },
		{ new PointF(75,75),new PointF(100,75),new PointF(100,100),new PointF(75,100) }
	};

	/**
	 * Has ten rectangles. A full-width 100 by 40 tile covers y 0–40. The remaining 60 units of
	 * height are split into three bands of 20, with edges at 60 and 80. Each band is cut into
	 * thirds at x 33.3 and 66.6, so the last column is 33.4 wide and makes up the rounding in the
	 * thirds.
	 */
	public static final PointF[][] tileLayout9 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,40),new PointF(0,40) },

		{ new PointF(0,40),new PointF(33.3F,40),new PointF(33.3F,60),new PointF(0,60) },
		{ new PointF(33.3F,40),new PointF(66.6F,40),new PointF(66.6F,60),new PointF(33.3F,60) },
		{ new PointF(66.6F,40),new PointF(100,40),new PointF(100,60),new PointF(66.6F,60) },

		{ new PointF(0,60),new PointF(33.3F,60),new PointF(33.3F,80),new PointF(0,80) },
		{ new PointF(33.3F,60),new PointF(66.6F,60),new PointF(66.6F,80),new PointF(33.3F,80) },
		{ new PointF(66.6F,60),new PointF(100,60),new PointF(100,80),new PointF(66.6F,80) },

		{ new PointF(0,80),new PointF(33.3F,80),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,80),new PointF(66.6F,80),new PointF(66.6F,100),new PointF(33.3F,100) },
		{ new PointF(66.6F,80),new PointF(100,80),new PointF(100,100),new PointF(66.6F,100) }
	};

	/**
	 * Has ten rectangles. A 50 by 50 square sits at x 0–50, y 0–50. Beside it are a 50 by 25 tile
	 * at y 0–25 and two 25 by 25 squares at y 25–50. The band y 50–75 is split into halves, and
	 * the band y 75–100 into quarters. The tile count is 1 + 1 + 2 + 2 + 4 = 10.
	 */
	public static final PointF[][] tileLayout10 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,50),new PointF(0,50) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,25),new PointF(50,25) },
		{ new PointF(50,25),new PointF(75,25),new PointF(75,50) ,new PointF(50,50) },
		{ new PointF(75,25),new PointF(100,25),new PointF(100,50),new PointF(75,50) },

		{ new PointF(0,50),new PointF(50,50),new PointF(50,75),new PointF(0,75) },
		{ new PointF(50,50),new PointF(100,50),new PointF(100,75) ,new PointF(50,75) },

		{ new PointF(0,75),new PointF(25,75),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,75),new PointF(50,75),new PointF(50,100) ,new PointF(25,100) },
		{ new PointF(50,75),new PointF(75,75),new PointF(75,100) ,new PointF(50,100) },
		{ new PointF(75,75),new PointF(100,75),new PointF(100,100),new PointF(75,100) }
	};

	/**
	 * Has ten rectangles that subdivide more finely in each band of height 25. The band y 0–25
	 * holds one full-width tile, y 25–50 two halves, y 50–75 three thirds cut at 33.3 and 66.6,
	 * and y 75–100 four quarters. That gives 1 + 2 + 3 + 4 = 10 tiles, listed band by band.
	 */
	public static final PointF[][] tileLayout11 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(100,0),new PointF(100,25),new PointF(0,25) },

		{ new PointF(0,25),new PointF(50,25),new PointF(50,50),new PointF(0,50) },
		{ new PointF(50,25),new PointF(100,25),new PointF(100,50),new PointF(50,50) },

		{ new PointF(0,50),new PointF(33.3F,50),new PointF(33.3F,75),new PointF(0,75) },
		{ new PointF(33.3F,50),new PointF(66.6F,50),new PointF(66.6F,75),new PointF(33.3F,75) },
		{ new PointF(66.6F,50),new PointF(100,50),new PointF(100,75),new PointF(66.6F,75) },

		{ new PointF(0,75),new PointF(25,75),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,75),new PointF(50,75),new PointF(50,100) ,new PointF(25,100) },
		{ new PointF(50,75),new PointF(75,75),new PointF(75,100) ,new PointF(50,100) },
		{ new PointF(75,75),new PointF(100,75),new PointF(100,100),new PointF(75,100) }
	};

	// Irregular pieces: polygons with four to six corners
	public static final PointF[][] tileLayout12 = new PointF[][]
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(40,25),new PointF(33.3F,40),new PointF(16,40),new PointF(0,33.3F) },
		{ new PointF(33.3F,0),new PointF(66.6F,0),new PointF(65,22),new PointF(40,25) },
		{ new PointF(66.6F,0),new PointF(100,0),new PointF(100,33.3F),new PointF(75,40),new PointF(65,22) },
		{ new PointF(0,33.3F),new PointF(16,40),new PointF(12,62),new PointF(0,66.6F) },
		{ new PointF(16,40),new PointF(33.3F,40),new PointF(45,66.6F),new PointF(33.3F,75),new PointF(12,62) },
		{ new PointF(40,25),new PointF(65,22),new PointF(75,40),new PointF(62,66.6F),new PointF(45,66.6F),new PointF(33.3F,40) },
		{ new PointF(75,40),new PointF(100,33.3F),new PointF(100,66.6F),new PointF(70,80),new PointF(62,66.6F) },
		{ new PointF(0,66.6F),new PointF(12,62),new PointF(33.3F,75),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,75),new PointF(45,66.6F),new PointF(62,66.6F),new PointF(70,80),new PointF(62,100),new PointF(33.3F,100) },
		{ new PointF(70,80),new PointF(100,66.6F),new PointF(100,100),new PointF(62,100) }
	};

	/**
	 * Has ten rectangles. The left half holds two 50 by 50 squares, at y 0–50 (index 0) and y
	 * 50–100 (index 5). The right half is a column of four bands of height 25, each cut at x 75
	 * into two 25 by 25 squares. The array interleaves the two halves by starting y, so index 5
	 * falls between the right-half squares that start at y 25 and those that start at y 50.
	 */
	public static final PointF[][] tileLayout13 = new PointF[][]
	{					   
		{ new PointF(0,0),new PointF(50,0),new PointF(50,50),new PointF(0,50) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,25),new PointF(50,25) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,25),new PointF(75,25) },
		{ new PointF(50,25),new PointF(75,25),new PointF(75,50) ,new PointF(50,50) },
		{ new PointF(75,25),new PointF(100,25),new PointF(100,50),new PointF(75,50) },
		{ new PointF(0,50),new PointF(50,50),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,50),new PointF(75,50),new PointF(75,75),new PointF(50,75) },
		{ new PointF(75,50),new PointF(100,50),new PointF(100,75),new PointF(75,75) },
		{ new PointF(50,75),new PointF(75,75),new PointF(75,100) ,new PointF(50,100) },
		{ new PointF(75,75),new PointF(100,75),new PointF(100,100),new PointF(75,100) }
	};
	  
	/**
	 * Has ten rectangles. The bands y 0–25 and y 75–100 are each cut 25, 50 and 25 wide, at x 25
	 * and 75. Between them, four 25-wide tiles each run 50 tall, from y 25 to 75. The last row has
	 * a trailing comma before the closing brace, which Java array initialisers allow; it adds no
	 * eleventh entry.
	 */
	public static final PointF[][] tileLayout14 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,25),new PointF(0,25) },
		{ new PointF(25,0),new PointF(75,0),new PointF(75,25) ,new PointF(25,25) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,25),new PointF(75,25) },	

		{ new PointF(0,25),new PointF(25,25),new PointF(25,75),new PointF(0,75) },
		{ new PointF(25,25),new PointF(50,25),new PointF(50,75),new PointF(25,75) },
		{ new PointF(50,25),new PointF(75,25),new PointF(75,75) ,new PointF(50,75) },
		{ new PointF(75,25),new PointF(100,25),new PointF(100,75),new PointF(75,75) },	
		{ new PointF(0, 75),new PointF(25,75),new PointF(25,100),new PointF(0,100) },		
		{ new PointF(25,75),new PointF(75,75),new PointF(75,100),new PointF(25,100) },
		{ new PointF(75,75),new PointF(100,75),new PointF(100,100),new PointF(75,100) },	
	};

	/**
	 * Has ten rectangles on thirds of width, cut at x 33.3 and 66.6. The bands y 0–25 and y 75–100
	 * each hold three tiles. In the middle, the side columns hold one 50-tall tile each, covering
	 * y 25–75. The centre column is split at y 50 into two 25-tall tiles, at indices 4 and 6, with
	 * the right tall tile listed between them.
	 */
	public static final PointF[][] tileLayout15 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,25),new PointF(0,25) },
		{ new PointF(33.3F,0),new PointF(66.6F,0),new PointF(66.6F,25),new PointF(33.3F,25) },
		{ new PointF(66.6F,0),new PointF(100,0),new PointF(100,25),new PointF(66.6F,25) },
		{ new PointF(0,25),new PointF(33.3F,25),new PointF(33.3F,75),new PointF(0,75) },
		{ new PointF(33.3F,25),new PointF(66.6F,25),new PointF(66.6F,50),new PointF(33.3F,50) },
		{ new PointF(66.6F,25),new PointF(100,25),new PointF(100,75),new PointF(66.6F,75) },
		{ new PointF(33.3F,50),new PointF(66.6F,50),new PointF(66.6F,75),new PointF(33.3F,75) },
		{ new PointF(0,75),new PointF(33.3F,75),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,75),new PointF(66.6F,75),new PointF(66.6F,100),new PointF(33.3F,100) },
		{ new PointF(66.6F,75),new PointF(100,75),new PointF(100,100),new PointF(66.6F,100) }
	};

	/**
	 * Has ten rectangles. Two halves span y 0–30 and two more span y 70–100. The 40 units between
	 * them form two bands of 20, at y 30–50 and y 50–70, and each is cut into thirds at x 33.3 and
	 * 66.6. The heights add to 30 + 20 + 20 + 30 = 100.
	 */
	public static final PointF[][] tileLayout16 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,30),new PointF(0,30) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,30),new PointF(50,30) },
		{ new PointF(0,30),new PointF(33.3F,30),new PointF(33.3F,50),new PointF(0,50) },
		{ new PointF(33.3F,30),new PointF(66.6F,30),new PointF(66.6F,50),new PointF(33.3F,50) },
		{ new PointF(66.6F,30),new PointF(100,30),new PointF(100,50),new PointF(66.6F,50) },
		{ new PointF(0,50),new PointF(33.3F,50),new PointF(33.3F,70),new PointF(0,70) },
		{ new PointF(33.3F,50),new PointF(66.6F,50),new PointF(66.6F,70),new PointF(33.3F,70) },
		{ new PointF(66.6F,50),new PointF(100,50),new PointF(100,70),new PointF(66.6F,70) },
		{ new PointF(0,70),new PointF(50,70),new PointF(50,100),new PointF(0,100) },
		{ new PointF(50,70),new PointF(100,70),new PointF(100,100),new PointF(50,100) }
	};

	/**
	 * Has ten separate rectangles that do not fill the square. The extremes are x 5 to 95 and y 8
	 * to 93, and many neighbours are set 1.5 apart. For example, index 1 ends at x 30 and index 2
	 * starts at x 31.5. Likewise, index 2 ends at y 40 and index 6 starts at y 41.5. Shapes are a
	 * mix of squares and rectangles; index 4 is 32 by 32, for instance.
	 */
	public static final PointF[][] tileLayout17 = new PointF[][] 
	{
		{ new PointF(12,8),new PointF(40,8),new PointF(40,23.5F),new PointF(12,23.5F) },
		{ new PointF(5,25),new PointF(30,25),new PointF(30,50),new PointF(5,50) },
		{ new PointF(31.5F,25),new PointF(46.5F,25),new PointF(46.5F,40),new PointF(31.5F,40) },
		{ new PointF(48,22),new PointF(61.5F,22),new PointF(61.5F,40),new PointF(48,40) },
		{ new PointF(63,8),new PointF(95,8),new PointF(95,40),new PointF(63,40) },
		{ new PointF(14,51.5F),new PointF(30,51.5F),new PointF(30,67.5F),new PointF(14,67.5F) },
		{ new PointF(31.5F,41.5F),new PointF(65.5F,41.5F),new PointF(65.5F,67.5F),new PointF(31.5F,67.5F) },
		{ new PointF(67,41.5F),new PointF(91,41.5F),new PointF(91,58),new PointF(67,58) },
		{ new PointF(67,59.5F),new PointF(83,59.5F),new PointF(83,75.5F),new PointF(67,75.5F) },
		{ new PointF(38,69),new PointF(62,69),new PointF(62,93),new PointF(38,93) }
	};

	/**
	 * Has eleven rectangles. Three bands of height 25, at y 0–25, 25–50 and 50–75, are each cut
	 * into thirds at x 33.3 and 66.6, making nine tiles. The last band, y 75–100, has one
	 * 33.3-wide tile and one tile from x 33.3 to 100, which is 66.7 wide. That brings the count to
	 * 9 + 2 = 11.
	 */
	public static final PointF[][] tileLayout18 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(33.3F,0),new PointF(33.3F,25),new PointF(0,25) },
		{ new PointF(33.3F,0),new PointF(66.6F,0),new PointF(66.6F,25) ,new PointF(33.3F,25) },
		{ new PointF(66.6F,0),new PointF(100,0),new PointF(100,25),new PointF(66.6F,25) },		
		{ new PointF(0,25),new PointF(33.3F,25),new PointF(33.3F,50),new PointF(0,50) },
		{ new PointF(33.3F,25),new PointF(66.6F,25),new PointF(66.6F,50),new PointF(33.3F,50) },
		{ new PointF(66.6F,25),new PointF(100,25),new PointF(100,50) ,new PointF(66.6F,50) },
		{ new PointF(0,50),new PointF(33.3F,50),new PointF(33.3F,75),new PointF(0,75) },
		{ new PointF(33.3F,50),new PointF(66.6F,50),new PointF(66.6F,75) ,new PointF(33.3F,75) },
		{ new PointF(66.6F,50),new PointF(100,50),new PointF(100,75),new PointF(66.6F,75) },		
		{ new PointF(0,75),new PointF(33.3F,75),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,75),new PointF(100,75),new PointF(100,100),new PointF(33.3F,100) }		
	};

	/**
	 * Has eleven rectangles in three bands split at y 33.3 and 66.6. The first two bands each hold
	 * four 25-wide tiles. The last band holds two 25-wide tiles and one 50-wide tile at x 50–100.
	 * That gives 4 + 4 + 3 = 11.
	 */
	public static final PointF[][] tileLayout19 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(25,0),new PointF(25,33.3F),new PointF(0,33.3F) },
		{ new PointF(25,0),new PointF(50,0),new PointF(50,33.3F),new PointF(25,33.3F) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,33.3F) ,new PointF(50,33.3F) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,33.3F),new PointF(75,33.3F) },		
		{ new PointF(0,33.3F),new PointF(25,33.3F),new PointF(25,66.6F),new PointF(0,66.6F) },
		{ new PointF(25,33.3F),new PointF(50,33.3F),new PointF(50,66.6F),new PointF(25,66.6F) },
		{ new PointF(50,33.3F),new PointF(75,33.3F),new PointF(75,66.6F) ,new PointF(50,66.6F) },
		{ new PointF(75,33.3F),new PointF(100,33.3F),new PointF(100,66.6F),new PointF(75,66.6F) },		
		{ new PointF(0,66.6F),new PointF(25,66.6F),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,66.6F),new PointF(50,66.6F),new PointF(50,100),new PointF(25,100) },
		{ new PointF(50,66.6F),new PointF(100,66.6F),new PointF(100,100),new PointF(50,100) }
	};

	/**
	 * Has eleven rectangles in three bands split at y 33.3 and 66.6. The first band holds one
	 * 50-wide tile at x 0–50 and two 25-wide tiles. The other two bands each hold four 25-wide
	 * tiles. That gives 3 + 4 + 4 = 11.
	 */
	public static final PointF[][] tileLayout20 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,33.3F),new PointF(0,33.3F) },
		{ new PointF(50,0),new PointF(75,0),new PointF(75,33.3F),new PointF(50,33.3F) },
		{ new PointF(75,0),new PointF(100,0),new PointF(100,33.3F) ,new PointF(75,33.3F) },
		{ new PointF(0,33.3F),new PointF(25,33.3F),new PointF(25,66.6F),new PointF(0,66.6F) },
		{ new PointF(25,33.3F),new PointF(50,33.3F),new PointF(50,66.6F),new PointF(25,66.6F) },
		{ new PointF(50,33.3F),new PointF(75,33.3F),new PointF(75,66.6F) ,new PointF(50,66.6F) },
		{ new PointF(75,33.3F),new PointF(100,33.3F),new PointF(100,66.6F),new PointF(75,66.6F) },		
		{ new PointF(0,66.6F),new PointF(25,66.6F),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,66.6F),new PointF(50,66.6F),new PointF(50,100),new PointF(25,100) },
		{ new PointF(50,66.6F),new PointF(75,66.6F),new PointF(75,100),new PointF(50,100) },
		{ new PointF(75,66.6F),new PointF(100,66.6F),new PointF(100,100),new PointF(75,100) }	
	};

	/**
	 * Has eleven rectangles in four bands of height 25. The widths run 50 and 50 in the first
	 * band, 50, 25 and 25 in the second, 50 and 50 in the third, and four quarters in the last.
	 * That gives 2 + 3 + 2 + 4 = 11.
	 */
	public static final PointF[][] tileLayout21 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,25),new PointF(0,25) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,25),new PointF(50,25) },
		{ new PointF(0,25),new PointF(50,25),new PointF(50,50),new PointF(0,50) },
		{ new PointF(50,25),new PointF(75,25),new PointF(75,50) ,new PointF(50,50) },
		{ new PointF(75,25),new PointF(100,25),new PointF(100,50),new PointF(75,50) },
		{ new PointF(0,50),new PointF(50,50),new PointF(50,75) ,new PointF(0,75) },
		{ new PointF(50,50),new PointF(100,50),new PointF(100,75),new PointF(50,75) },	
		{ new PointF(0,75),new PointF(25,75),new PointF(25,100),new PointF(0,100) },
		{ new PointF(25,75),new PointF(50,75),new PointF(50,100),new PointF(25,100) },
		{ new PointF(50,75),new PointF(75,75),new PointF(75,100) ,new PointF(50,100) },
		{ new PointF(75,75),new PointF(100,75),new PointF(100,100),new PointF(75,100) }	
	};

	/**
	 * Has eleven rectangles in four bands of height 25. The first band is cut into halves at x 50.
	 * Each of the other three bands is cut into thirds at x 33.3 and 66.6. That gives 2 + 3 + 3 +
	 * 3 = 11.
	 */
	public static final PointF[][] tileLayout22 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(50,0),new PointF(50,25),new PointF(0,25) },
		{ new PointF(50,0),new PointF(100,0),new PointF(100,25),new PointF(50,25) },
		{ new PointF(0,25),new PointF(33.3F,25),new PointF(33.3F,50),new PointF(0,50) },
		{ new PointF(33.3F,25),new PointF(66.6F,25),new PointF(66.6F,50),new PointF(33.3F,50) },
		{ new PointF(66.6F,25),new PointF(100,25),new PointF(100,50),new PointF(66.6F,50) },
		{ new PointF(0,50),new PointF(33.3F,50),new PointF(33.3F,75),new PointF(0,75) },
		{ new PointF(33.3F,50),new PointF(66.6F,50),new PointF(66.6F,75),new PointF(33.3F,75) },
		{ new PointF(66.6F,50),new PointF(100,50),new PointF(100,75),new PointF(66.6F,75) },
		{ new PointF(0,75),new PointF(33.3F,75),new PointF(33.3F,100),new PointF(0,100) },
		{ new PointF(33.3F,75),new PointF(66.6F,75),new PointF(66.6F,100),new PointF(33.3F,100) },
		{ new PointF(66.6F,75),new PointF(100,75),new PointF(100,100),new PointF(66.6F,100) }
	};

	/**
	 * Has eleven rectangles. A 75 by 50 block covers x 0–75, y 0–50. Beside it, two 25 by 25
	 * squares stack at x 75–100, split at y 25. The rest of the square, y 50–100, is two rows of
	 * four 25 by 25 squares. That gives 1 + 2 + 8 = 11.
	 */
	public static final PointF[][] tileLayout23 = new PointF[][] 
	{
		{ new PointF(0 , 0),     new PointF(75,0),   new PointF(75,50),   new PointF(0,50)},
		{ new PointF(75,0),    new PointF(100,0),   new PointF(100,25),  new PointF(75,25)},
		{ new PointF(75,25),   new PointF(100,25),  new PointF(100,50),  new PointF(75,50)},
		{ new PointF(0,50),    new PointF(25,50),   new PointF(25,75),   new PointF(0,75)},
		{ new PointF(25,50),   new PointF(50,50),   new PointF(50,75),   new PointF(25,75)},
		{ new PointF(50,50),   new PointF(75,50),   new PointF(75,75),   new PointF(50,75)},
		{ new PointF(75,50),   new PointF(100,50),  new PointF(100,75),  new PointF(75,75)},
		{ new PointF(0,75),    new PointF(25,75),   new PointF(25,100),  new PointF(0,100)},
		{ new PointF(25,75),   new PointF(50,75),   new PointF(50,100),  new PointF(25,100)},
		{ new PointF(50,75),   new PointF(75,75),   new PointF(75,100),  new PointF(50,100)},
		{ new PointF(75,75),   new PointF(100,75),  new PointF(100,100), new PointF(75,100)}
	};

	/**
	 * Has eleven rectangles. Two rows of four 25 by 25 squares fill y 0–50. Below them, a 75 by 50
	 * block covers x 25–100, y 50–100, and two 25 by 25 squares fill the left column. The block is
	 * listed at index 9, between those two squares, because entries are ordered by starting y.
	 */
	public static final PointF[][] tileLayout24 = new PointF[][] 
	{
		{ new PointF(0,0),     new PointF(25,0),   new PointF(25,25),   new PointF(0,25)},
		{ new PointF(25,0),     new PointF(50,0),   new PointF(50,25),   new PointF(25,25)},
		{ new PointF(50,0),   new PointF(75,0),   new PointF(75,25),  new PointF(50,25)},
		{ new PointF(75,0),    new PointF(100,0),  new PointF(100,25),  new PointF(75,25)},
		{ new PointF(0,25),    new PointF(25,25),  new PointF(25,50),   new PointF(0,50)},
		{ new PointF(25,25),   new PointF(50,25),  new PointF(50,50),   new PointF(25,50)},
		{ new PointF(50,25),  new PointF(75,25),  new PointF(75,50),  new PointF(50,50)},
		{ new PointF(75,25),   new PointF(100,25), new PointF(100,50),  new PointF(75,50)},
		{ new PointF(0,50),    new PointF(25,50),  new PointF(25,75),   new PointF(0,75)},
		{ new PointF(25,50),   new PointF(100,50), new PointF(100,100),    new PointF(25,100)},
		{ new PointF(0,75),    new PointF(25,75),  new PointF(25,100),   new PointF(0,100)}
	};

	/**
	 * Has eleven irregular quadrilaterals whose edges are slightly slanted lines instead of
	 * straight grid lines. Some corners lie on a neighbour's edge rather than at its corner. For
	 * example, (18.12, 21.52) sits on the edge of index 0 from (0, 20) to (30.49, 22.56): the
	 * slope is 2.56 / 30.49 ≈ 0.084, and 20 + 18.12 × 0.084 ≈ 21.52. Code that joins tiles by
	 * comparing corner values will therefore not find every shared edge.
	 */
	public static final PointF[][] tileLayout25 = new PointF[][] 
	{
		{ new PointF(0,0),          new PointF(28.28f,0),       new PointF(30.49f,22.56f),  new PointF(0,20)},
		{ new PointF(28.28f,0),     new PointF(62.45f,0),       new PointF(60.36f,25.07f),  new PointF(30.49f,22.56f)},
		{ new PointF(62.45f,0),     new PointF(100,0),          new PointF(100,24.05f),     new PointF(60.02f,29.12f)},
		{ new PointF(0,20),         new PointF(18.12f,21.52f),  new PointF(21.88f,62.19f),  new PointF(0,60)},
		{ new PointF(18.12f,21.52f),new PointF(60.36f,25.07f),  new PointF(56.96f,65.7f),   new PointF(21.88f,62.19f)},
		{ new PointF(60.02f,29.12f),new PointF(79.36f,26.67f),  new PointF(80.26f,48.12f),  new PointF(58.53f,46.96f)},
		{ new PointF(79.36f,26.67f),new PointF(100,24.05f),     new PointF(100,70),         new PointF(81.1f,68.11f)},
		{ new PointF(58.53f,46.96f),new PointF(80.26f,48.12f),  new PointF(81.1f,68.11f),   new PointF(56.96f,65.7f)},
		{ new PointF(0,60),         new PointF(32.03f,63.2f),   new PointF(22.12f,100),     new PointF(0,100)},
		{ new PointF(32.03f,63.2f), new PointF(65.28f,66.53f),  new PointF(68.23f,100),     new PointF(22.12f,100)},
		{ new PointF(65.28f,66.53f),new PointF(100,70),         new PointF(100,100),        new PointF(68.23f,100)}
	};

	/**
	 * Has eleven rectangles on thirds of width. The side columns are cut into four bands of height
	 * 25. The centre column is cut into three bands of height 33.3, at y 33.3 and 66.6, so its
	 * edges line up with none of the side edges. That gives 4 + 3 + 4 = 11, and the entries are
	 * ordered by starting y, which mixes the columns.
	 */
	public static final PointF[][] tileLayout26 = new PointF[][] 
	{
		{ new PointF(0,0),     new PointF(33.3F,0),    new PointF(33.3F,25),   new PointF(0,25) },
		{ new PointF(33.3F,0), new PointF(66.6F,0),    new PointF(66.6F,33.3F),new PointF(33.3F,33.3F) },
		{ new PointF(66.6F,0), new PointF(100,0),      new PointF(100,25),      new PointF(66.6F,25) },
		{ new PointF(0,25),    new PointF(33.3F,25),   new PointF(33.3F,50),   new PointF(0,50)  },
		{ new PointF(33.3F,33.3F),new PointF(66.6F,33.3F),new PointF(66.6F,66.6F),new PointF(33.3F,66.6F) },
		{ new PointF(66.6F,25), new PointF(100,25),    new PointF(100,50),     new PointF(66.6F,50) },
		{ new PointF(0,50),     new PointF(33.3F,50),  new PointF(33.3F,75),    new PointF(0,75)  },
		{ new PointF(33.3F,66.6F),new PointF(66.6F,66.6F),new PointF(66.6F,100),new PointF(33.3F,100) },
		{ new PointF(66.6F,50), new PointF(100,50),    new PointF(100,75),     new PointF(66.6F,75) },
		{ new PointF(0,75),     new PointF(33.3F,75),  new PointF(33.3F,100),  new PointF(0,100) },
		{ new PointF(66.6F,75), new PointF(100,75),    new PointF(100,100),    new PointF(66.6F,100) }
	};

	/**
	 * Has eleven rectangles in three bands split at y 33.3 and 66.6. The first and last bands each
	 * hold four 25-wide tiles. The middle band holds three tiles cut at x 33.3 and 66.6. That
	 * gives 4 + 3 + 4 = 11.
	 */
	public static final PointF[][] tileLayout27 = new PointF[][] 
	{
		{ new PointF(0,0),     new PointF(25,0),    new PointF(25,33.3F),   new PointF(0,33.3F)},
		{ new PointF(25,0),     new PointF(50,0),   new PointF(50,33.3F),   new PointF(25,33.3F)},
		{ new PointF(50,0),   new PointF(75,0),  new PointF(75,33.3F),  new PointF(50,33.3F)},
		{ new PointF(75,0),    new PointF(100,0),   new PointF(100,33.3F),  new PointF(75,33.3F)},
		{ new PointF(0,33.3F),    new PointF(33.3F,33.3F), new PointF(33.3F,66.6F),    new PointF(0,66.6F)},
		{ new PointF(33.3F,33.3F),   new PointF(66.6F,33.3F),  new PointF(66.6F,66.6F),   new PointF(33.3F,66.6F)},
		{ new PointF(66.6F,33.3F),  new PointF(100,33.3F),  new PointF(100,66.6F),  new PointF(66.6F,66.6F)},
		{ new PointF(0,66.6F),   new PointF(25,66.6F),    new PointF(25,100),   new PointF(0,100)},
		{ new PointF(25,66.6F),    new PointF(50,66.6F),  new PointF(50,100),   new PointF(25,100)},
		{ new PointF(50,66.6F),    new PointF(75,66.6F),  new PointF(75,100),   new PointF(50,100)},
		{ new PointF(75,66.6F),    new PointF(100,66.6F),  new PointF(100,100),   new PointF(75,100)}
	};

	/**
	 * Has eleven rectangles. Three columns, cut at x 33.3 and 66.6, each reach y 50 in two tiles
	 * but break at different heights: y 20 on the left, y 30 in the centre and y 25 on the right.
	 * Below y 50, a band of two halves covers y 50–75, and a band of three thirds covers y 75–100.
	 */
	public static final PointF[][] tileLayout28 = new PointF[][] 
	{
		{ new PointF(0,0),     new PointF(33.3F,0),    new PointF(33.3F,20),   new PointF(0,20)},
		{ new PointF(33.3F,0),     new PointF(66.6F,0),    new PointF(66.6F,30),   new PointF(33.3F,30)},
		{ new PointF(66.6F,0),   new PointF(100,0),   new PointF(100,25),  new PointF(66.6F,25)},
		{ new PointF(0,20),    new PointF(33.3F,20),  new PointF(33.3F,50),   new PointF(0,50)},
		{ new PointF(33.3F,30),   new PointF(66.6F,30),  new PointF(66.6F,50),   new PointF(33.3F,50)},
		{ new PointF(66.6F,25),  new PointF(100,25),  new PointF(100,50),  new PointF(66.6F,50)},
		{ new PointF(0,50),   new PointF(50,50),    new PointF(50,75),   new PointF(0,75)},
		{ new PointF(50,50),    new PointF(100,50),  new PointF(100,75),   new PointF(50,75)},
		{ new PointF(0,75),    new PointF(33.3F,75), new PointF(33.3F,100),    new PointF(0,100)},
		{ new PointF(33.3F,75),   new PointF(66.6F,75),  new PointF(66.6F,100),   new PointF(33.3F,100)},
		{ new PointF(66.6F,75),    new PointF(100,75),  new PointF(100,100),   new PointF(66.6F,100)}
	};

	/**
	 * Has eleven rectangles in columns at x 0–30, 30–60 and 60–100, so the last column is 40 wide.
	 * The left column splits into thirds at y 33.3 and 66.6. The centre column breaks at y 20, 50,
	 * 66.6 and 83.3, giving five tiles. The right column breaks at y 50 and 66.6, giving three.
	 * That gives 3 + 5 + 3 = 11 tiles, listed in mixed order.
	 */
	public static final PointF[][] tileLayout29 = new PointF[][] 
	{
		{ new PointF(0,0),     new PointF(30,0),    new PointF(30,33.3F),   new PointF(0,33.3F)},
		{ new PointF(30,0),     new PointF(60,0),   new PointF(60,20),   new PointF(30,20)},
		{ new PointF(60,0),   new PointF(100,0),  new PointF(100,50),  new PointF(60,50)},
		{ new PointF(0,33.3F),    new PointF(30,33.3F),   new PointF(30,66.6F),  new PointF(0,66.6F)},
		{ new PointF(30,20),     new PointF(60,20),    new PointF(60,50),   new PointF(30,50)},
		{ new PointF(30,50),    new PointF(60,50), new PointF(60,66.6F),    new PointF(30,66.6F)},
		{ new PointF(60,50),   new PointF(100,50),   new PointF(100,66.6F),   new PointF(60,66.6F)},
		{ new PointF(0,66.6F),    new PointF(30,66.6F),  new PointF(30,100),   new PointF(0,100)},
		{ new PointF(30,66.6F),     new PointF(60,66.6F),  new PointF(60,83.3F),   new PointF(30,83.3F)},
		{ new PointF(60,66.6F),     new PointF(100,66.6F),  new PointF(100,100),   new PointF(60,100)},
		{ new PointF(30,83.3F),    new PointF(60,83.3F),  new PointF(60,100),   new PointF(30,100)}
	};

	/**
	 * Has eleven slanted quadrilaterals forming a skewed grid. Some corners lie on a neighbour's
	 * edge instead of at its corner. For example, (32.61, 28.78) starts index 1's lower edge and
	 * sits on index 0's edge from (28, 0) to (34.17, 38.53): x rises 6.17 over 38.53 of y, or
	 * about 0.160 per unit, and 28 + 28.78 × 0.160 ≈ 32.61. Matching tiles by exact shared corners
	 * will miss such edges.
	 */
	public static final PointF[][] tileLayout30 = new PointF[][] 
	{
		{ new PointF(0,0),      new PointF(28,0),    new PointF(34.17F,38.53F),   new PointF(0,44)          },
		{ new PointF(28,0),     new PointF(56,0),    new PointF(59.91f,24.41f),   new PointF(32.61f,28.78f) },
		{ new PointF(56,0),     new PointF(100,0),   new PointF(100,28),          new PointF(61.47f,34.17f) },
		{ new PointF(0,44),     new PointF(34.17f,38.53f),  new PointF(38.53f,65.83f),   new PointF(0,72)          },
		{ new PointF(32.61f,28.78f),new PointF(59.91f,24.41f), new PointF(63.18f,44.89f),new PointF(35.88f,49.26f)   },
		{ new PointF(61.47f,34.17f),new PointF(100,28),     new PointF(100,56),  new PointF(65.83f,61.47f)  },
		{ new PointF(0,72),     new PointF(38.53f,65.83f),   new PointF(44,100),       new PointF(0,100)         },
		{ new PointF(35.88f,49.26f),new PointF(63.18f,44.89f), new PointF(66.46f,65.37f),new PointF(39.16f,69.73f)  },
		{ new PointF(65.83f,61.47f),new PointF(100,56), new PointF(100,80),   new PointF(69.11f,81.93f)  },
		{ new PointF(39.16f,69.73f),new PointF(66.46f,65.37f),   new PointF(72,100),   new PointF(44,100)  },
		{ new PointF(69.11f,81.93f),new PointF(100,80),   new PointF(100,100),   new PointF(72,100)  }
	};

	/**
	 * Has eleven rectangles. The side columns, x 0–25 and x 75–100, are split into thirds at y
	 * 33.3 and 66.6. The centre, x 25–75, has a 50 by 22.2 tile, then two rows of two 25-wide
	 * squares at y 22.2–44.4 and 44.4–66.6. Two halves span y 66.6–100 across the full width,
	 * below all three columns.
	 */
	public static final PointF[][] tileLayout31 = new PointF[][] 
	{
		{ new PointF(0,0),     new PointF(25,0),     new PointF(25,33.3F),    new PointF(0,33.3F)},
		{ new PointF(25,0),     new PointF(75,0),   new PointF(75,22.2f),    new PointF(25,22.2f)},
		{ new PointF(75,0),   new PointF(100,0),   new PointF(100,33.3F),  new PointF(75,33.3F)},
		{ new PointF(0,33.3F),    new PointF(25,33.3F),   new PointF(25,66.6F),   new PointF(0,66.6F)},
		{ new PointF(25,22.2f), new PointF(50,22.2f), new PointF(50,44.4f),  new PointF(25,44.4f) },
		{ new PointF(50,22.2f), new PointF(75,22.2f),   new PointF(75,44.4f),   new PointF(50,44.4f)  },
		{ new PointF(75,33.3F),  new PointF(100,33.3F),   new PointF(100,66.6F), new PointF(75,66.6F) },
		{ new PointF(25,44.4f),  new PointF(50,44.4f),   new PointF(50,66.6F),  new PointF(25,66.6f)  },
		{ new PointF(50,44.4f),   new PointF(75,44.4f),   new PointF(75,66.6F),  new PointF(50,66.6F)  },
		{ new PointF(0,66.6F),    new PointF(50,66.6F),   new PointF(50,100),  new PointF(0,100)},
		{ new PointF(50,66.6F),   new PointF(100,66.6F),   new PointF(100,100),  new PointF(50,100)}
	};

	/**
	 * Has eleven separate rectangles that do not fill the square. The extremes are x 6 to 94 and y
	 * 6 to 96. Neighbours are mostly 2 apart; for example, index 0 ends at x 46 and index 1 starts
	 * at x 48. A few lines are indented with spaces rather than tabs, which has no effect on the
	 * data.
	 */
	public static final PointF[][] tileLayout32 = new PointF[][] 
	{
		{ new PointF(32,6),     new PointF(46,6),     new PointF(46,34),    new PointF(32,34)},
		{ new PointF(48,10),     new PointF(68,10),	new PointF(68,34),     new PointF(48,34)},
        { new PointF(12,24),   new PointF(30,24),   new PointF(30,42),  new PointF(12,42)},
		{ new PointF(70,22),    new PointF(90,22),   new PointF(90,52),   new PointF(70,52)},
		{ new PointF(32,36), new PointF(68,36), new PointF(68,64),  new PointF(32,64) },
        { new PointF(6,44),  new PointF(30,44),   new PointF(30,64),   new PointF(6,64) },
		{ new PointF(70,54),  new PointF(94,54),   new PointF(94,84), new PointF(70,84) },
		{ new PointF(10,66),  new PointF(22,66),   new PointF(22,80),  new PointF(10,80) },
		{ new PointF(24,66),   new PointF(50,66),   new PointF(50,84),  new PointF(24,84)  },
		{ new PointF(52,66),    new PointF(68,66),   new PointF(68,94),  new PointF(52,94)},
		{ new PointF(32,86),   new PointF(50,86),   new PointF(50,96),  new PointF(32,96)}
	};

	/**
	 * Has twelve rectangles in a grid of three columns, cut at x 33.3 and 66.6, and four rows of
	 * height 25. The entries are listed row by row, so tile i is in row i / 3 and column i % 3.
	 * For example, index 7 is row 2, column 1: x 33.3–66.6, y 50–75.
	 */
	public static final PointF[][] tileLayout33 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(33.3F,0),    new PointF(33.3F,25),new PointF(0,25)},
		{ new PointF(33.3F,0),new PointF(66.6F,0),new PointF(66.6F,25),new PointF(33.3F,25)},
		{ new PointF(66.6F,0),new PointF(100,0),  new PointF(100,25),  new PointF(66.6F,25)},

		{ new PointF(0,25),new PointF(33.3F,25),new PointF(33.3F,50),new PointF(0,50)},
		{ new PointF(33.3F,25),new PointF(66.6F,25),new PointF(66.6F,50),new PointF(33.3F,50)},
		{ new PointF(66.6F,25),new PointF(100,25), new PointF(100,50), new PointF(66.6F,50)},

		{ new PointF(0,50),new PointF(33.3F,50),new PointF(33.3F,75),new PointF(0,75)},
		{ new PointF(33.3F,50),new PointF(66.6F,50),new PointF(66.6F,75),new PointF(33.3F,75)},
		{ new PointF(66.6F,50),new PointF(100,50), new PointF(100,75), new PointF(66.6F,75)},

		{ new PointF(0,75),new PointF(33.3F,75),new PointF(33.3F,100),new PointF(0,100)},
		{ new PointF(33.3F,75),new PointF(66.6F,75),new PointF(66.6F,100),new PointF(33.3F,100)},
		{ new PointF(66.6F,75),new PointF(100,75), new PointF(100,100), new PointF(66.6F,100)}
	};

	/**
	 * Has twelve rectangles in a grid of four columns of width 25 and three rows, cut at y 33.3
	 * and 66.6. The entries are listed row by row, so tile i is in row i / 4 and column i % 4. For
	 * example, index 6 is row 1, column 2: x 50–75, y 33.3–66.6.
	 */
	public static final PointF[][] tileLayout34 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(25,0),    new PointF(25,33.3F),new PointF(0,33.3F)},
		{ new PointF(25,0),new PointF(50,0),new PointF(50,33.3F),new PointF(25,33.3F)},
		{ new PointF(50,0),new PointF(75,0),  new PointF(75,33.3F),  new PointF(50,33.3F)},
		{ new PointF(75,0),new PointF(100,0),  new PointF(100,33.3F),  new PointF(75,33.3F)},

		{ new PointF(0,33.3F),new PointF(25,33.3F),new PointF(25,66.6F),new PointF(0,66.6F)},
		{ new PointF(25,33.3F),new PointF(50,33.3F),new PointF(50,66.6F),new PointF(25,66.6F)},
		{ new PointF(50,33.3F),new PointF(75,33.3F), new PointF(75,66.6F), new PointF(50,66.6F)},
		{ new PointF(75,33.3F),new PointF(100,33.3F),  new PointF(100,66.6F),  new PointF(75,66.6F)},

		{ new PointF(0,66.6F),new PointF(25,66.6F),new PointF(25,100),new PointF(0,100)},
		{ new PointF(25,66.6F),new PointF(50,66.6F),new PointF(50,100),new PointF(25,100)},
		{ new PointF(50,66.6F),new PointF(75,66.6F), new PointF(75,100), new PointF(50,100)},
		{ new PointF(75,66.6F),new PointF(100,66.6F),  new PointF(100,100), new PointF(75,100)}
	};

	/**
	 * Has twelve rectangles. The 25 by 50 tile at x 75–100, y 0–50 sits beside the 25 by 50 tile
	 * at x 0–25, y 50–100, in the other corner. Two 50 by 25 tiles sit at x 0–50, y 0–25 and at x
	 * 50–100, y 75–100. The other seven cells are 25 by 25 squares. The entries are ordered by
	 * starting y.
	 */
	public static final PointF[][] tileLayout35 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(50,0),     new PointF(50,25),    new PointF(0,25)},
		{ new PointF(50,0),new PointF(75,0),	new PointF(75,25),     new PointF(50,25)},
		{ new PointF(75,0),new PointF(100,0),   new PointF(100,50),  new PointF(75,50)},

		{ new PointF(0,25),new PointF(25,25),    new PointF(25,50),   new PointF(0,50)},
		{ new PointF(25,25),new PointF(50,25),     new PointF(50,50),    new PointF(25,50)},
		{ new PointF(50,25),new PointF(75,25),    new PointF(75,50), new PointF(50,50) },
		
		{ new PointF(0,50),new PointF(25,50),     new PointF(25,100),   new PointF(0,100)},
		{ new PointF(25,50),new PointF(50,50),	new PointF(50,75),     new PointF(25,75)},
		{ new PointF(50,50),new PointF(75,50),  new PointF(75,75),  new PointF(50,75) },
		{ new PointF(75,50),new PointF(100,50),    new PointF(100,75), new PointF(75,75) },
		{ new PointF(25,75),new PointF(50,75),    new PointF(50,100),  new PointF(25,100)},
		{ new PointF(50,75),new PointF(100,75),     new PointF(100,100),   new PointF(50,100)}
	};

	/**
	 * Has twelve rectangles. A 75 by 50 block covers x 0–75, y 0–50. Beside it, three tiles stack
	 * in x 75–100 with edges at y 16.6 and 33.3, so the last is 16.7 tall. Two rows of four 25 by
	 * 25 squares fill y 50–100. That gives 1 + 3 + 8 = 12.
	 */
	public static final PointF[][] tileLayout36 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(75,0),     new PointF(75,50),    new PointF(0,50)},
		{ new PointF(75,0),new PointF(100,0),	new PointF(100,16.6f),     new PointF(75,16.6f)},
		{ new PointF(75,16.6f),new PointF(100,16.6f),new PointF(100,33.3f), new PointF(75,33.3f) },
		{ new PointF(75,33.3f),new PointF(100,33.3f),   new PointF(100,50),  new PointF(75,50)},

		{ new PointF(0,50),new PointF(25,50),     new PointF(25,75),   new PointF(0,75)},
		{ new PointF(25,50),new PointF(50,50),     new PointF(50,75),    new PointF(25,75)},
		{ new PointF(50,50),new PointF(75,50),    new PointF(75,75), new PointF(50,75) },
		{ new PointF(75,50),new PointF(100,50),    new PointF(100,75), new PointF(75,75) },
		
		{ new PointF(0,75),new PointF(25,75),     new PointF(25,100),   new PointF(0,100)},
		{ new PointF(25,75),new PointF(50,75),	new PointF(50,100),     new PointF(25,100)},
		{ new PointF(50,75),new PointF(75,75),  new PointF(75,100),  new PointF(50,100) },
		{ new PointF(75,75),new PointF(100,75),    new PointF(100,100), new PointF(75,100) }
	};

	/**
	 * Has twelve rectangles that mirror tileLayout36 across the vertical centre line. A 75 by 50
	 * block covers x 25–100, y 0–50. The left column, x 0–25, is cut into three tiles at y 16.6
	 * and 33.3. The block is listed at index 1, between the first and second left-column tiles.
	 * Two rows of four 25 by 25 squares fill y 50–100.
	 */
	public static final PointF[][] tileLayout37 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(25,0),     new PointF(25,16.6f),    new PointF(0,16.6f)},
		{ new PointF(25,0),new PointF(100,0),	new PointF(100,50),     new PointF(25,50)},
		
		{ new PointF(0,16.6f),new PointF(25,16.6f),     new PointF(25,33.3f),   new PointF(0,33.3f)},
		{ new PointF(0,33.3f),new PointF(25,33.3f),     new PointF(25,50),    new PointF(0,50)},

		{ new PointF(0,50),new PointF(25,50),     new PointF(25,75),   new PointF(0,75)},
		{ new PointF(25,50),new PointF(50,50),     new PointF(50,75),    new PointF(25,75)},
		{ new PointF(50,50),new PointF(75,50),    new PointF(75,75), new PointF(50,75) },
		{ new PointF(75,50),new PointF(100,50),    new PointF(100,75), new PointF(75,75) },
		
		{ new PointF(0,75),new PointF(25,75),     new PointF(25,100),   new PointF(0,100)},
		{ new PointF(25,75),new PointF(50,75),	new PointF(50,100),     new PointF(25,100)},
		{ new PointF(50,75),new PointF(75,75),  new PointF(75,100),  new PointF(50,100) },
		{ new PointF(75,75),new PointF(100,75),    new PointF(100,100), new PointF(75,100) }
	};

	/**
	 * Has twelve rectangles. Two rows of four 25 by 25 squares fill y 0–50. Below, a 33.3-wide
	 * tile covers x 0–33.3, y 50–100. The rest of the lower half has a 66.7 by 25 tile at y 50–75,
	 * with two tiles under it, split at x 66.6, at y 75–100.
	 */
	public static final PointF[][] tileLayout38 = new PointF[][]
	{
		{ new PointF(0,0),      new PointF(25,0),     new PointF(25,25),    new PointF(0,25)},
		{ new PointF(25,0),     new PointF(50,0),     new PointF(50,25),    new PointF(25,25)},
		{ new PointF(50,0),     new PointF(75,0),     new PointF(75,25),    new PointF(50,25)},
		{ new PointF(75,0),     new PointF(100,0),    new PointF(100,25),   new PointF(75,25)},
		{ new PointF(0,25),     new PointF(25,25),    new PointF(25,50),    new PointF(0,50)},
		{ new PointF(25,25),    new PointF(50,25),    new PointF(50,50),    new PointF(25,50)},
		{ new PointF(50,25),    new PointF(75,25),    new PointF(75,50),    new PointF(50,50)},
		{ new PointF(75,25),    new PointF(100,25),   new PointF(100,50),   new PointF(75,50)},
		{ new PointF(0,50),     new PointF(33.3f,50), new PointF(33.3f,100),new PointF(0,100)},
		{ new PointF(33.3f,50), new PointF(100,50),   new PointF(100,75),   new PointF(33.3f,75)},
		{ new PointF(33.3f,75), new PointF(66.6f,75), new PointF(66.6f,100),new PointF(33.3f,100)},
		{ new PointF(66.6f,75), new PointF(100,75),   new PointF(100,100),  new PointF(66.6f,100)}
	};

	/**
	 * Has twelve rectangles. The side columns, x 0–25 and x 75–100, are cut into thirds at y 33.3
	 * and 66.6. The centre, x 25–75, holds a 50-wide tile at y 0–25, a 2 by 2 block of 25 by 25
	 * squares at y 25–75, and another 50-wide tile at y 75–100. The entries are ordered by
	 * starting y, so the columns interleave.
	 */
	public static final PointF[][] tileLayout39 = new PointF[][] 
	{
		{ new PointF(0,0),      new PointF(25,0),     new PointF(25,33.3f), new PointF(0,33.3f)},
		{ new PointF(25,0),     new PointF(75,0),     new PointF(75,25),    new PointF(25,25)},
		{ new PointF(75,0),     new PointF(100,0),    new PointF(100,33.3f),new PointF(75,33.3f)},
		{ new PointF(0,33.3f),  new PointF(25,33.3f), new PointF(25,66.6f), new PointF(0,66.6f)},
		{ new PointF(25,25),    new PointF(50,25),    new PointF(50,50),    new PointF(25,50)},
		{ new PointF(50,25),    new PointF(75,25),    new PointF(75,50),    new PointF(50,50)},
		{ new PointF(75,33.3f), new PointF(100,33.3f),new PointF(100,66.6f),new PointF(75,66.6f)},
		{ new PointF(0,66.6f),  new PointF(25,66.6f), new PointF(25,100),   new PointF(0,100)},
		{ new PointF(25,50),    new PointF(50,50),    new PointF(50,75),    new PointF(25,75)},
		{ new PointF(50,50),    new PointF(75,50),    new PointF(75,75),    new PointF(50,75)},
		{ new PointF(75,66.6f), new PointF(100,66.6f),new PointF(100,100),  new PointF(75,100)},
		{ new PointF(25,75),    new PointF(75,75),    new PointF(75,100),   new PointF(25,100)}
	};

	/**
	 * Has twelve rectangles. Four 25 by 25 squares fill y 0–25 and four fill y 75–100. Between
	 * them, 25 by 50 tiles stand at x 0–25 and x 75–100, and the centre, x 25–75, holds two 50 by
	 * 25 tiles split at y 50. The second centre tile, index 7, is listed after the right column
	 * because it starts lower.
	 */
	public static final PointF[][] tileLayout40 = new PointF[][] 
	{
		{ new PointF(0,0),new PointF(25,0),     new PointF(25,25),    new PointF(0,25)},
		{ new PointF(25,0),new PointF(50,0),	new PointF(50,25),     new PointF(25,25)},
		{ new PointF(50,0),new PointF(75,0),   new PointF(75,25),  new PointF(50,25)},
		{ new PointF(75,0),new PointF(100,0),   new PointF(100,25),  new PointF(75,25)},
		
		{ new PointF(0,25),new PointF(25,25),   new PointF(25,75),   new PointF(0,75)},
		{ new PointF(25,25),new PointF(75,25),  new PointF(75,50),    new PointF(25,50)},
		{ new PointF(75,25),new PointF(100,25),    new PointF(100,75), new PointF(75,75) },
		
		{ new PointF(25,50),new PointF(75,50),     new PointF(75,75),   new PointF(25,75)},

		{ new PointF(0,75),new PointF(25,75),     new PointF(25,100),   new PointF(0,100)},
		{ new PointF(25,75),new PointF(50,75),	new PointF(50,100),     new PointF(25,100)},
		{ new PointF(50,75),new PointF(75,75),  new PointF(75,100),  new PointF(50,100) },
		{ new PointF(75,75),new PointF(100,75),    new PointF(100,100), new PointF(75,100) }
	};
	
	/**
	 * Has twelve rectangles in four 25-wide columns, each cut into three tiles. The first edge in
	 * each column steps down by 6.25: it is at y 25, 31.25, 37.5 and 43.75. The second edge also
	 * steps by 6.25, running from 56.25 to 75. The middle tile in every column is 31.25 tall; for
	 * example, column 1 spans y 31.25–62.5. Entries are listed row by row.
	 */
	public static final PointF[][] tileLayout41 = new PointF[][] 
	{
		{ new PointF(0,0),      new PointF(25,0),     new PointF(25,25),    new PointF(0,25)},
		{ new PointF(25,0),     new PointF(50,0),     new PointF(50,31.25f),new PointF(25,31.25f)},
		{ new PointF(50,0),     new PointF(75,0),     new PointF(75,37.5f), new PointF(50,37.5f)},
		{ new PointF(75,0),     new PointF(100,0),    new PointF(100,43.75f),new PointF(75,43.75f)},
		{ new PointF(0,25),     new PointF(25,25),    new PointF(25,56.25f),new PointF(0,56.25f)},
		{ new PointF(25,31.25f),new PointF(50,31.25f),new PointF(50,62.5f), new PointF(25,62.5f)},
		{ new PointF(50,37.5f), new PointF(75,37.5f), new PointF(75,68.75f),new PointF(50,68.75f)},
		{ new PointF(75,43.75f),new PointF(100,43.75f),new PointF(100,75),  new PointF(75,75)},
		{ new PointF(0,56.25f), new PointF(25,56.25f),new PointF(25,100),   new PointF(0,100)},
		{ new PointF(25,62.5f), new PointF(50,62.5f), new PointF(50,100),   new PointF(25,100)},
		{ new PointF(50,68.75f),new PointF(75,68.75f),new PointF(75,100),   new PointF(50,100)},
		{ new PointF(75,75),    new PointF(100,75),   new PointF(100,100),  new PointF(75,100)}
	};

	/**
	 * Has twelve quadrilaterals in a three-by-four arrangement whose vertical seams bend into a
	 * zigzag. Going down the bands at y 0, 25, 50, 75 and 100, the left seam is at x 33.33, 29.16,
	 * 25, 29.16 and 33.33, moving about 4.17 per band. The right seam mirrors it: 66.66, 70.83,
	 * 75, 70.83 and 66.66. Horizontal seams stay at multiples of 25.
	 */
	public static final PointF[][] tileLayout42 = new PointF[][] 
	{
		{ new PointF(0,0),      new PointF(33.33f,0), new PointF(29.16f,25),new PointF(0,25)},
		{ new PointF(33.33f,0), new PointF(66.66f,0), new PointF(70.83f,25),new PointF(29.16f,25)},
		{ new PointF(66.66f,0), new PointF(100,0),    new PointF(100,25),   new PointF(70.83f,25)},
		{ new PointF(0,25),     new PointF(29.16f,25),new PointF(25,50),    new PointF(0,50)},
		{ new PointF(29.16f,25),new PointF(70.83f,25),new PointF(75,50),    new PointF(25,50)},
		{ new PointF(70.83f,25),new PointF(100,25),   new PointF(100,50),   new PointF(75,50)},
		{ new PointF(0,50),     new PointF(25,50),    new PointF(29.16f,75),new PointF(0,75)},
		{ new PointF(25,50),    new PointF(75,50),    new PointF(70.83f,75),new PointF(29.16f,75)},
		{ new PointF(75,50),    new PointF(100,50),   new PointF(100,75),   new PointF(70.83f,75)},
		{ new PointF(0,75),     new PointF(29.16f,75),new PointF(33.33f,100),new PointF(0,100)},
		{ new PointF(29.16f,75),new PointF(70.83f,75),new PointF(66.66f,100),new PointF(33.33f,100)},
		{ new PointF(70.83f,75),new PointF(100,75),   new PointF(100,100),  new PointF(66.66f,100)}
	};

	/**
	 * Has twelve rectangles in four bands of height 25. The first and last bands hold four 25-wide
	 * squares each. The two middle bands hold two 50-wide tiles each, split at x 50. That gives 4
	 * + 2 + 2 + 4 = 12, listed band by band.
	 */
	public static final PointF[][] tileLayout43 = new PointF[][] 
	{
		{ new PointF(0,0),      new PointF(25,0),     new PointF(25,25),    new PointF(0,25)},
		{ new PointF(25,0),     new PointF(50,0),	  new PointF(50,25),    new PointF(25,25)},
		{ new PointF(50,0),     new PointF(75,0),     new PointF(75,25),    new PointF(50,25)},
		{ new PointF(75,0),     new PointF(100,0),    new PointF(100,25),   new PointF(75,25)},

		{ new PointF(0,25),     new PointF(50,25),    new PointF(50,50),    new PointF(0,50)},
		{ new PointF(50,25),    new PointF(100,25),   new PointF(100,50),   new PointF(50,50)},

		{ new PointF(0,50),     new PointF(50,50),    new PointF(50,75),    new PointF(0,75)},
		{ new PointF(50,50),    new PointF(100,50),   new PointF(100,75),   new PointF(50,75)},

		{ new PointF(0,75),     new PointF(25,75),    new PointF(25,100),   new PointF(0,100)},
		{ new PointF(25,75),    new PointF(50,75),	  new PointF(50,100),   new PointF(25,100)},
		{ new PointF(50,75),    new PointF(75,75),    new PointF(75,100),   new PointF(50,100) },
		{ new PointF(75,75),    new PointF(100,75),   new PointF(100,100),  new PointF(75,100) }
	};

	/**
	 * Has twelve rectangles. The centre columns, x 25–50 and x 50–75, each hold two 25 by 50
	 * tiles, split at y 50. The side columns, x 0–25 and x 75–100, each hold four 25 by 25
	 * squares. The entries are ordered by starting y, so each band's side squares come before or
	 * after the tall centre tiles that start with them.
	 */
	public static final PointF[][] tileLayout44 = new PointF[][] 
	{
		{ new PointF(0,0),      new PointF(25,0),     new PointF(25,25),    new PointF(0,25)},
		{ new PointF(25,0),     new PointF(50,0),	  new PointF(50,50),    new PointF(25,50)},
		{ new PointF(50,0),     new PointF(75,0),     new PointF(75,50),    new PointF(50,50)},
		{ new PointF(75,0),     new PointF(100,0),    new PointF(100,25),   new PointF(75,25)},
		{ new PointF(0,25),     new PointF(25,25),    new PointF(25,50),    new PointF(0,50)},

		{ new PointF(75,25),    new PointF(100,25),   new PointF(100,50),   new PointF(75,50) },
		{ new PointF(0,50),     new PointF(25,50),    new PointF(25,75),    new PointF(0,75)},
		{ new PointF(25,50),    new PointF(50,50),	  new PointF(50,100),   new PointF(25,100)},
		{ new PointF(50,50),    new PointF(75,50),    new PointF(75,100),   new PointF(50,100) },
		{ new PointF(75,50),    new PointF(100,50),   new PointF(100,75),   new PointF(75,75) },

		{ new PointF(0,75),     new PointF(25,75),    new PointF(25,100),   new PointF(0,100)},
		{ new PointF(75,75),    new PointF(100,75),   new PointF(100,100),  new PointF(75,100) }
	};
	
	/**
	 * Has twelve quadrilaterals in four 25-wide columns with sloped horizontal seams. The first
	 * seam falls 4 per column, sitting at y 44, 40, 36, 32 and 28 at x 0, 25, 50, 75 and 100. The
	 * second falls the same way, from 72 to 56. Vertical sides stay straight and the last band
	 * ends flat at y 100, so its tiles grow taller with x.
	 */
	public static final PointF[][] tileLayout45 = new PointF[][] 
	{
		{ new PointF(0,0),      new PointF(25,0),    new PointF(25,40),   new PointF(0,44)},
		{ new PointF(25,0),     new PointF(50,0),    new PointF(50,36),   new PointF(25,40)},
		{ new PointF(50,0),     new PointF(75,0),    new PointF(75,32),   new PointF(50,36)},
		{ new PointF(75,0),     new PointF(100,0),   new PointF(100,28),  new PointF(75,32)},
		{ new PointF(0,44),     new PointF(25,40),   new PointF(25,68),   new PointF(0,72)},
		{ new PointF(25,40),    new PointF(50,36),   new PointF(50,64),   new PointF(25,68)},
		{ new PointF(50,36),    new PointF(75,32),   new PointF(75,60),   new PointF(50,64)},
		{ new PointF(75,32),    new PointF(100,28),  new PointF(100,56),  new PointF(75,60)},
		{ new PointF(0,72),     new PointF(25,68),   new PointF(25,100),  new PointF(0,100)},
		{ new PointF(25,68),    new PointF(50,64),   new PointF(50,100),  new PointF(25,100)},
		{ new PointF(50,64),    new PointF(75,60),   new PointF(75,100),  new PointF(50,100)},
		{ new PointF(75,60),    new PointF(100,56),  new PointF(100,100), new PointF(75,100)}
	};

	/**
	 * Has twelve rectangles. A 20 by 75 strip covers x 0–20, y 0–75, and a 20 by 75 strip covers x
	 * 80–100, y 25–100. Between them, at x 20–80, lie two rows of three 20 by 25 tiles. The band y
	 * 0–25 above x 20 is cut at x 66.6, and the band y 75–100 left of x 80 is cut at x 33.3.
	 */
	public static final PointF[][] tileLayout46 = new PointF[][] 
	{
		{ new PointF(0,0),      new PointF(20,0),   new PointF(20,75),   new PointF(0,75)},
		{ new PointF(20,0),     new PointF(66.6f,0),new PointF(66.6f,25),new PointF(20,25)},
		{ new PointF(66.6f,0),  new PointF(100,0),  new PointF(100,25),  new PointF(66.6f,25)},
		{ new PointF(20,25),    new PointF(40,25),  new PointF(40,50),   new PointF(20,50)},
		{ new PointF(40,25),    new PointF(60,25),  new PointF(60,50),   new PointF(40,50)},
		{ new PointF(60,25),    new PointF(80,25),  new PointF(80,50),   new PointF(60,50)},
		{ new PointF(80,25),    new PointF(100,25), new PointF(100,100), new PointF(80,100)},
		{ new PointF(20,50),    new PointF(40,50),  new PointF(40,75),   new PointF(20,75)},
		{ new PointF(40,50),    new PointF(60,50),  new PointF(60,75),   new PointF(40,75)},
		{ new PointF(60,50),    new PointF(80,50),  new PointF(80,75),   new PointF(60,75)},
		{ new PointF(0,75),     new PointF(33.3f,75),new PointF(33.3f,100),new PointF(0,100)},
		{ new PointF(33.3f,75), new PointF(80,75),  new PointF(80,100),  new PointF(33.3f,100)}
	};

	/**
	 * Has twelve separate rectangles spaced 2 apart, reaching from x 10 to 90 and y 5 to 95. Most
	 * are 18 by 18; index 1 (y 5–29) and index 10 (y 71–95) are 18 by 24. Each corner list starts
	 * at the corner with smallest x and largest y, one step earlier around the same cycle than the
	 * other layouts, so corner 0 is a different corner here.
	 */
	public static final PointF[][] tileLayout47 = new PointF[][] 
	{
		{ new PointF(10,29),   new PointF(10,11),   new PointF(28,11),   new PointF(28,29)},
		{ new PointF(30,29),  new PointF(30,5),   new PointF(48,5),  new PointF(48,29)},
		{ new PointF(50,29),    new PointF(50,11),  new PointF(68,11),  new PointF(68,29)},
		{ new PointF(21,49),    new PointF(21,31),  new PointF(39,31),  new PointF(39,49)},
		{ new PointF(41,49),   new PointF(41,31),  new PointF(59,31),   new PointF(59,49)},
		{ new PointF(61,49),  new PointF(61,31),  new PointF(79,31),  new PointF(79,49)},
		{ new PointF(21,69),   new PointF(21,51),    new PointF(39,51),   new PointF(39,69)},
		{ new PointF(41,69),  new PointF(41,51),  new PointF(59,51),  new PointF(59,69)},
		{ new PointF(61,69),    new PointF(61,51),  new PointF(79,51),  new PointF(79,69)},
		{ new PointF(32,89),    new PointF(32,71),    new PointF(50,71),   new PointF(50,89)},
		{ new PointF(52,95),   new PointF(52,71),   new PointF(70,71),   new PointF(70,95)},
		{ new PointF(72,89),  new PointF(72,71),  new PointF(90,71),  new PointF(90,89)}
	};
}
