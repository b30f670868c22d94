package com.oracle.outsidein;

import com.oracle.outsidein.options.OptionsCache;

import java.util.EnumSet;
import java.util.Map;

/**
 * An Exporter is a {@link Document} which can be exported to one file output format.
 * 
 * <p>An Exporter is used to convert a combination document / format to an output type. An output
 * document can have multiple exports, since different output types can be generated from the
 * same document handle internally.
 *
 */
public interface Exporter extends Document {
  /**
   * Export the input to the output using the options set
   * 
   * @throws OutsideInException if an OutsideIn-related error occurs
   */
  public void export() throws OutsideInException;

  /**
   * Export the input to the output using the options set, with extra option
   * to avoid invalidation of the document handle.
   * 
   * <p>Setting keepHandle to true allows to perform the export without incurring
   * the cost of opening and closing the document during the process.</p>
   *
   * @param keepHandle If set to true, the input Document handle will not be 
   *                   invalidated after the Export is performed.
   * @throws OutsideInException       if an OutsideIn-related error occurs
   * @see #export()
   */
  public void export(boolean keepHandle) throws OutsideInException;

  /**
   * Get the export status from the most recent export
   *
   * @return the a ExportStatus object representing the export status
   * of the most recent export or null if there is no status 
   */
  public ExportStatus getExportStatus();
  
  /**
   * Creates an Exporter for the subobject at the given index.
   * This overload selects a sub-object by type, id, offset and size.
   *
   * @param primaryId SubObjectTypeValue for primary id
   * @param secondaryId for secondary id
   * @param tertiaryId for tertiary id 
   * @param quaternaryId for quaternary id
   * @return an Exporter for the subobject at the given index.
   * @throws OutsideInException if the index is not valid, an IOException occurs or 
   * there is some other OutsideIn error.
   */
  public Exporter newSubObjectExporter(SubObjectTypeValue primaryId, int secondaryId, int tertiaryId,
                                      int quaternaryId, int optionsFlag) 
      throws OutsideInException ;

  /**
   * Creates an Exporter for a subobject.
   * This overload selects a sub-object by sub-object id, index, offset and size.
   *
   * @return an Exporter for the subobject.
   * @throws OutsideInException if an IOException occurs or there is some other OutsideIn error.
   */
  public Exporter newSubObjectExporter( long subObjectId, int objectIndex, int objectOffset, int objectSize, int optionsFlag)
      throws OutsideInException;

  /**
   * Creates an Exporter for the subdocument specified by the identifierType identifier.
   *
   * @param id Integer id
   * @param identifierType The SubDocumentIdentiferType identifying the type of id provided
   * @return an Exporter for the document or subdocument stream.
   * @throws OutsideInException if the subdocument index is not valid, an IOException occurs or 
   * there is some other OutsideIn error.
   */
  public Exporter newSubDocumentExporter(int id, SubDocumentIdentifierTypeValue identifierType) 
      throws OutsideInException ;

  /**
   * Creates an Exporter for the node specified by the index.
   *
   * @param primaryId Top level index
   * @return a Document representing the node.
   * @throws OutsideInException if an IOException occurs or there is some other OutsideIn error.
   */
  public Exporter newArchiveNodeExporter(int primaryId) throws OutsideInException ;

  /**
   * Returns an Exporter for the node specified by the path
   * <p>
   * You must first set Document.setOpenForNonsequentialAccess() to true
   *
   * @param primaryId a top level index
   * @param secondaryId a secondary index
   * @param tertiaryId a tertiary index
   * @return a Exporter representing the node.
   * @throws OutsideInException an IOException occurs or there is some other OutsideIn error.
   */
  public Exporter newArchiveNodeExporter(int primaryId, int secondaryId, int tertiaryId) 
      throws OutsideInException ;
  
  /**
   * Adds Key Value pairs to the export. Passing null clears the Key Value pairs added so far.
   *
   * @param keyValuePairs A caller-populated list of Key Value pairs
   */
   public void addKeyValuePairs(Map<String, String> keyValuePairs);
  
  /**
   * Set export timeout. 
   *
   * @param milliseconds timeout in milliSeconds after which the export thread will be interrupted
   * and/or will throw an OutsideInException with an OILinkTimeoutException underlying message
   * @return this options cache
   */

  public OptionsCache setExportTimeout(int milliseconds);
  
  /**
   * Gets the number of pages in the given document, in the given format.
   * 
   * @param format The desired {@link FileFormat} to pass to the OutsideIn Export API.
   * @return the number of pages in the given document, in the given format.
   * 
   * @throws OutsideInException
   */
  public long getPageCount(FileFormat format) throws OutsideInException;
  
  /**
   * Enables one or more kinds of page information to be gathered.
   * Selects which per-page details are reported through the Callback page-info methods.
   * @param pageInformationValues the set of values of PageInformationValue you want to enable.
   * @throws OutsideInException i.e. Failed to set Page Information Requirements
   */
  public void setPageInformationRequired(EnumSet<PageInformationValues> pageInformationValues) 
      throws OutsideInException;
  
  /**
   * This enum enumerates the PageInformationRequirements that the calling application
   * may request from the API if applicable to the output format/content
   */
  public static enum PageInformationValues {
	  /** Visibility information (e.g. displaying hidden spreadsheet cells).*/
	  VISIBILITY(0x1),
	  /** Slide notes */
	  SLIDENOTES(0x2);
	  
	  /** The value as an int*/
	  final int value;
	  
	  /**
	   * The private constructor
	   * 
	   * @param value The numerical value.
	   */
	  private PageInformationValues(int value) {
		  // These values are bit masks, so setPageInformationRequired can OR them into one option
		  // value.
		  this.value = value;
	  }
	  
	  /**
	   * Returns the PageInformationValues matching the given id, or null if none exists.
	   * 
	   * @param value The numerical value.
	   * @return the PageInformationValues matching the given id, or null if none exists.
	   */
	  static PageInformationValues forId(int value) {
	     // Linear search over the constants; with two values this is cheap.
	     for (PageInformationValues p : values()) {
	       if (p.value == value)
	         return p;
	     }
	     // Any value not exactly 1 or 2 gives null, and so does a combined mask such as 3.
	     return null;
	   }
  }
}
