package unnamed;

import com.bravonex.pridavio.data.event.UpdateOpUIEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedList;
import java.util.Stack;

/**
 * Undo and redo stacks of edit-history steps and the listeners that restore a step. The bottom
 * entry of the undo stack is the first state of the photo: it is never undone, so undo needs two
 * entries or more.
 */
public abstract class BackForwardBase {
    public final Stack undoStack = new Stack();
    public final Stack redoStack = new Stack();
    public final LinkedList listeners = new LinkedList();

    /**
     * Brings the photo back to the given step; ends with notifyFinished once it is shown.
     */
    public abstract void restoreState(Object command);

    public final void register(BackForwardListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(BackForwardListener listener) {
        listeners.remove(listener);
    }

    public final boolean canUndo() {
        return undoStack.size() > 1;
    }

    public final boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public final void clear() {
        undoStack.clear();
        redoStack.clear();
    }

    /**
     * A new edit: it goes on top of the undo stack and the steps that were undone are dropped.
     */
    public final void pushState(Object command) {
        undoStack.push(command);
        redoStack.clear();
    }

    /**
     * A listener lets the step be restored (its picture is saved: BackForwardManager.addOperation).
     * Handler 1 is a redo, whose step was taken off the redo stack and now goes back on top of the
     * undo stack; undo (0) and a jump to a history row (2) moved their entries before. restoreState
     * ends with notifyFinished.
     */
    public final void recordOperation(int handler, Object command) {
        if (handler == 1 && command != null) {
            undoStack.push(command);
        }
        restoreState(command);
    }

    /**
     * Ends a history step: the editor's presenter shows it (handleBack, on the main thread) and
     * the undo and redo buttons are brought up to date.
     */
    public final void notifyFinished() {
        for (Object listener : listeners) {
            if (listener instanceof BaseEditComponent) {
                ((BaseEditComponent) listener).runOnMainThread(((BaseEditComponent) listener)::handleBack);
            }
        }
        EventBus.getDefault().post(new UpdateOpUIEvent());
    }
}
