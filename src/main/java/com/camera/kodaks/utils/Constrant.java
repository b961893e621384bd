/*
 * Nine string constants name the editor's modes, each the lower-case form of its field name, so a
 * mode can be passed around and stored as a plain string.
 */
package com.camera.kodaks.utils;

/**
 * Names of the editor's overlay and adjustment modes.
 */
public class Constrant {
    public static final String LIGHT = "light";
    public static final String DUST = "dust";
    public static final String COLOR = "color";
    public static final String BRIGHTNESS = "brightness";
    public static final String CONTRAST = "contrast";
    public static final String HIGHLIGHT = "highlight";
    public static final String SHADOWS = "shadows";
    public static final String SHARPEN = "sharpen";
    public static final String SATURATION = "saturation";
}
