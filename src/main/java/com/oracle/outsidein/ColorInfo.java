package com.oracle.outsidein;

/**
 * Components are stored as signed bytes but read as unsigned 0-255 when packed into an option
 * value.
 */
public class ColorInfo
{
    private byte m_Red;
    private byte m_Green;
    private byte m_Blue;
    private boolean m_bUseDefault;

    public byte getRed()
    {
        return m_Red;
    }

    /**
     * Any setter clears the default flag, so setting a single component turns the color into an
     * explicit one.
     */
    private void setRed(byte red) { m_bUseDefault = false; m_Red = red; }

    public byte getGreen()
    {
        return m_Green;
    }

    private void setGreen(byte green) { m_bUseDefault = false; m_Green = green; }

    public byte getBlue()
    {
        return m_Blue;
    }

    private void setBlue(byte blue) { m_bUseDefault = false; m_Blue = blue; }

    public boolean isDefaultColor() { return m_bUseDefault; }

    /**
     * Creates a color with the default color. See constructor {@link #ColorInfo(byte, byte, byte)}
     * if you wish to set actual values.
     */
    public ColorInfo()
    {
        m_bUseDefault = true;
    }

    /**
     *
     * @param red Red component, treated as unsigned (0-255).
     * @param green Green component, treated as unsigned (0-255).
     * @param blue Blue component, treated as unsigned (0-255).
     */
    public ColorInfo(byte red, byte green, byte blue)
    {
        m_Red = red;
        m_Green = green;
        m_Blue = blue;
        m_bUseDefault = false;
    }

    /**
     * Create a ColorInfo object from an integer color value.
     * <br>
     * Values are interpreted as follows:
     * <ul>
     *     <li>red = color &amp; 0xFF</li>
     *     <li>green = (color &amp; 0xFF00) &gt;&gt; 8</li>
     *     <li>blue = (color &amp; 0xFF0000) &gt;&gt; 16</li>
     * </ul>
     * @param color Integer color value
     */
    ColorInfo(int color)
    {
        m_Red = (byte) (color & 0xFF);
        m_Green = (byte) ((color & 0xFF00) >> 8);
        m_Blue = (byte) ((color & 0xFF0000) >> 16);
        m_bUseDefault = false;
    }

    /**
     * Packs the color as 0x00BBGGRR; e.g. red 0x99, green 0x66, blue 0x33 gives 0x336699.
     */
    public long getOptionValue()
    {
        if (m_bUseDefault)
            return 0xffffffff;

        // The & 0xff masks stop sign extension for component values of 128 and up.
        long result = (m_Blue & 0xff);
        result <<= 8;
        result |= (m_Green & 0xff);
        result <<= 8;
        result |= (m_Red & 0xff);
        return result;
    }
}
