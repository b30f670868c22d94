package com.oracle.outsidein.options;

import com.oracle.outsidein.Callback;
import com.oracle.outsidein.ColorInfo;
import com.oracle.outsidein.FileFormat;
import com.oracle.outsidein.OutsideInException;
import com.oracle.outsidein.SeekableByteChannel6;

import java.io.File;
import java.util.EnumSet;
import java.util.List;

/**
 *   File Filter options interface. Provides access to all file filter level options.
 *
 */
public interface OptionsCache {

	/**
	 * Sets the file to filter. Returns this cache so calls can be chained, and declares
	 * OutsideInException for a file that cannot be used as a source.
	 */
	public OptionsCache setSourceFile(File f) throws OutsideInException;
	/**
	 * Set the channel to filter.<br>
	 * <p>See {@code SeekableByteChannel6}</p>
	 */
	public OptionsCache setSourceFile(SeekableByteChannel6 s) throws OutsideInException;

	/**
	 * Set the channel to filter, together with a name for it.<br>
	 * <p>See {@code SeekableByteChannel6}</p>
	 */
	public OptionsCache setSourceFile(SeekableByteChannel6 s, String name) throws OutsideInException;

	/**
	 * Adds a file that enables fallback format operation, like the channel overloads below. Unlike
	 * setSourceFile, this adds to the sources rather than replacing one.
	 */
	public OptionsCache addSourceFile(File f) throws OutsideInException;
	/**
	 * Adds a stream to enable fallback format operation
	 * <p>See {@code SeekableByteChannel6}</p>
	 * @param s
	 * @return
	 * @throws OutsideInException
	 */
	public OptionsCache addSourceFile(SeekableByteChannel6 s) throws OutsideInException;

    /**
     * Adds a stream to enable fallback format operation, together with a name for it.
     *
     * <p>The {@code name} is intended to help in the identification of the
     * embedded object for error recovery, defaults processing and more.
     * @param s
     * @param name
     * @return
     * @throws OutsideInException
     */
	public OptionsCache addSourceFile(SeekableByteChannel6 s, String name) throws OutsideInException;

	/**
	 * Set input file format.<br>
	 */
	public OptionsCache setSourceFormat (FileFormat f);

	/**
	 * Set name of output file.<br>
	 */
	public OptionsCache setDestinationFile(File f) throws OutsideInException;
	
	/**
	 * Set destination file for output SeekableByteChannel6 file.<br>
	 */
	public OptionsCache setDestinationFile(SeekableByteChannel6 s) throws OutsideInException;

	/**
	 * Set file format for output file. <br>
	 * <p>Default: TEXT</p>
	 */
	public OptionsCache setDestinationFormat (FileFormat f);

	/**
	 * Output file format
	 *
	 * @return
	 */
	public FileFormat getDestinationFormat();

	/**
	 * Set a callback handler.<br>
	 */
	public OptionsCache setCallbackHandler (Callback c);

	/**
	 * Set list of passwords to try.<br>
	 */
	public OptionsCache setPasswordsList(List<String> v);

	/**
	 * Set Lotus Notes* ID file name and path.<br>
	 */
	public OptionsCache setLotusNotesId(String s);

	/**
	 * Open input file for non-sequential access, true or false. Only relevant for distributed input sources<br>
	 * <p>Default: false</p>
	 */
	public OptionsCache setOpenForNonSequentialAccess(boolean b);

	/**
	 * If output file format is INSIGHT, supply Insight Viewer template file name and path.<br>
	 */
	public OptionsCache setExportTemplate(File f) throws OutsideInException;

	/**
	 * Set default character set number used for text input. <br>
	 * <p>Range: USEFILEDEFAULT, WINDOWS_1252...WINDOWS_1258, ISO_8859_1...ISO_8859_15</p>
	 * <p>Default: USEFILEDEFAULT</p>
	 */
	public OptionsCache setDefaultInputCharacterSet(Options.DefaultInputCharacterSetValue menum);

	/**
	 * Get default character set number used for text input.<br>
	 * <p>Range: USEFILEDEFAULT, WINDOWS_1252...WINDOWS_1258, ISO_8859_1...ISO_8859_15</p>
	 */
	public Options.DefaultInputCharacterSetValue getDefaultInputCharacterSet();

	/**
	 * Set character value used when an unmappable output character is encountered.<br>
	 */
	public OptionsCache setUnmappableCharacter(int i);

	/**
	 * Get character value used when an unmappable output character is encountered.<br>
	 */
	public int getUnmappableCharacter();

	/**
	 * Set byte order used for Unicode text.<br>
	 */
	public OptionsCache setUnicodeByteOrder(Options.UnicodeByteOrderValue menum);

	/**
	 * Get byte order used for Unicode text.<br>
	 */
	public Options.UnicodeByteOrderValue getUnicodeByteOrder();

	/**
	 * Set output character set to be used.<br>
	 * <p>Range: OUTPUTCHARMETFONT, NONE, WINDOWS, ROMAN8, IBM_850, IBM_EBCDIC_850, IBM_J, UNICODE, UNICODE_NO_BOM,
	 * UNICODE_BIG_ENDIAN, BOCU1, DEC_MULTINATIONAL, MACINTOSH, ISO_8859_1...ISO_8859_15, UTF7</p>
	 * <p>Default: UNICODE</p>
	 */
	public OptionsCache setOutputCharacterSet(Options.OutputCharacterSetValue menum);

	/**
	 * Get output character set to be used.<br>
	 * <p>Range: OUTPUTCHARMETFONT, NONE, WINDOWS, ROMAN8, IBM_850, IBM_EBCDIC_850, IBM_J, UNICODE, UNICODE_NO_BOM,
	 * UNICODE_BIG_ENDIAN, BOCU1, DEC_MULTINATIONAL, MACINTOSH, ISO_8859_1...ISO_8859_15, UTF7</p>
	 * <p>Default: UNICODE</p>
	 */
	public Options.OutputCharacterSetValue getOutputCharacterSet();

	/**
	 * Set PDF internal renderer option.<br>
	 * <p>Default: TRUE</p>
	 */
	public OptionsCache setInternalRendering(boolean b);

	/**
	 * Get PDF internal renderer option<br>
	 * <p>Default: TRUE</p>
	 */
	public boolean getInternalRendering();

	/**
	 * Set PDF Alpha Blending option on.<br>
	 * <p>Default: TRUE</p>
	 */
	public OptionsCache setEnableAlphaBlending(boolean b);

	/**
	 * Get PDF Alpha Blending option<br>
	 * <p>Default: TRUE</p>
	 */
	public boolean getEnableAlphaBlending();

	/**
	 * Set output change tracking flags. NOT IMPLEMENTED<br>
	 * <p>Default: FALSE</p>
	 */
	public OptionsCache setOutputChangeTracking(boolean b);

	/**
	 * Get output change tracking flags.NOT IMPLEMENTED<br>
	 * <p>Default: FALSE</p>
	 */
	public boolean getOutputChangeTracking();

