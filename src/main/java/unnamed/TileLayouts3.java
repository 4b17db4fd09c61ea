/*
 * Holds twenty-seven static tables of tiles, each tile an array of four PointF corners, all built
 * by the static initializer when the class first loads. Every tile follows the corner pattern
 * (x1,y1), (x2,y1), (x2,y2), (x1,y2), so it is an axis-aligned rectangle with y growing downward,
 * and its bounds come from corners 0 and 2. Tables 01 to 12 hold 19 tiles and 13 to 27 hold 20.
 * Tables 01 to 24 cover the 0..100 square edge to edge without overlap, while 25 to 27 leave
 * gutters. Since final fixes only the references, changing any shared PointF changes that layout
 * for every reader.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Tile layouts. Each tile is given by its four corners (top-left, top-right,
 * bottom-right, bottom-left) in percent of the layout area (0..100).
 */
public abstract class TileLayouts3 {
    /**
     * Four columns 25 wide by five rows 20 high, listed row by row from the top-left. The last row
     * has only three tiles because its third tile runs from x 50 to 100, which gives 19 tiles. To
     * place a tile on an area of width w and height h, scale x by w/100 and y by h/100. On a 400
     * by 800 area, tile 1, from (25,0) to (50,20), becomes x 100..200 and y 0..160. Index order
     * follows the listing, so tile 18 is the bottom-right one and holds the corner (100,100).
     */
    public final static PointF[][] layout01 = {
            {new PointF(0, 0), new PointF(25, 0), new PointF(25, 20), new PointF(0, 20)},
            {new PointF(25, 0), new PointF(50, 0), new PointF(50, 20), new PointF(25, 20)},
            {new PointF(50, 0), new PointF(75, 0), new PointF(75, 20), new PointF(50, 20)},
            {new PointF(75, 0), new PointF(100, 0), new PointF(100, 20), new PointF(75, 20)},
            {new PointF(0, 20), new PointF(25, 20), new PointF(25, 40), new PointF(0, 40)},
            {new PointF(25, 20), new PointF(50, 20), new PointF(50, 40), new PointF(25, 40)},
            {new PointF(50, 20), new PointF(75, 20), new PointF(75, 40), new PointF(50, 40)},
            {new PointF(75, 20), new PointF(100, 20), new PointF(100, 40), new PointF(75, 40)},
            {new PointF(0, 40), new PointF(25, 40), new PointF(25, 60), new PointF(0, 60)},
            {new PointF(25, 40), new PointF(50, 40), new PointF(50, 60), new PointF(25, 60)},
            {new PointF(50, 40), new PointF(75, 40), new PointF(75, 60), new PointF(50, 60)},
            {new PointF(75, 40), new PointF(100, 40), new PointF(100, 60), new PointF(75, 60)},
            {new PointF(0, 60), new PointF(25, 60), new PointF(25, 80), new PointF(0, 80)},
            {new PointF(25, 60), new PointF(50, 60), new PointF(50, 80), new PointF(25, 80)},
            {new PointF(50, 60), new PointF(75, 60), new PointF(75, 80), new PointF(50, 80)},
            {new PointF(75, 60), new PointF(100, 60), new PointF(100, 80), new PointF(75, 80)},
            {new PointF(0, 80), new PointF(25, 80), new PointF(25, 100), new PointF(0, 100)},
            {new PointF(25, 80), new PointF(50, 80), new PointF(50, 100), new PointF(25, 100)},
            {new PointF(50, 80), new PointF(100, 80), new PointF(100, 100), new PointF(50, 100)}
    };

    /**
     * Same 25 by 20 grid as layout01, but the merged pair sits at the top: tile 0 spans x 0 to 50
     * in the first row. That row has three tiles and the other four rows keep four, 19 in all.
     * Because the merge is in the first row, every later tile sits one index earlier than its cell
     * would in a full 4 by 5 grid of 20. For example, the cell at row 1, column 0 is tile 3 here,
     * not tile 4, so per-cell arithmetic from a plain grid does not carry over.
     */
    public final static PointF[][] layout02 = {
            {new PointF(0, 0), new PointF(50, 0), new PointF(50, 20), new PointF(0, 20)},
            {new PointF(50, 0), new PointF(75, 0), new PointF(75, 20), new PointF(50, 20)},
            {new PointF(75, 0), new PointF(100, 0), new PointF(100, 20), new PointF(75, 20)},
            {new PointF(0, 20), new PointF(25, 20), new PointF(25, 40), new PointF(0, 40)},
            {new PointF(25, 20), new PointF(50, 20), new PointF(50, 40), new PointF(25, 40)},
            {new PointF(50, 20), new PointF(75, 20), new PointF(75, 40), new PointF(50, 40)},
            {new PointF(75, 20), new PointF(100, 20), new PointF(100, 40), new PointF(75, 40)},
            {new PointF(0, 40), new PointF(25, 40), new PointF(25, 60), new PointF(0, 60)},
            {new PointF(25, 40), new PointF(50, 40), new PointF(50, 60), new PointF(25, 60)},
            {new PointF(50, 40), new PointF(75, 40), new PointF(75, 60), new PointF(50, 60)},
            {new PointF(75, 40), new PointF(100, 40), new PointF(100, 60), new PointF(75, 60)},
            {new PointF(0, 60), new PointF(25, 60), new PointF(25, 80), new PointF(0, 80)},
            {new PointF(25, 60), new PointF(50, 60), new PointF(50, 80), new PointF(25, 80)},
            {new PointF(50, 60), new PointF(75, 60), new PointF(75, 80), new PointF(50, 80)},
            {new PointF(75, 60), new PointF(100, 60), new PointF(100, 80), new PointF(75, 80)},
            {new PointF(0, 80), new PointF(25, 80), new PointF(25, 100), new PointF(0, 100)},
            {new PointF(25, 80), new PointF(50, 80), new PointF(50, 100), new PointF(25, 100)},
            {new PointF(50, 80), new PointF(75, 80), new PointF(75, 100), new PointF(50, 100)},
            {new PointF(75, 80), new PointF(100, 80), new PointF(100, 100), new PointF(75, 100)}
    };

    /**
     * Five columns 20 wide by four rows 25 high, listed row by row, so the first three rows give
     * 15 tiles. The last row holds four tiles because its fourth tile runs from x 60 to 100, twice
     * the column width. The layout therefore has 19 tiles, and the bottom-right corner (100,100)
     * belongs to tile 18. The row boundaries 25, 50 and 75 are written with the same literal in
     * the tile above and the tile below, so shared edges compare exactly equal.
     */
    public final static PointF[][] layout03 = {
            {new PointF(0, 0), new PointF(20, 0), new PointF(20, 25), new PointF(0, 25)},
            {new PointF(20, 0), new PointF(40, 0), new PointF(40, 25), new PointF(20, 25)},
            {new PointF(40, 0), new PointF(60, 0), new PointF(60, 25), new PointF(40, 25)},
            {new PointF(60, 0), new PointF(80, 0), new PointF(80, 25), new PointF(60, 25)},
            {new PointF(80, 0), new PointF(100, 0), new PointF(100, 25), new PointF(80, 25)},
            {new PointF(0, 25), new PointF(20, 25), new PointF(20, 50), new PointF(0, 50)},
            {new PointF(20, 25), new PointF(40, 25), new PointF(40, 50), new PointF(20, 50)},
            {new PointF(40, 25), new PointF(60, 25), new PointF(60, 50), new PointF(40, 50)},
            {new PointF(60, 25), new PointF(80, 25), new PointF(80, 50), new PointF(60, 50)},
            {new PointF(80, 25), new PointF(100, 25), new PointF(100, 50), new PointF(80, 50)},
            {new PointF(0, 50), new PointF(20, 50), new PointF(20, 75), new PointF(0, 75)},
            {new PointF(20, 50), new PointF(40, 50), new PointF(40, 75), new PointF(20, 75)},
            {new PointF(40, 50), new PointF(60, 50), new PointF(60, 75), new PointF(40, 75)},
            {new PointF(60, 50), new PointF(80, 50), new PointF(80, 75), new PointF(60, 75)},
            {new PointF(80, 50), new PointF(100, 50), new PointF(100, 75), new PointF(80, 75)},
            {new PointF(0, 75), new PointF(20, 75), new PointF(20, 100), new PointF(0, 100)},
            {new PointF(20, 75), new PointF(40, 75), new PointF(40, 100), new PointF(20, 100)},
            {new PointF(40, 75), new PointF(60, 75), new PointF(60, 100), new PointF(40, 100)},
            {new PointF(60, 75), new PointF(100, 75), new PointF(100, 100), new PointF(60, 100)}
    };

