package com.oracle.outsidein.options;

import java.util.HashMap;
import java.util.Map;

/**
 * Use {@link FontAliases} to map font names that may not be available on the machine to font names that are,
 * such as Windows Arial->Linux Liberation Sans.
 */
public class FontAliases
{
    /**
     * Evaluated once at class load and fixes which default table is built. A JVM with no os.name
     * property throws here and the class fails to initialise.
     */
    private static final boolean isWindows = System.getProperty("os.name").startsWith("Windows");

    /**
     * Stores the list of font aliases 
     */
    private Map<String, String> m_AliasList;  
    
    
    /**
     * Gets the current list of font aliases as a copy. This allows caller to change the copy without updating the internal map.
     * To change the internal map, create a new {@link FontAliases} object.
     * @return A copy of the list of aliases or {@code null} if none set
     */
    public Map<String, String> getAliasList()
    {
        // Returns a fresh HashMap each time, so changes by the caller never reach m_AliasList.
        // Null stays null so callers can tell "no aliases" from an empty map.
        return (m_AliasList != null) ? new HashMap<String, String>(m_AliasList) : null;
    }

    /**
     * Creates a list of font aliases. If {@code bUseInternalAliases} is {@code true}, the default aliases are copied
     * into the list. If {@code AliasList} is not {@code null}, then those aliases are copied over as well. If {@code bUseInternalAliases} is {@code false}
     * and {@code AliasList} is not {@code null}, only the aliases in {@code AliasList} are copied. If {@code bUseInternalAliases} is {@code false}
     * and {@code AliasList} is {@code null}, {@link #m_AliasList} is set to {@code null}.
     * @param bUseInternalAliases {@code true} means aliases found in {@link #defaultAliases} and passed in {@code AliasList} are copied. {@code false} means only copy {@code AliasList}
     * @param AliasList A {@link Map} containing font aliases
     */
    public FontAliases(boolean bUseInternalAliases, Map<String, String> AliasList)
    {        
        // The defaults go in first and the caller's map is added with putAll, so a caller entry
        // with the same key replaces the default.
        if (bUseInternalAliases)
        {
            // Copies the static table, so this instance never changes defaultAliases.
            m_AliasList = new HashMap<String, String>(defaultAliases);
            if (AliasList != null)
                m_AliasList.putAll(AliasList);
        }
        else if (AliasList != null)
            m_AliasList = new HashMap<String, String>(AliasList);
        else
            m_AliasList = null;
    }
    
    /**
     * Default font aliases. Which aliases are used depends on whether {@link #isWindows} is {@code true}.
     */
    private static final Map<String, String> defaultAliases = new HashMap<String, String>();
    