	/**
	 * Set collapse white space flag. <br>
	 * <p>Default: FALSE</p>
	 */
	public OptionsCache setCollapseWhiteSpace(boolean b);

	/**
	 * Get collapse white space flag. <br>
	 * <p>Default: FALSE</p>
	 */
	public boolean getCollapseWhiteSpace();

	/**
	 * Set whether to extract embedded files.<br>
	 * <p>Range: NONE, ALL, FIRST</p>
	 * <p>Default: NONE</p>
	 */
	public OptionsCache setExtractEmbeddedFiles(Options.ExtractEmbeddedFilesValue menum);

	/**
	 * Get whether to extract embedded files.<br>
	 * <p>Range: NONE, ALL, FIRST</p>
	 * <p>Default: NONE</p>
	 */
	public Options.ExtractEmbeddedFilesValue getExtractEmbeddedFiles();

	/**
	 * To set export HTML Microsoft flavor.<br>
	 * <p>Range: NONE, MSOFFICE2007 and above, MSOFFICE2010, MSOFFICE2013, MSOFFICE2016</p>
	 * <p>Default: MSOFFICE2007</p>
	 */
	public OptionsCache setHTMLFlavor(Options.HTMLFlavorValue menum);

    /**
     * To get export HTML Microsoft flavor.<br>
     *
     * @return <p>Range: NONE, MSOFFICE2007 and above, MSOFFICE2010, MSOFFICE2013, MSOFFICE2016</p>
     * <p>Default: MSOFFICE2007</p>
     */
	public Options.HTMLFlavorValue getHTMLFlavor();

	/**
	 * To set HTML output formatting. <br>
	 * <p>Default: TRUE</p>
	 */
	public OptionsCache setHTMLOutputFormatting(boolean b);

	/**
	 * To get HTML output formatting. <br>
	 * <p>Default: TRUE</p>
	 */
	public boolean getHTMLOutputFormatting();

	/**
	 * To set hidden text output option. <br>
	 * <p>Default: FALSE</p>
	 */
	public OptionsCache setShowHiddenText(boolean b);

	/**
	 * To get hidden text output option. <br>
	 * <p>Default: FALSE</p>
	 */
	public boolean getShowHiddenText();

	/**
	 * To set simple style names option. <br>
	 * <p>Default: FALSE</p>
	 */
	public OptionsCache setSimpleStyleNames(boolean b);

	/**
	 * To get simple style names option. <br>
	 * <p>Default: FALSE</p>
	 */
	public boolean getSimpleStyleNames();

	/**
	 * To set hidden Excel sheet data (formulas, formatting, cell comments etc.) <br>
	 * <p>Default: FALSE</p>
	 */
	public OptionsCache setShowHiddenSpreadSheetData(boolean b);

	/**
	 * To get hidden Excel sheet data (formulas, formatting, cell comments etc.) <br>
	 * <p>Default: FALSE</p>
	 */
	public boolean getShowHiddenSpreadSheetData();

	/**
	 * To set TIFF fallback format for Insight. <br>
	 * <p>Range: USER_OVERRIDES, ALWAYS, NEVER</p>
	 */
	public OptionsCache setFallbackFormat(Options.FallbackFormatValue menum);

	/**
	 * To get TIFF fallback format for Insight. <br>
	 * <p>Range: USER_OVERRIDES, ALWAYS, NEVER</p>
	 */
	public Options.FallbackFormatValue getFallbackFormat();

	/**
	 * To set whether to extract XMP metadata as a stream. <br>
	 * <p>Default: FALSE</p>
	 * @see Options#getExtractXMPMetadata()
	 * @see Options#setParseXMPMetadata(boolean)
	 * @see Options#getParseXMPMetadata()
	 * @param metaData
	 */
	public OptionsCache setExtractXMPMetadata(boolean metaData);

	/**
	 * To get whether to extract XMP metadata as a stream. <br>
	 * <p>Default: FALSE</p>
	 * @see Options#setExtractXMPMetadata(boolean)
	 * @see Options#setParseXMPMetadata(boolean)
	 * @see Options#getParseXMPMetadata()
	 * @return
	 */
	public boolean getExtractXMPMetadata();

	/**
	 * To set whether to parse XMP metadata as key/value pairs. <br>
	 * Default: FALSE
	 * @see Options#setExtractXMPMetadata(boolean)
	 * @see Options#getExtractXMPMetadata()
	 * @see Options#getParseXMPMetadata()
	 * @param parseMetaData
	 * @return
	 */
	public OptionsCache setParseXMPMetadata(boolean parseMetaData);

	/**
	 * To get whether to parse XMP metadata as key/value pairs. <br>
	 * @see Options#setExtractXMPMetadata(boolean)
	 * @see Options#getExtractXMPMetadata()
	 * @see Options#setParseXMPMetadata(boolean)
	 * @return
	 */
	public boolean getParseXMPMetadata();

	/**
	 * To set whether to perform extended file identification. <br>
	 * <p>Default: FALSE</p>
	 */
	public OptionsCache setPerformExtendedFI(boolean b);

	/**
	 * To get whether to perform extended file identification. <br>
	 * <p>Default: FALSE</p>
	 */
	public boolean getPerformExtendedFI();

	/**
	 * To set the directory where Lotus Notes is installed. <br>
	 */
	public OptionsCache setLotusNotesDirectory(String s);

	/**
	 * To get the directory where Lotus Notes is installed. <br>
	 */
	public String getLotusNotesDirectory();

	/**
	 * To set whether to perform the Unicode Bidi algorithm on PDF output.<br>
	 * <p>Range: AUTO, ALWAYS, NEVER</p>
	 * <p>Default: AUTO</p>
	 */
	public OptionsCache setPDFReorderBiDi(Options.PDFReorderBiDiValue menum);

	/**
	 * To get whether to perform the Unicode Bidi algorithm on PDF output.<br>
	 * <p>Range: AUTO, ALWAYS, NEVER</p>
	 * <p>Default: AUTO</p>
	 */
	public Options.PDFReorderBiDiValue getPDFReorderBiDi();

	/**
	 * To set whether to trust bidi bit in input PDF.<br>
	 * <p>Range: TRUST, IGNORE, STHDETECT, HDETECT</p>
	 * <p>Default: STHDETECT</p>
	 */
	public OptionsCache setPDFDetectBiDiBit(Options.PDFBiDiDetectValue menum);

	/**
	 * To get whether to trust bidi bit in input PDF.<br>
	 * <p>Range: TRUST, IGNORE, STHDETECT, HDETECT</p>
	 * <p>Default: STHDETECT</p>
	 */
	public Options.PDFBiDiDetectValue getPDFDetectBiDiBit();

	/**
	 * To set PDF text block word spacing factor.<br>
	 */
	public OptionsCache setPDFWordSpacingFactor(float f);

	/**
	 * To get PDF text block word spacing factor.<br>
	 * @return
	 */
	public float getPDFWordSpacingFactor();

	/**
	 * To set the max number of images allotted to be processed in one PDF embedded object.<br>
	 * <p>Default: 500</p>
	 */
	public OptionsCache setPDFInputMaxEmbeddedObjects(long l);