    /**
     * The five-column, four-row grid of 20 by 25 cells from layout03, but with its first two cells
     * joined: tile 0 spans x 0 to 40 in the top row. That row has four tiles and the next three
     * rows have five each, 19 in all. A cell at row r of 1 or more and column c therefore maps to
     * index 4 + 5*(r-1) + c. For row 2, column 3 that is 4 + 5 + 3 = 12, the tile from (60,50) to
     * (80,75).
     */
    public final static PointF[][] layout04 = {
            {new PointF(0, 0), new PointF(40, 0), new PointF(40, 25), new PointF(0, 25)},
            {new PointF(40, 0), new PointF(60, 0), new PointF(60, 25), new PointF(40, 25)},
            {new PointF(60, 0), new PointF(80, 0), new PointF(80, 25), new PointF(60, 25)},
            {new PointF(80, 0), new PointF(100, 0), new PointF(100, 25), new PointF(80, 25)},
            {new PointF(0, 25), new PointF(20, 25), new PointF(20, 50), new PointF(0, 50)},
            {new PointF(20, 25), new PointF(40, 25), new PointF(40, 50), new PointF(20, 50)},
            {new PointF(40, 25), new PointF(60, 25), new PointF(60, 50), new PointF(40, 50)},
            {new PointF(60, 25), new PointF(80, 25), new PointF(80, 50), new PointF(60, 50)},
            {new PointF(80, 25), new PointF(100, 25), new PointF(100, 50), new PointF(80, 50)},
            {new PointF(0, 50), new PointF(20, 50), new PointF(20, 75), new PointF(0, 75)},
            {new PointF(20, 50), new PointF(40, 50), new PointF(40, 75), new PointF(20, 75)},
            {new PointF(40, 50), new PointF(60, 50), new PointF(60, 75), new PointF(40, 75)},
            {new PointF(60, 50), new PointF(80, 50), new PointF(80, 75), new PointF(60, 75)},
            {new PointF(80, 50), new PointF(100, 50), new PointF(100, 75), new PointF(80, 75)},
            {new PointF(0, 75), new PointF(20, 75), new PointF(20, 100), new PointF(0, 100)},
            {new PointF(20, 75), new PointF(40, 75), new PointF(40, 100), new PointF(20, 100)},
            {new PointF(40, 75), new PointF(60, 75), new PointF(60, 100), new PointF(40, 100)},
            {new PointF(60, 75), new PointF(80, 75), new PointF(80, 100), new PointF(60, 100)},
            {new PointF(80, 75), new PointF(100, 75), new PointF(100, 100), new PointF(80, 100)}
    };

    /**
     * A ring of tiles around one central 50 by 50 square from (25,25) to (75,75), index 6, which
     * covers a quarter of the area. Each side of the ring is a 25-wide strip 75 long, cut into
     * four pieces of 18.75 (75 / 4 = 18.75). The strips turn like a pinwheel: top starts at x 25,
     * right at y 25, left ends at y 75 and bottom ends at x 75, so each corner square belongs to
     * exactly one strip. In the bottom strip, the pieces from x 37.5 to 75 are halved at y 87.5,
     * giving 19 tiles.
     */
    public final static PointF[][] layout05 = {
            {new PointF(0, 0), new PointF(25, 0), new PointF(25, 18.75f), new PointF(0, 18.75f)},
            {new PointF(25, 0), new PointF(43.75f, 0), new PointF(43.75f, 25), new PointF(25, 25)},
            {new PointF(43.75f, 0), new PointF(62.5f, 0), new PointF(62.5f, 25), new PointF(43.75f, 25)},
            {new PointF(62.5f, 0), new PointF(81.25f, 0), new PointF(81.25f, 25), new PointF(62.5f, 25)},
            {new PointF(81.25f, 0), new PointF(100, 0), new PointF(100, 25), new PointF(81.25f, 25)},

            {new PointF(0, 18.75f), new PointF(25, 18.75f), new PointF(25, 37.5f), new PointF(0, 37.5f)},
            {new PointF(25, 25), new PointF(75, 25), new PointF(75, 75), new PointF(25, 75)},
            {new PointF(75, 25), new PointF(100, 25), new PointF(100, 43.75f), new PointF(75, 43.75f)},

            {new PointF(0, 37.5f), new PointF(25, 37.5f), new PointF(25, 56.25f), new PointF(0, 56.25f)},
            {new PointF(75, 43.75f), new PointF(100, 43.75f), new PointF(100, 62.5f), new PointF(75, 62.5f)},
            {new PointF(0, 56.25f), new PointF(25, 56.25f), new PointF(25, 75), new PointF(0, 75)},
            {new PointF(75, 62.5f), new PointF(100, 62.5f), new PointF(100, 81.25f), new PointF(75, 81.25f)},


            {new PointF(0, 75), new PointF(18.75f, 75), new PointF(18.75f, 100), new PointF(0, 100)},
            {new PointF(18.75f, 75), new PointF(37.5f, 75), new PointF(37.5f, 100), new PointF(18.75f, 100)},
            {new PointF(37.5f, 75), new PointF(56.25f, 75), new PointF(56.25f, 87.5f), new PointF(37.5f, 87.5f)},
            {new PointF(56.25f, 75), new PointF(75, 75), new PointF(75, 87.5f), new PointF(56.25f, 87.5f)},
            {new PointF(37.5f, 87.5f), new PointF(56.25f, 87.5f), new PointF(56.25f, 100), new PointF(37.5f, 100)},
            {new PointF(56.25f, 87.5f), new PointF(75, 87.5f), new PointF(75, 100), new PointF(56.25f, 100)},
            {new PointF(75, 81.25f), new PointF(100, 81.25f), new PointF(100, 100), new PointF(75, 100)}
    };

    /**
     * Uses the same central square from (25,25) to (75,75) as layout05, here at index 8, with the
     * pinwheel turned the other way. The left strip starts at y 25, the top strip ends at x 75,
     * the right strip ends at y 75 and the bottom strip starts at x 25, and each is cut into four
     * pieces of 18.75. The halved pieces move to the top strip, where the two pieces from x 37.5
     * to 75 are split at y 12.5. The band touching y 0 therefore lists seven tiles, and the total
     * stays 19.
     */
    public final static PointF[][] layout06 = {
            {new PointF(0, 0), new PointF(18.75f, 0), new PointF(18.75f, 25), new PointF(0, 25)},
            {new PointF(18.75f, 0), new PointF(37.5f, 0), new PointF(37.5f, 25), new PointF(18.75f, 25)},
            {new PointF(37.5f, 0), new PointF(56.25f, 0), new PointF(56.25f, 12.5f), new PointF(37.5f, 12.5f)},
            {new PointF(56.25f, 0), new PointF(75, 0), new PointF(75, 12.5f), new PointF(56.25f, 12.5f)},
            {new PointF(37.5f, 12.5f), new PointF(56.25f, 12.5f), new PointF(56.25f, 25), new PointF(37.5f, 25)},
            {new PointF(56.25f, 12.5f), new PointF(75, 12.5f), new PointF(75, 25), new PointF(56.25f, 25)},
            {new PointF(75, 0), new PointF(100, 0), new PointF(100, 18.75f), new PointF(75, 18.75f)},

            {new PointF(0, 25), new PointF(25, 25), new PointF(25, 43.75f), new PointF(0, 43.75f)},
            {new PointF(25, 25), new PointF(75, 25), new PointF(75, 75), new PointF(25, 75)},
            {new PointF(75, 18.75f), new PointF(100, 18.75f), new PointF(100, 37.5f), new PointF(75, 37.5f)},

            {new PointF(0, 43.75f), new PointF(25, 43.75f), new PointF(25, 62.5f), new PointF(0, 62.5f)},
            {new PointF(75, 37.5f), new PointF(100, 37.5f), new PointF(100, 56.25f), new PointF(75, 56.25f)},

            {new PointF(0, 62.5f), new PointF(25, 62.5f), new PointF(25, 81.25f), new PointF(0, 81.25f)},
            {new PointF(75, 56.25f), new PointF(100, 56.25f), new PointF(100, 75), new PointF(75, 75)},

            {new PointF(0, 81.25f), new PointF(25, 81.25f), new PointF(25, 100), new PointF(0, 100)},
            {new PointF(25, 75), new PointF(43.75f, 75), new PointF(43.75f, 100), new PointF(25, 100)},
            {new PointF(43.75f, 75), new PointF(62.5f, 75), new PointF(62.5f, 100), new PointF(43.75f, 100)},
            {new PointF(62.5f, 75), new PointF(81.25f, 75), new PointF(81.25f, 100), new PointF(62.5f, 100)},
            {new PointF(81.25f, 75), new PointF(100, 75), new PointF(100, 100), new PointF(81.25f, 100)}

    };
    /**
     * Five columns 20 wide, each cut into its own stack of heights, with breaks that do not line
     * up across columns. From left to right the stacks hold 5, 3, 4, 3 and 4 tiles, 19 in all. The
     * first column uses the literals 66.6 and 83.3, which give heights 25, 25, 16.6, 16.7 and 16.7
     * that still sum to 100. Tiles are listed by band of top edge, not by column, so column 0
     * appears at indices 0, 1, 9, 14 and 15.
     */
    public final static PointF[][] layout07 = {
            {new PointF(0, 0), new PointF(20, 0), new PointF(20, 25), new PointF(0, 25)},
            {new PointF(0, 25), new PointF(20, 25), new PointF(20, 50), new PointF(0, 50)},
            {new PointF(20, 0), new PointF(40, 0), new PointF(40, 50), new PointF(20, 50)},
            {new PointF(40, 0), new PointF(60, 0), new PointF(60, 35), new PointF(40, 35)},
            {new PointF(60, 0), new PointF(80, 0), new PointF(80, 30), new PointF(60, 30)},
            {new PointF(80, 0), new PointF(100, 0), new PointF(100, 25), new PointF(80, 25)},

            {new PointF(40, 35), new PointF(60, 35), new PointF(60, 60), new PointF(40, 60)},
            {new PointF(60, 30), new PointF(80, 30), new PointF(80, 60), new PointF(60, 60)},
            {new PointF(80, 25), new PointF(100, 25), new PointF(100, 50), new PointF(80, 50)},
            {new PointF(0, 50), new PointF(20, 50), new PointF(20, 66.6f), new PointF(0, 66.6f)},
            {new PointF(20, 50), new PointF(40, 50), new PointF(40, 80), new PointF(20, 80)},

            {new PointF(40, 60), new PointF(60, 60), new PointF(60, 75), new PointF(40, 75)},
            {new PointF(60, 60), new PointF(80, 60), new PointF(80, 100), new PointF(60, 100)},
            {new PointF(80, 50), new PointF(100, 50), new PointF(100, 75), new PointF(80, 75)},

            {new PointF(0, 66.6f), new PointF(20, 66.6f), new PointF(20, 83.3f), new PointF(0, 83.3f)},
            {new PointF(0, 83.3f), new PointF(20, 83.3f), new PointF(20, 100), new PointF(0, 100)},
            {new PointF(20, 80), new PointF(40, 80), new PointF(40, 100), new PointF(20, 100)},
            {new PointF(40, 75), new PointF(60, 75), new PointF(60, 100), new PointF(40, 100)},
            {new PointF(80, 75), new PointF(100, 75), new PointF(100, 100), new PointF(80, 100)}
    };

