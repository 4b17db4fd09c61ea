/*
 * Builds the text document for one frame of a text animation, reusing the two objects it was
 * given. startState receives the frame's timing, its progress and the texts of both keyframes.
 * endState receives the interpolator's value as its text, plus the style fields of one keyframe
 * document.
 */
package unnamed;

import android.graphics.PointF;

public final class StateEvaluator extends DispatchHolder {

  public final FrameInfo startState;
  public final DispatchHolder interpolator;
  public final TextDocument endState;

  public StateEvaluator(
      FrameInfo starPoint, DispatchHolder interpolator, TextDocument endPoint) {
    super((byte) 0, 20);
    this.startState = starPoint;
    this.interpolator = interpolator;
    this.endState = endPoint;
  }

  @Override
  public Object getModel(FrameInfo animationState) {
    // configure start state
    FrameInfo start = startState;
    // startState is overwritten on each call, so it only ever holds the latest frame.
    start.startFrame = animationState.startFrame;
    start.endFrame = animationState.endFrame;
    start.startValue = ((TextDocument) animationState.startValue).text;
    start.endValue = ((TextDocument) animationState.endValue).text;
    start.linearProgress = animationState.linearProgress;
    start.interpolatedProgress = animationState.interpolatedProgress;
    start.overallProgress = animationState.overallProgress;
    // The text comes from the interpolator's value, not from either keyframe's text.
    String text = (String) (Object) interpolator.value;
    // the end keyframe's document is the base once the progress reaches it
    TextDocument base = (TextDocument) (animationState.interpolatedProgress == 1.0f
        ? animationState.endValue : animationState.startValue);
    // Below 1.0, e.g. at 0.99, every style field still comes from the start document.
    String fontName = base.fontName;
    float size = base.size;
    int justification = base.justification;
    int tracking = base.tracking;
    float lineHeight = base.lineHeight;
    float baselineShift = base.baselineShift;
    int color = base.color;
    int strokeColor = base.strokeColor;
    float strokeWidth = base.strokeWidth;
    boolean strokeOverFill = base.strokeOverFill;
    PointF boxPosition = base.boxPosition;
    PointF boxSize = base.boxSize;
    TextDocument end = endState;
    end.text = text;
    end.fontName = fontName;
    end.size = size;
    end.justification = justification;
    end.tracking = tracking;
    end.lineHeight = lineHeight;
    end.baselineShift = baselineShift;
    end.color = color;
    end.strokeColor = strokeColor;
    end.strokeWidth = strokeWidth;
    end.strokeOverFill = strokeOverFill;
    end.boxPosition = boxPosition;
    end.boxSize = boxSize;
    // The same endState object is returned on every call, so a caller that keeps it sees later
    // frames' values.
    return end;
  }
}
