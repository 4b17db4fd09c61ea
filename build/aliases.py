#!/usr/bin/env python3
"""Rewrites readable aliases of LIBRARY classes/members (declared nowhere in the project)
into the real library names, adding the import.   Run over src/pending/java before the fix-point.

usage: python3 build/aliases.py FILE.java FILE.kt ...      (idempotent; -n = dry run, prints diffs)

Safety: whole-word tokens outside strings/comments only; an alias is left alone in a file that
declares it, imports it from an existing project class or from a library, or sits in a package that
declares it (except the FORCE names, whose rules name members the project class lacks);
only the changed tokens move (rest of the line byte-identical); an import is added as a new line
(or replaces `import unnamed.<Alias>;` when that class does not exist). If the target's simple
name is already used for something else in the file, the fully-qualified name is written instead.

Alias -> real name (from callers; see RULES below for the exact forms):
  FeatureGroup              -> androidx.core.util.Pair   (NOTE: TokenUtils.createToken returns kotlin.Pair)
  SchedulerHolder.getScheduler()/mainThread()/mainScheduler() -> AndroidSchedulers.mainThread()
  SchedulerHolder (type)    -> io.reactivex.Scheduler
  IoSchedulers.IO/io/IO_SCHEDULER/background/LOAD/WRITE/COMBINE/scheduler/defaultScheduler -> Schedulers.io()
  IoSchedulers.instance.execute(r) -> Schedulers.io().scheduleDirect(r)
  Disposable2               -> io.reactivex.disposables.Disposable
  RuntimeClass              -> kotlin.reflect.KClass
  FailureResult             -> kotlin.Result.Failure (type, instanceof); new FailureResult(e) -> ResultKt.createFailure(e)   (Java only)
  FeatureFlags.getInstance/get/from/of(ctx)[.isPro()/.isAdFree()/.isEnabled()/.isActive()/.isUnlocked/.isPro/.isEnabled]
                            -> BillingHelper.getInstance(ctx)[.isPro()];  FeatureFlags.isPro(ctx).value -> BillingHelper.getInstance(ctx).isPro();
                               FeatureFlags (type) -> unnamed.BillingHelper
  MediaTypeRef              -> okhttp3.MediaType
  SuspendFunction2          -> kotlin.jvm.functions.Function2  (a 1-arg suspend function: invoke(arg, continuation));
                               in an implements list Function2<Object, Object, Object>
  CoroutineScope2           -> kotlinx.coroutines.CoroutineScope
  MaskFunction              -> io.reactivex.functions.Consumer
  EventSubscribe            -> org.greenrobot.eventbus.Subscribe
  CancellableContinuation2  -> kotlinx.coroutines.CancellableContinuation; new CancellableContinuation2(mode, d) -> new CancellableContinuationImpl(d, mode)
                               (a local declared with such a `new` gets type CancellableContinuationImpl)
  LazyMode                  -> kotlin.LazyThreadSafetyMode
  ConstraintLayoutParams    -> androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
  DialogTransaction         -> androidx.fragment.app.FragmentTransaction; new DialogTransaction(fm) -> fm.beginTransaction()
  ObservableWrapper         -> new ObservableWrapper(callable) -> Observable.fromCallable(callable)  (an ObservableOnSubscribe arg -> Observable.create)
  HostActivity              -> androidx.fragment.app.FragmentActivity (what getActivity() gives)
  HostActivity2             -> androidx.appcompat.app.AppCompatActivity
  ScrollLifecycle           -> androidx.lifecycle.Lifecycle
  ItemState2                -> androidx.recyclerview.widget.RecyclerView.State
  SuspendLambda2            -> kotlin.coroutines.jvm.internal.SuspendLambda
  EmptyList.INSTANCE/instance/a/EMPTY_LIST, EmptyItemList.INSTANCE -> kotlin.collections.EmptyList.INSTANCE (Kotlin: emptyList())
  LogTag.DEFAULT/INSTANCE/TAG/EMPTY -> kotlin.collections.EmptySet.INSTANCE (the empty tag set); LogTag (type) -> java.util.Set
 Grab-bag names, member by member (Java receiver-first calls of the Kotlin stdlib facades):
  ListUtils.getOrNull(i, l) -> CollectionsKt.getOrNull(l, i) (Kotlin: l?.getOrNull(i)); firstOrNull/firstItem -> CollectionsKt.firstOrNull;
    listOf, toList, plus, single(singleItem, singleElement), singleOrNull, toIntArray, first, last, lastOrNull, asSequence,
    toMutableList, toMutableSet, sortedWith, distinct, zip, removeLast -> CollectionsKt.<same>; removeWhere -> CollectionsKt.removeAll;
    addAll/addAllTo(src, dst) -> CollectionsKt.addAll(dst, src); joinToString/joinTo(.., mask) -> CollectionsKt.joinToString/joinTo
    with the defaults the $default mask names; wrapResult/emptyResult/copyOf -> CollectionsKt.toList; toArrayList(c) -> new ArrayList(c);
    asList -> ArraysKt.asList; isEmpty(c) -> c.isEmpty(); elementFromEnd(1, l) -> CollectionsKt.last(l)
  CollectionUtils.sizeOrDefault/collectionSizeOrDefault/sizedCapacity/limitSize -> CollectionsKt.collectionSizeOrDefault;
    throwIndexOverflow, flatten, firstOrNull -> CollectionsKt.<same>; normalize -> CollectionsKt.optimizeReadOnlyList;
    snapshot -> com.bumptech.glide.util.Util.getSnapshot; isEmpty(c) -> c.isEmpty()
  Checks.checkState/checkArgument/require/checkNotNull(Value)/checkIndex(->checkElementIndex)/checkNonNegative -> Guava Preconditions
    (checkArgument(v, fmt, cond) -> checkArgument(cond, fmt, v); Kotlin checkState -> check); requireNonNull -> java.util.Objects;
    verifyPositive -> io.reactivex.internal.functions.ObjectHelper; hasRequestBody -> okhttp3.internal.http.HttpMethod.permitsRequestBody;
    areEqual -> kotlin.jvm.internal.Intrinsics.areEqual; fail(msg)/fail(x, msg)/throwIllegalArgument(msg) -> throw new IllegalArgumentException
  Lazies.copyOf/toList -> ImmutableList.copyOf (2 args: sortedCopyOf); builder/newBuilder/create -> ImmutableList.builder;
    of/singleton/singletonList -> ImmutableList.of; sorted -> ImmutableList.sortedCopyOf
  AspectRatioMatrix.listOf/singletonList/of/toList/asList -> CollectionsKt.listOf; postRotate/rotate/rotateMatrix -> MatrixUtils.rotate;
    postScale/scaleMatrix(s, m) -> MatrixUtils.scale(s, s, m); setupRatio/translateMatrix/applyAspectWithMode(a, b, m, in, _) and
    adjust/applyAspect(a, b, in, m) -> MatrixUtils.fitAspect(a, b, m, in); the rest (canScale...) is the class unnamed.AspectRatioMatrix
  NetworkUtils.isNetworkAvailable/isConnected/isAvailable -> unnamed.StringUtils.isNetworkAvailable;
    dataStoreFile(ctx, name) -> new File(ctx.getApplicationContext().getFilesDir(), "datastore/" + name) (androidx.datastore's rule);
    the rest (getProgressRange, isNearZero, formatSeconds, mapEquals) is the class unnamed.NetworkUtils
  HashUtils2/RecyclerScrollHelper/CommonUtils.scrollToCenter, HashUtils2.smoothScrollTo/smoothCenter/centerItem/scrollToSelected/
    scrollToPosition(lm, pos, rv) -> unnamed.ViewUtils.scrollToCenter(lm, pos, rv) (dispa); the rest is the class unnamed.HashUtils2
  HashUtils: the class unnamed.HashUtils (outlined string/hash steps)
  AppUtils3.getOrCreateScope(lc) -> LifecycleKt.getCoroutineScope(lc) (Kotlin: lc.coroutineScope); AppUtils3.coroutineScope(lc) (kt) -> lc.coroutineScope
 Requests (alias-requests.txt): SerializedKey/SavedField/SavedName/JsonName/PersistedKey/SerializedName -> Gson @SerializedName;
  InsetsListener -> androidx.core.view.OnApplyWindowInsetsListener; InsetsCompat -> WindowInsetsCompat; BooleanState -> MutableStateFlow
  (media's correction: androidx.lifecycle.MutableLiveData; not in AppHelpers); CloseableStore -> androidx.lifecycle.ViewModel; ReflectionHelper.FACTORY.getOrCreateKotlinClass
  -> Reflection.getOrCreateKotlinClass; CoroutineLauncher.launch(s, c, st, f, mask) -> BuildersKt.launch (defaults from the mask);
  GlUtils.<m> -> ModelUtils.<m>; ToastUtils.show/showCenterToast -> CommonUtils.showCenterToast; ClickThrottle.getInstance -> Animator2;
  Views.setVisible/isVisible -> ViewUtils; DistanceUtil.distance/pointToLineDistance/rotationAngle/lineAngle -> GeometryUtils;
  DisplayUtils.dpToPx/dp2px -> DensityUtils; LogLevel.Verbose/Debug/Info/Warn/Error -> LogLevel2; BillingHelper...isVip -> isPro();
  StringTrimmer.<m> -> kotlin.text.StringsKt.<m> (isBlank/isNullOrBlank(s) -> (s == null || StringsKt.isBlank(s)); containsChar(s, c)
  -> contains(s, c, false); split/lastIndexOf with the $default mask expanded);
  Imports added where a library class is named without one (IMPORT_ONLY below: SerialDescriptor, Continuation, CoroutineScope, Job,
  FragmentManager, Fragment, BRVAH OnItemClickListener/ListChangeListener, ViewModelStoreOwner, WindowInsetsCompat, rx Disposable/
  Observable, okhttp ResponseBody, CornerSize, ObjectSerializer, ExoPlayer ParsableByteArray/MediaPeriod/DownloadRequest/CacheSpan/
  ParserException/Format/Timeline/TextRenderer/Cue/PlaybackException/SeekPoint);
  @AipField/@FieldTag -> @SerializedName; BaseQuickAdapter.OnItemClickListener -> BRVAH listener.OnItemClickListener; QuadBuffers.vertexBuffer/
  textureBuffer -> GlBuffers; FilterRunner.getInstance -> TypedHolder2.getInstance; TextureHandle -> GlFramebuffer; AppLog/AppLogger/
  ErrorLogger/StringHelper/LogUtils log members -> Logger2; ProManager.getInstance().isBusy/isBlocked/isActive -> Animator2.getInstance();
  CoroutineBuilders.launch = CoroutineLauncher.launch; SchedulerHolder.getScheduler().execute(r) -> AndroidSchedulers.mainThread().scheduleDirect(r);
  BlurFragment stays in BackgroundFragment/BlurItemClickListener (another class there); ObjectPredicate -> rx Predicate (not in CharPredicate);
  BinarySearchUtil/ConstantsHelper.<m> -> ExoPlayer util.Util (SDK_INT, msToUs, usToMs, areEqual, postOrRun, constrainValue(clamp),
  binarySearchFloor (3 args: stayInBounds true), EMPTY_BYTE_ARRAY, ceilDivide, DEVICE_DEBUG_INFO(BUILD_INFO), DEVICE(DEVICE_LABEL), getTrackTypeString,
  findChildIndex(v, a) -> binarySearchFloor(a, v, false, false));
  DisposableHelper -> rx internal DisposableHelper (import); Unit, ResultKt -> kotlin.Unit/ResultKt (import; Unit.instance -> INSTANCE);
  ContinuationIntercept.intercepted -> IntrinsicsKt.intercepted; ArrayCopyUtil.<m> -> ArraysKt.<m>; CollectionUtil.<m> -> CollectionsKt;
  IntegerUtils.constrain/DEBUG_INFO/binarySearchFloor/EMPTY_BYTES/inflate -> ExoPlayer Util; CoroutineUtils.throwIfFatal -> rx Exceptions;
  FragmentLifecycleCallbacks -> FragmentManager.FragmentLifecycleCallbacks, .addLifecycleCallbacks/.removeLifecycleCallbacks ->
  .registerFragmentLifecycleCallbacks/.unregisterFragmentLifecycleCallbacks; CrashReporter.getInstance().recordException ->
  FirebaseCrashlytics.getInstance(); LifecycleListener/o94 -> DefaultLifecycleObserver; WindowHelper.setDecorFitsSystemWindows ->
  WindowCompat; RxUtils.isActive(scope) -> CoroutineScopeKt; RxUtils.cancel(x, e) -> JobKt.cancel (a context) / CoroutineScopeKt.cancel (a
  scope); RxUtils.scopeOf/createScope(ctx) -> CoroutineScopeKt.CoroutineScope; RxUtils.onError/reportError/onUndeliverable(Error)/
  reportUndeliverable -> RxJavaPlugins.onError; PriceFormatter.getDefaultInstance -> BidiFormatter.getInstance;
  LocaleDefaults.defaultConfig -> TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR; @do6 -> @Subscribe; EntryRegistry -> ViewModelStore;
  BaseFilterFragment -> BaseImageBgFragment; ImageBgStyleView -> PlaybackView; EditView/RefreshableView -> BaseEditFragment;
  PlaybackController -> ExoPlayer Player (in PlaybackView, BaseImageBgFragment, BaseEditPanelFragment.kt: it, Controller and
  ItemController are BgPath) (.currentParameters() -> .getTrackSelectionParameters(), .setTrackParameters ->
  .setTrackSelectionParameters); new CallableSource(c) -> Observable.fromCallable(c);
  BgPathItem -> BgPath; BaseMarker/BaseEditView -> BaseView; EditPresenter -> ToolCapability; HintFragment -> PipBlendFragment;
  ItemStateHolder/GraphicsItemStore(.getInstance(c).value/.primary) -> ServiceState(.getInstance(c).primary); EventTracker/EventReporter
  -> ErrorReporter (EventTracker.logDuration -> reportDuration); GpuRenderer -> gpuimage PixelBuffer (.setTextureRenderer -> .setRenderer,
  .renderBitmap()/.readBitmap() -> .getBitmap(), in files naming GpuRenderer);
  OpacitySeekListener (ConstructorMethod, ReflectiveServiceCall) -> kotlin SpreadBuilder; new CallableSingle(4, c) -> Single.fromCallable(c);
  ListBuilder -> ImmutableList.Builder; ProductQueryService.getNewUserRemainingTime (ImageEditActivity) -> ProPurchaseManager.
  getNewUserDiscountRemaining; PlayerListener2 -> ExoPlayer Player.Listener; EventSubject -> rx PublishSubject (new -> create()); GlViewHolder -> GlCoroutineScope; EraserActivity -> PipEraserFragment (.updateBrushSize -> .updateBrushWidth);
  CutoutView -> CutoutFragment; BaseBindingFragment -> BaseEditFragment; CollageLayoutPresenter -> CollageLayoutFragment2;
  jp.co.cyberagent.android.gpuimage.compat.matting.a_2 -> MattingHelper (a(ctx) -> getInstance, .f -> .ready, .b(ctx) -> .init,
  .d() -> .release(), .e(bmp) -> .segment(bmp); .c(n, bmp) (contour points) not written);
  Analytics.instance.isRedPointShown/isNewItem/isRedPointVisible/isShowRedPoint -> RedPointManager.isShowRedPoint;
  ResourceUtils (unimported) -> com.bravonex.pridavio.data.ResourceUtils; JsonInternals.getModelDir -> AppFileUtils.getModelDir
 Session 3 (requests): WorkSchedulers/SchedulerProvider.io|background|IO|BACKGROUND -> Schedulers.io(); MainScheduler/
  MainThreadScheduler.get() -> AndroidSchedulers.mainThread(); FunctionHolders/ActionDefaults.emptyAction -> Functions.EMPTY_ACTION;
  AsyncSource -> Observable; ReactiveSingle -> Single; TextRequestBody -> okhttp3.RequestBody; RequestBodyFactory (type) and
  HttpRequestBody.Companion -> RequestBody.Companion (RequestBodyFactory.create -> RequestBody.Companion.create); LambdaCallbackObserver
  -> LambdaObserver (3-arg new: + Functions.emptyConsumer()); ValuePair -> kotlin.Pair (.first/.second by hand); MapBuilder.mapOf ->
  MapsKt.mapOf; DisposeUtils/DisposeHelper.dispose(x) -> x.dispose(); StringHelper.concat -> HashUtils.concat; Results/ResultUtils/
  ResultWrapper.exceptionOrNull -> KResult.exceptionOrNull (dispa's); StringBuilders.logThrowable(msg, tag, t) -> Logger2.logError(tag, msg, t)
 LayoutBinding -> unnamed.HasRootView; com.chad.library.adapter.base.BaseViewHolder (BRVAH 2 path) -> ...base.viewholder.BaseViewHolder
 canHandleBack()/isAlive() (a fragment's, unqualified isAlive only) -> isViewReady(); getHostActivity()/currentActivity() -> host;
  ProPurchaseView -> ProView; BillingManager.INSTANCE -> BillingManager.instance; MutableFloat -> Ref.FloatRef (.value -> .element by hand)
 MutableValue -> androidx MutableLiveData; TimerSource/AsyncResult.timer -> Single.timer; qq1.c(d) -> d.dispose();
  Analytics.instance.hasRedPoint/shouldShow/isNewRedpoint -> RedPointManager.isShowRedPoint, .clearRedPoint/.markRedpointShown ->
  RedPointManager.removeRedPoint; TypeCache.INSTANCE.get -> LottieCompositionCache.getInstance().get; ImageLoader.load ->
  LottieCompositionFactory.fromAsset (LottieComposition/ResultCallback6/loadWithFallback left to ai, by hand)
 SingleTask -> io.reactivex.Single; new SingleFactory(4, c) -> Single.fromCallable(c) (cutout)
 Session 3: kotlinx.coroutines singletons read through their decompiled classes (not in those classes' own files):
  DefaultPolicyProvider.INSTANCE -> GlobalScope.INSTANCE (Kotlin DefaultPolicyProvider.launch -> GlobalScope.launch);
  EmptyContext.INSTANCE/instance -> EmptyCoroutineContext.INSTANCE; IoDispatcher.INSTANCE -> Dispatchers.getIO() (Kotlin Dispatchers.IO);
  Dispatchers2.main/IO/DEFAULT(defaultDispatcher) -> Dispatchers.getMain()/getIO()/getDefault(); a local
  `DefaultDispatcher x = Dispatchers2.<m>` is typed CoroutineDispatcher
 Also from aliases-closing.md (names still used and declared nowhere): AsyncObservable -> Observable, AsyncSingle -> Single,
  CancelHandle -> Disposable, MapFunction/ValueMapper -> rx Function, ItemPredicate -> Predicate, DisposableGroup -> CompositeDisposable,
  ItemConsumer -> rx Consumer, ActivityLifecycle -> Lifecycle, LifecycleEvent -> Lifecycle.Event, LifecycleState -> Lifecycle.State,
  DataSourceProvider/LifecycleHost/LifecycleProvider -> LifecycleOwner, AbstractTask -> OnBackPressedCallback, AppFragment -> Fragment
  (AppFragment.instantiate(c, args, name) -> Fragment.instantiate(c, name, args)), ContainerLayoutParams -> ConstraintLayout.LayoutParams,
  ListUpdateListener -> ListUpdateCallback, CounterOptions -> CoroutineScope, UploadScope -> ProducerScope, ClientController -> FirebaseApp,
  HttpClientHolder -> OkHttpClient (new HttpClientHolder(b) -> b.build()), RequestBuilder2 -> Request.Builder, ImageLoadRequest/RequestBuilder
  -> Glide RequestBuilder, PlaceholderOptions -> RequestOptions, @EventSubscriber -> @Subscribe, @JsonKey/@SerialKey/@SerializedField/
  @PersistedField -> @SerializedName; project joins: FontDescriptor -> Preferences (its network checks -> StringUtils.isNetworkAvailable),
  LocaleText -> StringUtils (readBytes -> ByteStreamsKt.readBytes), FrameInfo -> TextureInfo, HelpHideRunnable -> GalleryHelpRunnable,
  BackPressHandler -> FragmentExitListener, ClickSettings -> SettingsClickListener, BlurFragment -> BlurEraserFragment, TextPresetFragment
  -> TextFontFragment, BaseAdLoader -> AdClickLimiter, BaseBindingActivity -> BaseMvpActivity, GraphicsItemData/ImageItem/BackgroundItem
  -> ContainerItem, Lut3DFilter -> BaseFilter, GlIdGenerator(.instance/.shared/.sharedInstance) -> GlResourceCleaner(.INSTANCE)
 Session 5 (requests): Buffer2 -> okio.Buffer, ByteStringData -> okio.ByteString, MediaFormat2 -> exoplayer2.Format
  (new MediaFormat2(b) -> b.build(); .mimeType -> sampleMimeType by hand), BuildInfo -> exoplayer2.util.Util,
  KeyHashUtil.toTrackType -> MimeTypes.getTrackType, ClassReference2 -> kotlin-reflect FqName, ListMarker -> KMappedMarker,
  ViewFinder.findChildViewById/findViewByIdInChildren(id, root) -> ViewBindings.findChildViewById(root, id),
  Failures.fail(msg) -> Preconditions3.fail(msg)
 Session 6 (requests): ReactiveSource -> io.reactivex.Observable (CloudAiTaskCallback2's new CallableSource(1, c) ->
  Observable.fromCallable(c)), Prefs -> Preferences, AdRevenueReporter -> AdClickLimiter, HttpResponse -> okhttp3.Response,
  TypedValue2 -> retrofit2.Response (field reads -> accessor calls by hand)
 Session 6: ProtoFlags -> kotlin-reflect metadata Flags (UNSIGNED_FLAG -> IS_UNSIGNED)
 Session 6 (koin's requests): BoundItem -> StickerItem (FilterPipeline, OffsetInputWrapper), QuadBuffers.vertices/vertexBuffer,
  texCoords/textureBuffer -> GlBuffers.vertexBuffer/textureBuffer, GlContext.get(ctx) -> TypedHolder2.getInstance(ctx),
  Matrix2.values -> MatrixUtils.IDENTITY, Matrix2.translate -> MatrixUtils.translate, FilterRunner(.getInstance) -> TypedHolder2
  and FilterFactory(.getInstance) -> FrameBufferCache (only BokehEffectFilter/FilterRenderer: FilterRunner is other things elsewhere)
 Session 6 (request): Request2 -> okhttp3.Request (new Request2(b) -> b.build(); field reads -> url()/method()/headers()/body()
  by hand)
 Not resolved (left in place): ListUtils.resolveIndex/pickItem, Checks.createFontConfig/updateFileData, Lazies.lazy/holder/VALUE/
  defaultFactory/emptyIterator/EMPTY_ITERATOR/concat, AspectRatioMatrix.applyScale/applyRotation/computeFit/appendPadded/POWERS/
  fromString/isSupported/findClass/q/create*/build*Extras, NetworkUtils.convert/isSuspend, HashUtils2.applyState, FeatureFlags.isEnabled(String)
"""
import os
import re
import sys