	/**
	 * To get the max number of images allotted to be processed in one PDF embedded object.<br>
	 * <p>Default: 500</p>
	 */
	public long getPDFInputMaxEmbeddedObjects();

	/**
	 * To set the max number of vector images allotted to be processed from a single page of a PDF document.<br>
	 * <p>Default: 100</p>
	 * @param l
	 * @return
	 */
	public OptionsCache setPDFInputMaxVectorPaths(long l);

	/**
	 * To get the max number of vector images allotted to be processed from a single page of a PDF document.<br>
	 * <p>Default: 100</p>
	 * @return
	 */
	public long getPDFInputMaxVectorPaths();


	/**
	 * To set time zone offset in number of minutes. <br>
	 * @param l
	 * @return
	 */
	public OptionsCache setTimeZoneOffset(long l);

	/**
	 * To get time zone offset in number of minutes. <br>
	 * @return
	 */
	public long getTimeZoneOffset();


	/**
	 * Dump date and time values in ISO8601 format. <br>
	 * <p>Default: FALSE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setISODateTimes(boolean b);

	/**
	 * Dump date and time values in ISO8601 format. <br>
	 * <p>Default: FALSE</p>
	 * @return
	 */
	public boolean getISODateTimes();

	/**
	 * To enable or disable strict file identification.<br>
	 * <p>Default: FALSE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setStrictFile(boolean b);

	/**
	 * To enable or disable strict file identification.<br>
	 * <p>Default: FALSE</p>
	 * @return
	 */
	public boolean getStrictFile();

	/**
	 * To enable or disable ignore of the encryption flag in PDF file.<br>
	 * <p>Default: FALSE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setIgnorePassword(boolean b);

	/**
	 * To enable or disable ignore of the encryption flag in PDF file.<br>
	 * <p>Default: FALSE</p>
	 * @return
	 */
	public boolean getIgnorePassword();

	/**
	 * To set what algorithm to use for performing the Unicode Bidi algorithm.<br>
	 * <p>Range: TWOPASS, ONEPASS, EXP</p>
	 * <p>Default: TWOPASS</p>
	 * @param menum
	 * @return
	 */
	public OptionsCache setBiDiReorderMethod(Options.BiDiReorderMethodValue menum);

	/**
	 * To get what algorithm to use for performing the Unicode Bidi algorithm.<br>
	 * <p>Range: TWOPASS, ONEPASS, EXP</p>
	 * <p>Default: TWOPASS</p>
	 * @return
	 */
	public Options.BiDiReorderMethodValue getBiDiReorderMethod();

	/**
	 * To set Internet Explorer Conditional Comment Flags
	 * @return
	 */
	public OptionsCache setIECondCommentMode(EnumSet<Options.IECondCommentFlagValues> set);
	/**
	 * To get Internet Explorer Conditional Comment Flags
	 * @return
	 */
	public EnumSet<Options.IECondCommentFlagValues> getIECondCommentMode();

	/**
	 * To set whether to include the full path to file names stored in attachment archives.<br>
	 * <p>Default: TRUE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setShowArchiveFullPath(boolean b);

    /**
     * To get whether to include the full path to file names stored in attachment archives.<br>
     *
     * @return
     * <p>Default: TRUE</p>
     */
	public boolean getShowArchiveFullPath();

	/**
	 * To set whether to generate revisions for Excel files by including color changes in the output document.
	 * This option is only applicable when exporting to the HTML file format. <br>
	 * <p>Default: FALSE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setGenerateExcelRevisions(boolean b);

    /**
     * To get whether to generate revisions for Excel files by including color changes in the output document.
     * This option is only applicable when exporting to the HTML file format. <br>
     *
     * @return
     * <p>Default: FALSE</p>
     */
	public boolean getGenerateExcelRevisions();

	/**
	 * To set the method for processing embedded objects of the OLE type, or the OLE object statically embedded in MS Office documents.<br>
	 * INDEPENDENT: The OLE objects get treated as an independent object for processing.<br>
	 * ORIGINAL: The OLE sub-objects, or those embedded in the OLE, are processed, if the container, or the parent of all these objects does not recognize it. By default the parent object is not treated as an independent object.<br>
	 * SUBOBJECTS: It works similar to ORIGINAL except that the parent object is also treated as an independent object for processing.
	 * <p>Range: INDEPENDENT, ORIGINAL, SUBOBJECTS</p>
	 * <p>Default: INDEPENDENT</p>
	 * @param menum
	 * @return
	 */
	public OptionsCache setProcessOLEEmbeddingMode(Options.ProcessOLEEmbeddingModeValue menum);

	/**
	 * To get the method for processing embedded objects of the OLE type, or the OLE object statically embedded in MS Office documents.<br>
	 * INDEPENDENT: The OLE objects get treated as an independent object for processing.<br>
	 * ORIGINAL: The OLE sub-objects, or those embedded in the OLE, are processed, if the container, or the parent of all these objects does not recognize it. By default the parent object is not treated as an independent object.<br>
	 * SUBOBJECTS: It works similar to ORIGINAL except that the parent object is also treated as an independent object for processing.
	 * <p>Range: INDEPENDENT, ORIGINAL, SUBOBJECTS</p>
	 * <p>Default: INDEPENDENT</p>
	 * @return
	 */
	public Options.ProcessOLEEmbeddingModeValue getProcessOLEEmbeddingMode();

	/**
	 * To set the method for removing hyphens that occur at breaks in the text flow.<br>
	 * <p>Default: FALSE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setDropPDFHyphens(boolean b);

    /**
     * To get the method for removing hyphens that occur at breaks in the text flow.<br>
     *
     * @return
     * <p>Default: FALSE</p>
     */
	public boolean getDropPDFHyphens();

	/**
	 * To set whether to apply ZLIB compression in output PDF content.<br>
	 * <p>Default: FALSE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setApplyZLIBCompression(boolean b);

    /**
     * To get whether to apply ZLIB compression in output PDF content.<br>
     *
     * @return
     * <p>Default: FALSE</p>
     */
	public boolean getApplyZLIBCompression();

	/**
	 * To set whether to interlace GIFs so that you can view the picture clearly before the entire file has finished downloading.<br>
	 * <p>Default: FALSE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setInterlacedGIFs(boolean b);

	/**
	 * To get whether to interlace GIFs so that you can view the picture clearly before the entire file has finished downloading.<br>
	 * @return
	 * <p>Default: FALSE</p>
	 */
	public boolean getInterlacedGIFs();

	/**
	 * To set whether to crop image content rather than resize content to fit within the specified limits.<br>
	 * <p>Default: FALSE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setCropToContent(boolean b);

    /**
     * To get whether to crop image content rather than resize content to fit within the specified limits.<br>
     *
     * @return
     * <p>Default: FALSE</p>
     */
	public boolean getCropToContent();

	/**
	 * To set the vertical output size limit for image content.<br>
	 * <p>Default: 3300</p>
	 * @param l
	 * @return
	 */
	public OptionsCache setGraphicHeight(long l);

