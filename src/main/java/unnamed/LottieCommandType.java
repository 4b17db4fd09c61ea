/*
 * Six kinds of animation command: setting fields, or a play option.
 */
package unnamed;

public enum LottieCommandType {
    SET_ANIMATION,
    SET_PROGRESS,
    SET_REPEAT_MODE,
    SET_REPEAT_COUNT,
    SET_IMAGE_ASSETS,
    PLAY_OPTION
}
