package com.oracle.outsidein.annotations;

/**
 * Character attributes that a {@link HighlightTextAnnotation} applies or clears.
 */
public enum CharAttributeValues
{
    /**
     * NORMAL has no matching message field, so putting it in a mask has no effect.
     */
    NORMAL,
    BOLD,
    ITALIC,
    UNDERLINE,
    STRIKEOUT,
    SMALLCAPS,
    OUTLINE,
    SHADOW,
    CAPS,
    SUBSCRIPT,
    SUPERSCRIPT,
    DUNDERLINE,
    WORDUNDERLINE,
    DOTUNDERLINE
}
