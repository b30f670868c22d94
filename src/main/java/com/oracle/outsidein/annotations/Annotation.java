/*
 * Holds what every annotation shares: a section index, a box given by top, left, width and height,
 * the unit those four numbers are in, a user id and a fill opacity. Subclasses set these through
 * the package-private constructors and may change them later through the plain setters. setOpacity
 * is the only method that checks its input, accepting 0 to 1 inclusive and rejecting NaN.
 */
package com.oracle.outsidein.annotations;

import com.oracle.outsidein.OutsideInException;

public abstract class Annotation
{
    public static enum UnitTypeValue
    {
        PIXELS( 1 ),
        TWIPS( 2 ),
        CELLS( 3 );

        final long value;

        UnitTypeValue( long value )
        {
            this.value = value;
        }
    }
    
    protected long m_Section;
    protected long m_Top;
    protected long m_Left;
    protected long m_Width;
    protected long m_Height;
    protected Annotation.UnitTypeValue m_Units;
    protected long m_UserId;
    protected float m_Opacity;

    public long getSectionIndex()
    {
        return m_Section;
    }

    public void setSectionIndex( long section )
    {
        m_Section = section;
    }

    public long getTop()
    {
        return m_Top;
    }

    public void setTop( long top )
    {
        m_Top = top;
    }

    public long getLeft()
    {
        return m_Left;
    }

    public void setLeft( long left )
    {
        m_Left = left;
    }

    public long getWidth()
    {
        return m_Width;
    }

    public void setWidth( long width )
    {
        m_Width = width;
    }

    public long getHeight()
    {
        return m_Height;
    }

    public void setHeight( long height )
    {
        m_Height = height;
    }

    public Annotation.UnitTypeValue getUnits()
    {
        return m_Units;
    }

    public void setUnits( Annotation.UnitTypeValue units )
    {
        m_Units = units;
    }

    public long getUserId()
    {
        return m_UserId;
    }

    public void setUserId( long userid )
    {
        m_UserId = userid;
    }

    public float getOpacity()
    {
        return m_Opacity;
    }

    public void setOpacity( float opacity ) throws OutsideInException
    {
        // NaN is rejected as well
        if( !(opacity >= 0.0 && opacity <= 1.0) )
        {
            throw new OutsideInException( "Invalid Opacity value" );
        }

        m_Opacity = opacity;
    }
    
    /**
     * Assigns every field as given; the opacity passed here is stored without the 0 to 1 check
     * that setOpacity applies.
     */
    Annotation( long userId, long section, long top, long left, long width, long height, Annotation.UnitTypeValue units, float opacity )
    {
        m_UserId = userId;
        m_Section = section;
        m_Height = height;
        m_Left = left;
        m_Top = top;
        m_Units = units;
        m_Width = width;
        m_Opacity = opacity;
    }

    /**
     * Leaves every field at its default: zero for the numbers and opacity, and null units.
     */
    Annotation()
    {
    }

}
