package unnamed

/** A detached copy of the transform (ExpandActionListener's name for ImageTransform.copy). */
fun ImageTransform.deepCopy(): ImageTransform = copy()
