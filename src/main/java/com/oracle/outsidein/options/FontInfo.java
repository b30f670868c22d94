package com.oracle.outsidein.options;

import java.util.EnumSet;

/**
 * Default font settings: face name, height and attribute set. The public constructors always use
 * NORMAL attributes.
 */
public class FontInfo
{
    /**
     * Font attributes.
     */
    private EnumSet<FontAttributeValues> m_FontAttrs;   
    
    /**
     * Returns the font attributes requested to be applied to a converted document
     * @return The font attributes requested to use when converting document
     */
    EnumSet<FontAttributeValues> getFontAttrs()
    {
        // Returns the stored set itself, so a caller that changes it changes this object.
        return m_FontAttrs;
    }
    
    /**
     * Font name.
     */
    private String m_FontFace;
    
    /**
     * Returns the font name requested when converting document
     * @return The font name requested when converting document
     */
    public String getFontFace()
    {
        return m_FontFace;
    }
    /**
     * Sets the font name to use to convert the document.
     * @param FontFaceName The font name requested to use when converting document
     */
    public void setFontFace(String FontFaceName)
    {
        m_FontFace = FontFaceName;
    }
    
    /**
     * Font height.
     */
    private int m_Height;
    
    /**
     * Gets the height to use for the default font
     * @return Returns the height requested when converting document. Default is 20.
     */
    public int getHeight()
    {
        return m_Height;
    }
    /**
     * Sets the height to use for the default font in the document
     * @param height Height to set as default font height in the document
     */
    public void setHeight(int height)
    {
        m_Height = height;
    }
    
    /**
     * Defaults are Arial, height 20, NORMAL.
     */
    public FontInfo()
    {
        m_FontFace = "Arial";    // Default font face name
        m_Height = 20;
        m_FontAttrs = EnumSet.of(FontAttributeValues.NORMAL); // Always use the default of NORMAL
    }


    /**
     * FontFaceName must not be null or length() throws NullPointerException. Names over 40
     * characters are cut to 39; for example, a 45-character name keeps characters 0 to 38. A name
     * of exactly 40 characters is kept whole.
     */
    public FontInfo(String FontFaceName, int height)
    {
        m_FontFace = FontFaceName;
        if (FontFaceName.length() > 40)
        {
            // Truncate overly long names
            m_FontFace = FontFaceName.substring(0, 39);
        }
        m_Height = height;
        m_FontAttrs = EnumSet.of(FontAttributeValues.NORMAL); // Always use the default of NORMAL
    }
    
    /**
     * Truncates like the public constructor but stores FontAttrs as passed, without copying or a
     * null check.
     */
    FontInfo(
        String FontFaceName, 
        int height, 
        EnumSet<FontAttributeValues> FontAttrs)
    {
        m_FontFace = FontFaceName;
        if (FontFaceName.length() > 40)
        {
            // Truncate overly long names
            m_FontFace = FontFaceName.substring(0, 39);
        }
        m_Height = height;
        m_FontAttrs = FontAttrs;
    }
    
    /**
     * Describes font attribute values
     * 
     */
    enum FontAttributeValues
    {
        /**
         * Specifies use of default font attributes
         */
        NORMAL(0x0000),
        /**
         * Specifies that the font is underlined
         *  
         */
        UNDERLINE(0x0001),
        /**
         * Specifies that the font is italicized
         */
        ITALIC(0x0002),
        /**
         * Specifies that the font is emboldened
         */
        BOLD(0x0004),
        /**
         * Specifies that the font is struck out
         */
        STRIKEOUT(0x0008),
        /**
         * Specifies that the font is emitted in smallcaps
         */
        SMALLCAPS(0x0010),
        /**
         * Specifies that the font is drawn with its outline only
         */
        OUTLINE(0x0020),
        /**
         * Specifies that the font is shadowed
         */
        SHADOW(0x0040),
        /**
         * Specifies that the font is emitted in uppercase letters
         */
        CAPS(0x0080),
        /**
         * Specifies that the font is vertically adjusted below the baseline
         */
        SUBSCRIPT(0x0100),
        /**
         * Specifies that the font is vertically adjusted above the baseline
         */
        SUPERSCRIPT(0x0200),
        /**
         * Specifies that the font is double underlined
         */
        DUNDERLINE(0x0400),
        /**
         * Specifies that the font is underlined for all contiguous printable
         * characters but does not underline whitespace characters
         */
        WORDUNDERLINE(0x0800),
        /**
         * Specifies that the font is dot underlined. 
         */
        DOTUNDERLINE(0x1000),
        /**
         * Specifies that the font is dash underlined. 
         */
        DASHUNDERLINE(0x2000);
        
        /**
         * Single-bit flags apart from NORMAL, which is 0, so several attributes can be ORed
         * together. For example, BOLD with ITALIC gives 0x0006.
         */
        public final int value;
        
        FontAttributeValues(int value)
        {
            this.value = value;
        }
    };
}