    /**
     * The 25 by 20 grid of layout01, but here the merge runs down a column instead of along a row.
     * The bottom-left tile, index 12, spans two rows, from y 60 to 100. Because it is listed with
     * the row that starts at y 60, the last row lists only three tiles, beginning at x 25, for 19
     * in all. A tile's height is therefore not fixed by its row: tile 12 is 40 high while every
     * other tile is 20.
     */
    public final static PointF[][] layout08 = {
            {new PointF(0, 0), new PointF(25, 0), new PointF(25, 20), new PointF(0, 20)},
            {new PointF(25, 0), new PointF(50, 0), new PointF(50, 20), new PointF(25, 20)},
            {new PointF(50, 0), new PointF(75, 0), new PointF(75, 20), new PointF(50, 20)},
            {new PointF(75, 0), new PointF(100, 0), new PointF(100, 20), new PointF(75, 20)},
            {new PointF(0, 20), new PointF(25, 20), new PointF(25, 40), new PointF(0, 40)},
            {new PointF(25, 20), new PointF(50, 20), new PointF(50, 40), new PointF(25, 40)},
            {new PointF(50, 20), new PointF(75, 20), new PointF(75, 40), new PointF(50, 40)},
            {new PointF(75, 20), new PointF(100, 20), new PointF(100, 40), new PointF(75, 40)},
            {new PointF(0, 40), new PointF(25, 40), new PointF(25, 60), new PointF(0, 60)},
            {new PointF(25, 40), new PointF(50, 40), new PointF(50, 60), new PointF(25, 60)},
            {new PointF(50, 40), new PointF(75, 40), new PointF(75, 60), new PointF(50, 60)},
            {new PointF(75, 40), new PointF(100, 40), new PointF(100, 60), new PointF(75, 60)},
            {new PointF(0, 60), new PointF(25, 60), new PointF(25, 100), new PointF(0, 100)},
            {new PointF(25, 60), new PointF(50, 60), new PointF(50, 80), new PointF(25, 80)},
            {new PointF(50, 60), new PointF(75, 60), new PointF(75, 80), new PointF(50, 80)},
            {new PointF(75, 60), new PointF(100, 60), new PointF(100, 80), new PointF(75, 80)},
            {new PointF(25, 80), new PointF(50, 80), new PointF(50, 100), new PointF(25, 100)},
            {new PointF(50, 80), new PointF(75, 80), new PointF(75, 100), new PointF(50, 100)},
            {new PointF(75, 80), new PointF(100, 80), new PointF(100, 100), new PointF(75, 100)}
    };

    /**
     * Again the 25 by 20 grid, with the two-row tile at the top-right: index 3 runs from (75,0) to
     * (100,40). As a result the second row lists three tiles ending at x 75, and the layout has
     * 19. Every tile after index 3 sits one index lower than in a plain 20-cell grid, so the cell
     * at row 2, column 0 is tile 7 rather than 8.
     */
    public final static PointF[][] layout09 = {
            {new PointF(0, 0), new PointF(25, 0), new PointF(25, 20), new PointF(0, 20)},
            {new PointF(25, 0), new PointF(50, 0), new PointF(50, 20), new PointF(25, 20)},
            {new PointF(50, 0), new PointF(75, 0), new PointF(75, 20), new PointF(50, 20)},
            {new PointF(75, 0), new PointF(100, 0), new PointF(100, 40), new PointF(75, 40)},
            {new PointF(0, 20), new PointF(25, 20), new PointF(25, 40), new PointF(0, 40)},
            {new PointF(25, 20), new PointF(50, 20), new PointF(50, 40), new PointF(25, 40)},
            {new PointF(50, 20), new PointF(75, 20), new PointF(75, 40), new PointF(50, 40)},

            {new PointF(0, 40), new PointF(25, 40), new PointF(25, 60), new PointF(0, 60)},
            {new PointF(25, 40), new PointF(50, 40), new PointF(50, 60), new PointF(25, 60)},
            {new PointF(50, 40), new PointF(75, 40), new PointF(75, 60), new PointF(50, 60)},
            {new PointF(75, 40), new PointF(100, 40), new PointF(100, 60), new PointF(75, 60)},

            {new PointF(0, 60), new PointF(25, 60), new PointF(25, 80), new PointF(0, 80)},
            {new PointF(25, 60), new PointF(50, 60), new PointF(50, 80), new PointF(25, 80)},
            {new PointF(50, 60), new PointF(75, 60), new PointF(75, 80), new PointF(50, 80)},
            {new PointF(75, 60), new PointF(100, 60), new PointF(100, 80), new PointF(75, 80)},

            {new PointF(0, 80), new PointF(25, 80), new PointF(25, 100), new PointF(0, 100)},
            {new PointF(25, 80), new PointF(50, 80), new PointF(50, 100), new PointF(25, 100)},
            {new PointF(50, 80), new PointF(75, 80), new PointF(75, 100), new PointF(50, 100)},
            {new PointF(75, 80), new PointF(100, 80), new PointF(100, 100), new PointF(75, 100)}
    };

    /**
     * Five rows 20 high whose column breaks change from row to row, 19 tiles in all. Rows one and
     * five use widths 20, 25, 25 and 30, and rows two and four use four widths of 25. The middle
     * row has three tiles of widths 30, 40 and 30, so its centre tile, from (30,40) to (70,60), is
     * the widest. Each row's widths sum to 100, for example 20 + 25 + 25 + 30, so every row spans
     * the full width with no gap at the right edge.
     */
    public final static PointF[][] layout10 = {
            {new PointF(0, 0), new PointF(20, 0), new PointF(20, 20), new PointF(0, 20)},
            {new PointF(20, 0), new PointF(45, 0), new PointF(45, 20), new PointF(20, 20)},
            {new PointF(45, 0), new PointF(70, 0), new PointF(70, 20), new PointF(45, 20)},
            {new PointF(70, 0), new PointF(100, 0), new PointF(100, 20), new PointF(70, 20)},
            {new PointF(0, 20), new PointF(25, 20), new PointF(25, 40), new PointF(0, 40)},
            {new PointF(25, 20), new PointF(50, 20), new PointF(50, 40), new PointF(25, 40)},
            {new PointF(50, 20), new PointF(75, 20), new PointF(75, 40), new PointF(50, 40)},
            {new PointF(75, 20), new PointF(100, 20), new PointF(100, 40), new PointF(75, 40)},
            {new PointF(0, 40), new PointF(30, 40), new PointF(30, 60), new PointF(0, 60)},
            {new PointF(30, 40), new PointF(70, 40), new PointF(70, 60), new PointF(30, 60)},
            {new PointF(70, 40), new PointF(100, 40), new PointF(100, 60), new PointF(70, 60)},
            {new PointF(0, 60), new PointF(25, 60), new PointF(25, 80), new PointF(0, 80)},
            {new PointF(25, 60), new PointF(50, 60), new PointF(50, 80), new PointF(25, 80)},
            {new PointF(50, 60), new PointF(75, 60), new PointF(75, 80), new PointF(50, 80)},
            {new PointF(75, 60), new PointF(100, 60), new PointF(100, 80), new PointF(75, 80)},
            {new PointF(0, 80), new PointF(20, 80), new PointF(20, 100), new PointF(0, 100)},
            {new PointF(20, 80), new PointF(45, 80), new PointF(45, 100), new PointF(20, 100)},
            {new PointF(45, 80), new PointF(70, 80), new PointF(70, 100), new PointF(45, 100)},
            {new PointF(70, 80), new PointF(100, 80), new PointF(100, 100), new PointF(70, 100)}
    };

    /**
     * Five columns 20 wide, each stacked on its own so the breaks stagger. The outer columns use
     * heights 30, 25, 25 and 20, the second and fourth use four heights of 25, and the centre
     * column has three tiles of 30, 40 and 30, giving 19 tiles. The arrangement is mirror
     * symmetric about x 50. Tiles are listed by band, and the centre column has no tile starting
     * in the third band. That band therefore holds only four entries, indices 10 to 13.
     */
    public final static PointF[][] layout11 = {
            {new PointF(0, 0), new PointF(20, 0), new PointF(20, 30), new PointF(0, 30)},
            {new PointF(20, 0), new PointF(40, 0), new PointF(40, 25), new PointF(20, 25)},
            {new PointF(40, 0), new PointF(60, 0), new PointF(60, 30), new PointF(40, 30)},
            {new PointF(60, 0), new PointF(80, 0), new PointF(80, 25), new PointF(60, 25)},
            {new PointF(80, 0), new PointF(100, 0), new PointF(100, 30), new PointF(80, 30)},
            {new PointF(0, 30), new PointF(20, 30), new PointF(20, 55), new PointF(0, 55)},
            {new PointF(20, 25), new PointF(40, 25), new PointF(40, 50), new PointF(20, 50)},
            {new PointF(40, 30), new PointF(60, 30), new PointF(60, 70), new PointF(40, 70)},
            {new PointF(60, 25), new PointF(80, 25), new PointF(80, 50), new PointF(60, 50)},
            {new PointF(80, 30), new PointF(100, 30), new PointF(100, 55), new PointF(80, 55)},
            {new PointF(0, 55), new PointF(20, 55), new PointF(20, 80), new PointF(0, 80)},
            {new PointF(20, 50), new PointF(40, 50), new PointF(40, 75), new PointF(20, 75)},
            {new PointF(60, 50), new PointF(80, 50), new PointF(80, 75), new PointF(60, 75)},
            {new PointF(80, 55), new PointF(100, 55), new PointF(100, 80), new PointF(80, 80)},
            {new PointF(0, 80), new PointF(20, 80), new PointF(20, 100), new PointF(0, 100)},
            {new PointF(20, 75), new PointF(40, 75), new PointF(40, 100), new PointF(20, 100)},
            {new PointF(40, 70), new PointF(60, 70), new PointF(60, 100), new PointF(40, 100)},
            {new PointF(60, 75), new PointF(80, 75), new PointF(80, 100), new PointF(60, 100)},
            {new PointF(80, 80), new PointF(100, 80), new PointF(100, 100), new PointF(80, 100)}
    };

