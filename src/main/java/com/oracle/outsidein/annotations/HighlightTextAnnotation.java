package com.oracle.outsidein.annotations;

import com.oracle.outsidein.ColorInfo;

import java.util.EnumSet;

import net.solbero.oilink.OILinkMessages;

/**
 * The {@link HighlightTextAnnotation} class represents a highlight text
 * annotation which can be used to apply foreground or background color, and
 * also can be used to set or clear character attributes such as bold, italic
 * etc.
 * 
 */
public class HighlightTextAnnotation
{
    long m_startCharCount;
    long m_endCharCount;
    ColorInfo m_foreground;
    ColorInfo m_background;
    EnumSet<CharAttributeValues> m_charAttrs;
    EnumSet<CharAttributeValues> m_charMask;

    /**
     * Constructor for HightlightTextAnnotation object which can be used to
     * apply a foreground and/or background color over a range of characters.
     * 
     * @param startCharCount Index of the first character to apply the
     *            annotation to
     * @param endCharCount Index of the last character to apply the annotation
     *            to
     * @param foreground Foreground color to apply
     * @param background Background color to apply
     */
    public HighlightTextAnnotation( long startCharCount, long endCharCount, ColorInfo foreground, ColorInfo background )
    {
        super();
        // An empty mask sends no attribute, so bold, italic and the rest are kept and only the
        // colors are applied.
        init( startCharCount, endCharCount, foreground, background, EnumSet.of( CharAttributeValues.NORMAL ),
                EnumSet.noneOf( CharAttributeValues.class ) );
    }

    /**
     * Constructor for HightlightTextAnnotation object which can be used to
     * apply a character attribute over a range of characters.
     * 
     * @param startCharCount Index of the first character to apply the
     *            annotation to
     * @param endCharCount Index of the last character to apply the annotation
     *            to
     * @param charAttrs An EnumSet object containing information about the
     *            character attributes to apply or clear.
     * @param charMask An EnumSet object containing information about which
     *            character attributes from 'chartAttrs' should be applied or
     *            cleared.
     */
    public HighlightTextAnnotation( long startCharCount, long endCharCount, EnumSet<CharAttributeValues> charAttrs,
            EnumSet<CharAttributeValues> charMask )
    {
        super();
        init( startCharCount, endCharCount, null, null, charAttrs, charMask );
    }

    /**
     * Constructor for HightlightTextAnnotation object which can be used to
     * apply a foreground/background color and to also to clear/set character
     * attributes over a range of characters.
     * 
     * @param startCharCount Index of the first character to apply the
     *            annotation to
     * @param endCharCount Index of the last character to apply the annotation
     *            to
     * @param foreground Foreground color to apply
     * @param background Background color to apply
     * @param charAttrs An EnumSet object containing information about the
     *            character attributes to apply or clear.
     * @param charMask An EnumSet object containing information about which
     *            character attributes from 'chartAttrs' should be applied or
     *            cleared.
     */
    public HighlightTextAnnotation( long startCharCount, long endCharCount, ColorInfo foreground, ColorInfo background,
            EnumSet<CharAttributeValues> charAttrs, EnumSet<CharAttributeValues> charMask )
    {
        init( startCharCount, endCharCount, foreground, background, charAttrs, charMask );
    }

    /**
     * Returns the OILinkMessage HighlightText annotation based on the data in
     * HightlightText. It is designed to be used within the library.
     * 
     * @return HiliteText object
     */
    public OILinkMessages.HiliteText getOILinkHiliteText()
    {
        OILinkMessages.HiliteText.Builder hiliteText = OILinkMessages.HiliteText.newBuilder().setStartACC(
                this.m_startCharCount ).setEndACC( this.m_endCharCount );
        OILinkMessages.Color color = null;

        if ( null != this.m_foreground )
        {
            color = OILinkMessages.Color.newBuilder().setBlue( m_foreground.getBlue() )
                    .setGreen( m_foreground.getGreen() ).setRed( m_foreground.getRed() ).build();
            hiliteText.setForegroundColor( color );
        }
        if ( null != this.m_background )
        {
            color = OILinkMessages.Color.newBuilder().setBlue( m_background.getBlue() )
                    .setGreen( m_background.getGreen() ).setRed( m_background.getRed() ).build();
            hiliteText.setBackgroundColor( color );
        }

        // An attribute is sent only when the mask contains it; its value is then true if charAttrs
        // also contains it, false otherwise, so a mask entry without a matching attribute clears
        // it. A null mask or attribute set throws here.
        if ( this.m_charMask.contains( CharAttributeValues.UNDERLINE ) )
        {
            hiliteText.setCharUnderline( this.m_charAttrs.contains( CharAttributeValues.UNDERLINE ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.ITALIC ) )
        {
            hiliteText.setCharItalic( this.m_charAttrs.contains( CharAttributeValues.ITALIC ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.BOLD ) )
        {
            hiliteText.setCharBold( this.m_charAttrs.contains( CharAttributeValues.BOLD ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.STRIKEOUT ) )
        {
            hiliteText.setCharStrikeout( this.m_charAttrs.contains( CharAttributeValues.STRIKEOUT ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.SMALLCAPS ) )
        {
            hiliteText.setCharSmallcaps( this.m_charAttrs.contains( CharAttributeValues.SMALLCAPS ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.OUTLINE ) )
        {
            hiliteText.setCharOutline( this.m_charAttrs.contains( CharAttributeValues.OUTLINE ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.SHADOW ) )
        {
            hiliteText.setCharShadow( this.m_charAttrs.contains( CharAttributeValues.SHADOW ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.CAPS ) )
        {
            hiliteText.setCharCaps( this.m_charAttrs.contains( CharAttributeValues.CAPS ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.SUBSCRIPT ) )
        {
            hiliteText.setCharSubscript( this.m_charAttrs.contains( CharAttributeValues.SUBSCRIPT ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.SUPERSCRIPT ) )
        {
            hiliteText.setCharSuperscript( this.m_charAttrs.contains( CharAttributeValues.SUPERSCRIPT ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.DUNDERLINE ) )
        {
            hiliteText.setCharDoubleUnderline( this.m_charAttrs.contains( CharAttributeValues.DUNDERLINE ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.WORDUNDERLINE ) )
        {
            hiliteText.setCharWordUnderline( this.m_charAttrs.contains( CharAttributeValues.WORDUNDERLINE ) );
        }
        if ( this.m_charMask.contains( CharAttributeValues.DOTUNDERLINE ) )
        {
            hiliteText.setCharDotUnderline( this.m_charAttrs.contains( CharAttributeValues.DOTUNDERLINE ) );
        }
        return hiliteText.build();

    }

    /**
     * Support method to initialize the class
     * 
     * @param startCharCount Index of the first character to apply the annotation to
     * @param endCharCount Index of the last character to apply the annotation to
     * @param foreground Foreground color to apply
     * @param background Background color to apply
     * @param charAttrs An EnumSet object containing information about the
     *            character attributes to apply or clear.
     * @param charMask An EnumSet object containing information about which
     *            character attributes from 'chartAttrs' should be applied or
     *            cleared.
     */
    private void init( long startCharCount, long endCharCount, ColorInfo foreground, ColorInfo background,
            EnumSet<CharAttributeValues> charAttrs, EnumSet<CharAttributeValues> charMask )
    {
        m_startCharCount = startCharCount;
        m_endCharCount = endCharCount;
        m_foreground = foreground;
        m_background = background;
        // Both sets are stored by reference, so later changes by the caller alter what
        // getOILinkHiliteText produces.
        m_charAttrs = charAttrs;
        m_charMask = charMask;
    }
}