ROOTS = ["src/main/java", "src/pending/java", "stubs"]

# ---------------------------------------------------------------------------------------------
# Rules.  Each rule: (alias, kind, pattern-or-None, replacement, imports, langs)
#   kind "type":   the bare token  `alias`  -> replacement (a type name, maybe Outer.Inner)
#   kind "re":     regex (applied to the masked text; must start with the alias token) -> replacement
#                  (a re.sub template on the ORIGINAL text of the match)
#   kind "call":   `alias.member(args)` / `new alias(args)`; pattern = regex matching up to and
#                  including the opening "(", replacement = format string with {0},{1}.. = args
#                  (original text), {post} handled by the optional 'post' map.
# imports: list of fully-qualified names; the replacement's names are written with the simple
#   name when the import can be added, else fully qualified.
# langs: "java", "kt" or "java,kt".
# Rules are tried in order; more specific first.
# ---------------------------------------------------------------------------------------------
J, K, JK = ("java",), ("kt",), ("java", "kt")

RULES = []


def rule(alias, kind, pattern, repl, imports=(), langs=JK, post=None, files=None, skip_files=None, requires=None):
    """files: only in these file names; skip_files: not in these; requires: only where this token occurs."""
    RULES.append(dict(alias=alias, kind=kind, pattern=pattern, repl=repl, imports=list(imports),
                      langs=langs, post=post or {}, files=files, skip_files=skip_files, requires=requires))


RX_MAIN = "io.reactivex.android.schedulers.AndroidSchedulers"
RX_SCHED = "io.reactivex.schedulers.Schedulers"
EXO_UTIL_FQ = "com.google.android.exoplayer2.util.Util"

# --- RxJava schedulers ---
rule("SchedulerHolder", "re", r"\bSchedulerHolder\s*\.\s*(?:getScheduler|mainThread|mainScheduler)\s*\(\s*\)\s*\.\s*execute\b",
     "AndroidSchedulers.mainThread().scheduleDirect", [RX_MAIN])
rule("SchedulerHolder", "re", r"\bSchedulerHolder\s*\.\s*(?:getScheduler|mainThread|mainScheduler)\s*\(\s*\)",
     "AndroidSchedulers.mainThread()", [RX_MAIN])
rule("SchedulerHolder", "type", None, "Scheduler", ["io.reactivex.Scheduler"])
rule("IoSchedulers", "re", r"\bIoSchedulers\s*\.\s*instance\s*\.\s*execute\b",
     "Schedulers.io().scheduleDirect", [RX_SCHED])
rule("IoSchedulers", "re",
     r"\bIoSchedulers\s*\.\s*(?:IO|io|IO_SCHEDULER|background|LOAD|WRITE|COMBINE|scheduler|defaultScheduler)\b(?!\s*\()",
     "Schedulers.io()", [RX_SCHED])
