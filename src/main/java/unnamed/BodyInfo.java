/*
 * Turns a 73-entry body pose key point set into image-normalized quads for hands, arms, neck,
 * torso, head and face regions, each guarded by a visibility flag. computeNormalizedAnchors
 * derives normalized anchor points and sizes. It has to run before computeRegions for headOk to be
 * true, because only it sets sizeLeft and sizeRight in this class. computeRegions checks key point
 * scores through allPointsVisible. For each region that passes, it builds 20-float quads with
 * buildQuad, fillQuad or setQuadCorners and concatenates them into the public poly arrays. A poly
 * array is replaced only when its flag is true, so a false flag leaves whatever array was there
 * before.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

import com.android.algo.bodyPoseDt.BodyPoseKeyPoint;

/**
 * Extends FaceLandmarks, whose faceRect is read here as the face bounds for hasValidBounds and the
 * face-centred regions.
 */
public final class BodyInfo extends FaceLandmarks {

	// Minimum key point score for a point to count as visible.
	private static final double KPS = 0.4;

	/**
	 * bodyPoints
	 */
	public BodyPoseKeyPoint[] keyPoints;

	/**
	 * Starts as an empty Rect from the constructor, and cropOk is true only once it holds a
	 * non-empty area and the face bounds are valid.
	 */
	public Rect boundsRect;

	public boolean hasPose;
	/**
	 * Snapshot of hasValidBounds() taken at the start of every computeRegions call.
	 */
	public boolean hasBounds;

	// Computed body part regions (null/false when insufficient points).
	public boolean cropOk;

	/**
	 * armOk is true when any of the four flags after it holds, and each of those needs its own
	 * four key points scored at 0.4 or more.
	 */
	public boolean armOk;
	public boolean leftElbowOk, leftElbowAltOk;
	public boolean rightElbowOk, rightElbowAltOk;

	/**
	 * Four 20-float quads back to back: offsets 0, 20, 40 and 60 hold the quads from the point
	 * sets checked by leftElbowOk, leftElbowAltOk, rightElbowOk and rightElbowAltOk, in that
	 * order.
	 */
	public float[] armPolys;

	/**
	 * Needs key points 67 and 72 visible and both sizeLeft and sizeRight above zero.
	 */
	public boolean headOk;

	/**
	 * 40 floats: the quad built on points 63–66 at offset 0 and the one on points 68–71 at offset
	 * 20.
	 */
	public float[] extraPolys;

	/**
	 * computeRegions always gives both neck flags the same value.
	 */
	public boolean neckOk, neckAltOk;

	/**
	 * One 20-float quad built from key points 19, 20 and 42.
	 */
	public float[] neckPoly;

	public boolean upperBodyOk;

	/**
	 * faceOkA feeds upperBodyOk, while faceOkB and torsoAltOk are set but gate no array in this
	 * class.
	 */
	public boolean faceOkA, faceOkB;
	public boolean torsoOk, torsoAltOk;

	/**
	 * Four quads at offsets 0, 20, 40 and 60, built from points (3,14,12,6), (6,12,10,8),
	 * (48,59,56,50) and (50,56,54,52).
	 */
	public float[] torsoPolys;

	/**
	 * Both tilt flags always receive the same value.
	 */
	public boolean headTiltOk, headTiltAltOk;

	/**
	 * 40 floats: the area from points 0, 1, 3 and 61 at offset 0, then the area from points 1, 59,
	 * 61 and 62 at offset 20.
	 */
	public float[] headTiltPolys;

	public boolean faceRegionOk;

	/**
	 * 40 floats: two quads placed along the line through points 1 and 61, offset relative to the
	 * face rect centre.
	 */
	public float[] faceRegionPolys;

	public float[] poseFloats;

	public boolean bottomRegionOk;

	public boolean centerOk;

	/**
	 * Key points 67 and 72 divided by image width and height, so points inside the image map into
	 * 0–1.
	 */
	public PointF anchorNormA;
	public PointF anchorNormB;
	/**
	 * Both sizes are pixel spans divided by imgW only, then scaled by 0.65.
	 */
	public float sizeLeft;
	public float sizeRight;
	/**
	 * Midpoint of key points 18 and 44, normalized like the anchors, with centerRadius also
	 * divided by imgW alone.
	 */
	public PointF centerNorm;
	public float centerRadius;

