/*
 * Checks a tracker refresh end to end on an in-memory SQLite database. The refresh task reads a
 * modification log in which only one table is flagged. The one registered observer must then
 * receive exactly one value: a set holding that flagged id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A refresh that finds invalidated tables tells each registered observer their ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RunnableTaskTest {

    @Test
    public void refreshNotifiesObserversOfInvalidatedTables() {
        // A null path gives an in-memory database, so nothing it holds outlives the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE room_table_modification_log (table_id INTEGER, invalidated INTEGER)");
        // Table 3 is flagged and table 4 is not, so the expected set {3} shows that unflagged rows
        // are left out.
        db.execSQL("INSERT INTO room_table_modification_log VALUES (3, 1), (4, 0)");
        DatabaseConnection connection = new DatabaseConnection(db);
        InvalidationTracker tracker = new InvalidationTracker(new InvalidationTracker.Database(() -> connection), () -> { });
        List<Object> received = new ArrayList<>();
        tracker.observerMap.add(new AbstractMap.SimpleEntry<>("observer", new ObserverWrapper(new Observer() {
            @Override public void onSubscribe(Disposable disposable) { }
            @Override public void onNext(Object value) { received.add(value); }
            @Override public void onError(Throwable error) { }
            @Override public void onComplete() { }
        })));
        // The pending flag is set before the task runs, as the refresh expects.
        tracker.pendingRefresh.set(true);

        new RunnableTask(5, tracker).run();

        // Exactly one delivery is expected, and it carries the set {3}.
        assertEquals(Collections.singletonList(Collections.singleton(3)), received);
    }
}