	/**
	 * To get the vertical output size limit for image content.<br>
	 * <p>Default: 3300</p>
	 * @return
	 */
	public long getGraphicHeight();

	/**
	 * To set the height limit when scaling images.<br>
	 * <p>Default: 100000</p>
	 * @param l
	 * @return
	 */
	public OptionsCache setGraphicHeightLimit(long l);
	/**
	 * To get the height limit when scaling images.<br>
	 * <p>Default: 100000</p>
	 * @return
	 */
	public long getGraphicHeightLimit();

    /**
     * To set the image resolution in DPI to apply to decoded images.<br>
     *
     * @param l
     * @return
     */
	public OptionsCache setGraphicOutputDPI(long l);

    /**
     * To get the image resolution in DPI to apply to decoded images.<br>
     *
     * @return
     */
	public long getGraphicOutputDPI();

	/**
	 * To set the limit after which images, prescaling, are displayed at a fraction of their possible quality.<br>
	 * <p>Default: 2048</p>
	 * @param l
	 * @return
	 */
	public OptionsCache setGraphicSizeLimit(long l);

	/**
	 * To get the limit after which images, prescaling, are displayed at a fraction of their possible quality.<br>
	 * <p>Default: 2048</p>
	 * @return
	 */
	public long getGraphicSizeLimit();

    /**
     * To set the transparency substitution color in RGB.<br>
     *
     * @param c
     * @return the OptionCache object for further processing.
     */
	public OptionsCache setTransparencyColor(ColorInfo c);

    /**
     * To get the transparency substitution color in RGB.<br>
     *
     * @return
     */
	public ColorInfo getTransparencyColor();

	/**
	 * To set the horizontal output size limit for image content.<br>
	 * <p>Default: 2550</p>
	 * @param l
	 * @return
	 */
	public OptionsCache setGraphicWidth(long l);

	/**
	 * To get the horizontal output size limit for image content.<br>
	 * <p>Default: 2550</p>
	 * @return
	 */
	public long getGraphicWidth();

	/**
	 * To set the width limit when scaling images.<br>
	 * <p>Default: 100000</p>
	 * @param l
	 * @return
	 */
	public OptionsCache setGraphicWidthLimit(long l);

    /**
     * To get the width limit when scaling images.<br>
     *
     * @return
     * <p>Default: 100000</p>
     */
	public long getGraphicWidthLimit();

	/**
	 * To set whether to render source graphic files as they would be displayed on an HTML page upon load without resizing.<br>
	 * <p>Default: FALSE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setGraphicRenderAsPage(boolean b);

    /**
     * To get whether to render source graphic files as they would be displayed on an HTML page upon load without resizing.<br>
     *
     * @return
     * <p>Default: FALSE</p>
     */
	public boolean getGraphicRenderAsPage();

	/**
	 * To set the sizing mode to apply to scale images.<br>
	 * <p>Range: NONE, INTROPORTION, FILL</p>
	 * <p>Default: INTROPORTION</p>
	 * @param menum
	 * @return
	 */
	public OptionsCache setGraphicSizeMethod(Options.GraphicSizeMethodValue menum);

	/**
	 * To get the sizing mode to apply to scale images.<br>
	 * @return
	 * <p>Range: NONE, INTROPORTION, FILL</p>
	 * <p>Default: INTROPORTION</p>
	 */
	public Options.GraphicSizeMethodValue getGraphicSizeMethod();

	/**
	 * To set the TIFF file Color Space to export.<br>
	 * <p>Range: BLACKWHITE, GRAYSCALE, COLOR</p>
	 * <p>Default: BLACKWHITE</p>
	 * @param menum
	 * @return
	 */
	public OptionsCache setTIFFColorSpace(Options.TIFFColorSpaceValue menum);

	/**
	 * To get the TIFF file Color Space to export.<br>
	 * @return
	 * <p>Range: BLACKWHITE, GRAYSCALE, COLOR</p>
	 * <p>Default: BLACKWHITE</p>
	 */
	public Options.TIFFColorSpaceValue getTIFFColorSpace();

	/**
	 * To set the TIFF file compression format.<br>
	 * <p>Range: UNCOMPRESSED, CCITT, GROUP4, LZW, JPEG</p>
	 * <p>Default: UNCOMPRESSED</p>
	 * @param menum
	 * @return
	 */
	public OptionsCache setTIFFCompression(Options.TIFFCompressionValue menum);

	/**
	 * To get the TIFF file compression format.<br>
	 * <p>Range: UNCOMPRESSED, CCITT, GROUP4, LZW, JPEG</p>
	 * <p>Default: UNCOMPRESSED</p>
	 */
	public Options.TIFFCompressionValue getTIFFCompression();

	/**
	 * To set whether to export images in one or multi-page TIFF file format.<br>
	 * <p>Default: TRUE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setTIFFMultiPage(boolean b);

    /**
     * To get whether to export images in one or multi-page TIFF file format.<br>
     *
     * @return
     * <p>Default: TRUE</p>
     */
	public boolean getTIFFMultiPage();

	/**
	 * To set the TIFF file byte ordering to be used for export.<br>
	 * <p>Range: LITTLE_ENDIAN, BIG_ENDIAN</p>
	 * <p>Default: LITTLE_ENDIAN</p>
	 * @param menum
	 * @return
	 */
	public OptionsCache setTIFFByteOrder(Options.TIFFByteOrderValue menum);

	/**
	 * To get the TIFF file byte ordering to be used for export.<br>
	 * <p>Range: LITTLE_ENDIAN, BIG_ENDIAN</p>
	 * <p>Default: LITTLE_ENDIAN</p>
	 * @return
	 */
	public Options.TIFFByteOrderValue getTIFFByteOrder();

	/**
	 * To set the TIFF file bit ordering.<br>
	 * <p>Range: LSB2MSB, MSB2LSB</p>
	 * <p>Default: LSB2MSB</p>
	 * @param menum
	 * @return
	 */
	public OptionsCache setTIFFFillOrder(Options.TIFFFillOrderValue menum);

	/**
	 * To get the TIFF file bit ordering.<br>
	 * <p>Range: LSB2MSB, MSB2LSB</p>
	 * <p>Default: LSB2MSB</p>
	 * @return
	 */
	public Options.TIFFFillOrderValue getTIFFFillOrder();

	/**
	 * To set the JPEG file format expected image quality.<br>
	 * <p>Default: 50</p>
	 * @param l
	 * @return
	 */
	public OptionsCache setJPEGQuality(long l) throws OutsideInException;

	/**
	 * To get the JPEG file format expected image quality.<br>
	 * <p>Default: 50</p>
	 * @return
	 */
	public long getJPEGQuality();

	/**
	 * To set whether to use quick image scaling.<br>
	 * <p>Default: FALSE</p>
	 * @param b
	 * @return
	 */
	public OptionsCache setQuickThumbnail(boolean b);

