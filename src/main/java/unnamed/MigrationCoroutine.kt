/*
 * Suspend helpers used in a preferences migration. Two of them wait up to 5000 ms for a
 * repository, one invokes a delayed lambda, and clearMigratedKeys removes the migrated keys once
 * they have been copied.
 */
package unnamed

private const val REPOSITORY_TIMEOUT_MS = 5000L

internal suspend fun DownloadTask.waitForRepository(): Any? {
  return AbstractValueDecoder.waitWithTimeout(context as Repository, REPOSITORY_TIMEOUT_MS)
}

internal suspend fun UploadEffectHost.waitForRepository(): Any? {
  return AbstractValueDecoder.waitWithTimeout(repository, REPOSITORY_TIMEOUT_MS)
}

internal suspend fun PrefsMigration.clearMigratedKeys() {
  val editor = prefs.edit()
  if (keysToMigrate == null) {
    editor.clear()
  } else {
    for (key in keysToMigrate) {
      editor.remove(key)
    }
  }

  // commit writes synchronously. If it fails, the keys stay listed and the old preferences file is
  // kept.
  if (!editor.commit()) {
    Logger4.log("Unable to delete migrated keys from SharedPreferences.")
    return
  }
  if (prefs.all.isEmpty()) {
    // If no keys remain, then delete the old SharedPreferences.
    context?.deleteSharedPreferences(prefsName)
  }
  keysToMigrate?.clear()
}

internal suspend fun DelayLambda.invokeAction(): Any? {
  return invoke()
}