    /**
     * The outer columns, x 0 to 25 and x 75 to 100, are each cut into heights 15, 15, 40, 15 and
     * 15. The middle band, x 25 to 75, alternates full-width tiles over y 0 to 15, 35 to 55 and 75
     * to 100 with two rows of three tiles split at 41.6 and 58.3. Those three tiles come to widths
     * 16.6, 16.7 and 16.7. That gives 5 + 5 + 9 = 19 tiles, listed band by band.
     */
    public final static PointF[][] layout12 = {
            {new PointF(0, 0), new PointF(25, 0), new PointF(25, 15), new PointF(0, 15)},
            {new PointF(25, 0), new PointF(75, 0), new PointF(75, 15), new PointF(25, 15)},
            {new PointF(75, 0), new PointF(100, 0), new PointF(100, 15), new PointF(75, 15)},

            {new PointF(0, 15), new PointF(25, 15), new PointF(25, 30), new PointF(0, 30)},
            {new PointF(25, 15), new PointF(41.6f, 15), new PointF(41.6f, 35), new PointF(25, 35)},
            {new PointF(41.6f, 15), new PointF(58.3f, 15), new PointF(58.3f, 35), new PointF(41.6f, 35)},
            {new PointF(58.3f, 15), new PointF(75, 15), new PointF(75, 35), new PointF(58.3f, 35)},
            {new PointF(75, 15), new PointF(100, 15), new PointF(100, 30), new PointF(75, 30)},

            {new PointF(0, 30), new PointF(25, 30), new PointF(25, 70), new PointF(0, 70)},
            {new PointF(25, 35), new PointF(75, 35), new PointF(75, 55), new PointF(25, 55)},
            {new PointF(75, 30), new PointF(100, 30), new PointF(100, 70), new PointF(75, 70)},

            {new PointF(0, 70), new PointF(25, 70), new PointF(25, 85), new PointF(0, 85)},
            {new PointF(25, 55), new PointF(41.6f, 55), new PointF(41.6f, 75), new PointF(25, 75)},
            {new PointF(41.6f, 55), new PointF(58.3f, 55), new PointF(58.3f, 75), new PointF(41.6f, 75)},
            {new PointF(58.3f, 55), new PointF(75, 55), new PointF(75, 75), new PointF(58.3f, 75)},
            {new PointF(75, 70), new PointF(100, 70), new PointF(100, 85), new PointF(75, 85)},

            {new PointF(0, 85), new PointF(25, 85), new PointF(25, 100), new PointF(0, 100)},
            {new PointF(25, 75), new PointF(75, 75), new PointF(75, 100), new PointF(25, 100)},
            {new PointF(75, 85), new PointF(100, 85), new PointF(100, 100), new PointF(75, 100)}
    };

    /**
     * The plain grid: four columns 25 wide by five rows 20 high, 20 tiles listed row by row with
     * no merges. Because it is regular, tile i has its top-left corner at x = 25 * (i mod 4) and y
     * = 20 * (i div 4). For i = 14 that gives (50,60), the listed tile from (50,60) to (75,80). It
     * is the first table with 20 entries, so per-tile data has to be sized from each table's own
     * length rather than a fixed count.
     */
    public final static PointF[][] layout13 = {
            {new PointF(0, 0), new PointF(25, 0), new PointF(25, 20), new PointF(0, 20)},
            {new PointF(25, 0), new PointF(50, 0), new PointF(50, 20), new PointF(25, 20)},
            {new PointF(50, 0), new PointF(75, 0), new PointF(75, 20), new PointF(50, 20)},
            {new PointF(75, 0), new PointF(100, 0), new PointF(100, 20), new PointF(75, 20)},
            {new PointF(0, 20), new PointF(25, 20), new PointF(25, 40), new PointF(0, 40)},
            {new PointF(25, 20), new PointF(50, 20), new PointF(50, 40), new PointF(25, 40)},
            {new PointF(50, 20), new PointF(75, 20), new PointF(75, 40), new PointF(50, 40)},
            {new PointF(75, 20), new PointF(100, 20), new PointF(100, 40), new PointF(75, 40)},
            {new PointF(0, 40), new PointF(25, 40), new PointF(25, 60), new PointF(0, 60)},
            {new PointF(25, 40), new PointF(50, 40), new PointF(50, 60), new PointF(25, 60)},
            {new PointF(50, 40), new PointF(75, 40), new PointF(75, 60), new PointF(50, 60)},
            {new PointF(75, 40), new PointF(100, 40), new PointF(100, 60), new PointF(75, 60)},
            {new PointF(0, 60), new PointF(25, 60), new PointF(25, 80), new PointF(0, 80)},
            {new PointF(25, 60), new PointF(50, 60), new PointF(50, 80), new PointF(25, 80)},
            {new PointF(50, 60), new PointF(75, 60), new PointF(75, 80), new PointF(50, 80)},
            {new PointF(75, 60), new PointF(100, 60), new PointF(100, 80), new PointF(75, 80)},
            {new PointF(0, 80), new PointF(25, 80), new PointF(25, 100), new PointF(0, 100)},
            {new PointF(25, 80), new PointF(50, 80), new PointF(50, 100), new PointF(25, 100)},
            {new PointF(50, 80), new PointF(75, 80), new PointF(75, 100), new PointF(50, 100)},
            {new PointF(75, 80), new PointF(100, 80), new PointF(100, 100), new PointF(75, 100)}
    };

    /**
     * Five columns 20 wide by four rows 25 high, 20 tiles listed row by row with no merges, the
     * transposed shape of layout13. Tile i therefore has its top-left corner at x = 20 * (i mod 5)
     * and y = 25 * (i div 5). For i = 13 that gives (60,50), matching the listed tile from (60,50)
     * to (80,75).
     */
    public final static PointF[][] layout14 = {
            {new PointF(0, 0), new PointF(20, 0), new PointF(20, 25), new PointF(0, 25)},
            {new PointF(20, 0), new PointF(40, 0), new PointF(40, 25), new PointF(20, 25)},
            {new PointF(40, 0), new PointF(60, 0), new PointF(60, 25), new PointF(40, 25)},
            {new PointF(60, 0), new PointF(80, 0), new PointF(80, 25), new PointF(60, 25)},
            {new PointF(80, 0), new PointF(100, 0), new PointF(100, 25), new PointF(80, 25)},
            {new PointF(0, 25), new PointF(20, 25), new PointF(20, 50), new PointF(0, 50)},
            {new PointF(20, 25), new PointF(40, 25), new PointF(40, 50), new PointF(20, 50)},
            {new PointF(40, 25), new PointF(60, 25), new PointF(60, 50), new PointF(40, 50)},
            {new PointF(60, 25), new PointF(80, 25), new PointF(80, 50), new PointF(60, 50)},
            {new PointF(80, 25), new PointF(100, 25), new PointF(100, 50), new PointF(80, 50)},
            {new PointF(0, 50), new PointF(20, 50), new PointF(20, 75), new PointF(0, 75)},
            {new PointF(20, 50), new PointF(40, 50), new PointF(40, 75), new PointF(20, 75)},
            {new PointF(40, 50), new PointF(60, 50), new PointF(60, 75), new PointF(40, 75)},
            {new PointF(60, 50), new PointF(80, 50), new PointF(80, 75), new PointF(60, 75)},
            {new PointF(80, 50), new PointF(100, 50), new PointF(100, 75), new PointF(80, 75)},
            {new PointF(0, 75), new PointF(20, 75), new PointF(20, 100), new PointF(0, 100)},
            {new PointF(20, 75), new PointF(40, 75), new PointF(40, 100), new PointF(20, 100)},
            {new PointF(40, 75), new PointF(60, 75), new PointF(60, 100), new PointF(40, 100)},
            {new PointF(60, 75), new PointF(80, 75), new PointF(80, 100), new PointF(60, 100)},
            {new PointF(80, 75), new PointF(100, 75), new PointF(100, 100), new PointF(80, 100)}
    };