	/**
	 * 40 floats: two quads placed along the line from key point 0 to key point 62, one near each
	 * end.
	 */
	public float[] bottomRegionPolys;
	public boolean leftHandOk;
	public boolean rightHandOk;
	/**
	 * Each is one 20-float quad, replaced only when the matching hand flag is true.
	 */
	public float[] leftHandPoly;
	public float[] rightHandPoly;

	/** @noinspection SameParameterValue*/
	public static void fillQuad(float[] dest, int imgW, int imgH, PointF a, PointF b, PointF topLeft, PointF topRight, float ratioA, float ratioB) {
		// scaledA is ratioA times the a–b length and scaledB is ratioB times the topLeft–topRight
		// width. pA and pB come from extendPoint in the a→b and b→a directions, and each corner is
		// offsetPoint of pA or pB by scaledB against the a–b line, with topLeft or topRight as
		// reference. Example: a–b of 100 px with ratioA 0.2 gives scaledA 20, and a width of 50
		// with ratioB 0.7 gives scaledB 35.
		float dist01 = GeometryUtils.distance(a, b);
		float dist23 = GeometryUtils.distance(topLeft, topRight);
		float scaledA = ratioA * dist01;
		PointF pA = DistanceUtil.extendPoint(a, b, scaledA);
		float scaledB = ratioB * dist23;
		PointF p0 = DistanceUtil.offsetPoint(a, b, pA, topLeft, scaledB, true);
		PointF p1 = DistanceUtil.offsetPoint(a, b, pA, topRight, scaledB, true);
		PointF pB = DistanceUtil.extendPoint(b, a, scaledA);
		PointF p2 = DistanceUtil.offsetPoint(a, b, pB, topRight, scaledB, true);
		PointF p3 = DistanceUtil.offsetPoint(a, b, pB, topLeft, scaledB, true);
		// Corners p0 and p1 sit at pA and corners p2 and p3 at pB, which is the order
		// setQuadCorners pairs into edge midpoints.
		setQuadCorners(dest, imgW, imgH, p0, p1, p2, p3);
	}

	/**
	 * Reduces four points to midpoints: the a–b and c–d midpoints form the axis and the a–d and
	 * b–c midpoints set the width. The result goes into a fresh 20-float array.
	 */
	public static float[] buildQuad(int imgW, int imgH, PointF a, PointF b, PointF c, PointF d, float ratioA, float ratioB) {
		float[] dest = new float[20];
		PointF m1 = DistanceUtil.midpoint(a, b);
		PointF m2 = DistanceUtil.midpoint(c, d);
		PointF m3 = DistanceUtil.midpoint(a, d);
		PointF m4 = DistanceUtil.midpoint(b, c);
		fillQuad(dest, imgW, imgH, m1, m2, m3, m4, ratioA, ratioB);
		return dest;
	}

	/**
	 * dest needs an even length of at least 18, because the loop below touches dest[i + 1]; every
	 * caller here passes 20.
	 */
	public static void setQuadCorners(float[] dest, int imgW, int imgH, PointF p0, PointF p1, PointF p2, PointF p3) {
		dest[0] = p0.x;
		dest[1] = p0.y;
		dest[2] = p1.x;
		dest[3] = p1.y;
		dest[4] = p2.x;
		dest[5] = p2.y;
		dest[6] = p3.x;
		dest[7] = p3.y;

		// Edge midpoints are taken from the pixel corners before normalization: slots 8–9 hold
		// p0–p3, 10–11 hold p1–p2, 12–13 hold p0–p1 and 14–15 hold p3–p2.
		PointF c03 = DistanceUtil.midpoint(p0, p3);
		dest[8] = c03.x;
		dest[9] = c03.y;
		PointF c12 = DistanceUtil.midpoint(p1, p2);
		dest[10] = c12.x;
		dest[11] = c12.y;
		PointF c01 = DistanceUtil.midpoint(p0, p1);
		dest[12] = c01.x;
		dest[13] = c01.y;
		PointF c32 = DistanceUtil.midpoint(p3, p2);
		dest[14] = c32.x;
		dest[15] = c32.y;

		// Divides every even slot by imgW and every odd slot by imgH, including 16–19, which are
		// zero in a fresh array and stay zero. Example with imgW 1000 and imgH 500: corner (100,
		// 50) becomes (0.1, 0.1). The division is in float, so a zero size yields infinity or NaN
		// rather than an exception.
		for (var i = 0; i < dest.length; i += 2) {
			dest[i] /= imgW;
			dest[i + 1] /= imgH;
		}

		// Written after the loop, so slot 16 stays in pixels: c01 at (150, 50) and c32 at (150,
		// 250) give 200.
		dest[16] = GeometryUtils.distance(c01, c32);
	}

