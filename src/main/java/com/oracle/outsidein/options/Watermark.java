package com.oracle.outsidein.options;

import com.oracle.outsidein.OutsideInException;
import com.oracle.outsidein.SeekableByteChannel6;
import com.oracle.outsidein.SeekableByteChannel6ToBasicIO;

import java.io.File;
import java.io.IOException;

import net.solbero.oilink.BasicIO;
import net.solbero.oilink.FileToBasicIO;

/**
 * Watermark represents the basic information needed to apply a watermark image.
 * The class also contains the Enums and methods for obtaining the actual parameter values
 * for the watermark options.
 */
public class Watermark {
	/**
	 * Each constant carries the numeric code used as the option value for that scale mode.
	 */
	public enum ScaleModeValue {
		NOSCALING (0x00000000L),
		PERCENT (0x00000001L),
		FITTOPAGE (0x00000002L);

		final long value;
		ScaleModeValue(long value) { this.value = value; }
	}

	// Indicates where the watermark image anchor is positioned on the page.
	public enum AnchorPosition {
		TOPLEFT, TOPCENTER, TOPRIGHT, 
		CENTERLEFT, CENTERCENTER, CENTERRIGHT,
		BOTTOMLEFT, BOTTOMCENTER, BOTTOMRIGHT
	}

	// Pre-defined constants
	// Vertical offset of watermark from the below point
	private final int SCCOPT_GRAPHIC_WATERMARK_VERTICAL_OFFSETFROM_CENTER = 0x0000; 
	private final int SCCOPT_GRAPHIC_WATERMARK_VERTICAL_OFFSETFROM_TOP = 0x0001;
	private final int SCCOPT_GRAPHIC_WATERMARK_VERTICAL_OFFSETFROM_BOTTOM = 0x0002;
	// Horizontal offset of watermark from the below point
	private final int SCCOPT_GRAPHIC_WATERMARK_HORIZONTAL_OFFSETFROM_CENTER = 0x0000; 
	private final int SCCOPT_GRAPHIC_WATERMARK_HORIZONTAL_OFFSETFROM_LEFT = 0x0001;
	private final int SCCOPT_GRAPHIC_WATERMARK_HORIZONTAL_OFFSETFROM_RIGHT = 0x0002;

	/**
	 * Starts false. Only the file and channel constructors set it to true, and setOpacity(0)
	 * clears it. No setter turns it back on.
	 */
	boolean m_bEnabled = false; // true if watermarking is enabled for this conversion
	// Opacity of watermark image. Values between 1 (almost transparent) to 255
	// (completely opaque).
	// Value 0 implies no watermarking.
	private int m_Opacity = 50;

	// Describes how the watermark image will be scaled.
	private ScaleModeValue m_Scalemode = ScaleModeValue.NOSCALING;

	// Applicable only when scale mode is PERCENT. Zero implies no scaling.
	// Valid values are between 0 and 100.
	private int m_Percent = 100;

	// The Basic I/O interface (BIO) for the watermark image.
	private BasicIO m_BasicIO = null;

	// Indicates where the watermark image anchor is positioned on the page.
	private AnchorPosition m_AnchorPosition = AnchorPosition.CENTERCENTER;

	// Applied in points, limit is +/- 100
	// Positive values offset the watermark image towards the top (edge ==
	// m_AnchorPosition) and negative value towards the bottom (edge == m_AnchorPosition)
	private int m_VertOffset = 0;
	// Applied in points, limit is +/- 100
	// Positive values offset the watermark image towards the left (edge ==
	// m_AnchorPosition) and negative value towards the right (edge ==
	// m_AnchorPosition)
	private int m_HorzOffset = 0;

	/**
	 * Gets the opacity of the watermark. Values between 1 (almost transparent)
	 * to 255 (completely opaque). The value 0 implies no watermarking.
	 * 
	 * @return Opacity of the watermark. Values between 1 (almost transparent) to
	 *         255 (completely opaque). The value 0 implies no watermarking.
	 */
	public int getOpacity() {
		return m_Opacity;
	}


	/**
	 * Sets the opacity of the watermark. Values between 1 (almost transparent)
	 * to 255 (completely opaque). The value 0 implies no watermarking.
	 * 
	 * @param newVal The new watermark opacity value between 1 (almost transparent) to
	 *         255 (completely opaque). The value 0 implies no watermarking.
	 */
	public void setOpacity( int newVal ) throws OutsideInException {
		// Only 1 to 255 are stored. Zero disables watermarking but leaves m_Opacity unchanged, so
		// getOpacity still returns the previous value. Any other value throws
		// IllegalArgumentException, not OutsideInException.
		if( 0 < newVal && newVal < 256 ) {
			m_Opacity = newVal;
		} else if( 0 == newVal ) {
			m_bEnabled = false;
		} else
			throw new IllegalArgumentException( "Opacity value is out of range" );
	}

