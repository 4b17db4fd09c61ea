/*
 * Stand-in for libMNN, the inference runtime loaded beside the matting and detector libraries.
 * It exports no JNI methods (the real one has none either); the library exists so that loading it
 * succeeds.
 */
