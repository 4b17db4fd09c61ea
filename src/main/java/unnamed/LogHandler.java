/*
 * Passes each log record to zzgf.d together with Level.ALL and the key set and FieldMapWriter that
 * the constructor captures from zzgf. Before that, b resolves a name and hands it to zzfx.a. c
 * returns true for every level.
 */
package unnamed;

import com.google.android.gms.internal.time.zzdf;
import com.google.android.gms.internal.time.zzeg;
import com.google.android.gms.internal.time.zzfs;
import com.google.android.gms.internal.time.zzfx;
import com.google.android.gms.internal.time.zzgf;

import java.util.Set;
import java.util.logging.Level;

public final class LogHandler extends zzfs {
   public final Level level;
   public final Set excludedKeys;
   public final FieldMapWriter sink;

	public LogHandler(String name) {
		 super(name);
		 Level allLevels = Level.ALL;
		 Set keys = zzgf.f;
		 FieldMapWriter writer = zzgf.g;
		 this.level = allLevels;
		 this.excludedKeys = keys;
		 this.sink = writer;
	}

	@Override
	public final void b(zzdf record) {
		String loggerName = (String)record.j().c(zzeg.c);
		String name = loggerName;
		// Fallback order for the name: the string found under zzeg.c, then the inherited field a,
		// then the literal "<unknown class>".
		if (loggerName == null) {
		   loggerName = a;
		   name = loggerName;
		   if (loggerName == null) {
		      record.i();
		      name = "<unknown class>";
		   }
		}

		zzfx.a(name);
		zzgf.d(record, this.level, this.excludedKeys, this.sink);
	}

	@Override
	public final boolean c(Level requested) {
		return true;
	}
}
