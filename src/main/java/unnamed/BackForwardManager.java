/*
 * Keeps one undo/redo history per scene key and turns undo and redo into calls on registered
 * listeners. Managers live in a static concurrent map and are created on first request. Each step
 * is either an ApplyCommand, which wraps a ContainerItem snapshot, or an object of another type,
 * which is passed to ItemCallback2 listeners. undo moves the top entry to the redo stack and
 * dispatches the new top with handler 0. redo pops the redo stack and dispatches that entry with
 * handler 1. Both first drop entries whose source is missing. restoreState writes a clone of a
 * step's item back into ServiceState as its primary item.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.event.UpdateOpUIEvent;

import lornenor.pictureeditor.photoeditor.R;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedList;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

public final class BackForwardManager extends BackForwardBase {
  /**
   * Shared by getOrCreateInstance, with one manager per scene key.
   */
  public static final ConcurrentHashMap<String, BackForwardManager> instances = new ConcurrentHashMap<>();
  public final Context appContext;

  /**
   * Passed as the last argument to applyGraphicsItems when restoreState rebuilds the item.
   */
  public boolean isRecording = true;
  /**
   * When true, replay also stores commands whose item is in collage mode.
   */
  public boolean skipsUnchanged = false;

  /**
   * Callers that have no Context get the same per-key instance that getOrCreateInstance returns
   * for that key.
   */
  public static BackForwardManager getInstanceByKey(String applyScene) {
    Context applicationContext = AppApplication.getAppContext();
    return getOrCreateInstance(applicationContext, applyScene);
  }

  /**
   * The Context is used only when this key has no manager yet, so a later call with a different
   * Context gets the existing manager. The lock ensures that two threads missing the same key
   * create only one manager.
   */
  public static BackForwardManager getOrCreateInstance(Context context, String applyScene) {
    ConcurrentHashMap<String, BackForwardManager> cachedInstances = instances;
    BackForwardManager retrievedInstance = cachedInstances.get(applyScene);
    if (retrievedInstance == null) {
      synchronized (BackForwardManager.class) {
        // Read again under the lock, because another thread may have stored a manager between the
        // first get and acquiring the lock.
        retrievedInstance = cachedInstances.get(applyScene);
        if (retrievedInstance == null) {
          cachedInstances.put(applyScene, new BackForwardManager(context));
        }
      }
    }

    // Reads the map again instead of returning the local variable, because that variable is still
    // null when this call created the manager.
    return cachedInstances.get(applyScene);
  }

  /** A manager for one step type (ImageRemovePresenter keeps one per RemoveOpDada in instances). */
  public BackForwardManager() {
    this(AppApplication.getAppContext());
  }

  /** The remove tool's presenter listens as an ItemCallback2: notifyItem(0 undo / 1 redo, step). */
  public final void addListener(ItemCallback2 listener) {
    // A listener added twice still receives each notification only once.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public final void removeListener(ItemCallback2 listener) {
    listeners.remove(listener);
  }

  /** A new step on top of the history (the remove tool's entries). */
  public final void push(Object command) {
    pushState(command);
  }

  /** As push, with the undo/redo buttons brought up to date (ImageRemoveHandler's finished removes). */
  public final void addOperation(Object command) {
    // Differs from push only by the base class's notifyFinished call after the step is stored.
    pushState(command);
    notifyFinished();
  }

  /** Whether a step can be undone (the bottom entry, the original, is never undone). */
  public final boolean hasHistory() {
    return canUndo();
  }

  public BackForwardManager(Context context) {
    // Only the application context is kept, so an Activity passed in is not held by the cached
    // manager.
    appContext = context.getApplicationContext();
  }

  @Override
  public final void restoreState(Object command) {
    // A null step is not sent to the other-type branch. It falls through, fails the null check
    // below, and ends with the "rollback error" log.
    if (command != null && !(command instanceof ApplyCommand)) {
      // A step of another type (the remove tool's RemoveOpDada): its listener has put its picture
      // back (notifyItem) and ends the step (reset).
      for (Object listener : new LinkedList<Object>(listeners)) {
        if (listener instanceof ItemCallback2) {
          ((ItemCallback2) listener).reset();
        }
      }
      return;
    }
    ApplyCommand applyCommand = (ApplyCommand) command;
    Context context = appContext;

    // The cast assumes the current primary item is a ContainerItem. Its transform is copied onto
    // the restored item.
    ContainerItem currentParent = (ContainerItem) ServiceState.getInstance(context).primary;
    // With no listeners registered, nothing is restored and only notifyFinished runs.
    if (applyCommand != null && applyCommand.item != null && currentParent != null && !listeners.isEmpty()) {
      try {
        // Works on a clone, so later edits to the restored item do not change the stored history
        // entry.
        ContainerItem currentCopy = applyCommand.item.clone();
        // Translation, scale and rotation come from the current item, not from the snapshot.
        currentCopy.mTranslateX = currentParent.mTranslateX;
        currentCopy.mTranslateY = currentParent.mTranslateY;
        currentCopy.mScale = currentParent.mScale;
        currentCopy.mRotateAngle = currentParent.mRotateAngle;
        GridImageItem editingGridItem = currentCopy.getEditingGridItem();
        if (editingGridItem != null) {
          editingGridItem.creationNanos = System.nanoTime();
        }
        // When the texts match, the copy replaces primary directly and notifyFinished is called
        // here. Otherwise applyGraphicsItems receives this manager, the copy and isRecording.
        if (currentParent.equalsTexts(currentCopy)) {
          Logger2.log("BackForward", "bitmapEquals");
          ServiceState.getInstance(context).primary = currentCopy;
          super.notifyFinished();
        } else {
          Logger2.log("BackForward", "create new TextureInfo");
          ServiceState.getInstance(context).applyGraphicsItems(context, this, currentCopy, isRecording);
        }
      } catch (CloneNotSupportedException cloneNotSupportedException) {
        // Each failure path in the ApplyCommand branch still calls notifyFinished.
        super.notifyFinished();
        Logger2.log("BackForward", "CloneNotSupportedException " + cloneNotSupportedException);
      }
    } else {
      Logger2.log("BackForward", " rollback error");
      super.notifyFinished();
    }
  }

  /**
   * Example: with undo stack [A, B, C] and canUndo true, C moves to the redo stack and B is
   * dispatched with handler 0. If canUndo is false, nothing moves and the current top is
   * dispatched again. If the undo stack is empty, the call falls back to redo, or to
   * notifyFinished when there is nothing to redo.
   */
  public final void undo() {
    Logger2.log("BackForward", "back");
    cleanupMissingImages();
    Stack<ApplyCommand> undoStack = (Stack<ApplyCommand>) this.undoStack;
    if (undoStack.empty()) {
      if (canRedo()) {
        redo();
      } else {
        super.notifyFinished();
      }
    } else {
      if (canUndo()) {
        ApplyCommand top = undoStack.pop();
        ((Stack<ApplyCommand>) this.redoStack).push(top);
      }
      dispatchOperation(0, undoStack.lastElement());
    }
  }


  /**
   * Removes every entry whose isSourceMissing is true from both stacks. Entries are collected
   * first and removed afterwards, because removing from a Stack inside a for-each loop throws
   * ConcurrentModificationException.
   */
  public final void cleanupMissingImages() {
    Stack<ApplyCommand> redoStack = (Stack<ApplyCommand>) this.redoStack;
    LinkedList<ApplyCommand> removalList = new LinkedList<ApplyCommand>();
    Stack<ApplyCommand> undoStack = (Stack<ApplyCommand>) this.undoStack;
    boolean removedAny = false;
    for (ApplyCommand element : undoStack) {
      if (element.isSourceMissing()) {
        removalList.add(element);
        removedAny = true;
      }
    }
    undoStack.removeAll(removalList);
    // Cleared so the redo pass removes only the redo entries it finds missing.
    removalList.clear();
    for (ApplyCommand element : redoStack) {
      if (element.isSourceMissing()) {
        removalList.add(element);
        removedAny = true;
      }
    }
    redoStack.removeAll(removalList);
    // One toast per call, however many entries were dropped.
    if (removedAny) {
      CommonUtils.showCenterToast(0, AppApplication.getAppContext().getString(R.string.original_image_not_found));
    }
  }

  /**
   * Records the step through the base class, then posts UpdateOpUIEvent on the default EventBus so
   * subscribers can refresh.
   */
  public final void addOperation(int handler, ApplyCommand command) {
    recordOperation(handler, command);
    EventBus.getDefault().post(new UpdateOpUIEvent());
  }

  /**
   * Each listener receives exactly one callback per call. The cast assumes every listener is a
   * BackForwardListener, and the command and its item must be non-null.
   */
  public final void notifyListeners(int handler, ApplyCommand command) {
    for (BackForwardListener listener : (LinkedList<BackForwardListener>) listeners) {
      // The step's save state (mRevision): 1 still saving waits for the save, 2 failed, any other value (saved) is restored.
      if (command.item.mRevision == 1) {
        listener.onCaptureChanged(handler, command);
      } else if (command.item.mRevision == 2) {
        listener.onCaptureFailed(handler);
      } else {
        listener.onCaptureSaved(handler, command);
      }
    }
  }

  /**
   * An ApplyCommand goes to notifyListeners, and a null command goes there as well. Handler is 0
   * when called from undo and 1 when called from redo.
   */
  public final void dispatchOperation(int handler, Object command) {
    if (command != null && !(command instanceof ApplyCommand)) {
      // A history of another step type (the remove tool's RemoveOpDada): its listeners restore it.
      for (Object listener : new LinkedList<Object>(listeners)) {
        if (listener instanceof ItemCallback2) {
          ((ItemCallback2) listener).notifyItem(handler, command);
        }
      }
      return;
    }
    ApplyCommand castCommand = (ApplyCommand) command;
    notifyListeners(handler, castCommand);
  }

  /**
   * Example: with redo stack [C], C is popped and dispatched with handler 1. This method does not
   * push C back onto the undo stack. An empty redo stack only triggers notifyFinished.
   */
  public final void redo() {
    Logger2.log("BackForward", "forward");
    cleanupMissingImages();
    Stack<ApplyCommand> redoStack = (Stack<ApplyCommand>) this.redoStack;
    if (redoStack.empty()) {
      super.notifyFinished();
    } else {
      dispatchOperation(1, redoStack.pop());
    }
  }

  public final void replay(ApplyCommand command) {
    ContainerItem containerItem = command.item;
    // A command is stored only if it has an op type other than -1 or its item has mItems, and also
    // either skipsUnchanged is set or the item is not in collage mode. Example: mOpType -1 with
    // null mItems is ignored, and no event is posted.
    if ((command.mOpType != -1 || containerItem.mItems != null) && (skipsUnchanged || !containerItem.hasCollageMode())) {
      if (containerItem.getEditingGridItem() != null) {
        containerItem.getEditingGridItem().creationNanos = System.nanoTime();
      }

      // Resets selection and matrix on the command's own item, not a copy, before storing it.
      containerItem.resetSelectedBoundIndex();
      containerItem.resetMatrixAndProperty();
      pushState(command);
      EventBus.getDefault().post(new UpdateOpUIEvent());
    }
  }
}