# --- RxJava types ---
rule("Disposable2", "type", None, "Disposable", ["io.reactivex.disposables.Disposable"])
rule("MaskFunction", "type", None, "Consumer", ["io.reactivex.functions.Consumer"])
rule("ObservableWrapper", "call", r"\bnew\s+ObservableWrapper\s*\(", "Observable.fromCallable({0})",
     ["io.reactivex.Observable"], J)
# --- Kotlin ---
rule("RuntimeClass", "type", None, "KClass", ["kotlin.reflect.KClass"])
rule("LazyMode", "type", None, "LazyThreadSafetyMode", ["kotlin.LazyThreadSafetyMode"], J)
rule("LazyMode", "type", None, "LazyThreadSafetyMode", [], K)   # kotlin.* is imported by default
rule("FailureResult", "call", r"\bnew\s+FailureResult\s*\(", "ResultKt.createFailure({0})", ["kotlin.ResultKt"], J)
rule("FailureResult", "type", None, "Result.Failure", ["kotlin.Result"], J)
rule("SuspendFunction2", "re", r"\bSuspendFunction2\b(?=\s*[,{])(?<=\w)", "Function2<Object, Object, Object>",
     ["kotlin.jvm.functions.Function2"], J)   # in implements lists (SuspendLambda is a FunctionBase<Object>)
rule("SuspendFunction2", "type", None, "Function2", ["kotlin.jvm.functions.Function2"], J)
rule("CoroutineScope2", "type", None, "CoroutineScope", ["kotlinx.coroutines.CoroutineScope"])
rule("CancellableContinuation2", "re",
     r"\bCancellableContinuation2(?=\s+\w+\s*=\s*new\s+CancellableContinuation2\b)",
     "CancellableContinuationImpl", ["kotlinx.coroutines.CancellableContinuationImpl"], J)
rule("CancellableContinuation2", "call", r"\bnew\s+CancellableContinuation2\s*\(",
     "new CancellableContinuationImpl({1}, {0})", ["kotlinx.coroutines.CancellableContinuationImpl"], J)
rule("CancellableContinuation2", "type", None, "CancellableContinuation",
     ["kotlinx.coroutines.CancellableContinuation"], JK)
rule("SuspendLambda2", "type", None, "SuspendLambda", ["kotlin.coroutines.jvm.internal.SuspendLambda"])
rule("FeatureGroup", "type", None, "Pair", ["androidx.core.util.Pair"])
# --- EventBus ---
rule("EventSubscribe", "type", None, "Subscribe", ["org.greenrobot.eventbus.Subscribe"])
# --- okhttp ---
rule("MediaTypeRef", "type", None, "MediaType", ["okhttp3.MediaType"])
# --- session 5 requests (dispa, start) ---
rule("Buffer2", "type", None, "Buffer", ["okio.Buffer"])
rule("ByteStringData", "type", None, "ByteString", ["okio.ByteString"])
rule("MediaFormat2", "call", r"\bnew\s+MediaFormat2\s*\(", "{0}.build()", [], J)   # new MediaFormat2(builder)
rule("MediaFormat2", "type", None, "Format", ["com.google.android.exoplayer2.Format"])
rule("BuildInfo", "type", None, "Util", [EXO_UTIL_FQ])
rule("KeyHashUtil", "re", r"\bKeyHashUtil\s*\.\s*toTrackType\b", "MimeTypes.getTrackType",
     ["com.google.android.exoplayer2.util.MimeTypes"])
rule("ClassReference2", "type", None, "FqName", ["kotlin.reflect.jvm.internal.impl.name.FqName"])
rule("ListMarker", "type", None, "KMappedMarker", ["kotlin.jvm.internal.markers.KMappedMarker"])
rule("ViewFinder", "call", r"\bViewFinder\s*\.\s*(?:findChildViewById|findViewByIdInChildren)\s*\(",
     "ViewBindings.findChildViewById({1}, {0})", ["androidx.viewbinding.ViewBindings"], J)   # (id, root) -> (root, id)
rule("Failures", "re", r"\bFailures\s*\.\s*fail\s*\(", "Preconditions3.fail(", ["unnamed.Preconditions3"], J)
# --- AndroidX ---
rule("ConstraintLayoutParams", "type", None, "ConstraintLayout.LayoutParams",
     ["androidx.constraintlayout.widget.ConstraintLayout"])
rule("DialogTransaction", "call", r"\bnew\s+DialogTransaction\s*\(", "{0}.beginTransaction()", [], J)
rule("DialogTransaction", "type", None, "FragmentTransaction", ["androidx.fragment.app.FragmentTransaction"])
rule("HostActivity", "type", None, "FragmentActivity", ["androidx.fragment.app.FragmentActivity"])   # = getActivity()
rule("HostActivity2", "type", None, "AppCompatActivity", ["androidx.appcompat.app.AppCompatActivity"])
rule("ScrollLifecycle", "type", None, "Lifecycle", ["androidx.lifecycle.Lifecycle"])
rule("ItemState2", "type", None, "RecyclerView.State", ["androidx.recyclerview.widget.RecyclerView"])
rule("EmptyList", "type", None, "EmptyList", ["kotlin.collections.EmptyList"], J)
rule("EmptyItemList", "type", None, "EmptyList", ["kotlin.collections.EmptyList"], J)   # EmptyItemList.INSTANCE
rule("LogTag", "type", None, "Set", ["java.util.Set"], J)
# --- billing state (project class) ---
BH = "unnamed.BillingHelper"
_ff_post = {r"\.\s*(?:isPro|isAdFree|isEnabled|isActive|isUnlocked)\s*\(\s*\)": ".isPro()",
            r"\.\s*(?:isPro|isAdFree|isEnabled|isActive|isUnlocked)\b(?!\s*\()": ".isPro()",
            r"\.\s*value\b": ".isPro()"}
rule("FeatureFlags", "call", r"\bFeatureFlags\s*\.\s*isPro\s*\(", "BillingHelper.getInstance({0})", [BH], JK,
     post={r"\.\s*value\b": ".isPro()"})
rule("FeatureFlags", "call", r"\bFeatureFlags\s*\.\s*(?:getInstance|get|from|of)\s*\(", "BillingHelper.getInstance({0})",
     [BH], JK, post={k: v for k, v in _ff_post.items() if "value" not in k})
rule("FeatureFlags", "re", r"\bFeatureFlags\b(?!\s*\.)", "BillingHelper", [BH])



# --- requests from other helpers (alias-requests.txt) ---
GSON = "com.google.gson.annotations.SerializedName"
for _n in ("SerializedKey", "SavedField", "SavedName", "JsonName", "PersistedKey", "SerializedName"):
    rule(_n, "type", None, "SerializedName", [GSON])
rule("InsetsListener", "type", None, "OnApplyWindowInsetsListener", ["androidx.core.view.OnApplyWindowInsetsListener"])
rule("InsetsCompat", "type", None, "WindowInsetsCompat", ["androidx.core.view.WindowInsetsCompat"])
rule("BooleanState", "type", None, "MutableLiveData", ["androidx.lifecycle.MutableLiveData"])   # media's correction
rule("CloseableStore", "type", None, "ViewModel", ["androidx.lifecycle.ViewModel"], J)
rule("ReflectionHelper", "re", r"\bReflectionHelper\s*\.\s*FACTORY\s*\.\s*getOrCreateKotlinClass\b",
     "Reflection.getOrCreateKotlinClass", ["kotlin.jvm.internal.Reflection"], J)


def _launch(a, lang, ctx):
    """CoroutineLauncher.launch(scope, context, start, block, $default mask) -> BuildersKt.launch."""
    if lang != "java" or len(a) != 5:
        return None
    try:
        mk = int(a[4])
    except ValueError:
        return None
    c = "EmptyCoroutineContext.INSTANCE" if mk & 1 else a[1]
    st = "CoroutineStart.DEFAULT" if mk & 2 else a[2]
    return "BuildersKt.launch(%s, %s, %s, %s)" % (a[0], c, st, a[3])


_LAUNCH_IMPORTS = ["kotlinx.coroutines.BuildersKt", "kotlin.coroutines.EmptyCoroutineContext", "kotlinx.coroutines.CoroutineStart"]

# --- remaining names of aliases-closing.md still used and declared nowhere ---
for _n, _t, _i in [
        ("AsyncObservable", "Observable", "io.reactivex.Observable"),
        ("AsyncSingle", "Single", "io.reactivex.Single"),
        ("CancelHandle", "Disposable", "io.reactivex.disposables.Disposable"),
        ("MapFunction", "Function", "io.reactivex.functions.Function"),
        ("ValueMapper", "Function", "io.reactivex.functions.Function"),
        ("ItemPredicate", "Predicate", "io.reactivex.functions.Predicate"),
        ("DisposableGroup", "CompositeDisposable", "io.reactivex.disposables.CompositeDisposable"),
        ("ItemConsumer", "Consumer", "io.reactivex.functions.Consumer"),
        ("ActivityLifecycle", "Lifecycle", "androidx.lifecycle.Lifecycle"),
        ("LifecycleEvent", "Lifecycle.Event", "androidx.lifecycle.Lifecycle"),
        ("LifecycleState", "Lifecycle.State", "androidx.lifecycle.Lifecycle"),
        ("DataSourceProvider", "LifecycleOwner", "androidx.lifecycle.LifecycleOwner"),
        ("LifecycleHost", "LifecycleOwner", "androidx.lifecycle.LifecycleOwner"),
        ("LifecycleProvider", "LifecycleOwner", "androidx.lifecycle.LifecycleOwner"),
        ("AbstractTask", "OnBackPressedCallback", "androidx.activity.OnBackPressedCallback"),
        ("AppFragment", "Fragment", "androidx.fragment.app.Fragment"),
        ("ContainerLayoutParams", "ConstraintLayout.LayoutParams", "androidx.constraintlayout.widget.ConstraintLayout"),
        ("ListUpdateListener", "ListUpdateCallback", "androidx.recyclerview.widget.ListUpdateCallback"),
        ("CounterOptions", "CoroutineScope", "kotlinx.coroutines.CoroutineScope"),
        ("UploadScope", "ProducerScope", "kotlinx.coroutines.channels.ProducerScope"),
        ("ClientController", "FirebaseApp", "com.google.firebase.FirebaseApp"),
        ("HttpClientHolder", "OkHttpClient", "okhttp3.OkHttpClient"),
        ("RequestBuilder2", "Request.Builder", "okhttp3.Request"),
        ("ImageLoadRequest", "RequestBuilder", "com.bumptech.glide.RequestBuilder"),
        ("RequestBuilder", "RequestBuilder", "com.bumptech.glide.RequestBuilder"),
        ("PlaceholderOptions", "RequestOptions", "com.bumptech.glide.request.RequestOptions"),
        # project classes joined under one name
        ("FontDescriptor", "Preferences", "unnamed.Preferences"),
        ("LocaleText", "StringUtils", "unnamed.StringUtils"),
        ("FrameInfo", "TextureInfo", "unnamed.TextureInfo"),
        ("HelpHideRunnable", "GalleryHelpRunnable", "unnamed.GalleryHelpRunnable"),
        ("BackPressHandler", "FragmentExitListener", "unnamed.FragmentExitListener"),
        ("ClickSettings", "SettingsClickListener", "unnamed.SettingsClickListener"),
        ("BlurFragment", "BlurEraserFragment", "unnamed.BlurEraserFragment"),
        ("TextPresetFragment", "TextFontFragment", "unnamed.TextFontFragment"),
        ("BaseAdLoader", "AdClickLimiter", "unnamed.AdClickLimiter"),
        ("BaseBindingActivity", "BaseMvpActivity", "unnamed.BaseMvpActivity"),
        ("GraphicsItemData", "ContainerItem", "com.bramerel.process.photographics.data.graphics_item.ContainerItem"),
        ("ImageItem", "ContainerItem", "com.bramerel.process.photographics.data.graphics_item.ContainerItem"),
        ("BackgroundItem", "ContainerItem", "com.bramerel.process.photographics.data.graphics_item.ContainerItem"),
        ("Lut3DFilter", "BaseFilter", "jp.co.cyberagent.android.gpuimage.compat.BaseFilter"),
        ("GlIdGenerator", "GlResourceCleaner", "jp.co.cyberagent.android.gpuimage.compat.utils.GlResourceCleaner"),
]:
    if _n == "AppFragment":
        rule(_n, "call", r"\bAppFragment\s*\.\s*instantiate\s*\(", "Fragment.instantiate({0}, {2}, {1})", [_i], J)
    if _n == "HttpClientHolder":
        rule(_n, "call", r"\bnew\s+HttpClientHolder\s*\(", "{0}.build()", [], J)
    if _n == "GlIdGenerator":
        rule(_n, "re", r"\bGlIdGenerator\s*\.\s*(?:instance|shared|sharedInstance)\b", "GlResourceCleaner.INSTANCE", [_i], J)
    if _n == "LocaleText":
        rule(_n, "re", r"\bLocaleText\s*\.\s*readBytes\b", "ByteStreamsKt.readBytes", ["kotlin.io.ByteStreamsKt"], J)
    if _n == "FontDescriptor":
        rule(_n, "re", r"\bFontDescriptor\s*\.\s*(?:isNetworkAvailable|isOnline|isNetworkConnected)\b",
             "StringUtils.isNetworkAvailable", ["unnamed.StringUtils"], J)
    rule(_n, "type", None, _t, [_i])
