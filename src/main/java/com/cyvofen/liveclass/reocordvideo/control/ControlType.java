/*
 * Gesture kinds. AudioBrightnessController treats AUDIO as volume and any other value as
 * brightness.
 */
package com.cyvofen.liveclass.reocordvideo.control;

public enum ControlType {
    SEEK,
    AUDIO,
    BRIGHTNESS,
    NONE
}
