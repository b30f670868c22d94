package com.oracle.outsidein.annotations;

/**
 * Holds a half-open character range [start, end) plus a label. For example, start 10 and end 15
 * covers offsets 10 through 14, five characters. The constructor does not check that end is at
 * least start.
 */
public class RedactAnnotation 
{
    //The character offset of the first character to be redacted
    long m_startCharCount;
    
    //The character offset of the character after the last one to be redacted
    long m_endCharCount;
    
    /**
     * Stored as given; may be null.
     */
    String m_label;

    /**
     * Get the character offset of the first character to be redacted
     * @return character offset of first character to be redacted
     */
    public long getStartCharCount() {
        return m_startCharCount;
    }

    /**
     * Get the character offset of the character after the last one to be redacted
     * @return character offset of character after the last one to be redacted
     */
    public long getEndCharCount() {
        return m_endCharCount;
    }

    /**
     * Get the string label of the redaction
     * @return string label
     */
    public String getLabel() {
        return m_label;
    }

    /**
     * Instantiate a redact annotation
     * @param startCharCount Character offset of the first character to be redacted
     * @param endCharCount Character offset of the character past the last one. 
     * @param label String label of redact 
     */
    public RedactAnnotation(long startCharCount, long endCharCount, String label)
    {
        m_startCharCount = startCharCount;
        m_endCharCount = endCharCount;
        m_label = label;
    }
}
