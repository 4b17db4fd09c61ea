/*
 * Stand-in for liblua, the script runtime com.garnobex.effectsdk.Effect loads before EffectSDK.
 * It exports no JNI methods; the library exists so that loading it succeeds.
 */
