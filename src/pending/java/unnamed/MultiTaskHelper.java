package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.metrics.LogSessionId;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.DependencyException;
import com.google.android.exoplayer2.util.Assertions;

import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import io.reactivex.functions.Consumer;

/**
 * One class serves several callback interfaces. kind picks which behaviour each method runs, and
 * only some kinds are meaningful for each method.
 */
public final class MultiTaskHelper implements MediaAdapterFactory, ResultConsumer, FragmentFactory, Consumer, OutputHandler, EventConsumer, Continuation {
    public final int kind;

    /**
     * LogSessionId exists only from API 31, so calls need that level.
     */
    public static LogSessionId noLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }
    @Override
    public final MediaAdapter[] createAdapters() {
        MediaAdapter[] adapters;
        // Kinds 0 and 2 have their own adapters; every other kind gets the default one.
        switch (kind) {
            case 0: {
            	adapters = new MediaAdapter[] {
                	new ConfiguredMediaAdapter(AdapterDefaults.SHARED_OPTIONS, 16)
            	};
                break;
            }
            case 2: {
            	adapters = new MediaAdapter[] {
                	new BasicMediaAdapter()
            	};
                break;
            }
            default: {
                adapters = new MediaAdapter[] {
                	new DefaultMediaAdapter()
                };
            }
        }
        return adapters;
    }
    /**
     * The throw helpers below always throw, so code after a call to them is never reached.
     */
    public static void throwIllegalArgument() {
    	throw new IllegalArgumentException();
    }
	/**
	 * Example message: "Content-Length (100) and stream length (90) disagree".
	 */
	public static void throwContentLengthMismatch(int decodedSize, long contentLengthHeader) throws IOException {
		throw new IOException("Content-Length (" + contentLengthHeader + ") and stream length (" + decodedSize + ") disagree");
	}
	public static void throwIllegalStateAt(int capacity, String callerLabel) {
		throw new IllegalStateException(callerLabel+capacity);
	}
	public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
		throw new IllegalStateException(""+obj+obj2+obj3, th);
	}
	public static void throwIllegalStateWithSuffix(Object handle, String callerLabel) {
		throw new IllegalStateException(callerLabel+handle);
	}
	/**
	 * Appends to the caller's StringBuilder before throwing, so that builder is left modified.
	 */
	public static void throwIllegalStateAppended(Object builder, StringBuilder tag) {
		tag.append(", ");
		tag.append(builder);
		throw new IllegalStateException(tag.toString());
	}
	public static void throwIllegalArgumentAnd(String label, Object first, Object second) {
		throw new IllegalArgumentException(label+first+" and "+second);
	}
	public static void throwIllegalStateThree(String label, Object first, Object second, Object third) {
		throw new IllegalStateException(label+first+second+third);
	}
	public static void throwIllegalStateFour(String label, Object first, Object second, Object third, Object fourth) {
		throw new IllegalStateException(label+first+second+third+fourth);
	}
	public static void throwIllegalStateIndex(int index, String prefix) {
		throw new IllegalStateException(prefix+index);
	}
	public static void throwIllegalStatePair(Object obj, String callerLabel) {
		throw new IllegalStateException(callerLabel+obj);
	}
	public static void throwIllegalStateTwo(String prefix, Object first, Object second) {
		throw new IllegalStateException(prefix+first+second);
	}
	public static void throwInvalidObject(int length, String prefix) throws InvalidObjectException {
		throw new InvalidObjectException(prefix+length+'.');
	}
	public static void throwIllegalArgumentPair(String prefix, Object first, Object second) {
		throw new IllegalArgumentException(prefix+first+second);
	}
	public static void throwDependencyException(String prefix, Object first, Object second) {
		throw new DependencyException(prefix+first+second);
	}
	public static void throwIllegalArgumentTwo(String prefix, Object first, Object second) {
		throw new IllegalArgumentException(prefix+first+second);
	}
    /**
     * fileStore is not used; this constructor always sets kind 29.
     */
    public MultiTaskHelper(FileStore fileStore) {
        this.kind = 29;
    }

    public MultiTaskHelper(int kind) {
        this.kind = kind;
    }


    @Override
    public void accept(Object object) {
        // Kinds without a case, including 29, cast the argument to PendingCall. Kinds 8 to 10
        // expect a Throwable.
        switch (this.kind) {
            default: {
            	((PendingCall)object).target.invoke();
                break;
            }
            case 24: {
            	((DeferredCall)object).target.invoke();
                break;
            }
            case 10: {
            	ArrayHelper.logFailure(
                	" initPaperData ",
                	"PipCutoutPresenter",
                	(Throwable)object
            	);
                break;
            }
            case 9: {
                Logger2.error(
                	(Throwable)object,
                	"PipCutoutPresenter"
                );
                break;
            }
            case 8: {
            	ArrayHelper.logFailure(
                	" saveBitmapToDisk ",
                	"PipCutoutPresenter",
                	(Throwable)object
            	);
            }
        }
    }

	@Override
	public final Object apply(Object object) {
	    // The join keeps only contexts that have at least one event. distinct collapses the
	    // repeated row a context gets for each of its events.
	    Cursor cursor = ((SQLiteDatabase)object).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
	    try {
	        ArrayList arrayList = new ArrayList();
	        while (cursor.moveToNext()) {
	            Solver solver = BufferAllocator.newBuilder();
	            solver.setName(cursor.getString(1));
	            solver.priority = PriorityCodec.fromInt(cursor.getInt(2));
	            String extras = cursor.getString(3);
	            // Extras are stored as Base64 with default flags; a null column stays null.
	            solver.extras = extras == null ? null : Base64.decode(extras, 0);
	            arrayList.add(solver.build());
	        }
	        return arrayList;
	    } finally {
	        // Closed in finally so a decoding error does not leak the cursor.
	        cursor.close();
	    }
	}
	@Override
	public final EventSource create(Bundle bundle) {
	    int kind = this.kind;
	    boolean twoStateRating = false;
	    switch (kind) {
	        case 6: {
	            // Bundle keys are field indices in base 36: "0" holds the rating type, "1" and "2"
	            // hold the values. A missing type reads as -1 and fails the check.
	            Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1 ? true : twoStateRating);
	            float rating = bundle.getFloat(Integer.toString(1, 36), -1.0F);
	            // -1.0F marks an unset rating.
	            return rating == -1.0F ? new FloatRating() : new FloatRating(rating);
	        }
	        default: {
				// Type 0 is boolean, 1 float, 2 star-scaled, 3 toggle. Any other value goes to the
				// error helper.
				int type = bundle.getInt(Integer.toString(0, 36), -1);
				ObjectsUtil result;
				if (type != 0) {
				    if (type != 1) {
				        if (type != 2) {
				            if (type != 3) {
				                MultiFunctionAdapter.throwIllegalArgumentMessage(HashUtils2.concat(31, type, "Unknown RatingType: "));
				                result = null;
		            		} else {
					    		Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
					    // Field "1" says whether a value was set; field "2" is that value.
					    result = bundle.getBoolean(Integer.toString(1, 36), false) ? new ToggleRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new ToggleRating();
				        	}
				    	}
				    else {
							Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2 ? true : twoStateRating);
							// The star count defaults to 5 when absent.
							int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
					float rating2 = bundle.getFloat(Integer.toString(2, 36), -1.0F);
					result = rating2 == -1.0F ? new ScaledRating(maxStars) : new ScaledRating(maxStars, rating2);
					}
					} else {
							Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1 ? true : twoStateRating);
							float rating3 = bundle.getFloat(Integer.toString(1, 36), -1.0F);
					result = rating3 == -1.0F ? new FloatRating() : new FloatRating(rating3);
					}
					} else {
					Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
					boolean thumb = bundle.getBoolean(Integer.toString(1, 36), false);
					result = thumb ? new BooleanRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new BooleanRating();
				}
				return result;
		    }
		}
	}
    @Override
    public final void handle(OutputEvent event) {
    }

    @Override
    public final Object then(Task task) {
        boolean success;
        // A successful task yields true whether or not the report file could be deleted. A failed
        // task yields false.
        if (task.isSuccessful()) {
            SendResult result = (SendResult)task.getResult();
            String reportId = result.reportId;
            boolean loggable = Log.isLoggable("FirebaseCrashlytics", 3);
            File file = result.reportFile;
            boolean deleted = file.delete();
            boolean done = true;

            
            if (deleted) {
                file.getPath();
                deleted = Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                file.getPath();
            }
            success = done;
        } else {
            task.getException();
            success = false;
        }
        return success;
    }
}
