/*
 * Each public field is one fixed layout: an array of tiles, where each tile is an array of PointF
 * vertices given as percentages (0 to 100) of the area's width and height. Every layout holds 13
 * to 15 tiles. Most are axis-aligned rectangles that cover the whole 100×100 square, with
 * neighbours sharing identical edge values; hexagonalTiles2 uses 4- to 6-vertex polygons, and
 * jitteredTiles and irregularTiles leave space uncovered. Nothing here scales or draws: a caller
 * maps x*width/100 and y*height/100, so (25, 50) on a 400×800 area becomes (100, 400). The fields
 * are final only as references, so the arrays and their PointF values can still be changed in
 * place.
 */
package unnamed;

import android.graphics.PointF;

// Classe para armazenar diferentes layouts de tiles (coordenadas em % da área, de 0 a 100)
public abstract class TileLayouts2 {
    // Grade 4×4 (25% cada) com um tile central de 50%
    public static final PointF[][] gridSquares25Tiles = {
            // Linha 0 (topo)
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 25f), new PointF(0f, 25f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 25f), new PointF(25f, 25f)},
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 25f), new PointF(50f, 25f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(75f, 25f)},

            // Linha 1 (25% a 50%, com o tile central até 75%)
            {new PointF(0f, 25f), new PointF(25f, 25f), new PointF(25f, 50f), new PointF(0f, 50f)},
            {new PointF(25f, 25f), new PointF(75f, 25f), new PointF(75f, 75f), new PointF(25f, 75f)},
            {new PointF(75f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(75f, 50f)},

            // Linha 2 (50% a 75%)
            {new PointF(0f, 50f), new PointF(25f, 50f), new PointF(25f, 75f), new PointF(0f, 75f)},
            {new PointF(75f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(75f, 75f)},

            // Linha 3 (base - completando a grade)
            {new PointF(0f, 75f), new PointF(25f, 75f), new PointF(25f, 100f), new PointF(0f, 100f)},
            {new PointF(25f, 75f), new PointF(50f, 75f), new PointF(50f, 100f), new PointF(25f, 100f)},
            {new PointF(50f, 75f), new PointF(75f, 75f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    // Layout preenchendo a tela toda (sem gaps)
    public static final PointF[][] halfAndQuarterTiles = {
            // Topo: maior retângulo no topo ocupando 50% da largura
            {new PointF(0f, 0f), new PointF(50f, 0f), new PointF(50f, 50f), new PointF(0f, 50f)},

            // Topo direita: quatro tiles na parte superior direita
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 25f), new PointF(50f, 25f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(75f, 25f)},
            {new PointF(50f, 25f), new PointF(75f, 25f), new PointF(75f, 50f), new PointF(50f, 50f)},
            {new PointF(75f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(75f, 50f)},

            // Parte de baixo (50% a 75%): quatro tiles de 25% de largura
            {new PointF(0f, 50f), new PointF(25f, 50f), new PointF(25f, 75f), new PointF(0f, 75f)},
            {new PointF(25f, 50f), new PointF(50f, 50f), new PointF(50f, 75f), new PointF(25f, 75f)},
            {new PointF(50f, 50f), new PointF(75f, 50f), new PointF(75f, 75f), new PointF(50f, 75f)},
            {new PointF(75f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(75f, 75f)},

            // Base: quatro tiles iguais de 25% de largura
            {new PointF(0f, 75f), new PointF(25f, 75f), new PointF(25f, 100f), new PointF(0f, 100f)},
            {new PointF(25f, 75f), new PointF(50f, 75f), new PointF(50f, 100f), new PointF(25f, 100f)},
            {new PointF(50f, 75f), new PointF(75f, 75f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    // Layout com tiles quadrados cobrindo a tela, com um tile quadrado maior no canto inferior esquerdo
    public static final PointF[][] quarterSquareTiles = {
            // Linha de cima: quatro tiles quadrados do mesmo tamanho
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 25f), new PointF(0f, 25f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 25f), new PointF(25f, 25f)},
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 25f), new PointF(50f, 25f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(75f, 25f)},

            // Linha do meio: mais quatro tiles quadrados
            {new PointF(0f, 25f), new PointF(25f, 25f), new PointF(25f, 50f), new PointF(0f, 50f)},
            {new PointF(25f, 25f), new PointF(50f, 25f), new PointF(50f, 50f), new PointF(25f, 50f)},
            {new PointF(50f, 25f), new PointF(75f, 25f), new PointF(75f, 50f), new PointF(50f, 50f)},
            {new PointF(75f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(75f, 50f)},

            // Terceira linha: um tile de 50% até a base e dois tiles quadrados à direita
            {new PointF(0f, 50f), new PointF(50f, 50f), new PointF(50f, 100f), new PointF(0f, 100f)},
            {new PointF(50f, 50f), new PointF(75f, 50f), new PointF(75f, 75f), new PointF(50f, 75f)},
            {new PointF(75f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(75f, 75f)},

            // Quarta linha: restantes tiles quadrados
            {new PointF(50f, 75f), new PointF(75f, 75f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    /**
     * Thirteen rectangles in four rows of heights 40, 20, 20 and 20. Index 0 is the full-width
     * band, indices 1–3 and 4–6 are the two rows of thirds, and 7–12 are the bottom row of sixths.
     * The thirds break at 33.33 and 66.66, so their widths come out as 33.33, 33.33 and 33.34. The
     * sixths reuse those two breaks and add 16.66, 50 and 83.33, giving widths 16.66, 16.67,
     * 16.67, 16.66, 16.67 and 16.67, so each third splits into exactly two bottom tiles. Changing
     * one break means changing every tile that repeats it, or gaps and overlaps appear.
     */
    public static final PointF[][] thirdsBandTiles = {
            // Linha de cima: um tile ocupa toda a largura (40% de altura)
            {
                    new PointF(0f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 40f),
                    new PointF(0f, 40f)
            },

            // Segunda linha: três tiles (cada um começa em 40% e termina em 60%)
            {
                    new PointF(0f, 40f),
                    new PointF(33.33f, 40f),
                    new PointF(33.33f, 60f),
                    new PointF(0f, 60f)
            },
            {
                    new PointF(33.33f, 40f),
                    new PointF(66.66f, 40f),
                    new PointF(66.66f, 60f),
                    new PointF(33.33f, 60f)
            },
            {
                    new PointF(66.66f, 40f),
                    new PointF(100f, 40f),
                    new PointF(100f, 60f),
                    new PointF(66.66f, 60f)
            },

            // Terceira linha: mais três tiles (60% a 80%)
            {
                    new PointF(0f, 60f),
                    new PointF(33.33f, 60f),
                    new PointF(33.33f, 80f),
                    new PointF(0f, 80f)
            },
            {
                    new PointF(33.33f, 60f),
                    new PointF(66.66f, 60f),
                    new PointF(66.66f, 80f),
                    new PointF(33.33f, 80f)
            },
            {
                    new PointF(66.66f, 60f),
                    new PointF(100f, 60f),
                    new PointF(100f, 80f),
                    new PointF(66.66f, 80f)
            },

            // Quarta linha: seis tiles (80% a 100%), cada um com largura = 16.66%
            {
                    new PointF(0f, 80f),
                    new PointF(16.66f, 80f),
                    new PointF(16.66f, 100f),
                    new PointF(0f, 100f)
            },
            {
                    new PointF(16.66f, 80f),
                    new PointF(33.33f, 80f),
                    new PointF(33.33f, 100f),
                    new PointF(16.66f, 100f)
            },
            {
                    new PointF(33.33f, 80f),
                    new PointF(50f, 80f),
                    new PointF(50f, 100f),
                    new PointF(33.33f, 100f)
            },
            {
                    new PointF(50f, 80f),
                    new PointF(66.66f, 80f),
                    new PointF(66.66f, 100f),
                    new PointF(50f, 100f)
            },
            {
                    new PointF(66.66f, 80f),
                    new PointF(83.33f, 80f),
                    new PointF(83.33f, 100f),
                    new PointF(66.66f, 100f)
            },
            {
                    new PointF(83.33f, 80f),
                    new PointF(100f, 80f),
                    new PointF(100f, 100f),
                    new PointF(83.33f, 100f)
            }
    };

    /**
     * Thirteen rectangles forming the vertical mirror of thirdsBandTiles: mapping each y to 100 −
     * y turns one layout into the other. Here the six-way row sits on top (0–20) and the
     * full-width tile at the bottom (60–100, 40 tall). Indices 0–5 are the sixths, 6–8 and 9–11
     * are the two rows of thirds, and 12 is the wide tile; each row is listed left to right. The x
     * breaks are the same literals as in thirdsBandTiles, so the uneven widths of 16.66 and 16.67
     * repeat here. A change to one layout's breaks does not carry over to the other.
     */
    public static final PointF[][] sixthsBandTiles = {
            // 1ª linha: 6 tiles (0–20% de altura)
            {
                    new PointF(0f, 0f),
                    new PointF(16.66f, 0f),
                    new PointF(16.66f, 20f),
                    new PointF(0f, 20f)
            },
            {
                    new PointF(16.66f, 0f),
                    new PointF(33.33f, 0f),
                    new PointF(33.33f, 20f),
                    new PointF(16.66f, 20f)
            },
            {
                    new PointF(33.33f, 0f),
                    new PointF(50f, 0f),
                    new PointF(50f, 20f),
                    new PointF(33.33f, 20f)
            },
            {
                    new PointF(50f, 0f),
                    new PointF(66.66f, 0f),
                    new PointF(66.66f, 20f),
                    new PointF(50f, 20f)
            },
            {
                    new PointF(66.66f, 0f),
                    new PointF(83.33f, 0f),
                    new PointF(83.33f, 20f),
                    new PointF(66.66f, 20f)
            },
            {
                    new PointF(83.33f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 20f),
                    new PointF(83.33f, 20f)
            },

            // 2ª linha: 3 tiles (20–40% de altura)
            {
                    new PointF(0f, 20f),
                    new PointF(33.33f, 20f),
                    new PointF(33.33f, 40f),
                    new PointF(0f, 40f)
            },
            {
                    new PointF(33.33f, 20f),
                    new PointF(66.66f, 20f),
                    new PointF(66.66f, 40f),
                    new PointF(33.33f, 40f)
            },
            {
                    new PointF(66.66f, 20f),
                    new PointF(100f, 20f),
                    new PointF(100f, 40f),
                    new PointF(66.66f, 40f)
            },

            // 3ª linha: 3 tiles (40–60% de altura)
            {
                    new PointF(0f, 40f),
                    new PointF(33.33f, 40f),
                    new PointF(33.33f, 60f),
                    new PointF(0f, 60f)
            },
            {
                    new PointF(33.33f, 40f),
                    new PointF(66.66f, 40f),
                    new PointF(66.66f, 60f),
                    new PointF(33.33f, 60f)
            },
            {
                    new PointF(66.66f, 40f),
                    new PointF(100f, 40f),
                    new PointF(100f, 60f),
                    new PointF(66.66f, 60f)
            },

            // 4ª linha: um tile largo (60–100% de altura)
            {
                    new PointF(0f, 60f),
                    new PointF(100f, 60f),
                    new PointF(100f, 100f),
                    new PointF(0f, 100f)
            }
    };

    /**
     * Thirteen rectangles in three rows whose breaks at 33.3 and 66.6 give heights of 33.3, 33.3
     * and 33.4. The top row has three tiles, indices 0–2. Its middle tile spans x 20–80, the three
     * central fifths merged into one tile three times as wide as its neighbours and about 20% of
     * the area (60 × 33.3 = 1998 of 10000). Indices 3–7 and 8–12 are full rows of five 20%-wide
     * tiles. Every vertical edge sits on a multiple of 20, so the merged tile's sides at 20 and 80
     * line up with the column edges below it.
     */
    public static final PointF[][] fifthsBandTiles = {
            // 1ª linha: três tiles (0–33.3% de altura, larguras 20%, 60%, 20%)
            {
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 33.3f),
                    new PointF(0f, 33.3f)
            },
            {
                    new PointF(20f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 33.3f),
                    new PointF(20f, 33.3f)
            },
            {
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 33.3f),
                    new PointF(80f, 33.3f)
            },

            // 2ª linha: cinco tiles (33.3–66.6% de altura, cada um largura 20%)
            {
                    new PointF(0f, 33.3f),
                    new PointF(20f, 33.3f),
                    new PointF(20f, 66.6f),
                    new PointF(0f, 66.6f)
            },
            {
                    new PointF(20f, 33.3f),
                    new PointF(40f, 33.3f),
                    new PointF(40f, 66.6f),
                    new PointF(20f, 66.6f)
            },
            {
                    new PointF(40f, 33.3f),
                    new PointF(60f, 33.3f),
                    new PointF(60f, 66.6f),
                    new PointF(40f, 66.6f)
            },
            {
                    new PointF(60f, 33.3f),
                    new PointF(80f, 33.3f),
                    new PointF(80f, 66.6f),
                    new PointF(60f, 66.6f)
            },
            {
                    new PointF(80f, 33.3f),
                    new PointF(100f, 33.3f),
                    new PointF(100f, 66.6f),
                    new PointF(80f, 66.6f)
            },

            // 3ª linha: cinco tiles (66.6–100% de altura, cada um largura 20%)
            {
                    new PointF(0f, 66.6f),
                    new PointF(20f, 66.6f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f)
            },
            {
                    new PointF(20f, 66.6f),
                    new PointF(40f, 66.6f),
                    new PointF(40f, 100f),
                    new PointF(20f, 100f)
            },
            {
                    new PointF(40f, 66.6f),
                    new PointF(60f, 66.6f),
                    new PointF(60f, 100f),
                    new PointF(40f, 100f)
            },
            {
                    new PointF(60f, 66.6f),
                    new PointF(80f, 66.6f),
                    new PointF(80f, 100f),
                    new PointF(60f, 100f)
            },
            {
                    new PointF(80f, 66.6f),
                    new PointF(100f, 66.6f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f)
            }
    };

    /**
     * Thirteen rectangles using the same row breaks (33.3, 66.6) and 20% columns as
     * fifthsBandTiles, but with the merged 60%-wide tile moved to the bottom row. Indices 0–4 and
     * 5–9 are two full rows of five. Indices 10–12 are the bottom-left fifth, the x 20–80 tile and
     * the bottom-right fifth. It is not an exact vertical mirror of fifthsBandTiles, because
     * mirroring 33.3 gives 66.7 while this layout keeps 66.6, so the bottom row here is 33.4 tall.
     * Compared with fifthsThirdsTiles, the only difference is that that grid's indices 11, 12 and
     * 13 are merged into one tile.
     */
    public static final PointF[][] fifthsGridTiles = {
            // Linha de cima (33.3% de altura): cinco tiles de 20% de largura cada
            {
                    new PointF(0f, 0f),
                    new PointF(20f, 0f),
                    new PointF(20f, 33.3f),
                    new PointF(0f, 33.3f)
            },
            {
                    new PointF(20f, 0f),
                    new PointF(40f, 0f),
                    new PointF(40f, 33.3f),
                    new PointF(20f, 33.3f)
            },
            {
                    new PointF(40f, 0f),
                    new PointF(60f, 0f),
                    new PointF(60f, 33.3f),
                    new PointF(40f, 33.3f)
            },
            {
                    new PointF(60f, 0f),
                    new PointF(80f, 0f),
                    new PointF(80f, 33.3f),
                    new PointF(60f, 33.3f)
            },
            {
                    new PointF(80f, 0f),
                    new PointF(100f, 0f),
                    new PointF(100f, 33.3f),
                    new PointF(80f, 33.3f)
            },

            // Linha do meio (33.3%–66.6% de altura): cinco tiles de 20% de largura cada
            {
                    new PointF(0f, 33.3f),
                    new PointF(20f, 33.3f),
                    new PointF(20f, 66.6f),
                    new PointF(0f, 66.6f)
            },
            {
                    new PointF(20f, 33.3f),
                    new PointF(40f, 33.3f),
                    new PointF(40f, 66.6f),
                    new PointF(20f, 66.6f)
            },
            {
                    new PointF(40f, 33.3f),
                    new PointF(60f, 33.3f),
                    new PointF(60f, 66.6f),
                    new PointF(40f, 66.6f)
            },
            {
                    new PointF(60f, 33.3f),
                    new PointF(80f, 33.3f),
                    new PointF(80f, 66.6f),
                    new PointF(60f, 66.6f)
            },
            {
                    new PointF(80f, 33.3f),
                    new PointF(100f, 33.3f),
                    new PointF(100f, 66.6f),
                    new PointF(80f, 66.6f)
            },

            // Linha de baixo: um tile central (66.6%–100% de altura, de 20% a 80% da largura)
            // e dois tiles laterais (cada um 20% de largura)
            {
                    new PointF(0f, 66.6f),
                    new PointF(20f, 66.6f),
                    new PointF(20f, 100f),
                    new PointF(0f, 100f)
            },
            {
                    new PointF(20f, 66.6f),
                    new PointF(80f, 66.6f),
                    new PointF(80f, 100f),
                    new PointF(20f, 100f)
            },
            {
                    new PointF(80f, 66.6f),
                    new PointF(100f, 66.6f),
                    new PointF(100f, 100f),
                    new PointF(80f, 100f)
            }
    };

    /**
     * Thirteen rectangles in four equal 25%-tall rows, each split into unequal widths. Rows one
     * and three use breaks at 25 and 56.25 (widths 25, 31.25, 43.75). Row two uses 31.25 and 62.5
     * (widths 31.25, 31.25, 37.5), so no vertical edge continues from one row into the next. Every
     * break in those three rows is a multiple of 6.25, e.g. 56.25 = 9 × 6.25. The bottom row has
     * four tiles with breaks at 21, 48 and 75 (widths 21, 27, 27, 25), which are not multiples of
     * 6.25. Tiles are listed row by row, left to right: indices 0–2, 3–5, 6–8 and 9–12.
     */
    public static final PointF[][] sixteenthsTiles = {
            // 1ª linha (0% a 25% da altura)
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 25f), new PointF(0f, 25f)},
            {new PointF(25f, 0f), new PointF(56.25f, 0f), new PointF(56.25f, 25f), new PointF(25f, 25f)},
            {new PointF(56.25f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(56.25f, 25f)},

            // 2ª linha (25% a 50% da altura)
            {new PointF(0f, 25f), new PointF(31.25f, 25f), new PointF(31.25f, 50f), new PointF(0f, 50f)},
            {new PointF(31.25f, 25f), new PointF(62.5f, 25f), new PointF(62.5f, 50f), new PointF(31.25f, 50f)},
            {new PointF(62.5f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(62.5f, 50f)},

            // 3ª linha (50% a 75% da altura)
            {new PointF(0f, 50f), new PointF(25f, 50f), new PointF(25f, 75f), new PointF(0f, 75f)},
            {new PointF(25f, 50f), new PointF(56.25f, 50f), new PointF(56.25f, 75f), new PointF(25f, 75f)},
            {new PointF(56.25f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(56.25f, 75f)},

            // 4ª linha (75% a 100% da altura)
            {new PointF(0f, 75f), new PointF(21f, 75f), new PointF(21f, 100f), new PointF(0f, 100f)},
            {new PointF(21f, 75f), new PointF(48f, 75f), new PointF(48f, 100f), new PointF(21f, 100f)},
            {new PointF(48f, 75f), new PointF(75f, 75f), new PointF(75f, 100f), new PointF(48f, 100f)},
            {new PointF(75f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    /**
     * Thirteen rectangles arranged as four 25%-wide columns, each stacked from 0 to 100 with its
     * own breaks, so rows here are a listing order rather than shared horizontal lines. Columns 0
     * and 2 split at 43.25 and 75 (heights 43.25, 31.75, 25). Column 1 splits at 37.5 and 68.75
     * (37.5, 31.25, 31.25), and column 3 at 25, 52 and 79 (25, 27, 27, 21). Indices 0–11 follow
     * row × 4 + column, e.g. index 6 is column 2's middle tile from 43.25 to 75. Index 12 is the
     * fourth tile of column 3. Each tile's top equals the bottom of the one above it in its
     * column.
     */
    public static final PointF[][] mixed43Tiles = {
            // Linha 0: 4 tiles a partir do topo, com alturas diferentes
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 43.25f), new PointF(0f, 43.25f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 37.5f), new PointF(25f, 37.5f)},
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 43.25f), new PointF(50f, 43.25f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(75f, 25f)},

            // Linha 1: 4 tiles, cada um começando onde termina o de cima
            {new PointF(0f, 43.25f), new PointF(25f, 43.25f), new PointF(25f, 75f), new PointF(0f, 75f)},
            {new PointF(25f, 37.5f), new PointF(50f, 37.5f), new PointF(50f, 68.75f), new PointF(25f, 68.75f)},
            {new PointF(50f, 43.25f), new PointF(75f, 43.25f), new PointF(75f, 75f), new PointF(50f, 75f)},
            {new PointF(75f, 25f), new PointF(100f, 25f), new PointF(100f, 52f), new PointF(75f, 52f)},

            // Linha 2: 4 tiles (os três primeiros até a base)
            {new PointF(0f, 75f), new PointF(25f, 75f), new PointF(25f, 100f), new PointF(0f, 100f)},
            {new PointF(25f, 68.75f), new PointF(50f, 68.75f), new PointF(50f, 100f), new PointF(25f, 100f)},
            {new PointF(50f, 75f), new PointF(75f, 75f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 52f), new PointF(100f, 52f), new PointF(100f, 79f), new PointF(75f, 79f)},

            // Linha 3: último tile da coluna direita, até a base
            {new PointF(75f, 79f), new PointF(100f, 79f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    /**
     * Thirteen rectangles. Index 0 is the large tile (x 0–80, y 0–50), which alone takes 80 × 50 =
     * 4000 of the 10000 square units, or 40% of the area. Indices 1 and 2 stack two 20 × 25 tiles
     * in the strip to its right. Indices 3–7 and 8–12 are two rows of five 20%-wide tiles, from 50
     * to 75 and from 75 to 100. The large tile's right edge at 80 lines up with the fourth column
     * edge of the rows below. Rotating this layout by 180 degrees (x → 100 − x, y → 100 − y) gives
     * twentyColumnTiles, though in a different index order.
     */
    public static final PointF[][] eightyTwentyTiles = {
            // Linha 1: um grande (80% largura, 50% altura) e dois pequenos no topo-direita
            {new PointF(0f, 0f), new PointF(80f, 0f), new PointF(80f, 50f), new PointF(0f, 50f)},
            {new PointF(80f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(80f, 25f)},
            {new PointF(80f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(80f, 50f)},

            // Linha 2: 5 tiles de 20% de largura cada
            {new PointF(0f, 50f), new PointF(20f, 50f), new PointF(20f, 75f), new PointF(0f, 75f)},
            {new PointF(20f, 50f), new PointF(40f, 50f), new PointF(40f, 75f), new PointF(20f, 75f)},
            {new PointF(40f, 50f), new PointF(60f, 50f), new PointF(60f, 75f), new PointF(40f, 75f)},
            {new PointF(60f, 50f), new PointF(80f, 50f), new PointF(80f, 75f), new PointF(60f, 75f)},
            {new PointF(80f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(80f, 75f)},

            // Linha 3: 5 tiles de 20% de largura cada, começando em 75% até 100%
            {new PointF(0f, 75f), new PointF(20f, 75f), new PointF(20f, 100f), new PointF(0f, 100f)},
            {new PointF(20f, 75f), new PointF(40f, 75f), new PointF(40f, 100f), new PointF(20f, 100f)},
            {new PointF(40f, 75f), new PointF(60f, 75f), new PointF(60f, 100f), new PointF(40f, 100f)},
            {new PointF(60f, 75f), new PointF(80f, 75f), new PointF(80f, 100f), new PointF(60f, 100f)},
            {new PointF(80f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(80f, 100f)}
    };

    /**
     * Thirteen rectangles. Indices 0–4 and 5–9 are two 25%-tall rows of five 20%-wide tiles. Index
     * 10 is the left cell from 50 to 75, index 11 is the large tile (x 20–100, y 50–100, 40% of
     * the area), and index 12 is the left cell from 75 to 100. The index order therefore jumps:
     * the tile below index 10 is index 12, not 11, so code that finds neighbours by index cannot
     * assume row-by-row adjacency here. The geometry is eightyTwentyTiles rotated 180 degrees; for
     * example, that layout's tile (0–80, 0–50) maps to (20–100, 50–100).
     */
    public static final PointF[][] twentyColumnTiles = {
            // Linha 0: cinco tiles de 20% de largura cada
            {new PointF(0f, 0f), new PointF(20f, 0f), new PointF(20f, 25f), new PointF(0f, 25f)},
            {new PointF(20f, 0f), new PointF(40f, 0f), new PointF(40f, 25f), new PointF(20f, 25f)},
            {new PointF(40f, 0f), new PointF(60f, 0f), new PointF(60f, 25f), new PointF(40f, 25f)},
            {new PointF(60f, 0f), new PointF(80f, 0f), new PointF(80f, 25f), new PointF(60f, 25f)},
            {new PointF(80f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(80f, 25f)},

            // Linha 1: cinco tiles de 20% de largura cada
            {new PointF(0f, 25f), new PointF(20f, 25f), new PointF(20f, 50f), new PointF(0f, 50f)},
            {new PointF(20f, 25f), new PointF(40f, 25f), new PointF(40f, 50f), new PointF(20f, 50f)},
            {new PointF(40f, 25f), new PointF(60f, 25f), new PointF(60f, 50f), new PointF(40f, 50f)},
            {new PointF(60f, 25f), new PointF(80f, 25f), new PointF(80f, 50f), new PointF(60f, 50f)},
            {new PointF(80f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(80f, 50f)},

            // Linha 2: um tile de 20% (25% de altura) e um tile de 80% até a base
            {new PointF(0f, 50f), new PointF(20f, 50f), new PointF(20f, 75f), new PointF(0f, 75f)},
            {new PointF(20f, 50f), new PointF(100f, 50f), new PointF(100f, 100f), new PointF(20f, 100f)},

            // Linha 3: um tile de 20% de largura, começando em 75% de altura
            {new PointF(0f, 75f), new PointF(20f, 75f), new PointF(20f, 100f), new PointF(0f, 100f)}
    };

    /**
     * Thirteen rectangles in which the left half (x 0–50) and the right half (x 50–100) are cut at
     * different heights, so no horizontal edge crosses x = 50 except the outer top and bottom. The
     * left half splits at 15.5, 31, 54 and 77. Its top 31 units hold two stacked 15.5-tall tiles
     * (indices 0 and 3) beside one 31-tall tile (index 1). Below come 23-tall full-half tiles at
     * 31–54 (index 4) and 77–100 (index 10), with a pair of quarter tiles (7, 8) between them. The
     * right half splits at 25, 50 and 75, alternating full-half tiles (2, 9) with pairs of
     * quarters (5, 6 and 11, 12).
     */
    public static final PointF[][] fifteenPointFiveTiles = {
            // 1ª linha (a partir do topo)
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 15.5f), new PointF(0f, 15.5f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 31f), new PointF(25f, 31f)},
            {new PointF(50f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(50f, 25f)},

            // 2ª linha
            {new PointF(0f, 15.5f), new PointF(25f, 15.5f), new PointF(25f, 31f), new PointF(0f, 31f)},
            {new PointF(0f, 31f), new PointF(50f, 31f), new PointF(50f, 54f), new PointF(0f, 54f)},
            {new PointF(50f, 25f), new PointF(75f, 25f), new PointF(75f, 50f), new PointF(50f, 50f)},
            {new PointF(75f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(75f, 50f)},

            // 3ª linha até a base
            {new PointF(0f, 54f), new PointF(25f, 54f), new PointF(25f, 77f), new PointF(0f, 77f)},
            {new PointF(25f, 54f), new PointF(50f, 54f), new PointF(50f, 77f), new PointF(25f, 77f)},
            {new PointF(50f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(50f, 75f)},
            {new PointF(0f, 77f), new PointF(50f, 77f), new PointF(50f, 100f), new PointF(0f, 100f)},
            {new PointF(50f, 75f), new PointF(75f, 75f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    /**
     * Thirteen rectangles in two zones split by the full-width line y = 25. Above it are four
     * 25%-wide columns, with the third (x 50–75) halved at 12.5 into index 2 and index 4; index 4
     * is listed after the right-hand tile, index 3. Below it, the columns switch to breaks at 20,
     * 40 and 60, so the vertical edges at 25, 50 and 75 stop at y = 25. In the lower area, x 0–40
     * has two 20-wide tiles down to 60 over one 40 × 40 tile. Strip x 40–60 runs 25–62.5 over
     * 62.5–100, and x 60–100 is three bands with heights 20, 20 and 35.
     */
    public static final PointF[][] mixedRowTiles = {
            // Linha 1: quatro tiles de 25% de largura no topo (o terceiro com 12.5% de altura)
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 25f), new PointF(0f, 25f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 25f), new PointF(25f, 25f)},
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 12.5f), new PointF(50f, 12.5f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(75f, 25f)},

            // Linha 2: um tile menor abaixo do terceiro, de 12.5% a 25% de altura
            {new PointF(50f, 12.5f), new PointF(75f, 12.5f), new PointF(75f, 25f), new PointF(50f, 25f)},

            // Restante (25% até a base): tiles com larguras e alturas variadas
            {new PointF(0f, 25f), new PointF(20f, 25f), new PointF(20f, 60f), new PointF(0f, 60f)},
            {new PointF(20f, 25f), new PointF(40f, 25f), new PointF(40f, 60f), new PointF(20f, 60f)},
            {new PointF(40f, 25f), new PointF(60f, 25f), new PointF(60f, 62.5f), new PointF(40f, 62.5f)},
            {new PointF(60f, 25f), new PointF(100f, 25f), new PointF(100f, 45f), new PointF(60f, 45f)},
            {new PointF(0f, 60f), new PointF(40f, 60f), new PointF(40f, 100f), new PointF(0f, 100f)},
            {new PointF(40f, 62.5f), new PointF(60f, 62.5f), new PointF(60f, 100f), new PointF(40f, 100f)},
            {new PointF(60f, 45f), new PointF(100f, 45f), new PointF(100f, 65f), new PointF(60f, 65f)},
            {new PointF(60f, 65f), new PointF(100f, 65f), new PointF(100f, 100f), new PointF(60f, 100f)}
    };

    /**
     * Thirteen rectangles. The 20%-wide left column holds indices 0, 3 and 7, split at 25 and 75.
     * The top strip from y 0 to 20 holds index 1 (x 20–75) and index 2 (x 75–100). The right
     * column below it holds indices 6 and 12, split at 75, and index 11 spans the bottom at x
     * 20–80, y 80–100. The core, x 20–80 and y 20–80, is a pinwheel: four 40 × 20 or 20 × 40 tiles
     * (indices 4, 5, 10, 8) turn around a central 20 × 20 square, index 9 at x 40–60, y 40–60.
     * Each arm touches that square along one full 20-unit side.
     */
    public static final PointF[][] interlockingTiles = {
            // Linha 1
            {new PointF(0f, 0f), new PointF(20f, 0f), new PointF(20f, 25f), new PointF(0f, 25f)},
            {new PointF(20f, 0f), new PointF(75f, 0f), new PointF(75f, 20f), new PointF(20f, 20f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 20f), new PointF(75f, 20f)},

            // Linha 2
            {new PointF(0f, 25f), new PointF(20f, 25f), new PointF(20f, 75f), new PointF(0f, 75f)},
            {new PointF(20f, 20f), new PointF(60f, 20f), new PointF(60f, 40f), new PointF(20f, 40f)},
            {new PointF(60f, 20f), new PointF(80f, 20f), new PointF(80f, 60f), new PointF(60f, 60f)},
            {new PointF(80f, 20f), new PointF(100f, 20f), new PointF(100f, 75f), new PointF(80f, 75f)},
            {new PointF(0f, 75f), new PointF(20f, 75f), new PointF(20f, 100f), new PointF(0f, 100f)},

            // Linha 3
            {new PointF(20f, 40f), new PointF(40f, 40f), new PointF(40f, 80f), new PointF(20f, 80f)},
            {new PointF(40f, 40f), new PointF(60f, 40f), new PointF(60f, 60f), new PointF(40f, 60f)},
            {new PointF(40f, 60f), new PointF(80f, 60f), new PointF(80f, 80f), new PointF(40f, 80f)},

            // Linha 4 (base)
            {new PointF(20f, 80f), new PointF(80f, 80f), new PointF(80f, 100f), new PointF(20f, 100f)},
            {new PointF(80f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(80f, 100f)}
    };

    /**
     * Fourteen rectangles on a grid of four 25%-wide columns and three rows with breaks at 33.3
     * and 66.6 (heights 33.3, 33.3, 33.4). The first two rows and the left half of the third row
     * are plain cells, indices 0–9 in row-by-row order. In the bottom-right half, both cells (x
     * 50–75 and 75–100) are cut at 83.3. Their upper parts are indices 10 and 11 and their lower
     * parts indices 12 and 13, each 16.7 tall. sixthsGridTiles has the same structure with the
     * split pair moved to the top left.
     */
    public static final PointF[][] thirdsGridTiles = {
            // 1ª linha (4 tiles de 25% de largura cada)
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 33.3f), new PointF(0f, 33.3f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 33.3f), new PointF(25f, 33.3f)},
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 33.3f), new PointF(50f, 33.3f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 33.3f), new PointF(75f, 33.3f)},

            // 2ª linha (4 tiles)
            {new PointF(0f, 33.3f), new PointF(25f, 33.3f), new PointF(25f, 66.6f), new PointF(0f, 66.6f)},
            {new PointF(25f, 33.3f), new PointF(50f, 33.3f), new PointF(50f, 66.6f), new PointF(25f, 66.6f)},
            {new PointF(50f, 33.3f), new PointF(75f, 33.3f), new PointF(75f, 66.6f), new PointF(50f, 66.6f)},
            {new PointF(75f, 33.3f), new PointF(100f, 33.3f), new PointF(100f, 66.6f), new PointF(75f, 66.6f)},

            // 3ª linha (4 tiles)
            {new PointF(0f, 66.6f), new PointF(25f, 66.6f), new PointF(25f, 100f), new PointF(0f, 100f)},
            {new PointF(25f, 66.6f), new PointF(50f, 66.6f), new PointF(50f, 100f), new PointF(25f, 100f)},
            {new PointF(50f, 66.6f), new PointF(75f, 66.6f), new PointF(75f, 83.3f), new PointF(50f, 83.3f)},
            {new PointF(75f, 66.6f), new PointF(100f, 66.6f), new PointF(100f, 83.3f), new PointF(75f, 83.3f)},

            // 4ª linha (2 tiles)
            {new PointF(50f, 83.3f), new PointF(75f, 83.3f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 83.3f), new PointF(100f, 83.3f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    /**
     * Fourteen rectangles on four 25%-wide columns with row breaks at 33.3 and 66.6. The two
     * top-left cells (x 0–25 and 25–50, y 0–33.3) are split at 16.6 into 16.6-tall upper tiles
     * (indices 0, 1) and 16.7-tall lower tiles (indices 4, 5). Indices 2 and 3 are the unsplit
     * top-right cells, listed between the two halves of the split pair, so the index order is not
     * purely row by row. Indices 6–9 and 10–13 are the middle and bottom rows; the bottom row runs
     * from 66.6 to 100 and is 33.4 tall.
     */
    public static final PointF[][] sixthsGridTiles = {
            // 1ª linha
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 16.6f), new PointF(0f, 16.6f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 16.6f), new PointF(25f, 16.6f)},
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 33.3f), new PointF(50f, 33.3f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 33.3f), new PointF(75f, 33.3f)},

            // 2ª linha
            {new PointF(0f, 16.6f), new PointF(25f, 16.6f), new PointF(25f, 33.3f), new PointF(0f, 33.3f)},
            {new PointF(25f, 16.6f), new PointF(50f, 16.6f), new PointF(50f, 33.3f), new PointF(25f, 33.3f)},

            // 3ª linha
            {new PointF(0f, 33.3f), new PointF(25f, 33.3f), new PointF(25f, 66.6f), new PointF(0f, 66.6f)},
            {new PointF(25f, 33.3f), new PointF(50f, 33.3f), new PointF(50f, 66.6f), new PointF(25f, 66.6f)},
            {new PointF(50f, 33.3f), new PointF(75f, 33.3f), new PointF(75f, 66.6f), new PointF(50f, 66.6f)},
            {new PointF(75f, 33.3f), new PointF(100f, 33.3f), new PointF(100f, 66.6f), new PointF(75f, 66.6f)},

            // 4ª linha
            {new PointF(0f, 66.6f), new PointF(25f, 66.6f), new PointF(25f, 100f), new PointF(0f, 100f)},
            {new PointF(25f, 66.6f), new PointF(50f, 66.6f), new PointF(50f, 100f), new PointF(25f, 100f)},
            {new PointF(50f, 66.6f), new PointF(75f, 66.6f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 66.6f), new PointF(100f, 66.6f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    /**
     * Fourteen rectangles. Index 0 is the large tile (x 0–80, y 0–50), 40% of the area. Indices
     * 1–3 stack three tiles in the 20%-wide strip to its right, cut at 16.6 and 33.3, so their
     * heights are 16.6, 16.7 and 16.7. Indices 4–8 and 9–13 are two 25%-tall rows of five 20%-wide
     * tiles. The layout differs from eightyTwentyTiles only in cutting that right strip into three
     * pieces instead of two. twentyLeftTiles is its left–right mirror (x → 100 − x).
     */
    public static final PointF[][] eightyRightTiles = {
            // 1ª linha (80% de largura e 50% de altura)
            {new PointF(0f, 0f), new PointF(80f, 0f), new PointF(80f, 50f), new PointF(0f, 50f)},

            // Coluna direita (80–100%) → três tiles empilhados
            {new PointF(80f, 0f), new PointF(100f, 0f), new PointF(100f, 16.6f), new PointF(80f, 16.6f)},
            {new PointF(80f, 16.6f), new PointF(100f, 16.6f), new PointF(100f, 33.3f), new PointF(80f, 33.3f)},
            {new PointF(80f, 33.3f), new PointF(100f, 33.3f), new PointF(100f, 50f), new PointF(80f, 50f)},

            // 2ª linha (50–75%) dividida em 5 tiles
            {new PointF(0f, 50f), new PointF(20f, 50f), new PointF(20f, 75f), new PointF(0f, 75f)},
            {new PointF(20f, 50f), new PointF(40f, 50f), new PointF(40f, 75f), new PointF(20f, 75f)},
            {new PointF(40f, 50f), new PointF(60f, 50f), new PointF(60f, 75f), new PointF(40f, 75f)},
            {new PointF(60f, 50f), new PointF(80f, 50f), new PointF(80f, 75f), new PointF(60f, 75f)},
            {new PointF(80f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(80f, 75f)},

            // 3ª linha (75–100%) dividida em 5 tiles
            {new PointF(0f, 75f), new PointF(20f, 75f), new PointF(20f, 100f), new PointF(0f, 100f)},
            {new PointF(20f, 75f), new PointF(40f, 75f), new PointF(40f, 100f), new PointF(20f, 100f)},
            {new PointF(40f, 75f), new PointF(60f, 75f), new PointF(60f, 100f), new PointF(40f, 100f)},
            {new PointF(60f, 75f), new PointF(80f, 75f), new PointF(80f, 100f), new PointF(60f, 100f)},
            {new PointF(80f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(80f, 100f)}
    };

    /**
     * Fourteen rectangles forming the left–right mirror of eightyRightTiles. The large 80 × 50
     * tile sits at x 20–100, and the three-piece stack at x 0–20 is cut at 16.6 and 33.3. The
     * listing differs from the mirrored layout: the top stack piece is index 0, the large tile is
     * index 1, and the remaining stack pieces are 2 and 3. So the same index does not always name
     * mirrored tiles across the two fields; for example, that layout's index 4 mirrors to index 8
     * here. Indices 4–8 and 9–13 are the two lower rows of five 20%-wide tiles.
     */
    public static final PointF[][] twentyLeftTiles = {
            // 1ª linha: tile pequeno à esquerda (0–20%) e tile grande (20–100%)
            {new PointF(0f, 0f), new PointF(20f, 0f), new PointF(20f, 16.6f), new PointF(0f, 16.6f)},
            {new PointF(20f, 0f), new PointF(100f, 0f), new PointF(100f, 50f), new PointF(20f, 50f)},

            // Coluna esquerda (0–20%) → mais dois tiles empilhados
            {new PointF(0f, 16.6f), new PointF(20f, 16.6f), new PointF(20f, 33.3f), new PointF(0f, 33.3f)},
            {new PointF(0f, 33.3f), new PointF(20f, 33.3f), new PointF(20f, 50f), new PointF(0f, 50f)},

            // 2ª linha (50–75%) cinco tiles
            {new PointF(0f, 50f), new PointF(20f, 50f), new PointF(20f, 75f), new PointF(0f, 75f)},
            {new PointF(20f, 50f), new PointF(40f, 50f), new PointF(40f, 75f), new PointF(20f, 75f)},
            {new PointF(40f, 50f), new PointF(60f, 50f), new PointF(60f, 75f), new PointF(40f, 75f)},
            {new PointF(60f, 50f), new PointF(80f, 50f), new PointF(80f, 75f), new PointF(60f, 75f)},
            {new PointF(80f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(80f, 75f)},

            // 3ª linha (75–100%) cinco tiles
            {new PointF(0f, 75f), new PointF(20f, 75f), new PointF(20f, 100f), new PointF(0f, 100f)},
            {new PointF(20f, 75f), new PointF(40f, 75f), new PointF(40f, 100f), new PointF(20f, 100f)},
            {new PointF(40f, 75f), new PointF(60f, 75f), new PointF(60f, 100f), new PointF(40f, 100f)},
            {new PointF(60f, 75f), new PointF(80f, 75f), new PointF(80f, 100f), new PointF(60f, 100f)},
            {new PointF(80f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(80f, 100f)}
    };

    /**
     * Fourteen rectangles split by the full-width line y = 58 into two independent parts. Above
     * it, three columns with breaks at 45 and 73 are each cut once at a different height. Column x
     * 0–45 is cut at 30, and its lower piece is divided at x 10 into a 10-wide sliver (index 3)
     * and a 35-wide tile (index 4). Column 45–73 is cut at 35 and column 73–100 at 32. Below the
     * line, index 7 is a 40 × 42 block on the left. Strip x 40–100 is a 3 × 2 grid of 20-wide
     * cells cut at 78, 20 and 22 tall (indices 8–10 above, 11–13 below).
     */
    public static final PointF[][] irregularTilesT = {
            // 1ª linha
            {new PointF(0f, 0f), new PointF(45f, 0f), new PointF(45f, 30f), new PointF(0f, 30f)},
            {new PointF(45f, 0f), new PointF(73f, 0f), new PointF(73f, 35f), new PointF(45f, 35f)},
            {new PointF(73f, 0f), new PointF(100f, 0f), new PointF(100f, 32f), new PointF(73f, 32f)},

            // 2ª linha
            {new PointF(0f, 30f), new PointF(10f, 30f), new PointF(10f, 58f), new PointF(0f, 58f)},
            {new PointF(10f, 30f), new PointF(45f, 30f), new PointF(45f, 58f), new PointF(10f, 58f)},
            {new PointF(45f, 35f), new PointF(73f, 35f), new PointF(73f, 58f), new PointF(45f, 58f)},
            {new PointF(73f, 32f), new PointF(100f, 32f), new PointF(100f, 58f), new PointF(73f, 58f)},

            // 3ª linha
            {new PointF(0f, 58f), new PointF(40f, 58f), new PointF(40f, 100f), new PointF(0f, 100f)},
            {new PointF(40f, 58f), new PointF(60f, 58f), new PointF(60f, 78f), new PointF(40f, 78f)},
            {new PointF(60f, 58f), new PointF(80f, 58f), new PointF(80f, 78f), new PointF(60f, 78f)},
            {new PointF(80f, 58f), new PointF(100f, 58f), new PointF(100f, 78f), new PointF(80f, 78f)},

            // 4ª linha (base)
            {new PointF(40f, 78f), new PointF(60f, 78f), new PointF(60f, 100f), new PointF(40f, 100f)},
            {new PointF(60f, 78f), new PointF(80f, 78f), new PointF(80f, 100f), new PointF(60f, 100f)},
            {new PointF(80f, 78f), new PointF(100f, 78f), new PointF(100f, 100f), new PointF(80f, 100f)}
    };

    /**
     * Fourteen rectangles on a 4 × 4 grid of 25% cells. The middle 2 × 2 block is one 50 × 50 tile
     * (index 5, x 25–75, y 25–75). The bottom cell at x 50–75 is halved at 87.5 into two 12.5-tall
     * tiles, indices 11 and 13. Index 12, the bottom-right cell, sits between those two halves in
     * the listing. Without the halving, this would match gridSquares25Tiles, which has 13 tiles.
     * quarterSplitTiles halves both middle bottom cells instead of one.
     */
    public static final PointF[][] eighthRowTiles = {
            // 1ª linha (0–25%)
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 25f), new PointF(0f, 25f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 25f), new PointF(25f, 25f)},
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 25f), new PointF(50f, 25f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(75f, 25f)},

            // 2ª linha (25–50%) com três tiles
            {new PointF(0f, 25f), new PointF(25f, 25f), new PointF(25f, 50f), new PointF(0f, 50f)},
            {new PointF(25f, 25f), new PointF(75f, 25f), new PointF(75f, 75f), new PointF(25f, 75f)},
            {new PointF(75f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(75f, 50f)},

            // 3ª linha (50–75%) com dois tiles
            {new PointF(0f, 50f), new PointF(25f, 50f), new PointF(25f, 75f), new PointF(0f, 75f)},
            {new PointF(75f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(75f, 75f)},

            // 4ª linha (75–100%) – base
            {new PointF(0f, 75f), new PointF(25f, 75f), new PointF(25f, 100f), new PointF(0f, 100f)},
            {new PointF(25f, 75f), new PointF(50f, 75f), new PointF(50f, 100f), new PointF(25f, 100f)},
            {new PointF(50f, 75f), new PointF(75f, 75f), new PointF(75f, 87.5f), new PointF(50f, 87.5f)},
            {new PointF(75f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(75f, 100f)},
            {new PointF(50f, 87.5f), new PointF(75f, 87.5f), new PointF(75f, 100f), new PointF(50f, 100f)}
    };

    /**
     * Fourteen rectangles split by the full-height line x = 42 into a left strip and a right part
     * with unrelated horizontal cuts. The left strip has a 42 × 28 tile (index 0) above a band
     * from 28 to 55 split at x 10 (indices 4, 5). Below 55, it has two columns split at x 20 that
     * are cut at different heights: 83 for x 0–20 (indices 8, 12) and 80 for x 20–42 (indices 9,
     * 13). The right part has a 38 × 44 tile (index 1) beside two 20 × 22 tiles (2, 3). Below them
     * are two rows, 44–72 and 72–100, split at x 74 (indices 6, 7, 10, 11).
     */
    public static final PointF[][] fortyTwoTiles = {
            // 1ª linha (0–42% de largura)
            {new PointF(0f, 0f), new PointF(42f, 0f), new PointF(42f, 28f), new PointF(0f, 28f)},

            // Topo direita (42–100%) em três tiles
            {new PointF(42f, 0f), new PointF(80f, 0f), new PointF(80f, 44f), new PointF(42f, 44f)},
            {new PointF(80f, 0f), new PointF(100f, 0f), new PointF(100f, 22f), new PointF(80f, 22f)},
            {new PointF(80f, 22f), new PointF(100f, 22f), new PointF(100f, 44f), new PointF(80f, 44f)},

            // 2ª linha
            {new PointF(0f, 28f), new PointF(10f, 28f), new PointF(10f, 55f), new PointF(0f, 55f)},
            {new PointF(10f, 28f), new PointF(42f, 28f), new PointF(42f, 55f), new PointF(10f, 55f)},
            {new PointF(42f, 44f), new PointF(74f, 44f), new PointF(74f, 72f), new PointF(42f, 72f)},
            {new PointF(74f, 44f), new PointF(100f, 44f), new PointF(100f, 72f), new PointF(74f, 72f)},

            // 3ª linha
            {new PointF(0f, 55f), new PointF(20f, 55f), new PointF(20f, 83f), new PointF(0f, 83f)},
            {new PointF(20f, 55f), new PointF(42f, 55f), new PointF(42f, 80f), new PointF(20f, 80f)},
            {new PointF(42f, 72f), new PointF(74f, 72f), new PointF(74f, 100f), new PointF(42f, 100f)},
            {new PointF(74f, 72f), new PointF(100f, 72f), new PointF(100f, 100f), new PointF(74f, 100f)},

            // 4ª linha (base)
            {new PointF(0f, 83f), new PointF(20f, 83f), new PointF(20f, 100f), new PointF(0f, 100f)},
            {new PointF(20f, 80f), new PointF(42f, 80f), new PointF(42f, 100f), new PointF(20f, 100f)}
    };

    /**
     * Fourteen rectangles split by the full-height line x = 50. The left half is five stacked
     * bands with cuts at 20, 35, 60 and 80. These are index 0 (20 tall), a 15-tall band split at x
     * 30 (indices 3, 4), a 25-tall band split at x 25 (indices 6, 7), and two full-half tiles 20
     * tall (indices 10, 11). The right half is two 25%-wide columns. Column x 50–75 is cut at 50
     * and 75 (indices 1, 8, 12), and column x 75–100 at 30, 50 and 70 (indices 2, 5, 9, 13). So y
     * = 50 is the only cut the two right columns share.
     */
    public static final PointF[][] fiftyTwentyTiles = {
            // 1ª linha
            {new PointF(0f, 0f), new PointF(50f, 0f), new PointF(50f, 20f), new PointF(0f, 20f)},
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 50f), new PointF(50f, 50f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 30f), new PointF(75f, 30f)},

            // 2ª linha
            {new PointF(0f, 20f), new PointF(30f, 20f), new PointF(30f, 35f), new PointF(0f, 35f)},
            {new PointF(30f, 20f), new PointF(50f, 20f), new PointF(50f, 35f), new PointF(30f, 35f)},
            {new PointF(75f, 30f), new PointF(100f, 30f), new PointF(100f, 50f), new PointF(75f, 50f)},

            // 3ª linha
            {new PointF(0f, 35f), new PointF(25f, 35f), new PointF(25f, 60f), new PointF(0f, 60f)},
            {new PointF(25f, 35f), new PointF(50f, 35f), new PointF(50f, 60f), new PointF(25f, 60f)},
            {new PointF(50f, 50f), new PointF(75f, 50f), new PointF(75f, 75f), new PointF(50f, 75f)},
            {new PointF(75f, 50f), new PointF(100f, 50f), new PointF(100f, 70f), new PointF(75f, 70f)},

            // 4ª linha
            {new PointF(0f, 60f), new PointF(50f, 60f), new PointF(50f, 80f), new PointF(0f, 80f)},
            {new PointF(0f, 80f), new PointF(50f, 80f), new PointF(50f, 100f), new PointF(0f, 100f)},
            {new PointF(50f, 75f), new PointF(75f, 75f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 70f), new PointF(100f, 70f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    /**
     * Fourteen rectangles in three zones. The top band (y 0–25, indices 0–2) has widths 25, 35 and
     * 40, and the bottom band (y 75–100, indices 11–13) has widths 35, 35 and 30. Between them,
     * the outer columns x 0–25 and x 70–100 are cut at 50 (indices 3, 7 and 6, 10). The middle
     * strip x 25–70 is cut at 47 instead. Its upper pair is split at 47.5 into two 22.5 × 22 tiles
     * (indices 4, 5), and its lower pair at 50 into tiles 25 and 20 wide (indices 8, 9). So the
     * middle zone's vertical edges do not line up across y = 47.
     */
    public static final PointF[][] thirtyFiveTiles = {
            // 1ª linha
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 25f), new PointF(0f, 25f)},
            {new PointF(25f, 0f), new PointF(60f, 0f), new PointF(60f, 25f), new PointF(25f, 25f)},
            {new PointF(60f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(60f, 25f)},

            // 2ª linha
            {new PointF(0f, 25f), new PointF(25f, 25f), new PointF(25f, 50f), new PointF(0f, 50f)},
            {new PointF(25f, 25f), new PointF(47.5f, 25f), new PointF(47.5f, 47f), new PointF(25f, 47f)},
            {new PointF(47.5f, 25f), new PointF(70f, 25f), new PointF(70f, 47f), new PointF(47.5f, 47f)},
            {new PointF(70f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(70f, 50f)},

            // 3ª linha
            {new PointF(0f, 50f), new PointF(25f, 50f), new PointF(25f, 75f), new PointF(0f, 75f)},
            {new PointF(25f, 47f), new PointF(50f, 47f), new PointF(50f, 75f), new PointF(25f, 75f)},
            {new PointF(50f, 47f), new PointF(70f, 47f), new PointF(70f, 75f), new PointF(50f, 75f)},
            {new PointF(70f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(70f, 75f)},

            // 4ª linha (base)
            {new PointF(0f, 75f), new PointF(35f, 75f), new PointF(35f, 100f), new PointF(0f, 100f)},
            {new PointF(35f, 75f), new PointF(70f, 75f), new PointF(70f, 100f), new PointF(35f, 100f)},
            {new PointF(70f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(70f, 100f)}
    };

    /**
     * Fourteen rectangles symmetric about both centre lines. Mapping x → 100 − x swaps index 0
     * with 2, 3 with 6, 4 with 5, 7 with 11, 8 with 10, and 12 with 13. Mapping y → 100 − y sends
     * top tiles onto bottom ones, e.g. 0 to 12, 2 to 13 and 4 to 8. The centre column x 40–60
     * holds only two 20 × 50 tiles (indices 1 and 9) meeting at y = 50. On each side, a 40 × 20
     * cap (0 and 2 at the top, 12 and 13 at the bottom) covers two 20 × 30 cells. twentyFortyTiles
     * is this layout with x and y swapped.
     */
    public static final PointF[][] fortyTwentyTiles = {
            // 1ª linha
            {new PointF(0f, 0f), new PointF(40f, 0f), new PointF(40f, 20f), new PointF(0f, 20f)},
            {new PointF(40f, 0f), new PointF(60f, 0f), new PointF(60f, 50f), new PointF(40f, 50f)},
            {new PointF(60f, 0f), new PointF(100f, 0f), new PointF(100f, 20f), new PointF(60f, 20f)},

            // 2ª linha
            {new PointF(0f, 20f), new PointF(20f, 20f), new PointF(20f, 50f), new PointF(0f, 50f)},
            {new PointF(20f, 20f), new PointF(40f, 20f), new PointF(40f, 50f), new PointF(20f, 50f)},
            {new PointF(60f, 20f), new PointF(80f, 20f), new PointF(80f, 50f), new PointF(60f, 50f)},
            {new PointF(80f, 20f), new PointF(100f, 20f), new PointF(100f, 50f), new PointF(80f, 50f)},

            // 3ª linha
            {new PointF(0f, 50f), new PointF(20f, 50f), new PointF(20f, 80f), new PointF(0f, 80f)},
            {new PointF(20f, 50f), new PointF(40f, 50f), new PointF(40f, 80f), new PointF(20f, 80f)},
            {new PointF(40f, 50f), new PointF(60f, 50f), new PointF(60f, 100f), new PointF(40f, 100f)},
            {new PointF(60f, 50f), new PointF(80f, 50f), new PointF(80f, 80f), new PointF(60f, 80f)},
            {new PointF(80f, 50f), new PointF(100f, 50f), new PointF(100f, 80f), new PointF(80f, 80f)},

            // 4ª linha
            {new PointF(0f, 80f), new PointF(40f, 80f), new PointF(40f, 100f), new PointF(0f, 100f)},
            {new PointF(60f, 80f), new PointF(100f, 80f), new PointF(100f, 100f), new PointF(60f, 100f)}
    };

    /**
     * Fourteen rectangles equal to fortyTwentyTiles with x and y swapped: that layout's
     * centre-column tile (x 40–60, y 0–50) appears here as index 6 (x 0–50, y 40–60). The middle
     * band y 40–60 is just two 50 × 20 tiles (indices 6, 7). Above and below it, the left and
     * right edges hold 20 × 40 tiles (0, 3, 8, 11). Between them is a 2 × 2 block of 30 × 20
     * tiles: 1, 2, 4, 5 above and 9, 10, 12, 13 below. Like its swapped counterpart, the layout is
     * symmetric about both centre lines.
     */
    public static final PointF[][] twentyFortyTiles = {
            // 1ª linha (altura 40%)
            {new PointF(0f, 0f), new PointF(20f, 0f), new PointF(20f, 40f), new PointF(0f, 40f)},
            {new PointF(20f, 0f), new PointF(50f, 0f), new PointF(50f, 20f), new PointF(20f, 20f)},
            {new PointF(50f, 0f), new PointF(80f, 0f), new PointF(80f, 20f), new PointF(50f, 20f)},
            {new PointF(80f, 0f), new PointF(100f, 0f), new PointF(100f, 40f), new PointF(80f, 40f)},

            // 2ª linha (altura 20%)
            {new PointF(20f, 20f), new PointF(50f, 20f), new PointF(50f, 40f), new PointF(20f, 40f)},
            {new PointF(50f, 20f), new PointF(80f, 20f), new PointF(80f, 40f), new PointF(50f, 40f)},

            // 3ª linha (altura 20%)
            {new PointF(0f, 40f), new PointF(50f, 40f), new PointF(50f, 60f), new PointF(0f, 60f)},
            {new PointF(50f, 40f), new PointF(100f, 40f), new PointF(100f, 60f), new PointF(50f, 60f)},

            // 4ª linha (altura 40%)
            {new PointF(0f, 60f), new PointF(20f, 60f), new PointF(20f, 100f), new PointF(0f, 100f)},
            {new PointF(20f, 60f), new PointF(50f, 60f), new PointF(50f, 80f), new PointF(20f, 80f)},
            {new PointF(50f, 60f), new PointF(80f, 60f), new PointF(80f, 80f), new PointF(50f, 80f)},
            {new PointF(80f, 60f), new PointF(100f, 60f), new PointF(100f, 100f), new PointF(80f, 100f)},
            {new PointF(20f, 80f), new PointF(50f, 80f), new PointF(50f, 100f), new PointF(20f, 100f)},
            {new PointF(50f, 80f), new PointF(80f, 80f), new PointF(80f, 100f), new PointF(50f, 100f)}
    };

    /**
     * Fourteen rectangles that touch neither each other nor the borders. x runs only from 3.25 to
     * 96.75 and y from 7.5 to 92.5, so the margins and the gaps lie in no tile. Most horizontal
     * neighbours are 1.5 units apart; for example, index 0 ends at 28.75 and index 1 starts at
     * 30.25. Most tiles are 22 tall, while indices 6, 9 and 12 are 30, 32 and 30 tall. Checked
     * pair by pair, no two tiles overlap; for instance, index 6 (y 31–61) starts 1.5 below the end
     * of index 1 (29.5).
     */
    public static final PointF[][] jitteredTiles = {
            // 1ª linha
            {new PointF(6.75f, 15f), new PointF(28.75f, 15f), new PointF(28.75f, 37f), new PointF(6.75f, 37f)},
            {new PointF(30.25f, 7.5f), new PointF(46.25f, 7.5f), new PointF(46.25f, 29.5f), new PointF(30.25f, 29.5f)},
            {new PointF(47.75f, 14.5f), new PointF(69.75f, 14.5f), new PointF(69.75f, 36.5f), new PointF(47.75f, 36.5f)},
            {new PointF(71.25f, 14.5f), new PointF(93.25f, 14.5f), new PointF(93.25f, 36.5f), new PointF(71.25f, 36.5f)},

            // 2ª linha
            {new PointF(3.25f, 39f), new PointF(15.25f, 39f), new PointF(15.25f, 61f), new PointF(3.25f, 61f)},
            {new PointF(16.75f, 39f), new PointF(28.75f, 39f), new PointF(28.75f, 61f), new PointF(16.75f, 61f)},
            {new PointF(30.25f, 31f), new PointF(46.25f, 31f), new PointF(46.25f, 61f), new PointF(30.25f, 61f)},
            {new PointF(47.75f, 39f), new PointF(59.75f, 39f), new PointF(59.75f, 61f), new PointF(47.75f, 61f)},
            {new PointF(61.25f, 39f), new PointF(76.25f, 39f), new PointF(76.25f, 61f), new PointF(61.25f, 61f)},
            {new PointF(77.75f, 39f), new PointF(96.75f, 39f), new PointF(96.75f, 71f), new PointF(77.75f, 71f)},

            // 3ª linha
            {new PointF(8.25f, 62.5f), new PointF(23.25f, 62.5f), new PointF(23.25f, 84.5f), new PointF(8.25f, 84.5f)},
            {new PointF(24.75f, 62.5f), new PointF(42.75f, 62.5f), new PointF(42.75f, 84.5f), new PointF(24.75f, 84.5f)},
            {new PointF(44.25f, 62.5f), new PointF(59.25f, 62.5f), new PointF(59.25f, 92.5f), new PointF(44.25f, 92.5f)},
            {new PointF(60.25f, 62.5f), new PointF(76.25f, 62.5f), new PointF(76.25f, 84.5f), new PointF(60.25f, 84.5f)}
    };

    /**
     * Fifteen rectangles forming a plain grid of three columns and five rows. The columns break at
     * 33.3 and 66.6 (widths 33.3, 33.3, 33.4), and the rows break every 20. Tiles are listed row
     * by row, so the tile in row r and column c is at index r × 3 + c. For example, row 3, column
     * 1 is index 10, spanning x 33.3–66.6 and y 60–80. fifthsThirdsTiles is this grid with x and y
     * swapped, though its indices run across five columns instead of three.
     */
    public static final PointF[][] thirdsFifthsTiles = {
            // 1ª linha: dividida em 3 colunas de 33.3%
            {new PointF(0f, 0f), new PointF(33.3f, 0f), new PointF(33.3f, 20f), new PointF(0f, 20f)},
            {new PointF(33.3f, 0f), new PointF(66.6f, 0f), new PointF(66.6f, 20f), new PointF(33.3f, 20f)},
            {new PointF(66.6f, 0f), new PointF(100f, 0f), new PointF(100f, 20f), new PointF(66.6f, 20f)},

            // 2ª linha: dividida em 3 colunas repetida
            {new PointF(0f, 20f), new PointF(33.3f, 20f), new PointF(33.3f, 40f), new PointF(0f, 40f)},
            {new PointF(33.3f, 20f), new PointF(66.6f, 20f), new PointF(66.6f, 40f), new PointF(33.3f, 40f)},
            {new PointF(66.6f, 20f), new PointF(100f, 20f), new PointF(100f, 40f), new PointF(66.6f, 40f)},

            // 3ª linha: dividida em 3 colunas repetida
            {new PointF(0f, 40f), new PointF(33.3f, 40f), new PointF(33.3f, 60f), new PointF(0f, 60f)},
            {new PointF(33.3f, 40f), new PointF(66.6f, 40f), new PointF(66.6f, 60f), new PointF(33.3f, 60f)},
            {new PointF(66.6f, 40f), new PointF(100f, 40f), new PointF(100f, 60f), new PointF(66.6f, 60f)},

            // 4ª linha: dividida em 3 colunas repetida
            {new PointF(0f, 60f), new PointF(33.3f, 60f), new PointF(33.3f, 80f), new PointF(0f, 80f)},
            {new PointF(33.3f, 60f), new PointF(66.6f, 60f), new PointF(66.6f, 80f), new PointF(33.3f, 80f)},
            {new PointF(66.6f, 60f), new PointF(100f, 60f), new PointF(100f, 80f), new PointF(66.6f, 80f)},

            // 5ª linha: dividida em 3 colunas repetida
            {new PointF(0f, 80f), new PointF(33.3f, 80f), new PointF(33.3f, 100f), new PointF(0f, 100f)},
            {new PointF(33.3f, 80f), new PointF(66.6f, 80f), new PointF(66.6f, 100f), new PointF(33.3f, 100f)},
            {new PointF(66.6f, 80f), new PointF(100f, 80f), new PointF(100f, 100f), new PointF(66.6f, 100f)}
    };

    /**
     * Fifteen rectangles forming a plain grid of five 20%-wide columns and three rows, with breaks
     * at 33.3 and 66.6 (heights 33.3, 33.3, 33.4). Tiles are listed row by row, so row r and
     * column c sit at index r × 5 + c. For example, index 7 is row 1, column 2, spanning x 40–60
     * and y 33.3–66.6. fifthsBandTiles and fifthsGridTiles share these coordinates but merge the
     * three middle cells of the top or bottom row into one tile, leaving 13 entries.
     */
    public static final PointF[][] fifthsThirdsTiles = {
            // 1ª linha (0–33.3%) dividida em 5 colunas de 20%
            {new PointF(0f, 0f), new PointF(20f, 0f), new PointF(20f, 33.3f), new PointF(0f, 33.3f)},
            {new PointF(20f, 0f), new PointF(40f, 0f), new PointF(40f, 33.3f), new PointF(20f, 33.3f)},
            {new PointF(40f, 0f), new PointF(60f, 0f), new PointF(60f, 33.3f), new PointF(40f, 33.3f)},
            {new PointF(60f, 0f), new PointF(80f, 0f), new PointF(80f, 33.3f), new PointF(60f, 33.3f)},
            {new PointF(80f, 0f), new PointF(100f, 0f), new PointF(100f, 33.3f), new PointF(80f, 33.3f)},

            // 2ª linha (33.3–66.6%): repete 5 colunas
            {new PointF(0f, 33.3f), new PointF(20f, 33.3f), new PointF(20f, 66.6f), new PointF(0f, 66.6f)},
            {new PointF(20f, 33.3f), new PointF(40f, 33.3f), new PointF(40f, 66.6f), new PointF(20f, 66.6f)},
            {new PointF(40f, 33.3f), new PointF(60f, 33.3f), new PointF(60f, 66.6f), new PointF(40f, 66.6f)},
            {new PointF(60f, 33.3f), new PointF(80f, 33.3f), new PointF(80f, 66.6f), new PointF(60f, 66.6f)},
            {new PointF(80f, 33.3f), new PointF(100f, 33.3f), new PointF(100f, 66.6f), new PointF(80f, 66.6f)},

            // 3ª linha (66.6–100%): repete 5 colunas
            {new PointF(0f, 66.6f), new PointF(20f, 66.6f), new PointF(20f, 100f), new PointF(0f, 100f)},
            {new PointF(20f, 66.6f), new PointF(40f, 66.6f), new PointF(40f, 100f), new PointF(20f, 100f)},
            {new PointF(40f, 66.6f), new PointF(60f, 66.6f), new PointF(60f, 100f), new PointF(40f, 100f)},
            {new PointF(60f, 66.6f), new PointF(80f, 66.6f), new PointF(80f, 100f), new PointF(60f, 100f)},
            {new PointF(80f, 66.6f), new PointF(100f, 66.6f), new PointF(100f, 100f), new PointF(80f, 100f)}
    };

    /**
     * Fifteen rectangles split by the full-width line y = 50. In the top half, x 0–50 has a 50 ×
     * 22 tile (index 0) over two 25 × 28 tiles (3, 4). Strip x 50–100 is cut at 25, with widths 27
     * and 23 above (1, 2) and 25 and 25 below (5, 6). The bottom half has columns breaking at 22,
     * 47 and 75 (widths 22, 25, 28, 25). Each column is cut once, at a height that drops by 2 from
     * left to right: 82, 80, 78, 76. So the upper pieces (7–10) are 32, 30, 28 and 26 tall, and
     * the lower pieces (11–14) are 18, 20, 22 and 24.
     */
    public static final PointF[][] twentyTwoTiles = {
            // 1ª linha → três tiles: 50%, 27%, 23% da largura
            {new PointF(0f, 0f), new PointF(50f, 0f), new PointF(50f, 22f), new PointF(0f, 22f)},
            {new PointF(50f, 0f), new PointF(77f, 0f), new PointF(77f, 25f), new PointF(50f, 25f)},
            {new PointF(77f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(77f, 25f)},

            // 2ª linha → quatro tiles de 25%
            {new PointF(0f, 22f), new PointF(25f, 22f), new PointF(25f, 50f), new PointF(0f, 50f)},
            {new PointF(25f, 22f), new PointF(50f, 22f), new PointF(50f, 50f), new PointF(25f, 50f)},
            {new PointF(50f, 25f), new PointF(75f, 25f), new PointF(75f, 50f), new PointF(50f, 50f)},
            {new PointF(75f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(75f, 50f)},

            // 3ª e 4ª linhas → oito tiles em colunas desiguais (22%, 25%, 28%, 25%)
            {new PointF(0f, 50f), new PointF(22f, 50f), new PointF(22f, 82f), new PointF(0f, 82f)},
            {new PointF(22f, 50f), new PointF(47f, 50f), new PointF(47f, 80f), new PointF(22f, 80f)},
            {new PointF(47f, 50f), new PointF(75f, 50f), new PointF(75f, 78f), new PointF(47f, 78f)},
            {new PointF(75f, 50f), new PointF(100f, 50f), new PointF(100f, 76f), new PointF(75f, 76f)},
            {new PointF(0f, 82f), new PointF(22f, 82f), new PointF(22f, 100f), new PointF(0f, 100f)},
            {new PointF(22f, 80f), new PointF(47f, 80f), new PointF(47f, 100f), new PointF(22f, 100f)},
            {new PointF(47f, 78f), new PointF(75f, 78f), new PointF(75f, 100f), new PointF(47f, 100f)},
            {new PointF(75f, 76f), new PointF(100f, 76f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    /**
     * Fifteen rectangles. Index 0 is a 60 × 50 tile covering 30% of the area. Indices 1–4 fill the
     * 40 × 50 space to its right as a 2 × 2 block of 20 × 25 tiles, listed as the top pair and
     * then the bottom pair. Indices 5–9 and 10–14 are two 25%-tall rows of five 20%-wide tiles.
     * The large tile ends at x 60, so its right edge lines up with the third column edge below.
     * Rotating by 180 degrees gives twentyFiveNarrowTiles. Compared with eightyTwentyTiles, the
     * large tile is 20 narrower and the freed strip adds two tiles.
     */
    public static final PointF[][] sixtyTwentyTiles = {
            // 1ª linha (0–50%): um tile de 60% da largura e quatro tiles de 20% à direita
            {new PointF(0f, 0f), new PointF(60f, 0f), new PointF(60f, 50f), new PointF(0f, 50f)},
            {new PointF(60f, 0f), new PointF(80f, 0f), new PointF(80f, 25f), new PointF(60f, 25f)},
            {new PointF(80f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(80f, 25f)},
            {new PointF(60f, 25f), new PointF(80f, 25f), new PointF(80f, 50f), new PointF(60f, 50f)},
            {new PointF(80f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(80f, 50f)},

            // 2ª linha (50–75%): cinco tiles de 20%
            {new PointF(0f, 50f), new PointF(20f, 50f), new PointF(20f, 75f), new PointF(0f, 75f)},
            {new PointF(20f, 50f), new PointF(40f, 50f), new PointF(40f, 75f), new PointF(20f, 75f)},
            {new PointF(40f, 50f), new PointF(60f, 50f), new PointF(60f, 75f), new PointF(40f, 75f)},
            {new PointF(60f, 50f), new PointF(80f, 50f), new PointF(80f, 75f), new PointF(60f, 75f)},
            {new PointF(80f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(80f, 75f)},

            // 3ª linha (75–100%): cinco tiles de 20%
            {new PointF(0f, 75f), new PointF(20f, 75f), new PointF(20f, 100f), new PointF(0f, 100f)},
            {new PointF(20f, 75f), new PointF(40f, 75f), new PointF(40f, 100f), new PointF(20f, 100f)},
            {new PointF(40f, 75f), new PointF(60f, 75f), new PointF(60f, 100f), new PointF(40f, 100f)},
            {new PointF(60f, 75f), new PointF(80f, 75f), new PointF(80f, 100f), new PointF(60f, 100f)},
            {new PointF(80f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(80f, 100f)}
    };

    /**
     * Fifteen rectangles equal to sixtyTwentyTiles rotated 180 degrees. The 60 × 50 tile (index
     * 12) sits at x 40–100, y 50–100. A 2 × 2 block of 20 × 25 tiles fills x 0–40 beside it,
     * listed as indices 10, 11 above and 13, 14 below. Indices 0–4 and 5–9 are the two upper rows
     * of five 20%-wide tiles. As in twentyColumnTiles, the large tile is listed between the two
     * rows of the small block, so the index order does not follow rows.
     */
    public static final PointF[][] twentyFiveNarrowTiles = {
            // 1ª linha (altura 25%): cinco tiles de 20%
            {new PointF(0f, 0f), new PointF(20f, 0f), new PointF(20f, 25f), new PointF(0f, 25f)},
            {new PointF(20f, 0f), new PointF(40f, 0f), new PointF(40f, 25f), new PointF(20f, 25f)},
            {new PointF(40f, 0f), new PointF(60f, 0f), new PointF(60f, 25f), new PointF(40f, 25f)},
            {new PointF(60f, 0f), new PointF(80f, 0f), new PointF(80f, 25f), new PointF(60f, 25f)},
            {new PointF(80f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(80f, 25f)},

            // 2ª linha (altura 25%): cinco tiles de 20%
            {new PointF(0f, 25f), new PointF(20f, 25f), new PointF(20f, 50f), new PointF(0f, 50f)},
            {new PointF(20f, 25f), new PointF(40f, 25f), new PointF(40f, 50f), new PointF(20f, 50f)},
            {new PointF(40f, 25f), new PointF(60f, 25f), new PointF(60f, 50f), new PointF(40f, 50f)},
            {new PointF(60f, 25f), new PointF(80f, 25f), new PointF(80f, 50f), new PointF(60f, 50f)},
            {new PointF(80f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(80f, 50f)},

            // 3ª linha: dois tiles de 25% de altura e um tile grande (40–100%) até a base
            {new PointF(0f, 50f), new PointF(20f, 50f), new PointF(20f, 75f), new PointF(0f, 75f)},
            {new PointF(20f, 50f), new PointF(40f, 50f), new PointF(40f, 75f), new PointF(20f, 75f)},
            {new PointF(40f, 50f), new PointF(100f, 50f), new PointF(100f, 100f), new PointF(40f, 100f)},

            // 4ª linha (altura 25%)
            {new PointF(0f, 75f), new PointF(20f, 75f), new PointF(20f, 100f), new PointF(0f, 100f)},
            {new PointF(20f, 75f), new PointF(40f, 75f), new PointF(40f, 100f), new PointF(20f, 100f)}
    };

    /**
     * Fifteen rectangles on a 4 × 4 grid of 25% cells. The middle 2 × 2 block is one 50 × 50 tile
     * (index 5), and both middle cells of the bottom row are cut at 87.5. The bottom group
     * therefore holds six entries: the corner cells at indices 9 and 12, the upper halves at 10
     * and 11 (y 75–87.5), and the lower halves at 13 and 14 (y 87.5–100), each 25 × 12.5.
     * quarterStripTiles is the vertical mirror of this layout, with the halved cells at the top
     * instead.
     */
    public static final PointF[][] quarterSplitTiles = {
            // 1ª linha (0–25%)
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 25f), new PointF(0f, 25f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 25f), new PointF(25f, 25f)},
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 25f), new PointF(50f, 25f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(75f, 25f)},

            // 2ª linha (25–50%): divida em três tiles
            {new PointF(0f, 25f), new PointF(25f, 25f), new PointF(25f, 50f), new PointF(0f, 50f)},
            {new PointF(25f, 25f), new PointF(75f, 25f), new PointF(75f, 75f), new PointF(25f, 75f)},
            {new PointF(75f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(75f, 50f)},

            // 3ª linha (50–75%): divida em dois tiles laterais iguais
            {new PointF(0f, 50f), new PointF(25f, 50f), new PointF(25f, 75f), new PointF(0f, 75f)},
            {new PointF(75f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(75f, 75f)},

            // 4ª linha (75–100%): cinco tiles, os quatro centrais com metade da altura
            {new PointF(0f, 75f), new PointF(25f, 75f), new PointF(25f, 100f), new PointF(0f, 100f)},
            {new PointF(25f, 75f), new PointF(50f, 75f), new PointF(50f, 87.5f), new PointF(25f, 87.5f)},
            {new PointF(50f, 75f), new PointF(75f, 75f), new PointF(75f, 87.5f), new PointF(50f, 87.5f)},
            {new PointF(75f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(75f, 100f)},
            {new PointF(25f, 87.5f), new PointF(50f, 87.5f), new PointF(50f, 100f), new PointF(25f, 100f)},
            {new PointF(50f, 87.5f), new PointF(75f, 87.5f), new PointF(75f, 100f), new PointF(50f, 100f)}
    };

    /**
     * Fifteen rectangles mirroring quarterSplitTiles top to bottom: y → 100 − y maps that layout's
     * cut at 87.5 to 12.5 here. The top row's middle cells (x 25–50 and 50–75) are halved, with
     * the upper halves at indices 1, 2 and the lower halves (12.5–25) at 4, 5. The full-height
     * corner cells are 0 and 3. Index 7 is the central 50 × 50 tile (x 25–75, y 25–75). Indices 6,
     * 8, 9 and 10 are the side cells beside it, and 11–14 form the full bottom row of quarter
     * cells.
     */
    public static final PointF[][] quarterStripTiles = {
            // 1ª linha
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 25f), new PointF(0f, 25f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 12.5f), new PointF(25f, 12.5f)},
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 12.5f), new PointF(50f, 12.5f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(75f, 25f)},

            // 2ª linha
            {new PointF(25f, 12.5f), new PointF(50f, 12.5f), new PointF(50f, 25f), new PointF(25f, 25f)},
            {new PointF(50f, 12.5f), new PointF(75f, 12.5f), new PointF(75f, 25f), new PointF(50f, 25f)},

            // 3ª linha
            {new PointF(0f, 25f), new PointF(25f, 25f), new PointF(25f, 50f), new PointF(0f, 50f)},
            {new PointF(25f, 25f), new PointF(75f, 25f), new PointF(75f, 75f), new PointF(25f, 75f)},
            {new PointF(75f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(75f, 50f)},

            // 4ª linha
            {new PointF(0f, 50f), new PointF(25f, 50f), new PointF(25f, 75f), new PointF(0f, 75f)},
            {new PointF(75f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(75f, 75f)},

            // 5ª linha
            {new PointF(0f, 75f), new PointF(25f, 75f), new PointF(25f, 100f), new PointF(0f, 100f)},
            {new PointF(25f, 75f), new PointF(50f, 75f), new PointF(50f, 100f), new PointF(25f, 100f)},
            {new PointF(50f, 75f), new PointF(75f, 75f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    /**
     * Fifteen rectangles. The top three rows are a plain 4 × 3 grid of 25 × 25 cells, indices 0–11
     * listed row by row, so row r and column c sit at r × 4 + c. The bottom row merges its two
     * left cells into one 50 × 25 tile (index 12) next to two quarter cells (13, 14).
     * halfQuarterTiles is this layout rotated 180 degrees, with the merged tile moved to the top
     * right.
     */
    public static final PointF[][] quarterGridTiles = {
            // 1ª linha
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 25f), new PointF(0f, 25f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 25f), new PointF(25f, 25f)},
            {new PointF(50f, 0f), new PointF(75f, 0f), new PointF(75f, 25f), new PointF(50f, 25f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(75f, 25f)},

            // 2ª linha
            {new PointF(0f, 25f), new PointF(25f, 25f), new PointF(25f, 50f), new PointF(0f, 50f)},
            {new PointF(25f, 25f), new PointF(50f, 25f), new PointF(50f, 50f), new PointF(25f, 50f)},
            {new PointF(50f, 25f), new PointF(75f, 25f), new PointF(75f, 50f), new PointF(50f, 50f)},
            {new PointF(75f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(75f, 50f)},

            // 3ª linha
            {new PointF(0f, 50f), new PointF(25f, 50f), new PointF(25f, 75f), new PointF(0f, 75f)},
            {new PointF(25f, 50f), new PointF(50f, 50f), new PointF(50f, 75f), new PointF(25f, 75f)},
            {new PointF(50f, 50f), new PointF(75f, 50f), new PointF(75f, 75f), new PointF(50f, 75f)},
            {new PointF(75f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(75f, 75f)},

            // 4ª linha: um tile de 50% e dois de 25%
            {new PointF(0f, 75f), new PointF(50f, 75f), new PointF(50f, 100f), new PointF(0f, 100f)},
            {new PointF(50f, 75f), new PointF(75f, 75f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    /**
     * Fifteen rectangles equal to quarterGridTiles rotated 180 degrees. The top row has two 25 ×
     * 25 cells (indices 0, 1) and one 50 × 25 tile at x 50–100 (index 2). The three rows below are
     * a plain 4 × 3 grid of 25 × 25 cells. Because the first row has only three entries, a lower
     * cell in row r (1 to 3) and column c sits at index 3 + (r − 1) × 4 + c. For example, row 2,
     * column 1 is index 8 (x 25–50, y 50–75).
     */
    public static final PointF[][] halfQuarterTiles = {
            // 1ª linha (0–25%): dois tiles de 25% e um de 50%
            {new PointF(0f, 0f), new PointF(25f, 0f), new PointF(25f, 25f), new PointF(0f, 25f)},
            {new PointF(25f, 0f), new PointF(50f, 0f), new PointF(50f, 25f), new PointF(25f, 25f)},
            {new PointF(50f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(50f, 25f)},

            // 2ª linha (25–50%): 4 tiles de 25%
            {new PointF(0f, 25f), new PointF(25f, 25f), new PointF(25f, 50f), new PointF(0f, 50f)},
            {new PointF(25f, 25f), new PointF(50f, 25f), new PointF(50f, 50f), new PointF(25f, 50f)},
            {new PointF(50f, 25f), new PointF(75f, 25f), new PointF(75f, 50f), new PointF(50f, 50f)},
            {new PointF(75f, 25f), new PointF(100f, 25f), new PointF(100f, 50f), new PointF(75f, 50f)},

            // 3ª linha (50–75%): 4 tiles de 25%
            {new PointF(0f, 50f), new PointF(25f, 50f), new PointF(25f, 75f), new PointF(0f, 75f)},
            {new PointF(25f, 50f), new PointF(50f, 50f), new PointF(50f, 75f), new PointF(25f, 75f)},
            {new PointF(50f, 50f), new PointF(75f, 50f), new PointF(75f, 75f), new PointF(50f, 75f)},
            {new PointF(75f, 50f), new PointF(100f, 50f), new PointF(100f, 75f), new PointF(75f, 75f)},

            // 4ª linha (75–100%): 4 tiles de 25%
            {new PointF(0f, 75f), new PointF(25f, 75f), new PointF(25f, 100f), new PointF(0f, 100f)},
            {new PointF(25f, 75f), new PointF(50f, 75f), new PointF(50f, 100f), new PointF(25f, 100f)},
            {new PointF(50f, 75f), new PointF(75f, 75f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 75f), new PointF(100f, 75f), new PointF(100f, 100f), new PointF(75f, 100f)}
    };

    /**
     * Fifteen rectangles in five columns with x breaks at 16.6, 33.3, 66.6 and 83.3 (widths 16.6,
     * 16.7, 33.3, 16.7, 16.7). Each column is cut twice at its own heights, so no horizontal line
     * runs across all five. Columns 0 and 4 split at 25 and 60, and columns 1 and 3 at 35 and 70.
     * The wide centre column splits at 25 and 50, giving pieces 25, 25 and 50 tall. Each band
     * lists the five columns left to right, so column c of band b is index b × 5 + c. For example,
     * index 7 is the centre tile from 25 to 50.
     */
    public static final PointF[][] sixthMixedTiles = {
            // 1ª faixa: colunas de 16.6%, 33.3% e 16.6% com alturas alternadas
            {new PointF(0f, 0f), new PointF(16.6f, 0f), new PointF(16.6f, 25f), new PointF(0f, 25f)},
            {new PointF(16.6f, 0f), new PointF(33.3f, 0f), new PointF(33.3f, 35f), new PointF(16.6f, 35f)},
            {new PointF(33.3f, 0f), new PointF(66.6f, 0f), new PointF(66.6f, 25f), new PointF(33.3f, 25f)},
            {new PointF(66.6f, 0f), new PointF(83.3f, 0f), new PointF(83.3f, 35f), new PointF(66.6f, 35f)},
            {new PointF(83.3f, 0f), new PointF(100f, 0f), new PointF(100f, 25f), new PointF(83.3f, 25f)},

            // 2ª faixa
            {new PointF(0f, 25f), new PointF(16.6f, 25f), new PointF(16.6f, 60f), new PointF(0f, 60f)},
            {new PointF(16.6f, 35f), new PointF(33.3f, 35f), new PointF(33.3f, 70f), new PointF(16.6f, 70f)},
            {new PointF(33.3f, 25f), new PointF(66.6f, 25f), new PointF(66.6f, 50f), new PointF(33.3f, 50f)},
            {new PointF(66.6f, 35f), new PointF(83.3f, 35f), new PointF(83.3f, 70f), new PointF(66.6f, 70f)},
            {new PointF(83.3f, 25f), new PointF(100f, 25f), new PointF(100f, 60f), new PointF(83.3f, 60f)},

            // 3ª faixa (até a base)
            {new PointF(0f, 60f), new PointF(16.6f, 60f), new PointF(16.6f, 100f), new PointF(0f, 100f)},
            {new PointF(16.6f, 70f), new PointF(33.3f, 70f), new PointF(33.3f, 100f), new PointF(16.6f, 100f)},
            {new PointF(33.3f, 50f), new PointF(66.6f, 50f), new PointF(66.6f, 100f), new PointF(33.3f, 100f)},
            {new PointF(66.6f, 70f), new PointF(83.3f, 70f), new PointF(83.3f, 100f), new PointF(66.6f, 100f)},
            {new PointF(83.3f, 60f), new PointF(100f, 60f), new PointF(100f, 100f), new PointF(83.3f, 100f)}
    };

    /**
     * Fifteen rectangles over five 20%-wide columns whose cuts mostly differ. The centre column x
     * 40–60 is in thirds (indices 1, 6, 11, cut at 33.3 and 66.6). Column x 0–20 is cut at 20 and
     * 70, x 20–40 and x 60–80 at 20, 50 and 80, and x 80–100 at 30 and 80. Two tiles span two
     * columns: index 0 (x 0–40, y 0–20) caps the two left columns, and index 14 (x 60–100, y
     * 80–100) sits under the two right ones. So, although columns 1 and 3 share their cuts, the
     * layout is not a left–right mirror.
     */
    public static final PointF[][] fortyTiles = {
            // 1ª faixa (a partir do topo)
            {new PointF(0f, 0f), new PointF(40f, 0f), new PointF(40f, 20f), new PointF(0f, 20f)},
            {new PointF(40f, 0f), new PointF(60f, 0f), new PointF(60f, 33.3f), new PointF(40f, 33.3f)},
            {new PointF(60f, 0f), new PointF(80f, 0f), new PointF(80f, 20f), new PointF(60f, 20f)},
            {new PointF(80f, 0f), new PointF(100f, 0f), new PointF(100f, 30f), new PointF(80f, 30f)},

            // 2ª faixa
            {new PointF(0f, 20f), new PointF(20f, 20f), new PointF(20f, 70f), new PointF(0f, 70f)},
            {new PointF(20f, 20f), new PointF(40f, 20f), new PointF(40f, 50f), new PointF(20f, 50f)},
            {new PointF(40f, 33.3f), new PointF(60f, 33.3f), new PointF(60f, 66.6f), new PointF(40f, 66.6f)},
            {new PointF(60f, 20f), new PointF(80f, 20f), new PointF(80f, 50f), new PointF(60f, 50f)},
            {new PointF(80f, 30f), new PointF(100f, 30f), new PointF(100f, 80f), new PointF(80f, 80f)},

            // 3ª faixa
            {new PointF(0f, 70f), new PointF(20f, 70f), new PointF(20f, 100f), new PointF(0f, 100f)},
            {new PointF(20f, 50f), new PointF(40f, 50f), new PointF(40f, 80f), new PointF(20f, 80f)},
            {new PointF(40f, 66.6f), new PointF(60f, 66.6f), new PointF(60f, 100f), new PointF(40f, 100f)},
            {new PointF(60f, 50f), new PointF(80f, 50f), new PointF(80f, 80f), new PointF(60f, 80f)},

            // Base
            {new PointF(20f, 80f), new PointF(40f, 80f), new PointF(40f, 100f), new PointF(20f, 100f)},
            {new PointF(60f, 80f), new PointF(100f, 80f), new PointF(100f, 100f), new PointF(60f, 100f)}
    };

    /**
     * Fifteen rectangles split by the full-width line y = 66.6 into two parts with different
     * column breaks: 20, 47 and 75 above, and 22, 50 and 75 below. Above, x 0–20 is cut at 25 and
     * 45 (indices 0, 5, 8), and x 20–47 at 15 and 45 (1, 6, 9). Strip x 47–75 starts with a 28 ×
     * 30 tile (2), x 75–100 with two 25 × 15 tiles (3, 4), and index 7 spans x 47–100 from 30 to
     * 66.6. Below the line, only x 22–50 is cut, at 83.3 (indices 11, 14, each 16.7 tall). Indices
     * 10, 12 and 13 run down to 100.
     */
    public static final PointF[][] fortySevenTiles = {
            // Topo
            {new PointF(0f, 0f), new PointF(20f, 0f), new PointF(20f, 25f), new PointF(0f, 25f)},
            {new PointF(20f, 0f), new PointF(47f, 0f), new PointF(47f, 15f), new PointF(20f, 15f)},
            {new PointF(47f, 0f), new PointF(75f, 0f), new PointF(75f, 30f), new PointF(47f, 30f)},
            {new PointF(75f, 0f), new PointF(100f, 0f), new PointF(100f, 15f), new PointF(75f, 15f)},
            {new PointF(75f, 15f), new PointF(100f, 15f), new PointF(100f, 30f), new PointF(75f, 30f)},

            // Meio (até 66.6%)
            {new PointF(0f, 25f), new PointF(20f, 25f), new PointF(20f, 45f), new PointF(0f, 45f)},
            {new PointF(20f, 15f), new PointF(47f, 15f), new PointF(47f, 45f), new PointF(20f, 45f)},
            {new PointF(47f, 30f), new PointF(100f, 30f), new PointF(100f, 66.6f), new PointF(47f, 66.6f)},
            {new PointF(0f, 45f), new PointF(20f, 45f), new PointF(20f, 66.6f), new PointF(0f, 66.6f)},
            {new PointF(20f, 45f), new PointF(47f, 45f), new PointF(47f, 66.6f), new PointF(20f, 66.6f)},

            // Base (66.6–100%)
            {new PointF(0f, 66.6f), new PointF(22f, 66.6f), new PointF(22f, 100f), new PointF(0f, 100f)},
            {new PointF(22f, 66.6f), new PointF(50f, 66.6f), new PointF(50f, 83.3f), new PointF(22f, 83.3f)},
            {new PointF(50f, 66.6f), new PointF(75f, 66.6f), new PointF(75f, 100f), new PointF(50f, 100f)},
            {new PointF(75f, 66.6f), new PointF(100f, 66.6f), new PointF(100f, 100f), new PointF(75f, 100f)},
            {new PointF(22f, 83.3f), new PointF(50f, 83.3f), new PointF(50f, 100f), new PointF(22f, 100f)}
    };

    // Tiles soltos, com espaços entre eles
    public static final PointF[][] irregularTiles = {
            {new PointF(24f, 12f), new PointF(48f, 12f), new PointF(48f, 29f), new PointF(24f, 29f)},
            {new PointF(51f, 17f), new PointF(73f, 17f), new PointF(73f, 34f), new PointF(51f, 34f)},
            {new PointF(12f, 25f), new PointF(21f, 25f), new PointF(21f, 36f), new PointF(12f, 36f)},
            {new PointF(76f, 27f), new PointF(87f, 27f), new PointF(87f, 34f), new PointF(76f, 34f)},
            {new PointF(9f, 39f), new PointF(21f, 39f), new PointF(21f, 48f), new PointF(9f, 48f)},
            {new PointF(24f, 32f), new PointF(48f, 32f), new PointF(48f, 62f), new PointF(24f, 62f)},
            {new PointF(51f, 37f), new PointF(82f, 37f), new PointF(82f, 55f), new PointF(51f, 55f)},
            {new PointF(85f, 37f), new PointF(97f, 37f), new PointF(97f, 55f), new PointF(85f, 55f)},
            {new PointF(3f, 51f), new PointF(21f, 51f), new PointF(21f, 62f), new PointF(3f, 62f)},
            {new PointF(51f, 58f), new PointF(61f, 58f), new PointF(61f, 68f), new PointF(51f, 68f)},
            {new PointF(64f, 58f), new PointF(80f, 58f), new PointF(80f, 83f), new PointF(64f, 83f)},
            {new PointF(83f, 58f), new PointF(92f, 58f), new PointF(92f, 74f), new PointF(83f, 74f)},
            {new PointF(9f, 65f), new PointF(33f, 65f), new PointF(33f, 81f), new PointF(9f, 81f)},
            {new PointF(36f, 65f), new PointF(48f, 65f), new PointF(48f, 88f), new PointF(36f, 88f)},
            {new PointF(51f, 71f), new PointF(61f, 71f), new PointF(61f, 81f), new PointF(51f, 81f)}
    };

    /**
     * Fourteen polygons with 4, 5 or 6 vertices, unlike the rectangle layouts, so a reader must
     * loop over each tile's own length instead of assuming four corners. All x values fall on
     * eight positions: 0, 16.12, 25.72, 44.91, 54.51, 73.71, 83.31 and 100. The five six-vertex
     * tiles are hexagons about 38.4 wide with a top edge of about 19.2. Neighbours share exact
     * vertex pairs; for example, the edge from (25.72, 16.80) to (16.12, 33.28) belongs to both
     * index 0 and index 5. Vertices run clockwise on a y-down screen from a top-left vertex, and
     * the area's borders cut the outer tiles straight.
     */
    public static final PointF[][] hexagonalTiles2 = {
            // Linha superior (y = 0)
            // Tile 0 (meio hexágono no canto superior esquerdo)
            {new PointF(0.00f, 0.00f),
                    new PointF(16.12f, 0.00f),
                    new PointF(25.72f, 16.80f),
                    new PointF(16.12f, 33.28f),
                    new PointF(0.00f, 33.28f)},

            // Tile 1 (centro-superior)
            {new PointF(16.12f, 0.00f),
                    new PointF(54.51f, 0.00f),
                    new PointF(44.91f, 16.80f),
                    new PointF(25.72f, 16.80f)},

            // Tile 2 (hexágono superior)
            {new PointF(54.51f, 0.00f),
                    new PointF(73.71f, 0.00f),
                    new PointF(83.31f, 16.80f),
                    new PointF(73.71f, 33.28f),
                    new PointF(54.51f, 33.28f),
                    new PointF(44.91f, 16.80f)},

            // Tile 3 (canto superior direito)
            {new PointF(73.71f, 0.00f),
                    new PointF(100.00f, 0.00f),
                    new PointF(100.00f, 16.80f),
                    new PointF(83.31f, 16.80f)},

            // Segunda linha (y = 33.28)
            // Tile 4 (meio hexágono na borda esquerda)
            {new PointF(0.00f, 33.28f),
                    new PointF(16.12f, 33.28f),
                    new PointF(25.72f, 50.00f),
                    new PointF(16.12f, 66.53f),
                    new PointF(0.00f, 66.53f)},

            // Tile 5 (hexágono central)
            {new PointF(25.72f, 16.80f),
                    new PointF(44.91f, 16.80f),
                    new PointF(54.51f, 33.28f),
                    new PointF(44.91f, 50.00f),
                    new PointF(25.72f, 50.00f),
                    new PointF(16.12f, 33.28f)},

            // Tile 6 (hexágono central direito)
            {new PointF(54.51f, 33.28f),
                    new PointF(73.71f, 33.28f),
                    new PointF(83.31f, 50.00f),
                    new PointF(73.71f, 66.53f),
                    new PointF(54.51f, 66.53f),
                    new PointF(44.91f, 50.00f)},

            // Tile 7 (borda direita central)
            {new PointF(83.31f, 16.80f),
                    new PointF(100.00f, 16.80f),
                    new PointF(100.00f, 50.00f),
                    new PointF(83.31f, 50.00f),
                    new PointF(73.71f, 33.28f)},

            // Terceira linha (y = 66.53)
            // Tile 8 (meio hexágono no canto inferior esquerdo)
            {new PointF(0.00f, 66.53f),
                    new PointF(16.12f, 66.53f),
                    new PointF(25.72f, 83.40f),
                    new PointF(16.12f, 100.00f),
                    new PointF(0.00f, 100.00f)},

            // Tile 9 (hexágono inferior central)
            {new PointF(25.72f, 50.00f),
                    new PointF(44.91f, 50.00f),
                    new PointF(54.51f, 66.53f),
                    new PointF(44.91f, 83.40f),
                    new PointF(25.72f, 83.40f),
                    new PointF(16.12f, 66.53f)},

            // Tile 10 (hexágono inferior direito)
            {new PointF(54.51f, 66.53f),
                    new PointF(73.71f, 66.53f),
                    new PointF(83.31f, 83.40f),
                    new PointF(73.71f, 100.00f),
                    new PointF(54.51f, 100.00f),
                    new PointF(44.91f, 83.40f)},

            // Tile 11 (borda direita inferior)
            {new PointF(83.31f, 50.00f),
                    new PointF(100.00f, 50.00f),
                    new PointF(100.00f, 83.40f),
                    new PointF(83.31f, 83.40f),
                    new PointF(73.71f, 66.53f)},

            // Linha inferior (y = 83.40)
            // Tile 12 (trapézio inferior)
            {new PointF(25.72f, 83.40f),
                    new PointF(44.91f, 83.40f),
                    new PointF(54.51f, 100.00f),
                    new PointF(16.12f, 100.00f)},

            // Tile 13 (canto inferior direito)
            {new PointF(83.31f, 83.40f),
                    new PointF(100.00f, 83.40f),
                    new PointF(100.00f, 100.00f),
                    new PointF(73.71f, 100.00f)}
    };
}