rule("LifecycleEvent", "re", r"(?<=@)LifecycleEvent\b", "OnLifecycleEvent", ["androidx.lifecycle.OnLifecycleEvent"])
rule("LifecycleEventType", "type", None, "Lifecycle.Event", ["androidx.lifecycle.Lifecycle"])
for _n in ("EventSubscriber",):
    rule(_n, "re", r"(?<=@)EventSubscriber\b", "Subscribe", ["org.greenrobot.eventbus.Subscribe"])
for _n in ("JsonKey", "SerialKey", "SerializedField", "PersistedField"):
    rule(_n, "re", r"(?<=@)%s\b" % _n, "SerializedName", [GSON])

# --- more requests ---
rule("AipField", "re", r"(?<=@)AipField\b", "SerializedName", [GSON])
rule("FieldTag", "re", r"(?<=@)FieldTag\b", "SerializedName", [GSON])
rule("BaseQuickAdapter", "re", r"\bBaseQuickAdapter\s*\.\s*OnItemClickListener\b", "OnItemClickListener",
     ["com.chad.library.adapter.base.listener.OnItemClickListener"])
rule("QuadBuffers", "re", r"\bQuadBuffers(?=\s*\.\s*(?:vertexBuffer|textureBuffer)\b)", "GlBuffers", ["unnamed.GlBuffers"])
rule("FilterRunner", "re", r"\bFilterRunner(?=\s*\.\s*getInstance\b)", "TypedHolder2", ["unnamed.TypedHolder2"])
rule("TextureHandle", "type", None, "GlFramebuffer", ["unnamed.GlFramebuffer"])
for _n, _ms in (("AppLog", "debug|log|error"), ("AppLogger", "log|logError"), ("ErrorLogger", "error|log"),
                ("StringHelper", "logException"), ("LogUtils", "log|error")):
    rule(_n, "re", r"\b%s(?=\s*\.\s*(?:%s)\b)" % (_n, _ms), "Logger2", ["unnamed.Logger2"])
rule("ProManager", "re", r"\bProManager\s*\.\s*getInstance\s*\(\s*\)(?=\s*\.\s*(?:isBusy|isBlocked|isActive)\b)",
     "Animator2.getInstance()", ["unnamed.Animator2"])
rule("ObjectPredicate", "type", None, "Predicate", ["io.reactivex.functions.Predicate"])   # test(Object)
# dispa: scrollToCenter under three names -> ViewUtils.scrollToCenter(CenterLayoutManager, int, RecyclerView)
rule("RecyclerScrollHelper", "re", r"\bRecyclerScrollHelper(?=\s*\.\s*scrollToCenter\b)", "ViewUtils", ["unnamed.ViewUtils"])
rule("CommonUtils", "re", r"\bCommonUtils(?=\s*\.\s*scrollToCenter\b)", "ViewUtils", ["unnamed.ViewUtils"])
# start: fragment lifecycle callbacks, crash reports, window, coroutine scope, bidi
rule("FragmentLifecycleCallbacks", "re", r"(?<![\w.$])FragmentLifecycleCallbacks\b", "FragmentManager.FragmentLifecycleCallbacks",
     ["androidx.fragment.app.FragmentManager"])
rule("addLifecycleCallbacks", "re", r"(?<=\.)addLifecycleCallbacks\b", "registerFragmentLifecycleCallbacks", [])
rule("removeLifecycleCallbacks", "re", r"(?<=\.)removeLifecycleCallbacks\b", "unregisterFragmentLifecycleCallbacks", [])
rule("CrashReporter", "re", r"\bCrashReporter\s*\.\s*getInstance\s*\(\s*\)(?=\s*\.\s*recordException\b)",
     "FirebaseCrashlytics.getInstance()", ["com.google.firebase.crashlytics.FirebaseCrashlytics"])
rule("LifecycleListener", "type", None, "DefaultLifecycleObserver", ["androidx.lifecycle.DefaultLifecycleObserver"])
rule("o94", "type", None, "DefaultLifecycleObserver", ["androidx.lifecycle.DefaultLifecycleObserver"])
rule("WindowHelper", "re", r"\bWindowHelper(?=\s*\.\s*setDecorFitsSystemWindows\b)", "WindowCompat", ["androidx.core.view.WindowCompat"])
rule("RxUtils", "re", r"\bRxUtils(?=\s*\.\s*isActive\s*\()", "CoroutineScopeKt", ["kotlinx.coroutines.CoroutineScopeKt"], J)
rule("PriceFormatter", "re", r"\bPriceFormatter\s*\.\s*getDefaultInstance\b", "BidiFormatter.getInstance", ["androidx.core.text.BidiFormatter"])
rule("LocaleDefaults", "re", r"\bLocaleDefaults\s*\.\s*defaultConfig\b", "TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR",
     ["androidx.core.text.TextDirectionHeuristicsCompat"])
# dispa
rule("do6", "re", r"(?<=@)do6\b", "Subscribe", ["org.greenrobot.eventbus.Subscribe"])
rule("EntryRegistry", "type", None, "ViewModelStore", ["androidx.lifecycle.ViewModelStore"])
# gaps / tools: project joins
rule("BaseFilterFragment", "type", None, "BaseImageBgFragment", ["unnamed.BaseImageBgFragment"])
rule("ImageBgStyleView", "type", None, "PlaybackView", ["unnamed.PlaybackView"])
rule("EditView", "type", None, "BaseEditFragment", ["unnamed.BaseEditFragment"])
rule("RefreshableView", "type", None, "BaseEditFragment", ["unnamed.BaseEditFragment"])
# gaps: ExoPlayer Player
_BGPATH_FILES = ("PlaybackView.java", "BaseImageBgFragment.java", "BaseEditPanelFragment.kt")
rule("PlaybackController", "type", None, "BgPath", ["unnamed.BgPath"], files=_BGPATH_FILES)
rule("PlaybackController", "type", None, "Player", ["com.google.android.exoplayer2.Player"], skip_files=_BGPATH_FILES)
for _n in ("Controller", "ItemController"):
    rule(_n, "type", None, "BgPath", ["unnamed.BgPath"], files=_BGPATH_FILES)
rule("BgPathItem", "type", None, "BgPath", ["unnamed.BgPath"])
rule("BaseMarker", "type", None, "BaseView", ["unnamed.BaseView"])
rule("BaseEditView", "type", None, "BaseView", ["unnamed.BaseView"])
rule("EditPresenter", "type", None, "ToolCapability", ["unnamed.ToolCapability"])
rule("HintFragment", "type", None, "PipBlendFragment", ["unnamed.PipBlendFragment"])
for _n in ("ItemStateHolder", "GraphicsItemStore"):
    rule(_n, "re", r"\b%s\s*\.\s*getInstance\s*(\((?:[^()]|\([^()]*\))*\))\s*\.\s*(?:value|primary)\b" % _n,
         "ServiceState.getInstance\\1.primary", ["unnamed.ServiceState"])
    rule(_n, "type", None, "ServiceState", ["unnamed.ServiceState"])
rule("EventTracker", "re", r"\bEventTracker\s*\.\s*logDuration\b", "ErrorReporter.reportDuration", ["unnamed.ErrorReporter"])
for _n in ("EventTracker", "EventReporter"):
    rule(_n, "type", None, "ErrorReporter", ["unnamed.ErrorReporter"])
# gaps: gpuimage PixelBuffer
rule("GpuRenderer", "type", None, "PixelBuffer", ["jp.co.cyberagent.android.gpuimage.PixelBuffer"])
rule("setTextureRenderer", "re", r"(?<=\.)setTextureRenderer\b", "setRenderer", [], requires="GpuRenderer")
rule("renderBitmap", "re", r"(?<=\.)(?:renderBitmap|readBitmap)\s*\(\s*\)", "getBitmap()", [], requires="GpuRenderer")
rule("readBitmap", "re", r"(?<=\.)readBitmap\s*\(\s*\)", "getBitmap()", [], requires="GpuRenderer")
rule("currentParameters", "re", r"(?<=\.)currentParameters\s*\(", "getTrackSelectionParameters(", [])
rule("setTrackParameters", "re", r"(?<=\.)setTrackParameters\b", "setTrackSelectionParameters", [])
rule("CallableSource", "re", r"\bnew\s+CallableSource\s*\(\s*(?![\d\s])([\w.]+)\s*\)", "Observable.fromCallable(\\1)",
     ["io.reactivex.Observable"], J)   # one-argument form only (the (kind, callable) form is another class)
# requests after 03:10
rule("OpacitySeekListener", "type", None, "SpreadBuilder", ["kotlin.jvm.internal.SpreadBuilder"],
     files=("ConstructorMethod.java", "ReflectiveServiceCall.java"))
rule("CallableSingle", "re", r"\bnew\s+CallableSingle\s*\(\s*4\s*,\s*", "Single.fromCallable(", ["io.reactivex.Single"], J)
rule("ListBuilder", "type", None, "ImmutableList.Builder", ["com.google.common.collect.ImmutableList"])
rule("ProductQueryService", "re", r"\bProductQueryService\s*\.\s*getNewUserRemainingTime\b",
     "ProPurchaseManager.getNewUserDiscountRemaining", ["unnamed.ProPurchaseManager"], files=("ImageEditActivity.java",))
rule("PlayerListener2", "type", None, "Player.Listener", ["com.google.android.exoplayer2.Player"])
# (PlayerEventListener2, PlayerListener, VideoPlayerListener, PlayerEventInvoker2 are real classes: left alone)
rule("EventSubject", "re", r"\bnew\s+EventSubject\s*\(\s*\)", "PublishSubject.create()", ["io.reactivex.subjects.PublishSubject"], J)
rule("EventSubject", "type", None, "PublishSubject", ["io.reactivex.subjects.PublishSubject"])
rule("GlViewHolder", "type", None, "GlCoroutineScope", ["com.bravonex.pridavio.opengl.GlCoroutineScope"])
rule("EraserActivity", "type", None, "PipEraserFragment", ["unnamed.PipEraserFragment"])
rule("updateBrushSize", "re", r"(?<=\.)updateBrushSize\b", "updateBrushWidth", [], requires="EraserActivity")
rule("CutoutView", "type", None, "CutoutFragment", ["unnamed.CutoutFragment"])
rule("BaseBindingFragment", "type", None, "BaseEditFragment", ["unnamed.BaseEditFragment"])
rule("CollageLayoutPresenter", "type", None, "CollageLayoutFragment2", ["unnamed.CollageLayoutFragment2"])
rule("Analytics", "re", r"\bAnalytics\s*\.\s*instance\s*\.\s*(?:isRedPointShown|isNewItem|isRedPointVisible|isShowRedPoint)\b",
     "RedPointManager.isShowRedPoint",
     ["unnamed.RedPointManager"])   # gaps' RedPointManager
# session 3: kotlinx.coroutines singletons under their decompiled names (project classes of those names are the
# library's own internals: DefaultPolicyProvider = GlobalScope, EmptyContext = EmptyCoroutineContext, IoDispatcher =
# Dispatchers.IO's scheduler); only the member reads are rewritten, the classes stay
KXD = "kotlinx.coroutines.Dispatchers"
_KX_OWN = ("DefaultPolicyProvider.java", "IoDispatcher.java", "ExecutorDispatcher.java", "CompletedContinuation.java",
           "EmptyContext.java", "DefaultDispatcher.java")   # the library's own decompiled internals: left as they are
rule("DefaultPolicyProvider", "re", r"(?<![\w.$])DefaultPolicyProvider\s*\.\s*INSTANCE\b", "GlobalScope.INSTANCE",
     ["kotlinx.coroutines.GlobalScope"], J, skip_files=_KX_OWN)
rule("DefaultPolicyProvider", "re", r"(?<![\w.$])DefaultPolicyProvider(?=\s*\.\s*launch\b)", "GlobalScope",
     ["kotlinx.coroutines.GlobalScope"], K, skip_files=_KX_OWN)
rule("EmptyContext", "re", r"(?<![\w.$])EmptyContext\s*\.\s*(?:INSTANCE|instance)\b", "EmptyCoroutineContext.INSTANCE",
     ["kotlin.coroutines.EmptyCoroutineContext"], J, skip_files=_KX_OWN)
rule("IoDispatcher", "re", r"(?<![\w.$])IoDispatcher\s*\.\s*INSTANCE\b", "Dispatchers.getIO()", [KXD], J, skip_files=_KX_OWN)
rule("IoDispatcher", "re", r"(?<![\w.$])IoDispatcher\s*\.\s*INSTANCE\b", "Dispatchers.IO", [KXD], K, skip_files=_KX_OWN)
rule("Dispatchers2", "re", r"(?<![\w.$])Dispatchers2\s*\.\s*(?:main|Main|MAIN)\b", "Dispatchers.getMain()", [KXD], J, skip_files=_KX_OWN)
rule("Dispatchers2", "re", r"(?<![\w.$])Dispatchers2\s*\.\s*(?:IO|io)\b", "Dispatchers.getIO()", [KXD], J, skip_files=_KX_OWN)
rule("Dispatchers2", "re", r"(?<![\w.$])Dispatchers2\s*\.\s*(?:DEFAULT|Default|defaultDispatcher)\b", "Dispatchers.getDefault()",
     [KXD], J, skip_files=_KX_OWN)