	/**
	 * Starts with a one-element array, so allPointsVisible and computeNormalizedAnchors reject the
	 * object until a 73-entry array is assigned.
	 */
	public BodyInfo() {
		this.keyPoints = new BodyPoseKeyPoint[1];
		this.boundsRect = new Rect();
	}

	/**
	 * Rect.isEmpty is true when the width or height is zero or negative, so a degenerate face box
	 * counts as invalid.
	 */
	public final boolean hasValidBounds() {
		return this.faceRect != null && !this.faceRect.isEmpty();
	}

	public final void computeNormalizedAnchors(int imgW, int imgH) {
		// Any length other than 73 returns at once and leaves the earlier anchor values unchanged.
		if (this.keyPoints == null || this.keyPoints.length != 73) {
			return;
		}

		this.anchorNormA = new PointF(this.keyPoints[67].point.x / (float) imgW, this.keyPoints[67].point.y / (float) imgH);
		this.anchorNormB = new PointF(this.keyPoints[72].point.x / (float) imgW, this.keyPoints[72].point.y / (float) imgH);

		// Takes the longer of two point-pair spans, and no scores are checked here. Example: 200
		// px on a 1000 px wide image gives 0.2 × 0.65 = 0.13.
		float leftSize = Math.max(GeometryUtils.distance(this.keyPoints[63].point, this.keyPoints[65].point), GeometryUtils.distance(this.keyPoints[64].point, this.keyPoints[66].point));
		this.sizeLeft = leftSize / (float) imgW * 0.65F;

		float rightSize = Math.max(GeometryUtils.distance(this.keyPoints[68].point, this.keyPoints[70].point), GeometryUtils.distance(this.keyPoints[69].point, this.keyPoints[71].point));
		this.sizeRight = rightSize / (float) imgW * 0.65F;

		PointF leftAnchorPx = this.keyPoints[18].point;
		PointF rightAnchorPx = this.keyPoints[44].point;
		PointF centerPx = DistanceUtil.midpoint(leftAnchorPx, rightAnchorPx);
		this.centerNorm = new PointF(centerPx.x / (float) imgW, centerPx.y / (float) imgH);

		float anchorDist = GeometryUtils.distance(leftAnchorPx, rightAnchorPx);
		this.centerRadius = 0.65F * anchorDist / (float)imgW;
	}