    /**
     * Matches layout05 in the centre square and the four pinwheel strips of 18.75 pieces; only the
     * bottom strip differs. There the three pieces from x 18.75 to 75 are each halved at y 87.5
     * into tiles 18.75 wide and 12.5 high. The piece from x 0 to 18.75 stays full height. This
     * adds one tile over layout05 and gives 20. Indices 0 to 12 match layout05 one for one, and
     * the last entry is still the right strip's bottom piece starting at (75,81.25).
     */
    public final static PointF[][] layout15 = {
            {new PointF(0, 0), new PointF(25, 0), new PointF(25, 18.75f), new PointF(0, 18.75f)},
            {new PointF(25, 0), new PointF(43.75f, 0), new PointF(43.75f, 25), new PointF(25, 25)},
            {new PointF(43.75f, 0), new PointF(62.5f, 0), new PointF(62.5f, 25), new PointF(43.75f, 25)},
            {new PointF(62.5f, 0), new PointF(81.25f, 0), new PointF(81.25f, 25), new PointF(62.5f, 25)},
            {new PointF(81.25f, 0), new PointF(100, 0), new PointF(100, 25), new PointF(81.25f, 25)},

            {new PointF(0, 18.75f), new PointF(25, 18.75f), new PointF(25, 37.5f), new PointF(0, 37.5f)},
            {new PointF(25, 25), new PointF(75, 25), new PointF(75, 75), new PointF(25, 75)},
            {new PointF(75, 25), new PointF(100, 25), new PointF(100, 43.75f), new PointF(75, 43.75f)},

            {new PointF(0, 37.5f), new PointF(25, 37.5f), new PointF(25, 56.25f), new PointF(0, 56.25f)},
            {new PointF(75, 43.75f), new PointF(100, 43.75f), new PointF(100, 62.5f), new PointF(75, 62.5f)},
            {new PointF(0, 56.25f), new PointF(25, 56.25f), new PointF(25, 75), new PointF(0, 75)},
            {new PointF(75, 62.5f), new PointF(100, 62.5f), new PointF(100, 81.25f), new PointF(75, 81.25f)},

            {new PointF(0, 75), new PointF(18.75f, 75), new PointF(18.75f, 100), new PointF(0, 100)},
            {new PointF(18.75f, 75), new PointF(37.5f, 75), new PointF(37.5f, 87.5f), new PointF(18.75f, 87.5f)},
            {new PointF(37.5f, 75), new PointF(56.25f, 75), new PointF(56.25f, 87.5f), new PointF(37.5f, 87.5f)},
            {new PointF(56.25f, 75), new PointF(75, 75), new PointF(75, 87.5f), new PointF(56.25f, 87.5f)},
            {new PointF(18.75f, 87.5f), new PointF(37.5f, 87.5f), new PointF(37.5f, 100), new PointF(18.75f, 100)},
            {new PointF(37.5f, 87.5f), new PointF(56.25f, 87.5f), new PointF(56.25f, 100), new PointF(37.5f, 100)},
            {new PointF(56.25f, 87.5f), new PointF(75, 87.5f), new PointF(75, 100), new PointF(56.25f, 100)},
            {new PointF(75, 81.25f), new PointF(100, 81.25f), new PointF(100, 100), new PointF(75, 100)}
    };

    /**
     * The left half, x 0 to 50, and the right half, x 50 to 100, are cut separately, so every tile
     * lies wholly on one side of x 50. The left half's full-width bands break at y 12.5, 50 and
     * 75, the right half's at 25, 55 and 75. Below the shared line y 75, each half has one 40-wide
     * tile and a 10-wide column halved at y 87.5. Each half holds 10 tiles, 20 in all.
     */
    public final static PointF[][] layout16 = {
            {new PointF(0, 0), new PointF(10, 0), new PointF(10, 12.5f), new PointF(0, 12.5f)},
            {new PointF(10, 0), new PointF(50, 0), new PointF(50, 12.5f), new PointF(10, 12.5f)},
            {new PointF(50, 0), new PointF(75, 0), new PointF(75, 25), new PointF(50, 25)},
            {new PointF(75, 0), new PointF(100, 0), new PointF(100, 25), new PointF(75, 25)},

            {new PointF(0, 12.5f), new PointF(30, 12.5f), new PointF(30, 50), new PointF(0, 50)},
            {new PointF(30, 12.5f), new PointF(50, 12.5f), new PointF(50, 40), new PointF(30, 40)},
            {new PointF(30, 40), new PointF(50, 40), new PointF(50, 50), new PointF(30, 50)},

            {new PointF(50, 25), new PointF(80, 25), new PointF(80, 55), new PointF(50, 55)},
            {new PointF(80, 25), new PointF(100, 25), new PointF(100, 45), new PointF(80, 45)},
            {new PointF(80, 45), new PointF(100, 45), new PointF(100, 55), new PointF(80, 55)},

            {new PointF(0, 50), new PointF(25, 50), new PointF(25, 75), new PointF(0, 75)},
            {new PointF(25, 50), new PointF(50, 50), new PointF(50, 75), new PointF(25, 75)},


            {new PointF(50, 55), new PointF(75, 55), new PointF(75, 75), new PointF(50, 75)},
            {new PointF(75, 55), new PointF(100, 55), new PointF(100, 75), new PointF(75, 75)},

            {new PointF(0, 75), new PointF(40, 75), new PointF(40, 100), new PointF(0, 100)},
            {new PointF(40, 75), new PointF(50, 75), new PointF(50, 87.5f), new PointF(40, 87.5f)},
            {new PointF(40, 87.5f), new PointF(50, 87.5f), new PointF(50, 100), new PointF(40, 100)},
            {new PointF(50, 75), new PointF(90, 75), new PointF(90, 100), new PointF(50, 100)},
            {new PointF(90, 75), new PointF(100, 75), new PointF(100, 87.5f), new PointF(90, 87.5f)},
            {new PointF(90, 87.5f), new PointF(100, 87.5f), new PointF(100, 100), new PointF(90, 100)}
    };

    /**
     * Mirror symmetric about x 50 in five columns. The outer columns, 20 wide, hold heights 50, 25
     * and 25, and the columns at x 20 to 35 and 65 to 80 hold 25, 25 and 50. The centre column, x
     * 35 to 65, is cut at 16.6, 33.3, 50, 66.6 and 83.3 into six bands, and the two bands touching
     * y 50 are halved at x 50. That makes 3 + 3 + 8 + 3 + 3 = 20 tiles. Because the literals stop
     * at one decimal, the centre bands are 16.6, 16.7, 16.7, 16.6, 16.7 and 16.7 high.
     */
    public final static PointF[][] layout17 = {
            {new PointF(0, 0), new PointF(20, 0), new PointF(20, 50), new PointF(0, 50)},
            {new PointF(20, 0), new PointF(35, 0), new PointF(35, 25), new PointF(20, 25)},
            {new PointF(35, 0), new PointF(65, 0), new PointF(65, 16.6f), new PointF(35, 16.6f)},
            {new PointF(65, 0), new PointF(80, 0), new PointF(80, 25), new PointF(65, 25)},
            {new PointF(80, 0), new PointF(100, 0), new PointF(100, 50), new PointF(80, 50)},

            {new PointF(20, 25), new PointF(35, 25), new PointF(35, 50), new PointF(20, 50)},
            {new PointF(35, 16.6f), new PointF(65, 16.6f), new PointF(65, 33.3f), new PointF(35, 33.3f)},
            {new PointF(65, 25), new PointF(80, 25), new PointF(80, 50), new PointF(65, 50)},

            {new PointF(35, 33.3f), new PointF(50, 33.3f), new PointF(50, 50), new PointF(35, 50)},
            {new PointF(50, 33.3f), new PointF(65, 33.3f), new PointF(65, 50), new PointF(50, 50)},

            {new PointF(0, 50), new PointF(20, 50), new PointF(20, 75), new PointF(0, 75)},
            {new PointF(20, 50), new PointF(35, 50), new PointF(35, 100), new PointF(20, 100)},

            {new PointF(35, 50), new PointF(50, 50), new PointF(50, 66.6f), new PointF(35, 66.6f)},
            {new PointF(50, 50), new PointF(65, 50), new PointF(65, 66.6f), new PointF(50, 66.6f)},

            {new PointF(65, 50), new PointF(80, 50), new PointF(80, 100), new PointF(65, 100)},
            {new PointF(80, 50), new PointF(100, 50), new PointF(100, 75), new PointF(80, 75)},
            {new PointF(0, 75), new PointF(20, 75), new PointF(20, 100), new PointF(0, 100)},

            {new PointF(35, 66.6f), new PointF(65, 66.6f), new PointF(65, 83.3f), new PointF(35, 83.3f)},
            {new PointF(35, 83.3f), new PointF(65, 83.3f), new PointF(65, 100), new PointF(35, 100)},
            {new PointF(80, 75), new PointF(100, 75), new PointF(100, 100), new PointF(80, 100)}
    };

    /**
     * Symmetric top to bottom about y 50. Bands 0 to 20 and 80 to 100 each hold widths 50, 25 and
     * 25, and bands 20 to 35 and 65 to 80 hold 25, 25 and 50. The middle band, y 35 to 65, has six
     * columns split at 16.6, 33.3, 50, 66.6 and 83.3. The four outer columns there are full
     * height, while the two columns from 33.3 to 66.6 are halved at y 50, giving 3 + 3 + 8 + 3 + 3
     * = 20. The lower halves, indices 12 and 13, follow the six entries starting at y 35.
     */
    public final static PointF[][] layout18 = {
            {new PointF(0, 0), new PointF(50, 0), new PointF(50, 20), new PointF(0, 20)},
            {new PointF(50, 0), new PointF(75, 0), new PointF(75, 20), new PointF(50, 20)},
            {new PointF(75, 0), new PointF(100, 0), new PointF(100, 20), new PointF(75, 20)},

            {new PointF(0, 20), new PointF(25, 20), new PointF(25, 35), new PointF(0, 35)},
            {new PointF(25, 20), new PointF(50, 20), new PointF(50, 35), new PointF(25, 35)},
            {new PointF(50, 20), new PointF(100, 20), new PointF(100, 35), new PointF(50, 35)},

            {new PointF(0, 35), new PointF(16.6f, 35), new PointF(16.6f, 65), new PointF(0, 65)},
            {new PointF(16.6f, 35), new PointF(33.3f, 35), new PointF(33.3f, 65), new PointF(16.6f, 65)},
            {new PointF(33.3f, 35), new PointF(50, 35), new PointF(50, 50), new PointF(33.3f, 50)},
            {new PointF(50, 35), new PointF(66.6f, 35), new PointF(66.6f, 50), new PointF(50, 50)},
            {new PointF(66.6f, 35), new PointF(83.3f, 35), new PointF(83.3f, 65), new PointF(66.6f, 65)},
            {new PointF(83.3f, 35), new PointF(100, 35), new PointF(100, 65), new PointF(83.3f, 65)},

            {new PointF(33.3f, 50), new PointF(50, 50), new PointF(50, 65), new PointF(33.3f, 65)},
            {new PointF(50, 50), new PointF(66.6f, 50), new PointF(66.6f, 65), new PointF(50, 65)},

            {new PointF(0, 65), new PointF(25, 65), new PointF(25, 80), new PointF(0, 80)},
            {new PointF(25, 65), new PointF(50, 65), new PointF(50, 80), new PointF(25, 80)},
            {new PointF(50, 65), new PointF(100, 65), new PointF(100, 80), new PointF(50, 80)},
            {new PointF(0, 80), new PointF(50, 80), new PointF(50, 100), new PointF(0, 100)},
            {new PointF(50, 80), new PointF(75, 80), new PointF(75, 100), new PointF(50, 100)},
            {new PointF(75, 80), new PointF(100, 80), new PointF(100, 100), new PointF(75, 100)}
    };