rule("DefaultDispatcher", "re", r"(?<![\w.$])DefaultDispatcher(?=\s+\w+\s*=\s*Dispatchers2\s*\.)", "CoroutineDispatcher",
     ["kotlinx.coroutines.CoroutineDispatcher"], J, skip_files=_KX_OWN)
# session 3 requests (beauty, editor, dispa): RxJava / OkHttp / Kotlin names
RXS, RXA, RXF = "io.reactivex.schedulers.Schedulers", "io.reactivex.android.schedulers.AndroidSchedulers", "io.reactivex.internal.functions.Functions"
rule("WorkSchedulers", "re", r"(?<![\w.$])WorkSchedulers\s*\.\s*(?:background|io|IO|BACKGROUND)\b(?!\s*\()", "Schedulers.io()", [RXS], J)
rule("SchedulerProvider", "re", r"(?<![\w.$])SchedulerProvider\s*\.\s*(?:background|io|IO|BACKGROUND)\b(?!\s*\()", "Schedulers.io()", [RXS], J)
for _n in ("MainThreadScheduler", "MainScheduler"):
    rule(_n, "re", r"(?<![\w.$])%s\s*\.\s*get\s*\(\s*\)" % _n, "AndroidSchedulers.mainThread()", [RXA], J)
for _n in ("FunctionHolders", "ActionDefaults"):
    rule(_n, "re", r"(?<![\w.$])%s\s*\.\s*emptyAction\b" % _n, "Functions.EMPTY_ACTION", [RXF], J)
rule("AsyncSource", "type", None, "Observable", ["io.reactivex.Observable"], J)
rule("ReactiveSingle", "type", None, "Single", ["io.reactivex.Single"], J)
rule("TextRequestBody", "type", None, "RequestBody", ["okhttp3.RequestBody"], J)
_OKRB = ("HttpRequestBody.java",)   # OkHttp's RequestBody decompiled: left as it is
rule("RequestBodyFactory", "re", r"(?<![\w.$])RequestBodyFactory\s*\.\s*create\s*\((?=[^,()]+,[^,()]+\))", "RequestBody.Companion.create(",
     ["okhttp3.RequestBody"], J, skip_files=_OKRB)   # create(String, MediaType) only
rule("RequestBodyFactory", "re", r"(?<![\w.$])RequestBodyFactory\b(?!\s*\.)", "RequestBody.Companion", ["okhttp3.RequestBody"], J,
     skip_files=_OKRB)
rule("HttpRequestBody", "re", r"(?<![\w.$])HttpRequestBody\s*\.\s*Companion\b", "RequestBody.Companion", ["okhttp3.RequestBody"], J,
     skip_files=_OKRB)
rule("LambdaCallbackObserver", "call", r"\bnew\s+LambdaCallbackObserver\s*\(",
     "new LambdaObserver({0}, {1}, {2}, Functions.emptyConsumer())", ["io.reactivex.internal.observers.LambdaObserver", RXF], J)
rule("LambdaCallbackObserver", "type", None, "LambdaObserver", ["io.reactivex.internal.observers.LambdaObserver"], J)
# session 6 (dispa): the project's copy of OkHttp's Request cannot read the real Request.Builder's private
# fields: new Request2(builder) -> builder.build(), type Request2 -> okhttp3.Request (field reads .url/.method/
# .headers/.body -> url()/method()/headers()/body() by hand). Request2.java itself is left as it is.
# session 6 (dispb): ProtoFlags is kotlin-reflect's metadata Flags (MemberDeserializer names its fields by their
# real names; DispatchHolder's UNSIGNED_FLAG is Flags.IS_UNSIGNED)
_FLAGS = "kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags"
rule("ProtoFlags", "re", r"(?<![\w.$])ProtoFlags\s*\.\s*UNSIGNED_FLAG\b", "Flags.IS_UNSIGNED", [_FLAGS], J)
rule("ProtoFlags", "type", None, "Flags", [_FLAGS], J)
# session 6 requests: dispa ReactiveSource -> Observable and its (1, callable) source; koin Prefs -> Preferences,
# AdRevenueReporter -> AdClickLimiter; start HttpResponse -> okhttp3.Response, TypedValue2 -> retrofit2.Response
# (their field reads -> code()/message()/headers()/body()/request()/isSuccessful(), raw()/body() by hand)
rule("ReactiveSource", "type", None, "Observable", ["io.reactivex.Observable"], J)
rule("CallableSource", "re", r"\bnew\s+CallableSource\s*\(\s*1\s*,\s*", "Observable.fromCallable(", ["io.reactivex.Observable"], J,
     files=("CloudAiTaskCallback2.java",))   # elsewhere the (1, callable) form gives a Single
rule("Prefs", "type", None, "Preferences", ["unnamed.Preferences"])
rule("AdRevenueReporter", "type", None, "AdClickLimiter", ["unnamed.AdClickLimiter"])
rule("HttpResponse", "type", None, "Response", ["okhttp3.Response"], J, skip_files=("HttpResponse.java",))
rule("TypedValue2", "type", None, "Response", ["retrofit2.Response"], J, skip_files=("TypedValue2.java",))
_REQ2 = ("Request2.java",)
rule("Request2", "call", r"\bnew\s+Request2\s*\(", "{0}.build()", [], J, skip_files=_REQ2)
rule("Request2", "type", None, "Request", ["okhttp3.Request"], J, skip_files=_REQ2)
# koin's requests (s6, 12:55-13:00): the GL helpers FilterPipeline's filters name under other names
rule("BoundItem", "type", None, "StickerItem", ["unnamed.StickerItem"], J,
     files=("FilterPipeline.java", "OffsetInputWrapper.java"))   # reads mBoundId, which StickerItem declares
rule("QuadBuffers", "re", r"(?<![\w.$])QuadBuffers\s*\.\s*(?:vertices|vertexBuffer)\b", "GlBuffers.vertexBuffer", ["unnamed.GlBuffers"], J)
rule("QuadBuffers", "re", r"(?<![\w.$])QuadBuffers\s*\.\s*(?:texCoords|textureBuffer)\b", "GlBuffers.textureBuffer", ["unnamed.GlBuffers"], J)
rule("GlContext", "re", r"(?<![\w.$])GlContext\s*\.\s*get\s*\(", "TypedHolder2.getInstance(", ["unnamed.TypedHolder2"], J)
rule("Matrix2", "re", r"(?<![\w.$])Matrix2\s*\.\s*values\b", "MatrixUtils.IDENTITY", ["unnamed.MatrixUtils"], J)
rule("Matrix2", "re", r"(?<![\w.$])Matrix2\s*\.\s*translate\b", "MatrixUtils.translate", ["unnamed.MatrixUtils"], J)
_FR = ("BokehEffectFilter.java", "FilterRenderer.java")   # elsewhere FilterRunner is other things (SendRateLimiter, MetadataSchema)
rule("FilterRunner", "re", r"(?<![\w.$])FilterRunner\s*\.\s*getInstance\s*\(", "TypedHolder2.getInstance(", ["unnamed.TypedHolder2"], J, files=_FR)
rule("FilterRunner", "type", None, "TypedHolder2", ["unnamed.TypedHolder2"], J, files=_FR)
rule("FilterFactory", "re", r"(?<![\w.$])FilterFactory\s*\.\s*getInstance\s*\(", "FrameBufferCache.getInstance(", ["unnamed.FrameBufferCache"], J,
     files=("BokehEffectFilter.java",))
rule("FilterFactory", "type", None, "FrameBufferCache", ["unnamed.FrameBufferCache"], J, files=("BokehEffectFilter.java",))
rule("ValuePair", "type", None, "Pair", ["kotlin.Pair"], J)   # fields: .first/.second -> getFirst()/getSecond() by hand
rule("MapBuilder", "re", r"(?<![\w.$])MapBuilder\s*\.\s*mapOf\b", "MapsKt.mapOf", ["kotlin.collections.MapsKt"], J)
# the view bindings' own interface is the project's HasRootView (BaseFragment.createBinding returns it)
rule("LayoutBinding", "type", None, "HasRootView", ["unnamed.HasRootView"])
# BaseRecyclerViewAdapterHelper 2.x path of BaseViewHolder -> the served 3.x one
rule("chad", "re", r"(?<=\bcom\.)chad\.library\.adapter\.base\.BaseViewHolder\b", "chad.library.adapter.base.viewholder.BaseViewHolder", [])
RULES[-1]["in_import"] = True   # the rule rewrites the import line itself
# start's requests: the fragments' UI-alive check and host activity under other names
rule("canHandleBack", "re", r"(?<![\w$])canHandleBack\s*\(\s*\)", "isViewReady()", [], J)
rule("canHandleBack", "re", r"(?<![\w.$])(?<!fun )canHandleBack\s*\(\s*\)(?!\s*\.)", "isViewReady()", [], K)   # HairStyleFragment's it.canHandleBack().x is another thing
rule("isAlive", "re", r"(?<![\w.$])isAlive\s*\(\s*\)", "isViewReady()", [], J)   # unqualified: the fragment's own (Thread/ViewTreeObserver.isAlive stay)
rule("getHostActivity", "re", r"(?<![\w$])getHostActivity\s*\(\s*\)", "host", [], J)
rule("currentActivity", "re", r"(?<![\w.$])currentActivity\s*\(\s*\)", "host", [], K)
rule("ProPurchaseView", "type", None, "ProView", ["unnamed.ProView"])
rule("BillingManager", "re", r"(?<![\w.$])BillingManager\s*\.\s*INSTANCE\b", "BillingManager.instance", [], J)
rule("MutableFloat", "type", None, "Ref.FloatRef", ["kotlin.jvm.internal.Ref"], J)   # .value -> .element by hand
# beauty: unnamed.MutableValue is androidx MutableLiveData's copy (its ExpandLiveData base is LiveData's)
rule("MutableValue", "type", None, "MutableLiveData", ["androidx.lifecycle.MutableLiveData"])
# ai: Rx timers, DisposableHelper.dispose, red points, Lottie cache/factory
for _n in ("TimerSource", "AsyncResult"):
    rule(_n, "re", r"(?<![\w.$])%s\s*\.\s*timer\b" % _n, "Single.timer", ["io.reactivex.Single"], J)
rule("qq1", "call", r"(?<![\w.$])qq1\s*\.\s*c\s*\(", "{0}.dispose()", [], J)
rule("Analytics", "re", r"\bAnalytics\s*\.\s*(?:INSTANCE|instance)\s*\.\s*(?:hasRedPoint|shouldShow|isNewRedpoint)\b",
     "RedPointManager.isShowRedPoint", ["unnamed.RedPointManager"])
rule("Analytics", "re", r"\bAnalytics\s*\.\s*(?:INSTANCE|instance)\s*\.\s*(?:clearRedPoint|markRedpointShown)\b",
     "RedPointManager.removeRedPoint", ["unnamed.RedPointManager"])
rule("TypeCache", "re", r"(?<![\w.$])TypeCache\s*\.\s*INSTANCE\s*\.\s*get\b", "LottieCompositionCache.getInstance().get",
     ["com.airbnb.lottie.model.LottieCompositionCache"], J)
rule("ImageLoader", "re", r"(?<![\w.$])ImageLoader\s*\.\s*load\b(?!\w)", "LottieCompositionFactory.fromAsset",
     ["com.airbnb.lottie.LottieCompositionFactory"], J)
# cutout: RxJava Single under two names
rule("SingleFactory", "call", r"\bnew\s+SingleFactory\s*\(", "Single.fromCallable({1})", ["io.reactivex.Single"], J)
rule("SingleTask", "type", None, "Single", ["io.reactivex.Single"], J)
# editor: the portrait matting helper under its shrunk name jp.co.cyberagent.android.gpuimage.compat.matting.a_2
MATTING = "jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper"
_MQ = r"(?<![\w.$])(?:jp\s*\.\s*co\s*\.\s*cyberagent\s*\.\s*android\s*\.\s*gpuimage\s*\.\s*compat\s*\.\s*matting\s*\.\s*)?"
rule("a_2", "call", _MQ + r"a_2\s*\.\s*a\s*\(", "MattingHelper.getInstance({0})", [MATTING], J, requires="matting",
     post={r"\s*\.\s*f\b": ".ready", r"\s*\.\s*b\s*\(": ".init(", r"\s*\.\s*d\s*\(\s*\)": ".release()",
           r"\s*\.\s*e\s*\(": ".segment("})
