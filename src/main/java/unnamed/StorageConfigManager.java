/*
 * Routes callbacks from many unrelated interfaces (UI listeners, a billing product-details
 * listener, a declaration-rendering visitor, a composite media loader, a window-insets listener
 * and others) to whatever object is held in the single field source, casting it to the type each
 * method expects. It also manages remote-storage settings: loadNetworkConfig parses a JSON asset
 * into a StorageConfigFile kept in source, applyDefaults and createDefaultConfig fill gaps, and
 * getActiveConfig, getBucketName and getBucketName2 read the result. The constructors decide what
 * source holds, so an instance answers correctly only for the methods whose cast matches that
 * object; any other call fails with ClassCastException. The singleton from getInstance starts with
 * a null source, and getActiveConfig returns a freshly built default until loadNetworkConfig has
 * stored a file.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.gson.Gson;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.adjust.CurveRvItem;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentCutoutEditBinding;
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import unnamed.ExpandPresenter;

import lornenor.pictureeditor.photoeditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Every interface method reads the same field, so one instance serves only the interfaces that
 * match the object it was built with; the others exist on it but cannot succeed.
 */
public class StorageConfigManager implements OnApplyWindowInsetsListener, ColorPickerCallback, ProductDetailsResponseListener,
		ThumbnailQuery, DescriptorVisitor, StoreListener, ValueChangeListener, SequenceLoader,
		ClickAndProgressListener, TabChangeListener, UpActionListener2, Consumer, Function, BitmapCallback,
		DismissCallback, ActivityResultListener, FontCallback, EngagementCallback {

	/**
	 * Lazily created shared instance; only getInstance assigns it.
	 */
	public static StorageConfigManager instance;
	/**
	 * Created once when the class loads and shared by every user of this class.
	 */
	public static final SwitchedCallback SHARED_CALLBACK = new SwitchedCallback(1);
	/**
	 * Projection for queryThumbnailCursor: the single "_data" column, which MediaStore uses for a
	 * row's file path.
	 */
	public static final String[] dataColumns = {"_data"};
	/**
	 * Delegate for every callback method, and the StorageConfigFile for the config methods; its
	 * runtime type is fixed by the constructor used, except that loadNetworkConfig replaces a null
	 * value.
	 */
	public Object source;

	/**
	 * Type code 3 wraps this instance in an OwnerBinding, 19 builds a main-looper handler, and any
	 * other code, for example 0, stores an empty HashMap.
	 */
	public StorageConfigManager(int type) {
		switch (type) {
			case 3:
				source = new OwnerBinding(this);
				return;
			case 19:
				{
					// Asynchronous handler on the main looper; reflection is needed before API 28.
					Looper mainLooper = Looper.getMainLooper();
					Handler handler;
					// From API 28 the platform exposes Handler.createAsync, so no reflection is
					// needed there.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						handler = HandlerApi28.createAsync(mainLooper);
					} else {
						try {
							// Older releases only have the hidden three-argument constructor;
							// passing true marks the handler asynchronous, so its messages are not
							// held back by synchronization barriers.
							handler = Handler.class
									.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
									.newInstance(mainLooper, null, Boolean.TRUE);
						} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
							handler = new Handler(mainLooper);
						} catch (InvocationTargetException e) {
							Throwable cause = e.getCause();
							if (cause instanceof RuntimeException) {
								throw (RuntimeException) cause;
							}
							if (cause instanceof Error) {
								throw (Error) cause;
							}
							ExceptionUtils.throwUnchecked(cause);
							// Reached only if throwUnchecked returns; it ends the branch so the
							// compiler does not treat handler as unassigned.
							throw null;
						}
					}
					source = handler;
					return;
				}
			default:
				source = new HashMap<>();
				return;
		}
	}

	/**
	 * Fills only the secondary bucket fields in place and leaves the primary ones as given. After
	 * the call downloadStorage2 always has at least one entry: a null list becomes a new list, and
	 * an empty list, new or given, gets one default URL.
	 */
	public static void applyDefaults(RemoteStorageConfig config) {
		if (TextUtils.isEmpty(config.bucketName2)) {
			config.bucketName2 = "gs://example_bucket_two".replace("gs://", "");
		}
		if (TextUtils.isEmpty(config.downloadCdn2)) {
			config.downloadCdn2 = "https://cdn.example/region/";
		}
		if (config.downloadStorage2 == null) {
			config.downloadStorage2 = new ArrayList<>();
		}
		// Runs after the null check on purpose, so a freshly created list also receives the
		// default entry.
		if (config.downloadStorage2.isEmpty()) {
			config.downloadStorage2.add("https://storage.googleapis.com/example_bucket_two/");
		}
	}

	/**
	 * Builds a new config on every call, so callers may change it without affecting later calls.
	 * Its model is "default", which getActiveConfig prefers when the config sits in a list.
	 */
	public static RemoteStorageConfig createDefaultConfig() {
		RemoteStorageConfig config = new RemoteStorageConfig();
		config.model = "default";
		config.bucketName = "gs://example_bucket_one".replace("gs://", "");
		config.bucketName2 = "gs://example_bucket_two".replace("gs://", "");
		config.downloadCdn = "https://cdn.example/";
		config.downloadCdn2 = "https://cdn.example/region/";
		ArrayList<String> downloadStorage = new ArrayList<>();
		config.downloadStorage = downloadStorage;
		downloadStorage.add("https://storage.googleapis.com/example_bucket_one/");
		ArrayList<String> downloadStorage2 = new ArrayList<>();
		config.downloadStorage2 = downloadStorage2;
		downloadStorage2.add("https://storage.googleapis.com/example_bucket_two/");
		// 50000 ms, i.e. a 50-second timeout.
		config.firebaseTimeoutMs = 50000L;
		ArrayList<String> uploadPaths = new ArrayList<>();
		config.uploadPaths = uploadPaths;
		uploadPaths.add("Firebase");
		// Download paths are listed CDN first, then Firebase; upload has only the Firebase entry.
		ArrayList<String> downloadPaths = new ArrayList<>();
		config.downloadPaths = downloadPaths;
		downloadPaths.add("CDN");
		config.downloadPaths.add("Firebase");
		// Every secondary field is already filled above, so this call leaves the config as built.
		applyDefaults(config);
		return config;
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance. The instance comes
	 * from the no-argument constructor, so its source stays null until loadNetworkConfig runs.
	 */
	public static synchronized StorageConfigManager getInstance() {
		if (instance == null) {
			instance = new StorageConfigManager();
		}
		return instance;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		if (!ImageUtils.isBitmapValid(bitmap)) {
			Logger2.warn("BodyAdjustPresenter", "setupItemBackForwardOnShowItemRecycler bitmap error");
			return;
		}

		CropParams adjustState = ((BodyAdjustPresenter) source).adjustState;
		if (adjustState == null) {
			return;
		}

		new BodyAdjustCallback((BodyAdjustPresenter) source, 0).onBitmapLoaded(bitmap);
	}

	@Override
	public void onColorPicked(int color) {
		((ColorPresenter) ((ColorFragment) source).presenter).applyPickedColor();
	}

	@Override
	public void onTaskStart(String taskId) {
		((ExpandPresenter) source).startTime = System.currentTimeMillis();
		ArrayList pendingEvents = Analytics.resumedPages;
		TextUtils.isEmpty("");
	}

	@Override
	public void onTabSelected(int position) {
		FragmentCutoutEditBinding binding = ((CutoutEditFragment) source).binding;
		if (position == 0) {
			binding.fceViewpager.setCurrentItem(0);
			Logger2.log(3, "CutoutEditFragment", "showTopView(false)");
			return;
		}
		binding.fceViewpager.setCurrentItem(1);
	}

	@Override
	public void onTaskStageTime(int state, long progress, String taskId) {
		if (state == 1 && progress < 0L) {
			((ExpandFragment) ((ExpandPresenter) source).view).progressHost().setState(1);
		}
	}

	@Override
	public Object visitProperty(PropertyNodeImpl property, Object data) {
		StringBuilder builder = (StringBuilder) data;
		DeclarationRenderer.renderProperty((DeclarationRenderer) source, property, builder);
		return UnitResult.INSTANCE;
	}

	@Override
	public void onProductDetailsResponse(BillingResult result, List list) {
		if (result.getResponseCode() == 0 && !list.isEmpty()) {
			// Products without subscription offers are skipped entirely.
			for (ProductDetails details : (List<ProductDetails>) list) {
				List offers = details.getSubscriptionOfferDetails();
				if (offers != null && !offers.isEmpty()) {
					String productId = details.getProductId();
					boolean empty = TextUtils.isEmpty(productId);
					int index = 0;
					List matchedOffers;
					if (!empty && !offers.isEmpty()) {
						String basePlanId;
						if (TextUtils.equals(productId, "pridavio.photoeditor.yearly")) {
							basePlanId = "bp1y";
						} else if (TextUtils.equals(productId, "pridavio.photoeditor.monthly")) {
							basePlanId = "bp1m-withoffer";
						} else if (TextUtils.equals(productId, "pridavio.photoeditor.weekly")) {
							basePlanId = "bp1w-withoffer";
						} else {
							// An unknown product ID gets an empty base plan, which the next check
							// turns into an empty offer list.
							basePlanId = "";
						}
						if (basePlanId.isEmpty()) {
							matchedOffers = Collections.emptyList();
						} else {
							ArrayList filtered = new ArrayList<>();
							for (Object offer : offers) {
								// Keeps only offers whose base plan ID equals the one chosen for
								// this product.
								if (TextUtils.equals(((ProductDetails.SubscriptionOfferDetails) offer).getBasePlanId(), basePlanId)) {
									filtered.add(offer);
								}
							}
							matchedOffers = filtered;
						}
					} else {
						matchedOffers = Collections.emptyList();
					}
					ArrayList beans = new ArrayList<>();
					int size = matchedOffers.size();
					if (size != 0) {
						// Every bean is stamped with the offer ID of the last matched offer.
						// Example: a monthly product with offers A, B, C where A and C are on its
						// plan gives two beans, both tagged with C's offer ID.
						ProductDetails.SubscriptionOfferDetails referenceOffer = (ProductDetails.SubscriptionOfferDetails) StringUtils.last(matchedOffers);
						if (TextUtils.equals(productId, "pridavio.photoeditor.yearly")) {
							for (; index < size; index++) {
								ProPurchaseBean bean = BillingManager.buildProPurchaseBean((ProductDetails.SubscriptionOfferDetails) matchedOffers.get(index), productId);
								// buildProPurchaseBean may return null for an offer; such offers
								// add no bean.
								if (bean != null) {
									bean.setOriginalProductId(referenceOffer.getOfferId());
									beans.add(bean);
								}
							}
						} else if (TextUtils.equals(productId, "pridavio.photoeditor.monthly")) {
							for (; index < size; index++) {
								ProPurchaseBean bean = BillingManager.buildProPurchaseBean((ProductDetails.SubscriptionOfferDetails) matchedOffers.get(index), productId);
								if (bean != null) {
									bean.setOriginalProductId(referenceOffer.getOfferId());
									beans.add(bean);
								}
							}
						} else if (TextUtils.equals(productId, "pridavio.photoeditor.weekly")) {
							for (; index < size; index++) {
								ProPurchaseBean bean = BillingManager.buildProPurchaseBean((ProductDetails.SubscriptionOfferDetails) matchedOffers.get(index), productId);
								if (bean != null) {
									bean.setOriginalProductId(referenceOffer.getOfferId());
									beans.add(bean);
								}
							}
						}
					}
					// When no bean was built, nothing is saved or reported, so any earlier saved
					// value for this product stays as it was.
					if (!beans.isEmpty()) {
						// Replaces any JSON saved earlier under the same product ID.
						Preferences.putString(productId, new Gson().toJson(beans));
						((WeakListenerProxy) source).onProductsLoaded(productId, beans);
					}
				}
			}
		}
	}

	@Override
	public Object visitFunction(FunctionNode function, Object data) {
		renderFunction(function, (StringBuilder) data);
		return UnitResult.INSTANCE;
	}

	@Override
	public Object visitClass(ClassNode klass, Object data) {
		StringBuilder builder = (StringBuilder) data;
		DeclarationRenderer renderer = (DeclarationRenderer) source;
		RendererOptions options = renderer.options;
		boolean enumEntry = klass.getKind() == ClassKindType.ENUM_ENTRY;
		if (!renderer.isStartFromName()) {
			renderer.renderContextReceivers(builder, klass.getContextReceivers());
			renderer.renderAnnotations(builder, klass, null);
			// Enum entries never show a visibility.
			if (!enumEntry) {
				renderer.renderVisibility(klass.getVisibility(), builder);
			}
			// Modality is left out where it is implied: abstract for interfaces and final for
			// singletons. Example: an abstract interface or a final object prints none, while an
			// open class prints "open".
			if ((klass.getKind() != ClassKindType.INTERFACE || klass.getModality() != ModalityKind.ABSTRACT)
					&& (!klass.getKind().isSingleton() || klass.getModality() != ModalityKind.FINAL)) {
				renderer.renderModality(klass.getModality(), builder, DeclarationRenderer.implicitModality(klass));
			}
			renderer.renderMemberModifiers(klass, builder);
			// Each modifier is printed only when the renderer's modifier set enables it and the
			// class actually has that property.
			renderer.renderModifier(builder, renderer.getModifiers().contains(RenderModifier.INNER) && klass.isInner(), "inner");
			renderer.renderModifier(builder, renderer.getModifiers().contains(RenderModifier.DATA) && klass.isData(), "data");
			renderer.renderModifier(builder, renderer.getModifiers().contains(RenderModifier.INLINE) && klass.isInline(), "inline");
			renderer.renderModifier(builder, renderer.getModifiers().contains(RenderModifier.VALUE) && klass.isValue(), "value");
			renderer.renderModifier(builder, renderer.getModifiers().contains(RenderModifier.FUN) && klass.isFun(), "fun");
			String keyword;
			if (klass.isCompanionObject()) {
				keyword = "companion object";
			} else {
				// The keyword is picked by the ordinal of ClassKindType, so that enum must keep
				// the order class, interface, enum class, enum entry, annotation class, object;
				// any other ordinal ends in noWhenBranchMatched and a null result.
				switch (klass.getKind().ordinal()) {
					case 0:
						keyword = "class";
						break;
					case 1:
						keyword = "interface";
						break;
					case 2:
						keyword = "enum class";
						break;
					case 3:
						keyword = "enum entry";
						break;
					case 4:
						keyword = "annotation class";
						break;
					case 5:
						keyword = "object";
						break;
					default:
						Preconditions3.noWhenBranchMatched();
						return null;
				}
			}
			builder.append(renderer.renderKeyword(keyword));
		}
		// Ordinary classes just print their name. Companion objects may print "companion object"
		// again (when the prefix was skipped) followed by "of" and the container's name, and then
		// print their own name unless it is the NO_NAME_PROVIDED placeholder, which verbose mode
		// still prints.
		if (!DescriptorChecks.isCompanionObject(klass)) {
			if (!renderer.isStartFromName()) {
				DeclarationRenderer.appendSpaceIfNeeded(builder);
			}
			renderer.renderName(klass, builder, true);
		} else {
			if ((Boolean) options.renderCompanionObjectName.getValue(options, RendererOptions.PROPERTIES[31])) {
				if (renderer.isStartFromName()) {
					builder.append("companion object");
				}
				DeclarationRenderer.appendSpaceIfNeeded(builder);
				DeclarationNode container = klass.getContainingDeclaration();
				if (container != null) {
					builder.append("of ");
					IdentifierName name = container.getName();
					builder.append(renderer.renderSimpleName(name, false));
				}
			}
			if (renderer.isVerbose() || !Objects.equals(klass.getName(), ReservedNames.NO_NAME_PROVIDED)) {
				if (!renderer.isStartFromName()) {
					DeclarationRenderer.appendSpaceIfNeeded(builder);
				}
				IdentifierName name = klass.getName();
				builder.append(renderer.renderSimpleName(name, true));
			}
		}
		// Enum entries skip type parameters, constructor, supertypes and where clause.
		if (!enumEntry) {
			List typeParameters = klass.getDeclaredTypeParameters();
			renderer.renderTypeParameters(builder, typeParameters, false);
			renderer.renderCapturedTypeParameters(klass, builder);
			// A primary constructor is shown only for non-singletons with the option on, as "
			// constructor(...)" preceded by its annotations and visibility.
			if (!klass.getKind().isSingleton()
					&& (Boolean) options.classWithPrimaryConstructor.getValue(options, RendererOptions.PROPERTIES[7])) {
				ConstructorDeclaration primaryConstructor = klass.getPrimaryConstructor();
				if (primaryConstructor != null) {
					builder.append(" ");
					renderer.renderAnnotations(builder, primaryConstructor, null);
					renderer.renderVisibility(primaryConstructor.getVisibility(), builder);
					builder.append(renderer.renderKeyword("constructor"));
					List valueParameters = primaryConstructor.getValueParameters();
					renderer.renderValueParameters(builder, valueParameters, primaryConstructor.hasSynthesizedParameterNames());
				}
			}
			// Supertypes are skipped when the option says so, when the class type is Nothing, or
			// when the only supertype is Any or Any?. Example: a class extending only Any prints
			// no ": ..." part, while one with Bar and Baz prints ": Bar, Baz".
			if (!(Boolean) options.withoutSuperTypes.getValue(options, RendererOptions.PROPERTIES[22])
					&& !BuiltInTypes.isNothing(klass.getDefaultType())) {
				Collection supertypes = klass.getTypeConstructor().getSupertypes();
				if (!supertypes.isEmpty()
						&& (supertypes.size() != 1 || !BuiltInTypes.isAnyOrNullableAny((TypeRef) supertypes.iterator().next()))) {
					DeclarationRenderer.appendSpaceIfNeeded(builder);
					builder.append(": ");
					CollectionsExt.joinTo(supertypes, builder, ", ", null, null, new RendererLambda(renderer, 1), 60);
				}
			}
			renderer.renderWhereSuffix(builder, typeParameters);
		}
		return UnitResult.INSTANCE;
	}

	@Override
	public Cursor queryThumbnailCursor(Uri imageUri) {
		return ((ContentResolver) this.source).query(
			MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
			dataColumns, "kind = 1 AND video_id = ?",
			new String[]{imageUri.getLastPathSegment()}, null);
	}

	@Override
	public Object visitPackageFragment(PackageFragmentNode fragment, Object data) {
		StringBuilder builder = (StringBuilder) data;
		DeclarationRenderer renderer = (DeclarationRenderer) source;
		QualifiedName fqName = fragment.fqName;
		builder.append(renderer.renderKeyword("package-fragment"));
		UnsafeQualifiedName unsafeName = fqName.unsafeName;
		String name = renderer.escape(FqNameRenderer.render(UnsafeQualifiedName.pathSegments(unsafeName)));
		if (name.length() > 0) {
			builder.append(" ");
			builder.append(name);
		}
		if (renderer.options.isDebugMode()) {
			StringBuilder target = builder.append(" in ");
			renderer.renderName(fragment.getContainingDeclaration(), target, false);
		}
		return UnitResult.INSTANCE;
	}

	@Override
	public void onPickerDismissed() {
		ColorFragment fragment = (ColorFragment) source;
		if (((ColorPresenter) fragment.presenter).currentItem != null) {
			ColorAdapter adapter = fragment.colorAdapter;
			List<ColorRvItem> data = adapter.getData();
			adapter.setSelectedPosition(AppUtils2.indexOfColor(
					((ColorPresenter) fragment.presenter).currentItem.color, data, false));
		}
		((ColorFragment) ((ColorPresenter) fragment.presenter).view).updateUi(true);
	}

	@Override
	public void onValueChanged(int value) {
		GraphicsPresenter presenter = (GraphicsPresenter) ((GraphicsFragment) source).presenter;
		ContainerItem item = presenter.currentItem;
		if (item != null) {
			// The graphics page's item kind is not known (GraphicsPresenter stand-in); nothing in the app creates this kind.
		}
		((RenderableView) presenter.view).requestRender();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return (((FilterFragment) source).presenter).onMaskTouch(event, view);
	}

	@Override
	public void onResetClick() {}

	@Override
	public Object visitConstructor(ConstructorDeclaration constructor, Object data) {
		boolean primary = constructor.isPrimary;
		StringBuilder builder = (StringBuilder) data;
		DeclarationRenderer renderer = (DeclarationRenderer) source;
		renderer.renderAnnotations(builder, constructor, null);
		RendererOptions options = renderer.options;
		OptionProperty renderDefaultVisibility = options.renderDefaultVisibility;
		PropertyMeta[] properties = RendererOptions.PROPERTIES;
		boolean visibilityRendered;
		if ((Boolean) renderDefaultVisibility.getValue(options, properties[13])
				|| constructor.getConstructedClass().getModality() != ModalityKind.SEALED) {
			visibilityRendered = renderer.renderVisibility(constructor.getVisibility(), builder);
		} else {
			visibilityRendered = false;
		}
		renderer.renderMemberKind(constructor, builder);
		boolean keywordRendered = (Boolean) options.renderConstructorKeyword.getValue(options, properties[40])
				|| !primary || visibilityRendered;
		if (keywordRendered) {
			builder.append(renderer.renderKeyword("constructor"));
		}
		ClassNode klass = constructor.getContainingClass();
		// With this option a secondary constructor is shown like a primary one, using the class
		// name and type parameters.
		if ((Boolean) options.secondaryConstructorsAsPrimary.getValue(options, properties[25])) {
			if (keywordRendered) {
				builder.append(" ");
			}
			renderer.renderName(klass, builder, true);
			renderer.renderTypeParameters(builder, constructor.getTypeParameters(), false);
		}
		List valueParameters = constructor.getValueParameters();
		renderer.renderValueParameters(builder, valueParameters, constructor.hasSynthesizedParameterNames());
		// Secondary constructors get a " : this(...)" delegation that lists the primary
		// constructor's parameters without defaults or varargs. Example: a primary constructor (a:
		// Int, b: Int = 0, vararg c: String) keeps only a; when none qualify, nothing is appended.
		if ((Boolean) options.renderConstructorDelegation.getValue(options, properties[15]) && !primary) {
			ConstructorNode primaryConstructor = klass.getPrimaryConstructor();
			if (primaryConstructor != null) {
				Iterable parameters = primaryConstructor.getValueParameters();
				// Parameters without default values and without varargs are delegated to this(...)
				ArrayList withoutDefaults = new ArrayList<>();
				for (Object parameter : parameters) {
					ValueParameterNode valueParameter = (ValueParameterNode) parameter;
					if (!valueParameter.declaresDefaultValue() && valueParameter.varargElementType == null) {
						withoutDefaults.add(parameter);
					}
				}
				if (!withoutDefaults.isEmpty()) {
					builder.append(" : ");
					builder.append(renderer.renderKeyword("this"));
					builder.append(CollectionsExt.joinToString(withoutDefaults, ", ", "(", ")", RendererLambdas.EMPTY_STRING, 24));
				}
			}
		}
		if ((Boolean) options.secondaryConstructorsAsPrimary.getValue(options, RendererOptions.PROPERTIES[25])) {
			renderer.renderWhereSuffix(builder, constructor.getTypeParameters());
		}
		return UnitResult.INSTANCE;
	}

	/**
	 * No virtual-view node info is offered; callers always get null, as they do from findFocus.
	 */
	public NodeInfo createNodeInfo(int virtualViewId) {
		return null;
	}

	public NodeInfo findFocus(int focus) {
		return null;
	}

	public String getBucketName() {
		RemoteStorageConfig config = getActiveConfig();
		String bucketName;
		if (config != null) {
			bucketName = config.bucketName;
		} else {
			bucketName = "";
		}
		if (!TextUtils.isEmpty(bucketName)) {
			return bucketName;
		}
		return "gs://example_bucket_one";
	}

	/**
	 * Same lookup as getBucketName for the secondary bucket.
	 */
	public String getBucketName2() {
		RemoteStorageConfig config = getActiveConfig();
		String bucketName2;
		if (config != null) {
			bucketName2 = config.bucketName2;
		} else {
			bucketName2 = "";
		}
		if (!TextUtils.isEmpty(bucketName2)) {
			return bucketName2;
		}
		return "gs://example_bucket_two";
	}

	/**
	 * Returns the config marked as default, else the first one, else a built-in default.
	 */
	public RemoteStorageConfig getActiveConfig() {
		// source must be null or a StorageConfigFile. Example: configs [A with model "eu", B with
		// model "default"] gives B, while [A, C] with no default gives A. With no file or an empty
		// list, a new default is built on each call, so changes made to it are not kept.
		StorageConfigFile configFile = (StorageConfigFile) source;
		if (configFile != null) {
			List<RemoteStorageConfig> configs = configFile.configs;
			if (configs != null && !configs.isEmpty()) {
				for (RemoteStorageConfig config : ((StorageConfigFile) source).configs) {
					if ("default".equals(config.model)) {
						return config;
					}
				}
				return ((StorageConfigFile) source).configs.get(0);
			}
		}

		return createDefaultConfig();
	}

	/** Loads the network configuration once (loadNetworkConfig); getConfig reads it. */
	public void init(Context context) {
		// Later calls change nothing once source is set, because loadNetworkConfig returns early.
		loadNetworkConfig(context);
	}

	/** The active storage config (getActiveConfig). */
	public RemoteStorageConfig getConfig() {
		return getActiveConfig();
	}

	/**
	 * Loads the network configuration from assets directory.
	 */
	public void loadNetworkConfig(Context context) {
		// Returns at once when a file is already held, so only the first load or fallback counts
		// and later calls keep that configuration.
		StorageConfigFile configFile = (StorageConfigFile) source;
		if (configFile != null) {
			return;
		}

		try {
			// The asset file name is built at run time by PathBuilder rather than written here.
			String file = PathBuilder.build(8, ObjectChecks.ASSET_KEYS);
			String json;
			try {
				InputStream stream = context.getAssets().open(file);
				// The buffer is sized from available() and filled with a single read, then decoded
				// as UTF-8.
				byte[] buffer = new byte[stream.available()];
				stream.read(buffer);
				stream.close();
				json = new String(buffer, StandardCharsets.UTF_8);
			} catch (IOException e) {
				Logger2.error("NetworkConfigManager", "Failed to load config from assets: ".concat(file), e);
				json = null;
			}

			// Missing or empty JSON stores a version 1 file holding one default config, so later
			// calls see a loaded file and do not retry.
			if (TextUtils.isEmpty(json)) {
				Logger2.warn("NetworkConfigManager", "Failed to load network config");
				StorageConfigFile fallback = new StorageConfigFile();
				fallback.version = 1;
				ArrayList<RemoteStorageConfig> configs = new ArrayList<>();
				fallback.configs = configs;
				configs.add(createDefaultConfig());
				source = fallback;
				return;
			}

			// If Gson yields null, source stays null: getActiveConfig then builds defaults, and a
			// later call tries loading again.
			StorageConfigFile loaded = new Gson().fromJson(json, StorageConfigFile.class);
			source = loaded;
			if (loaded != null) {
				List<RemoteStorageConfig> configs = loaded.configs;
				if (configs != null) {
					// Parsed configs get their secondary defaults here; missing primary fields
					// stay empty, and getBucketName covers them at read time.
					for (RemoteStorageConfig config : configs) {
						applyDefaults(config);
					}
				}
			}
			Logger2.log(4, "NetworkConfigManager", "Network config loaded successfully");

		} catch (Exception e) {
			Logger2.error("NetworkConfigManager", "Error loading network config", e);
			StorageConfigFile fallback = new StorageConfigFile();
			fallback.version = 1;
			ArrayList<RemoteStorageConfig> configs = new ArrayList<>();
			fallback.configs = configs;
			configs.add(createDefaultConfig());
			source = fallback;
		}
	}

	@Override
	public long getNextLoadPositionUs() {
		SequenceLoader[] loaders = (SequenceLoader[]) source;
		long nextLoadPositionUs = Long.MAX_VALUE;
		for (SequenceLoader loader : loaders) {
			long loaderPositionUs = loader.getNextLoadPositionUs();
			if (loaderPositionUs != Long.MIN_VALUE) {
				nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderPositionUs);
			}
		}
		if (nextLoadPositionUs == Long.MAX_VALUE) {
			return Long.MIN_VALUE;
		}
		return nextLoadPositionUs;
	}

	public void onCurvePointsChanged(PointF[] points, int channel) {
		// Channel 0 is the RGB curve, 1 red, 2 green and 3 blue; other channels change nothing.
		// The same points array is stored in the presenter's curve value and in the selected
		// item's tone curve, followed by a flag refresh and a render. With no selected item
		// nothing is stored, but the reset button state is still updated.
		CurveFragment fragment = (CurveFragment) source;
		CurveAdjustPresenter presenter = fragment.presenter;
		List curveItems = presenter.curveItems;
		CurveRvItem item = (CurveRvItem) CollectionsExt.getOrNull(presenter.curveValue.selectedCurve, curveItems);
		if (item != null) {
			PointFCurves toneCurveValue = presenter.getCurveRvValue(item).getMToneCurveValue();
			if (channel == 0) {
				presenter.curveValue.curveRgb = points;
				toneCurveValue.curveRgb = points;
				presenter.refreshCurveValueFlags();
				((RenderableView) presenter.view).requestRender();
			} else if (channel == 1) {
				presenter.curveValue.curveRed = points;
				toneCurveValue.curveRed = points;
				presenter.refreshCurveValueFlags();
				((RenderableView) presenter.view).requestRender();
			} else if (channel == 2) {
				presenter.curveValue.curveGreen = points;
				toneCurveValue.curveGreen = points;
				presenter.refreshCurveValueFlags();
				((RenderableView) presenter.view).requestRender();
			} else if (channel == 3) {
				presenter.curveValue.curveBlue = points;
				toneCurveValue.curveBlue = points;
				presenter.refreshCurveValueFlags();
				((RenderableView) presenter.view).requestRender();
			}
		}
		fragment.updateResetButton(fragment.presenter.isCurrentCurveChanged());
	}

	@Override
	public void accept(Object o) {
		List list = (List) o;
		ListReceiver receiver = (ListReceiver) source;
		if (receiver != null) {
			receiver.onListLoaded(list);
		}
	}

	@Override
	public Object apply(Object o) {
		String key = (String) o;
		PathResolver resolver = (PathResolver) source;
		String resolved = resolver.resolve(key);
		resolver.cache.put(key, resolved);
		return resolved;
	}

	/**
	 * Cancelling first stops a running fade from hiding the view again after it is shown.
	 */
	public void show() {
		CircleRingView view = (CircleRingView) source;
		view.animate().cancel();
		view.setAlpha(1.0F);
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * Fades to fully transparent over 1000 ms, with an AnimatorCallback of code 5 attached to the
	 * animation.
	 */
	public void fadeOut() {
		((CircleRingView) source).animate().alpha(0.0F).setDuration(1000L).setListener(new AnimatorCallback(5, this));
	}

	/**
	 * Locks the CrashController so simultaneous crashes are processed one at a time. A CrashTask
	 * with the crash time is submitted to its background executor, and the calling thread blocks
	 * until that task ends; any failure while waiting is ignored.
	 */
	public void handleUncaughtException(SettingsProvider settings, Thread thread, Throwable error) {
		CrashController controller = (CrashController) source;
		synchronized (controller) {
			Objects.toString(error);
			thread.getName();
			Log.isLoggable("FirebaseCrashlytics", 3);
			CrashLogs.prepare();
			long currentTimeMillis = System.currentTimeMillis();
			Task task = (controller.backgroundWorker.executor)
					.submit(new CrashTask(controller, currentTimeMillis, error, thread, settings));
			try {
				TaskAwaiter.await(task);
			} catch (Exception ignored) {}
		}
	}

	@Override
	public boolean isLoading() {
		SequenceLoader[] loaders = (SequenceLoader[]) source;
		for (SequenceLoader loader : loaders) {
			if (loader.isLoading()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * No accessibility action is handled here; the result is always false.
	 */
	public boolean performAction(int virtualViewId, int action, Bundle arguments) {
		return false;
	}

	public void setCenterPercent(float percent) {
		((CircleRingView) source).setCenterPercent(percent);
	}

	/**
	 * The prefix is skipped when starting from the name; with startFromDeclarationKeyword set,
	 * annotations and modifiers are dropped but "fun" is still printed. The return type is omitted
	 * entirely with withoutReturnType. Otherwise, with unitReturnType off, a Unit return type is
	 * omitted, so fun f(): Unit prints as "fun f()".
	 */
	public void renderFunction(FunctionNode function, StringBuilder builder) {
		DeclarationRenderer renderer = (DeclarationRenderer) source;
		RendererOptions options = renderer.options;
		if (!renderer.isStartFromName()) {
			OptionProperty startFromKeyword = options.startFromDeclarationKeyword;
			PropertyMeta[] properties = RendererOptions.PROPERTIES;
			if (!(Boolean) startFromKeyword.getValue(options, properties[5])) {
				renderer.renderContextReceivers(builder, function.getContextReceiverParameters());
				renderer.renderAnnotations(builder, function, null);
				renderer.renderVisibility(function.getVisibility(), builder);
				renderer.renderModalityForCallable(function, builder);
				if ((Boolean) options.includeAdditionalModifiers.getValue(options, properties[44])) {
					renderer.renderMemberModifiers(function, builder);
				}
				renderer.renderOverride(function, builder);
				// "operator" and "infix" are printed only if no overridden function already has
				// them, unless alwaysRenderModifiers is on. Example: an override of an operator
				// function prints no "operator".
				if ((Boolean) options.includeAdditionalModifiers.getValue(options, properties[44])) {
					// "operator" and "infix" are only rendered when no overridden function already has them
					boolean renderOperator = false;
					if (function.isOperator()) {
						Collection overridden = function.getOverriddenDescriptors();
						boolean overriddenOperator = false;
						for (Object descriptor : overridden) {
							if (((FunctionNode) descriptor).isOperator()) {
								overriddenOperator = true;
								break;
							}
						}
						renderOperator = !overriddenOperator
								|| (Boolean) options.alwaysRenderModifiers.getValue(options, RendererOptions.PROPERTIES[39]);
					}
					boolean renderInfix = false;
					if (function.isInfix()) {
						Collection overridden = function.getOverriddenDescriptors();
						boolean overriddenInfix = false;
						for (Object descriptor : overridden) {
							if (((FunctionNode) descriptor).isInfix()) {
								overriddenInfix = true;
								break;
							}
						}
						renderInfix = !overriddenInfix
								|| (Boolean) options.alwaysRenderModifiers.getValue(options, RendererOptions.PROPERTIES[39]);
					}
					renderer.renderModifier(builder, function.isTailrec(), "tailrec");
					renderer.renderModifier(builder, function.isSuspend(), "suspend");
					renderer.renderModifier(builder, function.isInline(), "inline");
					renderer.renderModifier(builder, renderInfix, "infix");
					renderer.renderModifier(builder, renderOperator, "operator");
				} else {
					renderer.renderModifier(builder, function.isSuspend(), "suspend");
				}
				renderer.renderMemberKind(function, builder);
				if (renderer.isVerbose()) {
					if (function.isHiddenToOvercomeSignatureClash()) {
						builder.append("/*isHiddenToOvercomeSignatureClash*/ ");
					}
					if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
						builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
					}
				}
			}
			builder.append(renderer.renderKeyword("fun"));
			builder.append(" ");
			List typeParameters = function.getTypeParameters();
			renderer.renderTypeParameters(builder, typeParameters, true);
			renderer.renderReceiver(function, builder);
		}
		renderer.renderName(function, builder, true);
		List valueParameters = function.getValueParameters();
		renderer.renderValueParameters(builder, valueParameters, function.hasSynthesizedParameterNames());
		renderer.renderReceiverAfterName(function, builder);
		TypeRef returnType = function.getReturnType();
		OptionProperty withoutReturnType = options.withoutReturnType;
		PropertyMeta[] properties = RendererOptions.PROPERTIES;
		if (!(Boolean) withoutReturnType.getValue(options, properties[10])) {
			// With unitReturnType off, a null return type falls to the else branch, which prints
			// ": [NULL]".
			if (!(Boolean) options.unitReturnType.getValue(options, properties[9]) && returnType != null) {
				IdentifierName unitName = BuiltInTypes.UNIT_NAME;
				if (!BuiltInTypes.isConstructedFrom(returnType, BuiltInNames.UNIT)) {
					builder.append(": ");
					builder.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
				}
			} else {
				builder.append(": ");
				builder.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
			}
		}
		List typeParameters = function.getTypeParameters();
		renderer.renderWhereSuffix(builder, typeParameters);
	}

	@Override
	public long getBufferedPositionUs() {
		SequenceLoader[] loaders = (SequenceLoader[]) source;
		long bufferedPositionUs = Long.MAX_VALUE;
		for (SequenceLoader loader : loaders) {
			long loaderBufferedPositionUs = loader.getBufferedPositionUs();
			if (loaderBufferedPositionUs != Long.MIN_VALUE) {
				bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
			}
		}
		if (bufferedPositionUs == Long.MAX_VALUE) {
			return Long.MIN_VALUE;
		}
		return bufferedPositionUs;
	}

	/**
	 * The accessor policy is chosen by ordinal: 0 prints modifiers, then for example "getter for "
	 * and the property; 1 renders the accessor as a function; 2 prints nothing; any other ordinal
	 * ends in noWhenBranchMatched.
	 */
	public void visitPropertyAccessor(AccessorNode accessor, StringBuilder builder, String kind) {
		DeclarationRenderer renderer = (DeclarationRenderer) source;
		RendererOptions options = renderer.options;
		int ordinal = ((AccessorRenderPolicy) options.propertyAccessorRenderingPolicy
				.getValue(options, RendererOptions.PROPERTIES[32])).ordinal();
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal == 2) {
					return;
				}
				Preconditions3.noWhenBranchMatched();
				return;
			}
			renderFunction(accessor, builder);
			return;
		}
		renderer.renderMemberModifiers(accessor, builder);
		builder.append(kind.concat(" for "));
		PropertyNode property = accessor.getCorrespondingProperty();
		DeclarationRenderer.renderProperty(renderer, property, builder);
	}

	@Override
	public void reevaluateBuffer(long positionUs) {
		SequenceLoader[] loaders = (SequenceLoader[]) source;
		for (SequenceLoader loader : loaders) {
			loader.reevaluateBuffer(positionUs);
		}
	}

	@Override
	public void onTaskSuccess(int type, String taskId, String result, String extra) {
		ExpandPresenter presenter = (ExpandPresenter) source;
		long startTime = presenter.startTime;
		presenter.startTime = 0L;
		if (startTime > 0L) {
			Analytics.logDuration(presenter.context, "ProcessTime_Expand", System.currentTimeMillis() - startTime);
		}
		kotlin.coroutines.Continuation callback = presenter.taskCallback;
		if (callback != null) {
			callback.resumeWith(result);
		}
	}

	@Override
	public void onActivityResult(Object o) {
		ResultData result = (ResultData) o;
		FragmentHostManager manager = (FragmentHostManager) source;
		LaunchedRequest request = manager.launchedRequests.pollLast();
		if (request != null) {
			String who = request.who;
			int requestCode = request.requestCode;
			ChildFragment fragment = manager.store.findByWho(who);
			if (fragment != null) {
				fragment.onActivityResult(requestCode, result.resultCode, result.data);
				return;
			}
		}
	}

	@Override
	public Object visitPropertyGetter(GetterNode getter, Object data) {
		visitPropertyAccessor(getter, (StringBuilder) data, "getter");
		return UnitResult.INSTANCE;
	}

	@Override
	public Object visitValueParameter(ValueParameterNode parameter, Object data) {
		StringBuilder builder = (StringBuilder) data;
		((DeclarationRenderer) source).renderValueParameter(parameter, true, builder, true);
		return UnitResult.INSTANCE;
	}

	@Override
	public void onDismiss() {
		((BaseDialogFragment) source).dismissSafely();
	}

	@Override
	public Object visitTypeParameter(TypeParameterNode typeParameter, Object data) {
		StringBuilder builder = (StringBuilder) data;
		((DeclarationRenderer) source).renderTypeParameter(typeParameter, builder, true);
		return UnitResult.INSTANCE;
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		int systemWindowTop = insets.getSystemWindowInsetTop();
		DecorDelegate delegate = (DecorDelegate) source;
		Context context = delegate.context;
		int newTop = insets.getSystemWindowInsetTop();
		// 8 is View.GONE.
		int hiddenVisibility = 8;
		boolean showStatusGuard;
		View actionModeView = delegate.actionModeView;
		if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
			boolean shown = delegate.actionModeView.isShown();
			boolean changed = true;
			if (shown) {
				// The two rects are created once and reused on later inset passes.
				if (delegate.tempRect1 == null) {
					delegate.tempRect1 = new Rect();
					delegate.tempRect2 = new Rect();
				}
				Rect insetsRect = delegate.tempRect1;
				Rect localRect = delegate.tempRect2;
				insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
				ViewGroup subDecor = delegate.subDecor;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					boolean tried = ViewUtilsCompat.computeFitSystemWindowsTried;
					ViewUtilsApi29.computeFitSystemWindows(subDecor, insetsRect, localRect);
				} else {
					// Look up View.computeFitSystemWindows once and cache it
					if (!ViewUtilsCompat.computeFitSystemWindowsTried) {
						ViewUtilsCompat.computeFitSystemWindowsTried = true;
						try {
							ViewUtilsCompat.computeFitSystemWindowsMethod = View.class
									.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
							if (!ViewUtilsCompat.computeFitSystemWindowsMethod.isAccessible()) {
								ViewUtilsCompat.computeFitSystemWindowsMethod.setAccessible(true);
							}
						} catch (NoSuchMethodException e) {}
					}
					Method method = ViewUtilsCompat.computeFitSystemWindowsMethod;
					if (method != null) {
						try {
							method.invoke(subDecor, insetsRect, localRect);
						} catch (Exception e) {}
					}
				}
				int top = insetsRect.top;
				int left = insetsRect.left;
				int right = insetsRect.right;
				ViewGroup decor = delegate.subDecor;
				WeakHashMap viewTags = ViewCompatUtils.viewTags;
				WindowInsetsCompat rootInsets = RootInsets.getRootWindowInsets(decor);
				int rootLeft;
				if (rootInsets == null) {
					rootLeft = 0;
				} else {
					rootLeft = rootInsets.getSystemWindowInsetLeft();
				}
				int rootRight;
				if (rootInsets == null) {
					rootRight = 0;
				} else {
					rootRight = rootInsets.getSystemWindowInsetRight();
				}
				boolean marginsChanged;
				// Margins are written only when they differ, and marginsChanged decides whether
				// setLayoutParams runs below.
				if (layoutParams.topMargin == top && layoutParams.leftMargin == left
						&& layoutParams.rightMargin == right) {
					marginsChanged = false;
				} else {
					layoutParams.topMargin = top;
					layoutParams.leftMargin = left;
					layoutParams.rightMargin = right;
					marginsChanged = true;
				}
				// The guard is created the first time a positive top margin appears: hidden, as
				// tall as the top margin, inset by the root's left and right insets, and added at
				// the end of subDecor. Otherwise an existing guard is resized only when its height
				// or margins differ.
				if (top > 0 && delegate.statusGuard == null) {
					delegate.statusGuard = new View(context);
					delegate.statusGuard.setVisibility(View.GONE);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
					params.leftMargin = rootLeft;
					params.rightMargin = rootRight;
					delegate.subDecor.addView(delegate.statusGuard, -1, params);
				} else {
					View statusGuard = delegate.statusGuard;
					if (statusGuard != null) {
						ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
						int height = guardParams.height;
						int topMargin = layoutParams.topMargin;
						if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
							guardParams.height = topMargin;
							guardParams.leftMargin = rootLeft;
							guardParams.rightMargin = rootRight;
							delegate.statusGuard.setLayoutParams(guardParams);
						}
					}
				}
				View statusGuard = delegate.statusGuard;
				boolean hasStatusGuard = statusGuard != null;
				// A guard that is not visible gets its color here: the light variant when the
				// window has SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000) set, else the normal one.
				if (hasStatusGuard && statusGuard.getVisibility() != 0) {
					View guard = delegate.statusGuard;
					guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
							? context.getColor(R.color.abc_decor_view_status_guard_light)
							: context.getColor(R.color.abc_decor_view_status_guard));
				}
				// The guard absorbs the top inset unless action mode is overlaid.
				if (!delegate.overlayActionMode && hasStatusGuard) {
					newTop = 0;
				}
				showStatusGuard = hasStatusGuard;
				changed = marginsChanged;
			} else if (layoutParams.topMargin != 0) {
				layoutParams.topMargin = 0;
				showStatusGuard = false;
			} else {
				showStatusGuard = false;
				changed = false;
			}
			if (changed) {
				delegate.actionModeView.setLayoutParams(layoutParams);
			}
		} else {
			showStatusGuard = false;
		}
		// The guard is shown only while the action mode view is shown and the guard exists; in
		// every other case it is set to GONE.
		View statusGuard = delegate.statusGuard;
		if (statusGuard != null) {
			statusGuard.setVisibility(showStatusGuard ? 0 : hiddenVisibility);
		}
		// Insets are rebuilt only when the top changed. Example: a top of 63 with a guard and no
		// overlay gives views further in a top of 0.
		return ViewCompatUtils.applyInsets(view, systemWindowTop != newTop
				? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom())
				: insets);
	}

	@Override
	public void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras) {
		try {
			((EngagementBinder) source).onGreatestScrollPercentageIncreased(scrollPercentage, extras);
		} catch (RemoteException e) {}
	}

	@Override
	public void onSessionEnded(boolean didUserInteract, Bundle extras) {
		try {
			((EngagementBinder) source).onSessionEnded(didUserInteract, extras);
		} catch (RemoteException e) {}
	}

	@Override
	public void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras) {
		try {
			((EngagementBinder) source).onVerticalScrollEvent(isDirectionUp, extras);
		} catch (RemoteException e) {}
	}

	@Override
	public void onTaskFailed(int type, int errorCode, String taskId, String message) {
		ExpandPresenter presenter = (ExpandPresenter) source;
		presenter.startTime = 0L;
		kotlin.coroutines.Continuation callback = presenter.taskCallback;
		if (callback != null) {
			ExpandPresenter.ExpandTaskException exception = new ExpandPresenter.ExpandTaskException(errorCode, message);
			callback.resumeWith(kotlin.ResultKt.createFailure(exception));
		}
	}

	@Override
	public Object visitReceiverParameter(ReceiverNode receiver, Object data) {
		((StringBuilder) data).append(receiver.getName());
		return UnitResult.INSTANCE;
	}

	@Override
	public void onAdjustValueChanged(int progress, boolean fromUser, int id) {
		if (fromUser) {
			(((FilterFragment) source).presenter).setFilterIntensity(progress);
		}
	}

	@Override
	public Object visitPropertySetter(SetterNode setter, Object data) {
		visitPropertyAccessor(setter, (StringBuilder) data, "setter");
		return UnitResult.INSTANCE;
	}

	@Override
	public boolean continueLoading(long positionUs) {
		boolean madeProgress = false;
		boolean madeProgressThisIteration;
		do {
			long nextLoadPositionUs = getNextLoadPositionUs();
			if (nextLoadPositionUs == Long.MIN_VALUE) {
				return madeProgress;
			}
			SequenceLoader[] loaders = (SequenceLoader[]) source;
			madeProgressThisIteration = false;
			for (SequenceLoader loader : loaders) {
				long loaderPositionUs = loader.getNextLoadPositionUs();
				if (loaderPositionUs == nextLoadPositionUs
						|| (loaderPositionUs != Long.MIN_VALUE && loaderPositionUs <= positionUs)) {
					madeProgressThisIteration |= loader.continueLoading(positionUs);
				}
			}
			madeProgress |= madeProgressThisIteration;
		} while (madeProgressThisIteration);
		return madeProgress;
	}

	@Override
	public void applyFont(Typeface typeface) {
		CollapsingTextHelper helper = (CollapsingTextHelper) source;
		// Material internals, not reachable from outside it; nothing in the app creates this kind.
	}

	@Override
	public Object visitPackageView(PackageViewNode packageView, Object data) {
		StringBuilder builder = (StringBuilder) data;
		DeclarationRenderer renderer = (DeclarationRenderer) source;
		QualifiedName fqName = packageView.fqName;
		builder.append(renderer.renderKeyword("package"));
		UnsafeQualifiedName unsafeName = fqName.unsafeName;
		String name = renderer.escape(FqNameRenderer.render(UnsafeQualifiedName.pathSegments(unsafeName)));
		if (name.length() > 0) {
			builder.append(" ");
			builder.append(name);
		}
		if (renderer.options.isDebugMode()) {
			StringBuilder target = builder.append(" in context of ");
			renderer.renderName(packageView.module, target, false);
		}
		return UnitResult.INSTANCE;
	}

	@Override
	public Object visitTypeAlias(TypeAliasNode typeAlias, Object data) {
		StringBuilder builder = (StringBuilder) data;
		DeclarationRenderer renderer = (DeclarationRenderer) source;
		renderer.renderAnnotations(builder, typeAlias, null);
		renderer.renderVisibility(typeAlias.visibility, builder);
		renderer.renderMemberModifiers(typeAlias, builder);
		builder.append(renderer.renderKeyword("typealias"));
		builder.append(" ");
		renderer.renderName(typeAlias, builder, true);
		renderer.renderTypeParameters(builder, typeAlias.getDeclaredTypeParameters(), false);
		renderer.renderCapturedTypeParameters(typeAlias, builder);
		builder.append(" = ").append(renderer.renderType(typeAlias.getUnderlyingType()));
		return UnitResult.INSTANCE;
	}

	@Override
	public Object visitModule(ModuleNode module, Object data) {
		StringBuilder builder = (StringBuilder) data;
		((DeclarationRenderer) source).renderName(module, builder, true);
		return UnitResult.INSTANCE;
	}

	/**
	 * Stores the given object as-is; the caller must pass the type expected by the methods it will
	 * call.
	 */
	public StorageConfigManager(Object source) {
		this.source = source;
	}

	/**
	 * The ring view fills the layout (-1 is MATCH_PARENT), is centered (gravity 17 is CENTER) and
	 * stays GONE until show() is called.
	 */
	public StorageConfigManager(FrameLayout layout, boolean enabled) {
		View view = new CircleRingView(layout.getContext(), enabled);
		source = view;
		layout.addView(view, -1, -1);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
		layoutParams.gravity = 17;
		view.setLayoutParams(layoutParams);
		view.setVisibility(View.GONE);
	}

	/**
	 * Leaves source null; getInstance uses this constructor, and loadNetworkConfig later fills
	 * source.
	 */
	public StorageConfigManager() {}
}
