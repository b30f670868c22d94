package com.oracle.outsidein.options;

/**
 * Provides access to the reference method and definition reference used for exporting XML.
 */
public class XMLReference {
	/**
	 * These constants describe how content conversion classes reference external files.
	 */
	public static enum ReferenceMethodValue {
		/**
		 * Each constant carries its own explicit value, so reordering or adding constants does not
		 * change the values of the others.
		 */
		DTD(10), XSD(11), NONE(12);
		final long value;
		ReferenceMethodValue( long value ) { this.value = value; }
	}

	/**
	 * Both fields are package-private, and the setters store whatever they are given, including
	 * null.
	 */
	ReferenceMethodValue m_ReferenceMethod;
	String m_DefinitionReference;

	/**
	 * Gets the reference method used for exporting XML documents.
	 * 
	 * @return the reference method
	 */
	public ReferenceMethodValue getReferenceMethod() {
		return m_ReferenceMethod;
	}


	/**
	 * Sets the reference method used for exporting XML documents.
	 * 
	 * @param m the reference method
	 */
	public void setReferenceMethod( ReferenceMethodValue m ) {
		m_ReferenceMethod = m;
	}


	/**
	 * Gets the location of an external file (such as a DTD file or XML Schema
	 * Definition (XSD) file) to use when generating an XML file.
	 * 
	 * @return the location of an external file (such as a DTD file or XML Schema
	 * Definition (XSD) file)
	 */
	public String getDefinitionReference() {
		return m_DefinitionReference;
	}


	/**
	 * Sets the location of an external file (such as a DTD file or XML Schema
	 * Definition (XSD) file) to use when generating an XML file.
	 * 
	 * @param dr the location of an external file (such as a DTD file or XML Schema
	 * Definition (XSD) file)
	 */
	public void setDefinitionReference( String dr ) {
		m_DefinitionReference = dr;
	}

	/**
	 * Constructs a reference with no reference method and an empty definition reference
	 */
  public XMLReference() {
    // Only this constructor guarantees NONE and a non-null definition reference.
    this.m_DefinitionReference = "";
    this.m_ReferenceMethod = ReferenceMethodValue.NONE;
  }

	/**
	 * Constructs a reference with the given reference method and definition reference
	 */
  public XMLReference( ReferenceMethodValue method, String definitionReference ) {
    // Arguments are stored as given; a null is not replaced by the defaults of the other
    // constructor.
    this.m_DefinitionReference = definitionReference;
    this.m_ReferenceMethod = method;
  }
}
