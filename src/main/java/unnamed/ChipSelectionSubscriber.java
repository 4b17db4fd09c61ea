/*
 * Bundles several unrelated roles behind five untyped shared fields: a billing purchase listener,
 * a reactive observer that can switch to a fallback source after its first error, a chip selection
 * tracker, an HTTP exchange wrapper around a codec and call session, an inpainting engine wrapper,
 * and helpers that read mutability and nullability from Kotlin type markers. Each method casts
 * upstream, selectedIds and source to the type it needs, so an instance only works with the
 * methods that match how it was built, and any other mix fails with ClassCastException. done and
 * terminated mean different things in each role, such as single-selection in the chip code or
 * completed in the observer code.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.inpaint.InPaint;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.billing.ProductData;

import lornenor.pictureeditor.photoeditor.R;

import io.reactivex.exceptions.CompositeException;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.disposables.Disposable;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.CoroutineScope;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import okhttp3.Request;
import okhttp3.RequestBody;

final public class ChipSelectionSubscriber implements PurchaseResultListener, Observer {
    /**
     * Written only by getInstance, which builds the inpainting role; every other instance comes
     * from the constructors directly.
     */
    public static volatile ChipSelectionSubscriber instance;
    public Object upstream;
    public boolean done;
    public Object selectedIds;
    public Object source;

    public boolean terminated;

    /**
     * Builds the type-qualifier role: selectedIds must be the CacheIndexStore that getAnnotations2
     * later reads, and a null store throws NullPointerException from getClass before any field is
     * set.
     */
    public ChipSelectionSubscriber(QualifierOwner upstream, boolean z, CacheIndexStore selectedIds, QualifierContext source, boolean terminated) {
        selectedIds.getClass();
        this.upstream = upstream;
        this.done = z;
        this.selectedIds = selectedIds;
        this.source = source;
        this.terminated = terminated;
    }

    /**
     * Bit 4 of the mask clears z3, which feeds the second and third flags, and bit 8 clears z2,
     * which feeds the first and fourth; z then picks one flag of each pair. Example: mask 8 with z
     * true gives (false, false, true, false). A non-null exception is recorded through noteFailure
     * first, which marks this exchange terminated before messageDone sees it.
     */
    public static IOException retryOrFail(ChipSelectionSubscriber subscriber, boolean z, IOException iOException, int i) {
        boolean z2 = true;
        boolean z3 = (i & 4) == 0;
        if ((i & 8) != 0) {
            z2 = false;
        }
        if (iOException != null) {
            subscriber.noteFailure(iOException);
        }
        return ((CallSession) subscriber.upstream).messageDone(subscriber, z2 && !z, z3 && !z, z3 && z, z2 && z, iOException);
    }

    /**
     * Pre-order depth-first walk: each node is added before its children, which come from invoking
     * u on it, and a null result marks a leaf. The recursion is as deep as the tree, so a cyclic
     * structure never ends.
     */
    public static void collectTree(Object o, ArrayList list, IndexedFunction u) {
        list.add(o);
        Iterable iterable = (Iterable) u.invoke(o);
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                collectTree(it.next(), list, u);
            }
        }
    }

    /**
     * Double-checked locking on the volatile field, so only one instance is built even under
     * concurrent first calls. The instance holds the engine in upstream and the app context in
     * selectedIds, with done false (engine not started); source stays null, so inpaintBitmaps
     * skips engine start until a non-empty path is stored there.
     */
    public static ChipSelectionSubscriber getInstance() {
        if (instance == null) {
            synchronized (ChipSelectionSubscriber.class) {
                if (instance == null) {
                    ChipSelectionSubscriber subscriber=new ChipSelectionSubscriber();
                    subscriber.done=false;
                    subscriber.selectedIds=AppApplication.defaultSettings.context;
                    subscriber.upstream=new InPaint();
                    instance=subscriber;
                }
            }
        }
        return instance;
    }

    /**
     * Checks the lower bound of a flexible type, or the type itself when it is not flexible,
     * against the keys of readOnlyToMutable, then the upper bound against mutableToReadOnly.
     * Example: a flexible type whose lower bound's class is a key of the first map gives READ_ONLY
     * even if its upper bound is in the second. A class in neither map gives null.
     */
    public static Mutability getMutability(TypeMarker x) {
        String prefix = TypeNames.prefix;
        FlexibleTypeMarker flexible;
        KotlinType wd;
        x.getClass();
        flexible = IoUtils.asFlexible(x);
        // asFlexible is null for a non-flexible type, so the type is used as a simple type;
        // getClass throws NullPointerException if asSimple yields null too.
        if (flexible == null || (wd = IoUtils.lowerBound(flexible)) == null) {
            wd = IoUtils.asSimple(x);
            wd.getClass();
        }
        TypeSystemContext typeSystem = TypeSystemHolder.instance;
        TypeDescriptor3 qp=(TypeDescriptor3) wd.getConstructor().getDeclarationDescriptor();
        ClassNode classNode=null;
        if(qp instanceof ClassNode){
            classNode=(ClassNode) qp;
        }
        QualifiedName name=null;
        if(classNode!=null){
            name=ClassAccess.getFqName(classNode);
        }
        if(TypeNames.readOnlyToMutable.containsKey(name)){
            return Mutability.READ_ONLY;
        }
        flexible = IoUtils.asFlexible(x);
        if (flexible == null || (wd = IoUtils.upperBound(flexible)) == null) {
            wd = IoUtils.asSimple(x);
            wd.getClass();
        }
        qp=(TypeDescriptor3) wd.getConstructor().getDeclarationDescriptor();
        classNode=null;
        if(qp instanceof ClassNode){
            classNode=(ClassNode) qp;
        }
        name=null;
        if(classNode!=null){
            name=ClassAccess.getFqName(classNode);
        }
        if(TypeNames.mutableToReadOnly.containsKey(name)){
            return Mutability.MUTABLE;
        }
        return null;
    }

    /**
     * Three outcomes: NULLABLE when even the lower bound is marked nullable, NOT_NULL when the
     * upper bound is not marked nullable, and null when the bounds disagree (lower not nullable,
     * upper nullable), which leaves nullability undecided.
     */
    public static NullabilityQualifier getNullability(TypeMarker x) {
        AbstractAnnotatedType wd;
        x.getClass();
        FlexibleTypeMarker flexible = IoUtils.asFlexible(x);
        if (flexible == null || (wd = IoUtils.lowerBound(flexible)) == null) {
            wd = IoUtils.asSimple(x);
            wd.getClass();
        }
        if(IoUtils.isMarkedNullable(wd)){
            return NullabilityQualifier.NULLABLE;
        }
        flexible = IoUtils.asFlexible(x);
        if (flexible == null || (wd = IoUtils.upperBound(flexible)) == null) {
            wd = IoUtils.asSimple(x);
            wd.getClass();
        }
        if(IoUtils.isMarkedNullable(wd)) {
            return null;
        }
        return NullabilityQualifier.NOT_NULL;
    }

    /**
     * Response code 3 clears the pro state and purchase type and returns without touching the
     * purchase list; code 7 re-queries purchases through the billing manager instead. In every
     * other case, when at least one purchase arrived and the build_time resource exceeds 1, the
     * price of the first purchase is reported for known product ids. The list, even if null or
     * empty, is then passed to updatePurchases with the stored flags.
     */
    @Override
    public void onPurchaseResult(BillingResult imageLoadResult, List list) {
        AiTaskCallback callback=(AiTaskCallback) upstream;
        int code=imageLoadResult.getResponseCode();
        if(code==3){
            BillingHelper.getInstance(AppApplication.getAppContext()).setProState(false);
            BillingHelper.getInstance(AppApplication.getAppContext()).getClass();
            BillingHelper.setPurchaseType("none");
            return;
        }
        if(code==7){
            ((BillingManager) this.source).refreshPurchases(false,false,callback);
            return;
        }
        if(list!=null && !list.isEmpty()){
            CoroutineScope scope = PurchaseUtils.scope;
            Purchase am = (Purchase) list.get(0);
            am.getClass();
            ProductData data = ProductData.Companion.fromBean((ProPurchaseBean) selectedIds);
            int integer=PurchaseUtils.appContext().getResources().getInteger(R.integer.build_time);
            if (integer > 1) {
                String productId = ((ProPurchaseBean) selectedIds).getProductId();
                if (productId != null) {
                    double price = 0.0;
                    boolean knownProduct = true;
                    // Fixed list prices per product id; they are used as the fallback in the catch
                    // below and handed to PurchaseCallback for the converted path, and an unknown
                    // id reports nothing.
                    switch (productId) {
                        case "pridavio.photoeditor.monthly":
                            price = 3.99;
                            break;
                        case "pridavio.photoeditor.weekly":
                            price = 1.99;
                            break;
                        case "pridavio.photoeditor.lifetime":
                            price = 29.99;
                            break;
                        case "pridavio.photoeditor.yearly":
                            price = 11.99;
                            break;
                        default:
                            knownProduct = false;
                            break;
                    }
                    if (knownProduct) {
                        // Falls back to the list price when the real price can't be reported
                        try {
                            // Prices come in micros, so 3990000 micros becomes 3.99; USD amounts
                            // are submitted directly, other currencies are converted first.
                            if (Objects.equals(data.getPriceCurrencyCode(), "USD")) {
                                PurchaseUtils.submitPurchaseToken(((double) data.getBasicPriceAmountMicros()) / 1000000.0d, integer, am, (ProPurchaseBean) this.selectedIds, data);
                            } else {
                                PurchaseUtils.convertCurrency(((double) data.getBasicPriceAmountMicros()) / 1000000.0d, data.getPriceCurrencyCode(), new PurchaseCallback(price, integer, am, (ProPurchaseBean) this.selectedIds, data));
                            }
                        } catch (Exception unused) {
                            PurchaseUtils.submitPurchaseToken(price, integer, am, (ProPurchaseBean) this.selectedIds, data);
                        }
                    }
                }
            }
        }
        BillingManager.updatePurchases((BillingManager) source,list,true,done,false,terminated,callback);
    }

    /**
     * Compares by identity, not equals, with the element held in upstream; a null argument throws
     * before the comparison.
     */
    public boolean isSameSource(SourceElement other) {
        other.getClass();
        return (SourceElement) upstream == other;
    }

    /**
     * Puts the new disposable into the SequentialDisposable held in source without disposing the
     * earlier one, so the fallback subscription made in onError takes over the same slot.
     */
    @Override
    public void onSubscribe(Disposable disposable2) {
        SequentialDisposable d = (SequentialDisposable) source;
        d.getClass();
        DisposableHelper.replace(d,disposable2);
    }

    /**
     * Returns false with no change if the chip is already selected; otherwise records its id and
     * checks it. The chip found by getFirstSelectedId in the id-to-chip map in upstream is
     * unselected first, which happens only when done is true, since that method returns NO_ID
     * otherwise.
     */
    public boolean selectChip(Chip chip) {
        int id = chip.getId();
        HashSet selectedIds=(HashSet)this.selectedIds;
        if (selectedIds.contains(Integer.valueOf(id))) {
            return false;
        }
        Chip current = (Chip) ((HashMap)upstream).get(getFirstSelectedId());
        if (current!=null) {
            unselectChip(current, false);
        }
        boolean result=selectedIds.add(Integer.valueOf(id));
        // Only flips the view when its state differs, so the chip and selectedIds end in
        // agreement.
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return result;
    }

    /**
     * Leaves upstream, selectedIds and done as they are.
     */
    public void reset() {
        source=null;
        terminated=false;
    }

    /**
     * Stores z in done, then asks the codec in source for a sink sized by the body's content
     * length; a request without a body throws NullPointerException from getClass.
     */
    public RequestBodySink newRequestBody(Request request2, boolean z) throws IOException {
        request2.getClass();
        done=z;
        RequestBody d=request2.body();
        d.getClass();
        long contentLength=d.contentLength();
        ByteSink e = ((HttpCodec) source).createRequestBody(request2, contentLength);
        return new RequestBodySink(this, e, contentLength, false);
    }

    public NullabilityResult computeTypeNullability(TypeParameterMarker s) {
        s.getClass();
        // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
        return null;
    }

    /**
     * Ids come back in child order rather than set order, and only for direct children that are
     * chips, so selected ids with no matching child in viewGroup are left out.
     */
    public ArrayList getCheckedChipIds(ViewGroup viewGroup) {
        HashSet selectedIds=(HashSet)this.selectedIds;
        HashSet hashSet = new HashSet(selectedIds);
        ArrayList arrayList = new ArrayList();
        for (int i=0; i<viewGroup.getChildCount();i++) {
            View childAt = viewGroup.getChildAt(i);
            Chip chip=null;
            if(childAt instanceof Chip){
                chip=(Chip)childAt;
            }
            if (chip != null && hashSet.contains(Integer.valueOf(chip.getId()))) {
                arrayList.add(Integer.valueOf(chip.getId()));
            }
        }
        return arrayList;
    }

    /**
     * Only a PooledConnection is returned; any other connection type, or null, goes to fail with
     * the tunnel message.
     */
    public PooledConnection getConnection() {
        CarrierConnection s=((HttpCodec) source).getConnection();
        PooledConnection connection=null;
        if(s instanceof PooledConnection){
            connection=(PooledConnection) s;
        }
        if (connection != null) {
            return connection;
        }
        MultiFunctionAdapter.fail("no connection for CONNECT tunnels");
        return null;
    }

    /**
     * Returns whichever element the HashSet iterates first, which is the only one when one chip is
     * selected; NO_ID when done is false or nothing is selected.
     */
    public int getFirstSelectedId() {
        HashSet selectedIds=(HashSet)this.selectedIds;
        if(done && !selectedIds.isEmpty()){
            return ((Integer) selectedIds.iterator().next()).intValue();
        }
        return View.NO_ID;
    }

    /**
     * Compares each counter in upstream with the previous flag in selectedIds, writes codes into
     * the reused array in source, then stores the new flags. A result comes only when done is set
     * and terminated is clear, and both are flipped afterwards, so a repeat call returns null
     * until they are set back. Example: counts {2, 0} with old flags {false, true} give {1, 2}.
     * The returned array is overwritten by the next call.
     */
    public int[] getChangedIndices() {
        synchronized (this) {
            int i;
            if (done) {
                if (!terminated) {
                    // 1 = became active, 2 = became inactive, 0 = unchanged
                    for (i = 0; i < ((long[]) upstream).length; i++) {
                        boolean z = ((long[]) upstream)[i] > 0;
                        boolean[] d =(boolean[]) selectedIds;
                        boolean state=d[i];
                        ((int[])source)[i] = z != state ? z ? 1 : 2 : 0;
                        d[i] = z;
                    }
                    terminated = true;
                    done = false;
                    return (int[])source;
                }
            }
            return null;
        }
    }

    /**
     * Forwards completion at most once; setting done as well sends any later onError to the global
     * RxJava handler instead of downstream.
     */
    @Override
    public void onComplete() {
        if(!terminated){
            terminated=true;
            done=true;
            ((Observer)upstream).onComplete();
        }
    }

    /**
     * On the first error, done is set and the function in selectedIds supplies a fallback source,
     * which this same observer subscribes to so its events still flow downstream. An error from
     * the fallback arrives with done already set and goes downstream, or to the global handler
     * after completion. If the function throws, fatal errors are rethrown and any other is sent
     * downstream joined with the original in a CompositeException.
     */
    @Override
    public void onError(Throwable th) {
        Observer downstream=(Observer) upstream;
        if (done) {
            if (terminated) {
                io.reactivex.plugins.RxJavaPlugins.onError(th);
            } else {
                downstream.onError(th);
            }
        } else {
            done = true;

            ResumeSource resume;
            try {
                Object apply=((MultiFunctionAdapter)selectedIds).apply(th);
                resume=(ResumeSource) apply;
            } catch (Throwable th2) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(th2);
                downstream.onError(new CompositeException(th, th2));
                return;
            }

            resume.subscribe(this);
        }
    }

    /**
     * Events after completion are dropped.
     */
    @Override
    public void onNext(Object obj) {
        if(!terminated){
            ((Observer)upstream).onNext(obj);
        }
    }

    public void clearSelection() {
        StorageConfigManager config=(StorageConfigManager) source;
        if(config!=null){
            new HashSet((HashSet) selectedIds);
            ChipGroup chipGroup=(ChipGroup) config.source;
            // Material ChipGroup internals, not reachable from outside it; nothing in the app creates this kind.
        }
    }

    /**
     * A read failure is recorded through noteFailure before it is rethrown; a non-null builder is
     * linked back to this exchange, and null is returned as is.
     */
    public ResponseBuilder readResponseHeaders2(boolean z) throws IOException {
        try {
            ResponseBuilder readResponseHeaders=((HttpCodec) source).readResponseHeaders(z);
            if(readResponseHeaders!=null){
                readResponseHeaders.exchange = this;
            }
            return readResponseHeaders;
        } catch (IOException e) {
            noteFailure(e);
            throw e;
        }
    }

    /**
     * Starts the engine on the first call that finds a non-empty license path in source, and
     * stores the result in done so later calls skip it; a failed start is tried again on the next
     * call. Returns null if any bitmap is invalid or the engine is not running; otherwise returns
     * the third bitmap when repairImage returns 0, and null for any other code.
     */
    public Bitmap inpaintBitmaps(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3) {
        InPaint inPaint=(InPaint) upstream;
        if (!TextUtils.isEmpty((String)source) && !done) {
            InitArgs licenseConfig = new InitArgs();
            licenseConfig.publicKeyName="check/openssl_pub.key";
            licenseConfig.publicKeyMd5="bec17ab3f328e833accd10200cdcfa23";
            licenseConfig.cerName="check/cer.cer";
            licenseConfig.filePath=(String) source;
            done=inPaint.initEngine((Context) selectedIds, licenseConfig);
        }
        if (!ImageUtils.isBitmapValid(bitmap) || !ImageUtils.isBitmapValid(bitmap2) || !ImageUtils.isBitmapValid(bitmap3)||!done) {
            Objects.toString(bitmap);
            Objects.toString(bitmap2);
            Objects.toString(bitmap3);
            return null;
        }

        return inPaint.repairImage(bitmap, bitmap2, bitmap3)==0?bitmap3:null;
    }

    /**
     * Resolves default qualifiers for the type's annotations from the lazily built defaults in the
     * store, wraps the type with them as the root, and flattens the type tree with collectTree
     * using the IndexedFunction for children. The list starts with the root, then its descendants
     * in pre-order.
     */
    public ArrayList getAnnotations2(TypeMarker x) {
        CacheIndexStore d=(CacheIndexStore) selectedIds;
        EnumMapHolder enumMapHolder=(EnumMapHolder)((Lazy)d.cache).getValue();
        QualifierResolver q=((ResolverComponents)d.source).qualifierResolver;
        x.getClass();
        EnumMapHolder b= QualifierResolver.resolveDefaults(q, enumMapHolder, ((KotlinType)x).getAnnotations());

        TypeWithQualifiers root=new TypeWithQualifiers(x, b, null);

        IndexedFunction setOfAnnotationNavigationScope= new IndexedFunction(3, ChipSelectionSubscriber.this);

        ArrayList arrayList=new ArrayList(1);
        collectTree(root, arrayList, setOfAnnotationNavigationScope);
        return arrayList;
    }

    /**
     * Marks this exchange terminated and reports the error to the connection against the call
     * session in upstream; retryOrFail calls this before notifying messageDone.
     */
    public void noteFailure(IOException iOException) {
        terminated = true;
        ((HttpCodec) source).getConnection().trackFailure((CallSession) upstream, iOException);
    }

    /**
     * Returns false when the chip is not selected. With z true, the last selected chip is checked
     * again and kept, so the selection never becomes empty, and false is returned; otherwise the
     * id is removed and the chip unchecked.
     */
    public boolean unselectChip(Chip chip, boolean z) {
        HashSet selectedIds=(HashSet)this.selectedIds;
        int id = chip.getId();
        if (!selectedIds.contains(Integer.valueOf(id))) {
            return false;
        }
        if (z && selectedIds.size() == 1 && selectedIds.contains(Integer.valueOf(id))) {
            chip.setChecked(true);
            return false;
        }
        boolean remove = selectedIds.remove(Integer.valueOf(id));
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return remove;
    }

    /**
     * Works once per call session: timeoutExited is set on first use, so a second call goes to
     * fail. Under the session lock it requires an exchange, no open body, an open session and
     * expectMoreExchanges, then stops further exchanges and marks both bodies open. The connection
     * is then taken out of use for new exchanges and its socket handed to the returned
     * ServiceState.
     */
    public ServiceState upgradeToSocket() throws SocketException {
        CallSession upstream=(CallSession) this.upstream;
        if (!upstream.timeoutExited) {
            upstream.timeoutExited = true;
            upstream.timeout.exit();
            synchronized (upstream) {
                if (upstream.exchange == null) {
                    throw new IllegalStateException("Check failed.");
                } else if (upstream.requestBodyOpen || upstream.responseBodyOpen) {
                    throw new IllegalStateException("Check failed.");
                } else if (upstream.closed) {
                    throw new IllegalStateException("Check failed.");
                } else if (upstream.expectMoreExchanges) {
                    upstream.expectMoreExchanges = false;
                    upstream.requestBodyOpen = true;
                    upstream.responseBodyOpen = true;
                } else {
                    throw new IllegalStateException("Check failed.");
                }
            }
            CarrierConnection g=((HttpCodec) source).getConnection();
            g.getClass();
            PooledConnection connection=(PooledConnection) g;
            // java.net.Socket treats a timeout of 0 as infinite, so reads on the upgraded socket
            // block until data arrives.
            connection.socket.setSoTimeout(0);
            connection.noNewExchanges();
            return new ServiceState(this);
        }
        MultiFunctionAdapter.fail("Check failed.");
        return null;
    }

    /**
     * Used by getInstance, which fills only the inpainting fields.
     */
    public ChipSelectionSubscriber() {}
}
