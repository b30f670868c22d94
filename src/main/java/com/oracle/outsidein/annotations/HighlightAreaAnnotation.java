/*
 * Describes a rectangular highlight with a fill color, a border style and one border per side, and
 * turns it into the oilink HiliteArea message through getOILinkHiliteArea. The base Annotation
 * supplies position, size, units, user id and opacity; this class adds the fill and the borders.
 * The constructor gives all four sides one shared AnnoBorder, which setBorder or the per-side
 * setters can later replace. The conversion copies only non-null colors and borders, so an absent
 * side leaves that side's message fields unset.
 */
package com.oracle.outsidein.annotations;

import com.oracle.outsidein.ColorInfo;

import java.util.EnumSet;

import net.solbero.oilink.OILinkMessages;

/**
 * This class represents a highlight area annotation, used to highlight areas of
 * a document
 * 
 */
public class HighlightAreaAnnotation extends Annotation
{
    /**
     * The numbers are not in declaration order, and the conversion below matches on the constant
     * itself, so these values never reach the message.
     */
    public static enum BorderStyleValue
    {
        NONE( 0 ),
        DOTTED( 2 ),
        DASHED( 3 ),
        SOLID( 1 );

        public final long value;
        BorderStyleValue( long value )
        {
            this.value = value;
        }
    }

	/**
	 * Each side is one bit, but setBorder takes an EnumSet rather than a combined mask.
	 */
	public static enum BorderSideValue {
	    LEFT(1),
	    RIGHT(2),
	    TOP(4),
	    BOTTOM(8);

	        final long value;

	        BorderSideValue( long value )
            {
                this.value = value;
            }
	   }

    /**
     * Pairs a border color with a thickness. getOILinkHiliteArea reads the fields directly, and a
     * null color sends only the thickness.
     */
    public static class AnnoBorder
    {
        ColorInfo m_color;

        long m_thickness;

        public AnnoBorder( ColorInfo borderColor, long borderTh )
        {
            m_color = borderColor;
            m_thickness = borderTh;

        }
    }
    
    private BorderStyleValue m_BorderStyle = BorderStyleValue.NONE;

    private AnnoBorder m_TopBorder = null;

    private AnnoBorder m_LeftBorder = null;

    private AnnoBorder m_RightBorder = null;

    AnnoBorder m_BottomBorder = null;

    private ColorInfo m_fillColor;

    /*
     * Sets the given border on each side contained in the set.
     */
    public void setBorder( EnumSet<BorderSideValue> border, AnnoBorder annoBorder )
    {
        // When the set holds all four sides, one border goes to every side at once; otherwise only
        // the sides named in the set change. The other sides keep their current border, an empty
        // set changes nothing, and a null annoBorder clears the named sides.
        if ( border.containsAll( EnumSet.allOf( BorderSideValue.class ) ) )
        {
            m_TopBorder = m_LeftBorder = m_RightBorder = m_BottomBorder = annoBorder;
        }
        else
        {
            if ( border.contains( BorderSideValue.LEFT ) )
            {
               m_LeftBorder = annoBorder;
            }
            if ( border.contains( BorderSideValue.RIGHT ) )
            {
                m_RightBorder = annoBorder;
            }
            if ( border.contains( BorderSideValue.TOP ) )
            {
                m_TopBorder = annoBorder;
            }
            if ( border.contains( BorderSideValue.BOTTOM ) )
            {
                m_BottomBorder = annoBorder;
            }
        }
        
    }
    
    /**
     * 
     * @return BorderStyle
     */
    public BorderStyleValue getBorderStyle()
    {
        return m_BorderStyle;
    }

    public void setBorderStyle( BorderStyleValue borderStyle )
    {
        m_BorderStyle = borderStyle;
    }

    public AnnoBorder getTopBorder()
    {
        return m_TopBorder;
    }
    
    
    public void setTopBorder( AnnoBorder topBorder )
    {
        m_TopBorder = topBorder;
    }
    
    public AnnoBorder getLeftBorder()
    {
        return m_LeftBorder;
    }
    
    public void setLeftBorder( AnnoBorder leftBorder )
    {
        m_LeftBorder = leftBorder;
    }
    
    public AnnoBorder getRightBorder()
    {
        return m_RightBorder;
    }
    
    
    public void setRightBorder( AnnoBorder rightBorder )
    {
        m_RightBorder = rightBorder;
    }
    
    public AnnoBorder getBottomBorder()
    {
        return m_BottomBorder;
    }
    
    public void setBottomBorder( AnnoBorder bottomBorder )
    {
        m_BottomBorder = bottomBorder;
    }
                
    /**
     * These accessors are protected, so code outside this package and its subclasses can set the
     * fill only through the constructor.
     */
    protected ColorInfo getFillColor()
    {
        return m_fillColor;
    }
    
    protected void setFillColor( ColorInfo fillColor )
    {
        m_fillColor = fillColor;
    }