    /**
     * To get whether to use quick image scaling.<br>
     *
     * @return
     * <p>Default: FALSE</p>
     */
	public boolean getQuickThumbnail();

	/**
	 * To set whether graphic objects that are of the same type as the output graphic file are passed through unchanged.<br>
	 * Default: false<br>
	 * @param b
	 * @return OptionsCache reference for method chaining
	 */
	public OptionsCache setImagePassthrough(boolean b);

    /**
     * To get whether graphic objects that are of the same type as the output graphic file are passed through unchanged.<br>
     * Default: false<br>
     *
     * @return ImagePassthrough ON/OFF
     */
	public boolean getImagePassthrough();

	/**
	 * To set whether to accept alternate image recovery as internal graphic objects.<br>
	 * Default: false
	 *
	 * @param b
	 * @return OptionsCache reference for method chaining
	 */
	public OptionsCache setAcceptAlternateGraphics(boolean b);

	/**
	 * To get whether to accept alternate image recovery as internal graphic objects.<br>
	 * Default: false
	 *
	 * @return AcceptAlternateGraphics ON/OFF
	 */
	public boolean getAcceptAlternateGraphics();

	/**
	 * To set whether to export graphic objects in a specific graphic file format.<br>
	 * <p>Range: AUTO, BMP, PNG, GIF, JPEG</p>
	 * @param menum
	 * @return
	 */
	public OptionsCache setOutputGraphicType(Options.OutputGraphicTypeValue menum);

	/**
	 * To get whether to export graphic objects in a specific graphic file format.<br>
	 * <p>Range: AUTO, BMP, PNG, GIF, JPEG</p>
	 * @return
	 */
	public Options.OutputGraphicTypeValue getOutputGraphicType();

	/**
	 * To set whether to detect gray scale images as full color images.<br>
	 * <p>Default: FALSE</p>
	 *
	 * @param b
	 * @return
	 */
	public OptionsCache setDetectGrayScaleAsColor(boolean b);

	/**
	 * To get whether to detect gray scale images as full color images.<br>
	 * <p>Default: FALSE</p>
	 *
	 * @return
	 */
	public boolean getDetectGrayScaleAsColor();

	/**
	 * To set whether a spreadsheet is fitted to a page or shown as-is.<br>
	 * <p>Range: NONE, ALLCOLUMNS, ALLROWS, ONEPAGE</p>
	 * <p>Default: NONE</p>
	 *
	 * @param menum
	 * @return
	 */
	public OptionsCache setPageFitMode(Options.PageFitModeValue menum);

	/**
	 * To get whether a spreadsheet is fitted to a page or shown as-is.<br>
	 * <p>Range: NONE, ALLCOLUMNS, ALLROWS, ONEPAGE</p>
	 * <p>Default: NONE</p>
	 *
	 * @return
	 */
	public Options.PageFitModeValue getPageFitMode();

	/**
	 * To set whether to render cell border as displayed in spreadsheets.<br>
	 * <p>Default: FALSE</p>
	 *
	 * @param b
	 * @return
	 */
	public OptionsCache setRenderGridlines(boolean b);

	/**
	 * To get whether to render cell border as displayed in spreadsheets.<br>
	 * <p>Default: FALSE</p>
	 *
	 * @return
	 */
	public boolean getRenderGridlines();

	/**
	 * To set whether to use headers to use for each cell when exporting the cell to the output file.<br>
	 * <p>Default: FALSE</p>
	 *
	 * @param b
	 * @return
	 */
	public OptionsCache setRenderHeadings(boolean b);

	/**
	 * To get whether to use headers to use for each cell when exporting the cell to the output file.<br>
	 * <p>Default: FALSE</p>
	 *
	 * @return
	 */
	public boolean getRenderHeadings();

	/**
	 * To set the spreadsheet pages maximum height.<br>
	 * <p>Default: 0</p>
	 *
	 * @param l
	 * @return
	 */
	public OptionsCache setGridMaxPageHeight(long l);

	/**
	 * To get the spreadsheet pages maximum height.<br>
	 * <p>Default: 0</p>
	 *
	 * @return
	 */
	public long getGridMaxPageHeight();


	/**
	 * To set the spreadsheet pages maximum width.<br>
	 * <p>Default: 0</p>
	 *
	 * @param l
	 * @return
	 */
	public OptionsCache setGridMaxPageWidth(long l);

	/**
	 * To get the spreadsheet pages maximum width.<br>
	 * <p>Default: 0</p>
	 *
	 * @return
	 */
	public long getGridMaxPageWidth();

	/**
	 * To set which direction should the pages be rendered to the output file.<br>
	 * <p>Range: AUTO, LEFTTORIGHT, RIGHTTOLEFT</p>
	 * <p>Default: AUTO</p>
	 *
	 * @param menum
	 * @return
	 */
	public OptionsCache setPageDirection(Options.PageDirectionValue menum);

	/**
	 * To get which direction should the pages be rendered to the output file.<br>
	 * <p>Range: AUTO, LEFTTORIGHT, RIGHTTOLEFT</p>
	 * <p>Default: AUTO</p>
	 *
	 * @return
	 */
	public Options.PageDirectionValue getPageDirection();

	/**
	 * To set the percentage scaling of pages.<br>
	 * <p>Default: 100</p>
	 *
	 * @param l
	 * @return
	 */
	public OptionsCache setPageScalePercent(long l) throws OutsideInException;

	/**
	 * To get the percentage scaling of pages.<br>
	 * <p>Default: 100</p>
	 *
	 * @return
	 */
	public long getPageScalePercent();

	/**
	 * To set the number of pages to fit the entire spreadsheet.<br>
	 * <p>Default: 1</p>
	 *
	 * @param l
	 * @return
	 */
	public OptionsCache setFitHeightToPages(long l);

	/**
	 * To get the number of pages to fit the entire spreadsheet.<br>
	 * <p>Default: 1</p>
	 *
	 * @return
	 */
	public long getFitHeightToPages();

	/**
	 * To set the number of pages to fit the entire spreadsheet.<br>
	 * <p>Default: 1</p>
	 *
	 * @param l
	 * @return
	 */
	public OptionsCache setFitWidthToPages(long l);

	/**
	 * To get the number of pages to fit the entire spreadsheet.<br>
	 * <p>Default: 1</p>
	 *
	 * @return
	 */
	public long getFitWidthToPages();

	/**
	 * To set whether to render hidden cells in the output file.<br>
	 * <p>Default: TRUE</p>
	 *
	 * @param b
	 * @return
	 */
	public OptionsCache setShowHiddenCells(boolean b);

	/**
	 * To get whether to render hidden cells in the output file.<br>
	 * <p>Default: TRUE</p>
	 *
	 * @return
	 */
	public boolean getShowHiddenCells();

	/**
	 * To set whether to generate column headings and lead-in column letters labels in the export.<br>
	 * Default: False
	 *
	 * @param b
	 * @return
	 */
	public OptionsCache setShowColumnHeadings(boolean b);

	/**
	 * To get whether to generate column headings and lead-in column letters labels in the export.<br>
	 * Default: False
	 *
	 * @return
	 */
	public boolean getShowColumnHeadings();

