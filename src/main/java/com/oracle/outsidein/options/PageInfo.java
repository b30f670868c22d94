/*
 * Holds a page size as a unit plus a width and height measured in that unit, exposed only through
 * getters and never converted between units.
 */
package com.oracle.outsidein.options;

public class PageInfo
{
	public enum PageSizeUnitsValue
	{
		INCHES(1L),
		POINTS(2L),
		CENTIMETERS(3L),
		PICAS(4L);

		final long value;

		private PageSizeUnitsValue(long value)
		{
			this.value = value;
		}
	}

	private PageSizeUnitsValue m_Units ;
	private float m_Height;
	private float m_Width;

	public PageSizeUnitsValue getUnits() { return m_Units; }
	public float getHeight() { return m_Height; }
	public float getWidth() { return m_Width; }

	/**
	 * Width comes before height here, the reverse of the field order, so callers must pass width
	 * first.
	 */
	public PageInfo(PageSizeUnitsValue units, float width, float height)
	{
		this.m_Units = units;
		this.m_Height = height;
		this.m_Width = width;
	}
}
