/*
 * Holds four page margins as plain longs; each defaults to one inch, expressed in twips.
 */
package com.oracle.outsidein.options;

public class Margins {
    
    /**
     * 1440 twips make one inch, so the no-argument constructor sets one inch on every side.
     */
    private final long ONE_INCH_IN_TWIPS = 1440L;
    private long m_Top;
    private long m_Bottom;
    private long m_Left;
    private long m_Right;
    
    
    public long getTop() {
        return m_Top;
    }

    public void setTop(long top) {
        this.m_Top = top;
    }

    public long getBottom() {
        return m_Bottom;
    }

    public void setBottom(long bottom) {
        this.m_Bottom = bottom;
    }

    public long getLeft() {
        return m_Left;
    }

    public void setLeft(long left) {
        this.m_Left = left;
    }

    public long getRight() {
        return m_Right;
    }

    public void setRight(long right) {
        this.m_Right = right;
    }
    
    public Margins() {
        m_Top = m_Bottom = m_Left = m_Right = ONE_INCH_IN_TWIPS;
    }
    
    /**
     * Stores the values as given, with no range check, so zero or negative margins are kept
     * unchanged.
     */
    public Margins(long top, long bottom, long left, long right) {
        this.m_Top = top;
        this.m_Bottom = bottom;
        this.m_Left = left;
        this.m_Right = right;
    }
    

}
