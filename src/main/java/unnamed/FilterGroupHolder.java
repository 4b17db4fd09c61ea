/*
 * Builds and owns a GPU filter group made of five dual-input shader filters, a pass-through filter
 * and an overlay filter. createInitialized returns a holder that is already initialized unchanged.
 * Otherwise it makes a fresh group, fills each member field, initializes any member that is new,
 * and initializes the group last. applyOpacity binds a framebuffer's first texture to a filter and
 * sets its mix level. onDestroy releases the base group and then every member.
 */
package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class FilterGroupHolder extends BaseFilterGroup {
    public DualInputShaderFilter filterA;
    public DualInputShaderFilter filterB;
    public DualInputShaderFilter filterC;
    public DualInputShaderFilter filterD;
    public DualInputShaderFilter filterE;
    public GpuTextureCoordFilter passThroughFilter;
    public DualInputShaderFilter overlayFilter;
    public FaceLandmarkInfo landmarkInfo;

    public FilterGroupHolder(Context context) {
        super(context);
    }

    // Returns the given holder if it is already initialized, otherwise builds and initializes a new one.
    public static FilterGroupHolder createInitialized(Context context, FilterGroupHolder holder) {
        if (ModelUtils.isInitialized(holder)) {
            return holder;
        }
        // An uninitialized holder passed in is not repaired; a new group is built and returned,
        // and the passed holder is left as it was.
        FilterGroupHolder group = new FilterGroupHolder(context);

        group.filterA = DualInputShaderFilter.createInitialized(context, group.filterA);
        group.filterB = DualInputShaderFilter.createInitialized(context, group.filterB);
        group.filterC = DualInputShaderFilter.createInitialized(context, group.filterC);
        group.filterD = DualInputShaderFilter.createInitialized(context, group.filterD);

        // The pass-through vertex shader multiplies the position by uMVPMatrix and forwards four
        // texture coordinates unchanged; the second shader source is fetched from the native
        // library.
        GpuTextureCoordFilter passThrough = group.passThroughFilter;
        if (!ModelUtils.isInitialized(passThrough)) {
            passThrough = new GpuTextureCoordFilter(context,
                    "uniform mat4 uMVPMatrix;" +
                    "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    "attribute vec4 inputTextureCoordinate2;\n" +
                    "attribute vec4 inputTextureCoordinate3;\n" +
                    "attribute vec4 inputTextureCoordinate4;\n" +
                    " \n" +
                    "varying vec2 textureCoordinate;\n" +
                    "varying vec2 textureCoordinate2;\n" +
                    "varying vec2 textureCoordinate3;\n" +
                    "varying vec2 textureCoordinate4;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = uMVPMatrix * position;\n" +
                    "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                    "    textureCoordinate2 =  inputTextureCoordinate2.xy;\n" +
                    "    textureCoordinate3 =  inputTextureCoordinate3.xy;\n" +
                    "    textureCoordinate4 =  inputTextureCoordinate4.xy;\n" +
                    "}",
                    GPUImageNativeLibrary.a(context, 16));
            // Only a newly constructed pass-through filter gets these -1 values and init(); an
            // existing initialized one is kept untouched.
            passThrough.textureId2 = -1;
            passThrough.openTidyLocation = -1;
            passThrough.init();
        }
        group.passThroughFilter = passThrough;

        group.filterE = DualInputShaderFilter.createInitialized(context, group.filterE);

        // Same reuse-or-create pattern as the pass-through filter: a new overlay is built and
        // initialized only when the current field is not initialized.
        DualInputShaderFilter overlay = group.overlayFilter;
        if (!ModelUtils.isInitialized(overlay)) {
            overlay = new DualInputShaderFilter(context, 2,
                    GPUImageNativeLibrary.a(context, 85));
            overlay.init();
        }
        group.overlayFilter = overlay;

        // The group's own init runs only after all seven member fields have been assigned.
        group.init();
        return group;
    }

    /**
     * The pass mixes src in at the level: alpha is percent/100, so 0 (the AI beauty levels'
     * neutral) mixes nothing in and 100 all of it. A null filter or src makes this a no-op.
     */
    public static void applyOpacity(final DualInputShaderFilter filter, final int percent, final GlFramebuffer src) {
        if (src != null && filter != null) {
            filter.setTexture(src.textureIds[0], false);
            // Example: percent 35 gives alpha 0.35F; dividing the float cast keeps the result from
            // truncating to 0 as integer division would.
            filter.setAlpha((float)percent / 100.0F);
        }

    }

    @Override
    public final void onDestroy() {
        // The base group is destroyed first, then the seven members are disposed in the order
        // createInitialized assigned them.
        super.onDestroy();
        ModelUtils.disposeIfNotNull(this.filterA);
        ModelUtils.disposeIfNotNull(this.filterB);
        ModelUtils.disposeIfNotNull(this.filterC);
        ModelUtils.disposeIfNotNull(this.filterD);
        ModelUtils.disposeIfNotNull(this.passThroughFilter);
        ModelUtils.disposeIfNotNull(this.filterE);
        ModelUtils.disposeIfNotNull(this.overlayFilter);
    }
}
