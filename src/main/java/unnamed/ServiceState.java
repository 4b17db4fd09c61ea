package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.bramerel.process.photographics.data.graphics_item.GraphicsItem;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds one of many unrelated roles, chosen by kind, in the two untyped fields primary and
 * secondary. Each method casts those fields to the types set by one matching constructor, so
 * calling it on an instance built for another role fails with ClassCastException. Calls of the
 * form x.getClass() whose result is dropped serve only to throw NullPointerException when x is
 * null.
 */
public class ServiceState implements DataFetcher, ListSource, ActionModeCallback, StateVisitor, SuccessContinuation, ResponseCallback, DuplexStream, TrackingListener, InstanceProvider, StreamProvider, SessionFactory2 {
   /**
    * Lazily created by getInstance.
    */
   public static ServiceState instance;
   /**
    * Shared by every instance built from a FileStore alone. It stays the secondary field until a
    * session log file replaces it.
    */
   public static final ObjectPool sharedPool = new ObjectPool(4);
   public int kind;
   public Object primary;
   public Object secondary;

   /**
    * Only kinds 12, 21, 22 and 29 get special fields. Every other kind gets an insertion-ordered
    * map plus a plain Object.
    */
   public ServiceState(int kind) {
      this.kind = kind;
      switch (kind) {
         case 12:
            this.primary = new AtomicBoolean(false);
            break;
         case 21:
            // Kind 21 keeps a two-way index: key to id in primary and id to key in secondary.
            // register fills both.
            HashMap idsByKey = new HashMap();
            SparseArray entriesById = new SparseArray();
            this.primary = idsByKey;
            this.secondary = entriesById;
            break;
         case 22:
            // The cache receives this instance before the constructor has finished.
            this.primary = new PlaybackTrackCache(this);
            break;
         case 29:
            this.primary = new ArrayList();
            this.secondary = new HashMap();
            break;
         default:
            // The plain Object is the lock that findValue synchronizes on, so it must never be
            // replaced.
            this.primary = new LinkedHashMap();
            this.secondary = new Object();
      }
   }

