// Stand-in for androidx.datastore internals that PrefsMigration names; nothing in the app creates them.
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Opens the named private SharedPreferences file that a migration reads from. */
internal fun createSharedPreferences(context: Context, name: String?): SharedPreferences =
    context.getSharedPreferences(name, Context.MODE_PRIVATE)