    /**
     * Five columns 20 wide. The first, third and fifth are cut into four equal tiles 25 high. The
     * second and fourth are offset, with heights 20, 25, 25 and 30, so their edges fall at 20, 45
     * and 70 instead of 25, 50 and 75. Tiles are listed in four bands of five, left to right, so
     * index 5*b + c is the b-th tile of column c. For example, index 16 is the last tile of the
     * second column, from (20,70) to (40,100).
     */
    public final static PointF[][] layout19 = {
            {new PointF(0, 0), new PointF(20, 0), new PointF(20, 25), new PointF(0, 25)},
            {new PointF(20, 0), new PointF(40, 0), new PointF(40, 20), new PointF(20, 20)},
            {new PointF(40, 0), new PointF(60, 0), new PointF(60, 25), new PointF(40, 25)},
            {new PointF(60, 0), new PointF(80, 0), new PointF(80, 20), new PointF(60, 20)},
            {new PointF(80, 0), new PointF(100, 0), new PointF(100, 25), new PointF(80, 25)},

            {new PointF(0, 25), new PointF(20, 25), new PointF(20, 50), new PointF(0, 50)},
            {new PointF(20, 20), new PointF(40, 20), new PointF(40, 45), new PointF(20, 45)},
            {new PointF(40, 25), new PointF(60, 25), new PointF(60, 50), new PointF(40, 50)},
            {new PointF(60, 20), new PointF(80, 20), new PointF(80, 45), new PointF(60, 45)},
            {new PointF(80, 25), new PointF(100, 25), new PointF(100, 50), new PointF(80, 50)},

            {new PointF(0, 50), new PointF(20, 50), new PointF(20, 75), new PointF(0, 75)},
            {new PointF(20, 45), new PointF(40, 45), new PointF(40, 70), new PointF(20, 70)},
            {new PointF(40, 50), new PointF(60, 50), new PointF(60, 75), new PointF(40, 75)},
            {new PointF(60, 45), new PointF(80, 45), new PointF(80, 70), new PointF(60, 70)},
            {new PointF(80, 50), new PointF(100, 50), new PointF(100, 75), new PointF(80, 75)},

            {new PointF(0, 75), new PointF(20, 75), new PointF(20, 100), new PointF(0, 100)},
            {new PointF(20, 70), new PointF(40, 70), new PointF(40, 100), new PointF(20, 100)},
            {new PointF(40, 75), new PointF(60, 75), new PointF(60, 100), new PointF(40, 100)},
            {new PointF(60, 70), new PointF(80, 70), new PointF(80, 100), new PointF(60, 100)},
            {new PointF(80, 75), new PointF(100, 75), new PointF(100, 100), new PointF(80, 100)}
    };
    /**
     * Two identical halves, y 0 to 50 and y 50 to 100, each with six columns split at x 16.6,
     * 33.3, 50, 66.6 and 83.3. In each half the second and fifth columns are cut into three small
     * tiles, at y 16.6 and 33.3 in the top half and at 66.6 and 83.3 in the bottom. The other four
     * columns stay full height, so each half holds 4 + 6 = 10 tiles. Column widths come out as
     * 16.6, 16.7, 16.7, 16.6, 16.7 and 16.7. Each half lists its six tiles touching its top edge
     * first, then the lower small ones.
     */
    public final static PointF[][] layout20 = {
            {new PointF(0, 0), new PointF(16.6f, 0), new PointF(16.6f, 50), new PointF(0, 50)},
            {new PointF(16.6f, 0), new PointF(33.3f, 0), new PointF(33.3f, 16.6f), new PointF(16.6f, 16.6f)},
            {new PointF(33.3f, 0), new PointF(50, 0), new PointF(50, 50), new PointF(33.3f, 50)},
            {new PointF(50, 0), new PointF(66.6f, 0), new PointF(66.6f, 50), new PointF(50, 50)},
            {new PointF(66.6f, 0), new PointF(83.3f, 0), new PointF(83.3f, 16.6f), new PointF(66.6f, 16.6f)},
            {new PointF(83.3f, 0), new PointF(100, 0), new PointF(100, 50), new PointF(83.3f, 50)},
            {new PointF(16.6f, 16.6f), new PointF(33.3f, 16.6f), new PointF(33.3f, 33.3f), new PointF(16.6f, 33.3f)},
            {new PointF(66.6f, 16.6f), new PointF(83.3f, 16.6f), new PointF(83.3f, 33.3f), new PointF(66.6f, 33.3f)},
            {new PointF(16.6f, 33.3f), new PointF(33.3f, 33.3f), new PointF(33.3f, 50), new PointF(16.6f, 50)},
            {new PointF(66.6f, 33.3f), new PointF(83.3f, 33.3f), new PointF(83.3f, 50), new PointF(66.6f, 50)},

            {new PointF(0, 50), new PointF(16.6f, 50), new PointF(16.6f, 100), new PointF(0, 100)},
            {new PointF(16.6f, 50), new PointF(33.3f, 50), new PointF(33.3f, 66.6f), new PointF(16.6f, 66.6f)},
            {new PointF(33.3f, 50), new PointF(50, 50), new PointF(50, 100), new PointF(33.3f, 100)},
            {new PointF(50, 50), new PointF(66.6f, 50), new PointF(66.6f, 100), new PointF(50, 100)},
            {new PointF(66.6f, 50), new PointF(83.3f, 50), new PointF(83.3f, 66.6f), new PointF(66.6f, 66.6f)},
            {new PointF(83.3f, 50), new PointF(100, 50), new PointF(100, 100), new PointF(83.3f, 100)},
            {new PointF(16.6f, 66.6f), new PointF(33.3f, 66.6f), new PointF(33.3f, 83.3f), new PointF(16.6f, 83.3f)},
            {new PointF(66.6f, 66.6f), new PointF(83.3f, 66.6f), new PointF(83.3f, 83.3f), new PointF(66.6f, 83.3f)},
            {new PointF(16.6f, 83.3f), new PointF(33.3f, 83.3f), new PointF(33.3f, 100), new PointF(16.6f, 100)},
            {new PointF(66.6f, 83.3f), new PointF(83.3f, 83.3f), new PointF(83.3f, 100), new PointF(66.6f, 100)}
    };

    /**
     * Six horizontal bands split at y 16.6, 33.3, 50, 66.6 and 83.3, mirror symmetric about y 50.
     * Bands one, three, four and six each hold two tiles split at x 50. Bands two and five each
     * hold six tiles split at x 16.6, 33.3, 50, 66.6 and 83.3, giving 2 + 6 + 2 + 2 + 6 + 2 = 20.
     * The same literals serve both axes, so each small tile is 16.6 or 16.7 per cent on each side.
     * It appears square only on a square layout area.
     */
    public final static PointF[][] layout21 = {
            {new PointF(0, 0), new PointF(50, 0), new PointF(50, 16.6f), new PointF(0, 16.6f)},
            {new PointF(50, 0), new PointF(100, 0), new PointF(100, 16.6f), new PointF(50, 16.6f)},

            {new PointF(0, 16.6f), new PointF(16.6f, 16.6f), new PointF(16.6f, 33.3f), new PointF(0, 33.3f)},
            {new PointF(16.6f, 16.6f), new PointF(33.3f, 16.6f), new PointF(33.3f, 33.3f), new PointF(16.6f, 33.3f)},
            {new PointF(33.3f, 16.6f), new PointF(50, 16.6f), new PointF(50, 33.3f), new PointF(33.3f, 33.3f)},
            {new PointF(50, 16.6f), new PointF(66.6f, 16.6f), new PointF(66.6f, 33.3f), new PointF(50, 33.3f)},
            {new PointF(66.6f, 16.6f), new PointF(83.3f, 16.6f), new PointF(83.3f, 33.3f), new PointF(66.6f, 33.3f)},
            {new PointF(83.3f, 16.6f), new PointF(100, 16.6f), new PointF(100, 33.3f), new PointF(83.3f, 33.3f)},

            {new PointF(0, 33.3f), new PointF(50, 33.3f), new PointF(50, 50), new PointF(0, 50)},
            {new PointF(50, 33.3f), new PointF(100, 33.3f), new PointF(100, 50), new PointF(50, 50)},


            {new PointF(0, 50), new PointF(50, 50), new PointF(50, 66.6f), new PointF(0, 66.6f)},
            {new PointF(50, 50), new PointF(100, 50), new PointF(100, 66.6f), new PointF(50, 66.6f)},

            {new PointF(0, 66.6f), new PointF(16.6f, 66.6f), new PointF(16.6f, 83.3f), new PointF(0, 83.3f)},
            {new PointF(16.6f, 66.6f), new PointF(33.3f, 66.6f), new PointF(33.3f, 83.3f), new PointF(16.6f, 83.3f)},
            {new PointF(33.3f, 66.6f), new PointF(50, 66.6f), new PointF(50, 83.3f), new PointF(33.3f, 83.3f)},
            {new PointF(50, 66.6f), new PointF(66.6f, 66.6f), new PointF(66.6f, 83.3f), new PointF(50, 83.3f)},
            {new PointF(66.6f, 66.6f), new PointF(83.3f, 66.6f), new PointF(83.3f, 83.3f), new PointF(66.6f, 83.3f)},
            {new PointF(83.3f, 66.6f), new PointF(100, 66.6f), new PointF(100, 83.3f), new PointF(83.3f, 83.3f)},


            {new PointF(0, 83.3f), new PointF(50, 83.3f), new PointF(50, 100), new PointF(0, 100)},
            {new PointF(50, 83.3f), new PointF(100, 83.3f), new PointF(100, 100), new PointF(50, 100)}
    };