	/**
	 * Indicates how the watermark image will be scaled into the page
	 * 
	 * @return How the watermark image will be scaled into the page
	 */
	ScaleModeValue getScalemode() {
		return m_Scalemode;
	}


	/**
	 * Sets how the watermark image will be scaled into the page
	 * 
	 * @param s How the watermark image will be scaled into the page
	 */
	void setScalemode( ScaleModeValue s ) {
		m_Scalemode = s;
	}


	/**
	 * If scale mode is percent, this indicates the image scaling percentage. Valid
	 * values: 0 to 100.
	 * 
	 * @return the image scaling percentage
	 */
	public int getPercent() {
		return m_Percent;
	}


	/**
	 * If scale mode is percent, this indicates the image scaling percentage. Valid
	 * values: 0 to 100.
	 * 
	 * @param p the image scaling percentage
	 */
	public void setPercent( int p ) {
		// This also overwrites the scale mode: 0 gives NOSCALING and 1 to 100 give PERCENT. A
		// FITTOPAGE mode set earlier is therefore lost. Until this is called, the default 100 is
		// ignored because the mode starts as NOSCALING.
		if( 0 <= p && 100 >= p ) {
			m_Percent = p;
			if( 0 == m_Percent ) {
				m_Scalemode = ScaleModeValue.NOSCALING;
			} else {
				m_Scalemode = ScaleModeValue.PERCENT;
			}
		} else
			throw new IllegalArgumentException( "Percent value is out of range" );
	}

	/**
	 * Null for an instance built with the no-argument constructor.
	 */
	BasicIO getBasicIO() {
		return m_BasicIO;
	}


	public AnchorPosition getAnchorPosition() {
		return m_AnchorPosition;
	}

	/**
	 * sets the anchor position
	 * 
	 * @param a the anchor position
	 */
	public void setAnchorPosition( AnchorPosition a ) {
		// Null is accepted here, but getVertAnchorPosition and getHorzAnchorPosition would then
		// throw NullPointerException, as a switch on a null enum does.
		m_AnchorPosition = a;
	}

	/**
	 * Maps the anchor's row to the vertical offset code; for example, TOPRIGHT gives the top code,
	 * 0x0001.
	 */
	int getVertAnchorPosition() {
		switch( m_AnchorPosition ) {
		case TOPLEFT:
		case TOPCENTER:
		case TOPRIGHT:
			return SCCOPT_GRAPHIC_WATERMARK_VERTICAL_OFFSETFROM_TOP;
		case CENTERLEFT:
		case CENTERCENTER:
		case CENTERRIGHT:
			return SCCOPT_GRAPHIC_WATERMARK_VERTICAL_OFFSETFROM_CENTER;
		case BOTTOMLEFT:
		case BOTTOMCENTER:
		case BOTTOMRIGHT:
			return SCCOPT_GRAPHIC_WATERMARK_VERTICAL_OFFSETFROM_BOTTOM;
		}
		// Reached only if the switch matches no case. Every current constant returns earlier.
		return SCCOPT_GRAPHIC_WATERMARK_VERTICAL_OFFSETFROM_CENTER;
	}

	/**
	 * Maps the anchor's column to the horizontal offset code; for example, BOTTOMLEFT gives the
	 * left code, 0x0001.
	 */
	int getHorzAnchorPosition() {
		switch( m_AnchorPosition ) {
		case TOPLEFT:
		case CENTERLEFT:
		case BOTTOMLEFT:
			return SCCOPT_GRAPHIC_WATERMARK_HORIZONTAL_OFFSETFROM_LEFT;
		case TOPCENTER:
		case CENTERCENTER:
		case BOTTOMCENTER:
			return SCCOPT_GRAPHIC_WATERMARK_HORIZONTAL_OFFSETFROM_CENTER;
		case TOPRIGHT:
		case CENTERRIGHT:
		case BOTTOMRIGHT:
			return SCCOPT_GRAPHIC_WATERMARK_HORIZONTAL_OFFSETFROM_RIGHT;
		}
		return SCCOPT_GRAPHIC_WATERMARK_HORIZONTAL_OFFSETFROM_CENTER;
	}

	/**
	 * The vertical offset from the destination anchor position (in points)
	 * 
	 * @return the vertical offset (in points)
	 */
	public int getVertOffset() {
		return m_VertOffset;
	}


