package com.oracle.outsidein.options;

/**
 * An option together with the scope it is set in.
 */
public interface OptionImpl
  extends Option
{
	/**
	 * Where an option is set: on the process, on the input document, or on the export.
	 */
	public enum OptionScopeValue
	{
		GLOBAL,
		INPUT,
		OUTPUT
	}

	/**
	 * Each Options constant fixes its scope when it is built, and the scope never changes.
	 */
	OptionScopeValue getOptionScope();
}