	/**
	 * To set whether to export default inferred borders around content cells to provide a boxed or outlined effect.
	 * Default: GRID</p>
	 *
	 * @param menum
	 * @return
	 */
	public OptionsCache setBorderMode(Options.BorderModeValue menum);

	/**
	 * To get whether to export default inferred borders around content cells to provide a boxed or outlined effect.
	 * Range: NONE, HEADINGS, GRID, EDGE</p>
	 * Default: GRID</p>
	 *
	 * @return
	 */
	public Options.BorderModeValue getBorderMode();

	/**
	 * To set whether to generate HTML &lt;td&gt; tags for blank columns.<br>
	 * Default: False
	 *
	 * @param b
	 * @return
	 */
	public OptionsCache setSuppressEmptyCells(boolean b);

	/**
	 * To get whether to generate HTML &lt;td&gt; tags for blank columns.<br>
	 * Default: False
	 *
	 * @return
	 */
	public boolean getSuppressEmptyCells();

	/**
	 * To set the dimensions for pages.<br>
	 * Default: width: 8.5", height: 11"
	 *
	 * @param pi
	 * @return
	 */
	public OptionsCache setDefaultPageSize(PageInfo pi);

	/**
	 * To get the dimensions for pages.<br>
	 * Default: width: 8.5", height: 11"
	 *
	 * @return
	 */
	public PageInfo getDefaultPageSize();

	/**
	 * To set the size of the margins.<br>
	 *
	 * @param pi
	 * @return
	 */
	public OptionsCache setDefaultPageMargins(Margins pi);

	/**
	 * To get the size of the margins.<br>
	 *
	 * @return
	 */
	public Margins getDefaultPageMargins();

	/**
	 * To set whether to use attributes from the incoming document to define page size.<br>
	 * Default: TRUE
	 *
	 * @param b
	 * @return
	 */
	public OptionsCache setUseDocumentPageSettings(boolean b);

	/**
	 * To get whether to use attributes from the incoming document to define page size.<br>
	 * Default: TRUE
	 *
	 * @return
	 */
	public boolean getUseDocumentPageSettings();

	/**
	 * To set the page range of the document to be exported. The values are set in the PageRange object.
	 * Default: All pages in document
	 *
	 * @param pr
	 * @return
	 */
	public OptionsCache setPageRange(PageRange pr);

	/**
	 * To get the page range of the document to be exported. The values are set in the PageRange object.
	 * Default: All pages in document
	 *
	 * @return
	 */
	public PageRange getPageRange();

	/**
	 * To set whether to linearize the output PDF.<br>
	 * Default: OFF
	 *
	 * @param b
	 * @return
	 */
	public OptionsCache setLinearizePDFOutput(boolean b);

	/**
	 * To get whether to linearize the output PDF.<br>
	 * Default: OFF
	 *
	 * @return
	 */
	public boolean getLinearizePDFOutput();

	/**
	 * To set the email header to include if exporting to PDF.<br>
	 * See object documentation for details.
	 *
	 * @param mh
	 * @return
	 */
	public OptionsCache setEmailHeaders(MailHeaders mh);

	/**
	 * To get the email headers that are included if exporting to PDF.<br>
	 * See object documentation for details.
	 *
	 * @return
	 */
	public MailHeaders getEmailHeaders();

	/**
	 * To set whether the email attachments are appended to the PDF stream.<br>
	 * Default: ON
	 *
	 * @param b
	 * @return
	 */
	public OptionsCache setAppendEmailAttachments(boolean b);

	/**
	 * To get whether the email attachments are appended to the PDF stream.<br>
	 * Default: ON
	 *
	 * @return
	 */
	public boolean getAppendEmailAttachments();

	/**
	 * To set whether deleted text is struck out in the exported PDF file.<br>
	 * Default: FALSE
	 *
	 * @param b
	 * @return
	 */
	public OptionsCache setStrokeOutText(boolean b);

	/**
	 * To get whether deleted text is struck out in the exported PDF file.<br>
	 * Default: FALSE
	 *
	 * @return
	 */
	public boolean getStrokeOutText();

	/**
	 * To set whether the fonts embedded in the source document are used for rendering.<br>
	 * Default: ON
	 *
	 * @param b
	 * @return
	 */
	public OptionsCache setRenderEmbeddedFonts(boolean b);

	/**
	 * To get whether the fonts embedded in the source document are used for rendering.<br>
	 * Default: ON
	 *
	 * @return
	 */
	public boolean getRenderEmbeddedFonts();

	/**
	 * To set the default font installed on the system. OIT will use this font when exporting the PDF.<br>
	 *
	 * @param fi
	 * @return
	 */
	public OptionsCache setDefaultRenderFont(FontInfo fi);

	/**
	 * To get the default font installed on the system. OIT will use this font when exporting the PDF.<br>
	 *
	 * @return
	 */
	public FontInfo getDefaultRenderFont();

	/**
	 * To set the list of aliases that are used to match fonts to alternate source font if the source font is unavailable.<br>
	 * To set the list, use the FontAliases object.<br>
	 *
	 * @param fa
	 * @return
	 */
	public OptionsCache setFontAliasList(FontAliases fa);

	/**
	 * To get the list of aliases that are used to match fonts to alternate source font if the source font is unavailable.<br>
	 *
	 * @return
	 */
	public FontAliases getFontAliasList();

	/**
	 * Sets how fonts are embedded in the output. Takes one value of Options.EmbedFontsValue, not a
	 * set.
	 */
	public OptionsCache setEmbedFonts(Options.EmbedFontsValue menum);

	/**
	 * Returns the font embedding value last set through setEmbedFonts.
	 */
	public Options.EmbedFontsValue getEmbedFonts();

    /**
     * Sets the directories searched for fonts. This is one of the few list setters that declares
     * OutsideInException, so a directory list can be refused when it is set.
     */
    public OptionsCache setFontDirectories(List<File> f) throws OutsideInException;

	/**
	 * Returns the font directory list set through setFontDirectories.
	 */
	public List<File> getFontDirectories();

	/**
	 * Sets the FontList used to filter fonts.
	 */
	public OptionsCache setFontFilter(FontList fl);

	/**
	 * Returns the FontList set through setFontFilter.
	 */
	public FontList getFontFilter();

	/**
	 * Sets the Watermark applied to output. The Watermark object carries its own settings.
	 */
	public OptionsCache setWatermark(Watermark wm);

	/**
	 * Returns the Watermark set through setWatermark.
	 */
	public Watermark getWatermark();

	/**
	 * Sets the temporary directory as a plain String path. It is not a File, so it is not checked
	 * at this point.
	 */
	public OptionsCache setTempDirectory(String s);

	/**
	 * Returns the temporary directory string.
	 */
	public String getTempDirectory();

	/**
	 * Sets the document memory mode as one Options.DocumentMemoryModeValue.
	 */
	public OptionsCache setDocumentMemoryMode(Options.DocumentMemoryModeValue menum);

