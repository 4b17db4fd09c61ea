/*
 * Wraps text with Unicode direction marks and embeddings so it keeps its own direction inside a
 * paragraph of the formatter's direction (rtl). getEntryDirection and getExitDirection scan the
 * text with DirectionIterator, forward from the start or backward from the end, tracking explicit
 * embedding levels. They return -1 for left-to-right, 1 for right-to-left, or 0 when no strong
 * character decides. unicodeWrap combines a TaskWrapper heuristic's result with those scans to
 * choose a leading and trailing LRM or RLM. When the text's direction differs from the
 * formatter's, it also adds an LRE or RLE … PDF embedding. There are two shared instances, one per
 * direction, and getDefaultInstance picks between them by the default locale's layout direction.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.Locale;

public final class BidiFormatter {
    public final boolean rtl;
    public static final String lrmString;
    public static final String rlmString;
    public static final BidiFormatter ltrInstance;
    public static final BidiFormatter rtlInstance;

    static {
        TaskWrapper defaultHeuristic = PresetConfigs.defaultConfig;
        lrmString = Character.toString('\u200e');
        rlmString = Character.toString('\u200f');
        ltrInstance = new BidiFormatter(false);
        rtlInstance = new BidiFormatter(true);
    }

    public BidiFormatter(boolean rtl) {
        TaskWrapper ltrHeuristic = PresetConfigs.emptyConfig;
        this.rtl = rtl;
    }

    // Returns the direction of the first strong character (or embedding) at the start of the text.
    public static int getEntryDirection(CharSequence sequence) {
        DirectionIterator iterator = new DirectionIterator(sequence);
        iterator.position = 0;
        int firstEmbeddingLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int position = iterator.position;
            // The scan stops at the end or at the first character found inside a non-zero
            // embedding level.
            if (position >= iterator.length || firstEmbeddingLevel != 0) {
                break;
            }
            CharSequence text = iterator.text;
            boolean highSurrogate = Character.isHighSurrogate(iterator.currentChar = text.charAt(position));
            int current = iterator.position;
            byte directionality;
            if (highSurrogate) {
                int codePoint = Character.codePointAt(text, current);
                int start = iterator.position;
                iterator.position = Character.charCount(codePoint) + start;
                directionality = Character.getDirectionality(codePoint);
            } else {
                current++;
                iterator.position = current;
                char ch = iterator.currentChar;
                // Characters below U+0700 are looked up in the iterator's table, and the rest
                // through Character.getDirectionality. Surrogate pairs are read as one code point.
                if (ch < '\u0700') {
                    directionality = DirectionIterator.LOW_DIRECTIONALITY[ch];
                } else {
                    directionality = Character.getDirectionality(ch);
                }
            }
            // These are Character.DIRECTIONALITY_* codes. 0 (L) at level 0 gives -1, and 1 or 2
            // (R, AL) give 1. 9 (boundary neutral) is skipped. 14 and 15 (LRE, LRO) and 16 and 17
            // (RLE, RLO) open a level, and 18 (PDF) closes one.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // A strong character inside an embedding, or any other character, records the current
            // level. At level 0 that is 0, so neutrals such as digits keep the scan going; for
            // example, "123" ends with 0.
            firstEmbeddingLevel = embeddingLevel;
        }
        if (firstEmbeddingLevel != 0) {
            // If the last marker seen opened an embedding, its direction wins. For example, RLE
            // followed by "a" gives 1.
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Walk back to find the embedding that contains the first strong character.
            while (iterator.position > 0) {
                // Walking backward, each PDF passed raises the level and each opener lowers it,
                // until the opener at the first character's level is found. For example, LRE RLE
                // PDF x gives -1.
                switch (iterator.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }

    // Returns the direction of the last strong character (or embedding) at the end of the text.
    public static int getExitDirection(CharSequence sequence) {
        DirectionIterator iterator = new DirectionIterator(sequence);
        iterator.position = iterator.length;
        int embeddingLevel = 0;
        outer: while (true) {
            int lastEmbeddingLevel = embeddingLevel;
            // Walking from the end, a strong character at level 0 decides at once. Otherwise the
            // first non-neutral character seen records its level, and the opener at that level
            // decides. For example, RLE "abc" PDF gives 1.
            while (iterator.position > 0) {
                byte directionality = iterator.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    if (lastEmbeddingLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastEmbeddingLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    // Other characters record the current level only if none has
                                    // been recorded yet; the outer loop does the recording.
                                    if (lastEmbeddingLevel == 0) {
                                        continue outer;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastEmbeddingLevel == 0) {
                            continue outer;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastEmbeddingLevel == 0) {
                    continue outer;
                }
            }
            return 0;
        }
    }

    public static BidiFormatter getDefaultInstance() {
        // 1 is Android's LAYOUT_DIRECTION_RTL.
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        if (isRtl) {
            return rtlInstance;
        }
        return ltrInstance;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence sequence, TaskWrapper heuristic) {
        // A null input gives null; otherwise a new builder is returned and the input is not
        // changed.
        if (sequence == null) {
            return null;
        }
        boolean isRtl = heuristic.checkTextDirection(sequence, sequence.length());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean startsRtl = (isRtl ? PresetConfigs.emptyConfigFlagged : PresetConfigs.emptyConfig).checkTextDirection(sequence, sequence.length());
        String mark = "";
        boolean rtl = this.rtl;
        // An LTR formatter puts LRM before text that the heuristic flags or whose entry direction
        // is RTL. An RTL formatter puts RLM before text that isn't flagged or that enters LTR.
        builder.append(!rtl && (startsRtl || getEntryDirection(sequence) == 1) ? lrmString : rtl && (!startsRtl || getEntryDirection(sequence) == -1) ? rlmString : "");
        // Only when the text's direction differs from the context is it wrapped as RLE or LRE,
        // then the text, then PDF.
        if (isRtl != rtl) {
            builder.append(isRtl ? '\u202b' : '\u202a');
            builder.append(sequence);
            builder.append('\u202c');
        } else {
            builder.append(sequence);
        }
        boolean endsRtl = (isRtl ? PresetConfigs.emptyConfigFlagged : PresetConfigs.emptyConfig).checkTextDirection(sequence, sequence.length());
        // The trailing mark follows the same rule as the leading one, using the exit direction
        // instead.
        if (!rtl && (endsRtl || getExitDirection(sequence) == 1)) {
            mark = lrmString;
        } else if (rtl && (!endsRtl || getExitDirection(sequence) == -1)) {
            mark = rlmString;
        }
        builder.append(mark);
        return builder;
    }
}
