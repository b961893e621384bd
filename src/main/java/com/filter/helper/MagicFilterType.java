package com.filter.helper;

/**
 * The filter presets, in the order the editor lists them; NONE leaves the photo as it is.
 */
public enum MagicFilterType {
    NONE,
    /**
     * Each name but NONE needs a matching lower-case file under assets/filters.
     */
    WARM,
    COOL,
    FADE,
    VINTAGE,
    VIVID
}