	public final void computeRegions(int imgW, int imgH) {
		this.hasBounds = this.hasValidBounds();

		// LEFT_HAND 15 20 42 47
		// RIGHT_HAND 16 19 43 46
		this.leftHandOk = this.allPointsVisible(15, 20, 42, 47);
		// Points go to buildQuad as 15, 47, 42, 20, so the axis runs from the 15–47 midpoint to
		// the 42–20 midpoint.
		if (this.leftHandOk) {
			this.leftHandPoly = buildQuad(imgW, imgH, this.keyPoints[15].point, this.keyPoints[47].point, this.keyPoints[42].point, this.keyPoints[20].point, 0.2f, 0.7f);
		}

		this.rightHandOk = this.allPointsVisible(16, 19, 43, 46);
		if (this.rightHandOk) {
			this.rightHandPoly = buildQuad(imgW, imgH, this.keyPoints[16].point, this.keyPoints[46].point, this.keyPoints[43].point, this.keyPoints[19].point, 0.2f, 0.7f);
		}

		// BODY_CENTER 18 / 44
		this.centerOk = this.allPointsVisible(18, 44);

		// L_ELBOW 21 23 28 30
		// L_ARM 23 24 27 28
		// R_ELBOW 32 34 39 41
		// R_ARM 34 35 38 39
		this.leftElbowOk = allPointsVisible(21, 23, 28, 30);
		this.leftElbowAltOk = allPointsVisible(23, 24, 27, 28);
		this.rightElbowOk = allPointsVisible(32, 34, 39, 41);
		this.rightElbowAltOk = allPointsVisible(34, 35, 38, 39);
		// Any one of the four flags triggers all four quads, which are built from every point used
		// below regardless of score. The individual flags tell which 20-float block rests on
		// visible points.
		this.armOk = leftElbowOk || rightElbowOk || leftElbowAltOk || rightElbowAltOk;
		if (this.armOk) {
			float[] arm1 = buildQuad(imgW, imgH, this.keyPoints[21].point, this.keyPoints[30].point, this.keyPoints[28].point, this.keyPoints[23].point, 0.3F, 0.8F);
			float[] arm2 = buildQuad(imgW, imgH, this.keyPoints[23].point, this.keyPoints[28].point, this.keyPoints[27].point, this.keyPoints[24].point, 0.3F, 0.8F);
			float[] arm3 = buildQuad(imgW, imgH, this.keyPoints[32].point, this.keyPoints[41].point, this.keyPoints[39].point, this.keyPoints[34].point, 0.3F, 0.8F);
			float[] arm4 = buildQuad(imgW, imgH, this.keyPoints[34].point, this.keyPoints[39].point, this.keyPoints[38].point, this.keyPoints[35].point, 0.3F, 0.8F);
			var merged = new float[80];
			System.arraycopy(arm1, 0, merged, 0, 20);
			System.arraycopy(arm2, 0, merged, 20, 20);
			System.arraycopy(arm3, 0, merged, 40, 20);
			System.arraycopy(arm4, 0, merged, 60, 20);
			this.armPolys = merged;
		}

		// NECK 19 20 42
		this.neckAltOk = this.neckOk = this.allPointsVisible(19, 20, 42);
		// n3 and n4 are placed by extendPoint at pa = 0.4 of the 20–42 distance from each end,
		// with key point 19 as the offset reference. The corners with the true flag are offset by
		// pb = 0.6 × pa and the others by pa. Example: 100 px gives pa 40 and pb 24.
		if (this.neckOk) {
			float ratioA = 0.4f;
			float ratioB = 0.6f;
			float[] neck = new float[20];
			PointF n0 = this.keyPoints[20].point;
			PointF n1 = this.keyPoints[42].point;
			PointF n2 = this.keyPoints[19].point;
			float dist = GeometryUtils.distance(n0, n1);
			float pa = ratioA * dist;
			PointF n3 = DistanceUtil.extendPoint(n0, n1, pa);
			float pb = ratioB * pa;
			PointF nc0 = DistanceUtil.offsetPoint(n0, n1, n3, n2, pb, true);
			PointF n4 = DistanceUtil.extendPoint(n1, n0, pa);
			PointF nc1 = DistanceUtil.offsetPoint(n0, n1, n4, n2, pb, true);
			PointF nc2 = DistanceUtil.offsetPoint(n0, n1, n4, n2, pa, false);
			PointF nc3 = DistanceUtil.offsetPoint(n0, n1, n3, n2, pa, false);
			setQuadCorners(neck, imgW, imgH, nc0, nc1, nc2, nc3);
			this.neckPoly = neck;
		}

		// 3 14 6 12
		this.faceOkA = allPointsVisible(3, 14, 6, 12);
		// 6 12 8 10
		this.faceOkB = allPointsVisible(6, 12, 8, 10);
		// 48 50 52 54
		this.torsoOk = this.allPointsVisible(48, 50, 52, 54);
		// 52 54 56 59
		this.torsoAltOk = this.allPointsVisible(52, 54, 56, 59);
		// Either faceOkA or torsoOk builds all four quads, including those whose points neither
		// flag checked.
		this.upperBodyOk = this.faceOkA || this.torsoOk;
		if (this.upperBodyOk) {
			float[] upper1 = buildQuad(imgW, imgH, this.keyPoints[3].point, this.keyPoints[14].point, this.keyPoints[12].point, this.keyPoints[6].point, 0.3F, 0.8F);
			float[] upper2 = buildQuad(imgW, imgH, this.keyPoints[6].point, this.keyPoints[12].point, this.keyPoints[10].point, this.keyPoints[8].point, 0.3F, 0.8F);
			float[] lower1 = buildQuad(imgW, imgH, this.keyPoints[48].point, this.keyPoints[59].point, this.keyPoints[56].point, this.keyPoints[50].point, 0.3F, 0.8F);
			float[] lower2 = buildQuad(imgW, imgH, this.keyPoints[50].point, this.keyPoints[56].point, this.keyPoints[54].point, this.keyPoints[52].point, 0.3F, 0.8F);
			var bodyPolys = new float[80];
			System.arraycopy(upper1, 0, bodyPolys, 0, 20);
			System.arraycopy(upper2, 0, bodyPolys, 20, 20);
			System.arraycopy(lower1, 0, bodyPolys, 40, 20);
			System.arraycopy(lower2, 0, bodyPolys, 60, 20);
			this.torsoPolys = bodyPolys;
		}

		// HEAD_LEFT 67 72
		this.headOk = this.allPointsVisible(67, 72) && this.sizeLeft > 0 && this.sizeRight > 0;
		// Only points 67 and 72 are score-checked here; the face quads use points 63–66 and 68–71
		// as they are.
		if (this.headOk) {
			// LEFT_FACE 63 65 64 66
			// RIGHT_FACE 71 69 68 70
			float ratioA = 0.2F;
			float ratioB = 0.7F;
			var leftFace = new float[20];
			fillQuad(leftFace, imgW, imgH, this.keyPoints[63].point, this.keyPoints[65].point, this.keyPoints[64].point, this.keyPoints[66].point, ratioA, ratioB);
			var rightFace = new float[20];
			fillQuad(rightFace, imgW, imgH, this.keyPoints[71].point, this.keyPoints[69].point, this.keyPoints[68].point, this.keyPoints[70].point, ratioA, ratioB);
			var headParts = new float[40];
			System.arraycopy(leftFace, 0, headParts, 0, 20);
			System.arraycopy(rightFace, 0, headParts, 20, 20);
			this.extraPolys = headParts;
		}

		// FACE_TOP 0 1 3 59 61 62
		this.headTiltAltOk = this.headTiltOk = this.allPointsVisible(0, 1, 3, 59, 61, 62);
		// The left area is measured along the 1→61 line from point 1: lMid1 sits 1.5 × |3–1| away,
		// so 20 px gives 30. Its corners are offset by |0–1| with the true flag and by twice that
		// with the false flag. The right area mirrors this from point 61, using |61–59| and
		// |61–62| with point 62 as reference.
		if (this.headTiltOk) {
			// 0 1 3 61
			var leftArea = new float[20];
			float edge1 = GeometryUtils.distance(this.keyPoints[3].point, this.keyPoints[1].point);
			float edge2 = GeometryUtils.distance(this.keyPoints[0].point, this.keyPoints[1].point);
			PointF lMid1 = DistanceUtil.extendPoint(this.keyPoints[1].point, this.keyPoints[61].point, 1.5F * edge1);
			PointF l1 = DistanceUtil.offsetPoint(this.keyPoints[1].point, this.keyPoints[61].point, lMid1, this.keyPoints[0].point, edge2, true);
			PointF l2 = DistanceUtil.offsetPoint(this.keyPoints[1].point, this.keyPoints[61].point, this.keyPoints[0].point, this.keyPoints[0].point, edge2, true);
			PointF l3 = DistanceUtil.offsetPoint(this.keyPoints[1].point, this.keyPoints[61].point, this.keyPoints[0].point, this.keyPoints[0].point, 2.0F * edge2, false);
			PointF l4 = DistanceUtil.offsetPoint(this.keyPoints[1].point, this.keyPoints[61].point, lMid1, this.keyPoints[0].point, 2.0F * edge2, false);
			setQuadCorners(leftArea, imgW, imgH, l1, l2, l3, l4);
			// 1 61 62 59
			var rightArea = new float[20];
			float edge3 = GeometryUtils.distance(this.keyPoints[61].point, this.keyPoints[59].point);
			float edge4 = GeometryUtils.distance(this.keyPoints[61].point, this.keyPoints[62].point);
			PointF r1 = DistanceUtil.offsetPoint(this.keyPoints[1].point, this.keyPoints[61].point, this.keyPoints[62].point, this.keyPoints[62].point, edge4, true);
			PointF rMid2 = DistanceUtil.extendPoint(this.keyPoints[61].point, this.keyPoints[1].point, 1.5F * edge3);
			PointF r2 = DistanceUtil.offsetPoint(this.keyPoints[1].point, this.keyPoints[61].point, rMid2, this.keyPoints[62].point, edge4, true);
			PointF r3 = DistanceUtil.offsetPoint(this.keyPoints[1].point, this.keyPoints[61].point, rMid2, this.keyPoints[62].point, 2.0F * edge4, false);
			PointF r4 = DistanceUtil.offsetPoint(this.keyPoints[1].point, this.keyPoints[61].point, this.keyPoints[62].point, this.keyPoints[62].point, 2.0F * edge4, false);
			setQuadCorners(rightArea, imgW, imgH, r1, r2, r3, r4);
			var headParts = new float[40];
			System.arraycopy(leftArea, 0, headParts, 0, 20);
			System.arraycopy(rightArea, 0, headParts, 20, 20);
			this.headTiltPolys = headParts;
		}

		// FACE 0 1 61 62
		this.faceRegionOk = this.allPointsVisible(0, 1, 61, 62) && this.hasValidBounds();
		if (this.faceRegionOk) {
			// LEFT_QUAD_FACE 1 61 0
			// RIGHT_QUAD_FACE 61 62 1
			var leftQuad = new float[20];
			PointF fb1 = this.keyPoints[1].point;
			PointF fb2 = this.keyPoints[61].point;
			// Rect.centerX and centerY return ints, so the reference centre is rounded down to
			// whole pixels.
			PointF fbCenter = new PointF(this.faceRect.centerX(), this.faceRect.centerY());
			float fbDist = GeometryUtils.distance(this.keyPoints[1].point, this.keyPoints[0].point);
			PointF center1 = DistanceUtil.extendPoint(fb1, fb2, 1.5F * fbDist);
			// With fbDist = |1–0| of 40 px, center1 lies 60 px along 1→61 and center2 40 px beyond
			// it. The near corners are offset by 20 and the far ones by 48.
			PointF lc1 = DistanceUtil.offsetPoint(fb1, fb2, center1, fbCenter, 0.5F * fbDist, true);
			PointF center2 = DistanceUtil.extendPoint(fb1, center1, fbDist);
			PointF lc2 = DistanceUtil.offsetPoint(fb1, fb2, center2, fbCenter, 0.5F * fbDist, true);
			PointF lc3 = DistanceUtil.offsetPoint(fb1, fb2, center2, fbCenter, 1.2F * fbDist, false);
			PointF lc4 = DistanceUtil.offsetPoint(fb1, fb2, center1, fbCenter, 1.2F * fbDist, false);
			setQuadCorners(leftQuad, imgW, imgH, lc1, lc2, lc3, lc4);

			var rightQuad = new float[20];
			// fbDist2 only places the right-side centres along the line, while the offsets reuse
			// fbDist from the left side.
			float fbDist2 = GeometryUtils.distance(this.keyPoints[61].point, this.keyPoints[62].point);
			PointF rightCenter1 = DistanceUtil.extendPoint(fb2, fb1, 1.5F * fbDist2);
			PointF rightCenter2 = DistanceUtil.extendPoint(fb2, rightCenter1, fbDist2);
			PointF rc1 = DistanceUtil.offsetPoint(fb1, fb2, rightCenter2, fbCenter, 0.5F * fbDist, true);
			PointF rc2 = DistanceUtil.offsetPoint(fb1, fb2, rightCenter1, fbCenter, 0.5F * fbDist, true);
			PointF rc3 = DistanceUtil.offsetPoint(fb1, fb2, rightCenter1, fbCenter, 1.2F * fbDist, false);
			PointF rc4 = DistanceUtil.offsetPoint(fb1, fb2, rightCenter2, fbCenter, 1.2F * fbDist, false);
			setQuadCorners(rightQuad, imgW, imgH, rc1, rc2, rc3, rc4);

			var faceParts = new float[40];
			System.arraycopy(leftQuad, 0, faceParts, 0, 20);
			System.arraycopy(rightQuad, 0, faceParts, 20, 20);
			this.faceRegionPolys = faceParts;
		}

		// FACE 0 62
		this.bottomRegionOk = this.allPointsVisible(0, 62) && this.hasValidBounds();
		if (this.bottomRegionOk) {
			var leftQuad = new float[20];
			PointF fb0 = this.keyPoints[0].point;
			PointF fb1 = this.keyPoints[62].point;
			PointF fbCenter = new PointF(this.faceRect.centerX(), this.faceRect.centerY());
			float fbDist = GeometryUtils.distance(fb0, fb1);
			// With fbDist 100, left1 lies 60 px from point 0 and left2 30 px further, and the
			// offsets are 40 and 80; the right quad mirrors this from point 62.
			PointF left1 = DistanceUtil.extendPoint(fb0, fb1, fbDist * 0.6F);
			PointF lc1 = DistanceUtil.offsetPoint(fb0, fb1, left1, fbCenter, fbDist * 0.4F, true);
			PointF left2 = DistanceUtil.extendPoint(fb0, left1, fbDist * 0.3F);
			PointF lc2 = DistanceUtil.offsetPoint(fb0, fb1, left2, fbCenter, fbDist * 0.4F, true);
			PointF lc3 = DistanceUtil.offsetPoint(fb0, fb1, left2, fbCenter, fbDist * 0.8F, false);
			PointF lc4 = DistanceUtil.offsetPoint(fb0, fb1, left1, fbCenter, fbDist * 0.8F, false);
			setQuadCorners(leftQuad, imgW, imgH, lc1, lc2, lc3, lc4);

			var rightQuad = new float[20];
			PointF right1 = DistanceUtil.extendPoint(fb1, fb0, fbDist * 0.6F);
			PointF right2 = DistanceUtil.extendPoint(fb1, right1, fbDist * 0.3F);
			PointF rc1 = DistanceUtil.offsetPoint(fb0, fb1, right2, fbCenter, fbDist * 0.4F, true);
			PointF rc2 = DistanceUtil.offsetPoint(fb0, fb1, right1, fbCenter, fbDist * 0.4F, true);
			PointF rc3 = DistanceUtil.offsetPoint(fb0, fb1, right1, fbCenter, fbDist * 0.8F, false);
			PointF rc4 = DistanceUtil.offsetPoint(fb0, fb1, right2, fbCenter, fbDist * 0.8F, false);
			setQuadCorners(rightQuad, imgW, imgH, rc1, rc2, rc3, rc4);

			var faceParts = new float[40];
			System.arraycopy(leftQuad, 0, faceParts, 0, 20);
			System.arraycopy(rightQuad, 0, faceParts, 20, 20);
			this.bottomRegionPolys = faceParts;
		}

		// Depends on boundsRect, which the constructor leaves empty, so it stays false until a
		// non-empty rect is stored.
		this.cropOk = this.boundsRect != null && !this.boundsRect.isEmpty() && this.hasValidBounds();
	}

