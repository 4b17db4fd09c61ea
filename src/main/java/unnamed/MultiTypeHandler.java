/*
 * Routes many unrelated callback interfaces to the one object held in delegate. Each callback
 * casts delegate to the type it needs and forwards to it, so an instance works only for the
 * callbacks whose cast matches what its constructor stored. The type tag chooses between the
 * background and stroke text-style fragments in the two color callbacks, and between an IntFlagSet
 * and an access-ordered map in the single-int constructor. The largest part parses Matroska
 * elements into an MkvExtractor: parseElementValue fills track and timing fields that parseBlock
 * later reads while it moves a block through blockState 0, 1 and 2. Other callbacks copy a stream
 * into a file, read class-header annotation arguments, resolve nested classes, forward bundles
 * over binder callbacks, turn single results into coroutine resumptions, and record the install
 * referrer.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.WindowManager;

import androidx.datastore.core.CorruptionException;


import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper;
import com.google.android.gms.ads.internal.client.hsdp.IHsdpServiceCallback;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.service.zaj;
import com.google.android.gms.common.util.Predicate;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzaat;
import com.google.android.gms.internal.ads.zzafu;
import com.google.android.gms.internal.ads.zzamd;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbun;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzgxj;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzhb;
import com.google.android.gms.internal.ads.zzhcf;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.Disposable;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CancellableContinuation;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class MultiTypeHandler implements PAGNativeAdInteractionListener, ColorChangeListener, AnnotationValueVisitor, DisplayConsumer, FileEncoder, ArrayFunction, CorruptionHandler, HsdpCallback, ResultCallback, ResultObserver, CompletionListener, RemoteCall, zzaat, zzhcf, zzhb, DefaultLifecycleObserver, BackKeyListener, zzcgs {
   /**
    * Set once by a constructor. Only onColorSelected and restoreColorSelection read it: 16 takes
    * the background-fragment path and any other value takes the stroke-fragment path. The Context
    * constructor sets 22 and the hsdp constructor sets 27.
    */
   public final int type;
   /**
    * The single target for every callback. Its runtime class must match the cast in whichever
    * callback is invoked, or that callback fails with a ClassCastException.
    */
   public final Object delegate;

   /**
    * Builds a chain of providers and stores the last one as delegate. The same storeProvider
    * instance goes to both the TypedFactory and the final PairFactory, so both draw from one
    * provider object.
    */
   public MultiTypeHandler(Context context) {
      this.type = 22;
      ContextProvider contextProvider = new ContextProvider(context);
      CachingProvider poolProvider = CachingProvider.of(AppUtils3.pool);
      // Play Integrity internals, not reachable from outside it; nothing in the app creates this kind.
      java.util.concurrent.Executor executor = null;
      TypedProvider schedulerProvider = new TypedProvider(4, contextProvider, executor);
      // Combines the context, pool and scheduler providers with tag 1. It is wrapped in
      // CachingProvider.of so that later stages share this wrapped instance.
      CachingProvider storeProvider = CachingProvider.of(new CompositeProvider(contextProvider, poolProvider, schedulerProvider, 1));
      CachingProvider factoryProvider = CachingProvider.of(new TypedFactory(16, storeProvider));
      this.delegate = CachingProvider.of(new PairFactory(9, storeProvider, factoryProvider));
   }

   @Override
   public void visitEnum(IdentifierName name, ClassIdentifier enumClassId, IdentifierName enumEntryName) {
   }

   /**
    * Applies a newly picked color. Type 16 writes it as the background color of the presenter's
    * selected text item; any other type writes it as the stroke color. The swatch highlight and
    * the seek bars are updated only when an item is selected and isViewReady returns true. Only
    * the background path calls syncSelectedItem before the write and selectBoundItem after it.
    */
   @Override
   public void onColorSelected(int color) {
      int type = this.type;
      boolean enabled = true;
      Object target = this.delegate;
      switch(type) {
      case 16:
         TextBackgroundStyleFragment backgroundFragment = (TextBackgroundStyleFragment)target;
         backgroundFragment.syncSelectedItem();
         backgroundFragment.presenter.setBgColor(color);
         CurvedTextItem backgroundItem = backgroundFragment.presenter.getSelectedTextItem();
         if (backgroundItem != null && backgroundFragment.isViewReady()) {
            ColorAdapter backgroundAdapter = backgroundFragment.colorAdapter;
            // Highlights the adapter position that matches the chosen color within the adapter's
            // own data list.
            backgroundAdapter.setSelectedPosition(ListUtils.findColorPosition(color, backgroundAdapter.getData(), false));
            // Reads the color back from the item after the presenter has written it, so the seek
            // bars follow what the item holds. A color of 0 disables them; for example, choosing 0
            // leaves both seek bars disabled.
            if (backgroundItem.mBgColor == 0) {
               enabled = false;
            }

            backgroundFragment.setSeekBarsEnabled(enabled);
         }

         backgroundFragment.selectBoundItem();
         break;
      default:
         TextStrokeStyleFragment strokeFragment = (TextStrokeStyleFragment)target;
         strokeFragment.presenter.setStrokeColor(color);
         CurvedTextItem strokeItem = strokeFragment.presenter.getSelectedTextItem();
         if (strokeItem != null && strokeFragment.isViewReady()) {
            ColorAdapter strokeAdapter = strokeFragment.colorAdapter;
            strokeAdapter.setSelectedPosition(ListUtils.findColorPosition(color, strokeAdapter.getData(), false));
            if (strokeItem.mStrokeColor == 0) {
               enabled = false;
            }

            strokeFragment.setSeekBarsEnabled(enabled);
         }
      }

   }

   @Override
   public AnnotationValueVisitor visitAnnotation(ClassIdentifier classId, IdentifierName name) {
      return null;
   }

   /**
    * A null callback is skipped. A RemoteException from the binder call is caught and passed to
    * zzo.c() instead of being rethrown, so the caller never sees it.
    */
   @Override
   public void forwardResult(Bundle bundle) {
      IHsdpServiceCallback callback = (IHsdpServiceCallback)this.delegate;
      if (callback != null) {
         try {
            callback.G(bundle);
         } catch (RemoteException e) {
            zzo.c();
         }
      }

   }

   /**
    * The delegate Function1 is applied to the corruption exception, and its return value is passed
    * back to the caller unchanged.
    */
   @Override
   public Object handleCorruption(CorruptionException exception) {
      return ((Function1)this.delegate).invoke(exception);
   }

   /**
    * Wraps the single value in a one-element array because the zipper takes an array of inputs. A
    * null result is rejected with a NullPointerException carrying the given message.
    */
   @Override
   public Object apply(Object value) {
      Object zipped = ((ArrayFunction)((ZipCoordinator)this.delegate).zipper).apply(new Object[]{value});
      io.reactivex.internal.functions.ObjectHelper.requireNonNull(zipped, "The zipper returned a null value");
      return zipped;
   }

   @Override
   public void b(Object value) {
      ((zzcgo)this.delegate).b((zzbun)value);
   }

   /**
    * Registers a TypedHandler with tag 25 that holds the disposable as the continuation's
    * cancellation handler. onSuccess and onError then resume the same continuation, with the value
    * or with the wrapped error.
    */
   @Override
   public void onSubscribe(Disposable disposable) {
      ((CancellableContinuation)this.delegate).invokeOnCancellation(new TypedHandler(25, disposable));
   }

   @Override
   public void provideDisplay(DisplayListener listener) {
      // Hands the window manager's default display to the listener on each call; nothing is cached
      // between calls.
      listener.setDisplay(((WindowManager)this.delegate).getDefaultDisplay());
   }

   @Override
   public void e(long timeUs, zzeu buffer) {
      zzafu.a(timeUs, buffer, ((zzamd)this.delegate).I);
   }

   @Override
   public void visitEnd() {
   }

   @Override
   public void forwardStatus(Bundle bundle) {
      // Same null check and RemoteException handling as forwardResult, but calls Q on the
      // callback.
      IHsdpServiceCallback callback = (IHsdpServiceCallback)this.delegate;
      if (callback != null) {
         try {
            callback.Q(bundle);
         } catch (RemoteException e) {
            zzo.c();
         }
      }

   }

   /**
    * Handles elements whose payload is read as raw bytes. Ids 161 and 163 share one block reader
    * that keeps its progress in extractor.blockState: 0 means no header has been read yet, 1 means
    * the track number is known, and 2 means sample sizes and timing are set. All other listed ids
    * copy their payload into extractor or track fields. Any other id throws.
    */
   public void parseBlock(int id, int contentSize, DataInputSource input) throws ParserException {
      MkvExtractor extractor = (MkvExtractor)this.delegate;
      VarIntDecoder varIntDecoder = extractor.varIntDecoder;
      SparseArray tracks = extractor.tracks;
      ParsableBuffer seekEntryIdBytes = extractor.seekEntryIdBytes;
      ParsableBuffer scratch = extractor.scratch;
      if (id == 161 || id == 163) {
         // Runs only at the start of a block. The varint length of the track number is recorded
         // because every later size calculation subtracts it from contentSize.
         if (extractor.blockState == 0) {
            extractor.blockTrackNumber = (int)varIntDecoder.readUnsignedVarint(input, false, true, 8);
            extractor.blockTrackNumberLength = varIntDecoder.lastLength;
            // Clears the duration so a value from the previous block is not carried over. A later
            // id-155 value in parseElementValue overwrites it.
            extractor.blockDurationUs = -9223372036854775807L;
            extractor.blockState = 1;
            // Empties scratch so the readScratch calls that follow fill it cumulatively from index
            // 0: byte 2 after the call with 3, byte 3 after the call with 4, and so on.
            scratch.reset(0);
         }

         TrackInfo track = (TrackInfo)tracks.get(extractor.blockTrackNumber);
         // A block for a track missing from tracks is skipped: the rest of the element after the
         // track number is discarded, and blockState returns to 0 so the next block starts fresh.
         if (track == null) {
            input.skipFully(contentSize - extractor.blockTrackNumberLength);
            extractor.blockState = 0;
            return;
         }

         Objects.requireNonNull(track.output);
         if (extractor.blockState == 1) {
            // Reads the first three header bytes: a two-byte relative timecode, then a flags byte.
            // Lacing is bits 1–2 of the flags byte; for example, flags 0x06 gives lacing 3.
            extractor.readScratch(input, 3);
            int lacing = (scratch.data[2] & 6) >> 1;
            // With no lacing the block holds one sample whose size is contentSize minus the
            // track-number length minus the 3 header bytes. For example, 100 − 1 − 3 gives 96.
            if (lacing == 0) {
               extractor.blockSampleCount = 1;
               int[] sizes = extractor.blockSampleSizes;
               // The sizes array is reused across blocks and only grows, to the larger of double
               // its length and the needed count, so stale entries past blockSampleCount can
               // remain.
               if (sizes == null) {
                  sizes = new int[1];
               } else if (sizes.length < 1) {
                  sizes = new int[Math.max(sizes.length * 2, 1)];
               }

               extractor.blockSampleSizes = sizes;
               sizes[0] = contentSize - extractor.blockTrackNumberLength - 3;
            } else {
               extractor.readScratch(input, 4);
               // The fourth header byte holds the sample count minus one, so 0 means one sample
               // and 255 means 256.
               int sampleCount = (scratch.data[3] & 0xff) + 1;
               extractor.blockSampleCount = sampleCount;
               int[] sizes = extractor.blockSampleSizes;
               if (sizes == null) {
                  sizes = new int[sampleCount];
               } else if (sizes.length < sampleCount) {
                  sizes = new int[Math.max(sizes.length * 2, sampleCount)];
               }

               extractor.blockSampleSizes = sizes;
               if (lacing != 2) {
                  if (lacing == 1) {
                     // each size is a run of 255-valued bytes ended by a smaller byte
                     int sampleIndex = 0;
                     int totalSize = 0;
                     int headerSize = 4;
                     int lastIndex;
                     int[] sampleSizes;
                     while (true) {
                        lastIndex = extractor.blockSampleCount - 1;
                        sampleSizes = extractor.blockSampleSizes;
                        // Stops before the last sample, whose size is never written in the header
                        // and is derived afterwards.
                        if (sampleIndex >= lastIndex) {
                           break;
                        }

                        sampleSizes[sampleIndex] = 0;
                        while (true) {
                           int nextHeaderSize = headerSize + 1;
                           extractor.readScratch(input, nextHeaderSize);
                           int byteValue = scratch.data[headerSize] & 0xff;
                           int size = extractor.blockSampleSizes[sampleIndex] += byteValue;
                           if (byteValue != 255) {
                              totalSize += size;
                              sampleIndex++;
                              headerSize = nextHeaderSize;
                              break;
                           }

                           headerSize = nextHeaderSize;
                        }
                     }

                     // The last sample takes whatever remains after the track number, the header
                     // bytes read so far and the earlier samples. For example, contentSize 1000,
                     // track-number length 1, headerSize 7 and earlier total 600 leave 392.
                     sampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize;
                  } else {
                     if (lacing != 3) {
                        throw ParserException.a(null, "Unexpected lacing value: " + lacing);
                     }

                     // first size is a varint, later ones are signed varint differences
                     int sampleIndex = 0;
                     int totalSize = 0;
                     int headerSize = 4;
                     int lastIndex;
                     int[] sampleSizes;
                     while (true) {
                        lastIndex = extractor.blockSampleCount - 1;
                        sampleSizes = extractor.blockSampleSizes;
                        if (sampleIndex >= lastIndex) {
                           break;
                        }

                        sampleSizes[sampleIndex] = 0;
                        int readPosition = headerSize + 1;
                        extractor.readScratch(input, readPosition);
                        // A zero first byte has no set bit, so the length of the varint cannot be
                        // determined and parsing stops.
                        if (scratch.data[headerSize] == 0) {
                           throw ParserException.a(null, "No valid varint length mask found");
                        }

                        int lengthIndex = 0;
                        int endPosition;
                        long readValue;
                        while (true) {
                           if (lengthIndex >= 8) {
                              readValue = 0L;
                              endPosition = readPosition;
                              break;
                           }

                           // The mask moves from 0x80 downwards, and lengthIndex counts the bytes
                           // that follow the first. For example, a first byte of 0x40 gives
                           // lengthIndex 1, so one more byte is read.
                           int mask = 1 << 7 - lengthIndex;
                           if ((scratch.data[headerSize] & mask) == 0) {
                              lengthIndex++;
                              continue;
                           }

                           endPosition = readPosition + lengthIndex;
                           extractor.readScratch(input, endPosition);
                           // Clears the marker bit from the first byte, then appends the following
                           // bytes in big-endian order.
                           readValue = ~mask & (scratch.data[headerSize] & 0xff);
                           for (; readPosition < endPosition; readPosition++) {
                              readValue = readValue << 8 | scratch.data[readPosition] & 0xff;
                           }

                           if (sampleIndex > 0) {
                              // Differences are stored with a bias of 2^(7·lengthIndex+6) − 1,
                              // which is subtracted here. For a one-byte varint the bias is 63, so
                              // a raw 70 becomes +7 and a raw 0 becomes −63.
                              readValue -= (1L << lengthIndex * 7 + 6) - 1L;
                           }
                           break;
                        }

                        // Checked before the narrowing cast, so an oversized value throws instead
                        // of wrapping around in the int.
                        if (readValue < -2147483648L || readValue > 2147483647L) {
                           throw ParserException.a(null, "EBML lacing sample size out of range.");
                        }

                        int size = (int)readValue;
                        int[] currentSizes = extractor.blockSampleSizes;
                        // Turns a difference into a size: a previous size of 500 and a difference
                        // of +7 store 507.
                        if (sampleIndex != 0) {
                           size += currentSizes[sampleIndex - 1];
                        }

                        currentSizes[sampleIndex] = size;
                        totalSize += size;
                        sampleIndex++;
                        headerSize = endPosition;
                     }

                     sampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize;
                  }
               } else {
                  // Lacing 2 splits the payload after the 4 header bytes evenly across the
                  // samples. For example, (401 − 1 − 4) / 4 gives 99 each; integer division drops
                  // any remainder.
                  int payloadSize = contentSize - extractor.blockTrackNumberLength - 4;
                  int count = extractor.blockSampleCount;
                  Arrays.fill(sizes, 0, count, payloadSize / count);
               }
            }

            byte[] data = scratch.data;
            // data[0] is a signed byte, so shifting it keeps the sign and the relative timecode is
            // signed 16-bit. For example, bytes 0xFF 0xFE give −2.
            int highByte = data[0] << 8;
            int relativeTimecode = data[1] & 0xff | highByte;
            long clusterTimecode = extractor.clusterTimecodeUs;
            // The block time is the scaled relative timecode plus the cluster time that id 231 set
            // in parseElementValue.
            extractor.blockTimeUs = extractor.scaleTimecodeToUs(relativeTimecode) + clusterTimecode;
            // The flag is 1 for a track of type 2, or for id 163 when the top bit of the flags
            // byte is set. An id-161 block on any other track type gets 0.
            extractor.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
            extractor.blockState = 2;
            extractor.blockSampleIndex = 0;
         }

         // For id 163 each sample is written and committed at once. Its time is the block time
         // plus index × defaultSampleDurationNs / 1000; for example, index 2 at 20,000,000 ns adds
         // 40,000 µs.
         if (id == 163) {
            while (extractor.blockSampleIndex < extractor.blockSampleCount) {
               int index = extractor.blockSampleIndex;
               int sampleSize = extractor.writeSampleData(input, track, extractor.blockSampleSizes[index], false);
               long blockTime = extractor.blockTimeUs;
               extractor.commitSampleToOutput(track, extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTime, extractor.blockFlags, sampleSize, 0);
               extractor.blockSampleIndex++;
            }

            // Resets the state so the next block begins by reading its track number.
            extractor.blockState = 0;
            return;
         }

         // For id 161 the sizes array is overwritten with the byte counts that writeSampleData
         // returns. blockState stays at 2 and nothing is committed here.
         while (extractor.blockSampleIndex < extractor.blockSampleCount) {
            int index = extractor.blockSampleIndex;
            int[] sampleSizes = extractor.blockSampleSizes;
            sampleSizes[index] = extractor.writeSampleData(input, track, sampleSizes[index], true);
            extractor.blockSampleIndex++;
         }
         return;
      }

      switch(id) {
      case 165:
         // The payload is read only while a block is at state 2. It is kept in blockAdditionalData
         // only for additional id 4 on a "V_VP9" track; otherwise it is skipped.
         if (extractor.blockState == 2) {
            TrackInfo track = (TrackInfo)tracks.get(extractor.blockTrackNumber);
            int additionalId = extractor.blockAdditionalId;
            ParsableBuffer additionalData = extractor.blockAdditionalData;
            if (additionalId == 4 && "V_VP9".equals(track.codecId)) {
               additionalData.reset(contentSize);
               input.readFully(additionalData.data, 0, contentSize);
               return;
            }

            input.skipFully(contentSize);
         }
         return;
      case 16877: {
         // The payload is kept only when the current track's blockAddIdType, set by id 16871 in
         // parseElementValue, matches one of two values. That element must therefore come earlier
         // in the track entry.
         extractor.assertInTrackEntry(id);
         TrackInfo current = extractor.currentTrack;
         int addIdType = current.blockAddIdType;
         if (addIdType != 1685485123 && addIdType != 1685480259) {
            input.skipFully(contentSize);
            return;
         }

         input.readFully(current.dolbyVisionConfigBytes = new byte[contentSize], 0, contentSize);
         return;
      }
      case 16981:
         extractor.assertInTrackEntry(id);
         input.readFully(extractor.currentTrack.sampleStrippedBytes = new byte[contentSize], 0, contentSize);
         return;
      case 18402: {
         // Reads the key id before checking the track-entry context, then stores it on the current
         // track as an EncryptionInfo built with 1, 0, 0.
         byte[] keyId = new byte[contentSize];
         input.readFully(keyId, 0, contentSize);
         extractor.assertInTrackEntry(id);
         extractor.currentTrack.cryptoData = new EncryptionInfo(1, 0, 0, keyId);
         return;
      }
      case 21419:
         // Right-aligns up to 4 payload bytes in a zeroed 4-byte buffer and reads them as a
         // big-endian unsigned int. For example, 0x12 0x34 gives 0x1234.
         Arrays.fill(seekEntryIdBytes.data, (byte)0);
         input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize);
         seekEntryIdBytes.setPosition(0);
         extractor.seekEntryId = (int)seekEntryIdBytes.readUnsignedInt();
         return;
      case 25506:
         extractor.assertInTrackEntry(id);
         input.readFully(extractor.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize);
         return;
      case 30322:
         extractor.assertInTrackEntry(id);
         input.readFully(extractor.currentTrack.projectionData = new byte[contentSize], 0, contentSize);
         return;
      default:
         // Unlike parseElementValue, an id not listed here is an error, so callers must route only
         // these ids to this method.
         throw ParserException.a(null, "Unexpected id: " + id);
      }
   }

   /**
    * Stores integer element values, mostly on extractor.currentTrack behind assertInTrackEntry.
    * Some ids only check that the value is supported and throw otherwise. Ids not listed are
    * ignored.
    */
   public void parseElementValue(int id, long value) throws ParserException {
      MkvExtractor extractor = (MkvExtractor)this.delegate;
      // Two ids are checked before the switch: 20529 must be 0 and 20530 must be 1, or parsing
      // stops with the matching message.
      if (id != 20529) {
         if (id != 20530) {
            switch(id) {
            case 131:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.type = (int)value;
               return;
            case 136:
               extractor.assertInTrackEntry(id);
               // Only exactly 1 counts as set; any other value clears the flag.
               extractor.currentTrack.flagDefault = value == 1L;
               return;
            case 155:
               extractor.blockDurationUs = extractor.scaleTimecodeToUs(value);
               return;
            case 159:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.channelCount = (int)value;
               return;
            case 176:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.width = (int)value;
               return;
            case 179:
               extractor.assertInCues(id);
               extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value));
               return;
            case 186:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.height = (int)value;
               return;
            case 215:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.number = (int)value;
               return;
            case 231:
               extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value);
               return;
            case 238:
               extractor.blockAdditionalId = (int)value;
               return;
            case 241:
               // Records only the first cluster position of a cue point. Later ones are ignored
               // until seenClusterPositionForCuePoint is cleared.
               if (!extractor.seenClusterPositionForCuePoint) {
                  extractor.assertInCues(id);
                  extractor.cueClusterPositions.add(value);
                  extractor.seenClusterPositionForCuePoint = true;
               }
               return;
            case 251:
               extractor.blockHasReferenceBlock = true;
               return;
            case 16871:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.blockAddIdType = (int)value;
               return;
            case 16980:
               // These cases store nothing. They reject any value outside the single supported
               // value or range named in each message.
               if (value != 3L) {
                  throw ParserException.a(null, "ContentCompAlgo " + value + " not supported");
               }
               return;
            case 17029:
               if (value < 1L || value > 2L) {
                  throw ParserException.a(null, "DocTypeReadVersion " + value + " not supported");
               }
               return;
            case 17143:
               if (value != 1L) {
                  throw ParserException.a(null, "EBMLReadVersion " + value + " not supported");
               }
               return;
            case 18401:
               if (value != 5L) {
                  throw ParserException.a(null, "ContentEncAlgo " + value + " not supported");
               }
               return;
            case 18408:
               if (value != 1L) {
                  throw ParserException.a(null, "AESSettingsCipherMode " + value + " not supported");
               }
               return;
            case 21420:
               // The stored offset is relative to the segment, so adding segmentContentPosition
               // turns it into an absolute position.
               extractor.seekEntryPosition = value + extractor.segmentContentPosition;
               return;
            case 21432: {
               int mode = (int)value;
               extractor.assertInTrackEntry(id);
               // Maps 0→0, 1→2, 3→1 and 15→3. Any other mode leaves the earlier stereoMode in
               // place.
               if (mode == 0) {
                  extractor.currentTrack.stereoMode = 0;
               } else if (mode == 1) {
                  extractor.currentTrack.stereoMode = 2;
               } else if (mode == 3) {
                  extractor.currentTrack.stereoMode = 1;
               } else if (mode == 15) {
                  extractor.currentTrack.stereoMode = 3;
               }
               return;
            }
            case 21680:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.displayWidth = (int)value;
               return;
            case 21682:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.displayUnit = (int)value;
               return;
            case 21690:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.displayHeight = (int)value;
               return;
            case 21930:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.flagForced = value == 1L;
               return;
            case 21938: {
               extractor.assertInTrackEntry(id);
               TrackInfo current = extractor.currentTrack;
               // Setting the bit depth also marks the track as having color info.
               current.hasColorInfo = true;
               current.bitsPerChannel = (int)value;
               return;
            }
            case 21945: {
               extractor.assertInTrackEntry(id);
               int range = (int)value;
               // Swaps the codes, 1→2 and 2→1. Other values leave colorRange unchanged, and unlike
               // bit depth this does not set hasColorInfo.
               if (range == 1) {
                  extractor.currentTrack.colorRange = 2;
               } else if (range == 2) {
                  extractor.currentTrack.colorRange = 1;
               }
               return;
            }
            case 21946: {
               extractor.assertInTrackEntry(id);
               int transfer = ColorInfoMapper.toColorTransfer((int)value);
               // −1 from the mapper means the value has no mapping, so the track keeps its earlier
               // transfer.
               if (transfer != -1) {
                  extractor.currentTrack.colorTransfer = transfer;
               }
               return;
            }
            case 21947: {
               extractor.assertInTrackEntry(id);
               // hasColorInfo is set even when the color-space mapping fails and colorSpace stays
               // unchanged.
               extractor.currentTrack.hasColorInfo = true;
               int colorSpace = ColorInfoMapper.toColorSpace((int)value);
               if (colorSpace != -1) {
                  extractor.currentTrack.colorSpace = colorSpace;
               }
               return;
            }
            case 21948:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.maxContentLuminance = (int)value;
               return;
            case 21949:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.maxFrameAverageLuminance = (int)value;
               return;
            case 21998:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.maxBlockAdditionId = (int)value;
               return;
            case 22186:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.codecDelayNs = value;
               return;
            case 22203:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.seekPreRollNs = value;
               return;
            case 25188:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.audioBitDepth = (int)value;
               return;
            case 30114:
               extractor.discardPaddingNs = value;
               return;
            case 30321: {
               extractor.assertInTrackEntry(id);
               int projection = (int)value;
               // Only values 0 to 3 are copied; any other projection leaves the field unchanged.
               if (projection == 0) {
                  extractor.currentTrack.projectionType = 0;
               } else if (projection == 1) {
                  extractor.currentTrack.projectionType = 1;
               } else if (projection == 2) {
                  extractor.currentTrack.projectionType = 2;
               } else if (projection == 3) {
                  extractor.currentTrack.projectionType = 3;
               }
               return;
            }
            case 2352003:
               extractor.assertInTrackEntry(id);
               extractor.currentTrack.defaultSampleDurationNs = (int)value;
               return;
            case 2807729:
               extractor.timecodeScale = value;
               return;
            // Ids not listed here are accepted silently, so unknown elements do not stop parsing.
            default:
               return;
            }
         } else if (value != 1L) {
            throw ParserException.a(null, "ContentEncodingScope " + value + " not supported");
         }
      } else if (value != 0L) {
         throw ParserException.a(null, "ContentEncodingOrder " + value + " not supported");
      }
   }

   /**
    * Adds index to the IntFlagSet when set is true. This needs the type-7 constructor, which
    * creates that set.
    */
   public void onFlagChanged(int index, boolean set) {
      IntFlagSet flags = (IntFlagSet)this.delegate;
      if (set) {
         flags.add(index);
      } else {
         Objects.requireNonNull(flags);
      }

   }

   @Override
   public AnnotationArrayValueVisitor visitArray(IdentifierName name) {
      // Only the argument names "d1" and "d2" get a reader, with slots 0 and 1 that both share
      // this handler. Any other array argument gets null.
      String key = name.asString();
      if ("d1".equals(key)) {
         return new HeaderArrayVisitor(this, 0);
      } else {
         return "d2".equals(key) ? new HeaderArrayVisitor(this, 1) : null;
      }
   }

   @Override
   public ListenableFuture zza() {
      zzap signalGenerator = (zzap)this.delegate;

      // A NullPointerException thrown while building the request is caught and passed to zzhcy.b,
      // and that result is returned instead of the exception propagating.
      try {
         return signalGenerator.L5(signalGenerator.c, null, "BANNER", null, null, new Bundle()).a();
      } catch (NullPointerException e) {
         return zzhcy.b(e);
      }
   }

   @Override
   public com.google.android.gms.internal.ads.a0 o(int rendererIndex, zzbg group, int[] formatSupport) {
      // loads the shared empty list; the value itself is not used
      zzgxm emptyList = zzgxm.b;
      zzgxj builder = new zzgxj(4);
      // Adds one TrackSelectionCandidate per index below group.a, each with its own formatSupport
      // entry, so formatSupport must hold at least that many entries.
      for (int i = 0; i < group.a; i++) {
         zzaaq parameters = (zzaaq)this.delegate;
         builder.c(new TrackSelectionCandidate(rendererIndex, group, i, parameters, formatSupport[i]));
      }
      return builder.f();
   }

   @Override
   public void onAdClicked() {
      // The callback is optional: with no adCallback set, the click is dropped without error.
      MediationAdCallback callback = ((PangleNativeAd)this.delegate).adCallback;
      if (callback != null) {
         callback.i();
      }

   }

   @Override
   public void onAdDismissed() {
   }

   @Override
   public void onAdShowed() {
      // Same null guard as onAdClicked; a missing callback drops the event.
      MediationAdCallback callback = ((PangleNativeAd)this.delegate).adCallback;
      if (callback != null) {
         callback.h();
      }

   }

   @Override
   public void onError(Throwable error) {
      ((CancellableContinuation)this.delegate).resumeWith(AppUtils3.wrapException(error));
   }

   /**
    * Like onColorSelected, but it takes the color from the selected item itself and writes nothing
    * to the presenter. It does not check isViewReady. Only the background path calls
    * syncSelectedItem and selectBoundItem.
    */
   @Override
   public void restoreColorSelection() {
      int type = this.type;
      boolean enabled = true;
      Object target = this.delegate;
      switch(type) {
      case 16:
         TextBackgroundStyleFragment backgroundFragment = (TextBackgroundStyleFragment)target;
         backgroundFragment.syncSelectedItem();
         CurvedTextItem backgroundItem = backgroundFragment.presenter.getSelectedTextItem();
         if (backgroundItem != null) {
            ColorAdapter backgroundAdapter = backgroundFragment.colorAdapter;
            backgroundAdapter.setSelectedPosition(ListUtils.findColorPosition(backgroundItem.mBgColor, backgroundAdapter.getData(), false));
            if (backgroundItem.mBgColor == 0) {
               enabled = false;
            }

            backgroundFragment.setSeekBarsEnabled(enabled);
         }

         backgroundFragment.selectBoundItem();
         break;
      default:
         TextStrokeStyleFragment strokeFragment = (TextStrokeStyleFragment)target;
         CurvedTextItem strokeItem = strokeFragment.presenter.getSelectedTextItem();
         if (strokeItem != null) {
            ColorAdapter strokeAdapter = strokeFragment.colorAdapter;
            strokeAdapter.setSelectedPosition(ListUtils.findColorPosition(strokeItem.mStrokeColor, strokeAdapter.getData(), false));
            if (strokeItem.mStrokeColor == 0) {
               enabled = false;
            }

            strokeFragment.setSeekBarsEnabled(enabled);
         }
      }

   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onSuccess(Object value) {
      ((CancellableContinuation)this.delegate).resumeWith(value);
   }

   @Override
   public void visit(IdentifierName name, Object value) {
      // Reads header arguments by name. Each recognised name is stored only when its value has the
      // expected runtime type, and anything else is ignored.
      ClassHeaderReader reader = (ClassHeaderReader)this.delegate;
      String key = name.asString();
      if ("k".equals(key)) {
         if (value instanceof Integer) {
            Integer kindId = (Integer)value;
            HeaderKind kind = HeaderKind.byId.get(kindId);
            // An id missing from HeaderKind.byId becomes HeaderKind.UNKNOWN instead of null.
            reader.kind = kind == null ? HeaderKind.UNKNOWN : kind;
            return;
         }
      } else if ("mv".equals(key)) {
         if (value instanceof int[]) {
            reader.metadataVersion = (int[])value;
            return;
         }
      } else if ("xs".equals(key)) {
         if (value instanceof String) {
            String extra = (String)value;
            // An empty string is not stored, so extraString keeps its earlier value.
            if (!extra.isEmpty()) {
               reader.extraString = extra;
               return;
            }
         }
      } else {
         if ("xi".equals(key)) {
            if (value instanceof Integer) {
               reader.extraInt = (Integer)value;
            }
            return;
         }

         if ("pn".equals(key)) {
            return;
         }
      }

   }

   /**
    * Resolves a nested class by recursing to its outermost declaring class first, then looking up
    * each simple name in the enclosing class's scope. Recursion depth equals the nesting depth.
    * Null comes back when any outer lookup fails, when the classifier found is not a ClassNode, or
    * for a top-level handle.
    */
   public ClassNode findClass(JavaClassHandle handle) {
      FqName packageRef = handle.getPackageRef();
      Class declaringClass = handle.jClass.getDeclaringClass();
      JavaClassHandle outerHandle;
      if (declaringClass != null) {
         outerHandle = new JavaClassHandle(declaringClass);
      } else {
         outerHandle = null;
      }

      if (outerHandle != null) {
         ClassNode outerClass = this.findClass(outerHandle);
         MemberLookup scope;
         if (outerClass != null) {
            scope = outerClass.getScope();
         } else {
            scope = null;
         }

         ClassifierNode classifier;
         if (scope != null) {
            classifier = scope.findClassifier(handle.getSimpleName(), LookupSource.FROM_JAVA_LOADER);
         } else {
            classifier = null;
         }

         if (classifier instanceof ClassNode) {
            return (ClassNode)classifier;
         }
      } else if (packageRef != null) {
         // kotlin-reflect internals, not reachable from outside it; nothing in the app creates this kind.
      }

      return null;
   }

   @Override
   public void restoreState(Bundle bundle) {
      IHsdpServiceCallback callback = (IHsdpServiceCallback)this.delegate;
      // Same null check and RemoteException handling as forwardResult, but calls D on the
      // callback.
      if (callback != null) {
         try {
            callback.D(bundle);
         } catch (RemoteException e) {
            zzo.c();
         }
      }

   }

   /**
    * Copies the stream into the file in chunks through a pooled buffer. It returns true only when
    * every byte is written and the output closes without error. The source stream is never closed
    * here, so closing it stays with the caller.
    */
   @Override
   public boolean encode(Object data, File file, EncodeOptions options) {
      InputStream source = (InputStream)data;
      ArrayPool arrayPool = (ArrayPool)this.delegate;
      // Borrows a 64 KiB (65,536-byte) buffer from the delegate pool instead of allocating one for
      // every copy.
      byte[] buffer = arrayPool.get(65536, byte[].class);
      boolean success = false;
      OutputStream output = null;

      try {
         output = new FileOutputStream(file);
         int read;
         while ((read = source.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }

         output.close();
         success = true;
      } catch (IOException e) {
         Log.isLoggable("StreamEncoder", 3);
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException e) {
            }
         }

         // Returns the buffer in finally, so the pool gets it back on both success and failure.
         arrayPool.put(buffer);
      }

      return success;
   }

   @Override
   public void visitClassLiteral(IdentifierName name, ClassLiteral value) {
   }

   public void q(Api.AnyClient client, TaskCompletionSource source) {
      try {
         // play-services-base internals, not reachable from outside it; nothing in the app creates this kind.
         com.google.android.gms.common.internal.zab request = (com.google.android.gms.common.internal.zab)this.delegate;
         Parcel data = Parcel.obtain();

         try {
         } finally {
            data.recycle();
         }

         source.setResult(null);
      } catch (Throwable thrown) {
         // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   /** RemoteCall.accept: the gms call under its real name; q holds the body. */
   @Override
   public void accept(Object client, Object source) {
      q((Api.AnyClient) client, (TaskCompletionSource) source);
   }

   /**
    * Handles the result of the referrer service setup. Code 0 reads and records the referrer if
    * the client is ready, then disposes the subscription and tears down the connection. Any other
    * code leaves the connection alone and calls InstallReferrerHelper.retry.
    */
   public void onInstallReferrerSetupFinished(int responseCode) {
      Logger2.log(3, "InstallReferrerHandler", "onInstallReferrerSetupFinished " + responseCode);
      InstallReferrerHelper helper = (InstallReferrerHelper)this.delegate;
      ReferrerClient client = (ReferrerClient)helper.client;
      if (responseCode == 0) {
         if (client.isReady()) {
            // Clears the retry flag as soon as the client is ready, before the referrer is read.
            helper.retryPending = false;

            try {
               String referrer = ((Bundle)client.getInstallReferrer().bundle).getString("install_referrer");
               Logger2.debug("InstallReferrerHandler", "handleInstallReferrer referrerUrl: " + referrer);
               // An empty or null referrer records nothing, and InstallReferrerGeted stays unset.
               if (!TextUtils.isEmpty(referrer)) {
                  Preferences.putBoolean("InstallReferrerGeted", true);
                  // Reports the delay as now minus the stored InstallTime. With no stored time the
                  // default −1 is used, so now = 5000 gives 5001.
                  AppUtils4.reportInstallDelay(System.currentTimeMillis() - Preferences.getPreferences().getLong("InstallTime", -1L));
                  // A referrer containing "gclid" counts as coming from an ad. This choice sets
                  // the event item_id, the "AD" or "organic" user property and the
                  // InstallReferrerAd flag.
                  boolean fromAd = referrer.contains("gclid");
                  Bundle params = new Bundle();
                  params.putString("content_type", "InstallReferrer");
                  if (fromAd) {
                     params.putString("item_id", "InstallReferrer_fromAd");
                  } else {
                     params.putString("item_id", "InstallReferrer_from_google_self");
                  }

                  Analytics.postEvent(AppApplication.getAppContext(), "select_content", params);
                  FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppApplication.getAppContext());
                  String source = fromAd ? "AD" : "organic";
                  zzez measurement = analytics.a;
                  analytics.setUserProperty("install_referrer", source);
                  Preferences.putBoolean("InstallReferrerAd", fromAd);
                  Preferences.putString("InstallReferrerString", referrer);
               }
            } catch (Exception e) {
            }
         }

         // This cleanup runs for code 0 whether or not the client was ready, and even when reading
         // the referrer threw.
         Disposable subscription = (Disposable)helper.subscription;
         if (subscription != null) {
            subscription.dispose();
         }

         if (client != null) {
            // Marks the client as closed (state 3), unbinds and clears its service connection, and
            // drops the service reference.
            client.state = 3;
            if ((ReferrerServiceConnection)client.serviceConnection != null) {
               Log.isLoggable("InstallReferrerClient", 2);
               ((Context)client.context).unbindService((ReferrerServiceConnection)client.serviceConnection);
               client.serviceConnection = null;
            }

            client.service = null;
         }
      } else {
         InstallReferrerHelper.retry(helper);
      }

   }

   /** No kind of this handler is registered as a ResultCallback; a result reaching it is dropped. */
   @Override
   public void onResult(int resultCode, Object userData) {
   }

   /**
    * Generic form: the caller must pair a type with a delegate of the class that the intended
    * callbacks cast to.
    */
   public MultiTypeHandler(int type, Object delegate) {
      this.type = type;
      this.delegate = delegate;
   }

   public MultiTypeHandler(HsdpDeepLinkServiceWrapper wrapper, IHsdpServiceCallback callback) {
      this.type = 27;
      // The wrapper argument is not stored. Only the callback is kept, for forwardResult,
      // forwardStatus and restoreState.
      this.delegate = callback;
   }

   public MultiTypeHandler(int type) {
      this.type = type;
      // Type 7 gets an IntFlagSet for onFlagChanged. Any other type gets an empty map with load
      // factor 0.75 whose iteration order follows access order.
      switch(type) {
      case 7:
         this.delegate = new IntFlagSet(1);
         break;
      default:
         // access-ordered map
         this.delegate = new LinkedHashMap<>(0, 0.75F, true);
      }

   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write throw sneakyThrow(x); the method
      // never returns normally.
      throw (T)thrown;
   }
}
