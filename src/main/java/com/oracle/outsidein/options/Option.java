package com.oracle.outsidein.options;

import java.util.EnumSet;

/**
 * Describes one option: its name, description, default value, type and the products that
 * support it.
 */
public interface Option
{
	/**
	 * The export products an option applies to.
	 */
	public enum OutsideInProducts
	{
		HTMLEXPORT,
		IMAGEEXPORT,
		PDFEXPORT,
		SEARCHEXPORT,
		WEBVIEWEXPORT,
		XMLEXPORT
	}

	String getName();

	String getDescription();

	/**
	 * Options returns null here for options with no default, such as TempDirectory and MarginText.
	 */
	Object getDefault();

	EnumSet<OutsideInProducts> getSupportingProducts();

	Class<?> getDataType();

	/**
	 * The element types of a collection option, or null.
	 */
	Class<?>[] getItemTypes();
}