	/**
	 * Every index passed in this class lies in 0–72. With 73 points and no indices, the result is
	 * true.
	 */
	public final boolean allPointsVisible(int... indices) {
		if (this.keyPoints != null && this.keyPoints.length == 73) {
			for (int i = 0; i < indices.length; i++) {
				int index = indices[i];
				if (index > this.keyPoints.length) {
					return false;
				}

				// The first score below 0.4 ends the check with false.
				if (this.keyPoints[index].score < KPS) {
					if (Logger2.enabled) {
					}

					return false;
				}
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * True only when all thirteen counters named in the expression are zero; nothing in this class
	 * changes them.
	 */
	public final boolean allCountsZero() {
		return this.lostCountQ == 0 && this.lostCountR == 0 && this.lostCountS == 0 && this.lostCountU == 0 && this.lostCountW == 0 && this.lostCountX == 0 && this.lostCountY == 0 && this.lostCountZ == 0 && this.lostCountA == 0 && this.lostCountB == 0 && this.lostCountC == 0 && this.lostCountD == 0 && this.lostCountE == 0;
	}


	public int lostCountQ;
	public int lostCountR;
	public int lostCountS;
	public int lostCountT;
	public int lostCountU;
	public int lostCountV;
	public int lostCountW;
	public int lostCountX;
	public int lostCountY;
	public int lostCountZ;
	public int lostCountA;
	public int lostCountB;
	public int lostCountC;
	public int lostCountD;
	public int lostCountE;
}