rule("a_2", "re", r"(?<![\w.$])jp\.co\.cyberagent\.android\.gpuimage\.compat\.matting\.a_2\b", "MattingHelper", [MATTING], J)
rule("a2", "re", r"(?<![\w.$])a2\s*\.\s*f\b", "a2.ready", [], J, files=("ContextDelegate.java",))
rule("a2", "re", r"(?<![\w.$])a2\s*\.\s*b\s*\(", "a2.init(", [], J, files=("ContextDelegate.java",))
# per-file exclusions (alias, file name): the name means another class there
EXCLUDE = {("BooleanState", "AppHelpers.java"), ("BlurFragment", "BackgroundFragment.java"),
           ("BlurFragment", "BlurItemClickListener.java"),
           ("ObjectPredicate", "CharPredicate.java")}   # CharPredicate's apply(Object) is Guava's CharMatcher: com.google.common.base.Predicate

# --- library classes named without their import (declared nowhere in the project): the import is added ---
IMPORT_ONLY = {
    "SerialDescriptor": "kotlinx.serialization.descriptors.SerialDescriptor",
    "Continuation": "kotlin.coroutines.Continuation",
    "CoroutineScope": "kotlinx.coroutines.CoroutineScope",
    "Job": "kotlinx.coroutines.Job",
    "FragmentManager": "androidx.fragment.app.FragmentManager",
    "Fragment": "androidx.fragment.app.Fragment",
    "OnItemClickListener": "com.chad.library.adapter.base.listener.OnItemClickListener",
    "ListChangeListener": "com.chad.library.adapter.base.diff.ListChangeListener",
    "ViewModelStoreOwner": "androidx.lifecycle.ViewModelStoreOwner",
    "WindowInsetsCompat": "androidx.core.view.WindowInsetsCompat",
    "Disposable": "io.reactivex.disposables.Disposable",
    "Observable": "io.reactivex.Observable",
    "ResponseBody": "okhttp3.ResponseBody",
    "CornerSize": "com.google.android.material.shape.CornerSize",
    "ObjectSerializer": "kotlinx.serialization.internal.ObjectSerializer",
    "ParsableByteArray": "com.google.android.exoplayer2.util.ParsableByteArray",
    "MediaPeriod": "com.google.android.exoplayer2.source.MediaPeriod",
    "DownloadRequest": "com.google.android.exoplayer2.offline.DownloadRequest",
    "CacheSpan": "com.google.android.exoplayer2.upstream.cache.CacheSpan",
    "ParserException": "com.google.android.exoplayer2.ParserException",
    "Format": "com.google.android.exoplayer2.Format",
    "Timeline": "com.google.android.exoplayer2.Timeline",
    "TextRenderer": "com.google.android.exoplayer2.text.TextRenderer",
    "Cue": "com.google.android.exoplayer2.text.Cue",
    "PlaybackException": "com.google.android.exoplayer2.PlaybackException",
    "SeekPoint": "com.google.android.exoplayer2.extractor.SeekPoint",
    "DisposableHelper": "io.reactivex.internal.disposables.DisposableHelper",
    "ClassId": "kotlin.reflect.jvm.internal.impl.name.ClassId",   # session 6: kotlin-reflect's class id
}
IMPORT_ONLY_JAVA = {"Unit": "kotlin.Unit", "ResultKt": "kotlin.ResultKt"}
for _n, _fq in IMPORT_ONLY_JAVA.items():
    rule(_n, "re", r"(?<![\w.$])%s\b(?![\w$])" % _n, _n, [_fq], J)
rule("Unit", "re", r"(?<![\w.$])Unit\s*\.\s*instance\b", "Unit.INSTANCE", ["kotlin.Unit"], J)
for _n, _fq in IMPORT_ONLY.items():
    rule(_n, "re", r"(?<![\w.$])%s\b(?![\w$])" % _n, _n, [_fq])

# --- member rules: alias.member -> library member.  spec: (template, imports, langs)
#   template without "{": replaces "Alias.member" only (arguments untouched)
#   template with {0},{1}..: replaces the whole call (arguments re-used as written)
#   callable(args, lang) -> text or None (None: leave the call)
CK = "kotlin.collections.CollectionsKt"
SK = "kotlin.text.StringsKt"
EXO_UTIL = "com.google.android.exoplayer2.util.Util"
PRE = "com.google.common.base.Preconditions"
IMM = "com.google.common.collect.ImmutableList"


def recv(a):
    """Kotlin receiver text: parenthesised unless it is a simple name/call chain."""
    return a if re.match(r"^[\w.]+(\(\))?$", a) else "(%s)" % a


def _join(args, to):
    """Kotlin joinToString/joinTo called with the decompiled $default mask as last argument."""
    names = (["buffer"] if to else []) + ["sep", "prefix", "postfix", "limit", "truncated", "transform"]
    defaults = {"sep": '", "', "prefix": '""', "postfix": '""', "limit": "-1", "truncated": '"..."', "transform": "null"}
    given = args[1:-1]
    try:
        mask_ = int(args[-1])
    except ValueError:
        return None
    # decompiled form drops limit/truncated: receiver, [buffer], sep, prefix, postfix, transform, mask
    order = (["buffer"] if to else []) + ["sep", "prefix", "postfix", "transform"]
    if len(given) != len(order):
        return None
    vals = dict(zip(order, given))
    out = []
    for i, n in enumerate(names):
        v = vals.get(n)
        if (mask_ >> i) & 1 or v is None:
            v = defaults.get(n, v)
        out.append(v)
    return "CollectionsKt.%s(%s, %s)" % ("joinTo" if to else "joinToString", args[0], ", ".join(out))


def _stmt_throw(exc):
    def f(args, lang, ctx):
        if lang != "java" or not ctx["statement"]:
            return None
        msg = args[0] if len(args) == 1 else "%s + %s" % (args[1], args[0])
        if ctx["block_end"]:
            return "throw new %s(%s)" % (exc, msg)
        # more statements follow (the decompiled code goes on): a call that always throws
        return "Preconditions.checkArgument(false, (Object) (%s))" % msg
    return f