	/**
	 * Returns the document memory mode.
	 */
	public Options.DocumentMemoryModeValue getDocumentMemoryMode();

	/**
	 * Sets the export performance mode as one Options.ExportPerformanceModeValue.
	 */
	public OptionsCache setExportPerformanceMode(Options.ExportPerformanceModeValue menum);

	/**
	 * Returns the export performance mode.
	 */
	public Options.ExportPerformanceModeValue getExportPerformanceMode();

	/**
	 * Sets whether all sub-objects are enabled.
	 */
	public OptionsCache setEnableAllSubObjects(boolean b);

	/**
	 * Returns whether all sub-objects are enabled.
	 */
	public boolean getEnableAllSubObjects();

	/**
	 * Sets XX format options as an EnumSet, so several flags can be on at once and an empty set
	 * turns all of them off.
	 */
	public OptionsCache setXXFormatOptions(EnumSet<Options.XXFormatOptionValues> set);

	/**
	 * Returns the XX format option flags as an EnumSet.
	 */
	public EnumSet<Options.XXFormatOptionValues> getXXFormatOptions();

	/**
	 * Sets the XMLReference used as the XML definition reference.
	 */
	public OptionsCache setXMLDefinitionReference(XMLReference xref);

	/**
	 * Returns the XML definition reference.
	 */
	public XMLReference getXMLDefinitionReference();

	/**
	 * Sets the character written in place of a null character, as an int code value. This matches
	 * the int form of setUnmappableCharacter.
	 */
	public OptionsCache setNullReplacementCharacter(int i);

	/**
	 * Returns the null replacement character as an int code value.
	 */
	public int getNullReplacementCharacter();

	/**
	 * Sets PageML flags as an EnumSet. An empty set turns off every flag.
	 */
	public OptionsCache setPageMLFlags(EnumSet<Options.PageMLFlagValues> set);

	/**
	 * Returns the PageML flags.
	 */
	public EnumSet<Options.PageMLFlagValues> getPageMLFlags();

	/**
	 * Sets the printer name as a String.
	 */
	public OptionsCache setPrinterName(String s);

	/**
	 * Returns the printer name.
	 */
	public String getPrinterName();

	/**
	 * Sets which character attributes are included, as an EnumSet of
	 * Options.IncludeCharacterAttributeValues.
	 */
	public OptionsCache setIncludeCharacterAttributes(EnumSet<Options.IncludeCharacterAttributeValues> set);

	/**
	 * Returns the included character attributes.
	 */
	public EnumSet<Options.IncludeCharacterAttributeValues> getIncludeCharacterAttributes();

	/**
	 * Sets SearchML flags as an EnumSet.
	 */
	public OptionsCache setSearchMLFlags(EnumSet<Options.SearchMLFlagValues> set);

	/**
	 * Returns the SearchML flags.
	 */
	public EnumSet<Options.SearchMLFlagValues> getSearchMLFlags();

	/**
	 * Sets whether SearchML output includes offsets.
	 */
	public OptionsCache setIncludeSearchMLOffset(boolean b);

	/**
	 * Returns whether SearchML offsets are included.
	 */
	public boolean getIncludeSearchMLOffset();

	/**
	 * Sets SearchML paragraph attributes as an EnumSet.
	 */
	public OptionsCache setSearchMLParaAttributes(EnumSet<Options.SearchMLParaAttributeValues> set);

	/**
	 * Returns the SearchML paragraph attributes.
	 */
	public EnumSet<Options.SearchMLParaAttributeValues> getSearchMLParaAttributes();

	/**
	 * Sets how unmapped text is handled, as one Options.UnmappedTextValue.
	 */
	public OptionsCache setUnmappedText(Options.UnmappedTextValue menum);

	/**
	 * Returns the unmapped text handling value.
	 */
	public Options.UnmappedTextValue getUnmappedText();

	/**
	 * Sets which font attributes are suppressed, as an EnumSet. An empty set suppresses none.
	 */
	public OptionsCache setSuppressFontAttributes(EnumSet<Options.SuppressFontAttributeValues> set);

	/**
	 * Returns the suppressed font attributes.
	 */
	public EnumSet<Options.SuppressFontAttributeValues> getSuppressFontAttributes();

	/**
	 * Sets whether bullets and numbering are generated.
	 */
	public OptionsCache setGenerateBulletsAndNumbering(boolean b);

	/**
	 * Returns whether bullets and numbering are generated.
	 */
	public boolean getGenerateBulletsAndNumbering();

	/**
	 * Sets grid wrapping through a GridWrapInfo object.
	 */
	public OptionsCache setGridWrap(GridWrapInfo gwi);

	/**
	 * Returns the GridWrapInfo set through setGridWrap.
	 */
	public GridWrapInfo getGridWrap();

	/**
	 * Sets whether Javascript tabs are generated.
	 */
	public OptionsCache setGenerateJavascriptTabs(boolean b);

	/**
	 * Returns whether Javascript tabs are generated.
	 */
	public boolean getGenerateJavascriptTabs();

	/**
	 * Sets whether graphic overlap is prevented.
	 */
	public OptionsCache setPreventGraphicOverlap(boolean b);

	/**
	 * Returns whether graphic overlap is prevented.
	 */
	public boolean getPreventGraphicOverlap();

	/**
	 * Sets the page break limit as a long count.
	 */
	public OptionsCache setPageBreakLimit(long l);

	/**
	 * Returns the page break limit.
	 */
	public long getPageBreakLimit();

	/**
	 * Sets the web view structure as one Options.WebViewStructureValue.
	 */
	public OptionsCache setWebViewStructure(Options.WebViewStructureValue menum);

	/**
	 * Returns the web view structure.
	 */
	public Options.WebViewStructureValue getWebViewStructure();

	/**
	 * Sets the URL path for resources as a String.
	 */
	public OptionsCache setURLPathResources(String s);

	/**
	 * Returns the URL path for resources.
	 */
	public String getURLPathResources();

	/**
	 * Sets the URL path for output as a String.
	 */
	public OptionsCache setURLPathOutput(String s);

	/**
	 * Returns the URL path for output.
	 */
	public String getURLPathOutput();

	/**
	 * Sets the list of external stylesheets as strings.
	 */
	public OptionsCache setExternalStylesheets(List<String> v);

	/**
	 * Returns the external stylesheet list.
	 */
	public List<String> getExternalStylesheets();

	/**
	 * Sets the scripts that go after the library, as a list of strings.
	 */
	public OptionsCache setPostLibraryScripts(List<String> v);

	/**
	 * Returns the scripts that go after the library.
	 */
	public List<String> getPostLibraryScripts();

	/**
	 * Sets the scripts that go before the library, as a list of strings.
	 */
	public OptionsCache setPreLibraryScripts(List<String> v);

	/**
	 * Returns the scripts that go before the library.
	 */
	public List<String> getPreLibraryScripts();

	/**
	 * Sets whether raw text is output.
	 */
	public OptionsCache setOutputRawtext(boolean b);

	/**
	 * Returns whether raw text is output.
	 */
	public boolean getOutputRawtext();