    /**
     * Runs after defaultAliases is initialised, because static initialisers run in textual order.
     * Moving this block above that field's declaration would leave it null here.
     */
    static
    {
        // Keys are case-sensitive HashMap keys, which is why both "times" and "Times" are listed.
        // Putting the same key twice keeps the later value.
        if (isWindows) {
            defaultAliases.put("Chicago", "Arial");
            defaultAliases.put("Geneva", "Arial");
            defaultAliases.put("New York", "Times New Roman");
            defaultAliases.put("Helvetica", "Arial");
            defaultAliases.put("Helv", "Arial");
            defaultAliases.put("times", "Times New Roman");
            defaultAliases.put("Times", "Times New Roman");
            defaultAliases.put("Tms Roman", "Times New Roman");
            defaultAliases.put("itc zapfdingbats", "Zapfdingbats");
            defaultAliases.put("itc zapf dingbats", "Zapfdingbats");
        } else {
            // A numeric key is allowed; it is matched as a plain string like any other name.
            defaultAliases.put("61", "Liberation Sans");
            defaultAliases.put("Andale Mono", "Liberation Sans");
            defaultAliases.put("Courier", "Liberation Sans");
            defaultAliases.put("Courier New", "Liberation Sans");
            defaultAliases.put("Lucida Console", "Liberation Sans");
            defaultAliases.put("MS Gothic", "Liberation Sans");
            defaultAliases.put("MS Mincho", "Liberation Sans");
            defaultAliases.put("OCR A Extended", "Liberation Sans");
            defaultAliases.put("OCR B", "Liberation Sans");
            defaultAliases.put("Agency FB", "Liberation Sans");
            defaultAliases.put("Arial", "Liberation Sans");
            defaultAliases.put("Arial Black", "Liberation Sans");
            defaultAliases.put("Arial Narrow", "Liberation Sans");
            defaultAliases.put("Arial Rounded MT", "Liberation Sans");
            defaultAliases.put("Arial Unicode MS", "Liberation Sans");
            defaultAliases.put("Berline Sans FB", "Liberation Sans");
            defaultAliases.put("Calibri", "Liberation Sans");
            defaultAliases.put("Frank Gothic Demi", "Liberation Sans");
            defaultAliases.put("Frank Gothic Medium Cond", "Liberation Sans");
            defaultAliases.put("Franklin Gothic Book", "Liberation Sans");
            defaultAliases.put("Futura", "Liberation Sans");
            defaultAliases.put("Geneva", "Liberation Sans");
            defaultAliases.put("Gill Sans", "Liberation Sans");
            defaultAliases.put("Gill Sans MT", "Liberation Sans");
            defaultAliases.put("Lucida Sans Regular", "Liberation Sans");
            defaultAliases.put("Lucida Sans Unicode", "Liberation Sans");
            defaultAliases.put("Modern No. 20", "Liberation Sans");
            defaultAliases.put("Tahoma", "Liberation Sans");
            defaultAliases.put("Trebuchet MS", "Liberation Sans");
            defaultAliases.put("Tw Cen MT", "Liberation Sans");
            defaultAliases.put("Verdana", "Liberation Sans");
            defaultAliases.put("Albany", "Liberation Sans");
            defaultAliases.put("Franklin Gothic", "Liberation Sans");
            defaultAliases.put("Franklin Demi", "Liberation Sans");
            defaultAliases.put("Franklin Demi Cond", "Liberation Sans");
            defaultAliases.put("Franklin Gothic Heavy", "Liberation Sans");
            defaultAliases.put("Algerian", "Liberation Serif");
            defaultAliases.put("Baskerville", "Liberation Serif");
            defaultAliases.put("Bell MT", "Liberation Serif");
            defaultAliases.put("Bodoni MT", "Liberation Serif");
            defaultAliases.put("Bodoni MT Black", "Liberation Serif");
            defaultAliases.put("Book Antiqua", "Liberation Serif");
            defaultAliases.put("Bookman Old Style", "Liberation Serif");
            defaultAliases.put("Calisto MT", "Liberation Serif");
            defaultAliases.put("Cambria", "Liberation Serif");
            defaultAliases.put("Centaur", "Liberation Serif");
            defaultAliases.put("Century", "Liberation Serif");
            defaultAliases.put("Century Gothic", "Liberation Serif");
            defaultAliases.put("Century Schoolbook", "Liberation Serif");
            defaultAliases.put("Elephant", "Liberation Serif");
            defaultAliases.put("Footlight MT Light", "Liberation Serif");
            defaultAliases.put("Garamond", "Liberation Serif");
            defaultAliases.put("Georgia", "Liberation Serif");
            defaultAliases.put("Goudy Old Style", "Liberation Serif");
            defaultAliases.put("Lucida Bright", "Liberation Serif");
            defaultAliases.put("MS Serif", "Liberation Serif");
            defaultAliases.put("New York", "Liberation Serif");
            defaultAliases.put("Palatino", "Liberation Serif");
            defaultAliases.put("Perpetua", "Liberation Serif");
            defaultAliases.put("Times", "Liberation Serif");
            defaultAliases.put("times", "Liberation Serif");
            defaultAliases.put("Times New Roman", "Liberation Serif");
        }
    }
    
    /**
     * Get a copy of the internal Map of default font aliases
     * @return The internal Map of default font aliases.
     */
    public static Map<String, String> getDefaultAliases()
    {
        // Returns a copy so callers cannot alter the shared static table.
        return new HashMap<String, String>(defaultAliases);
    }
}