MEMBERS = {
    "ListUtils": {
        "getOrNull": {"java": ("CollectionsKt.getOrNull({1}, {0})", [CK]), "kt": (lambda a, l, c: "%s?.getOrNull(%s)" % (recv(a[1]), a[0]), [])},
        "firstOrNull": {"java": ("CollectionsKt.firstOrNull", [CK]), "kt": (lambda a, l, c: "%s.firstOrNull()" % recv(a[0]), [])},
        "firstItem": {"java": ("CollectionsKt.firstOrNull", [CK])},
        "listOf": {"java": ("CollectionsKt.listOf", [CK])},
        "toList": {"java": ("CollectionsKt.toList", [CK])},
        "wrapResult": {"java": ("CollectionsKt.toList", [CK])},
        "emptyResult": {"java": ("CollectionsKt.toList", [CK])},
        "copyOf": {"java": ("CollectionsKt.toList", [CK])},
        "plus": {"java": ("CollectionsKt.plus", [CK])},
        "joinToString": {"java": (lambda a, l, c: _join(a, False), [CK])},
        "joinTo": {"java": (lambda a, l, c: _join(a, True), [CK])},
        "single": {"java": ("CollectionsKt.single", [CK])},
        "singleItem": {"java": ("CollectionsKt.single", [CK])},
        "singleElement": {"java": ("CollectionsKt.single", [CK])},
        "singleOrNull": {"java": ("CollectionsKt.singleOrNull", [CK])},
        "toIntArray": {"java": ("CollectionsKt.toIntArray", [CK]), "kt": (lambda a, l, c: "%s.toIntArray()" % recv(a[0]), [])},
        "first": {"java": ("CollectionsKt.first", [CK])},
        "last": {"java": ("CollectionsKt.last", [CK])},
        "lastOrNull": {"java": ("CollectionsKt.lastOrNull", [CK])},
        "asSequence": {"java": ("CollectionsKt.asSequence", [CK])},
        "toMutableList": {"java": ("CollectionsKt.toMutableList", [CK])},
        "toMutableSet": {"java": ("CollectionsKt.toMutableSet", [CK]), "kt": (lambda a, l, c: "%s.toMutableSet()" % recv(a[0]), [])},
        "removeWhere": {"java": ("CollectionsKt.removeAll", [CK])},
        "removeLast": {"java": ("CollectionsKt.removeLast", [CK])},
        "addAllTo": {"java": ("CollectionsKt.addAll({1}, {0})", [CK])},
        "addAll": {"java": ("CollectionsKt.addAll({1}, {0})", [CK])},
        "zip": {"java": ("CollectionsKt.zip", [CK])},
        "toArrayList": {"java": ("new ArrayList({0})", ["java.util.ArrayList"])},
        "sortedWith": {"java": ("CollectionsKt.sortedWith", [CK])},
        "distinct": {"java": ("CollectionsKt.distinct", [CK])},
        "asList": {"java": ("ArraysKt.asList", ["kotlin.collections.ArraysKt"])},
        "isEmpty": {"java": ("{0}.isEmpty()", [])},
        "elementFromEnd": {"java": (lambda a, l, c: "CollectionsKt.last(%s)" % a[1] if a[0] == "1" else None, [CK])},
    },
    "CollectionUtils": {
        "sizeOrDefault": {"java": ("CollectionsKt.collectionSizeOrDefault", [CK]),
                          "kt": (lambda a, l, c: "%s.size" % recv(a[0]), [])},
        "collectionSizeOrDefault": {"java": ("CollectionsKt.collectionSizeOrDefault", [CK])},
        "sizedCapacity": {"java": ("CollectionsKt.collectionSizeOrDefault", [CK])},
        "limitSize": {"java": ("CollectionsKt.collectionSizeOrDefault", [CK])},
        "throwIndexOverflow": {"java": ("CollectionsKt.throwIndexOverflow", [CK])},
        "normalize": {"java": ("CollectionsKt.optimizeReadOnlyList", [CK])},
        "flatten": {"java": ("CollectionsKt.flatten", [CK])},
        "firstOrNull": {"java": ("CollectionsKt.firstOrNull", [CK])},
        "isEmpty": {"java": ("{0}.isEmpty()", [])},
        "snapshot": {"java": ("Util.getSnapshot", ["com.bumptech.glide.util.Util"])},
    },
    "Checks": {
        "checkState": {"java": ("Preconditions.checkState", [PRE]), "kt": ("check", [])},
        "checkArgument": {"java": (lambda a, l, c: "Preconditions.checkArgument(%s, %s, %s)" % (a[2], a[1], a[0]) if len(a) == 3 else "Preconditions.checkArgument(%s)" % ", ".join(a), [PRE])},
        "require": {"java": ("Preconditions.checkArgument", [PRE])},
        "checkNotNull": {"java": ("Preconditions.checkNotNull", [PRE])},
        "checkNotNullValue": {"java": ("Preconditions.checkNotNull", [PRE])},
        "checkIndex": {"java": ("Preconditions.checkElementIndex", [PRE])},
        "checkNonNegative": {"java": ("Preconditions.checkArgument({0} >= 0, \"%s cannot be negative but was: %s\", {1}, {0})", [PRE])},
        "requireNonNull": {"java": ("Objects.requireNonNull", ["java.util.Objects"])},
        "verifyPositive": {"java": ("ObjectHelper.verifyPositive", ["io.reactivex.internal.functions.ObjectHelper"])},
        "hasRequestBody": {"java": ("HttpMethod.permitsRequestBody", ["okhttp3.internal.http.HttpMethod"])},
        "areEqual": {"java": ("Intrinsics.areEqual", ["kotlin.jvm.internal.Intrinsics"])},
        "fail": {"java": (_stmt_throw("IllegalArgumentException"), [PRE])},
        "throwIllegalArgument": {"java": (_stmt_throw("IllegalArgumentException"), [PRE])},
    },
    "Lazies": {
        "copyOf": {"java": (lambda a, l, c: "ImmutableList.copyOf(%s)" % a[0] if len(a) == 1 else "ImmutableList.sortedCopyOf(%s)" % ", ".join(a), [IMM])},
        "builder": {"java": ("ImmutableList.builder", [IMM])},
        "newBuilder": {"java": ("ImmutableList.builder", [IMM])},
        "create": {"java": ("ImmutableList.builder", [IMM])},
        "singletonList": {"java": ("ImmutableList.of", [IMM])},
        "singleton": {"java": ("ImmutableList.of", [IMM])},
        "of": {"java": ("ImmutableList.of", [IMM])},
        "toList": {"java": ("ImmutableList.copyOf", [IMM])},
        "sorted": {"java": ("ImmutableList.sortedCopyOf", [IMM])},
    },
    "EmptyList": {
        "INSTANCE": {"java": ("EmptyList.INSTANCE", ["kotlin.collections.EmptyList"]), "kt": ("emptyList()", [])},
        "instance": {"java": ("EmptyList.INSTANCE", ["kotlin.collections.EmptyList"]), "kt": ("emptyList()", [])},
        "a": {"java": ("EmptyList.INSTANCE", ["kotlin.collections.EmptyList"])},
        "EMPTY_LIST": {"java": ("EmptyList.INSTANCE", ["kotlin.collections.EmptyList"])},
    },
    "LogTag": {   # the empty tag set / empty collection of the decompiled code
        m: {"java": ("EmptySet.INSTANCE", ["kotlin.collections.EmptySet"])} for m in ("DEFAULT", "INSTANCE", "TAG", "EMPTY")
    },
    "AspectRatioMatrix": {
        "postRotate": {"java": ("MatrixUtils.rotate", ["unnamed.MatrixUtils"])},
        "rotate": {"java": ("MatrixUtils.rotate", ["unnamed.MatrixUtils"])},
        "rotateMatrix": {"java": ("MatrixUtils.rotate", ["unnamed.MatrixUtils"])},
        "postScale": {"java": ("MatrixUtils.scale({0}, {0}, {1})", ["unnamed.MatrixUtils"])},
        "scaleMatrix": {"java": ("MatrixUtils.scale({0}, {0}, {1})", ["unnamed.MatrixUtils"])},
        "setupRatio": {"java": ("MatrixUtils.fitAspect({0}, {1}, {2}, {3})", ["unnamed.MatrixUtils"])},
        "translateMatrix": {"java": ("MatrixUtils.fitAspect({0}, {1}, {2}, {3})", ["unnamed.MatrixUtils"])},
        "applyAspectWithMode": {"java": ("MatrixUtils.fitAspect({0}, {1}, {2}, {3})", ["unnamed.MatrixUtils"])},
        "adjust": {"java": ("MatrixUtils.fitAspect({0}, {1}, {3}, {2})", ["unnamed.MatrixUtils"])},
        "applyAspect": {"java": ("MatrixUtils.fitAspect({0}, {1}, {3}, {2})", ["unnamed.MatrixUtils"])},
        "listOf": {"java": ("CollectionsKt.listOf", [CK])},
        "singletonList": {"java": ("CollectionsKt.listOf", [CK])},
        "of": {"java": ("CollectionsKt.listOf", [CK])},
        "toList": {"java": ("CollectionsKt.listOf", [CK])},
        "asList": {"java": ("CollectionsKt.listOf", [CK])},
    },
    "NetworkUtils": {
        "isNetworkAvailable": {"java": ("StringUtils.isNetworkAvailable", ["unnamed.StringUtils"]), "kt": ("StringUtils.isNetworkAvailable", ["unnamed.StringUtils"])},
        "isConnected": {"java": ("StringUtils.isNetworkAvailable", ["unnamed.StringUtils"]), "kt": ("StringUtils.isNetworkAvailable", ["unnamed.StringUtils"])},
        "isAvailable": {"java": ("StringUtils.isNetworkAvailable", ["unnamed.StringUtils"]), "kt": ("StringUtils.isNetworkAvailable", ["unnamed.StringUtils"])},
        "dataStoreFile": {"java": ("new File({0}.getApplicationContext().getFilesDir(), \"datastore/\" + {1})", ["java.io.File"])},
    },
    "CoroutineLauncher": {"launch": {"java": (_launch, _LAUNCH_IMPORTS)}},
    "CoroutineBuilders": {"launch": {"java": (_launch, _LAUNCH_IMPORTS)}},
    "StringTrimmer": {   # kotlin.text.StringsKt, receiver first; $default masks expanded
        "isBlank": {"java": ("({0} == null || StringsKt.isBlank({0}))", [SK])},
        "isNullOrBlank": {"java": ("({0} == null || StringsKt.isBlank({0}))", [SK])},
        "containsChar": {"java": ("StringsKt.contains({0}, {1}, false)", [SK])},
        "containsText": {"java": ("StringsKt.contains", [SK])},
        "trim": {"java": ("StringsKt.trim", [SK])},
        "removeSuffix": {"java": ("StringsKt.removeSuffix", [SK])},
        "startsWith": {"java": ("StringsKt.startsWith", [SK])},
        "split": {"java": (lambda a, l, c: "StringsKt.split(%s, %s, false, 0)" % (a[0], a[1]) if len(a) == 4 else None, [SK])},
        "lastIndexOf": {"java": (lambda a, l, c: "StringsKt.lastIndexOf(%s, %s, StringsKt.getLastIndex(%s), false)" % (a[0], a[1], a[0]) if len(a) == 4 else None, [SK])},
    },
    "JsonInternals": {"getModelDir": {"java": ("AppFileUtils.getModelDir", ["unnamed.AppFileUtils"]), "kt": ("AppFileUtils.getModelDir", ["unnamed.AppFileUtils"])}},
    "GlUtils": {m: {"java": ("ModelUtils." + m, ["unnamed.ModelUtils"]), "kt": ("ModelUtils." + m, ["unnamed.ModelUtils"])}
                for m in ("hasOption", "closeIfNotNull", "hasFlag", "isReady", "recycleIfReady", "disposeIfNotNull",
                          "stopIfRunning", "isActive", "clearFramebuffer", "cancelIfNotNull", "throwMissingFields")},
    "ToastUtils": {m: {"java": ("CommonUtils.showCenterToast", ["unnamed.CommonUtils"]), "kt": ("CommonUtils.showCenterToast", ["unnamed.CommonUtils"])}
                   for m in ("show", "showCenterToast")},
    "ClickThrottle": {"getInstance": {"java": ("Animator2.getInstance", ["unnamed.Animator2"])}},
    "Views": {m: {"java": ("ViewUtils." + m, ["unnamed.ViewUtils"]), "kt": ("ViewUtils." + m, ["unnamed.ViewUtils"])}
              for m in ("setVisible", "isVisible")},
    "DistanceUtil": {m: {"java": ("GeometryUtils." + m, ["unnamed.GeometryUtils"]), "kt": ("GeometryUtils." + m, ["unnamed.GeometryUtils"])}
                     for m in ("distance", "pointToLineDistance", "rotationAngle", "lineAngle")},
    "DisplayUtils": {m: {"java": ("DensityUtils." + m, ["unnamed.DensityUtils"]), "kt": ("DensityUtils." + m, ["unnamed.DensityUtils"])}
                     for m in ("dpToPx", "dp2px")},
    "LogLevel": {m: {"java": ("LogLevel2." + m, ["unnamed.LogLevel2"]), "kt": ("LogLevel2." + m, ["unnamed.LogLevel2"])}
                 for m in ("Verbose", "Debug", "Info", "Warn", "Error")},
    "AppUtils3": {   # its getOrCreateScope was a copy of the library's Lifecycle.coroutineScope
        "getOrCreateScope": {"java": ("LifecycleKt.getCoroutineScope", ["androidx.lifecycle.LifecycleKt"]),
                             "kt": (lambda a, l, c: "%s.coroutineScope" % recv(a[0]), ["androidx.lifecycle.coroutineScope"])},
        "coroutineScope": {"kt": (lambda a, l, c: "%s.coroutineScope" % recv(a[0]), ["androidx.lifecycle.coroutineScope"])},
    },
    **{_a: {   # ExoPlayer's com.google.android.exoplayer2.util.Util under two names
        "SDK_INT": {"java": ("Util.SDK_INT", [EXO_UTIL])}, "sdkInt": {"java": ("Util.SDK_INT", [EXO_UTIL])},
        "msToUs": {"java": ("Util.msToUs", [EXO_UTIL])}, "usToMs": {"java": ("Util.usToMs", [EXO_UTIL])},
        "usToMillis": {"java": ("Util.usToMs", [EXO_UTIL])}, "areEqual": {"java": ("Util.areEqual", [EXO_UTIL])},
        "postOrRun": {"java": ("Util.postOrRun", [EXO_UTIL])}, "constrainValue": {"java": ("Util.constrainValue", [EXO_UTIL])},
        "clamp": {"java": ("Util.constrainValue", [EXO_UTIL])}, "binarySearchFloor": {"java": (lambda a, l, c: "Util.binarySearchFloor(%s)" % ", ".join(a + ["true"] if len(a) == 3 else a), [EXO_UTIL])},
        "EMPTY_BYTE_ARRAY": {"java": ("Util.EMPTY_BYTE_ARRAY", [EXO_UTIL])}, "ceilDivide": {"java": ("Util.ceilDivide", [EXO_UTIL])},
        "BUILD_INFO": {"java": ("Util.DEVICE_DEBUG_INFO", [EXO_UTIL])}, "DEVICE_LABEL": {"java": ("Util.DEVICE", [EXO_UTIL])},
        "trackTypeToString": {"java": ("Util.getTrackTypeString", [EXO_UTIL])},
        "findChildIndex": {"java": ("Util.binarySearchFloor({1}, {0}, false, false)", [EXO_UTIL])},
    } for _a in ("BinarySearchUtil", "ConstantsHelper")},
    "ContinuationIntercept": {"intercepted": {"java": ("IntrinsicsKt.intercepted", ["kotlin.coroutines.intrinsics.IntrinsicsKt"])}},
    "ArrayCopyUtil": {m: {"java": ("ArraysKt." + m, ["kotlin.collections.ArraysKt"])}
                      for m in ("toList", "last", "toSet", "contains", "single", "first")},
    "CollectionUtil": {"toList": {"java": ("CollectionsKt.toList", [CK])}, "toSet": {"java": ("CollectionsKt.toSet", [CK])},
                       "firstOrNull": {"java": ("CollectionsKt.firstOrNull", [CK])},
                       "sizeOrDefault": {"java": ("CollectionsKt.collectionSizeOrDefault", [CK])}},
    "IntegerUtils": {"constrain": {"java": ("Util.constrainValue", [EXO_UTIL])}, "DEBUG_INFO": {"java": ("Util.DEVICE_DEBUG_INFO", [EXO_UTIL])},
                     "binarySearchFloor": {"java": ("Util.binarySearchFloor", [EXO_UTIL])},
                     "EMPTY_BYTES": {"java": ("Util.EMPTY_BYTE_ARRAY", [EXO_UTIL])}, "inflate": {"java": ("Util.inflate", [EXO_UTIL])}},
    "CoroutineUtils": {"throwIfFatal": {"java": ("Exceptions.throwIfFatal", ["io.reactivex.exceptions.Exceptions"])}},
    "RxUtils": {   # RxJava's plugin error hook, and coroutine scope helpers (start's request)
        **{m: {"java": ("RxJavaPlugins.onError", ["io.reactivex.plugins.RxJavaPlugins"])}
           for m in ("onError", "reportError", "onUndeliverableError", "onUndeliverable", "reportUndeliverable")},
        "cancel": {"java": (lambda a, l, c: ("JobKt.cancel(%s)" if re.search(r"(?i)context", a[0]) else "CoroutineScopeKt.cancel(%s)") % ", ".join(a)
                            if len(a) == 2 else None, ["kotlinx.coroutines.JobKt", "kotlinx.coroutines.CoroutineScopeKt"])},
        "scopeOf": {"java": ("CoroutineScopeKt.CoroutineScope", ["kotlinx.coroutines.CoroutineScopeKt"])},
        "createScope": {"java": ("CoroutineScopeKt.CoroutineScope", ["kotlinx.coroutines.CoroutineScopeKt"])},
    },
    **{_a: {"dispose": {"java": ("{0}.dispose()", [])}} for _a in ("DisposeUtils", "DisposeHelper")},
    "StringHelper": {"concat": {"java": ("HashUtils.concat", ["unnamed.HashUtils"])}},
    **{_a: {"exceptionOrNull": {"java": ("KResult.exceptionOrNull", ["unnamed.KResult"])}}
       for _a in ("Results", "ResultUtils", "ResultWrapper")},
    "StringBuilders": {"logThrowable": {"java": ("Logger2.logError({1}, {0}, {2})", ["unnamed.Logger2"])}},
    "HashUtils2": {
        "scrollToCenter": {"java": ("ViewUtils.scrollToCenter", ["unnamed.ViewUtils"])},
        "smoothScrollTo": {"java": ("ViewUtils.scrollToCenter", ["unnamed.ViewUtils"])},
        "smoothCenter": {"java": ("ViewUtils.scrollToCenter", ["unnamed.ViewUtils"])},
        "centerItem": {"java": ("ViewUtils.scrollToCenter", ["unnamed.ViewUtils"])},
        "scrollToSelected": {"java": ("ViewUtils.scrollToCenter", ["unnamed.ViewUtils"])},
        "scrollToPosition": {"java": ("ViewUtils.scrollToCenter", ["unnamed.ViewUtils"])},
    },
}
# aliases that are (also) real classes written by "util" under src/pending/java/unnamed: their other
# members stay on the class; the script only adds the import where another package calls them.
OWN_CLASSES = ["HashUtils", "HashUtils2", "NetworkUtils", "AspectRatioMatrix"]
for _a, _ms in MEMBERS.items():
    for _m, _spec in _ms.items():
        for _lang, (_tpl, _imps) in _spec.items():
            rule(_a, "member", _m, _tpl, _imps, (_lang,))
for _a in OWN_CLASSES:
    rule(_a, "re", r"(?<![\w.$])%s\b(?=\s*\.)" % _a, _a, ["unnamed." + _a])
# project classes that files of other packages name without an import
rule("ResourceUtils", "re", r"(?<![\w.$])ResourceUtils\b(?=\s*\.)", "ResourceUtils", ["com.bravonex.pridavio.data.ResourceUtils"])
# BillingHelper's pro state is isPro(), also where Kotlin code reads .isVip
rule("BillingHelper", "re", r"(\bBillingHelper\s*\.\s*\w+\s*\((?:[^()]|\([^()]*\))*\)\s*\.\s*)isVip\b(?:\s*\(\s*\))?",
     "\\1isPro()", [])