   /**
    * Note the argument order: secondary comes before primary here, unlike the three-argument
    * constructor.
    */
   public ServiceState(int kind, Object secondary, Object primary, boolean unused) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
   }

   /**
    * Both fields stay null. getInstance relies on this form.
    */
   public ServiceState(int kind, boolean unused) {
      this.kind = kind;
   }

   public ServiceState(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   public ServiceState(CacheStore store, int[] values) {
      this.kind = 25;
      this.primary = GalleryHolder.from(store);
      this.secondary = values;
   }

   public ServiceState(Context context) {
      this.kind = 23;
      this.secondary = null;
      this.primary = context;
   }

   public ServiceState(FileStore fileStore) {
      this.kind = 1;
      this.primary = fileStore;
      this.secondary = sharedPool;
   }

   /**
    * The shared store's log file is closed first. Without a session id, secondary keeps pointing
    * at the shared store. With one, it becomes a store for that session's "userlog" file.
    */
   public ServiceState(FileStore fileStore, String sessionId) {
      this(fileStore);
      SessionCache noopStore = sharedPool;
      noopStore.closeLogFile();
      this.secondary = noopStore;
      if (sessionId != null) {
         File file = fileStore.getSessionFile(sessionId, "userlog");
         this.secondary = new LogFileStore(file);
      }
   }

   public ServiceState(FragmentManager manager) {
      this.kind = 18;
      this.primary = manager;
      this.secondary = new CopyOnWriteArrayList();
   }

   public ServiceState(DispatchStore store) {
      this.kind = 15;
      TextureFactory codec = (TextureFactory)store.codec;
      this.primary = new QueryHolder(store, codec.getStream().getOwnerState(), -1L, true);
      this.secondary = new RequestHolder(store, codec.getStream().getRequestHolder(), -1L, true);
   }

   public ServiceState(HashMap substitutions, CanvasHolder comparator) {
      this.kind = 26;
      comparator.getClass();
      // substitutions may be null; areRelated then skips the substitution lookup. comparator must
      // not be null.
      this.primary = substitutions;
      this.secondary = comparator;
   }

   public ServiceState(String name, Set values) {
      this.kind = 13;
      name.getClass();
      this.primary = name;
      this.secondary = values;
   }

   public ServiceState(RemoteScope scope, ScopeEntry entry, BuiltInsHolder builtIns) {
      this.kind = 3;
      scope.getClass();
      builtIns.getClass();
      this.primary = builtIns;
      this.secondary = new DispatchHolder(scope, entry);
   }

   public ServiceState(TaskStore adjuster) {
      this.kind = 28;
      this.primary = adjuster;
      this.secondary = new ObjectPool2();
   }

   /**
    * Wraps an EGL window surface for one of four target types; any other target is rejected before
    * EGL is touched. secondary starts as EGL_NO_SURFACE but ends as whatever creation returned.
    */
   public ServiceState(TextureHolder holder, Object target) {
      this.kind = 14;
      this.secondary = EGL14.EGL_NO_SURFACE;
      boolean isSurfaceView = target instanceof SurfaceView;
      EGLSurface surface = null;
      if (!isSurfaceView && !(target instanceof Surface) && !(target instanceof SurfaceHolder) && !(target instanceof SurfaceTexture)) {
         MultiFunctionAdapter.throwIllegalArgumentMessage("unsupported surface");
         // Reached only if the helper returns. Throwing null still throws, as a
         // NullPointerException.
         throw null;
      }
      this.primary = holder;
      int[] attributes = new int[]{12344};
      // If creation throws IllegalArgumentException, it is swallowed, and secondary ends up null
      // instead of an EGL surface.
      try {
         surface = EGL14.eglCreateWindowSurface((EGLDisplay)holder.display, (EGLConfig)holder.config, target, attributes, 0);
      } catch (IllegalArgumentException e) {
      }
      this.secondary = surface;
      // Query the width and the height of the new surface.
      TextureHolder widthHolder = (TextureHolder)this.primary;
      int[] width = new int[1];
      EGL14.eglQuerySurface((EGLDisplay)widthHolder.display, surface, 12375, width, 0);
      TextureHolder heightHolder = (TextureHolder)this.primary;
      EGLSurface current = (EGLSurface)this.secondary;
      int[] height = new int[1];
      EGL14.eglQuerySurface((EGLDisplay)heightHolder.display, current, 12374, height, 0);
   }

   /**
    * Only the first call builds the instance, and it is built with null fields. context must be
    * non-null on that call, and later calls ignore it.
    */
   public static ServiceState getInstance(Context context) {
      if (instance == null) {
         synchronized (ServiceState.class) {
            if (instance == null) {
               context.getApplicationContext();
               instance = new ServiceState(0, false);
            }
         }
      }
      return instance;
   }

   @Override
   public List loadAlbums(BaseHolder holder, ItemListMessage message) {
      holder.getClass();
      List annotations = message.annotations;
      annotations.getClass();
      BuiltInsHolder builtIns = (BuiltInsHolder)this.primary;
      List defaults = (List)message.getExtension(builtIns.enumEntryAnnotation);
      return this.mapAndDefault(annotations, defaults, (RequestParams)holder.requestParams);
   }

   @Override
   public List loadByDate(BaseHolder holder, PropertyMessage message) {
      message.getClass();
      List annotations = message.backingFieldAnnotations;
      annotations.getClass();
      ((BuiltInsHolder)this.primary).getClass();
      return this.mapAndDefault(annotations, (List)null, (RequestParams)holder.requestParams);
   }

   @Override
   public List loadDetails(BaseHolder holder, PropertyMessage message) {
      message.getClass();
      List annotations = message.delegateFieldAnnotations;
      annotations.getClass();
      ((BuiltInsHolder)this.primary).getClass();
      return this.mapAndDefault(annotations, (List)null, (RequestParams)holder.requestParams);
   }

   /**
    * callableKind 0 is rejected with a NullPointerException. Otherwise the parameter's own
    * annotations are used, falling back to its parameter-annotation extension.
    */
   @Override
   public List loadFiltered(BaseHolder holder, ProtoMessage message, int callableKind, int index, ParameterMessage parameter) {
      message.getClass();
      if (callableKind != 0) {
         parameter.getClass();
         List annotations = parameter.annotations;
         annotations.getClass();
         BuiltInsHolder builtIns = (BuiltInsHolder)this.primary;
         List defaults = (List)parameter.getExtension(builtIns.parameterAnnotation);
         return this.mapAndDefault(annotations, defaults, (RequestParams)holder.requestParams);
      } else {
         throw null;
      }
   }

   /**
    * Selects the annotation list by message type. For property messages it also uses the ordinal
    * of callableKind: 1 for the property, 2 for the getter, 3 for the setter. Any other ordinal
    * throws IllegalStateException.
    */
   @Override
   public List loadPage(BaseHolder holder, ProtoMessage message, int callableKind) {
      BuiltInsHolder builtIns = (BuiltInsHolder)this.primary;
      RequestParams params = (RequestParams)holder.requestParams;
      message.getClass();
      if (callableKind != 0) {
         if (message instanceof ConstructorMessage) {
            ConstructorMessage constructor = (ConstructorMessage)message;
            List annotations = constructor.annotations;
            annotations.getClass();
            List defaults = (List)constructor.getExtension(builtIns.constructorAnnotation);
            return this.mapAndDefault(annotations, defaults, params);
         } else if (message instanceof FunctionMessage) {
            FunctionMessage function = (FunctionMessage)message;
            List annotations = function.annotations;
            annotations.getClass();
            List defaults = (List)function.getExtension(builtIns.functionAnnotation);
            return this.mapAndDefault(annotations, defaults, params);
         } else if (message instanceof PropertyMessage) {
            // This ordinal is not the raw callableKind. ArrayHelper.ordinalOf performs the
            // mapping.
            int ordinal = ArrayHelper.ordinalOf(callableKind);
            List annotations;
            PropertyMessage property;
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal == 3) {
                     property = (PropertyMessage)message;
                     annotations = property.setterAnnotations;
                     annotations.getClass();
                     List defaults = (List)property.getExtension(builtIns.propertySetterAnnotation);
                     return this.mapAndDefault(annotations, defaults, params);
                  } else {
                     MultiFunctionAdapter.throwIllegalState("Unsupported callable kind with property proto");
                     return null;
                  }
               } else {
                  property = (PropertyMessage)message;
                  annotations = property.getterAnnotations;
                  annotations.getClass();
                  List defaults = (List)property.getExtension(builtIns.propertyGetterAnnotation);
                  return this.mapAndDefault(annotations, defaults, params);
               }
            } else {
               property = (PropertyMessage)message;
               annotations = property.annotations;
               annotations.getClass();
               List defaults = (List)property.getExtension(builtIns.propertyAnnotation);
               return this.mapAndDefault(annotations, defaults, params);
            }
         } else {
            DownloadLogger.throwUnknown(message, "Unknown message: ");
            return null;
         }
      } else {
         throw null;
      }
   }

   /**
    * Receiver annotations have no extension fallback, so an empty receiver list always yields an
    * empty result.
    */
   @Override
   public List loadPageItems(BaseHolder holder, ProtoMessage message, int callableKind) {
      BuiltInsHolder builtIns = (BuiltInsHolder)this.primary;
      RequestParams params = (RequestParams)holder.requestParams;
      message.getClass();
      if (callableKind != 0) {
         if (message instanceof FunctionMessage) {
            List annotations = ((FunctionMessage)message).receiverAnnotations;
            annotations.getClass();
            builtIns.getClass();
            return this.mapAndDefault(annotations, (List)null, params);
         } else if (message instanceof PropertyMessage) {
            int ordinal = ArrayHelper.ordinalOf(callableKind);
            // The error text names raw kinds 1 to 4 as FUNCTION, PROPERTY, PROPERTY_GETTER and
            // PROPERTY_SETTER, and any other kind as "null".
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
               StringBuilder builder = new StringBuilder();
               builder.append("Unsupported callable kind with property proto for receiver annotations: ");
               String kindName;
               if (callableKind != 1) {
                  if (callableKind != 2) {
                     if (callableKind != 3) {
                        if (callableKind != 4) {
                           kindName = "null";
                        } else {
                           kindName = "PROPERTY_SETTER";
                        }
                     } else {
                        kindName = "PROPERTY_GETTER";
                     }
                  } else {
                     kindName = "PROPERTY";
                  }
               } else {
                  kindName = "FUNCTION";
               }

               builder.append(kindName);
               throw new IllegalStateException(builder.toString().toString());
            } else {
               List annotations = ((PropertyMessage)message).receiverAnnotations;
               annotations.getClass();
               builtIns.getClass();
               return this.mapAndDefault(annotations, (List)null, params);
            }
         } else {
            DownloadLogger.throwUnknown(message, "Unknown message: ");
            return null;
         }
      } else {
         throw null;
      }
   }

   /**
    * A null parameter gives the shared empty list instead of an exception.
    */
   @Override
   public List loadRange(BaseHolder holder, ProtoMessage message, int callableKind, int index, ParameterMessage parameter) {
      message.getClass();
      if (callableKind != 0) {
         List result = null;
         if (parameter != null) {
            result = this.loadFiltered(holder, message, callableKind, index, parameter);
         }

         // loadFiltered never returns null, because mapAndDefault always builds a new list. So
         // this branch is hit only when parameter is null.
         if (result == null) {
            return EmptyList.INSTANCE;
         } else {
            return result;
         }
      } else {
         throw null;
      }
   }

   /**
    * Deserializes each annotation with the DispatchHolder in secondary, so this requires an
    * instance built by the three-argument scope constructor. params must be non-null whenever
    * there is at least one annotation.
    */
   public ArrayList mapAndDefault(List annotations, List defaults, RequestParams params) {
      // Defaults are used only when the explicit list is empty. A non-empty list ignores them
      // completely. Empty annotations with null defaults yield an empty result.
      if (annotations.isEmpty()) {
         if (defaults == null) {
            annotations = EmptyList.INSTANCE;
         } else {
            annotations = defaults;
         }
      }

      ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(annotations, 10));
      Iterator iterator = annotations.iterator();

      while(iterator.hasNext()) {
         AnnotationMessage annotation = (AnnotationMessage)iterator.next();
         annotation.getClass();
         params.getClass();
         result.add(((DispatchHolder)this.secondary).deserializeAnnotation(annotation, params));
      }

      return result;
   }

   @Override
   public ArrayList readEntries(TypeMessage type, RequestParams params) {
      type.getClass();
      params.getClass();
      List annotations = type.annotations;
      annotations.getClass();
      BuiltInsHolder builtIns = (BuiltInsHolder)this.primary;
      List defaults = (List)type.getExtension(builtIns.typeAnnotation);
      return this.mapAndDefault(annotations, defaults, params);
   }

   @Override
   public ArrayList readSummaries(TypeParameterMessage typeParameter, RequestParams params) {
      typeParameter.getClass();
      params.getClass();
      List annotations = typeParameter.annotations;
      annotations.getClass();
      BuiltInsHolder builtIns = (BuiltInsHolder)this.primary;
      List defaults = (List)typeParameter.getExtension(builtIns.typeParameterAnnotation);
      return this.mapAndDefault(annotations, defaults, params);
   }

   /**
    * Always returns null once property has been checked for null.
    */
   @Override
   public Object fetchData(BaseHolder holder, PropertyMessage property, TypeModel expectedType) {
      property.getClass();
      return null;
   }

   @Override
   public Object fetchDataOnce(BaseHolder holder, PropertyMessage property, TypeModel expectedType) {
      property.getClass();
      BuiltInsHolder builtIns = (BuiltInsHolder)this.primary;
      ValueMessage value = (ValueMessage)ContinuationIntercept.getExtensionOrNull(property, builtIns.compileTimeValue);
      // A property without the compile-time value extension yields null.
      return value == null ? null : ((DispatchHolder)this.secondary).resolveValue(expectedType, value, (RequestParams)holder.requestParams);
   }

   @Override
   public List mapConstant(ClassHolder holder) {
      holder.getClass();
      ClassMessage message = holder.classMessage;
      List annotations = message.annotations;
      annotations.getClass();
      BuiltInsHolder builtIns = (BuiltInsHolder)this.primary;
      List defaults = (List)message.getExtension(builtIns.classAnnotation);
      return this.mapAndDefault(annotations, defaults, (RequestParams)holder.requestParams);
   }

   @Override
   public CaptureStatus getSubstitutor(CapturedTypeMarker type) {
      return IoUtils.captureStatus(type);
   }

   @Override
   public CapturedTypeConstructorMarker getCapturedConstructor(CapturedTypeMarker type) {
      return IoUtils.capturedTypeConstructor(type);
   }

   @Override
   public SimpleTypeMarker asSimpleTypeOrNull(TypeMarker type) {
      return IoUtils.asSimpleType(type);
   }

   @Override
   public SimpleType simpleTypeOf(TypeModel type) {
      return IoUtils.asSimpleType(type);
   }

   /**
    * Searches at most 20000 bytes from the current position for the pack whose timestamp brackets
    * targetTimestamp. Bytes are only peeked, so the input position does not move. Requires an
    * instance built from a TaskStore.
    */
   @Override
   public SearchResult open(InputReader input, long targetTimestamp) {
      long position = input.getPosition();
      // For example, 5000 bytes left before the end searches 5000 bytes; 1 MB left still searches
      // 20000.
      int bytesToSearch = (int)Math.min(20000L, input.getLength() - position);
      ObjectPool2 buffer = (ObjectPool2)this.secondary;
      buffer.resetLimit(bytesToSearch);
      input.peekFully(0, bytesToSearch, buffer.data);
      int lastPackEnd = -1;
      int lastScrStart = -1;
      // Sentinel meaning no timestamp has been seen yet. readScrValue returns the same value when
      // a pack carries none.
      long lastScr = -9223372036854775807L;

      // Scan for pack headers and compare their timestamps with the target.
      while(buffer.bytesLeft() >= 4) {
         byte[] data = buffer.data;
         // Advances one byte at a time until a pack start code is found, so garbage between packs
         // is skipped.
         if (BigEndianStreamSource.peekIntAt(buffer.position, data) != 442) {
            buffer.skipBytes(1);
            continue;
         }

         buffer.skipBytes(4);
         long scr = ScrReader.readScrValue(buffer);
         if (scr != -9223372036854775807L) {
            long timestamp = ((TaskStore)this.primary).adjustTimestamp(scr);
            if (timestamp > targetTimestamp) {
               // The very first timestamped pack is already past the target. The result then
               // carries that timestamp and the window's start position.
               if (lastScr == -9223372036854775807L) {
                  return new SearchResult(-1, 1, timestamp, position);
               }

               // The target lies between the previous pack and this one. The result points at the
               // offset saved after the previous pack's timestamp.
               return new SearchResult(0, 1, -9223372036854775807L, position + lastScrStart);
            }

            lastScrStart = buffer.position;
            // Within 100000 of the target counts as a hit at this pack, stopping the search early.
            if (timestamp + 100000L > targetTimestamp) {
               return new SearchResult(0, 1, -9223372036854775807L, position + lastScrStart);
            }

            lastScr = timestamp;
         }

         int limit = buffer.limit;
         // Skips the rest of the pack: the header, an optional system header, and the packets that
         // follow. Whenever a length field would run past the peeked window, the position jumps to
         // the limit, which ends the outer loop instead of reading beyond the data.
         skipPack: {
            if (buffer.bytesLeft() < 10) {
               buffer.setPosition(limit);
            } else {
               buffer.skipBytes(9);
               // Only the low 3 bits count, so stuffing is 0 to 7 bytes. The byte sits 9 bytes
               // past the point where the start code ends.
               int stuffingLength = buffer.readUnsignedByte() & 7;
               if (buffer.bytesLeft() < stuffingLength) {
                  buffer.setPosition(limit);
               } else {
                  buffer.skipBytes(stuffingLength);
                  if (buffer.bytesLeft() >= 4) {
                     byte[] headerData = buffer.data;
                     if (BigEndianStreamSource.peekIntAt(buffer.position, headerData) == 443) {
                        buffer.skipBytes(4);
                        int systemHeaderLength = buffer.readUnsignedShort();
                        if (buffer.bytesLeft() < systemHeaderLength) {
                           buffer.setPosition(limit);
                           break skipPack;
                        }

                        buffer.skipBytes(systemHeaderLength);
                     }

                     // Packets continue until the next pack code, a program-end code, or any word
                     // whose top 24 bits are not 0x000001.
                     while(buffer.bytesLeft() >= 4) {
                        byte[] packetData = buffer.data;
                        int startCode = BigEndianStreamSource.peekIntAt(buffer.position, packetData);
                        if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                           break;
                        }

                        buffer.skipBytes(4);
                        if (buffer.bytesLeft() < 2) {
                           buffer.setPosition(limit);
                           break;
                        }

                        int pesPacketLength = buffer.readUnsignedShort();
                        // Clamped so that a packet length pointing past the window stops at the
                        // limit.
                        buffer.setPosition(Math.min(buffer.limit, buffer.position + pesPacketLength));
                     }
                  } else {
                     buffer.setPosition(limit);
                  }
               }
            }
         }

         // Marks the end of the last fully walked pack. The result returned when every timestamp
         // stays below the target points here.
         lastPackEnd = buffer.position;
      }

      // Every timestamp in the window was below the target. The result carries the last one and
      // the end of its pack so the search can move forward.
      if (lastScr != -9223372036854775807L) {
         return new SearchResult(-2, 1, lastScr, position + lastPackEnd);
      }

      return SearchResult.NO_TIMESTAMP_IN_RANGE;
   }

   /**
    * Swaps the scan buffer for the shared empty array, so no peeked data is held between seeks.
    */
   @Override
   public void onSeekFinished() {
      ObjectPool2 buffer = (ObjectPool2)this.secondary;
      byte[] empty = MediaUtil.EMPTY_BYTE_ARRAY;
      buffer.getClass();
      buffer.reset(empty.length, empty);
   }

   /**
    * Downloads only the elements of item whose ids are not already in the primary GraphicsItem.
    * The full element list of primary is passed alongside.
    */
   public void loadMissingElements(Context context, SyncOptions options, GraphicsItem item, boolean force) {
      ArrayList missing = new ArrayList();
      ArrayList knownIds = ((GraphicsItem)this.primary).getElementIds();
      for (GraphicsElement element : (Iterable<GraphicsElement>)item.elements) {
         if (!knownIds.contains(element.id)) {
            missing.add(element);
         }
      }

      // Restricted options block the download flag even when force is set.
      boolean allowed = force && !options.isRestricted();
      ElementLoader loader = ElementLoader.getInstance(context);
      ElementList elements = ((GraphicsItem)this.primary).elements;
      ElementsCallback callback = new ElementsCallback(this, item, options, context);
      // Clears any earlier cancellation so that a previous cancel does not stop this download.
      loader.setCancelled(false);
      ElementRepository.getInstance(loader.context).download(loader.scope, false, allowed, elements, missing, new CallbackAdapter(24, callback));
   }

   public void postResult(PendingResult result) {
      synchronized (result) {
      }
      Handler handler = (Handler)this.primary;
      // With no handler, the result is dropped silently.
      if (handler != null) {
         handler.post(new HandlerTask(10, this, result));
      }
   }

   /**
    * The delegate is never called on the caller's thread. Both responses and failures are handed
    * to the callback executor.
    */
   @Override
   public void onResponse(RemoteCall call, RemoteResponse response) {
      Executor executor = ((CallbackExecutorHolder)this.secondary).callbackExecutor;
      ResponseCallback delegate = (ResponseCallback)this.primary;
      executor.execute(new CallbackRunnable(11, this, delegate, response));
   }

   @Override
   public void onFailure(RemoteCall call, Throwable error) {
      Executor executor = ((CallbackExecutorHolder)this.secondary).callbackExecutor;
      ResponseCallback delegate = (ResponseCallback)this.primary;
      executor.execute(new CallbackRunnable(12, this, delegate, error));
   }

   /**
    * Every dispatch method follows the same order. Ancestor managers go first with onlyRecursive
    * set, so they notify only callbacks registered as recursive. This manager's callbacks run
    * next, filtered by the caller's flag.
    */
   public void dispatchFragmentActivityCreated(Fragment fragment, Bundle savedInstanceState, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentActivityCreated(fragment, savedInstanceState, true);
      }

      // The copy-on-write list's iterator is a snapshot. A callback that registers or unregisters
      // during dispatch causes no exception, and the change is not seen in this pass.
      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentActivityCreated(manager, fragment, savedInstanceState);
         }
      }

   }

   /**
    * The host context is read before any dispatch, so every callback receives the same context.
    */
   public void dispatchFragmentAttached(Fragment fragment, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      HostContext context = manager.host.context;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentAttached(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentAttached(manager, fragment, context);
         }
      }

   }

   public void dispatchFragmentCreated(Fragment fragment, Bundle savedInstanceState, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentCreated(fragment, savedInstanceState, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentCreated(manager, fragment, savedInstanceState);
         }
      }

   }

   public void dispatchFragmentDestroyed(Fragment fragment, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentDestroyed(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentDestroyed(manager, fragment);
         }
      }

   }

   public void dispatchFragmentDetached(Fragment fragment, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentDetached(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentDetached(manager, fragment);
         }
      }

   }

   public void dispatchFragmentPaused(Fragment fragment, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentPaused(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentPaused(manager, fragment);
         }
      }

   }

   public void dispatchFragmentPreAttached(Fragment fragment, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      HostContext context = manager.host.context;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentPreAttached(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentPreAttached(manager, fragment, context);
         }
      }

   }

   public void dispatchFragmentPreCreated(Fragment fragment, Bundle savedInstanceState, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentPreCreated(fragment, savedInstanceState, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentPreCreated(manager, fragment, savedInstanceState);
         }
      }

   }

   public void dispatchFragmentResumed(Fragment fragment, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentResumed(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentResumed(manager, fragment);
         }
      }

   }

   public void dispatchFragmentSaveInstanceState(Fragment fragment, Bundle outState, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentSaveInstanceState(fragment, outState, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentSaveInstanceState(manager, fragment, outState);
         }
      }

   }

   public void dispatchFragmentStarted(Fragment fragment, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentStarted(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentStarted(manager, fragment);
         }
      }

   }

   public void dispatchFragmentStopped(Fragment fragment, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentStopped(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentStopped(manager, fragment);
         }
      }

   }

   public void dispatchFragmentViewCreated(Fragment fragment, View view, Bundle savedInstanceState, boolean onlyRecursive) {
      fragment.getClass();
      view.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentViewCreated(fragment, view, savedInstanceState, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentViewCreated(manager, fragment, view, savedInstanceState);
         }
      }

   }

   public void dispatchFragmentViewDestroyed(Fragment fragment, boolean onlyRecursive) {
      fragment.getClass();
      FragmentManager manager = (FragmentManager)this.primary;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchFragmentViewDestroyed(fragment, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.secondary).iterator();

      while(iterator.hasNext()) {
         LifecycleCallbacksHolder holder = (LifecycleCallbacksHolder)iterator.next();
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentViewDestroyed(manager, fragment);
         }
      }

   }

   /**
    * The key is the three values joined with no separator. It is stored in both directions so that
    * lookups work by key or by id.
    */
   public void register(int id, KeyedItem item) {
      String key = item.group + item.name + item.owner.id;
      ((HashMap)this.primary).put(key, id);
      ((SparseArray)this.secondary).put(id, key);
   }

   /**
    * The first entry in insertion order whose key equals lookupKey, or whose base equals it, wins.
    * Returns null when none matches.
    */
   public BillingManager2 findCachedValue(WeakListenerProxy lookupKey) {
      synchronized (this.secondary) {
         for (Map.Entry entry : (Set<Map.Entry>)((LinkedHashMap)this.primary).entrySet()) {
            WeakListenerProxy key = (WeakListenerProxy)entry.getKey();
            BillingManager2 value = (BillingManager2)entry.getValue();
            if (!ObjectsUtil.areEqual(key, lookupKey) && !ObjectsUtil.areEqual(key.resolveListener(), lookupKey)) {
               continue;
            }
            return value;
         }
         return null;
      }
   }

   /**
    * Builds the name-to-class map from service metadata on the first call only. The map is cached
    * in secondary, including an empty one, so a missing service or missing metadata is never
    * looked up again.
    */
   public CctBackendFactory getBackendFactory(String name) {
      if ((Map)this.secondary == null) {
         Context context = (Context)this.primary;
         BaseBundle metaData;
         try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
               ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                     TransportBackendDiscovery.class), 128);
               if (serviceInfo != null) {
                  metaData = serviceInfo.metaData;
               } else {
                  metaData = null;
               }
            } else {
               metaData = null;
            }
         } catch (PackageManager.NameNotFoundException e) {
            metaData = null;
         }
         Map backends;
         if (metaData == null) {
            backends = Collections.EMPTY_MAP;
         } else {
            HashMap found = new HashMap();
            for (String key : metaData.keySet()) {
               Object value = metaData.get(key);
               // Only string values under keys starting with "backend:" count. The class name is
               // the key text after those 8 characters, and each comma-separated value is a
               // backend name. For example, "backend:a.B" = "x, y" maps both x and y to a.B.
               if (value instanceof String && key.startsWith("backend:")) {
                  // The limit of -1 keeps trailing empty pieces. They are then dropped by the
                  // empty check below.
                  String[] names = ((String)value).split(",", -1);
                  for (String entry : names) {
                     String trimmed = entry.trim();
                     if (!trimmed.isEmpty()) {
                        // A name listed under two keys keeps whichever key is iterated last.
                        found.put(trimmed, key.substring(8));
                     }
                  }
               }
            }
            backends = found;
         }
         this.secondary = backends;
      }
      String className = (String)((Map)this.secondary).get(name);
      if (className == null) {
         return null;
      }
      // Requires a public no-argument constructor. Any reflection failure returns null rather than
      // throwing.
      try {
         return (CctBackendFactory)Class.forName(className).asSubclass(CctBackendFactory.class)
               .getDeclaredConstructor((Class[])null).newInstance((Object[])null);
      } catch (ClassNotFoundException e) {
         new StringBuilder("Class ").append(className).append(" is not found.");
      } catch (IllegalAccessException e) {
         new StringBuilder("Could not instantiate ").append(className).append(".");
      } catch (InstantiationException e) {
         new StringBuilder("Could not instantiate ").append(className).append(".");
      } catch (NoSuchMethodException e) {
         "Could not instantiate ".concat(className);
      } catch (InvocationTargetException e) {
         "Could not instantiate ".concat(className);
      }
      return null;
   }

   /**
    * Records the bucket in order the first time it is seen, and returns its mutable entry list,
    * creating it if absent. Synchronized together with findAssignableTypes.
    */
   public synchronized List getOrAddEntries(String bucket) {
      if (!((ArrayList)this.primary).contains(bucket)) {
         ((ArrayList)this.primary).add(bucket);
      }
      List entries = (List)((HashMap)this.secondary).get(bucket);
      if (entries == null) {
         entries = new ArrayList();
         ((HashMap)this.secondary).put(bucket, entries);
      }
      return entries;
   }

   /**
    * Builds a new store on every call. Nothing is cached here.
    */
   @Override
   public Object get() {
      Context context = (Context)((ContextModule)this.primary).context;
      DispatcherScope scope = (DispatcherScope)((ScopeProvider)this.secondary).get();
      context.getClass();
      scope.getClass();
      return StoreFactory.create(PreferencesSerializer.INSTANCE, new CorruptionHandler(10, new DefaultValueFactory(15)), Scopes.from(scope), new FileProducer(context, 0));
   }

   @Override
   public int getArgumentCount(TypeMarker type) {
      return IoUtils.argumentsCount(type);
   }

   /**
    * Always throws.
    */
   @Override
   public MediaDescriptor describe() {
      throw new UnsupportedOperationException("Not supported");
   }

   @Override
   public StreamSink getRequestHolder() {
      return (RequestHolder)this.secondary;
   }

   @Override
   public ArgumentMarker getArgumentAt(TypeMarker type, int index) {
      return IoUtils.getArgument(type, index);
   }

   @Override
   public ArgumentMarker getRawType(TypeMarker type) {
      return IoUtils.asTypeArgument(type);
   }

   @Override
   public TypeConstructorMarker getRefinedType(SimpleTypeMarker type) {
      return IoUtils.typeConstructor(type);
   }

   /**
    * A flexible type gives its upper bound; any other type is returned as a simple type. A type
    * that is neither throws NullPointerException.
    */
   @Override
   public SimpleTypeMarker getUpperType(TypeMarker type) {
      type.getClass();
      FlexibleType flexible = IoUtils.asFlexibleType(type);
      if (flexible != null) {
         SimpleType upper = IoUtils.upperBound(flexible);
         if (upper != null) {
            return upper;
         }
      }

      SimpleType simple = IoUtils.asSimpleType(type);
      simple.getClass();
      return simple;
   }

   @Override
   public void setDefaultType(SimpleTypeMarker type, TypeConstructorMarker constructor) {
   }

   @Override
   public TypeMarker toTypeParameter(CapturedTypeMarker type) {
      return IoUtils.lowerType(type);
   }

   @Override
   public CapturedTypeMarker toTypeConstructor(RigidTypeMarker type) {
      return IoUtils.asCapturedType(this, type);
   }

   @Override
   public TypeParameterMarker getTypeProjection(TypeConstructorMarker constructor, int index) {
      return IoUtils.getParameter(constructor, index);
   }

   @Override
   public Collection getSupertypes(TypeConstructorMarker constructor) {
      return IoUtils.supertypes(constructor);
   }

   /**
    * Only simple types and explicit argument lists are accepted. Anything else goes to the
    * throwing helper.
    */
   @Override
   public int getTypeArgumentCount(ArgumentListMarker list) {
      list.getClass();
      int count;
      if (list instanceof SimpleTypeMarker) {
         count = IoUtils.argumentsCount((TypeMarker)list);
      } else if (list instanceof TypeArgumentList) {
         count = ((TypeArgumentList)list).size();
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("unknown type argument list type: ");
         builder.append(list);
         Class type = list.getClass();
         MultiTaskHelper.appendAndThrow(ErrorMessages.INSTANCE.classOf(type), builder);
         // Reached only if the helper returns.
         count = 0;
      }

      return count;
   }

   /**
    * True only when the lower and upper bounds have different constructors. A non-flexible type is
    * its own lower and upper bound, so it always gives false.
    */
   @Override
   public boolean isTypeMismatch(TypeMarker type) {
      type.getClass();
      SimpleTypeMarker lower = this.getLowerBound(type);
      boolean mismatch;
      if (ObjectsUtil.areEqual(IoUtils.typeConstructor(lower), IoUtils.typeConstructor(this.getUpperType(type)))) {
         mismatch = false;
      } else {
         mismatch = true;
      }

      return mismatch;
   }

   /**
    * True when the lower and upper bounds differ in nullability marking. Always false for
    * non-flexible types.
    */
   @Override
   public boolean hasNullabilityMismatch(TypeMarker type) {
      type.getClass();
      return IoUtils.isMarkedNullable(this.getLowerBound(type)) != IoUtils.isMarkedNullable(this.getUpperType(type));
   }

   /**
    * Unlike getTypeArgumentCount, this accepts any rigid type, not only simple types.
    */
   @Override
   public ArgumentMarker getTypeArgumentAt(ArgumentListMarker list, int index) {
      list.getClass();
      if (list instanceof RigidTypeMarker) {
         return IoUtils.getArgument((TypeMarker)list, index);
      } else if (list instanceof TypeArgumentList) {
         Object argument = ((TypeArgumentList)list).get(index);
         argument.getClass();
         return (ArgumentMarker)argument;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("unknown type argument list type: ");
         builder.append(list);
         Class type = list.getClass();
         MultiTaskHelper.appendAndThrow(ErrorMessages.INSTANCE.classOf(type), builder);
         return null;
      }
   }

   /**
    * Out-of-range indexes return null instead of throwing. For example, with 2 arguments, index 2
    * or -1 gives null.
    */
   @Override
   public ArgumentMarker getArgumentOrNull(SimpleTypeMarker type, int index) {
      if (index >= 0 && index < IoUtils.argumentsCount(type)) {
         return IoUtils.getArgument(type, index);
      }
      return null;
   }

   @Override
   public ArgumentListMarker getArgumentList(SimpleTypeMarker type) {
      return IoUtils.asArgumentList(type);
   }

   @Override
   public TypeVariance asFlexibleType(TypeParameterMarker parameter) {
      return IoUtils.parameterVariance(parameter);
   }

   @Override
   public TypeVariance asTypeProjection(ArgumentMarker argument) {
      return IoUtils.argumentVariance(argument);
   }

   /**
    * The wrapped callback is told first. Local cleanup follows: the pending popup show is
    * cancelled, the view fades to 0, the app callback is notified, and only then is actionMode
    * cleared.
    */
   @Override
   public void onActionModeFinished(SupportActionMode mode) {
      ((ActionModeCallback)this.primary).onActionModeFinished(mode);
      CompatDelegate delegate = (CompatDelegate)this.secondary;
      if (delegate.actionModePopup != null) {
         delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
      }

      if (delegate.actionModeView != null) {
         ViewAnimator previous = delegate.fadeAnimation;
         // Cancelling the previous fade stops two animations from fighting over alpha.
         if (previous != null) {
            previous.cancel();
         }

         ViewAnimator fadeOut = AppearanceHelper.animate(delegate.actionModeView);
         fadeOut.alpha(0.0F);
         delegate.fadeAnimation = fadeOut;
         fadeOut.setListener(new FadeListener(2, this));
      }

      // Must run before actionMode is nulled, because it receives that mode.
      delegate.appCompatCallback.onSupportActionModeFinished(delegate.actionMode);
      delegate.actionMode = null;
      ViewGroup subDecor = delegate.subDecor;
      WeakHashMap animators = AppearanceHelper.animatorMap;
      InsetsHelper.requestApplyInsets(subDecor);
      delegate.updateBackCallback();
   }

   @Override
   public StreamSource getOwnerState() {
      return (QueryHolder)this.primary;
   }

   @Override
   public SimpleTypeMarker getLowerBound(TypeMarker type) {
      type.getClass();
      FlexibleType flexible = IoUtils.asFlexibleType(type);
      if (flexible != null) {
         SimpleType lower = IoUtils.lowerBound(flexible);
         if (lower != null) {
            return lower;
         }
      }

      SimpleType simple = IoUtils.asSimpleType(type);
      simple.getClass();
      return simple;
   }

   @Override
   public boolean isNothing(TypeMarker type) {
      return IoUtils.isError(type);
   }

   @Override
   public SimpleTypeMarker getDefaultType(FlexibleTypeMarker type) {
      return IoUtils.upperBound(type);
   }

   @Override
   public SimpleType upperBoundOf(FlexibleTypeMarker type) {
      return IoUtils.upperBound(type);
   }

   @Override
   public SimpleType lowerBoundOf(FlexibleTypeMarker type) {
      return IoUtils.lowerBound(type);
   }

   @Override
   public SimpleType getNullableType(SimpleTypeMarker type) {
      return IoUtils.withNullability(type, true);
   }

   @Override
   public void reportTypeAlias(SimpleTypeMarker type) {
      IoUtils.checkClassifier(type);
   }

   @Override
   public void inspectSimpleType(SimpleTypeMarker type) {
      IoUtils.checkTypeArguments(type);
   }

   @Override
   public void inspectFlexibleType(TypeMarker type) {
      type.getClass();
      IoUtils.asFlexibleType(type);
   }

   @Override
   public boolean isMarkedNullable(TypeConstructorMarker constructor) {
      return IoUtils.isDenotable(constructor);
   }

   @Override
   public FlexibleTypeMarker getTypeConstructor(TypeMarker type) {
      return IoUtils.asFlexibleType(type);
   }

   @Override
   public boolean isInlineClassType(CapturedTypeMarker type) {
      return type instanceof OldCapturedType;
   }

   /**
    * Insets are requested before the wrapped callback prepares the menu.
    */
   @Override
   public boolean onPrepareActionMode(SupportActionMode mode, Menu menu) {
      ViewGroup subDecor = ((CompatDelegate)this.secondary).subDecor;
      WeakHashMap animators = AppearanceHelper.animatorMap;
      InsetsHelper.requestApplyInsets(subDecor);
      return ((ActionModeCallback)this.primary).onPrepareActionMode(mode, menu);
   }

   /**
    * Returns a definitely-not-null form of the type.
    */
   @Override
   public TypeMarker makeNullable(TypeMarker type) {
      return IoUtils.makeDefinitelyNotNull(this, type);
   }

   @Override
   public int getArity(TypeConstructorMarker constructor) {
      return IoUtils.parametersCount(constructor);
   }

   @Override
   public TypeConstructorMarker getTypeForNullability(TypeMarker type) {
      type.getClass();
      SimpleTypeMarker simple = IoUtils.asSimpleType(type);
      SimpleTypeMarker target;
      if (simple == null) {
         target = this.getLowerBound(type);
      } else {
         target = simple;
      }

      return IoUtils.typeConstructor(target);
   }

   @Override
   public boolean isAnySimpleType(SimpleTypeMarker type) {
      type.getClass();
      return IoUtils.isAnyConstructor(IoUtils.typeConstructor(type));
   }

   @Override
   public boolean isAnyConstructor(TypeConstructorMarker constructor) {
      return IoUtils.isAnyConstructor(constructor);
   }

   @Override
   public SimpleTypeMarker getNotNullType(SimpleTypeMarker type) {
      return IoUtils.withNullability(type, false);
   }

   @Override
   public SimpleTypeMarker getOriginalType(SimpleTypeMarker type) {
      return IoUtils.originalType(type);
   }

   @Override
   public boolean isStarProjection(ArgumentMarker argument) {
      return IoUtils.isStarProjection(argument);
   }

   /**
    * Returns whether the type is marked nullable.
    */
   @Override
   public boolean isInlineClass(TypeMarker type) {
      return IoUtils.isMarkedNullable(type);
   }

   /**
    * Walks buckets in registration order. Entries match when their data class accepts dataClass
    * and their resource class is a subtype of resourceClass. Each resource class is kept once, at
    * its first position.
    */
   public synchronized ArrayList findAssignableTypes(Class dataClass, Class resourceClass) {
      ArrayList result = new ArrayList();
      for (String bucket : (ArrayList<String>)this.primary) {
         List entries = (List)((HashMap)this.secondary).get(bucket);
         if (entries == null) {
            continue;
         }

         for (DecoderEntry entry : (List<DecoderEntry>)entries) {
            if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
               result.add(entry.resourceClass);
            }
         }
      }

      return result;
   }

   @Override
   public SimpleTypeMarker getSimpleUpperBoundOf(FlexibleTypeMarker type) {
      return IoUtils.lowerBound(type);
   }

   @Override
   public boolean isBuiltinFunctionType(TypeConstructorMarker constructor) {
      return IoUtils.isIntersection(constructor);
   }

   @Override
   public boolean isPrimitive(TypeConstructorMarker constructor) {
      return IoUtils.isClassTypeConstructor(constructor);
   }

   /**
    * True only for definitely-not-null simple types.
    */
   @Override
   public boolean hasAbbreviation(TypeMarker type) {
      type.getClass();
      SimpleType simple = IoUtils.asSimpleType(type);
      DefinitelyNotNullType notNull;
      if (simple != null) {
         notNull = IoUtils.asDefinitelyNotNullType(simple);
      } else {
         notNull = null;
      }

      boolean result;
      if (notNull != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public boolean isLocalType(TypeMarker type) {
      type.getClass();
      return type instanceof LocalTypeMarker;
   }

   @Override
   public boolean onActionItemClicked(SupportActionMode mode, MenuItem item) {
      return ((ActionModeCallback)this.primary).onActionItemClicked(mode, item);
   }

   @Override
   public boolean onCreateActionMode(SupportActionMode mode, Menu menu) {
      return ((ActionModeCallback)this.primary).onCreateActionMode(mode, menu);
   }

   /**
    * Unwraps a definitely-not-null type to its original when one exists; otherwise returns the
    * type unchanged.
    */
   public RigidTypeMarker toNonNullableHelper(SimpleTypeMarker type) {
      DefinitelyNotNullType notNull = IoUtils.asDefinitelyNotNullType(type);
      if (notNull != null) {
         SimpleType original = notNull.original;
         if (original != null) {
            return original;
         }
      }

      return (RigidTypeMarker)type;
   }

   /**
    * Both constructors must be classic; otherwise IllegalArgumentException is thrown. They are
    * related when they are equal, when the comparator in secondary calls them equal, or when the
    * substitution map sends either one to the other.
    */
   @Override
   public boolean areRelated(TypeConstructorMarker first, TypeConstructorMarker second) {
      first.getClass();
      second.getClass();
      if (first instanceof ClassicTypeConstructor) {
         if (second instanceof ClassicTypeConstructor) {
            if (!IoUtils.areEqualTypeConstructors(first, second)) {
               ClassicTypeConstructor left = (ClassicTypeConstructor)first;
               ClassicTypeConstructor right = (ClassicTypeConstructor)second;
               Map substitutions = (Map)this.primary;
               if (!((CanvasHolder)this.secondary).equalTypeConstructors(left, right)) {
                  // A null map leaves only the two equality checks.
                  if (substitutions != null) {
                     ClassicTypeConstructor leftMapped = (ClassicTypeConstructor)substitutions.get(left);
                     ClassicTypeConstructor rightMapped = (ClassicTypeConstructor)substitutions.get(right);
                     if (leftMapped != null && leftMapped.equals(right) || rightMapped != null && rightMapped.equals(left)) {
                        return true;
                     }
                  }
                  return false;
               }
            }
            return true;
         }
         MultiFunctionAdapter.throwIllegalArgumentMessage("Failed requirement.");
         return false;
      }
      MultiFunctionAdapter.throwIllegalArgumentMessage("Failed requirement.");
      return false;
   }

   /**
    * This instance serves as the type context for the new state.
    */
   public TypeCheckState newTypeCheckState() {
      TypePreparer preparer = TypePreparer.DEFAULT;
      TypeRefiner refiner = TypeRefiner.DEFAULT;
      return new TypeCheckState(true, true, true, this, refiner, preparer);
   }

   /**
    * True when the type, after any definitely-not-null wrapper is removed, is a captured type.
    */
   @Override
   public boolean hasSimpleAnnotation(SimpleTypeMarker type) {
      SimpleType simple = IoUtils.asSimpleType(type);
      CapturedTypeMarker captured;
      if (simple != null) {
         captured = IoUtils.asCapturedType(this, this.toNonNullableHelper(simple));
      } else {
         captured = null;
      }

      boolean result;
      if (captured != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public CapturedTypeMarker asCapturedTypeOf(SimpleTypeMarker type) {
      return IoUtils.asCapturedType(this, this.toNonNullableHelper(type));
   }

   /**
    * True for a class constructor whose type is not nullable.
    */
   @Override
   public boolean isFlexibleType(SimpleTypeMarker type) {
      type.getClass();
      return IoUtils.isClassConstructor(this.getTypeForNullability(type)) && !IoUtils.isNullableType(type);
   }

   @Override
   public boolean isClassConstructor(TypeConstructorMarker constructor) {
      return IoUtils.isClassConstructor(constructor);
   }

   /**
    * True only for definitely-not-null types.
    */
   @Override
   public boolean isTypeAlias(SimpleTypeMarker type) {
      type.getClass();
      boolean result;
      if (IoUtils.asDefinitelyNotNullType(type) != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public boolean isArrayType(TypeConstructorMarker constructor) {
      return IoUtils.isNothingConstructor(constructor);
   }

   @Override
   public boolean isAnyType(TypeConstructorMarker constructor) {
      return IoUtils.isCommonFinalClassConstructor(constructor);
   }

   @Override
   public boolean isSubtypeOf(TypeParameterMarker parameter, TypeConstructorMarker constructor) {
      return IoUtils.hasRecursiveBounds(parameter, constructor);
   }

   @Override
   public boolean isSameClassifier(SimpleTypeMarker first, SimpleTypeMarker second) {
      return IoUtils.identicalArguments(first, second);
   }

   @Override
   public boolean isSameClassifierAny(SimpleTypeMarker type) {
      return IoUtils.isNothingConstructor(IoUtils.typeConstructor(type));
   }

   @Override
   public boolean isProjectionNotNull(CapturedTypeMarker type) {
      return IoUtils.isProjectionNotNull(type);
   }

   @Override
   public ArgumentMarker getProjection(CapturedTypeConstructorMarker constructor) {
      return IoUtils.projection(constructor);
   }

   @Override
   public UnwrappedType createFlexibleType(RigidTypeMarker lowerBound, RigidTypeMarker upperBound) {
      return IoUtils.createFlexibleType(this, lowerBound, upperBound);
   }

   @Override
   public SupertypesPolicy getAnnotations(SimpleTypeMarker type) {
      return IoUtils.substitutionSupertypePolicy(this, type);
   }

   @Override
   public Collection getPossibleIntegerTypes(SimpleTypeMarker type) {
      return IoUtils.possibleIntegerTypes(this, type);
   }

   @Override
   public TypeMarker getRefinedTypeOf(TypeMarker type) {
      return IoUtils.nullableVariant(type);
   }

   /**
    * An empty list throws IllegalStateException, and a single type is returned as is. If any
    * member is an error type, the result is an error type naming the whole list.
    */
   @Override
   public TypeMarker createIntersectionType(ArrayList types) {
      int size = types.size();
      if (size != 0) {
         if (size != 1) {
            ArrayList lowerBounds = new ArrayList(CollectionUtils.sizeOrDefault(types, 10));
            boolean hasErrors = false;
            boolean hasFlexible = false;

            for (UnwrappedType type : (ArrayList<UnwrappedType>)types) {
               // Once set, hasErrors stays true for the remaining members.
               if (!hasErrors && !TypeErrors.isError(type)) {
                  hasErrors = false;
               } else {
                  hasErrors = true;
               }

               SimpleType lower;
               if (type instanceof SimpleType) {
                  lower = (SimpleType)type;
               } else {
                  if (!(type instanceof FlexibleType)) {
                     Preconditions3.unreachable();
                     return null;
                  }

                  lower = ((FlexibleType)type).lowerBound;
                  hasFlexible = true;
               }

               lowerBounds.add(lower);
            }

            if (hasErrors) {
               String[] arguments = new String[]{types.toString()};
               return ErrorTypeFactory.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, arguments);
            } else {
               DispatchHolder2 intersector = DispatchHolder2.INSTANCE;
               // Without flexible members, the lower bounds are the types themselves. With any
               // flexible member, the result is flexible, with separate lower and upper
               // intersections.
               if (!hasFlexible) {
                  return intersector.intersect(lowerBounds);
               } else {
                  ArrayList upperBounds = new ArrayList(CollectionUtils.sizeOrDefault(types, 10));
                  for (UnwrappedType type : (ArrayList<UnwrappedType>)types) {
                     upperBounds.add(CommonUtils2.upperIfFlexible(type));
                  }

                  return CoroutineBuilders.flexibleType(intersector.intersect(lowerBounds), intersector.intersect(upperBounds));
               }
            }
         } else {
            return (UnwrappedType)ListUtil.single(types);
         }
      } else {
         MultiFunctionAdapter.throwIllegalState("Expected some types");
         return null;
      }
   }

   @Override
   public TypeMarker getIntersectionType(ArgumentMarker argument) {
      return IoUtils.getType(this, argument);
   }

   /**
    * Ignores a null cursor, or an instance with no context. Rows are read on the IO scheduler and
    * delivered to the listener on the main thread.
    */
   @Override
   public void onLoadFinished(Object data) {
      Cursor cursor = (Cursor)data;
      if (cursor != null && (Context)this.primary != null) {
         FontListListener listener = (FontListListener)this.secondary;
         CursorSource source = new CursorSource(0, cursor, listener);
         ObservableStream stream = new CreateStream(source).subscribeOn(Schedulers.IO).observeOn(MainThreadScheduler.get());
         FontsConsumer onNext = new FontsConsumer(listener);
         ErrorConsumer onError = new ErrorConsumer();
         CompleteAction onComplete = new CompleteAction();
         stream.subscribe(new LambdaSubscriber(onNext, onError, onComplete));
      }
   }

   /**
    * Lists external files ending in .ttf or .otf, newest first by date added.
    */
   @Override
   public Loader onCreateLoader() {
      CursorLoader loader = new FontCursorLoader((Context)this.primary);
      loader.mProjection = FontCursorLoader.PROJECTION;
      loader.mUri = MediaStore.Files.getContentUri("external");
      loader.mSortOrder = "date_added DESC";
      loader.mSelection = "_data like ? or _data like ?";
      loader.mSelectionArgs = new String[]{"%.ttf", "%.otf"};
      return loader;
   }

   /**
    * Status 0 delivers the typeface; any other status is passed to the failure task. Both run on
    * the executor, not on the caller's thread.
    */
   public void deliverTypeface(TypefaceResult result) {
      CallbackExecutor executor = (CallbackExecutor)this.secondary;
      FontCallback callback = (FontCallback)this.primary;
      int status = result.status;
      if (status == 0) {
         Typeface typeface = result.typeface;
         executor.execute(new CallbackTask(4, callback, typeface));
         return;
      }
      executor.execute(new FailureTask(status, 0, callback));
   }

   /**
    * Only the first "id" attribute is used, and the method returns right after storing one set
    * under it. Without an id attribute, nothing is stored.
    */
   public void parseConstraintSet(Context context, XmlResourceParser parser) {
      ConstraintSet constraintSet = new ConstraintSet();
      int attributeCount = parser.getAttributeCount();
      for (int i = 0; i < attributeCount; i++) {
         String attributeName = parser.getAttributeName(i);
         String attributeValue = parser.getAttributeValue(i);
         if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
            int identifier;
            if (attributeValue.contains("/")) {
               // A value such as "@+id/name" is resolved by the name after the first '/'. If the
               // resource is not found, getIdentifier returns 0, not -1, so the numeric fallback
               // below is skipped.
               String idName = attributeValue.substring(attributeValue.indexOf(47) + 1);
               identifier = context.getResources().getIdentifier(idName, "id", context.getPackageName());
            } else {
               identifier = -1;
            }
            // A value without '/' must be one character followed by a decimal integer; otherwise
            // NumberFormatException escapes. A single-character value keeps -1.
            if (identifier == -1 && attributeValue.length() > 1) {
               identifier = Integer.parseInt(attributeValue.substring(1));
            }
            try {
               int eventType = parser.getEventType();
               Constraint constraint = null;
               // Event type 1 is end of document, 2 a start tag and 3 an end tag. Start tags are
               // matched case-sensitively and end tags in lower case.
               parsing: for (; eventType != 1; eventType = parser.next()) {
                  if (eventType != 0) {
                     if (eventType != 2) {
                        if (eventType == 3) {
                           switch (parser.getName().toLowerCase(Locale.ROOT)) {
                              case "guideline":
                                 break;
                              case "constraint":
                                 break;
                              case "constraintoverride":
                                 break;
                              case "constraintset":
                                 // The end of the constraint set stops parsing. Tags after it are
                                 // never read.
                                 break parsing;
                              default:
                                 continue;
                           }
                           // A finished constraint, guideline or override is stored under its view
                           // id, replacing any earlier one with the same id.
                           constraintSet.constraints.put(constraint.viewId, constraint);
                           constraint = null;
                        }
                     } else {
                        switch (parser.getName()) {
                           case "Layout":
                              // Child tags need an open constraint; otherwise a RuntimeException
                              // with the line number is thrown.
                              if (constraint == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint "
                                       + parser.getLineNumber());
                              }
                              constraint.layout.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                              continue;
                           case "Motion":
                              if (constraint == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint "
                                       + parser.getLineNumber());
                              }
                              constraint.motion.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                              continue;
                           case "ConstraintOverride":
                              // An override is created with the flag set to true; every other
                              // constraint passes false.
                              constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), true);
                              continue;
                           case "PropertySet":
                              if (constraint == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint "
                                       + parser.getLineNumber());
                              }
                              constraint.propertySet.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                              continue;
                           case "Transform":
                              if (constraint == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint "
                                       + parser.getLineNumber());
                              }
                              constraint.transform.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                              continue;
                           case "Guideline":
                              constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), false);
                              constraint.layout.isGuideline = true;
                              continue;
                           case "CustomMethod":
                              break;
                           case "Barrier":
                              constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), false);
                              constraint.layout.helperType = 1;
                              continue;
                           case "CustomAttribute":
                              break;
                           case "Constraint":
                              constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), false);
                              continue;
                           default:
                              continue;
                        }
                        if (constraint == null) {
                           throw new RuntimeException("XML parser error must be within a Constraint "
                                 + parser.getLineNumber());
                        }
                        // CustomAttribute and CustomMethod both go into the constraint's custom
                        // attributes.
                        ConstraintAttribute.parse(context, parser, constraint.customConstraints);
                     }
                  } else {
                     parser.getName();
                  }
               }
            } catch (XmlPullParserException | IOException e) {
            }
            ((SparseArray)this.secondary).put(identifier, constraintSet);
            // Parse errors are swallowed above, so a partly filled set is still stored.
            return;
         }
      }
   }

   /**
    * Kind 5 groups a media cursor into folders. Every other kind saves a bitmap.
    */
   @Override
   public void visit(Emitter emitter) {
      switch (this.kind) {
         case 5: {
            Cursor cursor = (Cursor)this.secondary;
            ContainerItem container = (ContainerItem)this.primary;
            String allName;
            if (!TextUtils.isEmpty(container.getDisplayName())) {
               allName = container.getDisplayName();
            } else {
               allName = "";
            }

            ArrayList folders = new ArrayList();
            FolderItem allFolder = new FolderItem();
            allFolder.name = allName;
            allFolder.path = allName;
            try {
               if (cursor.moveToFirst()) {
                  do {
                     try {
                        GalleryItem item = new GalleryItem();
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        // Paths containing "/.store" are left out entirely.
                        if (!path.contains("/.store")) {
                           int width = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
                           int height = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
                           item.path = path;
                           item.width = width;
                           item.height = height;
                           item.bucketId = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                           item.bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                           item.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                           item.dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                           cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                           String parentPath = CommonUtilsKt.getParentPath(item.path);
                           if (!TextUtils.isEmpty(parentPath)) {
                              FolderItem folder = new FolderItem();
                              folder.id = item.bucketId;
                              folder.name = item.bucketName;
                              folder.path = parentPath;
                              // Folders are matched through FolderItem equality, so two rows with
                              // an equal folder merge into one entry. latestDate keeps the largest
                              // dateModified seen.
                              if (!folders.contains(folder)) {
                                 folder.add(item);
                                 long latest = item.dateModified;
                                 long current = folder.latestDate;
                                 if (latest <= current) {
                                    latest = current;
                                 }

                                 folder.latestDate = latest;
                                 folders.add(folder);
                              } else {
                                 FolderItem existing = (FolderItem)folders.get(folders.indexOf(folder));
                                 existing.add(item);
                                 long latest = item.dateModified;
                                 long current = existing.latestDate;
                                 if (latest <= current) {
                                    latest = current;
                                 }

                                 existing.latestDate = latest;
                              }
                           }
                        }
                     } catch (Exception e) {
                        // A bad row is logged and skipped; the remaining rows are still read.
                        Logger2.log("AsyncProcessVideoResult", e.getMessage());
                     }
                  } while (!cursor.isClosed() && cursor.moveToNext());
               }
            } finally {
               // The cursor is closed even when reading fails. A cursor closed by others ends the
               // loop early.
               cursor.close();
            }

            Iterator iterator = folders.iterator();
            ArrayList allItems;
            while (true) {
               boolean hasNext = iterator.hasNext();
               allItems = allFolder.items;
               if (!hasNext) {
                  break;
               }

               FolderItem folder = (FolderItem)iterator.next();
               // A folder with no bucket name takes the last segment of its path. For example,
               // "/a/b/Camera" becomes "Camera".
               if (TextUtils.isEmpty(folder.name)) {
                  String[] parts = folder.path.split("/");
                  folder.name = parts[parts.length - 1];
               }

               allItems.addAll(folder.items);
            }

            Collections.sort(folders, new Comparator2(0));
            Collections.sort(allItems, new ItemComparator(8));
            // The all-items folder is inserted after sorting, so it is always first.
            folders.add(0, allFolder);
            emitter.onNext(folders);
            emitter.onComplete();
            return;
         }
         default: {
            // Emitted values are 260 for a black bitmap, this code for a failed save, and 0 for
            // success.
            Integer failCode = 264;
            SaveImageFragment presenter = (SaveImageFragment)this.secondary;
            presenter.savePath = ViewUtils.createSavePath();
            ContainerItem container = presenter.container;
            Bitmap bitmap = (Bitmap)this.primary;
            if (container.isBlack(1, bitmap)) {
               Logger2.log("EditFragmentPresenter", "saveBitmap: bitmap is black");
               emitter.onNext(260);
            } else {
               boolean transparent = container.hasTransparency(bitmap);
               // Transparent images are saved as PNG so the alpha channel is kept.
               if (transparent && !TextUtils.isEmpty(presenter.savePath)) {
                  String path = presenter.savePath;
                  if (path.endsWith(".jpg")) {
                     presenter.savePath = path.replace(".jpg", ".png");
                  }
               }

               // With the test preference on, every third save fails on purpose: counter values 2,
               // 5, 8 and so on. The counter only advances while the preference is on.
               if (Preferences.isEnabled("TestSaveFailed") && ObjectsUtil.testSaveCounter++ % 3 == 2) {
                  emitter.onNext(failCode);
               } else {
                  presenter.prepareSave();
                  if (!BitmapCompressor.compress(presenter.context, bitmap, presenter.savePath, transparent)) {
                     Logger2.log("EditFragmentPresenter", "saveBitmap: compressBitmap fail");
                     emitter.onNext(failCode);
                  } else {
                     emitter.onNext(0);
                  }
               }
            }
            return;
         }
      }
   }

   /**
    * A false value deletes all marker files and unsent reports, then resolves the handled signal.
    * A true value records explicit approval and sends on the background executor. A null value
    * throws on unboxing.
    */
   @Override
   public Task then(Object value) {
      Boolean send = (Boolean)value;
      CrashController controller = (CrashController)this.secondary;
      if (!send) {
         Log.isLoggable("FirebaseCrashlytics", 2);
         FileStore fileStore = controller.fileStore;
         MarkerFileFilter filter = CrashController.MARKER_FILTER;
         for (File file : (List<File>)FileStore.toList(((File)fileStore.commonFilesDir).listFiles(filter))) {
            file.delete();
         }
         FileStore reportStore = ((ReportPersistence)controller.reportingCoordinator.persistence).fileStore;
         ReportPersistence.deleteFiles(FileStore.toList(((File)reportStore.reportsDir).listFiles()));
         ReportPersistence.deleteFiles(FileStore.toList(((File)reportStore.priorityReportsDir).listFiles()));
         ReportPersistence.deleteFiles(FileStore.toList(((File)reportStore.nativeReportsDir).listFiles()));
         // Resolved only after every report directory has been cleared.
         controller.unsentReportsHandled.trySetResult(null);
         return Tasks.forResult(null);
      }
      Log.isLoggable("FirebaseCrashlytics", 3);
      boolean approved = send;
      DataCollectionArbiter arbiter = controller.dataCollectionArbiter;
      if (approved) {
         ((TaskCompletionSource)arbiter.explicitApproval).trySetResult(null);
         return ((Task)this.primary).onSuccessTask((WorkerExecutor)controller.backgroundWorker.executor, new SendReportsContinuation(14, this));
      }
      arbiter.getClass();
      MultiFunctionAdapter.throwIllegalState("An invalid data collection token was used.");
      return null;
   }
}
