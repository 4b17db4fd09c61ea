/*
 * Finds byte positions for seeking within one Ogg payload through a resumable state machine whose
 * state lives in mutable fields. The constructors decide whether the length in granules is already
 * known (state 4) or must be measured by reading pages near the payload end (states 0 and 1). seek
 * or startSeek then sets a target granule and starts a byte-range bisection (state 2) that narrows
 * into a page-by-page forward scan (state 3). getSeekPosition, findSeekPosition and readChunk
 * repeat the same machine for three extractor input types. Each call resumes where the last one
 * stopped and returns a byte position to continue from, -1 when nothing is pending, or a negative
 * value encoding the granule of the last page before the target.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzguk;

import java.io.EOFException;

public final class OggPageSeeker implements Cursor2, MediaExtractor2, SeekingExtractor {
    /**
     * Granule bound at searchEnd. seek sets it to duration, and bisection sets it to the granule
     * of any page found past the target.
     */
    public long endGranule;
    /**
     * One PageHeader, built with the same variant number, is reused for every page read, so its
     * fields describe only the last page parsed.
     */
    public final Object pageHeader;
    public final Object dataSource;
    /**
     * Byte bounds of the payload; each constructor checks start >= 0 and end > start.
     */
    public final long startPosition;
    public final long endPosition;
    /**
     * Length in granules, 0 until given at construction or measured in state 1; seek and startSeek
     * bound targets by duration - 1.
     */
    public long duration;
    /**
     * Recorded in state 0 and returned at the end of state 1, so the caller goes back there after
     * measuring.
     */
    public long firstPagePosition;
    public long targetGranule;
    /**
     * States 0 and 1 measure the duration, 2 bisects, 3 scans forward page by page, and 4 has
     * nothing pending.
     */
    public int state;
    /**
     * searchStart and searchEnd bound the byte range still holding the target; once they are equal
     * the bisection is over.
     */
    public long searchStart;
    public long searchEnd;
    /**
     * Granule of the last page known to lie before the target. It is the lower bound for
     * interpolation and the value encoded in the state-3 result.
     */
    public long lastPageGranule;
    /**
     * Set to 0, 1 or 2 by the constructor chosen; seek uses it to pick its bounding helper.
     */
    public final int variant;

    /**
     * The duration is known at once when the first payload page spans the whole payload or is the
     * last page. For example, start 0, end 4096 and first page size 4096 give state 4 with
     * duration totalGranules, while a first page of 1024 that is not last gives state 0.
     */
    public OggPageSeeker(ChunkReader oggExtractor, long payloadStartPosition, long payloadEndPosition, long firstPayloadPageSize, long totalGranules, boolean firstPayloadPageIsLastPage) {
        this.variant = 0;
        boolean durationKnown = true;
        ArgumentChecks.check(payloadStartPosition >= 0 && payloadEndPosition > payloadStartPosition);
        this.dataSource = oggExtractor;
        this.startPosition = payloadStartPosition;
        this.endPosition = payloadEndPosition;
        boolean coversWholePayload = firstPayloadPageSize == payloadEndPosition - payloadStartPosition;
        if (!coversWholePayload && !firstPayloadPageIsLastPage) {
            durationKnown = false;
        }
        if (durationKnown) {
            this.duration = totalGranules;
            this.state = 4;
        } else {
            this.state = 0;
        }
        this.pageHeader = new PageHeader(0);
    }

    /**
     * Variant 2 overload, chosen by a char marker whose value is not read; it matches the first
     * constructor except that zzguk.a does the argument check.
     */
    public OggPageSeeker(ChunkReader oggExtractor, long payloadStartPosition, long payloadEndPosition, long firstPayloadPageSize, long totalGranules, boolean firstPayloadPageIsLastPage, char marker) {
        this.variant = 2;
        zzguk.a(payloadStartPosition >= 0 && payloadEndPosition > payloadStartPosition);
        this.dataSource = oggExtractor;
        this.startPosition = payloadStartPosition;
        this.endPosition = payloadEndPosition;
        boolean coversWholePayload = firstPayloadPageSize == payloadEndPosition - payloadStartPosition;
        if (coversWholePayload || firstPayloadPageIsLastPage) {
            this.duration = totalGranules;
            this.state = 4;
        } else {
            this.state = 0;
        }
        this.pageHeader = new PageHeader(2);
    }

    /**
     * Variant 1 overload, chosen by a byte marker whose value is not read; ClassIds.checkArgument
     * does the argument check.
     */
    public OggPageSeeker(ChunkReader oggExtractor, long payloadStartPosition, long payloadEndPosition, long firstPayloadPageSize, long totalGranules, boolean firstPayloadPageIsLastPage, byte marker) {
        this.variant = 1;
        boolean durationKnown = true;
        ClassIds.checkArgument(payloadStartPosition >= 0 && payloadEndPosition > payloadStartPosition);
        this.dataSource = oggExtractor;
        this.startPosition = payloadStartPosition;
        this.endPosition = payloadEndPosition;
        boolean coversWholePayload = firstPayloadPageSize == payloadEndPosition - payloadStartPosition;
        if (!coversWholePayload && !firstPayloadPageIsLastPage) {
            durationKnown = false;
        }
        if (durationKnown) {
            this.duration = totalGranules;
            this.state = 4;
        } else {
            this.state = 0;
        }
        this.pageHeader = new PageHeader(1);
    }

    /**
     * Passes the target with bounds 0 and duration - 1 to BinarySearchUtil.constrainValue for
     * variant 0, or ConstantsHelper.constrainValue otherwise. It then resets the search to the
     * whole payload with granule bounds 0 and duration.
     */
    @Override
    public final void seek(long timeUs) {
        switch (this.variant) {
            case 0:
                this.targetGranule = BinarySearchUtil.constrainValue(timeUs, 0L, this.duration - 1);
                this.state = 2;
                this.searchStart = this.startPosition;
                this.searchEnd = this.endPosition;
                this.lastPageGranule = 0L;
                this.endGranule = this.duration;
                break;
            default:
                this.targetGranule = ConstantsHelper.constrainValue(timeUs, 0L, this.duration - 1);
                this.state = 2;
                this.searchStart = this.startPosition;
                this.searchEnd = this.endPosition;
                this.lastPageGranule = 0L;
                this.endGranule = this.duration;
                break;
        }
    }

    /**
     * Offered only once duration is non-zero; before that this getter returns null.
     */
    @Override
    public final BasicSeekMap createSeekMapBasic() {
        if (this.duration != 0) {
            return new BasicOggSeekMap(this);
        }
        return null;
    }

    /**
     * Same null rule as createSeekMapBasic, wrapping this seeker in an AdsOggSeekMap.
     */
    @Override
    public final zzahk createSeekMap() {
        if (this.duration != 0) {
            return new AdsOggSeekMap(this);
        }
        return null;
    }

    /**
     * Same reset as seek, but clamped with Math.min and Math.max whatever the variant; for
     * example, 500000 with duration 480000 becomes 479999.
     */
    @Override
    public final void startSeek(long timeUs) {
        // Only touches zzfm's static state.
        String ignored = zzfm.a;
        this.targetGranule = Math.max(0L, Math.min(timeUs, this.duration - 1));
        this.state = 2;
        this.searchStart = this.startPosition;
        this.searchEnd = this.endPosition;
        this.lastPageGranule = 0L;
        this.endGranule = this.duration;
    }

    /**
     * Same null rule, wrapping this seeker in a CameraVideoSeekMap.
     */
    @Override
    public final TimerSource getSeekMap() {
        if (this.duration != 0) {
            return new CameraVideoSeekMap(this);
        }
        return null;
    }

    /**
     * Reads from a Media3ExtractorInput and throws ParserException when no page can be found while
     * bisecting. Case 0 falls into case 1 and case 2 into case 3, so one call can run two states.
     */
    @Override
    public long getSeekPosition(Media3ExtractorInput input) throws ParserException {
        PageHeader pageHeader = (PageHeader) this.pageHeader;
        long seekPositionPrimitive;
        switch (this.state) {
            case 0:
                this.firstPagePosition = input.getPosition();
                this.state = 1;
                // If more than 65307 bytes of payload lie past the first page, returns endPosition
                // - 65307 so the next call resumes in state 1 there; otherwise it falls straight
                // into state 1 from here.
                long searchLimitPosition = this.endPosition - 65307;
                if (searchLimitPosition > this.firstPagePosition) {
                    return searchLimitPosition;
                }
            case 1:
                // Clears the shared header before measuring.
                pageHeader.type = 0;
                pageHeader.granulePosition = 0L;
                pageHeader.pageSegmentCount = 0;
                pageHeader.headerSize = 0;
                pageHeader.bodySize = 0;
                // The first page is searched with no byte limit (-1) and parsed with
                // populate(input, false). Later pages pass true and end the scan when populate
                // returns false.
                if (pageHeader.skipToNextPage(input, -1L)) {
                    pageHeader.populate(input, false);
                    input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
                    long granulePosition = pageHeader.granulePosition;
                    // Reads on until a page has the Ogg end-of-stream flag (bit 4), no page
                    // follows, endPosition is reached or a header fails to parse. granulePosition
                    // then holds the granule of the last page fully skipped.
                    while ((pageHeader.type & 4) != 4 && pageHeader.skipToNextPage(input, -1L) && input.getPosition() < this.endPosition && pageHeader.populate(input, true)) {
                        int pageSize = pageHeader.headerSize + pageHeader.bodySize;
                        try {
                            // Keeps the EOFException handler valid for the compiler.
                            if (false) {
                                throw (EOFException) null;
                            }
                            input.skipFully(pageSize);
                        } catch (EOFException e) {
                            break;
                        }
                        granulePosition = pageHeader.granulePosition;
                    }
                    this.duration = granulePosition;
                    this.state = 4;
                    // The measured granule becomes the duration, and returning firstPagePosition
                    // sends the caller back to where measuring began.
                    return this.firstPagePosition;
                }
                // If reportMissingPage returns, the duration stays 0, the state stays 1 and 0 is
                // returned.
                PageErrors.reportMissingPage();
                return 0L;
            case 2:
                // Equal bounds mean the range is exhausted, so -1 drops into the forward scan
                // below.
                if (this.searchStart == this.searchEnd) {
                    seekPositionPrimitive = -1;
                } else {
                    long currentParserPosition = input.getPosition();
                    // A page is searched for only up to searchEnd.
                    if (!pageHeader.skipToNextPage(input, this.searchEnd)) {
                        seekPositionPrimitive = this.searchStart;
                        // Without a page before searchEnd the caller is sent back to searchStart.
                        // If that is already the current position, no progress is possible and
                        // parsing fails.
                        if (seekPositionPrimitive == currentParserPosition) {
                            Logger4.log("No ogg page can be found.");
                            throw ParserException.createForMalformedContainer("No ogg page can be found.", null);
                        }
                    } else {
                        pageHeader.populate(input, false);
                        input.resetPeekPosition();
                        long granulePositionDifference = this.targetGranule - pageHeader.granulePosition;
                        int totalPageHeaderSize2 = pageHeader.headerSize + pageHeader.bodySize;
                        // A page whose granule is below the target by less than 72000 ends the
                        // bisection, and the forward scan finishes from there.
                        if (granulePositionDifference >= 0 && granulePositionDifference < 72000) {
                            seekPositionPrimitive = -1;
                        } else {
                            // A page past the target becomes the upper bound at the position where
                            // this probe began; otherwise the range restarts just after this page.
                            if (granulePositionDifference < 0) {
                                this.searchEnd = currentParserPosition;
                                this.endGranule = pageHeader.granulePosition;
                            } else {
                                this.searchStart = input.getPosition() + totalPageHeaderSize2;
                                this.lastPageGranule = pageHeader.granulePosition;
                            }
                            seekPositionPrimitive = this.searchStart;
                            // Below 100000 bytes the range is collapsed onto searchStart, which is
                            // returned. The next call then finds equal bounds and switches to the
                            // forward scan.
                            if (this.searchEnd - this.searchStart < 100000) {
                                this.searchEnd = this.searchStart;
                            } else {
                                // Interpolates by granule: it backs up one page size when the
                                // target lies ahead and two when behind, then adds the range
                                // scaled by the granule gap. For example, take a page at 200000
                                // with size 4000 and granule 100000, target 300000 and duration
                                // 480000. searchStart becomes 204000, the offset is 796000 *
                                // 200000 / 380000 = 418947, and the estimate is 196000 + 418947 =
                                // 614947.
                                long granulePositionDiff = granulePositionDifference <= 0 ? 2L : 1L;
                                long granulePosition = input.getPosition() - totalPageHeaderSize2 * granulePositionDiff;
                                long granuleDifference = (this.searchEnd - this.searchStart) * granulePositionDifference;
                                long granuleDivider = this.endGranule - this.lastPageGranule;
                                long granuleDivision = granuleDifference / granuleDivider;
                                long newPosition = granuleDivision + granulePosition;
                                long maxSearchPosition = this.searchEnd - 1;
                                // constrainValue receives searchStart and searchEnd - 1 as the
                                // bounds for the estimate.
                                seekPositionPrimitive = ConstantsHelper.constrainValue(newPosition, this.searchStart, maxSearchPosition);
                            }
                        }
                    }
                }
                if (seekPositionPrimitive != -1) {
                    return seekPositionPrimitive;
                }
                // A -1 from any branch above switches to the forward scan within this same call.
                this.state = 3;
            case 3:
                while (true) {
                    // Each page whose granule is not above the target moves searchStart past it
                    // and becomes lastPageGranule.
                    pageHeader.skipToNextPage(input, -1L);
                    pageHeader.populate(input, false);
                    if (pageHeader.granulePosition > this.targetGranule) {
                        input.resetPeekPosition();
                        this.state = 4;
                        // The result encodes the preceding granule; for example, lastPageGranule
                        // 290000 gives -290002.
                        return -(this.lastPageGranule + 2);
                    }
                    input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
                    this.searchStart = input.getPosition();
                    this.lastPageGranule = pageHeader.granulePosition;
                }
            // Nothing pending until seek or startSeek sets state 2.
            case 4:
                return -1L;
            default:
                // An unknown state goes to ErrorLogConsumer.throwIllegalState; 0 is returned only
                // if that call returns.
                ErrorLogConsumer.throwIllegalState();
                return 0L;
        }
    }

    /**
     * The same machine as getSeekPosition over a zzagi input, calling I1, e and D1 where that
     * method calls getPosition, skipFully and resetPeekPosition. Here a missing page throws
     * EOFException, and an unknown state returns -1.
     */
    @Override
    public final long findSeekPosition(zzagi input) throws zzat, EOFException {
        PageHeader pageHeader = (PageHeader) this.pageHeader;
        long seekPositionPrimitive;
        switch (this.state) {
            case 0:
                this.firstPagePosition = input.I1();
                this.state = 1;
                // Same 65307-byte jump toward the payload end before measuring.
                long searchLimitPosition = this.endPosition - 65307;
                if (searchLimitPosition > this.firstPagePosition) {
                    return searchLimitPosition;
                }
            case 1:
                pageHeader.type = 0;
                pageHeader.granulePosition = 0L;
                pageHeader.pageSegmentCount = 0;
                pageHeader.headerSize = 0;
                pageHeader.bodySize = 0;
                if (pageHeader.skipToNextPage(input, -1L)) {
                    pageHeader.populate(input, false);
                    input.e(pageHeader.headerSize + pageHeader.bodySize);
                    long granulePosition = pageHeader.granulePosition;
                    // Measures the duration the same way, ending at the end-of-stream flag,
                    // endPosition, a missing page or a failed parse.
                    while ((pageHeader.type & 4) != 4 && pageHeader.skipToNextPage(input, -1L) && input.I1() < this.endPosition && pageHeader.populate(input, true)) {
                        int pageSize = pageHeader.headerSize + pageHeader.bodySize;
                        try {
                            // Keeps the EOFException handler valid for the compiler.
                            if (false) {
                                throw (EOFException) null;
                            }
                            input.e(pageSize);
                        } catch (EOFException e) {
                            break;
                        }
                        granulePosition = pageHeader.granulePosition;
                    }
                    this.duration = granulePosition;
                    this.state = 4;
                    return this.firstPagePosition;
                }
                PageErrors.reportMissingPage();
                return 0L;
            case 2:
                if (this.searchStart == this.searchEnd) {
                    seekPositionPrimitive = -1;
                } else {
                    long currentParserPosition = input.I1();
                    if (!pageHeader.skipToNextPage(input, this.searchEnd)) {
                        seekPositionPrimitive = this.searchStart;
                        if (seekPositionPrimitive == currentParserPosition) {
                            Logger4.log("No ogg page can be found.");
                            // Failing to move past searchStart throws EOFException here instead of
                            // ParserException.
                            throw new EOFException("No ogg page can be found.");
                        }
                    } else {
                        pageHeader.populate(input, false);
                        input.D1();
                        long granulePositionDifference = this.targetGranule - pageHeader.granulePosition;
                        int totalPageHeaderSize2 = pageHeader.headerSize + pageHeader.bodySize;
                        // Same 72000-granule window for ending the bisection.
                        if (granulePositionDifference >= 0 && granulePositionDifference < 72000) {
                            seekPositionPrimitive = -1;
                        } else {
                            if (granulePositionDifference < 0) {
                                this.searchEnd = currentParserPosition;
                                this.endGranule = pageHeader.granulePosition;
                            } else {
                                this.searchStart = input.I1() + totalPageHeaderSize2;
                                this.lastPageGranule = pageHeader.granulePosition;
                            }
                            seekPositionPrimitive = this.searchStart;
                            if (this.searchEnd - this.searchStart < 100000) {
                                this.searchEnd = this.searchStart;
                            } else {
                                long granulePositionDiff = granulePositionDifference <= 0 ? 2L : 1L;
                                long granulePosition = input.I1() - totalPageHeaderSize2 * granulePositionDiff;
                                // Multiplies in the other order but yields the same scaled offset
                                // as in getSeekPosition.
                                long granuleDifference = granulePositionDifference * (this.searchEnd - this.searchStart);
                                long granuleDivider = this.endGranule - this.lastPageGranule;
                                long granuleDivision = granuleDifference / granuleDivider;
                                long newPosition = granuleDivision + granulePosition;
                                long maxSearchPosition = this.searchEnd - 1;
                                // Only touches zzfm's static state.
                                String ignored = zzfm.a;
                                // Clamps with Math.max and Math.min into [searchStart, searchEnd -
                                // 1].
                                seekPositionPrimitive = Math.max(this.searchStart, Math.min(newPosition, maxSearchPosition));
                            }
                        }
                    }
                }
                if (seekPositionPrimitive != -1) {
                    return seekPositionPrimitive;
                }
                this.state = 3;
            case 3:
                while (true) {
                    pageHeader.skipToNextPage(input, -1L);
                    pageHeader.populate(input, false);
                    if (pageHeader.granulePosition > this.targetGranule) {
                        input.D1();
                        this.state = 4;
                        // Same -(lastPageGranule + 2) encoding of the page before the target.
                        return -(this.lastPageGranule + 2);
                    }
                    input.e(pageHeader.headerSize + pageHeader.bodySize);
                    this.searchStart = input.I1();
                    this.lastPageGranule = pageHeader.granulePosition;
                }
            case 4:
                return -1L;
            default:
                // Unlike the other two methods, an unknown state just returns -1.
                return -1L;
        }
    }

    /**
     * The same machine for an ExoExtractorInput. A missing page throws EOFException, and the
     * estimate is bounded through BinarySearchUtil.constrainValue.
     */
    @Override
    public final long readChunk(ExoExtractorInput input) throws com.google.android.exoplayer2.ParserException, EOFException {
        PageHeader pageHeader = (PageHeader) this.pageHeader;
        long seekPositionPrimitive;
        switch (this.state) {
            case 0:
                this.firstPagePosition = input.getPosition();
                this.state = 1;
                // Jumps to 65307 bytes before endPosition when that point lies past the first
                // page.
                long searchLimitPosition = this.endPosition - 65307;
                if (searchLimitPosition > this.firstPagePosition) {
                    return searchLimitPosition;
                }
            case 1:
                pageHeader.type = 0;
                pageHeader.granulePosition = 0L;
                pageHeader.pageSegmentCount = 0;
                pageHeader.headerSize = 0;
                pageHeader.bodySize = 0;
                if (pageHeader.skipToNextPage(input, -1L)) {
                    pageHeader.populate(input, false);
                    input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
                    long granulePosition = pageHeader.granulePosition;
                    // Measuring stops at the first page with bit 4 set, or when any of the other
                    // three conditions fails.
                    while ((pageHeader.type & 4) != 4 && pageHeader.skipToNextPage(input, -1L) && input.getPosition() < this.endPosition && pageHeader.populate(input, true)) {
                        int pageSize = pageHeader.headerSize + pageHeader.bodySize;
                        try {
                            // Keeps the EOFException handler valid for the compiler.
                            if (false) {
                                throw (EOFException) null;
                            }
                            input.skipFully(pageSize);
                        } catch (EOFException e) {
                            break;
                        }
                        granulePosition = pageHeader.granulePosition;
                    }
                    this.duration = granulePosition;
                    this.state = 4;
                    return this.firstPagePosition;
                }
                PageErrors.reportMissingPage();
                return 0L;
            case 2:
                if (this.searchStart == this.searchEnd) {
                    seekPositionPrimitive = -1;
                } else {
                    long currentParserPosition = input.getPosition();
                    if (!pageHeader.skipToNextPage(input, this.searchEnd)) {
                        seekPositionPrimitive = this.searchStart;
                        if (seekPositionPrimitive == currentParserPosition) {
                            Logger4.log("No ogg page can be found.");
                            // Thrown only when the search cannot move off the current position.
                            throw new EOFException("No ogg page can be found.");
                        }
                    } else {
                        pageHeader.populate(input, false);
                        input.resetPeekPosition();
                        long granulePositionDifference = this.targetGranule - pageHeader.granulePosition;
                        int totalPageHeaderSize2 = pageHeader.headerSize + pageHeader.bodySize;
                        // Bisection stops once a page lies less than 72000 granules below the
                        // target.
                        if (granulePositionDifference >= 0 && granulePositionDifference < 72000) {
                            seekPositionPrimitive = -1;
                        } else {
                            if (granulePositionDifference < 0) {
                                this.searchEnd = currentParserPosition;
                                this.endGranule = pageHeader.granulePosition;
                            } else {
                                this.searchStart = input.getPosition() + totalPageHeaderSize2;
                                this.lastPageGranule = pageHeader.granulePosition;
                            }
                            seekPositionPrimitive = this.searchStart;
                            // Ranges under 100000 bytes collapse so the next call scans forward.
                            if (this.searchEnd - this.searchStart < 100000) {
                                this.searchEnd = this.searchStart;
                            } else {
                                long granulePositionDiff = granulePositionDifference <= 0 ? 2L : 1L;
                                long granulePosition = input.getPosition() - totalPageHeaderSize2 * granulePositionDiff;
                                long granuleDifference = (this.searchEnd - this.searchStart) * granulePositionDifference;
                                long granuleDivider = this.endGranule - this.lastPageGranule;
                                long granuleDivision = granuleDifference / granuleDivider;
                                long newPosition = granuleDivision + granulePosition;
                                long maxSearchPosition = this.searchEnd - 1;
                                // Bounds the estimate by searchStart and searchEnd - 1 through
                                // BinarySearchUtil.constrainValue.
                                seekPositionPrimitive = BinarySearchUtil.constrainValue(newPosition, this.searchStart, maxSearchPosition);
                            }
                        }
                    }
                }
                if (seekPositionPrimitive != -1) {
                    return seekPositionPrimitive;
                }
                this.state = 3;
            case 3:
                while (true) {
                    pageHeader.skipToNextPage(input, -1L);
                    pageHeader.populate(input, false);
                    if (pageHeader.granulePosition > this.targetGranule) {
                        input.resetPeekPosition();
                        this.state = 4;
                        // Returns the encoded granule and leaves the machine in state 4.
                        return -(this.lastPageGranule + 2);
                    }
                    input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
                    this.searchStart = input.getPosition();
                    this.lastPageGranule = pageHeader.granulePosition;
                }
            case 4:
                return -1L;
            default:
                // Unknown states go to ErrorLogConsumer.throwIllegalState, as in getSeekPosition.
                ErrorLogConsumer.throwIllegalState();
                return 0L;
        }
    }
}
