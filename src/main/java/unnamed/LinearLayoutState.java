/*
 * Mutable set of values for one linear list layout pass, with a debug string; recycle starts true
 * and startLine and endLine start at zero.
 */
package unnamed;

public final class LinearLayoutState {
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public boolean scrollingEnabled;
    public boolean stopFocusable;
    public boolean recycle = true;
    public int startLine = 0;
    public int endLine = 0;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        // The string leaves out recycle, scrollingEnabled and stopFocusable, and it ends with the
        // end line followed by a closing brace.
        return StringBuilderUtils.appendAndBuild(sb, this.endLine, '}');
    }
}
