package com.oracle.outsidein.options;

/**
 * Use the {@link FontList} to determine which fonts will be included (or excluded) during document conversion. 
 */
public class FontList
{
    /**
     * If {@code true}, indicates the list of {@link #m_FontsList} is exclude list. If {@code false}, list is include list.
     */
    private boolean m_bExcludeFonts;
    
    /**
     *  Returns whether the list is exclude or include
     * @return {@code true} if the font list is for fonts to exclude. {@code false} if
     * the font list is for fonts to include.
     */
    public boolean isExcludeList()
    {
        return m_bExcludeFonts;
    }

    /**
     * List of fonts to include or exclude based on {@link #m_bExcludeFonts}.
     */
    private String[] m_FontsList;
    
    /**
     * Get the current list of fonts to include or exclude during document conversion
     * @return Array of strings containing the font list based on {@link #m_bExcludeFonts}
     */
    public String[] getFontsList()
    {
        return m_FontsList;
    }

    /**
     * Constructs a {@link FontList} with a list of fonts to include or exclude when converting a document.
     * @param bExcludeFonts {@code true} means {@code Values} lists fonts to exclude. Otherwise, {@code Values} contains fonts to include.
     * @param Values Array of Strings that contain the font names to include or exclude based on the {@code bExcludeFonts} state.
     */
    public FontList(boolean bExcludeFonts, String[] Values)
    {
        m_bExcludeFonts = bExcludeFonts;
        // May be null; nothing here checks it.
        m_FontsList = Values;
    }
}
