package com.oracle.outsidein.annotations;

import net.solbero.oilink.OILinkMessages;

/**
 * Stamp annotation whose getOILinkHiliteStamp output carries the base position, size, units, user
 * id and opacity plus this class's size mode and stamp name.
 */
public class StampAnnotation extends Annotation
{
    //Ways to manage how stamps are sized to fit in regions
    public enum SizingMethodValue
    {
        //Fit region and preserve aspect ratio
        FIT(1),
        //Fit region by stretching as needed
        STRETCH(2),
        //Size to fit the source image
        SOURCE(3);

        /**
         * Numeric code kept with each mode; getOILinkHiliteStamp maps by enum identity and does
         * not read it.
         */
        final long value;

        SizingMethodValue(long dwValue)
        {
            value = dwValue;
        }
    }

    //How to size the stamp
    SizingMethodValue m_dwSizeMode;
    
    //The name of the stamp
    private String m_StampName;

    /**
     * Get the way to size the stamp
     * @return The way to size the stamp
     */
    public SizingMethodValue getSizeMode() {
        return m_dwSizeMode;
    }

    /**
     * Set the way to size the stamp
     * @param sizeMode The way to size the stamp
     */
    public void setSizeMode(SizingMethodValue sizeMode) {
        m_dwSizeMode = sizeMode;
    }

    /**
     * Get the stamp name. 
     * @return the stamp name
     */
    public String getStampName() {
        return m_StampName;
    }

    /**
     * Set the stamp name. 
     * @param mStampName The name of the stamp
     */
    public void setStampName(String mStampName) {
        m_StampName = mStampName;
    }

    /**
     * Instantiate a StampAnnotation
     * @param dwSection The section the annotation resides in
     * @param dwTop The top of the stamp
     * @param dwLeft The left of the stamp
     * @param width The width of the stamp
     * @param height The height of the stamp
     * @param dwUserID The UserID for the stamp
     * @param dwUnits The unit used
     * @param opacity The opacity of the stamp
     * @param sizeMode The size mode of the stamp
     * @param stampName The name of the stamp
     */
    public StampAnnotation(long dwSection, long dwTop, long dwLeft, long width, long height,
                     long dwUserID, UnitTypeValue dwUnits, float opacity,
                     SizingMethodValue sizeMode, String stampName)
    {
        super(dwUserID, dwSection, dwTop, dwLeft, width, height, dwUnits, opacity);
        m_dwSizeMode = sizeMode;
        m_StampName = stampName;
    }   
    
    /**
     * Builds the OILink message from the current field values, so setter calls made before this
     * call are reflected in it.
     */
    public OILinkMessages.HiliteStamp getOILinkHiliteStamp()
    {
        OILinkMessages.HiliteStamp.Builder builder = OILinkMessages.HiliteStamp.newBuilder()
                .setSection(this.getSectionIndex())
                .setTop(this.getTop())
                .setLeft(this.getLeft())
                .setWidth(this.getWidth())
                .setHeight(this.getHeight());

        // Only TWIPS and CELLS are matched by name; any other unit, null included, is sent as
        // PIXELS.
        if (UnitTypeValue.TWIPS == this.getUnits())
        {
            builder.setUnits(OILinkMessages.HiliteUnits.TWIPS);
        }
        else if (UnitTypeValue.CELLS == this.getUnits())
        {
            builder.setUnits(OILinkMessages.HiliteUnits.CELLS);
        }
        else
        {
            builder.setUnits(OILinkMessages.HiliteUnits.PIXELS);
        }

        builder.setUserData(this.getUserId())
            .setOpacity(this.getOpacity());

        // Only FIT and STRETCH are matched; SOURCE and a null size mode both become SOURCE.
        if (SizingMethodValue.FIT == this.getSizeMode())
        {
            builder.setSizeMode(OILinkMessages.HiliteStamp.HiliteStampSizeMode.FIT);
        }
        else if (SizingMethodValue.STRETCH == this.getSizeMode())
        {
            builder.setSizeMode(OILinkMessages.HiliteStamp.HiliteStampSizeMode.STRETCH);
        }
        else
        {
            builder.setSizeMode(OILinkMessages.HiliteStamp.HiliteStampSizeMode.SOURCE);
        }

        // The stamp name is passed straight to the builder; a null name depends on how the builder
        // handles null.
        builder
            .setStampName(this.getStampName());

        return builder.build();
    }
}