    public HighlightAreaAnnotation( long userId, long section, long top, long left, long width,
            long height,  Annotation.UnitTypeValue units, float opacity, ColorInfo fillColor,
            AnnoBorder border, BorderStyleValue borderStyle )
    {
        super( userId,  section, top, left, width, height, units, opacity );
        m_fillColor = fillColor;
        m_BorderStyle = borderStyle;
        // The same AnnoBorder instance becomes the border of all four sides, so a later change to
        // its fields shows on every side. Replacing one side with a setter leaves the other three
        // as they are.
        m_BottomBorder = border;
        m_TopBorder = m_LeftBorder = m_RightBorder = m_BottomBorder; 
    }
    
	/**
	 * Returns the OILinkMessage HiliteArea annotation based on the data in
	 * HighlightAreaAnnotation It is designed to be used within the library.
	 * 
	 * @return HiliteArea object
	 */
    public OILinkMessages.HiliteArea getOILinkHiliteArea()
    {
        OILinkMessages.Color color = null;
        OILinkMessages.Color borderColor = null;
        // Position and size are copied unchanged; the units chosen next only label them.
        OILinkMessages.HiliteArea.Builder hiliteArea = OILinkMessages.HiliteArea.newBuilder()
                .setSection( this.getSectionIndex() ).setTop( this.getTop() ).setLeft( this.getLeft() )
                .setWidth( this.getWidth() ).setHeight( this.getHeight() );
        

        // Only TWIPS is passed through. PIXELS, CELLS and a null unit all become PIXELS; for
        // example, an annotation built with CELLS is sent in PIXELS units.
        if ( Annotation.UnitTypeValue.TWIPS == this.getUnits() )
        {
            hiliteArea.setUnits( OILinkMessages.HiliteUnits.TWIPS );
        }
        else
        {
            hiliteArea.setUnits( OILinkMessages.HiliteUnits.PIXELS );
        }
        hiliteArea.setUserData( this.getUserId() );

        // The fill color is optional; when it is null, no fill color is set in the message.
        if ( null != this.getFillColor() )
        {
            color = OILinkMessages.Color.newBuilder().setBlue( this.getFillColor().getBlue() )
                    .setGreen( this.getFillColor().getGreen() ).setRed( this.getFillColor().getRed() ).build();
            hiliteArea.setFillColor( color );
        }

        // Opacity is always sent, even when there is no fill color.
        hiliteArea.setFillOpacity( this.getOpacity() );
        // Each side follows the same pattern: a null border sends nothing for that side, and a
        // border with a null color sends only its thickness.
        AnnoBorder border = this.getTopBorder();
        if ( null != border )
        {
            if ( null != border.m_color )
            {
                borderColor = OILinkMessages.Color.newBuilder().setBlue( border.m_color.getBlue() )
                        .setGreen( border.m_color.getGreen() ).setRed( border.m_color.getRed() ).build();
                hiliteArea.setBorderTopColor( borderColor );
            }
            hiliteArea.setBorderTopThickness( border.m_thickness );
        }
        
        border = this.getLeftBorder();
        if ( null != border )
        {
            if ( null != border.m_color )
            {
                borderColor = OILinkMessages.Color.newBuilder().setBlue( border.m_color.getBlue() )
                        .setGreen( border.m_color.getGreen() ).setRed( border.m_color.getRed() ).build();
                hiliteArea.setBorderLeftColor( borderColor );
            }
            hiliteArea.setBorderLeftThickness( border.m_thickness );
        }
        
        // Sides are written top, left, bottom, right; the order has no effect, since each side
        // writes only its own fields.
        border = this.getBottomBorder();
        if ( null != border )
        {
            if ( null != border.m_color )
            {
                borderColor = OILinkMessages.Color.newBuilder().setBlue( border.m_color.getBlue() )
                        .setGreen( border.m_color.getGreen() ).setRed( border.m_color.getRed() ).build();
                hiliteArea.setBorderBottomColor( borderColor );
            }
            hiliteArea.setBorderBottomThickness( border.m_thickness );
        }
        
        border = this.getRightBorder();
        if ( null != border )
        {
            if ( null != border.m_color )
            {
                borderColor = OILinkMessages.Color.newBuilder().setBlue( border.m_color.getBlue() )
                        .setGreen( border.m_color.getGreen() ).setRed( border.m_color.getRed() ).build();
                hiliteArea.setBorderRightColor( borderColor );
            }
            hiliteArea.setBorderRightThickness( border.m_thickness );
        }
        
        // NONE, DOTTED and DASHED map directly. Anything else, including SOLID and a null style,
        // becomes SOLID.
        if ( BorderStyleValue.NONE == this.getBorderStyle() )
        {
            hiliteArea.setBorderStyle( OILinkMessages.HiliteArea.HiliteAreaBorderStyle.NONE );
        }
        else if ( BorderStyleValue.DOTTED == this.getBorderStyle() )
        {
            hiliteArea.setBorderStyle( OILinkMessages.HiliteArea.HiliteAreaBorderStyle.DOT );
        }
        else if ( BorderStyleValue.DASHED == this.getBorderStyle() )
        {
            hiliteArea.setBorderStyle( OILinkMessages.HiliteArea.HiliteAreaBorderStyle.DASH );
        }
        else
            // must be solid if this is not defined
        {
            hiliteArea.setBorderStyle( OILinkMessages.HiliteArea.HiliteAreaBorderStyle.SOLID );
        }

        // Each call builds a new message from the current field values, so later changes to the
        // annotation need another call.
        return hiliteArea.build();
    }

}