    /**
     * Mirror symmetric about x 50, in four columns split at x 33.3, 50 and 66.6. The two narrow
     * centre columns, 16.7 and 16.6 wide, each hold four tiles 25 high. The outer columns also
     * break at y 25, 50 and 75, but their top and bottom pieces are halved again at y 12.5 and
     * 87.5, so each outer column holds six tiles. That is 6 + 4 + 4 + 6 = 20 tiles, listed in
     * bands by top edge.
     */
    public final static PointF[][] layout22 = {
            {new PointF(0, 0), new PointF(33.3f, 0), new PointF(33.3f, 12.5f), new PointF(0, 12.5f)},
            {new PointF(33.3f, 0), new PointF(50, 0), new PointF(50, 25), new PointF(33.3f, 25)},
            {new PointF(50, 0), new PointF(66.6f, 0), new PointF(66.6f, 25), new PointF(50, 25)},
            {new PointF(66.6f, 0), new PointF(100, 0), new PointF(100, 12.5f), new PointF(66.6f, 12.5f)},

            {new PointF(0, 12.5f), new PointF(33.3f, 12.5f), new PointF(33.3f, 25), new PointF(0, 25)},
            {new PointF(66.6f, 12.5f), new PointF(100, 12.5f), new PointF(100, 25), new PointF(66.6f, 25)},


            {new PointF(0, 25), new PointF(33.3f, 25), new PointF(33.3f, 50), new PointF(0, 50)},
            {new PointF(33.3f, 25), new PointF(50, 25), new PointF(50, 50), new PointF(33.3f, 50)},
            {new PointF(50, 25), new PointF(66.6f, 25), new PointF(66.6f, 50), new PointF(50, 50)},
            {new PointF(66.6f, 25), new PointF(100, 25), new PointF(100, 50), new PointF(66.6f, 50)},

            {new PointF(0, 50), new PointF(33.3f, 50), new PointF(33.3f, 75), new PointF(0, 75)},
            {new PointF(33.3f, 50), new PointF(50, 50), new PointF(50, 75), new PointF(33.3f, 75)},
            {new PointF(50, 50), new PointF(66.6f, 50), new PointF(66.6f, 75), new PointF(50, 75)},
            {new PointF(66.6f, 50), new PointF(100, 50), new PointF(100, 75), new PointF(66.6f, 75)},

            {new PointF(0, 75), new PointF(33.3f, 75), new PointF(33.3f, 87.5f), new PointF(0, 87.5f)},
            {new PointF(33.3f, 75), new PointF(50, 75), new PointF(50, 100), new PointF(33.3f, 100)},
            {new PointF(50, 75), new PointF(66.6f, 75), new PointF(66.6f, 100), new PointF(50, 100)},
            {new PointF(66.6f, 75), new PointF(100, 75), new PointF(100, 87.5f), new PointF(66.6f, 87.5f)},

            {new PointF(0, 87.5f), new PointF(33.3f, 87.5f), new PointF(33.3f, 100), new PointF(0, 100)},
            {new PointF(66.6f, 87.5f), new PointF(100, 87.5f), new PointF(100, 100), new PointF(66.6f, 100)}

    };

    /**
     * An irregular tiling whose largest tile, index 8, runs from (20,15) to (60,65). Column x 0 to
     * 20 breaks at y 30, 55 and 80, and its bottom piece is halved at x 10. Column x 20 to 60 has
     * the large tile between two strips, each split at x 35. Column x 60 to 80 holds a 10-wide
     * tile over y 0 to 20, two 10 by 10 tiles beside it, then tiles down to 60 and to 100. Column
     * x 80 to 100 breaks at 10, 32.5, 55 and 77.5, in steps of 22.5. That makes 5 + 5 + 5 + 5 = 20
     * tiles.
     */
    public final static PointF[][] layout23 = {
            {new PointF(0, 0), new PointF(20, 0), new PointF(20, 30), new PointF(0, 30)},
            {new PointF(20, 0), new PointF(35, 0), new PointF(35, 15), new PointF(20, 15)},
            {new PointF(35, 0), new PointF(60, 0), new PointF(60, 15), new PointF(35, 15)},
            {new PointF(60, 0), new PointF(70, 0), new PointF(70, 20), new PointF(60, 20)},
            {new PointF(70, 0), new PointF(80, 0), new PointF(80, 10), new PointF(70, 10)},
            {new PointF(70, 10), new PointF(80, 10), new PointF(80, 20), new PointF(70, 20)},
            {new PointF(80, 0), new PointF(100, 0), new PointF(100, 10), new PointF(80, 10)},

            {new PointF(0, 30), new PointF(20, 30), new PointF(20, 55), new PointF(0, 55)},
            {new PointF(20, 15), new PointF(60, 15), new PointF(60, 65), new PointF(20, 65)},
            {new PointF(60, 20), new PointF(80, 20), new PointF(80, 60), new PointF(60, 60)},
            {new PointF(80, 10), new PointF(100, 10), new PointF(100, 32.5f), new PointF(80, 32.5f)},
            {new PointF(80, 32.5f), new PointF(100, 32.5f), new PointF(100, 55), new PointF(80, 55)},

            {new PointF(0, 55), new PointF(20, 55), new PointF(20, 80), new PointF(0, 80)},
            {new PointF(20, 65), new PointF(35, 65), new PointF(35, 100), new PointF(20, 100)},
            {new PointF(35, 65), new PointF(60, 65), new PointF(60, 100), new PointF(35, 100)},
            {new PointF(60, 60), new PointF(80, 60), new PointF(80, 100), new PointF(60, 100)},
            {new PointF(80, 55), new PointF(100, 55), new PointF(100, 77.5f), new PointF(80, 77.5f)},
            {new PointF(80, 77.5f), new PointF(100, 77.5f), new PointF(100, 100), new PointF(80, 100)},
            {new PointF(0, 80), new PointF(10, 80), new PointF(10, 100), new PointF(0, 100)},
            {new PointF(10, 80), new PointF(20, 80), new PointF(20, 100), new PointF(10, 100)}
    };

    /**
     * An irregular tiling with two large tiles: index 9, from (12.5,15) to (50,75), and index 10,
     * from (50,20) to (100,50). The left column, 12.5 wide, breaks at y 20, 40, 50 and 80, and
     * above index 9 three tiles, each 12.5 by 15, fill x 12.5 to 50. Below y 50 on the right are
     * two tiles 25 wide by 40 high. Under them a strip from y 90 to 100 is cut at x 60, 75, 82.5
     * and 90 into pieces 10, 15, 7.5, 7.5 and 10 wide. 20 tiles in all.
     */
    public final static PointF[][] layout24 = {
            {new PointF(0, 0), new PointF(12.5f, 0), new PointF(12.5f, 20), new PointF(0, 20)},
            {new PointF(12.5f, 0), new PointF(25, 0), new PointF(25, 15), new PointF(12.5f, 15)},
            {new PointF(25, 0), new PointF(37.5f, 0), new PointF(37.5f, 15), new PointF(25, 15)},
            {new PointF(37.5f, 0), new PointF(50, 0), new PointF(50, 15), new PointF(37.5f, 15)},
            {new PointF(50, 0), new PointF(80, 0), new PointF(80, 20), new PointF(50, 20)},
            {new PointF(80, 0), new PointF(100, 0), new PointF(100, 20), new PointF(80, 20)},

            {new PointF(0, 20), new PointF(12.5f, 20), new PointF(12.5f, 40), new PointF(0, 40)},
            {new PointF(0, 40), new PointF(12.5f, 40), new PointF(12.5f, 50), new PointF(0, 50)},
            {new PointF(0, 50), new PointF(12.5f, 50), new PointF(12.5f, 80), new PointF(0, 80)},
            {new PointF(12.5f, 15), new PointF(50, 15), new PointF(50, 75), new PointF(12.5f, 75)},
            {new PointF(50, 20), new PointF(100, 20), new PointF(100, 50), new PointF(50, 50)},
            {new PointF(0, 80), new PointF(12.5f, 80), new PointF(12.5f, 100), new PointF(0, 100)},

            {new PointF(12.5f, 75), new PointF(50, 75), new PointF(50, 100), new PointF(12.5f, 100)},
            {new PointF(50, 50), new PointF(75, 50), new PointF(75, 90), new PointF(50, 90)},
            {new PointF(75, 50), new PointF(100, 50), new PointF(100, 90), new PointF(75, 90)},
            {new PointF(50, 90), new PointF(60, 90), new PointF(60, 100), new PointF(50, 100)},
            {new PointF(60, 90), new PointF(75, 90), new PointF(75, 100), new PointF(60, 100)},
            {new PointF(75, 90), new PointF(82.5f, 90), new PointF(82.5f, 100), new PointF(75, 100)},
            {new PointF(82.5f, 90), new PointF(90, 90), new PointF(90, 100), new PointF(82.5f, 100)},
            {new PointF(90, 90), new PointF(100, 90), new PointF(100, 100), new PointF(90, 100)}
    };

