/*
 * Turns raw MotionEvents into scale, rotation and drag callbacks. Each handleTouch call runs three
 * stages in order: a span-based scale stage kept in scaleDetector that reports through
 * listener.onMultiTouch, a two-pointer rotation stage in rotationDetector that forwards angles to
 * touchLock's control view, and a single-pointer drag stage that reports deltas through
 * listener.onSingleTouch past the touch slop. The active pointer and lastX/lastY are shared by
 * pointer bookkeeping and the drag stage.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

public final class TouchGestureHandler extends BaseGestureDetector {

	public float lastX, lastY;
	public VelocityTracker velocityTracker;
	public final float minFlingVelocity;
	public final float touchSlop;
	public int activePointerId;
	public int activePointerIndex;
	public final TwoFingerGestureDetector rotationDetector;
	public final TouchSlopHelper scaleDetector;
	public MotionEvent lastEvent;
	public TouchEventListener listener;
	public TouchLock touchLock;
	public boolean dragging;

	public TouchGestureHandler(Context context) {
		super(context);
		ViewConfiguration config = ViewConfiguration.get(context);
		this.minFlingVelocity = (float)config.getScaledMinimumFlingVelocity();
		this.touchSlop = (float)config.getScaledTouchSlop();
		this.rotationDetector = new TwoFingerGestureDetector(context, new PendingFlagReset(this));
		this.activePointerId = -1;
		this.activePointerIndex = 0;
		// Seeded with an empty cancel event so lastEvent is non-null from construction.
		this.lastEvent = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
		TouchTargetState callback = new TouchTargetState();
		// Pointing the callback back at this handler lets the scale stage report through
		// this.listener.
		callback.target = this;
		callback.finished = false;
		this.scaleDetector = new TouchSlopHelper(context, callback);
		this.scaleDetector.useGestureDetector = false;
	}
	
	public final void handleTouch(MotionEvent event) {
		scaleGesture: {
			this.lastEvent = MotionEvent.obtain(event);
			TouchSlopHelper helper = this.scaleDetector;
			int slop = helper.touchSlop;
			// maxPointers serves as the minimum span in averaged-pointer mode; touchSlop is the
			// button-mode minimum and also the change needed to start a scale.
			int slop2 = helper.maxPointers;
			TouchTargetState callback = helper.callback;
			int action = event.getActionMasked();
			
			if (helper.useGestureDetector) {
				helper.gestureDetector.onTouchEvent(event);
			}

			int pointerCount = event.getPointerCount();
			boolean scrollEvent = (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
			// pointerCount 2 marks the button-driven mode, so releasing the stylus button here
			// ends it like an up event.
			boolean systemGesture = helper.pointerCount == 2 && !scrollEvent;
			boolean endEvent = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || systemGesture;
			if (action == MotionEvent.ACTION_DOWN || endEvent) {
				if (helper.moved) {
					callback.finished = false;
					helper.moved = false;
					helper.totalDx = 0;
					helper.pointerCount = 0;
				} else if(helper.isPointerActive() && endEvent) {
					helper.moved = false;
					helper.totalDx = 0;
					helper.pointerCount = 0;
				}
				// End events only reset state; no span or scale is computed for them.
				if (endEvent) break scaleGesture;
			} 
			// Entering button mode: the current position becomes the fixed anchor kept in
			// velocityX/velocityY, and the baseline span is cleared.
			if (!helper.moved && helper.useSystemGesture && !helper.isPointerActive() && !endEvent && scrollEvent) {
				helper.velocityX = event.getX();
				helper.velocityY = event.getY();
				helper.pointerCount = 2;
				helper.totalDx = 0f;
			}

			boolean moveEvent = false;
			moveEvent = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN || systemGesture;
			boolean changedUp = action == MotionEvent.ACTION_POINTER_UP;
			int skipIndex = changedUp ? event.getActionIndex() : -1;
			int count = changedUp ? pointerCount - 1 : pointerCount;

			float focusX, focusY;
			if (helper.isPointerActive()) {
				focusX = helper.velocityX;
				focusY = helper.velocityY;
				// In button mode the focus is the anchor, and scrolling records whether the
				// pointer is above it.
				helper.scrolling = event.getY() < focusY;
			} else {
				float sumX = 0f, sumY = 0f;
				for (int i = 0; i < pointerCount; ++i) {
					if (skipIndex == i) continue;
					sumX += event.getX(i);
					sumY += event.getY(i);
				}

				// Example: pointers at (100,200) and (300,400) give a focus of (200,300).
				focusY = sumY / (float)count;
				focusX = sumX / (float)count;
			}

			float devSumX = 0f, devSumY = 0f;
			for (int i = 0; i < pointerCount; ++i) {
				if (skipIndex == i) continue;
				devSumX += Math.abs(event.getX(i) - focusX);
				devSumY += Math.abs(event.getY(i) - focusY);
			}
			// Span is twice the mean distance from the focus per axis; the example gives devX =
			// devY = 200 and a span of about 282.8, while button mode uses only the vertical part.
			float devX = devSumX / (float)count * 2f;
			float devY = devSumY / (float)count * 2f;
			float spanSq = helper.isPointerActive() ? devY : (float)Math.hypot(devX, devY);

			boolean wasInProgress = helper.moved;
			helper.downX = focusX;
			helper.downY = focusY;
			// An averaged-pointer scale ends when the span drops under the minimum or the pointer
			// set changes, and the current span becomes the baseline.
			if (!helper.isPointerActive() && helper.moved && (spanSq < slop2 || moveEvent)) {
				callback.finished = false;
				helper.moved = false;
				helper.totalDx = spanSq;
			}
			if (moveEvent) {
				helper.lastX = spanSq;
				helper.lastY = spanSq;
				helper.totalDx = spanSq;
			}
			int slopEpsilon = helper.isPointerActive() ? slop : slop2;
			// A scale starts once the span reaches the mode's minimum and either a scale was
			// running before this event or the span has drifted more than touchSlop from the
			// baseline.
			if (!helper.moved &&
				spanSq >= slopEpsilon &&
				(wasInProgress || Math.abs(spanSq - helper.totalDx) > slop)) {
				helper.lastX = spanSq;
				helper.lastY = spanSq;
				helper.moved = true;
			}

			boolean moveMove = action == MotionEvent.ACTION_MOVE;
			if (moveMove) {
				// lastX holds the current span and lastY the previous one; 200 then 220 gives a
				// factor of 1.1.
				helper.lastX = spanSq;
				float scaleFactor = -1f;
				if (helper.moved) {
					boolean scaleChange = false;
					if (helper.isPointerActive()) {
						// True when exactly one of "above anchor and shrinking" or "below anchor
						// and growing" holds; above the anchor, a span going from 100 to 80 gives
						// scale 0.1 and factor 1.1.
						scaleChange = (helper.scrolling && helper.lastX < helper.lastY) != (!helper.scrolling && helper.lastX > helper.lastY);
						float scale = Math.abs(1.0f - helper.lastX / helper.lastY) * 0.5f;
						if (helper.lastY <= 0f) {
							scaleFactor = 1f;
						} else {
							scaleFactor = scaleChange ? (1f + scale) : (1f - scale);
						}
					} else {
						scaleFactor = helper.lastY > 0f ? (helper.lastX / helper.lastY) : 1f;
					}

					if (!callback.finished) {
						// The first scale step is only reported once it leaves the dead zone around 1
						if (!(Math.abs(scaleFactor - 1f) < 0.02f)) {
							callback.finished = true;
							// Shifting by the dead zone keeps the first step small: 1.05 is
							// reported as 1.03 and 0.95 as 0.97.
							scaleFactor = scaleFactor > 1f ? scaleFactor - 0.02f : scaleFactor + 0.02f;
							TouchGestureHandler scale = (TouchGestureHandler) callback.target;
							scale.listener.onMultiTouch(scale.lastEvent, scaleFactor, helper.downX, helper.downY);
						}
					} else {
						TouchGestureHandler scale = (TouchGestureHandler) callback.target;
						scale.listener.onMultiTouch(scale.lastEvent, scaleFactor, helper.downX, helper.downY);
					}
				}
				helper.lastY = helper.lastX;
			}
		}
				
		switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				this.activePointerId = event.getPointerId(0);
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				this.activePointerId = -1;
				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {
				int idx = (event.getAction() & event.ACTION_POINTER_INDEX_MASK) >> event.ACTION_POINTER_INDEX_SHIFT;
				if (event.getPointerId(idx) == this.activePointerId) {
					// The other of the first two pointers takes over, and lastX/lastY move to it
					// so the next drag delta starts from its position.
					int newIdx = idx == 0 ? 1 : 0;
					this.activePointerId = event.getPointerId(newIdx);
					this.lastX = event.getX(newIdx);
					this.lastY = event.getY(newIdx);
				}
				break;
			}
		}

		// With no active pointer the lookup uses id 0; findPointerIndex gives -1 for an absent id,
		// which the drag stage's fallbacks catch.
		this.activePointerIndex = event.findPointerIndex(this.activePointerId == -1 ? 0 : this.activePointerId);

		int action = event.getAction() & MotionEvent.ACTION_MASK;
		final PendingFlagReset listener = rotationDetector.listener;
		if (rotationDetector.inProgress) {
			switch(action) {
				case MotionEvent.ACTION_CANCEL: {
					listener.resetPending(rotationDetector);
					rotationDetector.resetEvents();
					break;
				}
				case MotionEvent.ACTION_POINTER_UP: {
					rotationDetector.onTouchEvent(event);
					listener.resetPending(rotationDetector);
					rotationDetector.resetEvents();
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					rotationDetector.onTouchEvent(event);
					// Moves are handled only when the current-to-previous pressure ratio exceeds
					// 0.1.
					float pressure = rotationDetector.currPressure / rotationDetector.prevPressure;
					if (pressure > 0.1f) {
						TouchLock touchLock = listener.host.touchLock;
						rotate: if (touchLock != null) {
							// Degrees turned from the previous to the current pointer vector;
							// previous (1,0) and current (0,1) give 90.
							float angle = (float)(-(Math.atan2((double)rotationDetector.prevDeltaY, (double)rotationDetector.prevDeltaX) - Math.atan2((double)rotationDetector.deltaY, (double)rotationDetector.deltaX)) * 180.0 / Math.PI);
							if (!touchLock.rotating) {
								// Rotation only starts once the angle passes a small threshold
								if (Math.abs(angle) < 0.6f) break rotate;
								touchLock.rotating = true;
								// The threshold is subtracted, so 1.0 is applied as 0.4 and -1.0
								// as -0.4.
								angle = angle > 0f ? angle - 0.6f : angle + 0.6f;
							}
							TouchControlView controlView = touchLock.controlView;
							float focusX = rotationDetector.focusX;
							float focusY = rotationDetector.focusY;
							// The current handler gets the rotation first; the default handler
							// runs only when it returns false.
							if (!controlView.currentHandler.onScroll(angle, focusX, focusY)) {
								controlView.defaultHandler.onScroll(angle, focusX, focusY);
							}
						}
						// The baseline advances only on handled moves, so smaller moves are
						// measured against the older event.
						rotationDetector.prevEvent.recycle();
						rotationDetector.prevEvent = MotionEvent.obtain(event);
					}
					break;
				}
				default: break;
			}
		} else if (action == MotionEvent.ACTION_POINTER_DOWN) {
			rotationDetector.resetEvents();
			rotationDetector.prevEvent = MotionEvent.obtain(event);
			rotationDetector.onTouchEvent(event);
			rotationDetector.inProgress = true;
		}

		// The unmasked action matches only plain down, move, up and cancel; pointer actions
		// carrying an index never reach these cases.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				this.velocityTracker = VelocityTracker.obtain();
				if (this.velocityTracker != null) {
					this.velocityTracker.addMovement(event);
				}

				float x;
				try {
					x = event.getX(this.activePointerIndex);
				} catch (Exception e) {
					x = event.getX();
				}
				this.lastX = x;

				float y;
				try {
					y = event.getY(this.activePointerIndex);
				} catch (Exception e) {
					y = event.getY();
				}
				this.lastY = y;

				this.dragging = false;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				float x;
				try {
					x = event.getX(this.activePointerIndex);
				} catch (Exception e) {
					x = event.getX();
				}
				float y;
				try {
					y = event.getY(this.activePointerIndex);
				} catch (Exception e) {
					y = event.getY();
				}

					
				final float dx = x - this.lastX;
				final float dy = y - this.lastY;
				if (!this.dragging) {
					// lastX/lastY stay at the down point until dragging starts, so distance
					// accumulates; with a slop of 8, a move of (6,6) is 8.49 and starts the drag.
					this.dragging = Math.sqrt(dx * dx + dy * dy) >= this.touchSlop;
				}

				if (this.dragging) {
					this.listener.onSingleTouch(event, dx, dy);
					this.lastX = x;
					this.lastY = y;

					if (this.velocityTracker != null) {
						this.velocityTracker.addMovement(event);
					}
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL: {
				if (this.velocityTracker != null) {
					this.velocityTracker.recycle();
					this.velocityTracker = null;
				}
				break;
			}
			case MotionEvent.ACTION_UP: {
				float velX = 0.0f, velY = 0.0f;
				if (this.dragging && this.velocityTracker != null) {
					float x;
					try {
						x = event.getX(this.activePointerIndex);
					} catch (Exception e) {
						x = event.getX();
					}
					this.lastX = x;

					float y;
					try {
						y = event.getY(this.activePointerIndex);
					} catch (Exception e) {
						y = event.getY();
					}
					this.lastY = y;

					this.velocityTracker.addMovement(event);
					this.velocityTracker.computeCurrentVelocity(1000);
					velX = this.velocityTracker.getXVelocity();
					velY = this.velocityTracker.getYVelocity();

					if (Math.max(Math.abs(velX), Math.abs(velY)) >= this.minFlingVelocity) {
						// Flings are not handled.
					}
				}

				// The tracker is released on both up and cancel, and a new one is obtained on the
				// next down.
				if (this.velocityTracker != null) {
					this.velocityTracker.recycle();
					this.velocityTracker = null;
				}
				break;
			}
		}
	}
}
