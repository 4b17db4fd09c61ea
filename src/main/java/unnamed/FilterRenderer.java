/*
 * Renders body-reshaping edits on GL textures from a CropParams that updateConfig sets.
 * updateConfig stores the params and rebuilds one of two filter chains. The first is a per-body
 * cutout chain driven by detection results, used when the absolute offset is below 0.005. The
 * second is a composite group holding the single manual filter named by itemId. supports then
 * draws sourceTexture into destinationTexture through a preview, the cutout chain, a pass-through,
 * the composite group, or the composite group followed by a height-stretch pass. Filters are
 * created lazily and cached in fields across frames, and render disposes them.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.text.TextUtils;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class FilterRenderer extends RenderableBase {
    /**
     * Manual-edit chain; a fresh one starts with a blank CropParams and receives the real one in
     * updateConfig.
     */
    public FilterGroup2 compositeFilter;
    /**
     * Automatic chain holding per-body shape, warp and refraction passes.
     */
    public CutoutFilter cutoutFilter;
    /**
     * Second pass that stretches the composite output for Height_H and Height_V items.
     */
    public ShaderEffectFilter heightFilter;
    /**
     * Shared pass-through filter, also used to draw the contrast and mask previews.
     */
    public BaseFilter maskFilter;
    /**
     * viewWidth and viewHeight size the cutout and composite chains; the previews and the height
     * pass use the inherited surface size instead.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Latest params from updateConfig; supports tolerates null only in its two preview checks.
     */
    public CropParams config;

    public FilterRenderer(Context context) {
        super(context);
    }

    // Releases the filters and layer textures held by this renderer.
    @Override
    public final void render() {
        // Clearing initialized lets markDirty set it again later.
        initialized = false;
        ModelUtils.disposeIfNotNull(compositeFilter);
        ModelUtils.disposeIfNotNull(cutoutFilter);
        ModelUtils.disposeIfNotNull(heightFilter);
        ModelUtils.disposeIfNotNull(maskFilter);
        // config must be non-null here, because both layer textures are read from it.
        ModelUtils.recycleIfReady(config.maskTexture);
        ModelUtils.recycleIfReady(config.contrastTexture);
        // glFinish blocks until all queued GL commands have completed before returning.
        GLES20.glFinish();
    }

    /**
     * Picks one path in fixed priority and returns true on every path: contrast preview, then mask
     * preview, then the automatic path when the absolute offset is below 0.005, then the composite
     * group. For example, an offset of 0.003 with detected bodies draws through the cutout chain
     * even when itemId names a manual edit.
     */
    @Override
    public final boolean supports(final int sourceTexture, final int destinationTexture) {
        Context ctx = context;

        if (config != null && config.showContrast && ModelUtils.isReady(config.contrastTexture)) {
            BaseFilter maskFilter = this.maskFilter;
            // create receives the cached filter and its result is stored back, so later frames
            // pass that same instance in.
            maskFilter = BaseFilter.create(ctx, maskFilter);
            this.maskFilter = maskFilter;

            // Previews are sized to the surface, unlike the cutout and composite chains, which use
            // the view size.
            maskFilter.onOutputSizeChanged(surfaceWidth, surfaceHeight);
            TypedHolder2 runner = TypedHolder2.getInstance(ctx);
            runner.renderWithFramebuffer(maskFilter, config.contrastTexture.texId,
                    destinationTexture, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            return true;
        }

        if (config != null && config.showMask && ModelUtils.isReady(config.maskTexture)) {
            BaseFilter maskFilter = this.maskFilter;
            maskFilter = BaseFilter.create(ctx, maskFilter);
            this.maskFilter = maskFilter;

            maskFilter.onOutputSizeChanged(surfaceWidth, surfaceHeight);
            TypedHolder2 runner = TypedHolder2.getInstance(ctx);
            runner.renderWithFramebuffer(maskFilter, config.maskTexture.texId,
                    destinationTexture, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            return true;
        }

        // From here on config must be non-null, since offset is read without a check.
        float pointStrength = Math.abs(config.offset);

        if (pointStrength < 0.005f) {
            DetectResult points = config.detectResult;
            // Without detected bodies, the automatic path just copies the source through the
            // pass-through filter.
            boolean hasPoints = points != null && !points.isEmpty();

            if (hasPoints) {
                CutoutFilter cutoutFilter = this.cutoutFilter;
                cutoutFilter = CutoutFilter.obtain(ctx, cutoutFilter);
                this.cutoutFilter = cutoutFilter;

                cutoutFilter.onOutputSizeChanged(viewWidth, viewHeight);
                TypedHolder2 runner = TypedHolder2.getInstance(ctx);
                runner.renderWithFramebuffer(cutoutFilter, sourceTexture,
                        destinationTexture, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
                return true;
            } else {
                BaseFilter maskFilter = this.maskFilter;
                maskFilter = BaseFilter.create(ctx, maskFilter);
                this.maskFilter = maskFilter;

                maskFilter.onOutputSizeChanged(surfaceWidth, surfaceHeight);
                TypedHolder2 runner = TypedHolder2.getInstance(ctx);
                runner.renderWithFramebuffer(maskFilter, sourceTexture,
                        destinationTexture, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
                return true;
            }
        }

        FilterGroup2 compositeFilter = this.compositeFilter;
        // A fresh group gets a blank CropParams; the real params arrive with the next
        // updateConfig.
        boolean needsRecreate = !ModelUtils.hasOption(compositeFilter);

        if (needsRecreate) {
            compositeFilter = new FilterGroup2(ctx);
            CropParams config = new CropParams();
            compositeFilter.config = config;
            compositeFilter.init();
            this.compositeFilter = compositeFilter;
        }

        compositeFilter.onOutputSizeChanged(viewWidth, viewHeight);

        String configType = config.itemId;
        boolean isHeightType = TextUtils.equals(configType, "Height_H")
                || TextUtils.equals(configType, "Height_V");

        // Only a Height_H or Height_V item with an absolute offset above 0.005 needs the extra
        // pass; every other item draws the composite straight into the destination.
        if (!isHeightType || !(Math.abs(config.offset) > 0.005f)) {
            TypedHolder2 runner = TypedHolder2.getInstance(ctx);
            runner.renderWithFramebuffer(this.compositeFilter, sourceTexture,
                    destinationTexture, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            return true;
        }

        TypedHolder2 runner = TypedHolder2.getInstance(ctx);
        FloatBuffer quadBuf = GlBuffers.vertexBuffer;
        FloatBuffer texBuf = GlBuffers.textureBuffer;
        // The composite result goes to an intermediate framebuffer, and its first texture feeds
        // the height pass.
        GlFramebuffer frame = runner.renderFrame(this.compositeFilter, sourceTexture, quadBuf, texBuf);

        ShaderEffectFilter heightFilter = this.heightFilter;
        if (!ModelUtils.hasOption(heightFilter)) {
            // Built once with the shared vertex shader and a fragment shader taken from
            // GPUImageNativeLibrary, then reused across frames.
            heightFilter = new ShaderEffectFilter(
                    ctx,
                    "uniform mat4 uMVPMatrix;attribute vec4 position;\n" +
                            "attribute vec4 inputTextureCoordinate;\n \n" +
                            "varying vec2 textureCoordinate;\n \n" +
                            "void main()\n" +
                            "{\n" +
                            "    gl_Position = uMVPMatrix * position;\n" +
                            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                            "}",
                    GPUImageNativeLibrary.a(ctx, 109),
                    1);
            heightFilter.init();
        }
        this.heightFilter = heightFilter;

        heightFilter.onOutputSizeChanged(surfaceWidth, surfaceHeight);

        // start and end go to the second and third uniforms.
        heightFilter.setFloat(config.start, heightFilter.secondUniformLocation);
        heightFilter.setFloat(config.end, heightFilter.thirdUniformLocation);

        boolean isHeightH = TextUtils.equals(config.itemId, "Height_H");
        float strength = config.offset;

        // The first uniform selects the axis: 0 for Height_H, 1 for Height_V.
        heightFilter.setFloat(isHeightH ? 0.0f : 1.0f, heightFilter.firstUniformLocation);
        int loc = heightFilter.fourthUniformLocation;

        // An offset of 40 gives 1 - 40/400 = 0.9 for Height_H and 40/400 + 1 = 1.1 for Height_V,
        // so the same offset scales the two axes in opposite directions.
        if (isHeightH) {
            heightFilter.setFloat(1.0f - strength / 400.0f, loc);
        } else {
            heightFilter.setFloat(strength / 400.0f + 1.0f, loc);
        }

        TypedHolder2.getInstance(ctx).renderWithFramebuffer(
                heightFilter, frame.textureIds[0], destinationTexture, quadBuf, texBuf);

        // The intermediate framebuffer is handed back only after its texture has been drawn into
        // the destination.
        frame.cacheOrRelease();
        return true;
    }

    /**
     * Stores config and rebuilds the chain that supports will use for it. If the absolute offset
     * is below 0.005 and bodies were detected, it refills the cutout chain body by body. If the
     * offset is below 0.005 and no bodies were detected, it only stores config. Otherwise it
     * configures the manual filter named by itemId and rebuilds the composite group around it.
     */
    public final void updateConfig(CropParams config) {
        this.config = config;
        float pointStrength = Math.abs(config.offset);
        Context ctx = context;
        if (pointStrength < 0.005f) {
            DetectResult points = this.config.detectResult;
            boolean hasPoints = points != null && !points.isEmpty();

            if (hasPoints) {
                CutoutFilter cutoutFilter = this.cutoutFilter;
                cutoutFilter = CutoutFilter.obtain(ctx, cutoutFilter);
                this.cutoutFilter = cutoutFilter;

                cutoutFilter.onOutputSizeChanged(this.viewWidth, this.viewHeight);

                // Both lists are cleared first so that filters from the previous update do not
                // stay in the chain.
                CutoutFilter cutout = this.cutoutFilter;
                cutout.sticker = config.detectResult;
                Context filterContext = cutout.context;
                ArrayList list = cutout.filters;
                ArrayList pendingList = cutout.mergedFilters;
                if (pendingList != null) {
                    pendingList.clear();
                }
                if (list != null) {
                    list.clear();
                }

                // Shape programs are cached per BodyInfo in this map, so each body keeps its
                // compiled program across updates.
                HashMap shapeFilterMap = (HashMap) cutout.overlayFilter;
                for (BodyInfo bodyPoint : ((DetectResult) cutout.sticker).bodies) {
                    // Bodies whose counts are all zero get no shape pass.
                    if (bodyPoint.allCountsZero()) {
                        continue;
                    }

                    BodyShapeProgram shapeFilter = (BodyShapeProgram) shapeFilterMap.get(bodyPoint);

                    if (shapeFilter == null) {
                        if (!ModelUtils.hasOption(shapeFilter)) {
                            shapeFilter = new BodyShapeProgram(
                                    filterContext,
                                    "uniform mat4 uMVPMatrix;attribute vec4 position;\n" +
                                            "attribute vec4 inputTextureCoordinate;\n \n" +
                                            "varying vec2 textureCoordinate;\n \n" +
                                            "void main()\n" +
                                            "{\n" +
                                            "    gl_Position = uMVPMatrix * position;\n" +
                                            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                                            "}",
                                    GPUImageNativeLibrary.a(filterContext, 37));
                            shapeFilter.init();
                        }
                        shapeFilterMap.put(bodyPoint, shapeFilter);
                    }

                    shapeFilter.onOutputSizeChanged(cutout.width, cutout.height);
                    // Each flag is 1 when its joint check failed. The array is queued with
                    // runOnDraw for the next draw, and only when the uniform location was found; a
                    // location of -1 means the uniform is absent.
                    if (bodyPoint.armOk && Math.abs((float) bodyPoint.lostCountU) > 0.0f
                            && bodyPoint.armPolys != null && Math.abs(bodyPoint.lostCountU) > 0) {
                        int[] legValid = shapeFilter.validBuffer;
                        legValid[0] = !bodyPoint.leftElbowOk ? 1 : 0;
                        legValid[1] = !bodyPoint.leftElbowAltOk ? 1 : 0;
                        legValid[2] = !bodyPoint.rightElbowOk ? 1 : 0;
                        legValid[3] = !bodyPoint.rightElbowAltOk ? 1 : 0;
                        int legValidLocation = shapeFilter.legValidArrayLoc;
                        if (legValidLocation >= 0) {
                            shapeFilter.runOnDraw(new DispatchRunnable10(legValidLocation, legValid));
                        }
                    }

                    // The second flag array follows the same scheme, gated on upperBodyOk, a
                    // nonzero lostCountZ and non-null torsoPolys.
                    if (bodyPoint.upperBodyOk && Math.abs((float) bodyPoint.lostCountZ) > 0.0f
                            && bodyPoint.torsoPolys != null && Math.abs(bodyPoint.lostCountZ) > 0) {
                        int[] autoValid = shapeFilter.autoBuffer;
                        autoValid[0] = !bodyPoint.faceOkA ? 1 : 0;
                        autoValid[1] = !bodyPoint.faceOkB ? 1 : 0;
                        autoValid[2] = !bodyPoint.torsoOk ? 1 : 0;
                        autoValid[3] = !bodyPoint.torsoAltOk ? 1 : 0;
                        int autoValidBufLoc = shapeFilter.armValidArrayLoc;
                        if (autoValidBufLoc >= 0) {
                            shapeFilter.runOnDraw(new DispatchRunnable10(autoValidBufLoc, autoValid));
                        }
                    }

                    // Polygon arrays are uploaded once per BodyInfo. Setting hasPose on the body
                    // itself makes later updates refresh only the strengths below.
                    if (!bodyPoint.hasPose) {
                        shapeFilter.setFloatArray(shapeFilter.headEdgeArrayLoc, bodyPoint.headTiltPolys);
                        shapeFilter.setFloatArray(shapeFilter.hipArrayLoc, bodyPoint.neckPoly);
                        shapeFilter.setFloatArray(shapeFilter.legsArrayLoc, bodyPoint.poseFloats);
                        shapeFilter.setFloatArray(shapeFilter.neckArrayLoc, bodyPoint.faceRegionPolys);
                        shapeFilter.setFloatArray(shapeFilter.waistEdgeArrayLoc, bodyPoint.leftHandPoly);
                        shapeFilter.setFloatArray(shapeFilter.armsArrayLoc, bodyPoint.armPolys);
                        shapeFilter.setFloatArray(shapeFilter.broadArrayLoc, bodyPoint.torsoPolys);
                        shapeFilter.setFloatArray(shapeFilter.whrEdgeArrayLoc, bodyPoint.rightHandPoly);
                        shapeFilter.setFloatArray(shapeFilter.breastLiftArrayLoc, bodyPoint.extraPolys);
                        shapeFilter.setFloatArray(shapeFilter.thickArrayLoc, bodyPoint.bottomRegionPolys);
                        bodyPoint.hasPose = true;
                    }

                    // Strengths are integer percentages turned into floats; for example,
                    // lostCountQ 35 gives 0.35.
                    shapeFilter.setFloat((float) bodyPoint.lostCountQ / 100, shapeFilter.autoHeadLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountC / 100, shapeFilter.autoNeckLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountR / 100, shapeFilter.autoWaistLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountS / 100, shapeFilter.autoWHRLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountW / 100, shapeFilter.autoBreastsLiftLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountX / 100, shapeFilter.autoHipsLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountY / 100, shapeFilter.autoHipsLiftLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountU / 100, shapeFilter.autoLegsLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountZ / 100, shapeFilter.autoArmsLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountA / 100, shapeFilter.autoBroadLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountB / 100, shapeFilter.autoSquareLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountD / 100, shapeFilter.autoThicknessLoc);
                    shapeFilter.setFloat((float) bodyPoint.lostCountE / 100, shapeFilter.autoThicknessHeightLoc);
                    // Aspect ratio of the output; for example, 1080 by 1920 gives 0.5625.
                    shapeFilter.setFloat(shapeFilter.outputWidth * 1.0f / shapeFilter.outputHeight, shapeFilter.ratioLoc);
                    list.add(shapeFilter);
                }

                // Warp passes are cached per BodyInfo in a second map and skipped when lostCountV
                // is 0.
                HashMap warpFilterMap = (HashMap) cutout.blurFilter;
                for (BodyInfo bodyPoint : ((DetectResult) cutout.sticker).bodies) {
                    if (bodyPoint.lostCountV == 0) {
                        continue;
                    }

                    WarpFilter warpFilter = (WarpFilter) warpFilterMap.get(bodyPoint);

                    if (warpFilter == null) {
                        if (!ModelUtils.hasOption(warpFilter)) {
                            warpFilter = new WarpFilter(
                                    filterContext,
                                    "uniform mat4 uMVPMatrix;attribute vec4 position;\n" +
                                            "attribute vec4 inputTextureCoordinate;\n \n" +
                                            "varying vec2 textureCoordinate;\n \n" +
                                            "void main()\n" +
                                            "{\n" +
                                            "    gl_Position = uMVPMatrix * position;\n" +
                                            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                                            "}",
                                    GPUImageNativeLibrary.a(filterContext, 84));
                            warpFilter.init();
                        }
                        warpFilterMap.put(bodyPoint, warpFilter);
                    }

                    warpFilter.onOutputSizeChanged(cutout.width, cutout.height);
                    PointF anchorA = bodyPoint.anchorNormA;
                    PointF anchorB = bodyPoint.anchorNormB;
                    warpFilter.setFloatArray(warpFilter.firstCenterLocation, new float[]{anchorA.x, anchorA.y});
                    warpFilter.setFloatArray(warpFilter.secondCenterLocation, new float[]{anchorB.x, anchorB.y});
                    float sizeLeft = bodyPoint.sizeLeft;
                    float sizeRight = bodyPoint.sizeRight;
                    warpFilter.setFloat(sizeLeft, warpFilter.firstRadiusLocation);
                    warpFilter.setFloat(sizeRight, warpFilter.secondRadiusLocation);

                    // Enlarging and shrinking use different divisors: 50 gives 50/125 + 1 = 1.4,
                    // while -50 gives -50/400 + 1 = 0.875.
                    int warpStrength = bodyPoint.lostCountV;
                    if (warpStrength > 0) {
                        warpFilter.setFloat(warpStrength / 125.0f + 1.0f, warpFilter.scaleLocation);
                    } else {
                        warpFilter.setFloat(warpStrength / 400.0f + 1.0f, warpFilter.scaleLocation);
                    }

                    list.add(warpFilter);
                }

                // Refraction passes use a third per-body map and are skipped when lostCountT is 0.
                HashMap magnifyFilterMap = (HashMap) cutout.maskFilter;
                for (BodyInfo bodyPoint : ((DetectResult) cutout.sticker).bodies) {
                    if (bodyPoint.lostCountT == 0) {
                        continue;
                    }

                    RefractionFilter magnifyFilter = (RefractionFilter) magnifyFilterMap.get(bodyPoint);

                    if (magnifyFilter == null) {
                        if (!ModelUtils.hasOption(magnifyFilter)) {
                            magnifyFilter = new RefractionFilter(filterContext);
                            magnifyFilter.init();
                        }
                        magnifyFilterMap.put(bodyPoint, magnifyFilter);
                    }

                    magnifyFilter.onOutputSizeChanged(cutout.width, cutout.height);
                    PointF center = bodyPoint.centerNorm;
                    magnifyFilter.setFloatArray(magnifyFilter.centerPointLocation, new float[]{center.x, center.y});
                    magnifyFilter.setFloat(bodyPoint.centerRadius, magnifyFilter.radiusLocation);

                    // Both branches give 1 - strength/400; for example, 100 gives 0.75 and -100
                    // gives 1.25.
                    int magnifyStrength = bodyPoint.lostCountT;
                    if (magnifyStrength > 0) {
                        magnifyFilter.setFloat(-magnifyStrength / 400.0f + 1.0f, magnifyFilter.scaleLocation);
                    } else {
                        magnifyFilter.setFloat(-magnifyStrength / 400.0f + 1.0f, magnifyFilter.scaleLocation);
                    }

                    list.add(magnifyFilter);
                }

                // When no body added a pass, a pass-through filter keeps the chain from being
                // empty.
                if (list != null && list.isEmpty()) {
                    list.add(cutout.baseFilter = BaseFilter.create(filterContext, cutout.baseFilter));
                }

                // Runs only after the filter list is complete.
                cutout.updateMergedFilters();
            }
            // The automatic path returns without touching the composite group.
            return;
        }

        FilterGroup2 compositeFilter = this.compositeFilter;
        if (!ModelUtils.hasOption(compositeFilter)) {
            compositeFilter = new FilterGroup2(ctx);
            compositeFilter.config = new CropParams();
            compositeFilter.init();
        }
        this.compositeFilter = compositeFilter;
        compositeFilter.onOutputSizeChanged(this.viewWidth, this.viewHeight);

        FilterGroup2 group = this.compositeFilter;
        Context groupContext = group.context;
        // The group's placeholder params are replaced here, and the addFilter checks below read
        // them back.
        group.config = config;
        // itemId can match only one of the names tested below, so each call configures at most one
        // manual filter. Each filter also needs an absolute offset above 0.005.
        boolean isHead = TextUtils.equals(config.itemId, "Head_Manual") && Math.abs(config.offset) > 0.005f;
        // center doubles as the magnify centre for Muscles_Magnify.
        PointF headPoint = config.center;

        if (isHead) {
            if (!ModelUtils.hasOption(group.headFilter)) {
                (group.headFilter = new ShaderEffectFilter(groupContext, "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", GPUImageNativeLibrary.a(groupContext, 78), 0)).init();
            }

            group.headFilter.onOutputSizeChanged(group.width, group.height);
            // Head uniforms are the centre, the aspect ratio, config.scale and the strength as
            // offset/100; for example, an offset of -30 gives -0.3.
            group.headFilter.setFloatArray(group.headFilter.firstUniformLocation, new float[]{headPoint.x, headPoint.y});
            group.headFilter.setFloat(group.width * 1.0f / group.height, group.headFilter.fourthUniformLocation);
            group.headFilter.setFloat(config.scale, group.headFilter.secondUniformLocation);
            group.headFilter.setFloat(config.offset / 100.0f, group.headFilter.thirdUniformLocation);
        }

        if (TextUtils.equals(config.itemId, "Slim_Manual") && Math.abs(config.offset) > 0.005f) {
            if (!ModelUtils.hasOption(group.slimFilter)) {
                (group.slimFilter = new GPUImageRatioEdgeFilter(groupContext)).init();
            }

            group.slimFilter.onOutputSizeChanged(group.width, group.height);
            group.slimFilter.updateEdgePoint(config);
            // Slim passes offset/100 as intensity, while Muscles_Muscles below passes the negated
            // value. So an offset of 20 gives 0.2 here and -0.2 there.
            group.slimFilter.setFloat(config.offset / 100.0f, group.slimFilter.intensityLocation);
        }

        if (TextUtils.equals(config.itemId, "Chest_Manual") && Math.abs(config.offset) > 0.005f) {
            WarpFilter chestFilter = group.chestFilter;
            if (!ModelUtils.hasOption(chestFilter)) {
                chestFilter = new WarpFilter(groupContext, "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", GPUImageNativeLibrary.a(groupContext, 84));
                chestFilter.init();
            }
            group.chestFilter = chestFilter;

            chestFilter.onOutputSizeChanged(group.width, group.height);
            PointF chestPoint = config.rightCenter;
            group.chestFilter.setFloatArray(group.chestFilter.firstCenterLocation, new float[]{config.leftCenter.x, config.leftCenter.y});
            group.chestFilter.setFloatArray(group.chestFilter.secondCenterLocation, new float[]{chestPoint.x, chestPoint.y});
            group.chestFilter.setFloat(config.leftRadius, group.chestFilter.firstRadiusLocation);
            group.chestFilter.setFloat(config.rightRadius, group.chestFilter.secondRadiusLocation);
            float chestStrength = config.offset;
            // Uses the same split as the per-body warp: an offset of 25 gives 1.2 and an offset of
            // -40 gives 0.9.
            if (chestStrength > 0.0f) {
                group.chestFilter.setFloat(chestStrength / 125.0f + 1.0f, group.chestFilter.scaleLocation);
            } else {
                group.chestFilter.setFloat(chestStrength / 400.0f + 1.0f, group.chestFilter.scaleLocation);
            }
        }

        if (TextUtils.equals(config.itemId, "Muscles_Muscles") && Math.abs(config.offset) > 0.005f) {
            if (!ModelUtils.hasOption(group.musclesFilter)) {
                (group.musclesFilter = new GPUImageRatioEdgeFilter(groupContext)).init();
            }

            group.musclesFilter.onOutputSizeChanged(group.width, group.height);
            group.musclesFilter.updateEdgePoint(config);
            group.musclesFilter.setFloat(-config.offset / 100.0f, group.musclesFilter.intensityLocation);
        }

        if (TextUtils.equals(config.itemId, "Muscles_Magnify") && Math.abs(config.offset) > 0.005f) {
            if (!ModelUtils.hasOption(group.magnifyFilter)) {
                (group.magnifyFilter = new RefractionFilter(groupContext)).init();
            }

            group.magnifyFilter.onOutputSizeChanged(group.width, group.height);
            group.magnifyFilter.setFloatArray(group.magnifyFilter.centerPointLocation, new float[]{headPoint.x, headPoint.y});
            // The radius comes from config.scale. A strength of 25 gives 1.2 and -40 gives 0.9,
            // whereas the per-body refraction uses 1 - strength/400.
            group.magnifyFilter.setFloat(config.scale, group.magnifyFilter.radiusLocation);

            float magnifyStrength = config.offset;
            if (magnifyStrength > 0.0f) {
                group.magnifyFilter.setFloat(magnifyStrength / 125.0f + 1.0f, group.magnifyFilter.scaleLocation);
            } else {
                group.magnifyFilter.setFloat(magnifyStrength / 400.0f + 1.0f, group.magnifyFilter.scaleLocation);
            }
        }

        // The chain is rebuilt from scratch. Each add repeats its item test, so only the filter
        // configured above is added.
        FilterGroup2 chain = this.compositeFilter;
        ArrayList filters = chain.filters;
        ArrayList pendingFilters = chain.mergedFilters;
        if (pendingFilters != null) {
            pendingFilters.clear();
        }
        if (filters != null) {
            filters.clear();
        }
        if (TextUtils.equals(chain.config.itemId, "Head_Manual") && Math.abs(chain.config.offset) > 0.005f) {
            chain.addFilter(chain.headFilter);
        }
        if (TextUtils.equals(chain.config.itemId, "Slim_Manual") && Math.abs(chain.config.offset) > 0.005f) {
            chain.addFilter(chain.slimFilter);
        }
        if (TextUtils.equals(chain.config.itemId, "Muscles_Muscles") && Math.abs(chain.config.offset) > 0.005f) {
            chain.addFilter(chain.musclesFilter);
        }
        if (TextUtils.equals(chain.config.itemId, "Muscles_Magnify") && Math.abs(chain.config.offset) > 0.005f) {
            chain.addFilter(chain.magnifyFilter);
        }
        if (TextUtils.equals(chain.config.itemId, "Chest_Manual") && Math.abs(chain.config.offset) > 0.005f) {
            chain.addFilter(chain.chestFilter);
        }
        // With no matching item, the group falls back to a pass-through default filter so it is
        // never empty.
        if (filters.size() == 0) {
            if (!ModelUtils.hasOption(chain.defaultFilter)) {
                (chain.defaultFilter = new BaseFilter(chain.context)).init();
            }
            chain.addFilter(chain.defaultFilter);
        }
        // Runs only after the chain's filter list is final.
        chain.updateMergedFilters();
    }

    /**
     * Sets initialized to true if it is not already; render clears it again.
     */
    public final void markDirty() {
        boolean i = initialized;

        if (i) {
            return;
        }
        initialized = true;
    }
}
