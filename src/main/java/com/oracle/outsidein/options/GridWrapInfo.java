package com.oracle.outsidein.options;

/**
 * Grid wrap settings where every field has a matching *Set flag. The flag separates a value that
 * was explicitly given from the Java default (false, 0 or null).
 */
public class GridWrapInfo
{
    /**
     * Following is used to advance cell addressing when multiple cells are appended to the same cellref
     * 
     */
    public enum AdvanceModeValue
    {
        // Move to next cell along "row" of the grid        
        ACROSS(0),
        // Move to next cell along "column" of the grid
        DOWN(1);

        /**
         * Numeric code of each advance mode, stored with the constant.
         */
        final long value;

        AdvanceModeValue(long dwValue)
        {
            value = dwValue;
        }
    }

    /**
     * Every setter and the field-setting constructors set these flags, so a value that is set
     * counts as given even when it equals the default.
     */
    boolean m_AdvanceModeSet = false;
    boolean m_MaxRowsSet = false;
    boolean m_MaxColumnsSet = false;
    boolean m_EnabledSet = false;
    
    // How to advance cell addressing
    AdvanceModeValue m_AdvanceMode;
    
    // True if wrapping enabled. False if not
    boolean m_Enabled;
    
    // Number of rows in the grid
    long m_MaxRows;
    
    // Number of columns in the grid
    long m_MaxColumns;

    /**
     * Get how to advance cell addressing when multiple cells are appended to the same cell reference
     * @return How to advance cell addressing
     */
    public AdvanceModeValue getAdvanceMode() {
        return m_AdvanceMode;
    }
    /**
     * Set how to advance cell addressing when multiple cells are appended to the same cell reference
     * @param advanceMode How to advance cell addressing
     */
    public void setAdvanceMode(AdvanceModeValue advanceMode) {
        // The flag is set even when advanceMode is null.
        m_AdvanceModeSet = true;
        m_AdvanceMode = advanceMode;
    }
    
    /**
     * Gets whether wrapping is enabled
     * @return {@code true} if grid wrapping is enabled. {@code false} if grid wrapping is disabled
     */
    public boolean isWrappingEnabled() {
        return m_Enabled;
    }
    /**
     * Enable or disable grid wrapping
     * @param isEnabled Put {@code true} to enable grid wrapping, {@code false} to disable grid wrapping
     */
    public void setWrappingEnabled(boolean isEnabled) {
        m_EnabledSet = true;
        m_Enabled = isEnabled;
    }
    
    /**
     * Get number of rows in grid
     * @return The number of rows in the grid
     */
    public long getMaxRows() {
        return m_MaxRows;
    }
    
    /**
     * Set the number of rows in the grid
     * @param maxRows The number of rows in the grid
     */
    public void setMaxRows(long maxRows) {
        m_MaxRowsSet = true;
        m_MaxRows = maxRows;
    }
    
    /**
     * Gets current columns in grid
     * @return The current number of columns
     */
    public long getMaxColumns() {
        return m_MaxColumns;
    }
    /**
     * Set maximum number of columns in grid
     * @param maxCols Maximum number of columns to set
     */
    public void setMaxColumns(long maxCols) {
        m_MaxColumnsSet = true;
        m_MaxColumns = maxCols;
    }

    /**
     * Constructs a GridWrapInfo object based on disabled wrap state. User needs to
     * call other setters to provide values for wrapping when enabled
     */
    public GridWrapInfo()
    {
    }
    
    /**
     * Construct a GridWrapInfo object in which user can simply set enabled state
     * @param enabled Enabled state of wrapping. {@code true} means enable wrapping. {@code false} means disable wrapping
     */
    public GridWrapInfo(boolean enabled)
    {
        m_EnabledSet = true;
        m_Enabled = enabled;
    }
    
    /**
     * Construct a GridWrapInfo object in which user can simply set all wrap state information.
     * @param enabled Enabled state of wrapping. {@code true} means enable wrapping. {@code false} means disable wrapping 
     * @param maxRows Number of rows in grid
     * @param maxCols Number of columns in grid
     * @param advanceMode How to advance cell addressing when multiple cells are appended to the same cell ref
     */
    public GridWrapInfo(boolean enabled, long maxRows, long maxCols, AdvanceModeValue advanceMode)
    {
        // Marks all four values as given, including rows and columns of 0, and a null advanceMode.
        m_EnabledSet = true;
        m_MaxColumnsSet = true;
        m_MaxRowsSet = true;
        m_AdvanceModeSet = true;
        m_Enabled = enabled;
        m_MaxColumns = maxCols;
        m_MaxRows = maxRows;
        m_AdvanceMode = advanceMode;
    }
}