	/**
	 * Sets The vertical offset from the destination anchor position (in points)
	 * 
	 * @param v the vertical offset
	 */
	public void setVertOffset( int v ) {
		// The range is inclusive, so -100 and 100 are both accepted.
		if( -100 <= v && 100 >= v ) {
			m_VertOffset = v;
		} else
			throw new IllegalArgumentException( "Vertical offset value is out of range" );
	}


	/**
	 * The horizontal offset from the destination anchor position (in points)
	 * 
	 * @return the horizontal offset (in points)
	 */
	public int getHorzOffset() {
		return m_HorzOffset;
	}


	/**
	 * Sets The horizontal offset from the destination anchor position (in points)
	 * 
	 * @param h the horizontal offset (in points)
	 */
	public void setHorzOffset( int h ) {
		if( -100 <= h && 100 >= h ) {
			m_HorzOffset = h;
		} else
			throw new IllegalArgumentException( "Horizontal offset value is out of range" );
	}

	/**
	 * Sets the watermarking to disabled
	 */
	public Watermark() {
		m_bEnabled = false;
	}


	/**
	 * Constructs the Watermark using just the watermark image. All other
	 * values are taken from their defaults
	 * @param file The watermark image file
	 */
	public Watermark( File file ) throws OutsideInException {
		// FileToBasicIO does not open the file until open() is called, so a missing file is not
		// detected here. A null file throws IllegalArgumentException from FileToBasicIO rather
		// than OutsideInException.
		m_bEnabled = true;
		try {
			this.m_BasicIO = new FileToBasicIO( file, false );
		} catch (IOException e) {
			throw new OutsideInException( e );
		}
	}


	/**
	 * Constructs the Watermark using just the watermark image. All other
	 * values are taken from their defaults
	 * @param io The watermark image channel
	 */
	public Watermark( SeekableByteChannel6 io ) throws OutsideInException {
		m_bEnabled = true;
		this.m_BasicIO = new SeekableByteChannel6ToBasicIO( io );
	}

	/**
	 * Constructor which enables every parameter to be set enabling watermarking
	 * @param file File watermarkfile
	 * @param opacity int 1-255 with 255 being opaque and 1 clear.  0 is disabled.
	 * @param percent int 0-100 percent to scale the watermark image.  0 is no scale.
	 * @param anchor AnchorPosition 
	 * @param vert_offset int -100-100 
	 * @param horz_offset int -100-100
	 * @throws OutsideInException
	 * 
	 * @see #setOpacity(int opacity)
	 * @see #setPercent(int percent)
	 * @see #setVertOffset(int offset)
	 * @see #setHorzOffset(int offset)
	 */
	public Watermark( File file, int opacity, int percent, AnchorPosition anchor, int vert_offset, int horz_offset ) throws OutsideInException {
		// This must come before setOpacity so that an opacity of 0 can still switch watermarking
		// off. The setters then apply their own range checks. Any out-of-range argument throws
		// IllegalArgumentException after the BasicIO has been created. Percent 0 leaves the mode
		// as NOSCALING.
		m_bEnabled = true;
		try {
			this.m_BasicIO = new FileToBasicIO( file, false );
		} catch (IOException e) {
			throw new OutsideInException( e );
		}
		setOpacity( opacity );
		setPercent( percent );
		setAnchorPosition( anchor );
		setVertOffset( vert_offset );
		setHorzOffset( horz_offset );
	}

	/**
	 * Constructor which enables every parameter to be set enabling watermarking
	 * @param io SeekableByteChannel6 watermarkfile
	 * @param opacity int 1-255 with 255 being opaque and 1 clear.  0 is disabled.
	 * @param percent int 0-100 percent to scale the watermark image.  0 is no scale.
	 * @param anchor AnchorPosition 
	 * @param vert_offset int -100-100 
	 * @param horz_offset int -100-100
	 * @throws OutsideInException
	 * 
	 * @see #setOpacity(int opacity)
	 * @see #setPercent(int percent)
	 * @see #setVertOffset(int offset)
	 * @see #setHorzOffset(int offset)
	 */
	public Watermark( SeekableByteChannel6 io, int opacity, int percent, AnchorPosition anchor, int vert_offset, int horz_offset ) throws OutsideInException {
		// Same order as the file constructor: enable first, so that opacity 0 can disable it
		// afterwards.
		m_bEnabled = true;
		this.m_BasicIO = new SeekableByteChannel6ToBasicIO( io );
		setOpacity( opacity );
		setPercent( percent );
		setAnchorPosition( anchor );
		setVertOffset( vert_offset );
		setHorzOffset( horz_offset );
	}
}