	/**
	 * Sets the base URL for fonts as a String.
	 */
	public OptionsCache setFontBaseURL(String s);

	/**
	 * Returns the font base URL.
	 */
	public String getFontBaseURL();

	/**
	 * Sets web font permissions as an EnumSet.
	 */
	public OptionsCache setWebFontPermissions(EnumSet<Options.WebFontPermissionValues> set);

	/**
	 * Returns the web font permissions.
	 */
	public EnumSet<Options.WebFontPermissionValues> getWebFontPermissions();

	/**
	 * Sets the font reference method as one Options.FontReferenceMethodValue.
	 */
	public OptionsCache setFontReferenceMethod(Options.FontReferenceMethodValue menum);

	/**
	 * Returns the font reference method.
	 */
	public Options.FontReferenceMethodValue getFontReferenceMethod();

	/**
	 * Sets how email attachments are handled, as one Options.EmailAttachmentHandlingValue. This is
	 * separate from setAppendEmailAttachments.
	 */
	public OptionsCache setEmailAttachmentHandling(Options.EmailAttachmentHandlingValue menum);

	/**
	 * Returns the email attachment handling value.
	 */
	public Options.EmailAttachmentHandlingValue getEmailAttachmentHandling();

	/**
	 * Sets the web view stylesheet name.
	 */
	public OptionsCache setWebViewStylesheetName(String s);

	/**
	 * Returns the web view stylesheet name.
	 */
	public String getWebViewStylesheetName();

	/**
	 * Sets the web view library name.
	 */
	public OptionsCache setWebViewLibraryName(String s);

	/**
	 * Returns the web view library name.
	 */
	public String getWebViewLibraryName();

	/**
	 * Sets the raw text buffer size as a long.
	 */
	public OptionsCache setRawTextBufferSize(long l);

	/**
	 * Returns the raw text buffer size.
	 */
	public long getRawTextBufferSize();

	/**
	 * Sets the vector object limit as a long count.
	 */
	public OptionsCache setVectorObjectLimit(long l);

	/**
	 * Returns the vector object limit.
	 */
	public long getVectorObjectLimit();

	/**
	 * Sets whether source email files are wrapped to a fixed width.
	 */
	public OptionsCache setWrapSourceEMailFilesToFixedWidth(boolean b);

	/**
	 * Returns whether source email files are wrapped to a fixed width.
	 */
	public boolean getWrapSourceEMailFilesToFixedWidth();

	/**
	 * Sets whether source HTML files are wrapped to a fixed width.
	 */
	public OptionsCache setWrapSourceHTMLFilesToFixedWidth(boolean b);

	/**
	 * Returns whether source HTML files are wrapped to a fixed width.
	 */
	public boolean getWrapSourceHTMLFilesToFixedWidth();

	/**
	 * Sets whether plain text files are paginated.
	 */
	public OptionsCache setPaginatePlainTextFiles(boolean b);

	/**
	 * Returns whether plain text files are paginated.
	 */
	public boolean getPaginatePlainTextFiles();

	/**
	 * Sets the web view JSON page count as a long.
	 */
	public OptionsCache setWebviewJSONPageCount(long l);

	/**
	 * Returns the web view JSON page count.
	 */
	public long getWebviewJSONPageCount();

	/**
	 * Sets which annotations are tracked, as an EnumSet.
	 */
	public OptionsCache setTrackAnnotations(EnumSet<Options.TrackAnnotationsValues> set);

	/**
	 * Returns the tracked annotation set.
	 */
	public EnumSet<Options.TrackAnnotationsValues> getTrackAnnotations();

	/**
	 * Sets whether page redactions are flagged. This is separate from setRedactionsEnabled.
	 */
	public OptionsCache setFlagPageRedactionsEnabled(boolean b);

	/**
	 * Returns whether page redaction flagging is enabled.
	 */
	public boolean getFlagPageRedactionsEnabled();

	/**
	 * Sets the redaction color as a ColorInfo.
	 */
	public OptionsCache setRedactionColor(ColorInfo ci);

	/**
	 * Returns the redaction color.
	 */
	public ColorInfo getRedactionColor();

	/**
	 * Sets whether redaction labels are visible.
	 */
	public OptionsCache setRedactionLabelsVisible(boolean b);

	/**
	 * Returns whether redaction labels are visible.
	 */
	public boolean getRedactionLabelsVisible();

	/**
	 * Sets the font for redaction labels. This is a FontInfo separate from the default render
	 * font.
	 */
	public OptionsCache setRedactionLabelFont(FontInfo fi);

	/**
	 * Returns the redaction label font.
	 */
	public FontInfo getRedactionLabelFont();

	/**
	 * Sets whether redactions are applied.
	 */
	public OptionsCache setRedactionsEnabled(boolean b);

	/**
	 * Returns whether redactions are applied.
	 */
	public boolean getRedactionsEnabled();

	/**
	 * Sets the font used for margin text.
	 */
	public OptionsCache setMarginTextFont(FontInfo fi);

	/**
	 * Returns the margin text font.
	 */
	public FontInfo getMarginTextFont();

	/**
	 * Sets the margin text through a MarginText object.
	 */
	public OptionsCache setMarginText(MarginText mt);

	/**
	 * Returns the margin text.
	 */
	public MarginText getMarginText();

	/**
	 * Sets the process creation timeout as an int; the parameter name gives the unit as
	 * milliseconds. It has no matching getter.
	 */
	public OptionsCache setProcessCreationTimeout(int ms);

	/**
	 * Sets whether the print title is disabled.
	 */
	public OptionsCache setPrintTitleDisabled(boolean b);

	/**
	 * Returns whether the print title is disabled.
	 */
	public boolean getPrintTitleDisabled();

	/**
	 * Sets the time zone as text. This is separate from the numeric minute offset in
	 * setTimeZoneOffset.
	 */
	public OptionsCache setTimeZoneText(String s);

	/**
	 * Returns the time zone text.
	 */
	public String getTimeZoneText();

	/**
	 * Sets the hidden text flag. This is separate from setShowHiddenText.
	 */
	public OptionsCache setHiddenTextFlag(boolean b);

	/**
	 * Returns the hidden text flag.
	 */
	public boolean getHiddenTextFlag();

	/**
	 * Sets whether the PDF filter uses the new colorspacing algorithm.
	 */
	public OptionsCache setPdfFilterNewColorspacingAlgorithm(boolean b);

	/**
	 * Returns whether the new colorspacing algorithm is used.
	 */
	public boolean getPdfFilterNewColorspacingAlgorithm();

	/**
	 * Sets the font scaling factor as an int.
	 */
	public OptionsCache setFontScalingFactor(int i);

	/**
	 * Returns the font scaling factor.
	 */
	public int getFontScalingFactor();

	/**
	 * Sets whether JPX data in PDF is decoded.
	 */
	public OptionsCache setPdfJPXDecode(boolean b);

	/**
	 * Returns whether JPX decoding is on.
	 */
	public boolean getPdfJPXDecode();

}