# aliases whose rules apply although a project class of that name exists (their rules name members it lacks)
FORCE = {"Analytics", "CloseableStore", "LogLevel", "BillingHelper", "AppUtils3", "BaseQuickAdapter", "ProManager", "CommonUtils",
         "CrashReporter", "RxUtils", "EntryRegistry", "DefaultPolicyProvider", "EmptyContext", "IoDispatcher",
         "DefaultDispatcher", "HttpRequestBody", "BillingManager", "MutableValue", "TimerSource", "TypeCache",
         "Request2", "HttpResponse", "TypedValue2"}

# ---------------------------------------------------------------------------------------------
KNOWN_TARGETS = set(fq for r in RULES for fq in r["imports"])
OWN = set(OWN_CLASSES)
DEAD_PKG = {"a_2": "jp.co.cyberagent.android.gpuimage.compat.matting"}   # shrunk names: only this package's import is theirs


def mask(text, lang):
    """Same length as text; string/char literals and comments replaced by spaces (newlines kept)."""
    out = list(text)
    i, n = 0, len(text)

    def blank(a, b):
        for k in range(a, b):
            if out[k] != "\n":
                out[k] = " "
    while i < n:
        c = text[i]
        if text.startswith("//", i):
            j = text.find("\n", i)
            j = n if j < 0 else j
            blank(i, j); i = j
        elif text.startswith("/*", i):
            j = text.find("*/", i + 2)
            j = n if j < 0 else j + 2
            blank(i, j); i = j
        elif text.startswith('"""', i):
            j = text.find('"""', i + 3)
            j = n if j < 0 else j + 3
            blank(i + 1, j - 1); i = j
        elif c == '"' or c == "'":
            j = i + 1
            while j < n and text[j] != c and text[j] != "\n":
                j += 2 if text[j] == "\\" else 1
            j = min(j + 1, n)
            blank(i + 1, j - 1); i = j
        else:
            i += 1
    return "".join(out)


def find_close(m, start):
    """m[start-1] == '('; return index of matching ')' in the masked text, or -1."""
    depth = 1
    i = start
    while i < len(m):
        ch = m[i]
        if ch in "([{":
            depth += 1
        elif ch in ")]}":
            depth -= 1
            if depth == 0:
                return i
        i += 1
    return -1


def split_args(m, a, b):
    """Top-level comma split of m[a:b]; returns list of (start, end)."""
    parts, depth, s = [], 0, a
    for i in range(a, b):
        ch = m[i]
        if ch in "([{<" and ch != "<":
            depth += 1
        elif ch in ")]}":
            depth -= 1
        elif ch == "," and depth == 0:
            parts.append((s, i)); s = i + 1
    parts.append((s, b))
    return parts


_decl_cache = {}


def declared_in_package(pkg, name):
    key = (pkg, name)
    if key not in _decl_cache:
        found = False
        d = pkg.replace(".", "/")
        for r in ROOTS:
            for ext in (".java", ".kt"):
                if os.path.exists(os.path.join(BASE, r, d, name + ext)):
                    found = True
        _decl_cache[key] = found
    return _decl_cache[key]


def class_exists(fqcn):
    d = fqcn.replace(".", "/")
    return any(os.path.exists(os.path.join(BASE, r, d + ext)) for r in ROOTS for ext in (".java", ".kt"))


def project_package(pkg):
    d = pkg.replace(".", "/")
    return any(os.path.isdir(os.path.join(BASE, r, d)) for r in ROOTS)


def simple(fq):
    return fq.rsplit(".", 1)[1]


def process(path, dry=False):
    lang = "kt" if path.endswith(".kt") else "java"
    raw = open(path, "rb").read()
    text = raw.decode("utf-8", "surrogateescape")
    m = mask(text, lang)
    pm = re.search(r"^\s*package\s+([\w.]+)", m, re.M)
    pkg = pm.group(1) if pm else ""
    semi = ";" if lang == "java" else ""

    # which aliases may be rewritten in this file
    aliases = sorted(set(r["alias"] for r in RULES))
    allowed, dead_imports = set(), {}
    for a in aliases:
        if not re.search(r"\b%s\b" % a, m):
            continue
        if (a, os.path.basename(path)) in EXCLUDE:
            continue
        if re.search(r"\b(class|interface|enum|object|typealias)\s+%s\b" % a, m):
            continue
        if a in FORCE:
            allowed.add(a)
            continue
        if re.search(r"^\s*import\s+[\w.]+\s+as\s+%s\b" % a, m, re.M):
            continue
        imp = re.search(r"^[ \t]*import\s+([\w.]+)\.%s\s*;?[ \t]*\r?\n" % a, m, re.M)
        if imp and a in DEAD_PKG and imp.group(1) != DEAD_PKG[a]:
            continue
        if imp:
            fq = imp.group(1) + "." + a
            if fq in KNOWN_TARGETS:
                pass
            elif class_exists(fq):
                if a not in OWN:
                    continue
            elif project_package(imp.group(1)):
                dead_imports[a] = imp
            else:
                continue   # imported from a library: not ours to touch
        elif declared_in_package(pkg, a) and a not in OWN:
            continue
        allowed.add(a)
    if not allowed:
        return 0

    # simple names already used in the file (for import conflicts)
    existing_imports = set(re.findall(r"^\s*import\s+([\w.]+)", m, re.M))
    tokens_before = set(re.findall(r"\b[A-Za-z_]\w*\b", m)) - allowed

    edits = []   # (start, end, newtext)
    needed = set()
    taken = [False] * len(m)

    def free(a, b):
        return not any(taken[a:b])

    def mark(a, b):
        for k in range(a, b):
            taken[k] = True

    alias_needed = {}

    def qualify(repl, imports, a):
        """Use simple names where the import is possible, else the fully-qualified name."""
        for fq in imports:
            s = simple(fq)
            other_imp = any(i.endswith("." + s) and i != fq for i in existing_imports)
            if fq.rsplit(".", 1)[0] == pkg and not other_imp and not re.search(r"\b(class|interface|enum|object)\s+%s\b" % s, m):
                continue   # same package: no import needed
            clash = any(n != fq and simple(n) == s for n in needed)
            if fq in existing_imports or (s not in tokens_before and not clash):
                needed.add(fq)
                alias_needed.setdefault(a, []).append(fq)
            else:
                repl = re.sub(r"(?<![\w.])%s\b" % s, fq, repl)
        return repl

    for r in sorted(RULES, key=lambda r: r["kind"] == "type"):
        a = r["alias"]
        if a not in allowed or lang not in r["langs"]:
            continue
        base = os.path.basename(path)
        if (r["files"] and base not in r["files"]) or (r["skip_files"] and base in r["skip_files"]):
            continue
        if r["requires"] and not re.search(r"\b%s\b" % r["requires"], m):
            continue
        if r["kind"] == "type":
            pat = re.compile(r"(?<![\w.$])(?:unnamed\.)?%s\b(?!\$)" % a)
        elif r["kind"] == "member":
            pat = re.compile(r"(?<![\w.$])(?:unnamed\.)?%s\s*\.\s*%s\b(?!\s*\$)" % (a, r["pattern"]))
        else:
            pat = re.compile(r["pattern"])
        for mt in pat.finditer(m):
            s, e = mt.span()
            if not free(s, e):
                continue
            # skip the import line itself (handled below)
            ls = m.rfind("\n", 0, s) + 1
            if re.match(r"\s*import\b", m[ls:s + 1]) and not r.get("in_import"):
                continue
            if r["kind"] == "type":
                new, end = r["repl"], e
            elif r["kind"] == "member":
                tpl = r["repl"]
                if isinstance(tpl, str) and "{" not in tpl:
                    new, end = tpl, e
                else:
                    op = re.compile(r"\s*\(").match(m, e)
                    if not op:
                        if callable(tpl) or "{" in tpl:
                            continue
                    close = find_close(m, op.end())
                    if close < 0:
                        continue
                    args = [text[x:y].strip() for x, y in split_args(m, op.end(), close)]
                    if args == [""]:
                        args = []
                    before = m[:s].rstrip()
                    after = m[close + 1:].lstrip()
                    ctx = {"statement": (not before or before[-1] in ";{}") and after.startswith(";"),
                           "block_end": after[1:].lstrip().startswith("}")}
                    try:
                        if callable(tpl):
                            new = tpl(args, lang, ctx)
                        elif "\n" in text[s:close]:
                            # multi-line call: keep each argument's own line breaks and indent
                            raw = [text[x:y] for x, y in split_args(m, op.end(), close)]
                            new = tpl.replace(", {", ",{").format(*raw)
                        else:
                            new = tpl.format(*args)
                    except IndexError:
                        new = None
                    if new is None:
                        continue
                    end = close + 1
            elif r["kind"] == "re":
                # groups are taken from the original text (the match ran on the masked copy)
                new = re.sub(r"\\(\d)", lambda g: text[mt.start(int(g.group(1))):mt.end(int(g.group(1)))], r["repl"])
                end = e
                if new == text[s:e] and not r["imports"]:
                    continue
            else:
                close = find_close(m, e)
                if close < 0:
                    continue
                args = [text[x:y].strip() for x, y in split_args(m, e, close)]
                if "\n" in text[s:close]:
                    args = [text[x:y] for x, y in split_args(m, e, close)]
                    args[0] = args[0].lstrip(" ")
                if a == "ObservableWrapper" and re.search(r"OnSubscribe", args[0]):
                    new = "Observable.create({0})".format(*args)
                else:
                    try:
                        tpl = r["repl"].replace(", {", ",{") if "\n" in text[s:close] else r["repl"]
                        new = tpl.format(*args)
                    except IndexError:
                        continue
                end = close + 1
                for pp, pr in r["post"].items():
                    pmt = re.compile(pp).match(m, end)
                    if pmt:
                        new += pr
                        end = pmt.end()
                        break
            if not free(s, end):
                continue
            mark(s, end)
            edits.append((s, end, qualify(new, r["imports"], a)))

    if not edits and not dead_imports:
        return 0
    # imports: replace dead alias imports, add the rest
    imp_edits = []
    for a, imp in dead_imports.items():
        imp_edits.append((imp.start(), imp.end(), None, imp))
    # apply body edits
    out = text
    for s, e, new in sorted(edits, reverse=True):
        out = out[:s] + new + out[e:]
    # handle imports on the new text: locate dead imports by their text
    needed = sorted(n for n in needed if not re.search(r"^\s*import\s+%s\s*;?\s*$" % re.escape(n), out, re.M))
    for a, imp in dead_imports.items():
        line = imp.group(0)
        lm = re.search(r"^[ \t]*import\s+[\w.]+\.%s\s*;?[ \t]*\r?\n" % a, out, re.M)
        if not lm:
            continue
        own = [fq for fq in alias_needed.get(a, []) if fq in needed]
        if own or needed:
            fq = own[0] if own else needed[0]
            needed.remove(fq)
            nl = "\r\n" if lm.group(0).endswith("\r\n") else "\n"
            repl = "import %s%s%s" % (fq, semi, nl)
        else:
            repl = ""
        out = out[:lm.start()] + repl + out[lm.end():]
    if needed:
        mo = mask(out, lang)
        last = None
        for im in re.finditer(r"^[ \t]*import\s+[^\n]*\n", mo, re.M):
            last = im
        if last is not None:
            pos = last.end()
        else:
            pk = re.search(r"^\s*package\s+[^\n]*\n", mo, re.M)
            pos = pk.end() if pk else 0
        nl = "\r\n" if "\r\n" in out[:200] else "\n"
        block = "".join("import %s%s%s" % (fq, semi, nl) for fq in needed)
        out = out[:pos] + block + out[pos:]
    if out == text:
        return 0
    if dry:
        import difflib
        sys.stdout.writelines(difflib.unified_diff(text.splitlines(True), out.splitlines(True), path, path))
    else:
        open(path, "wb").write(out.encode("utf-8", "surrogateescape"))
    return len(edits)


def find_base(path):
    d = os.path.dirname(os.path.abspath(path))
    while d != "/":
        if os.path.isdir(os.path.join(d, "src")) and (os.path.exists(os.path.join(d, "pom.xml")) or os.path.isdir(os.path.join(d, ".git")) or os.path.exists(os.path.join(d, ".git"))):
            return d
        d = os.path.dirname(d)
    return os.getcwd()


if __name__ == "__main__":
    args = sys.argv[1:]
    dry = "-n" in args
    args = [a for a in args if a != "-n"]
    total = 0
    BASE = None
    for p in args:
        if not p.endswith((".java", ".kt")) or not os.path.isfile(p):
            continue
        BASE = find_base(p)
        n = 0
        for _ in range(4):   # nested aliases (an alias inside a rewritten call's arguments) need another pass
            k = process(p, dry)
            if not k or dry:
                break
            n += k
        if n:
            print("%s: %d rewrites" % (p, n), file=sys.stderr)
        total += n
    print("%d rewrites" % total, file=sys.stderr)
