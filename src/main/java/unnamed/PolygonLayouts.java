/*
 * Holds thirty-nine fixed cell layouts as public static final PointF[][] tables, in which each
 * inner array gives the four corners of one cell in percent of a frame, from 0 to 100 on each
 * axis. The class is abstract and has no methods or instance state, so the tables are read
 * directly as PolygonLayouts.quadLayoutNN; taken as percent, 33.3 on a 1080-pixel width is 359.64
 * pixels. quadLayout01 to quadLayout13 hold sixteen cells, quadLayout14 to quadLayout26 hold
 * seventeen, and quadLayout27 to quadLayout39 hold eighteen. Most tables tile the whole frame with
 * axis-aligned rectangles whose shared edges repeat the same literals. quadLayout05 uses slanted
 * quadrilaterals, and quadLayout13, quadLayout26 and quadLayout39 leave gaps between cells. Only
 * the references are final, so a write to an array element or to a point's x or y is seen by every
 * later reader.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Quad layouts in percent coordinates (0..100). Each quad lists its corners
 * clockwise, starting at the top-left one.
 */
public abstract class PolygonLayouts {
    /**
     * Sixteen rectangles fill the whole frame in four horizontal bands. Index 0 spans the full
     * width from y 0 to 33.3. Indices 1 to 3 split y 33.3 to 50 into thirds at x 33.3 and 66.6.
     * Indices 4 to 9 split y 50 to 75 into sixths, and indices 10 to 15 split y 75 to 100 into
     * sixths. Neighbours reuse the same literals for shared edges, so cells meet without gaps or
     * overlap. Because 66.6 to 100 is 33.4 wide, the last third is 0.1 wider than the first, which
     * is 33.3 wide. The sixths come out 16.6 or 16.7 wide.
     */
    public static final PointF[][] quadLayout01 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 33.3f),
                    new PointF(0f, 33.3f),
            },
            new PointF[]{
                    new PointF(0f, 33.3f),
                    new PointF(33.3f, 33.3f),
                    new PointF(33.3f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(33.3f, 33.3f),
                    new PointF(66.6f, 33.3f),
                    new PointF(66.6f, 50f),
                    new PointF(33.3f, 50f),
            },
            new PointF[]{
                    new PointF(66.6f, 33.3f),
                    new PointF(100f, 33.3f),
                    new PointF(100f, 50f),
                    new PointF(66.6f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(16.6f, 50f),
                    new PointF(16.6f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(16.6f, 50f),
                    new PointF(33.3f, 50f),
                    new PointF(33.3f, 75f),
                    new PointF(16.6f, 75f),
            },
            new PointF[]{
                    new PointF(33.3f, 50f),
                    new PointF(50f, 50f),
                    new PointF(50f, 75f),
                    new PointF(33.3f, 75f),
            },
            new PointF[]{
                    new PointF(50f, 50f),
                    new PointF(66.6f, 50f),
                    new PointF(66.6f, 75f),
                    new PointF(50f, 75f),
            },
            new PointF[]{
                    new PointF(66.6f, 50f),
                    new PointF(83.3f, 50f),
                    new PointF(83.3f, 75f),
                    new PointF(66.6f, 75f),
            },
            new PointF[]{
                    new PointF(83.3f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(83.3f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(16.6f, 75f),
                    new PointF(16.6f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(16.6f, 75f),
                    new PointF(33.3f, 75f),
                    new PointF(33.3f, 100f),
                    new PointF(16.6f, 100f),
            },
            new PointF[]{
                    new PointF(33.3f, 75f),
                    new PointF(50f, 75f),
                    new PointF(50f, 100f),
                    new PointF(33.3f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 75f),
                    new PointF(66.6f, 75f),
                    new PointF(66.6f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(66.6f, 75f),
                    new PointF(83.3f, 75f),
                    new PointF(83.3f, 100f),
                    new PointF(66.6f, 100f),
            },
            new PointF[]{
                    new PointF(83.3f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(83.3f, 100f),
            },
    };

    /**
     * Sixteen rectangles arranged as quadLayout01 turned upside down. Indices 0 to 5 are sixths
     * from y 0 to 25, and indices 6 to 11 are sixths from y 25 to 50. Indices 12 to 14 are thirds
     * from y 50 to 66.6, and index 15 is one full-width band from y 66.6 to 100. The band is 33.4
     * tall here, against 33.3 in quadLayout01, and the thirds row is 16.6 tall, against 16.7. Both
     * tables stack the same rounded literals but in opposite order, which causes these
     * differences. Shared edges repeat identical values, so the cells tile the frame.
     */
    public static final PointF[][] quadLayout02 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(16.6f, 0f),
                    new PointF(16.6f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(16.6f, 0f),
                    new PointF(33.3f, 0f),
                    new PointF(33.3f, 25f),
                    new PointF(16.6f, 25f),
            },
            new PointF[]{
                    new PointF(33.3f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 25f),
                    new PointF(33.3f, 25f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(66.6f, 0f),
                    new PointF(66.6f, 25f),
                    new PointF(50f, 25f),
            },
            new PointF[]{
                    new PointF(66.6f, 0f),
                    new PointF(83.3f, 0f),
                    new PointF(83.3f, 25f),
                    new PointF(66.6f, 25f),
            },
            new PointF[]{
                    new PointF(83.3f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(83.3f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(16.6f, 25f),
                    new PointF(16.6f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(16.6f, 25f),
                    new PointF(33.3f, 25f),
                    new PointF(33.3f, 50f),
                    new PointF(16.6f, 50f),
            },
            new PointF[]{
                    new PointF(33.3f, 25f),
                    new PointF(50f, 25f),
                    new PointF(50f, 50f),
                    new PointF(33.3f, 50f),
            },
            new PointF[]{
                    new PointF(50f, 25f),
                    new PointF(66.6f, 25f),
                    new PointF(66.6f, 50f),
                    new PointF(50f, 50f),
            },
            new PointF[]{
                    new PointF(66.6f, 25f),
                    new PointF(83.3f, 25f),
                    new PointF(83.3f, 50f),
                    new PointF(66.6f, 50f),
            },
            new PointF[]{
                    new PointF(83.3f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 50f),
                    new PointF(83.3f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(33.3f, 50f),
                    new PointF(33.3f, 66.6f),
                    new PointF(0f, 66.6f),
            },
            new PointF[]{
                    new PointF(33.3f, 50f),
                    new PointF(66.6f, 50f),
                    new PointF(66.6f, 66.6f),
                    new PointF(33.3f, 66.6f),
            },
            new PointF[]{
                    new PointF(66.6f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 66.6f),
                    new PointF(66.6f, 66.6f),
            },
            new PointF[]{
                    new PointF(0f, 66.6f),
                    new PointF(100f, 66.6f),
                    new PointF(100f, 100f),
                    new PointF(0f, 100f),
            },
    };

    /**
     * Sixteen rectangles surround one 50 by 50 centre cell, index 5, which spans x and y 25 to 75.
     * Indices 0 to 3 form a top row of 25 by 25 squares. Indices 4, 6, 7 and 8 are 25 by 25
     * squares beside the centre, two on each side. Below y 75, the three left columns are cut
     * again at y 87.5 into cells 12.5 tall (indices 9 to 11 and 13 to 15). Index 12, the
     * bottom-right cell from x 75 and y 75 to 100, stays 25 tall. Cells are listed by top edge and
     * then by x, which is why index 5 comes before index 6.
     */
    public static final PointF[][] quadLayout03 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(25f, 0f),
                    new PointF(25f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(25f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 25f),
                    new PointF(25f, 25f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(75f, 0f),
                    new PointF(75f, 25f),
                    new PointF(50f, 25f),
            },
            new PointF[]{
                    new PointF(75f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(75f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(25f, 25f),
                    new PointF(25f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(25f, 25f),
                    new PointF(75f, 25f),
                    new PointF(75f, 75f),
                    new PointF(25f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 50f),
                    new PointF(75f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(25f, 50f),
                    new PointF(25f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(75f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(25f, 75f),
                    new PointF(25f, 87.5f),
                    new PointF(0f, 87.5f),
            },
            new PointF[]{
                    new PointF(25f, 75f),
                    new PointF(50f, 75f),
                    new PointF(50f, 87.5f),
                    new PointF(25f, 87.5f),
            },
            new PointF[]{
                    new PointF(50f, 75f),
                    new PointF(75f, 75f),
                    new PointF(75f, 87.5f),
                    new PointF(50f, 87.5f),
            },
            new PointF[]{
                    new PointF(75f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(75f, 100f),
            },
            new PointF[]{
                    new PointF(0f, 87.5f),
                    new PointF(25f, 87.5f),
                    new PointF(25f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(25f, 87.5f),
                    new PointF(50f, 87.5f),
                    new PointF(50f, 100f),
                    new PointF(25f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 87.5f),
                    new PointF(75f, 87.5f),
                    new PointF(75f, 100f),
                    new PointF(50f, 100f),
            },
    };

    /**
     * Sixteen rectangles in four rows 25 tall, listed row by row from the top and left to right.
     * The top and bottom rows are cut at x 25, 50 and 75 into equal quarters. The second row
     * (indices 4 to 7) is cut at 28, 50 and 72, giving widths 28, 22, 22 and 28. The third row
     * (indices 8 to 11) is cut at 22, 50 and 75, giving widths 22, 28, 25 and 25. Only the x 50
     * edge lines up through all four rows, so the column edges are staggered like courses of
     * brick.
     */
    public static final PointF[][] quadLayout04 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(25f, 0f),
                    new PointF(25f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(25f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 25f),
                    new PointF(25f, 25f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(75f, 0f),
                    new PointF(75f, 25f),
                    new PointF(50f, 25f),
            },
            new PointF[]{
                    new PointF(75f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(75f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(28f, 25f),
                    new PointF(28f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(28f, 25f),
                    new PointF(50f, 25f),
                    new PointF(50f, 50f),
                    new PointF(28f, 50f),
            },
            new PointF[]{
                    new PointF(50f, 25f),
                    new PointF(72f, 25f),
                    new PointF(72f, 50f),
                    new PointF(50f, 50f),
            },
            new PointF[]{
                    new PointF(72f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 50f),
                    new PointF(72f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(22f, 50f),
                    new PointF(22f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(22f, 50f),
                    new PointF(50f, 50f),
                    new PointF(50f, 75f),
                    new PointF(22f, 75f),
            },
            new PointF[]{
                    new PointF(50f, 50f),
                    new PointF(75f, 50f),
                    new PointF(75f, 75f),
                    new PointF(50f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(75f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(25f, 75f),
                    new PointF(25f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(25f, 75f),
                    new PointF(50f, 75f),
                    new PointF(50f, 100f),
                    new PointF(25f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 75f),
                    new PointF(75f, 75f),
                    new PointF(75f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(75f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(75f, 100f),
            },
    };

    /**
     * Sixteen four-sided cells in four rows of four. Their inner edges are slanted, so unlike the
     * other tables these cells are general quadrilaterals, not rectangles. The outer boundary is
     * the full square. Along the row lines, y falls as x grows: the first row line runs from (0,
     * 29.16) through (22.59, 25.34), (48.44, 20.97) and (73.28, 16.77) to (100, 12.25). The column
     * lines lean right going down: the first runs from x 20 at the top through 22.59, 25.67 and
     * 28.48 to 30.16 at the bottom. Each inner vertex uses the same literals in every cell that
     * meets it, so the mesh has no gaps.
     */
    public static final PointF[][] quadLayout05 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(22.59f, 25.34f),
                    new PointF(0f, 29.16f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(46.15f, 0f),
                    new PointF(48.44f, 20.97f),
                    new PointF(22.59f, 25.34f),
            },
            new PointF[]{
                    new PointF(46.15f, 0f),
                    new PointF(71.23f, 0f),
                    new PointF(73.28f, 16.77f),
                    new PointF(48.44f, 20.97f),
            },
            new PointF[]{
                    new PointF(71.23f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 12.25f),
                    new PointF(73.28f, 16.77f),
            },
            new PointF[]{
                    new PointF(0f, 29.16f),
                    new PointF(22.59f, 25.34f),
                    new PointF(25.67f, 55.34f),
                    new PointF(0f, 60f),
            },
            new PointF[]{
                    new PointF(22.59f, 25.34f),
                    new PointF(48.44f, 20.97f),
                    new PointF(51.68f, 50.61f),
                    new PointF(25.67f, 55.34f),
            },
            new PointF[]{
                    new PointF(48.44f, 20.97f),
                    new PointF(73.28f, 16.77f),
                    new PointF(76.86f, 46.04f),
                    new PointF(51.68f, 50.61f),
            },
            new PointF[]{
                    new PointF(73.28f, 16.77f),
                    new PointF(100f, 12.25f),
                    new PointF(100f, 41.83f),
                    new PointF(76.86f, 46.04f),
            },
            new PointF[]{
                    new PointF(0f, 60f),
                    new PointF(25.67f, 55.34f),
                    new PointF(28.48f, 83f),
                    new PointF(0f, 88.1f),
            },
            new PointF[]{
                    new PointF(25.67f, 55.34f),
                    new PointF(51.68f, 50.61f),
                    new PointF(54.71f, 78.3f),
                    new PointF(28.48f, 83f),
            },
            new PointF[]{
                    new PointF(51.68f, 50.61f),
                    new PointF(76.86f, 46.04f),
                    new PointF(80.24f, 73.73f),
                    new PointF(54.71f, 78.3f),
            },
            new PointF[]{
                    new PointF(76.86f, 46.04f),
                    new PointF(100f, 41.83f),
                    new PointF(100f, 70.19f),
                    new PointF(80.24f, 73.73f),
            },
            new PointF[]{
                    new PointF(0f, 88.1f),
                    new PointF(28.48f, 83f),
                    new PointF(30.16f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(28.48f, 83f),
                    new PointF(54.71f, 78.3f),
                    new PointF(57.12f, 100f),
                    new PointF(30.16f, 100f),
            },
            new PointF[]{
                    new PointF(54.71f, 78.3f),
                    new PointF(80.24f, 73.73f),
                    new PointF(83.46f, 100f),
                    new PointF(57.12f, 100f),
            },
            new PointF[]{
                    new PointF(80.24f, 73.73f),
                    new PointF(100f, 70.19f),
                    new PointF(100f, 100f),
                    new PointF(83.46f, 100f),
            },
    };

    /**
     * Sixteen rectangles whose left and right parts are cut independently below y 25. The top row
     * (indices 0 to 2) spans x 0 to 30, 30 to 60 and 60 to 100. Left of x 60, rows break at y 25,
     * 50 and 75, giving one 60-wide cell, then cells 20 and 40 wide, then three 20-wide cells.
     * Right of x 60, rows break at y 25, 48, 72 and 86. That gives one 40-wide cell 23 tall, then
     * two 20-wide columns cut at 72 and 86, so the last four right-hand cells are 14 tall. Below y
     * 25, the two sides share no horizontal edge.
     */
    public static final PointF[][] quadLayout06 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(30f, 0f),
                    new PointF(30f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(30f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 25f),
                    new PointF(30f, 25f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(60f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(60f, 25f),
                    new PointF(60f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(60f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 48f),
                    new PointF(60f, 48f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(20f, 50f),
                    new PointF(20f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(20f, 50f),
                    new PointF(60f, 50f),
                    new PointF(60f, 75f),
                    new PointF(20f, 75f),
            },
            new PointF[]{
                    new PointF(60f, 48f),
                    new PointF(80f, 48f),
                    new PointF(80f, 72f),
                    new PointF(60f, 72f),
            },
            new PointF[]{
                    new PointF(80f, 48f),
                    new PointF(100f, 48f),
                    new PointF(100f, 72f),
                    new PointF(80f, 72f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 75f),
                    new PointF(60f, 75f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[]{
                    new PointF(60f, 72f),
                    new PointF(80f, 72f),
                    new PointF(80f, 86f),
                    new PointF(60f, 86f),
            },
            new PointF[]{
                    new PointF(80f, 72f),
                    new PointF(100f, 72f),
                    new PointF(100f, 86f),
                    new PointF(80f, 86f),
            },
            new PointF[]{
                    new PointF(60f, 86f),
                    new PointF(80f, 86f),
                    new PointF(80f, 100f),
                    new PointF(60f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 86f),
                    new PointF(100f, 86f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f),
            },
    };

    /**
     * Sixteen rectangles in four rows 25 tall, listed top to bottom and left to right. The first
     * and last rows (indices 0 to 5 and 10 to 15) are cut into sixths at x 16.6, 33.3, 50, 66.6
     * and 83.3. The two middle rows (indices 6 to 9) are each split once at x 50 into halves 50
     * wide. With these literals the sixths are 16.6 or 16.7 wide, as in quadLayout01. The halves
     * meet the sixths exactly at their shared x 50 edge.
     */
    public static final PointF[][] quadLayout07 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(16.6f, 0f),
                    new PointF(16.6f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(16.6f, 0f),
                    new PointF(33.3f, 0f),
                    new PointF(33.3f, 25f),
                    new PointF(16.6f, 25f),
            },
            new PointF[]{
                    new PointF(33.3f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 25f),
                    new PointF(33.3f, 25f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(66.6f, 0f),
                    new PointF(66.6f, 25f),
                    new PointF(50f, 25f),
            },
            new PointF[]{
                    new PointF(66.6f, 0f),
                    new PointF(83.3f, 0f),
                    new PointF(83.3f, 25f),
                    new PointF(66.6f, 25f),
            },
            new PointF[]{
                    new PointF(83.3f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(83.3f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(50f, 25f),
                    new PointF(50f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(50f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 50f),
                    new PointF(50f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(50f, 50f),
                    new PointF(50f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(50f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(50f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(16.6f, 75f),
                    new PointF(16.6f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(16.6f, 75f),
                    new PointF(33.3f, 75f),
                    new PointF(33.3f, 100f),
                    new PointF(16.6f, 100f),
            },
            new PointF[]{
                    new PointF(33.3f, 75f),
                    new PointF(50f, 75f),
                    new PointF(50f, 100f),
                    new PointF(33.3f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 75f),
                    new PointF(66.6f, 75f),
                    new PointF(66.6f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(66.6f, 75f),
                    new PointF(83.3f, 75f),
                    new PointF(83.3f, 100f),
                    new PointF(66.6f, 100f),
            },
            new PointF[]{
                    new PointF(83.3f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(83.3f, 100f),
            },
    };

    /**
     * Sixteen rectangles in four columns, each 25 wide. The outer columns, x 0 to 25 and x 75 to
     * 100, are each cut into six rows at y 16.6, 33.3, 50, 66.6 and 83.3. The two inner columns
     * hold two cells each, 50 tall and split at y 50. Cells are listed by top edge. Indices 0 to 3
     * all start at y 0 (outer, inner, inner, outer), and 4 to 7 are the outer pairs at 16.6 and
     * 33.3. Indices 8 to 11 start at y 50, and 12 to 15 are the outer pairs at 66.6 and 83.3. So
     * index 1 is the 25 by 50 inner cell just left of centre at the top.
     */
    public static final PointF[][] quadLayout08 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(25f, 0f),
                    new PointF(25f, 16.6f),
                    new PointF(0f, 16.6f),
            },
            new PointF[]{
                    new PointF(25f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 50f),
                    new PointF(25f, 50f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(75f, 0f),
                    new PointF(75f, 50f),
                    new PointF(50f, 50f),
            },
            new PointF[]{
                    new PointF(75f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 16.6f),
                    new PointF(75f, 16.6f),
            },
            new PointF[]{
                    new PointF(0f, 16.6f),
                    new PointF(25f, 16.6f),
                    new PointF(25f, 33.3f),
                    new PointF(0f, 33.3f),
            },
            new PointF[]{
                    new PointF(75f, 16.6f),
                    new PointF(100f, 16.6f),
                    new PointF(100f, 33.3f),
                    new PointF(75f, 33.3f),
            },
            new PointF[]{
                    new PointF(0f, 33.3f),
                    new PointF(25f, 33.3f),
                    new PointF(25f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(75f, 33.3f),
                    new PointF(100f, 33.3f),
                    new PointF(100f, 50f),
                    new PointF(75f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(25f, 50f),
                    new PointF(25f, 66.6f),
                    new PointF(0f, 66.6f),
            },
            new PointF[]{
                    new PointF(25f, 50f),
                    new PointF(50f, 50f),
                    new PointF(50f, 100f),
                    new PointF(25f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 50f),
                    new PointF(75f, 50f),
                    new PointF(75f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(75f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 66.6f),
                    new PointF(75f, 66.6f),
            },
            new PointF[]{
                    new PointF(0f, 66.6f),
                    new PointF(25f, 66.6f),
                    new PointF(25f, 83.3f),
                    new PointF(0f, 83.3f),
            },
            new PointF[]{
                    new PointF(75f, 66.6f),
                    new PointF(100f, 66.6f),
                    new PointF(100f, 83.3f),
                    new PointF(75f, 83.3f),
            },
            new PointF[]{
                    new PointF(0f, 83.3f),
                    new PointF(25f, 83.3f),
                    new PointF(25f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(75f, 83.3f),
                    new PointF(100f, 83.3f),
                    new PointF(100f, 100f),
                    new PointF(75f, 100f),
            },
    };

    /**
     * Sixteen rectangles in three bands. The top band, y 0 to 33.3, is cut at x 33, 50 and 66.6,
     * and its right cell is split again at y 16.6 (indices 3 and 4). The middle band, y 33.3 to
     * 66.6, holds two narrow cells at left and two at right. Its centre, x 33.3 to 66.6, is split
     * at y 50 into cells 16.7 and 16.6 tall. The bottom band is cut at x 33.3, 50 and 67, and its
     * left cell is split at y 83.3; index 15, the lower piece, is listed last. Each band's
     * vertical cuts are independent of the others, so 33 and 67 need not match 33.3 and 66.6.
     */
    public static final PointF[][] quadLayout09 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(33f, 0f),
                    new PointF(33f, 33.3f),
                    new PointF(0f, 33.3f),
            },
            new PointF[]{
                    new PointF(33f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 33.3f),
                    new PointF(33f, 33.3f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(66.6f, 0f),
                    new PointF(66.6f, 33.3f),
                    new PointF(50f, 33.3f),
            },
            new PointF[]{
                    new PointF(66.6f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 16.6f),
                    new PointF(66.6f, 16.6f),
            },
            new PointF[]{
                    new PointF(66.6f, 16.6f),
                    new PointF(100f, 16.6f),
                    new PointF(100f, 33.3f),
                    new PointF(66.6f, 33.3f),
            },
            new PointF[]{
                    new PointF(0f, 33.3f),
                    new PointF(16.6f, 33.3f),
                    new PointF(16.6f, 66.6f),
                    new PointF(0f, 66.6f),
            },
            new PointF[]{
                    new PointF(16.6f, 33.3f),
                    new PointF(33.3f, 33.3f),
                    new PointF(33.3f, 66.6f),
                    new PointF(16.6f, 66.6f),
            },
            new PointF[]{
                    new PointF(33.3f, 33.3f),
                    new PointF(66.6f, 33.3f),
                    new PointF(66.6f, 50f),
                    new PointF(33.3f, 50f),
            },
            new PointF[]{
                    new PointF(33.3f, 50f),
                    new PointF(66.6f, 50f),
                    new PointF(66.6f, 66.6f),
                    new PointF(33.3f, 66.6f),
            },
            new PointF[]{
                    new PointF(66.6f, 33.3f),
                    new PointF(83.3f, 33.3f),
                    new PointF(83.3f, 66.6f),
                    new PointF(66.6f, 66.6f),
            },
            new PointF[]{
                    new PointF(83.3f, 33.3f),
                    new PointF(100f, 33.3f),
                    new PointF(100f, 66.6f),
                    new PointF(83.3f, 66.6f),
            },
            new PointF[]{
                    new PointF(0f, 66.6f),
                    new PointF(33.3f, 66.6f),
                    new PointF(33.3f, 83.3f),
                    new PointF(0f, 83.3f),
            },
            new PointF[]{
                    new PointF(33.3f, 66.6f),
                    new PointF(50f, 66.6f),
                    new PointF(50f, 100f),
                    new PointF(33.3f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 66.6f),
                    new PointF(67f, 66.6f),
                    new PointF(67f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(67f, 66.6f),
                    new PointF(100f, 66.6f),
                    new PointF(100f, 100f),
                    new PointF(67f, 100f),
            },
            new PointF[]{
                    new PointF(0f, 83.3f),
                    new PointF(33.3f, 83.3f),
                    new PointF(33.3f, 100f),
                    new PointF(0f, 100f),
            },
    };

    /**
     * Sixteen rectangles in three columns, x 0 to 33.3, 33.3 to 66.6 and 66.6 to 100. Each column
     * holds one side-by-side pair of narrow strips at a different height. The left column's pair
     * (indices 0 and 1) fills y 0 to 33.3, above cells cut at y 50 and 67. The middle column's
     * pair (indices 6 and 7) fills y 33.3 to 66.6, between cells cut at 16.6 above and 83.3 below.
     * The right column's pair (indices 14 and 15) fills y 66.6 to 100, below cells cut at 33 and
     * 50. The pairs thus step diagonally from top left to bottom right.
     */
    public static final PointF[][] quadLayout10 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(16.6f, 0f),
                    new PointF(16.6f, 33.3f),
                    new PointF(0f, 33.3f),
            },
            new PointF[]{
                    new PointF(16.6f, 0f),
                    new PointF(33.3f, 0f),
                    new PointF(33.3f, 33.3f),
                    new PointF(16.6f, 33.3f),
            },
            new PointF[]{
                    new PointF(33.3f, 0f),
                    new PointF(66.6f, 0f),
                    new PointF(66.6f, 16.6f),
                    new PointF(33.3f, 16.6f),
            },
            new PointF[]{
                    new PointF(33.3f, 16.6f),
                    new PointF(66.6f, 16.6f),
                    new PointF(66.6f, 33.3f),
                    new PointF(33.3f, 33.3f),
            },
            new PointF[]{
                    new PointF(66.6f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 33f),
                    new PointF(66.6f, 33f),
            },
            new PointF[]{
                    new PointF(0f, 33.3f),
                    new PointF(33.3f, 33.3f),
                    new PointF(33.3f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(33.3f, 33.3f),
                    new PointF(50f, 33.3f),
                    new PointF(50f, 66.6f),
                    new PointF(33.3f, 66.6f),
            },
            new PointF[]{
                    new PointF(50f, 33.3f),
                    new PointF(66.6f, 33.3f),
                    new PointF(66.6f, 66.6f),
                    new PointF(50f, 66.6f),
            },
            new PointF[]{
                    new PointF(66.6f, 33f),
                    new PointF(100f, 33f),
                    new PointF(100f, 50f),
                    new PointF(66.6f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(33.3f, 50f),
                    new PointF(33.3f, 67f),
                    new PointF(0f, 67f),
            },
            new PointF[]{
                    new PointF(66.6f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 66.6f),
                    new PointF(66.6f, 66.6f),
            },
            new PointF[]{
                    new PointF(0f, 67f),
                    new PointF(33.3f, 67f),
                    new PointF(33.3f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(33.3f, 66.6f),
                    new PointF(66.6f, 66.6f),
                    new PointF(66.6f, 83.3f),
                    new PointF(33.3f, 83.3f),
            },
            new PointF[]{
                    new PointF(33.3f, 83.3f),
                    new PointF(66.6f, 83.3f),
                    new PointF(66.6f, 100f),
                    new PointF(33.3f, 100f),
            },
            new PointF[]{
                    new PointF(66.6f, 66.6f),
                    new PointF(83.3f, 66.6f),
                    new PointF(83.3f, 100f),
                    new PointF(66.6f, 100f),
            },
            new PointF[]{
                    new PointF(83.3f, 66.6f),
                    new PointF(100f, 66.6f),
                    new PointF(100f, 100f),
                    new PointF(83.3f, 100f),
            },
    };

    /**
     * Sixteen rectangles made of two identical halves, y 0 to 50 (indices 0 to 7) and y 50 to 100
     * (indices 8 to 15). Each half has six columns cut at x 16.6, 33.3, 50, 66.6 and 83.3. The
     * second and fifth columns are split at the middle of their half, y 25 or 75, while the other
     * four columns stay 50 tall. Within a half, cells are listed left to right, and a split column
     * lists its upper piece first. So index 1 runs from (16.6, 0) to (33.3, 25), and index 2 lies
     * directly below it. Adding 8 to any index gives the same cell moved 50 lower.
     */
    public static final PointF[][] quadLayout11 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(16.6f, 0f),
                    new PointF(16.6f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(16.6f, 0f),
                    new PointF(33.3f, 0f),
                    new PointF(33.3f, 25f),
                    new PointF(16.6f, 25f),
            },
            new PointF[]{
                    new PointF(16.6f, 25f),
                    new PointF(33.3f, 25f),
                    new PointF(33.3f, 50f),
                    new PointF(16.6f, 50f),
            },
            new PointF[]{
                    new PointF(33.3f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 50f),
                    new PointF(33.3f, 50f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(66.6f, 0f),
                    new PointF(66.6f, 50f),
                    new PointF(50f, 50f),
            },
            new PointF[]{
                    new PointF(66.6f, 0f),
                    new PointF(83.3f, 0f),
                    new PointF(83.3f, 25f),
                    new PointF(66.6f, 25f),
            },
            new PointF[]{
                    new PointF(66.6f, 25f),
                    new PointF(83.3f, 25f),
                    new PointF(83.3f, 50f),
                    new PointF(66.6f, 50f),
            },
            new PointF[]{
                    new PointF(83.3f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 50f),
                    new PointF(83.3f, 50f),
            },

            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(16.6f, 50f),
                    new PointF(16.6f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(16.6f, 50f),
                    new PointF(33.3f, 50f),
                    new PointF(33.3f, 75f),
                    new PointF(16.6f, 75f),
            },
            new PointF[]{
                    new PointF(16.6f, 75f),
                    new PointF(33.3f, 75f),
                    new PointF(33.3f, 100f),
                    new PointF(16.6f, 100f),
            },
            new PointF[]{
                    new PointF(33.3f, 50f),
                    new PointF(50f, 50f),
                    new PointF(50f, 100f),
                    new PointF(33.3f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 50f),
                    new PointF(66.6f, 50f),
                    new PointF(66.6f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(66.6f, 50f),
                    new PointF(83.3f, 50f),
                    new PointF(83.3f, 75f),
                    new PointF(66.6f, 75f),
            },
            new PointF[]{
                    new PointF(66.6f, 75f),
                    new PointF(83.3f, 75f),
                    new PointF(83.3f, 100f),
                    new PointF(66.6f, 100f),
            },
            new PointF[]{
                    new PointF(83.3f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 100f),
                    new PointF(83.3f, 100f),
            },

    };

    /**
     * Sixteen rectangles in five columns, each 20 wide and cut at its own heights. The first
     * column breaks at y 25, 50 and 75, and the second at 45 and 75. The third breaks at 25 and
     * 50, leaving a 50-tall cell from y 50 to 100. The last two both break at 45 and 70. The array
     * runs roughly top to bottom, but not strictly: index 8 starts at y 45 after index 7 at y 50.
     * A cell's position therefore has to be read from its points, not inferred from its index.
     */
    public static final PointF[][] quadLayout12 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 45f),
                    new PointF(20f, 45f),
            },
            new PointF[]{
                    new PointF(40f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 25f),
                    new PointF(40f, 25f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 45f),
                    new PointF(60f, 45f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 45f),
                    new PointF(80f, 45f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(20f, 25f),
                    new PointF(20f, 50f),
                    new PointF(0f, 50f),
            },

            new PointF[]{
                    new PointF(40f, 25f),
                    new PointF(60f, 25f),
                    new PointF(60f, 50f),
                    new PointF(40f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(20f, 50f),
                    new PointF(20f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(20f, 45f),
                    new PointF(40f, 45f),
                    new PointF(40f, 75f),
                    new PointF(20f, 75f),
            },
            new PointF[]{
                    new PointF(40f, 50f),
                    new PointF(60f, 50f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[]{
                    new PointF(60f, 45f),
                    new PointF(80f, 45f),
                    new PointF(80f, 70f),
                    new PointF(60f, 70f),
            },
            new PointF[]{
                    new PointF(80f, 45f),
                    new PointF(100f, 45f),
                    new PointF(100f, 70f),
                    new PointF(80f, 70f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(60f, 70f),
                    new PointF(80f, 70f),
                    new PointF(80f, 100f),
                    new PointF(60f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 70f),
                    new PointF(100f, 70f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f),
            },
    };

    /**
     * Sixteen rectangles float inside the frame instead of tiling it. No corner lies on 0 or 100,
     * and coordinates run from 4 to 96 on both axes. Neighbours are kept apart by gaps: index 0
     * ends at x 50 and index 1 begins at x 52, while index 7 begins at y 38, two below index 2,
     * which ends at y 36. The largest cell, index 4, is a 28 by 28 square from (36, 26) to (64,
     * 54). The smallest, such as index 2 from (7, 24) to (19, 36), are 12 by 12. Areas outside the
     * cells are left uncovered.
     */
    public static final PointF[][] quadLayout13 = new PointF[][]{
            new PointF[]{
                    new PointF(36f, 4f),
                    new PointF(50f, 4f),
                    new PointF(50f, 24f),
                    new PointF(36f, 24f),
            },
            new PointF[]{
                    new PointF(52f, 12f),
                    new PointF(64f, 12f),
                    new PointF(64f, 24f),
                    new PointF(52f, 24f),
            },
            new PointF[]{
                    new PointF(7f, 24f),
                    new PointF(19f, 24f),
                    new PointF(19f, 36f),
                    new PointF(7f, 36f),
            },
            new PointF[]{
                    new PointF(21f, 20f),
                    new PointF(34f, 20f),
                    new PointF(34f, 36f),
                    new PointF(21f, 36f),
            },
            new PointF[]{
                    new PointF(36f, 26f),
                    new PointF(64f, 26f),
                    new PointF(64f, 54f),
                    new PointF(36f, 54f),
            },
            new PointF[]{
                    new PointF(66f, 24f),
                    new PointF(79f, 24f),
                    new PointF(79f, 46f),
                    new PointF(66f, 46f),
            },
            new PointF[]{
                    new PointF(81f, 34f),
                    new PointF(93f, 34f),
                    new PointF(93f, 46f),
                    new PointF(81f, 46f),
            },
            new PointF[]{
                    new PointF(4f, 38f),
                    new PointF(34f, 38f),
                    new PointF(34f, 58f),
                    new PointF(4f, 58f),
            },
            new PointF[]{
                    new PointF(66f, 48f),
                    new PointF(96f, 48f),
                    new PointF(96f, 68f),
                    new PointF(66f, 68f),
            },
            new PointF[]{
                    new PointF(7f, 60f),
                    new PointF(19f, 60f),
                    new PointF(19f, 72f),
                    new PointF(7f, 72f),
            },
            new PointF[]{
                    new PointF(21f, 60f),
                    new PointF(34f, 60f),
                    new PointF(34f, 76f),
                    new PointF(21f, 76f),
            },
            new PointF[]{
                    new PointF(36f, 56f),
                    new PointF(64f, 56f),
                    new PointF(64f, 74f),
                    new PointF(36f, 74f),
            },
            new PointF[]{
                    new PointF(66f, 70f),
                    new PointF(79f, 70f),
                    new PointF(79f, 86f),
                    new PointF(66f, 86f),
            },
            new PointF[]{
                    new PointF(81f, 70f),
                    new PointF(93f, 70f),
                    new PointF(93f, 82f),
                    new PointF(81f, 82f),
            },
            new PointF[]{
                    new PointF(36f, 76f),
                    new PointF(48f, 76f),
                    new PointF(48f, 88f),
                    new PointF(36f, 88f),
            },
            new PointF[]{
                    new PointF(50f, 76f),
                    new PointF(64f, 76f),
                    new PointF(64f, 96f),
                    new PointF(50f, 96f),
            },
    };

    /**
     * Seventeen rectangles. Index 0 is a large 60 by 50 cell in the top left. Indices 1 to 6 fill
     * the top right, x 60 to 100, as two 20-wide columns in three rows cut at y 16.6 and 33.3,
     * listed row by row; those rows are 16.6, 16.7 and 16.7 tall. The lower half, indices 7 to 16,
     * is a five-by-two grid of 20 by 25 cells, cut at x 20, 40, 60 and 80 and at y 75. The x 60
     * edge of index 0 meets a column edge of the grid below, so the frame splits cleanly along it.
     */
    public static final PointF[][] quadLayout14 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 16.6f),
                    new PointF(60f, 16.6f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 16.6f),
                    new PointF(80f, 16.6f),
            },
            new PointF[]{
                    new PointF(60f, 16.6f),
                    new PointF(80f, 16.6f),
                    new PointF(80f, 33.3f),
                    new PointF(60f, 33.3f),
            },
            new PointF[]{
                    new PointF(80f, 16.6f),
                    new PointF(100f, 16.6f),
                    new PointF(100f, 33.3f),
                    new PointF(80f, 33.3f),
            },
            new PointF[]{
                    new PointF(60f, 33.3f),
                    new PointF(80f, 33.3f),
                    new PointF(80f, 50f),
                    new PointF(60f, 50f),
            },
            new PointF[]{
                    new PointF(80f, 33.3f),
                    new PointF(100f, 33.3f),
                    new PointF(100f, 50f),
                    new PointF(80f, 50f),
            },

            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(20f, 50f),
                    new PointF(20f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(20f, 50f),
                    new PointF(40f, 50f),
                    new PointF(40f, 75f),
                    new PointF(20f, 75f),
            },
            new PointF[]{
                    new PointF(40f, 50f),
                    new PointF(60f, 50f),
                    new PointF(60f, 75f),
                    new PointF(40f, 75f),
            },
            new PointF[]{
                    new PointF(60f, 50f),
                    new PointF(80f, 50f),
                    new PointF(80f, 75f),
                    new PointF(60f, 75f),
            },
            new PointF[]{
                    new PointF(80f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(80f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 75f),
                    new PointF(60f, 75f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[]{
                    new PointF(60f, 75f),
                    new PointF(80f, 75f),
                    new PointF(80f, 100f),
                    new PointF(60f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f),
            },
    };

    /**
     * Seventeen rectangles forming quadLayout14 mirrored left to right. The large 60 by 50 cell,
     * index 2, sits at x 40 to 100 in the top half. The six small cells at x 0 to 40 form two
     * 20-wide columns cut at y 16.6 and 33.3. Cells are listed by top edge, so index 2 falls
     * between the two small cells of the first row (indices 0 and 1) and the remaining small cells
     * (indices 3 to 6). Indices 7 to 16 repeat quadLayout14's lower half, the same five-by-two
     * grid of 20 by 25 cells.
     */
    public static final PointF[][] quadLayout15 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 16.6f),
                    new PointF(0f, 16.6f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 16.6f),
                    new PointF(20f, 16.6f),
            },
            new PointF[]{
                    new PointF(40f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 50f),
                    new PointF(40f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 16.6f),
                    new PointF(20f, 16.6f),
                    new PointF(20f, 33.3f),
                    new PointF(0f, 33.3f),
            },
            new PointF[]{
                    new PointF(20f, 16.6f),
                    new PointF(40f, 16.6f),
                    new PointF(40f, 33.3f),
                    new PointF(20f, 33.3f),
            },
            new PointF[]{
                    new PointF(0f, 33.3f),
                    new PointF(20f, 33.3f),
                    new PointF(20f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(20f, 33.3f),
                    new PointF(40f, 33.3f),
                    new PointF(40f, 50f),
                    new PointF(20f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(20f, 50f),
                    new PointF(20f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(20f, 50f),
                    new PointF(40f, 50f),
                    new PointF(40f, 75f),
                    new PointF(20f, 75f),
            },
            new PointF[]{
                    new PointF(40f, 50f),
                    new PointF(60f, 50f),
                    new PointF(60f, 75f),
                    new PointF(40f, 75f),
            },
            new PointF[]{
                    new PointF(60f, 50f),
                    new PointF(80f, 50f),
                    new PointF(80f, 75f),
                    new PointF(60f, 75f),
            },
            new PointF[]{
                    new PointF(80f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(80f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 75f),
                    new PointF(60f, 75f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[]{
                    new PointF(60f, 75f),
                    new PointF(80f, 75f),
                    new PointF(80f, 100f),
                    new PointF(60f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f),
            },
    };

    /**
     * Seventeen rectangles. Index 0 is a full-width band from y 0 to 33.3. Indices 1 to 16 form a
     * four-by-four grid of quarters cut at x 25, 50 and 75, with rows cut at y 50, 66.6 and 83.3.
     * Rows are listed top to bottom, each left to right, so row r and column c of the grid is
     * index 1 + 4r + c. For example, index 7 is row 1, column 2, from (50, 50) to (75, 66.6). The
     * rounded literals make the row heights 16.7, 16.6, 16.7 and 16.7.
     */
    public static final PointF[][] quadLayout16 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 33.3f),
                    new PointF(0f, 33.3f),
            },
            new PointF[]{
                    new PointF(0f, 33.3f),
                    new PointF(25f, 33.3f),
                    new PointF(25f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(25f, 33.3f),
                    new PointF(50f, 33.3f),
                    new PointF(50f, 50f),
                    new PointF(25f, 50f),
            },
            new PointF[]{
                    new PointF(50f, 33.3f),
                    new PointF(75f, 33.3f),
                    new PointF(75f, 50f),
                    new PointF(50f, 50f),
            },
            new PointF[]{
                    new PointF(75f, 33.3f),
                    new PointF(100f, 33.3f),
                    new PointF(100f, 50f),
                    new PointF(75f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(25f, 50f),
                    new PointF(25f, 66.6f),
                    new PointF(0f, 66.6f),
            },
            new PointF[]{
                    new PointF(25f, 50f),
                    new PointF(50f, 50f),
                    new PointF(50f, 66.6f),
                    new PointF(25f, 66.6f),
            },
            new PointF[]{
                    new PointF(50f, 50f),
                    new PointF(75f, 50f),
                    new PointF(75f, 66.6f),
                    new PointF(50f, 66.6f),
            },
            new PointF[]{
                    new PointF(75f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 66.6f),
                    new PointF(75f, 66.6f),
            },
            new PointF[]{
                    new PointF(0f, 66.6f),
                    new PointF(25f, 66.6f),
                    new PointF(25f, 83.3f),
                    new PointF(0f, 83.3f),
            },
            new PointF[]{
                    new PointF(25f, 66.6f),
                    new PointF(50f, 66.6f),
                    new PointF(50f, 83.3f),
                    new PointF(25f, 83.3f),
            },
            new PointF[]{
                    new PointF(50f, 66.6f),
                    new PointF(75f, 66.6f),
                    new PointF(75f, 83.3f),
                    new PointF(50f, 83.3f),
            },
            new PointF[]{
                    new PointF(75f, 66.6f),
                    new PointF(100f, 66.6f),
                    new PointF(100f, 83.3f),
                    new PointF(75f, 83.3f),
            },
            new PointF[]{
                    new PointF(0f, 83.3f),
                    new PointF(25f, 83.3f),
                    new PointF(25f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(25f, 83.3f),
                    new PointF(50f, 83.3f),
                    new PointF(50f, 100f),
                    new PointF(25f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 83.3f),
                    new PointF(75f, 83.3f),
                    new PointF(75f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(75f, 83.3f),
                    new PointF(100f, 83.3f),
                    new PointF(100f, 100f),
                    new PointF(75f, 100f),
            },
    };

    /**
     * Seventeen rectangles forming quadLayout16 upside down. Indices 0 to 15 are a four-by-four
     * grid of quarter-width cells, in rows cut at y 16.6, 33.3 and 50 and ending at 66.6. Index 16
     * is the full-width band from y 66.6 to 100. Row r and column c of the grid is index 4r + c.
     * The band is 33.4 tall, 0.1 more than in quadLayout16, and the grid rows are 16.6, 16.7, 16.7
     * and 16.6 tall.
     */
    public static final PointF[][] quadLayout17 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(25f, 0f),
                    new PointF(25f, 16.6f),
                    new PointF(0f, 16.6f),
            },
            new PointF[]{
                    new PointF(25f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 16.6f),
                    new PointF(25f, 16.6f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(75f, 0f),
                    new PointF(75f, 16.6f),
                    new PointF(50f, 16.6f),
            },

            new PointF[]{
                    new PointF(75f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 16.6f),
                    new PointF(75f, 16.6f),
            },
            new PointF[]{
                    new PointF(0f, 16.6f),
                    new PointF(25f, 16.6f),
                    new PointF(25f, 33.3f),
                    new PointF(0f, 33.3f),
            },
            new PointF[]{
                    new PointF(25f, 16.6f),
                    new PointF(50f, 16.6f),
                    new PointF(50f, 33.3f),
                    new PointF(25f, 33.3f),
            },
            new PointF[]{
                    new PointF(50f, 16.6f),
                    new PointF(75f, 16.6f),
                    new PointF(75f, 33.3f),
                    new PointF(50f, 33.3f),
            },
            new PointF[]{
                    new PointF(75f, 16.6f),
                    new PointF(100f, 16.6f),
                    new PointF(100f, 33.3f),
                    new PointF(75f, 33.3f),
            },

            new PointF[]{
                    new PointF(0f, 33.3f),
                    new PointF(25f, 33.3f),
                    new PointF(25f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(25f, 33.3f),
                    new PointF(50f, 33.3f),
                    new PointF(50f, 50f),
                    new PointF(25f, 50f),
            },
            new PointF[]{
                    new PointF(50f, 33.3f),
                    new PointF(75f, 33.3f),
                    new PointF(75f, 50f),
                    new PointF(50f, 50f),
            },
            new PointF[]{
                    new PointF(75f, 33.3f),
                    new PointF(100f, 33.3f),
                    new PointF(100f, 50f),
                    new PointF(75f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(25f, 50f),
                    new PointF(25f, 66.6f),
                    new PointF(0f, 66.6f),
            },
            new PointF[]{
                    new PointF(25f, 50f),
                    new PointF(50f, 50f),
                    new PointF(50f, 66.6f),
                    new PointF(25f, 66.6f),
            },
            new PointF[]{
                    new PointF(50f, 50f),
                    new PointF(75f, 50f),
                    new PointF(75f, 66.6f),
                    new PointF(50f, 66.6f),
            },
            new PointF[]{
                    new PointF(75f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 66.6f),
                    new PointF(75f, 66.6f),
            },
            new PointF[]{
                    new PointF(0f, 66.6f),
                    new PointF(100f, 66.6f),
                    new PointF(100f, 100f),
                    new PointF(0f, 100f),
            },
    };

    /**
     * Seventeen rectangles frame a 50 by 50 centre cell, index 6, from (25, 25) to (75, 75). The
     * frame is four strips that turn like a pinwheel. The top strip spans x 0 to 75, the right
     * strip y 0 to 75, the bottom strip x 25 to 100 and the left strip y 25 to 100. Each strip is
     * 25 deep and 75 long, cut into four pieces of 75 / 4 = 18.75, so the top strip breaks at x
     * 18.75, 37.5 and 56.25. Index 4 is the right strip's top piece. Indices 5 and 7 to 12 then
     * alternate left and right pieces, and 13 to 16 are the bottom strip.
     */
    public static final PointF[][] quadLayout18 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(18.75f, 0f),
                    new PointF(18.75f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(18.75f, 0f),
                    new PointF(37.5f, 0f),
                    new PointF(37.5f, 25f),
                    new PointF(18.75f, 25f),
            },
            new PointF[]{
                    new PointF(37.5f, 0f),
                    new PointF(56.25f, 0f),
                    new PointF(56.25f, 25f),
                    new PointF(37.5f, 25f),
            },
            new PointF[]{
                    new PointF(56.25f, 0f),
                    new PointF(75f, 0f),
                    new PointF(75f, 25f),
                    new PointF(56.25f, 25f),
            },
            new PointF[]{
                    new PointF(75f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 18.75f),
                    new PointF(75f, 18.75f),
            },


            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(25f, 25f),
                    new PointF(25f, 43.75f),
                    new PointF(0f, 43.75f),
            },
            new PointF[]{
                    new PointF(25f, 25f),
                    new PointF(75f, 25f),
                    new PointF(75f, 75f),
                    new PointF(25f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 18.75f),
                    new PointF(100f, 18.75f),
                    new PointF(100f, 37.5f),
                    new PointF(75f, 37.5f),
            },


            new PointF[]{
                    new PointF(0f, 43.75f),
                    new PointF(25f, 43.75f),
                    new PointF(25f, 62.5f),
                    new PointF(0f, 62.5f),
            },
            new PointF[]{
                    new PointF(75f, 37.5f),
                    new PointF(100f, 37.5f),
                    new PointF(100f, 56.25f),
                    new PointF(75f, 56.25f),
            },
            new PointF[]{
                    new PointF(0f, 62.5f),
                    new PointF(25f, 62.5f),
                    new PointF(25f, 81.25f),
                    new PointF(0f, 81.25f),
            },
            new PointF[]{
                    new PointF(75f, 56.25f),
                    new PointF(100f, 56.25f),
                    new PointF(100f, 75f),
                    new PointF(75f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 81.25f),
                    new PointF(25f, 81.25f),
                    new PointF(25f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(25f, 75f),
                    new PointF(43.75f, 75f),
                    new PointF(43.75f, 100f),
                    new PointF(25f, 100f),
            },
            new PointF[]{
                    new PointF(43.75f, 75f),
                    new PointF(62.5f, 75f),
                    new PointF(62.5f, 100f),
                    new PointF(43.75f, 100f),
            },
            new PointF[]{
                    new PointF(62.5f, 75f),
                    new PointF(81.25f, 75f),
                    new PointF(81.25f, 100f),
                    new PointF(62.5f, 100f),
            },
            new PointF[]{
                    new PointF(81.25f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(81.25f, 100f),
            },
    };


    /**
     * Seventeen rectangles with the same 50 by 50 centre, index 6, but with the pinwheel frame
     * turning the other way from quadLayout18. Here the top strip spans x 25 to 100, the right
     * strip y 25 to 100, the bottom strip x 0 to 75 and the left strip y 0 to 75. Each strip is
     * cut into four pieces 18.75 long. Index 0 is the left strip's top piece, 18.75 tall, and
     * indices 1 to 4 are the top strip. Indices 5 and 7 to 11 alternate left and right pieces.
     * Indices 12 to 15 are the bottom strip, and index 16 is the last right piece, from y 81.25 to
     * 100.
     */
    public static final PointF[][] quadLayout19 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(25f, 0f),
                    new PointF(25f, 18.75f),
                    new PointF(0f, 18.75f),
            },
            new PointF[]{
                    new PointF(25f, 0f),
                    new PointF(43.75f, 0f),
                    new PointF(43.75f, 25f),
                    new PointF(25f, 25f),
            },
            new PointF[]{
                    new PointF(43.75f, 0f),
                    new PointF(62.5f, 0f),
                    new PointF(62.5f, 25f),
                    new PointF(43.75f, 25f),
            },
            new PointF[]{
                    new PointF(62.5f, 0f),
                    new PointF(81.25f, 0f),
                    new PointF(81.25f, 25f),
                    new PointF(62.5f, 25f),
            },
            new PointF[]{
                    new PointF(81.25f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(81.25f, 25f),
            },

            new PointF[]{
                    new PointF(0f, 18.75f),
                    new PointF(25f, 18.75f),
                    new PointF(25f, 37.5f),
                    new PointF(0f, 37.5f),
            },
            new PointF[]{
                    new PointF(25f, 25f),
                    new PointF(75f, 25f),
                    new PointF(75f, 75f),
                    new PointF(25f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 43.75f),
                    new PointF(75f, 43.75f),
            },


            new PointF[]{
                    new PointF(0f, 37.5f),
                    new PointF(25f, 37.5f),
                    new PointF(25f, 56.25f),
                    new PointF(0f, 56.25f),
            },
            new PointF[]{
                    new PointF(75f, 43.75f),
                    new PointF(100f, 43.75f),
                    new PointF(100f, 62.5f),
                    new PointF(75f, 62.5f),
            },


            new PointF[]{
                    new PointF(0f, 56.25f),
                    new PointF(25f, 56.25f),
                    new PointF(25f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 62.5f),
                    new PointF(100f, 62.5f),
                    new PointF(100f, 81.25f),
                    new PointF(75f, 81.25f),
            },

            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(18.75f, 75f),
                    new PointF(18.75f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(18.75f, 75f),
                    new PointF(37.5f, 75f),
                    new PointF(37.5f, 100f),
                    new PointF(18.75f, 100f),
            },
            new PointF[]{
                    new PointF(37.5f, 75f),
                    new PointF(56.25f, 75f),
                    new PointF(56.25f, 100f),
                    new PointF(37.5f, 100f),
            },
            new PointF[]{
                    new PointF(56.25f, 75f),
                    new PointF(75f, 75f),
                    new PointF(75f, 100f),
                    new PointF(56.25f, 100f),
            },
            new PointF[]{
                    new PointF(75f, 81.25f),
                    new PointF(100f, 81.25f),
                    new PointF(100f, 100f),
                    new PointF(75f, 100f),
            },
    };

    /**
     * Seventeen rectangles with a 50 by 50 centre cell, index 6, from (25, 25) to (75, 75). The
     * top and bottom rows (indices 0 to 4 and 12 to 16) are each five 20-wide cells 25 tall. These
     * rows run the full width and cap the side columns. The left and right columns between y 25
     * and 75 are each cut at 41.6 and 58.2, giving heights of 16.6, 16.6 and 16.8. Indices 5 and 7
     * are the first pieces of those columns, and indices 8 to 11 alternate left and right for the
     * next two rows.
     */
    public static final PointF[][] quadLayout20 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 25f),
                    new PointF(20f, 25f),
            },
            new PointF[]{
                    new PointF(40f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 25f),
                    new PointF(40f, 25f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 25f),
                    new PointF(60f, 25f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(80f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(25f, 25f),
                    new PointF(25f, 41.6f),
                    new PointF(0f, 41.6f),
            },
            new PointF[]{
                    new PointF(25f, 25f),
                    new PointF(75f, 25f),
                    new PointF(75f, 75f),
                    new PointF(25f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 41.6f),
                    new PointF(75f, 41.6f),
            },

            new PointF[]{
                    new PointF(0f, 41.6f),
                    new PointF(25f, 41.6f),
                    new PointF(25f, 58.2f),
                    new PointF(0f, 58.2f),
            },
            new PointF[]{
                    new PointF(75f, 41.6f),
                    new PointF(100f, 41.6f),
                    new PointF(100f, 58.2f),
                    new PointF(75f, 58.2f),
            },
            new PointF[]{
                    new PointF(0f, 58.2f),
                    new PointF(25f, 58.2f),
                    new PointF(25f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 58.2f),
                    new PointF(100f, 58.2f),
                    new PointF(100f, 75f),
                    new PointF(75f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 75f),
                    new PointF(60f, 75f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[]{
                    new PointF(60f, 75f),
                    new PointF(80f, 75f),
                    new PointF(80f, 100f),
                    new PointF(60f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f),
            },
    };

    /**
     * Seventeen rectangles built from two full-width rows with four columns below them. The first
     * row, y 0 to 20, is four quarters. The second, y 20 to 40, is cut at x 37.5 and 62.5 into
     * widths of 37.5, 25 and 37.5. Below y 40 the columns are x 0 to 20, 20 to 40, 40 to 62.5 and
     * 62.5 to 100. These columns are cut at y 60 and 80, at 70, at 65, and at 55 and 75
     * respectively. Row two's 37.5 edge has no match below, where the column edge is at 40, while
     * its 62.5 edge continues down to y 100.
     */
    public static final PointF[][] quadLayout21 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(25f, 0f),
                    new PointF(25f, 20f),
                    new PointF(0f, 20f),
            },
            new PointF[]{
                    new PointF(25f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 20f),
                    new PointF(25f, 20f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(75f, 0f),
                    new PointF(75f, 20f),
                    new PointF(50f, 20f),
            },
            new PointF[]{
                    new PointF(75f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 20f),
                    new PointF(75f, 20f),
            },
            new PointF[]{
                    new PointF(0f, 20f),
                    new PointF(37.5f, 20f),
                    new PointF(37.5f, 40f),
                    new PointF(0f, 40f),
            },

            new PointF[]{
                    new PointF(37.5f, 20f),
                    new PointF(62.5f, 20f),
                    new PointF(62.5f, 40f),
                    new PointF(37.5f, 40f),
            },
            new PointF[]{
                    new PointF(62.5f, 20f),
                    new PointF(100f, 20f),
                    new PointF(100f, 40f),
                    new PointF(62.5f, 40f),
            },

            new PointF[]{
                    new PointF(0f, 40f),
                    new PointF(20f, 40f),
                    new PointF(20f, 60f),
                    new PointF(0f, 60f),
            },
            new PointF[]{
                    new PointF(20f, 40f),
                    new PointF(40f, 40f),
                    new PointF(40f, 70f),
                    new PointF(20f, 70f),
            },
            new PointF[]{
                    new PointF(40f, 40f),
                    new PointF(62.5f, 40f),
                    new PointF(62.5f, 65f),
                    new PointF(40f, 65f),
            },
            new PointF[]{
                    new PointF(62.5f, 40f),
                    new PointF(100f, 40f),
                    new PointF(100f, 55f),
                    new PointF(62.5f, 55f),
            },


            new PointF[]{
                    new PointF(0f, 60f),
                    new PointF(20f, 60f),
                    new PointF(20f, 80f),
                    new PointF(0f, 80f),
            },
            new PointF[]{
                    new PointF(0f, 80f),
                    new PointF(20f, 80f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 70f),
                    new PointF(40f, 70f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 65f),
                    new PointF(62.5f, 65f),
                    new PointF(62.5f, 100f),
                    new PointF(40f, 100f),
            },


            new PointF[]{
                    new PointF(62.5f, 55f),
                    new PointF(100f, 55f),
                    new PointF(100f, 75f),
                    new PointF(62.5f, 75f),
            },

            new PointF[]{
                    new PointF(62.5f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(62.5f, 100f),
            },

    };

    /**
     * Seventeen rectangles in two halves split at y 50. The top half is four 25-wide columns, each
     * cut once at its own height: y 20, 30, 15 and 25 from left to right. The four upper pieces
     * are listed first (indices 0 to 3) and the four lower pieces next (indices 4 to 7). The
     * bottom half has two rows split at y 75. The first row breaks at x 25, 40, 65 and 90 into
     * widths of 25, 15, 25, 25 and 10. The second breaks at 25, 40 and 70 into widths of 25, 15,
     * 30 and 30. Only x 25 and 40 pass through both lower rows.
     */
    public static final PointF[][] quadLayout22 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(25f, 0f),
                    new PointF(25f, 20f),
                    new PointF(0f, 20f),
            },
            new PointF[]{
                    new PointF(25f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 30f),
                    new PointF(25f, 30f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(75f, 0f),
                    new PointF(75f, 15f),
                    new PointF(50f, 15f),
            },
            new PointF[]{
                    new PointF(75f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(75f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 20f),
                    new PointF(25f, 20f),
                    new PointF(25f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(25f, 30f),
                    new PointF(50f, 30f),
                    new PointF(50f, 50f),
                    new PointF(25f, 50f),
            },
            new PointF[] {
                    new PointF(50f, 15f),
                    new PointF(75f, 15f),
                    new PointF(75f, 50f),
                    new PointF(50f, 50f),
            },
            new PointF[]{
                    new PointF(75f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 50f),
                    new PointF(75f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(25f, 50f),
                    new PointF(25f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(25f, 50f),
                    new PointF(40f, 50f),
                    new PointF(40f, 75f),
                    new PointF(25f, 75f),
            },
            new PointF[]{
                    new PointF(40f, 50f),
                    new PointF(65f, 50f),
                    new PointF(65f, 75f),
                    new PointF(40f, 75f),
            },
            new PointF[] {
                    new PointF(65f, 50f),
                    new PointF(90f, 50f),
                    new PointF(90f, 75f),
                    new PointF(65f, 75f),
            },
            new PointF[]{
                    new PointF(90f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(90f, 75f),
            },
            new PointF[] {
                    new PointF(0f, 75f),
                    new PointF(25f, 75f),
                    new PointF(25f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[] {
                    new PointF(25f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(25f, 100f),
            },
            new PointF[] {
                    new PointF(40f, 75f),
                    new PointF(70f, 75f),
                    new PointF(70f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[] {
                    new PointF(70f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(70f, 100f),
            },
    };

    /**
     * Seventeen rectangles in five columns, each 20 wide and cut at its own heights. The first
     * column breaks at y 50 and 75, and the second at 25 and 70. The other three step down: their
     * first cuts are at 27, 29 and 31, and their second cuts are 25 lower, at 52, 54 and 56. The
     * third column also breaks at 75 and the fourth at 80. The fifth runs on from 56 to 100 as one
     * cell 44 tall. The array order is not strictly by top edge: index 5 starts at y 50 but index
     * 6 at 25, and index 16 is the fifth column's bottom cell.
     */
    public static final PointF[][] quadLayout23 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 25f),
                    new PointF(20f, 25f),
            },
            new PointF[]{
                    new PointF(40f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 27f),
                    new PointF(40f, 27f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 29f),
                    new PointF(60f, 29f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 31f),
                    new PointF(80f, 31f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(20f, 50f),
                    new PointF(20f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(20f, 25f),
                    new PointF(40f, 25f),
                    new PointF(40f, 70f),
                    new PointF(20f, 70f),
            },
            new PointF[]{
                    new PointF(40f, 27f),
                    new PointF(60f, 27f),
                    new PointF(60f, 52f),
                    new PointF(40f, 52f),
            },
            new PointF[]{
                    new PointF(60f, 29f),
                    new PointF(80f, 29f),
                    new PointF(80f, 54f),
                    new PointF(60f, 54f),
            },
            new PointF[]{
                    new PointF(80f, 31f),
                    new PointF(100f, 31f),
                    new PointF(100f, 56f),
                    new PointF(80f, 56f),
            },

            new PointF[]{
                    new PointF(40f, 52f),
                    new PointF(60f, 52f),
                    new PointF(60f, 75f),
                    new PointF(40f, 75f),
            },
            new PointF[]{
                    new PointF(60f, 54f),
                    new PointF(80f, 54f),
                    new PointF(80f, 80f),
                    new PointF(60f, 80f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 70f),
                    new PointF(40f, 70f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 75f),
                    new PointF(60f, 75f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[]{
                    new PointF(60f, 80f),
                    new PointF(80f, 80f),
                    new PointF(80f, 100f),
                    new PointF(60f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 56f),
                    new PointF(100f, 56f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f),
            },
    };

    /**
     * Seventeen rectangles in four rows 25 tall, listed row by row and left to right. Row one is
     * five 20-wide cells. Row two is cut at x 20, 60 and 80, with a 40-wide cell from 20 to 60.
     * Row three is cut at 20, 40 and 80, which moves the 40-wide cell right to x 40 to 80. Row
     * four is four quarters cut at x 25, 50 and 75, so its inner edges match none of the rows
     * above. Row by row, the counts are 5, 4, 4 and 4, so row four starts at index 13.
     */
    public static final PointF[][] quadLayout24 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 25f),
                    new PointF(20f, 25f),
            },
            new PointF[]{
                    new PointF(40f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 25f),
                    new PointF(40f, 25f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 25f),
                    new PointF(60f, 25f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(80f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(20f, 25f),
                    new PointF(20f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(20f, 25f),
                    new PointF(60f, 25f),
                    new PointF(60f, 50f),
                    new PointF(20f, 50f),
            },
            new PointF[]{
                    new PointF(60f, 25f),
                    new PointF(80f, 25f),
                    new PointF(80f, 50f),
                    new PointF(60f, 50f),
            },
            new PointF[]{
                    new PointF(80f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 50f),
                    new PointF(80f, 50f),
            },

            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(20f, 50f),
                    new PointF(20f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(20f, 50f),
                    new PointF(40f, 50f),
                    new PointF(40f, 75f),
                    new PointF(20f, 75f),
            },
            new PointF[]{
                    new PointF(40f, 50f),
                    new PointF(80f, 50f),
                    new PointF(80f, 75f),
                    new PointF(40f, 75f),
            },
            new PointF[]{
                    new PointF(80f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(80f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(25f, 75f),
                    new PointF(25f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(25f, 75f),
                    new PointF(50f, 75f),
                    new PointF(50f, 100f),
                    new PointF(25f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 75f),
                    new PointF(75f, 75f),
                    new PointF(75f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(75f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(75f, 100f),
            },
    };


    /**
     * Seventeen rectangles in four columns, each 25 wide and cut at its own heights. The first
     * column is five cells 20 tall. The second breaks at 20, 40 and 80, leaving a 40-tall cell
     * from y 40 to 80. The third breaks at 20, 60 and 80, with its 40-tall cell from 20 to 60. The
     * fourth is four cells 25 tall. The two tall cells sit side by side across x 25 to 75 in the
     * band y 40 to 60. Cells follow top edges only loosely: index 7, the fourth column's cell at y
     * 25, comes after index 6, the 40-tall cell starting at y 20.
     */
    public static final PointF[][] quadLayout25 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(25f, 0f),
                    new PointF(25f, 20f),
                    new PointF(0f, 20f),
            },
            new PointF[]{
                    new PointF(25f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 20f),
                    new PointF(25f, 20f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(75f, 0f),
                    new PointF(75f, 20f),
                    new PointF(50f, 20f),
            },
            new PointF[]{
                    new PointF(75f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(75f, 25f),
            },

            new PointF[]{
                    new PointF(0f, 20f),
                    new PointF(25f, 20f),
                    new PointF(25f, 40f),
                    new PointF(0f, 40f),
            },
            new PointF[]{
                    new PointF(25f, 20f),
                    new PointF(50f, 20f),
                    new PointF(50f, 40f),
                    new PointF(25f, 40f),
            },
            new PointF[]{
                    new PointF(50f, 20f),
                    new PointF(75f, 20f),
                    new PointF(75f, 60f),
                    new PointF(50f, 60f),
            },

            new PointF[]{
                    new PointF(75f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 50f),
                    new PointF(75f, 50f),
            },

            new PointF[]{
                    new PointF(0f, 40f),
                    new PointF(25f, 40f),
                    new PointF(25f, 60f),
                    new PointF(0f, 60f),
            },
            new PointF[]{
                    new PointF(25f, 40f),
                    new PointF(50f, 40f),
                    new PointF(50f, 80f),
                    new PointF(25f, 80f),
            },
            new PointF[]{
                    new PointF(50f, 60f),
                    new PointF(75f, 60f),
                    new PointF(75f, 80f),
                    new PointF(50f, 80f),
            },

            new PointF[]{
                    new PointF(75f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(75f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 60f),
                    new PointF(25f, 60f),
                    new PointF(25f, 80f),
                    new PointF(0f, 80f),
            },

            new PointF[]{
                    new PointF(0f, 80f),
                    new PointF(25f, 80f),
                    new PointF(25f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(25f, 80f),
                    new PointF(50f, 80f),
                    new PointF(50f, 100f),
                    new PointF(25f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 80f),
                    new PointF(75f, 80f),
                    new PointF(75f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(75f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(75f, 100f),
            },
    };

    /**
     * Seventeen rectangles float inside the frame with gaps, spanning x 3 to 97 and y 13 to 87, so
     * none reaches an edge. A middle band from y 41 to 59 holds five cells side by side (indices 6
     * to 10), with gaps of 2 after x 16, 31, 67 and 82. The centre cell of the band, index 8, is
     * 34 wide. Of the cells above, all but index 1 end at y 39, and of those below, all but index
     * 16 start at y 61, each 2 from the band. Two stacked pairs of 10 by 10 squares sit at x 31 to
     * 41 (indices 1 and 4) and x 59 to 69 (indices 14 and 16).
     */
    public static final PointF[][] quadLayout26 = new PointF[][]{
            new PointF[]{
                    new PointF(43f, 13f),
                    new PointF(61f, 13f),
                    new PointF(61f, 39f),
                    new PointF(43f, 39f),
            },
            new PointF[]{
                    new PointF(31f, 17f),
                    new PointF(41f, 17f),
                    new PointF(41f, 27f),
                    new PointF(31f, 27f),
            },
            new PointF[]{
                    new PointF(63f, 21f),
                    new PointF(77f, 21f),
                    new PointF(77f, 39f),
                    new PointF(63f, 39f),
            },
            new PointF[]{
                    new PointF(9f, 25f),
                    new PointF(29f, 25f),
                    new PointF(29f, 39f),
                    new PointF(9f, 39f),
            },
            new PointF[]{
                    new PointF(31f, 29f),
                    new PointF(41f, 29f),
                    new PointF(41f, 39f),
                    new PointF(31f, 39f),
            },
            new PointF[]{
                    new PointF(79f, 27f),
                    new PointF(91f, 27f),
                    new PointF(91f, 39f),
                    new PointF(79f, 39f),
            },
            new PointF[]{
                    new PointF(3f, 41f),
                    new PointF(16f, 41f),
                    new PointF(16f, 59f),
                    new PointF(3f, 59f),
            },
            new PointF[]{
                    new PointF(18f, 41f),
                    new PointF(31f, 41f),
                    new PointF(31f, 59f),
                    new PointF(18f, 59f),
            },
            new PointF[]{
                    new PointF(33f, 41f),
                    new PointF(67f, 41f),
                    new PointF(67f, 59f),
                    new PointF(33f, 59f),
            },
            new PointF[]{
                    new PointF(69f, 41f),
                    new PointF(82f, 41f),
                    new PointF(82f, 59f),
                    new PointF(69f, 59f),
            },
            new PointF[]{
                    new PointF(84f, 41f),
                    new PointF(97f, 41f),
                    new PointF(97f, 59f),
                    new PointF(84f, 59f),
            },
            new PointF[]{
                    new PointF(9f, 61f),
                    new PointF(21f, 61f),
                    new PointF(21f, 73f),
                    new PointF(9f, 73f),
            },
            new PointF[]{
                    new PointF(23f, 61f),
                    new PointF(37f, 61f),
                    new PointF(37f, 79f),
                    new PointF(23f, 79f),
            },
            new PointF[]{
                    new PointF(39f, 61f),
                    new PointF(57f, 61f),
                    new PointF(57f, 87f),
                    new PointF(39f, 87f),
            },
            new PointF[]{
                    new PointF(59f, 61f),
                    new PointF(69f, 61f),
                    new PointF(69f, 71f),
                    new PointF(59f, 71f),
            },
            new PointF[]{
                    new PointF(71f, 61f),
                    new PointF(91f, 61f),
                    new PointF(91f, 75f),
                    new PointF(71f, 75f),
            },
            new PointF[]{
                    new PointF(59f, 73f),
                    new PointF(69f, 73f),
                    new PointF(69f, 83f),
                    new PointF(59f, 83f),
            },
    };

    /**
     * Eighteen rectangles in a grid of three columns by six rows. Columns are cut at x 33.3 and
     * 66.6, and rows at y 16.6, 33.3, 50, 66.6 and 83.3. Cells go row by row, left to right, so
     * row r and column c is index 3r + c. For example, index 10 is the middle cell from (33.3, 50)
     * to (66.6, 66.6). The rounded literals make the third column 33.4 wide and the rows 16.6 or
     * 16.7 tall.
     */
    public static final PointF[][] quadLayout27 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(33.3f, 0f),
                    new PointF(33.3f, 16.6f),
                    new PointF(0f, 16.6f),
            },
            new PointF[]{
                    new PointF(33.3f, 0f),
                    new PointF(66.6f, 0f),
                    new PointF(66.6f, 16.6f),
                    new PointF(33.3f, 16.6f),
            },
            new PointF[]{
                    new PointF(66.6f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 16.6f),
                    new PointF(66.6f, 16.6f),
            },
            new PointF[]{
                    new PointF(0f, 16.6f),
                    new PointF(33.3f, 16.6f),
                    new PointF(33.3f, 33.3f),
                    new PointF(0f, 33.3f),
            },
            new PointF[]{
                    new PointF(33.3f, 16.6f),
                    new PointF(66.6f, 16.6f),
                    new PointF(66.6f, 33.3f),
                    new PointF(33.3f, 33.3f),
            },
            new PointF[]{
                    new PointF(66.6f, 16.6f),
                    new PointF(100f, 16.6f),
                    new PointF(100f, 33.3f),
                    new PointF(66.6f, 33.3f),
            },
            new PointF[]{
                    new PointF(0f, 33.3f),
                    new PointF(33.3f, 33.3f),
                    new PointF(33.3f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(33.3f, 33.3f),
                    new PointF(66.6f, 33.3f),
                    new PointF(66.6f, 50f),
                    new PointF(33.3f, 50f),
            },
            new PointF[]{
                    new PointF(66.6f, 33.3f),
                    new PointF(100f, 33.3f),
                    new PointF(100f, 50f),
                    new PointF(66.6f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(33.3f, 50f),
                    new PointF(33.3f, 66.6f),
                    new PointF(0f, 66.6f),
            },
            new PointF[]{
                    new PointF(33.3f, 50f),
                    new PointF(66.6f, 50f),
                    new PointF(66.6f, 66.6f),
                    new PointF(33.3f, 66.6f),
            },
            new PointF[]{
                    new PointF(66.6f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 66.6f),
                    new PointF(66.6f, 66.6f),
            },
            new PointF[]{
                    new PointF(0f, 66.6f),
                    new PointF(33.3f, 66.6f),
                    new PointF(33.3f, 83.3f),
                    new PointF(0f, 83.3f),
            },
            new PointF[]{
                    new PointF(33.3f, 66.6f),
                    new PointF(66.6f, 66.6f),
                    new PointF(66.6f, 83.3f),
                    new PointF(33.3f, 83.3f),
            },
            new PointF[]{
                    new PointF(66.6f, 66.6f),
                    new PointF(100f, 66.6f),
                    new PointF(100f, 83.3f),
                    new PointF(66.6f, 83.3f),
            },
            new PointF[]{
                    new PointF(0f, 83.3f),
                    new PointF(33.3f, 83.3f),
                    new PointF(33.3f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(33.3f, 83.3f),
                    new PointF(66.6f, 83.3f),
                    new PointF(66.6f, 100f),
                    new PointF(33.3f, 100f),
            },
            new PointF[]{
                    new PointF(66.6f, 83.3f),
                    new PointF(100f, 83.3f),
                    new PointF(100f, 100f),
                    new PointF(66.6f, 100f),
            },
    };

    /**
     * Eighteen rectangles in four rows 25 tall. The first row is three cells cut at x 20 and 80,
     * giving a 60-wide middle cell, index 1. Each of the other three rows is five 20-wide cells.
     * Cells are listed row by row, left to right, so the lower rows are indices 3 to 7, 8 to 12
     * and 13 to 17. Row r and column c below the top row is index 3 + 5(r - 1) + c. The top row's
     * 20 and 80 edges continue through every row below.
     */
    public static final PointF[][] quadLayout28 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 25f),
                    new PointF(20f, 25f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(80f, 25f),
            },

            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(20f, 25f),
                    new PointF(20f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(20f, 25f),
                    new PointF(40f, 25f),
                    new PointF(40f, 50f),
                    new PointF(20f, 50f),
            },
            new PointF[]{
                    new PointF(40f, 25f),
                    new PointF(60f, 25f),
                    new PointF(60f, 50f),
                    new PointF(40f, 50f),
            },
            new PointF[]{
                    new PointF(60f, 25f),
                    new PointF(80f, 25f),
                    new PointF(80f, 50f),
                    new PointF(60f, 50f),
            },
            new PointF[]{
                    new PointF(80f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 50f),
                    new PointF(80f, 50f),
            },

            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(20f, 50f),
                    new PointF(20f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(20f, 50f),
                    new PointF(40f, 50f),
                    new PointF(40f, 75f),
                    new PointF(20f, 75f),
            },
            new PointF[]{
                    new PointF(40f, 50f),
                    new PointF(60f, 50f),
                    new PointF(60f, 75f),
                    new PointF(40f, 75f),
            },
            new PointF[]{
                    new PointF(60f, 50f),
                    new PointF(80f, 50f),
                    new PointF(80f, 75f),
                    new PointF(60f, 75f),
            },
            new PointF[]{
                    new PointF(80f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(80f, 75f),
            },


            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 75f),
                    new PointF(60f, 75f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[]{
                    new PointF(60f, 75f),
                    new PointF(80f, 75f),
                    new PointF(80f, 100f),
                    new PointF(60f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f),
            },
    };

    /**
     * Eighteen rectangles forming quadLayout28 turned upside down. Three rows of five 20-wide
     * cells run from y 0 to 75 (indices 0 to 14). Below them, a bottom row is cut at x 20 and 80,
     * with a 60-wide middle cell, index 16. In the upper rows, row r and column c is index 5r + c,
     * listed row by row. The bottom row's cuts continue the 20 and 80 edges of the rows above.
     */
    public static final PointF[][] quadLayout29 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 25f),
                    new PointF(20f, 25f),
            },
            new PointF[]{
                    new PointF(40f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 25f),
                    new PointF(40f, 25f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 25f),
                    new PointF(60f, 25f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(80f, 25f),
            },

            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(20f, 25f),
                    new PointF(20f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(20f, 25f),
                    new PointF(40f, 25f),
                    new PointF(40f, 50f),
                    new PointF(20f, 50f),
            },
            new PointF[]{
                    new PointF(40f, 25f),
                    new PointF(60f, 25f),
                    new PointF(60f, 50f),
                    new PointF(40f, 50f),
            },
            new PointF[]{
                    new PointF(60f, 25f),
                    new PointF(80f, 25f),
                    new PointF(80f, 50f),
                    new PointF(60f, 50f),
            },
            new PointF[]{
                    new PointF(80f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 50f),
                    new PointF(80f, 50f),
            },

            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(20f, 50f),
                    new PointF(20f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(20f, 50f),
                    new PointF(40f, 50f),
                    new PointF(40f, 75f),
                    new PointF(20f, 75f),
            },
            new PointF[]{
                    new PointF(40f, 50f),
                    new PointF(60f, 50f),
                    new PointF(60f, 75f),
                    new PointF(40f, 75f),
            },
            new PointF[]{
                    new PointF(60f, 50f),
                    new PointF(80f, 50f),
                    new PointF(80f, 75f),
                    new PointF(60f, 75f),
            },
            new PointF[]{
                    new PointF(80f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(80f, 75f),
            },

            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 75f),
                    new PointF(80f, 75f),
                    new PointF(80f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f),
            },
    };

    /**
     * Eighteen rectangles in five rows 20 tall. The first four rows are quarters cut at x 25, 50
     * and 75, so row r and column c is index 4r + c for r up to 3. The bottom row, y 80 to 100,
     * holds a 25-wide cell (index 16) and a 75-wide cell from x 25 to 100 (index 17). Of the rows'
     * inner edges, the bottom row keeps only x 25.
     */
    public static final PointF[][] quadLayout30 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(25f, 0f),
                    new PointF(25f, 20f),
                    new PointF(0f, 20f),
            },
            new PointF[]{
                    new PointF(25f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 20f),
                    new PointF(25f, 20f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(75f, 0f),
                    new PointF(75f, 20f),
                    new PointF(50f, 20f),
            },
            new PointF[]{
                    new PointF(75f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 20f),
                    new PointF(75f, 20f),
            },

            new PointF[]{
                    new PointF(0f, 20f),
                    new PointF(25f, 20f),
                    new PointF(25f, 40f),
                    new PointF(0f, 40f),
            },
            new PointF[]{
                    new PointF(25f, 20f),
                    new PointF(50f, 20f),
                    new PointF(50f, 40f),
                    new PointF(25f, 40f),
            },
            new PointF[]{
                    new PointF(50f, 20f),
                    new PointF(75f, 20f),
                    new PointF(75f, 40f),
                    new PointF(50f, 40f),
            },
            new PointF[]{
                    new PointF(75f, 20f),
                    new PointF(100f, 20f),
                    new PointF(100f, 40f),
                    new PointF(75f, 40f),
            },

            new PointF[]{
                    new PointF(0f, 40f),
                    new PointF(25f, 40f),
                    new PointF(25f, 60f),
                    new PointF(0f, 60f),
            },
            new PointF[]{
                    new PointF(25f, 40f),
                    new PointF(50f, 40f),
                    new PointF(50f, 60f),
                    new PointF(25f, 60f),
            },
            new PointF[]{
                    new PointF(50f, 40f),
                    new PointF(75f, 40f),
                    new PointF(75f, 60f),
                    new PointF(50f, 60f),
            },
            new PointF[]{
                    new PointF(75f, 40f),
                    new PointF(100f, 40f),
                    new PointF(100f, 60f),
                    new PointF(75f, 60f),
            },

            new PointF[]{
                    new PointF(0f, 60f),
                    new PointF(25f, 60f),
                    new PointF(25f, 80f),
                    new PointF(0f, 80f),
            },
            new PointF[]{
                    new PointF(25f, 60f),
                    new PointF(50f, 60f),
                    new PointF(50f, 80f),
                    new PointF(25f, 80f),
            },
            new PointF[]{
                    new PointF(50f, 60f),
                    new PointF(75f, 60f),
                    new PointF(75f, 80f),
                    new PointF(50f, 80f),
            },
            new PointF[]{
                    new PointF(75f, 60f),
                    new PointF(100f, 60f),
                    new PointF(100f, 80f),
                    new PointF(75f, 80f),
            },

            new PointF[]{
                    new PointF(0f, 80f),
                    new PointF(25f, 80f),
                    new PointF(25f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(25f, 80f),
                    new PointF(100f, 80f),
                    new PointF(100f, 100f),
                    new PointF(25f, 100f),
            },
    };

    /**
     * Eighteen rectangles in four columns 25 wide, over five rows 20 tall. The first three columns
     * hold five cells each. The fourth column starts with one 25 by 60 cell (index 3) from y 0 to
     * 60, followed by two cells 20 tall. Cells are listed by top edge, so index 3 sits in the
     * first row. The next two rows therefore hold only three cells each (indices 4 to 9), and the
     * rows from y 60 hold four (indices 10 to 17).
     */
    public static final PointF[][] quadLayout31 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(25f, 0f),
                    new PointF(25f, 20f),
                    new PointF(0f, 20f),
            },
            new PointF[]{
                    new PointF(25f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 20f),
                    new PointF(25f, 20f),
            },
            new PointF[]{
                    new PointF(50f, 0f),
                    new PointF(75f, 0f),
                    new PointF(75f, 20f),
                    new PointF(50f, 20f),
            },
            new PointF[]{
                    new PointF(75f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 60f),
                    new PointF(75f, 60f),
            },

            new PointF[]{
                    new PointF(0f, 20f),
                    new PointF(25f, 20f),
                    new PointF(25f, 40f),
                    new PointF(0f, 40f),
            },
            new PointF[]{
                    new PointF(25f, 20f),
                    new PointF(50f, 20f),
                    new PointF(50f, 40f),
                    new PointF(25f, 40f),
            },
            new PointF[]{
                    new PointF(50f, 20f),
                    new PointF(75f, 20f),
                    new PointF(75f, 40f),
                    new PointF(50f, 40f),
            },

            new PointF[]{
                    new PointF(0f, 40f),
                    new PointF(25f, 40f),
                    new PointF(25f, 60f),
                    new PointF(0f, 60f),
            },
            new PointF[]{
                    new PointF(25f, 40f),
                    new PointF(50f, 40f),
                    new PointF(50f, 60f),
                    new PointF(25f, 60f),
            },
            new PointF[]{
                    new PointF(50f, 40f),
                    new PointF(75f, 40f),
                    new PointF(75f, 60f),
                    new PointF(50f, 60f),
            },

            new PointF[]{
                    new PointF(0f, 60f),
                    new PointF(25f, 60f),
                    new PointF(25f, 80f),
                    new PointF(0f, 80f),
            },
            new PointF[]{
                    new PointF(25f, 60f),
                    new PointF(50f, 60f),
                    new PointF(50f, 80f),
                    new PointF(25f, 80f),
            },
            new PointF[]{
                    new PointF(50f, 60f),
                    new PointF(75f, 60f),
                    new PointF(75f, 80f),
                    new PointF(50f, 80f),
            },
            new PointF[]{
                    new PointF(75f, 60f),
                    new PointF(100f, 60f),
                    new PointF(100f, 80f),
                    new PointF(75f, 80f),
            },

            new PointF[]{
                    new PointF(0f, 80f),
                    new PointF(25f, 80f),
                    new PointF(25f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(25f, 80f),
                    new PointF(50f, 80f),
                    new PointF(50f, 100f),
                    new PointF(25f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 80f),
                    new PointF(75f, 80f),
                    new PointF(75f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(75f, 80f),
                    new PointF(100f, 80f),
                    new PointF(100f, 100f),
                    new PointF(75f, 100f),
            },
    };
    /**
     * Eighteen rectangles in four rows 25 tall. The first three rows are five 20-wide cells each,
     * index 5r + c for row r and column c. The bottom row is cut at x 20 and 40, which leaves a
     * 60-wide cell from x 40 to 100 as the last index, 17. The bottom row's 20 and 40 edges
     * continue the columns above, while the cuts at 60 and 80 stop at y 75.
     */
    public static final PointF[][] quadLayout32 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 25f),
                    new PointF(20f, 25f),
            },
            new PointF[]{
                    new PointF(40f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 25f),
                    new PointF(40f, 25f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 25f),
                    new PointF(60f, 25f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(80f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(20f, 25f),
                    new PointF(20f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(20f, 25f),
                    new PointF(40f, 25f),
                    new PointF(40f, 50f),
                    new PointF(20f, 50f),
            },
            new PointF[]{
                    new PointF(40f, 25f),
                    new PointF(60f, 25f),
                    new PointF(60f, 50f),
                    new PointF(40f, 50f),
            },
            new PointF[]{
                    new PointF(60f, 25f),
                    new PointF(80f, 25f),
                    new PointF(80f, 50f),
                    new PointF(60f, 50f),
            },
            new PointF[]{
                    new PointF(80f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 50f),
                    new PointF(80f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(20f, 50f),
                    new PointF(20f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(20f, 50f),
                    new PointF(40f, 50f),
                    new PointF(40f, 75f),
                    new PointF(20f, 75f),
            },
            new PointF[]{
                    new PointF(40f, 50f),
                    new PointF(60f, 50f),
                    new PointF(60f, 75f),
                    new PointF(40f, 75f),
            },
            new PointF[]{
                    new PointF(60f, 50f),
                    new PointF(80f, 50f),
                    new PointF(80f, 75f),
                    new PointF(60f, 75f),
            },
            new PointF[]{
                    new PointF(80f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(80f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(40f, 100f),
            },
    };
    /**
     * Eighteen rectangles split at y 60 into an upper and a lower part of nine cells each. In the
     * upper part, columns break at x 30 and 60; the first column is cut at y 50 and the second at
     * 45. The upper right part, x 60 to 100, has two 20-wide cells on top, from y 0 to 20, over a
     * 25-wide cell reaching x 85 and a 15-wide column cut at y 50. In the lower part, edges sit at
     * x 10, 20, 50 and 85. There are two 10-wide columns cut at y 75, a 30-wide column cut at 80,
     * one 35 by 40 cell (index 12), and a right column cut at 75.
     */
    public static final PointF[][] quadLayout33 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(30f, 0f),
                    new PointF(30f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(30f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 45f),
                    new PointF(30f, 45f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 20f),
                    new PointF(60f, 20f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 20f),
                    new PointF(80f, 20f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(30f, 50f),
                    new PointF(30f, 60f),
                    new PointF(0f, 60f),
            },
            new PointF[]{
                    new PointF(30f, 45f),
                    new PointF(60f, 45f),
                    new PointF(60f, 60f),
                    new PointF(30f, 60f),
            },
            new PointF[]{
                    new PointF(60f, 20f),
                    new PointF(85f, 20f),
                    new PointF(85f, 60f),
                    new PointF(60f, 60f),
            },
            new PointF[]{
                    new PointF(85f, 20f),
                    new PointF(100f, 20f),
                    new PointF(100f, 50f),
                    new PointF(85f, 50f),
            },
            new PointF[]{
                    new PointF(85f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 60f),
                    new PointF(85f, 60f),
            },
            new PointF[]{
                    new PointF(0f, 60f),
                    new PointF(10f, 60f),
                    new PointF(10f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(10f, 60f),
                    new PointF(20f, 60f),
                    new PointF(20f, 75f),
                    new PointF(10f, 75f),
            },
            new PointF[]{
                    new PointF(20f, 60f),
                    new PointF(50f, 60f),
                    new PointF(50f, 80f),
                    new PointF(20f, 80f),
            },
            new PointF[]{
                    new PointF(50f, 60f),
                    new PointF(85f, 60f),
                    new PointF(85f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(85f, 60f),
                    new PointF(100f, 60f),
                    new PointF(100f, 75f),
                    new PointF(85f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(10f, 75f),
                    new PointF(10f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(10f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(10f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 80f),
                    new PointF(50f, 80f),
                    new PointF(50f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(85f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(85f, 100f),
            },
    };
    /**
     * Eighteen rectangles surround a central two-by-two block of 25 by 25 cells from x and y 25 to
     * 75 (indices 6, 7, 11 and 12). The side columns, x 0 to 25 and x 75 to 100, are cut at y 41.6
     * and 58.3 into pieces 16.6, 16.7 and 16.7 tall. The top row is cut at x 20, 40 and 60, with
     * its 40-wide cell on the right. The bottom row is cut at 40, 60 and 80, with its 40-wide cell
     * on the left. Neither row's inner edges meet the centre block's edges at x 25, 50 or 75.
     */
    public static final PointF[][] quadLayout34 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 25f),
                    new PointF(20f, 25f),
            },
            new PointF[]{
                    new PointF(40f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 25f),
                    new PointF(40f, 25f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(60f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(25f, 25f),
                    new PointF(25f, 41.6f),
                    new PointF(0f, 41.6f),
            },
            new PointF[]{
                    new PointF(0f, 41.6f),
                    new PointF(25f, 41.6f),
                    new PointF(25f, 58.3f),
                    new PointF(0f, 58.3f),
            },
            new PointF[]{
                    new PointF(25f, 25f),
                    new PointF(50f, 25f),
                    new PointF(50f, 50f),
                    new PointF(25f, 50f),
            },
            new PointF[]{
                    new PointF(50f, 25f),
                    new PointF(75f, 25f),
                    new PointF(75f, 50f),
                    new PointF(50f, 50f),
            },
            new PointF[]{
                    new PointF(75f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 41.6f),
                    new PointF(75f, 41.6f),
            },
            new PointF[]{
                    new PointF(75f, 41.6f),
                    new PointF(100f, 41.6f),
                    new PointF(100f, 58.3f),
                    new PointF(75f, 58.3f),
            },
            new PointF[]{
                    new PointF(0f, 58.3f),
                    new PointF(25f, 58.3f),
                    new PointF(25f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(25f, 50f),
                    new PointF(50f, 50f),
                    new PointF(50f, 75f),
                    new PointF(25f, 75f),
            },
            new PointF[]{
                    new PointF(50f, 50f),
                    new PointF(75f, 50f),
                    new PointF(75f, 75f),
                    new PointF(50f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 58.3f),
                    new PointF(100f, 58.3f),
                    new PointF(100f, 75f),
                    new PointF(75f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 75f),
                    new PointF(60f, 75f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[]{
                    new PointF(60f, 75f),
                    new PointF(80f, 75f),
                    new PointF(80f, 100f),
                    new PointF(60f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f),
            },
    };
    /**
     * Eighteen rectangles forming quadLayout34 mirrored left to right. The centre block and side
     * columns are the same, at indices 4 to 13. The top row now has its 40-wide cell on the left
     * (x 0 to 40), and the bottom row has it on the right (x 60 to 100). Indices 0 to 3 and 14 to
     * 17 are these two outer rows, each listed left to right. Replacing every x with 100 - x in
     * quadLayout34 yields the same set of cells, though indices 4 to 13 then fall in a different
     * order.
     */
    public static final PointF[][] quadLayout35 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(40f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 25f),
                    new PointF(40f, 25f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 25f),
                    new PointF(60f, 25f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(80f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(25f, 25f),
                    new PointF(25f, 41.6f),
                    new PointF(0f, 41.6f),
            },
            new PointF[]{
                    new PointF(0f, 41.6f),
                    new PointF(25f, 41.6f),
                    new PointF(25f, 58.3f),
                    new PointF(0f, 58.3f),
            },
            new PointF[]{
                    new PointF(25f, 25f),
                    new PointF(50f, 25f),
                    new PointF(50f, 50f),
                    new PointF(25f, 50f),
            },
            new PointF[]{
                    new PointF(50f, 25f),
                    new PointF(75f, 25f),
                    new PointF(75f, 50f),
                    new PointF(50f, 50f),
            },
            new PointF[]{
                    new PointF(75f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 41.6f),
                    new PointF(75f, 41.6f),
            },
            new PointF[]{
                    new PointF(75f, 41.6f),
                    new PointF(100f, 41.6f),
                    new PointF(100f, 58.3f),
                    new PointF(75f, 58.3f),
            },
            new PointF[]{
                    new PointF(0f, 58.3f),
                    new PointF(25f, 58.3f),
                    new PointF(25f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(25f, 50f),
                    new PointF(50f, 50f),
                    new PointF(50f, 75f),
                    new PointF(25f, 75f),
            },
            new PointF[]{
                    new PointF(50f, 50f),
                    new PointF(75f, 50f),
                    new PointF(75f, 75f),
                    new PointF(50f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 58.3f),
                    new PointF(100f, 58.3f),
                    new PointF(100f, 75f),
                    new PointF(75f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 75f),
                    new PointF(60f, 75f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[]{
                    new PointF(60f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(60f, 100f),
            },
    };
    /**
     * Eighteen rectangles in five rows. The first row, y 0 to 25, is cut at x 30 and 70 into
     * widths of 30, 40 and 30. Next come three rows cut at y 41.6 and 58.3, then a bottom row from
     * 75 to 100. Rows two, four and five are quarters cut at x 25, 50 and 75. Row three keeps only
     * x 25 and 75, giving a 50-wide centre cell, index 8, from (25, 41.6) to (75, 58.3). Cells are
     * listed row by row, left to right, so the rows hold 3, 4, 3, 4 and 4 cells.
     */
    public static final PointF[][] quadLayout36 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(30f, 0f),
                    new PointF(30f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(30f, 0f),
                    new PointF(70f, 0f),
                    new PointF(70f, 25f),
                    new PointF(30f, 25f),
            },
            new PointF[]{
                    new PointF(70f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(70f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(25f, 25f),
                    new PointF(25f, 41.6f),
                    new PointF(0f, 41.6f),
            },
            new PointF[]{
                    new PointF(25f, 25f),
                    new PointF(50f, 25f),
                    new PointF(50f, 41.6f),
                    new PointF(25f, 41.6f),
            },
            new PointF[]{
                    new PointF(50f, 25f),
                    new PointF(75f, 25f),
                    new PointF(75f, 41.6f),
                    new PointF(50f, 41.6f),
            },
            new PointF[]{
                    new PointF(75f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 41.6f),
                    new PointF(75f, 41.6f),
            },
            new PointF[]{
                    new PointF(0f, 41.6f),
                    new PointF(25f, 41.6f),
                    new PointF(25f, 58.3f),
                    new PointF(0f, 58.3f),
            },
            new PointF[]{
                    new PointF(25f, 41.6f),
                    new PointF(75f, 41.6f),
                    new PointF(75f, 58.3f),
                    new PointF(25f, 58.3f),
            },
            new PointF[]{
                    new PointF(75f, 41.6f),
                    new PointF(100f, 41.6f),
                    new PointF(100f, 58.3f),
                    new PointF(75f, 58.3f),
            },
            new PointF[]{
                    new PointF(0f, 58.3f),
                    new PointF(25f, 58.3f),
                    new PointF(25f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(25f, 58.3f),
                    new PointF(50f, 58.3f),
                    new PointF(50f, 75f),
                    new PointF(25f, 75f),
            },
            new PointF[]{
                    new PointF(50f, 58.3f),
                    new PointF(75f, 58.3f),
                    new PointF(75f, 75f),
                    new PointF(50f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 58.3f),
                    new PointF(100f, 58.3f),
                    new PointF(100f, 75f),
                    new PointF(75f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(25f, 75f),
                    new PointF(25f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(25f, 75f),
                    new PointF(50f, 75f),
                    new PointF(50f, 100f),
                    new PointF(25f, 100f),
            },
            new PointF[]{
                    new PointF(50f, 75f),
                    new PointF(75f, 75f),
                    new PointF(75f, 100f),
                    new PointF(50f, 100f),
            },
            new PointF[]{
                    new PointF(75f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(75f, 100f),
            },
    };
    /**
     * Eighteen rectangles in five columns 20 wide and four rows 25 tall. The outer columns and the
     * second column are plain stacks of four cells. The middle column merges its second and third
     * rows into one 50-tall cell (index 7, y 25 to 75). The fourth column merges its third and
     * fourth rows (index 12, y 50 to 100). Because of those merges, the rows list five, five, four
     * and four cells, at indices 0 to 4, 5 to 9, 10 to 13 and 14 to 17.
     */
    public static final PointF[][] quadLayout37 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 25f),
                    new PointF(20f, 25f),
            },
            new PointF[]{
                    new PointF(40f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 25f),
                    new PointF(40f, 25f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 25f),
                    new PointF(60f, 25f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(80f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(20f, 25f),
                    new PointF(20f, 50f),
                    new PointF(0f, 50f),
            },
            new PointF[]{
                    new PointF(20f, 25f),
                    new PointF(40f, 25f),
                    new PointF(40f, 50f),
                    new PointF(20f, 50f),
            },
            new PointF[]{
                    new PointF(40f, 25f),
                    new PointF(60f, 25f),
                    new PointF(60f, 75f),
                    new PointF(40f, 75f),
            },
            new PointF[]{
                    new PointF(60f, 25f),
                    new PointF(80f, 25f),
                    new PointF(80f, 50f),
                    new PointF(60f, 50f),
            },
            new PointF[]{
                    new PointF(80f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 50f),
                    new PointF(80f, 50f),
            },
            new PointF[]{
                    new PointF(0f, 50f),
                    new PointF(20f, 50f),
                    new PointF(20f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(20f, 50f),
                    new PointF(40f, 50f),
                    new PointF(40f, 75f),
                    new PointF(20f, 75f),
            },
            new PointF[]{
                    new PointF(60f, 50f),
                    new PointF(80f, 50f),
                    new PointF(80f, 100f),
                    new PointF(60f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 50f),
                    new PointF(100f, 50f),
                    new PointF(100f, 75f),
                    new PointF(80f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 75f),
                    new PointF(60f, 75f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f),
            },
    };
    /**
     * Eighteen rectangles with full-width top and bottom rows of five 20-wide cells (indices 0 to
     * 4 and 13 to 17). Between y 25 and 75, side columns 25 wide are cut at y 41.6 and 58.3. The
     * centre, from x 25 to 75, holds two 50 by 25 cells stacked at y 50, indices 7 and 11. Unlike
     * quadLayout34, whose centre is a two-by-two block, this centre has no vertical split at x 50.
     */
    public static final PointF[][] quadLayout38 = new PointF[][]{
            new PointF[]{
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 25f),
                    new PointF(0f, 25f),
            },
            new PointF[]{
                    new PointF(20f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 25f),
                    new PointF(20f, 25f),
            },
            new PointF[]{
                    new PointF(40f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 25f),
                    new PointF(40f, 25f),
            },
            new PointF[]{
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 25f),
                    new PointF(60f, 25f),
            },
            new PointF[]{
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 25f),
                    new PointF(80f, 25f),
            },
            new PointF[]{
                    new PointF(0f, 25f),
                    new PointF(25f, 25f),
                    new PointF(25f, 41.6f),
                    new PointF(0f, 41.6f),
            },
            new PointF[]{
                    new PointF(0f, 41.6f),
                    new PointF(25f, 41.6f),
                    new PointF(25f, 58.3f),
                    new PointF(0f, 58.3f),
            },
            new PointF[]{
                    new PointF(25f, 25f),
                    new PointF(75f, 25f),
                    new PointF(75f, 50f),
                    new PointF(25f, 50f),
            },
            new PointF[]{
                    new PointF(75f, 25f),
                    new PointF(100f, 25f),
                    new PointF(100f, 41.6f),
                    new PointF(75f, 41.6f),
            },
            new PointF[]{
                    new PointF(75f, 41.6f),
                    new PointF(100f, 41.6f),
                    new PointF(100f, 58.3f),
                    new PointF(75f, 58.3f),
            },
            new PointF[]{
                    new PointF(0f, 58.3f),
                    new PointF(25f, 58.3f),
                    new PointF(25f, 75f),
                    new PointF(0f, 75f),
            },
            new PointF[]{
                    new PointF(25f, 50f),
                    new PointF(75f, 50f),
                    new PointF(75f, 75f),
                    new PointF(25f, 75f),
            },
            new PointF[]{
                    new PointF(75f, 58.3f),
                    new PointF(100f, 58.3f),
                    new PointF(100f, 75f),
                    new PointF(75f, 75f),
            },
            new PointF[]{
                    new PointF(0f, 75f),
                    new PointF(20f, 75f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f),
            },
            new PointF[]{
                    new PointF(20f, 75f),
                    new PointF(40f, 75f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f),
            },
            new PointF[]{
                    new PointF(40f, 75f),
                    new PointF(60f, 75f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f),
            },
            new PointF[]{
                    new PointF(60f, 75f),
                    new PointF(80f, 75f),
                    new PointF(80f, 100f),
                    new PointF(60f, 100f),
            },
            new PointF[]{
                    new PointF(80f, 75f),
                    new PointF(100f, 75f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f),
            },
    };
    /**
     * Eighteen rectangles float inside the frame with gaps, spanning x 3 to 97 and y 7 to 93. They
     * form four loose rows. Three cells end at y 29 (indices 0 to 2), and five start at y 31
     * (indices 3 to 7). Five more start at y 49 or 53 and end at 67 (indices 8 to 12), and the
     * last five start at y 69 (indices 13 to 17). In the last row the heights go 14, 18, 24, 18
     * and 14, so its centre cell, index 15, reaches furthest down, to y 93. Neighbours within each
     * row sit exactly 2 apart; for example, index 4 ends at x 47 and index 5 begins at 49.
     */
    public static final PointF[][] quadLayout39 = new PointF[][]{
            new PointF[]{
                    new PointF(21f, 17f),
                    new PointF(37f, 17f),
                    new PointF(37f, 29f),
                    new PointF(21f, 29f),
            },
            new PointF[]{
                    new PointF(39f, 7f),
                    new PointF(55f, 7f),
                    new PointF(55f, 29f),
                    new PointF(39f, 29f),
            },
            new PointF[]{
                    new PointF(57f, 13f),
                    new PointF(73f, 13f),
                    new PointF(73f, 29f),
                    new PointF(57f, 29f),
            },
            new PointF[]{
                    new PointF(9f, 31f),
                    new PointF(33f, 31f),
                    new PointF(33f, 47f),
                    new PointF(9f, 47f),
            },
            new PointF[]{
                    new PointF(35f, 31f),
                    new PointF(47f, 31f),
                    new PointF(47f, 51f),
                    new PointF(35f, 51f),
            },
            new PointF[]{
                    new PointF(49f, 31f),
                    new PointF(65f, 31f),
                    new PointF(65f, 51f),
                    new PointF(49f, 51f),
            },
            new PointF[]{
                    new PointF(67f, 31f),
                    new PointF(83f, 31f),
                    new PointF(83f, 51f),
                    new PointF(67f, 51f),
            },
            new PointF[]{
                    new PointF(85f, 39f),
                    new PointF(97f, 39f),
                    new PointF(97f, 51f),
                    new PointF(85f, 51f),
            },
            new PointF[]{
                    new PointF(3f, 49f),
                    new PointF(16f, 49f),
                    new PointF(16f, 67f),
                    new PointF(3f, 67f),
            },
            new PointF[]{
                    new PointF(18f, 49f),
                    new PointF(33f, 49f),
                    new PointF(33f, 67f),
                    new PointF(18f, 67f),
            },
            new PointF[]{
                    new PointF(35f, 53f),
                    new PointF(49f, 53f),
                    new PointF(49f, 67f),
                    new PointF(35f, 67f),
            },
            new PointF[]{
                    new PointF(51f, 53f),
                    new PointF(69f, 53f),
                    new PointF(69f, 67f),
                    new PointF(51f, 67f),
            },
            new PointF[]{
                    new PointF(71f, 53f),
                    new PointF(93f, 53f),
                    new PointF(93f, 67f),
                    new PointF(71f, 67f),
            },
            new PointF[]{
                    new PointF(8f, 69f),
                    new PointF(24f, 69f),
                    new PointF(24f, 83f),
                    new PointF(8f, 83f),
            },
            new PointF[]{
                    new PointF(26f, 69f),
                    new PointF(40f, 69f),
                    new PointF(40f, 87f),
                    new PointF(26f, 87f),
            },
            new PointF[]{
                    new PointF(42f, 69f),
                    new PointF(58f, 69f),
                    new PointF(58f, 93f),
                    new PointF(42f, 93f),
            },
            new PointF[]{
                    new PointF(60f, 69f),
                    new PointF(73f, 69f),
                    new PointF(73f, 87f),
                    new PointF(60f, 87f),
            },
            new PointF[]{
                    new PointF(75f, 69f),
                    new PointF(89f, 69f),
                    new PointF(89f, 83f),
                    new PointF(75f, 83f),
            },
    };


}