    /**
     * Unlike tables 01 to 24, this one does not fill the square. Its 20 rectangles lie within x 5
     * to 95 and y 6 to 94 and leave area uncovered around and between them. Adjacent tiles sit 2
     * units apart: tile 0 ends at x 49 and tile 1 starts at 51, and tile 0 ends at y 17 while tile
     * 5 below it starts at 19. A lookup for the tile containing a given point can therefore find
     * none. Sizes vary freely, from 10 by 8 up to tile 9 at 52 by 28.
     */
    public final static PointF[][] layout25 = {
            {new PointF(37, 6), new PointF(49, 6), new PointF(49, 17), new PointF(37, 17)},
            {new PointF(51, 9), new PointF(61, 9), new PointF(61, 17), new PointF(51, 17)},
            {new PointF(63, 12), new PointF(79, 12), new PointF(79, 22), new PointF(63, 22)},
            {new PointF(25, 14), new PointF(35, 14), new PointF(35, 22), new PointF(25, 22)},
            {new PointF(13, 18), new PointF(23, 18), new PointF(23, 28), new PointF(13, 28)},
            {new PointF(37, 19), new PointF(61, 19), new PointF(61, 32), new PointF(37, 32)},
            {new PointF(25, 24), new PointF(35, 24), new PointF(35, 32), new PointF(25, 32)},
            {new PointF(63, 24), new PointF(87, 24), new PointF(87, 32), new PointF(63, 32)},
            {new PointF(9, 30), new PointF(23, 30), new PointF(23, 46), new PointF(9, 46)},
            {new PointF(25, 34), new PointF(77, 34), new PointF(77, 62), new PointF(25, 62)},
            {new PointF(79, 34), new PointF(93, 34), new PointF(93, 46), new PointF(79, 46)},
            {new PointF(5, 48), new PointF(23, 48), new PointF(23, 62), new PointF(5, 62)},
            {new PointF(79, 48), new PointF(95, 48), new PointF(95, 60), new PointF(79, 60)},
            {new PointF(13, 64), new PointF(23, 64), new PointF(23, 82), new PointF(13, 82)},
            {new PointF(25, 64), new PointF(45, 64), new PointF(45, 90), new PointF(25, 90)},
            {new PointF(47, 64), new PointF(57, 64), new PointF(57, 78), new PointF(47, 78)},
            {new PointF(59, 64), new PointF(77, 64), new PointF(77, 80), new PointF(59, 80)},
            {new PointF(79, 62), new PointF(91, 62), new PointF(91, 80), new PointF(79, 80)},
            {new PointF(47, 80), new PointF(57, 80), new PointF(57, 94), new PointF(47, 94)},
            {new PointF(59, 82), new PointF(75, 82), new PointF(75, 90), new PointF(59, 90)}
    };

    /**
     * Also a free arrangement that leaves part of the square empty, with its 20 rectangles inside
     * x 3 to 97 and y 13.5 to 86.5. Gutters here are 1 unit: tile 0 ends at y 28.5 and tile 3
     * starts at 29.5. In the band starting at y 50.5, the tiles run 3 to 13, 14 to 24, 25 to 35
     * and onward. Ten tiles are 10 by 10, four are 14 by 14, and tiles 3 and 13 are 20 by 20.
     * Every x value here is whole, while every y value ends in .5.
     */
    public final static PointF[][] layout26 = {
            {new PointF(44, 13.5f), new PointF(64, 13.5f), new PointF(64, 28.5f), new PointF(44, 28.5f)},
            {new PointF(22, 25.5f), new PointF(43, 25.5f), new PointF(43, 38.5f), new PointF(22, 38.5f)},
            {new PointF(65, 24.5f), new PointF(79, 24.5f), new PointF(79, 38.5f), new PointF(65, 38.5f)},
            {new PointF(44, 29.5f), new PointF(64, 29.5f), new PointF(64, 49.5f), new PointF(44, 49.5f)},
            {new PointF(7, 35.5f), new PointF(21, 35.5f), new PointF(21, 49.5f), new PointF(7, 49.5f)},
            {new PointF(22, 39.5f), new PointF(32, 39.5f), new PointF(32, 49.5f), new PointF(22, 49.5f)},
            {new PointF(33, 39.5f), new PointF(43, 39.5f), new PointF(43, 49.5f), new PointF(33, 49.5f)},
            {new PointF(65, 39.5f), new PointF(75, 39.5f), new PointF(75, 49.5f), new PointF(65, 49.5f)},
            {new PointF(76, 39.5f), new PointF(86, 39.5f), new PointF(86, 49.5f), new PointF(76, 49.5f)},
            {new PointF(87, 39.5f), new PointF(97, 39.5f), new PointF(97, 49.5f), new PointF(87, 49.5f)},
            {new PointF(3, 50.5f), new PointF(13, 50.5f), new PointF(13, 60.5f), new PointF(3, 60.5f)},
            {new PointF(14, 50.5f), new PointF(24, 50.5f), new PointF(24, 60.5f), new PointF(14, 60.5f)},
            {new PointF(25, 50.5f), new PointF(35, 50.5f), new PointF(35, 60.5f), new PointF(25, 60.5f)},
            {new PointF(36, 50.5f), new PointF(56, 50.5f), new PointF(56, 70.5f), new PointF(36, 70.5f)},
            {new PointF(57, 50.5f), new PointF(67, 50.5f), new PointF(67, 60.5f), new PointF(57, 60.5f)},
            {new PointF(68, 50.5f), new PointF(78, 50.5f), new PointF(78, 60.5f), new PointF(68, 60.5f)},
            {new PointF(79, 50.5f), new PointF(93, 50.5f), new PointF(93, 64.5f), new PointF(79, 64.5f)},
            {new PointF(21, 61.5f), new PointF(35, 61.5f), new PointF(35, 75.5f), new PointF(21, 75.5f)},
            {new PointF(57, 61.5f), new PointF(78, 61.5f), new PointF(78, 74.5f), new PointF(57, 74.5f)},
            {new PointF(36, 71.5f), new PointF(56, 71.5f), new PointF(56, 86.5f), new PointF(36, 86.5f)}
    };

    /**
     * A free arrangement on a regular lattice. Left edges fall at 6, 16, 26 and onward in steps of
     * 10, and top edges at 18, 31, 44, 57 and 70 in steps of 13, so a basic tile is 8 by 11 with a
     * 2-unit gutter. Larger tiles span two cells plus the gutter: 8 + 2 + 8 = 18 wide or 11 + 2 +
     * 11 = 24 high, as tile 6, from (66,31) to (84,55), does both ways. The four side tiles at x 6
     * and 86 start at y 37.5 and 50.5, half a step off the rows. All tiles lie within x 6 to 94
     * and y 18 to 81.
     */
    public final static PointF[][] layout27 = {
            {new PointF(56, 18), new PointF(64, 18), new PointF(64, 29), new PointF(56, 29)},
            {new PointF(66, 18), new PointF(74, 18), new PointF(74, 29), new PointF(66, 29)},

            {new PointF(16, 31), new PointF(24, 31), new PointF(24, 42), new PointF(16, 42)},
            {new PointF(26, 31), new PointF(44, 31), new PointF(44, 42), new PointF(26, 42)},
            {new PointF(46, 31), new PointF(54, 31), new PointF(54, 42), new PointF(46, 42)},
            {new PointF(56, 31), new PointF(64, 31), new PointF(64, 42), new PointF(56, 42)},
            {new PointF(66, 31), new PointF(84, 31), new PointF(84, 55), new PointF(66, 55)},

            {new PointF(6, 37.5f), new PointF(14, 37.5f), new PointF(14, 48.5f), new PointF(6, 48.5f)},
            {new PointF(86, 37.5f), new PointF(94, 37.5f), new PointF(94, 48.5f), new PointF(86, 48.5f)},

            {new PointF(16, 44), new PointF(34, 44), new PointF(34, 68), new PointF(16, 68)},
            {new PointF(36, 44), new PointF(44, 44), new PointF(44, 55), new PointF(36, 55)},
            {new PointF(46, 44), new PointF(64, 44), new PointF(64, 55), new PointF(46, 55)},

            {new PointF(6, 50.5f), new PointF(14, 50.5f), new PointF(14, 61.5f), new PointF(6, 61.5f)},
            {new PointF(86, 50.5f), new PointF(94, 50.5f), new PointF(94, 61.5f), new PointF(86, 61.5f)},

            {new PointF(36, 57), new PointF(44, 57), new PointF(44, 68), new PointF(36, 68)},
            {new PointF(46, 57), new PointF(54, 57), new PointF(54, 68), new PointF(46, 68)},
            {new PointF(56, 57), new PointF(74, 57), new PointF(74, 68), new PointF(56, 68)},
            {new PointF(76, 57), new PointF(84, 57), new PointF(84, 68), new PointF(76, 68)},

            {new PointF(36, 70), new PointF(44, 70), new PointF(44, 81), new PointF(36, 81)},
            {new PointF(46, 70), new PointF(64, 70), new PointF(64, 81), new PointF(46, 81)}
    };
}
