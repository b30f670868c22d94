package com.oracle.outsidein;

import com.oracle.outsidein.annotations.RedactAnnotation;
import com.oracle.outsidein.options.OptionImpl;
import com.oracle.outsidein.options.Options;
import com.oracle.outsidein.options.OptionsCache;
import com.oracle.outsidein.options.OptionsCacheImpl;

import java.io.IOException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import net.solbero.oilink.OIHandle;
import net.solbero.oilink.OILinkErrorCode;
import net.solbero.oilink.OILinkMessages;
import net.solbero.oilink.OILinkTimeoutException;

/**
 * Represents a handle to the OutsideIn toolkit- an Exporter is an implementation of Document
 * that can produce one output.
 *
 */
class ExporterImpl extends DocumentImpl implements Exporter {
    /**
     * Open export handle. It is null between exports and after any reset or close, and several
     * paths check for null before using it.
     */
    private OIHandle m_hExport;
    /**
     * Null until the first export response arrives, and reset to null at the start of each
     * non-appended export.
     */
    private ExportStatus m_exportStatus = null;
 
    /**
     * Constructs a <code>Exporter</code>. The input and output files must be provided via other method calls
     * <p>As necessary, will create and manage reference to underlying OILink handle and process.
     */
    ExporterImpl() throws OutsideInException  {
        m_hExport = null;
        // Defaults to a 10000 ms timeout on both the current and the cumulative source info;
        // setExportTimeout overrides both.
        m_srcInfo.m_exportTimeout = 10000;
        m_cumulativeInfo.m_exportTimeout = 10000;
    }
    
    /**
     * Constructs a <code>Exporter</code> with the given input and output pathnames.
     *
     * @param inputFilePathname  The input file pathname.
     * @param outputFilePathname The output file pathname.
     *
     * @throws OutsideInException
     */
    ExporterImpl(String inputFilePathname, String outputFilePathname) throws OutsideInException {
        super(inputFilePathname, outputFilePathname);
        m_hExport = null;
        m_srcInfo.m_exportTimeout = 10000;
        m_cumulativeInfo.m_exportTimeout = 10000;
    }
    
    /**
     * Constructs a <code>ExporterImpl<code> based on the provided Document.
     * The source stream is set to be that of the Document's source as per the DocumentImpl 
     * copy constructor; no export handle is open yet.
     *
     * @param doc  The source DocumentImpl.
     */
    ExporterImpl(Exporter doc) throws OutsideInException {
        super(doc);
        m_hExport = null;
        m_srcInfo.m_exportTimeout = 10000;
        m_cumulativeInfo.m_exportTimeout = 10000;
    }  
    
    /** 
     * Private constructor to create ExporterImpl for subobject docs
     * 
     * @throws OutsideInException
     */
    private ExporterImpl(ExporterImpl parent, SubObjectTypeValue primaryId, int secondaryId, int tertiaryId,
    		int quaternaryId, int one) throws OutsideInException {
  
        super(parent, primaryId, secondaryId, tertiaryId, quaternaryId, one);
    }
       
    /** 
     * Private constructor to create ExporterImpl for subdoc docs
     *
     */
    private ExporterImpl(ExporterImpl parent, int index, SubDocumentIdentifierTypeValue type) throws OutsideInException {
      
      super(parent, index, type);
    }
    
    /** 
     * Private constructor to create ExporterImpl for nodes
     *
     */
    private ExporterImpl(ExporterImpl parent, int index) throws OutsideInException {
      
      super(parent, index);
    }
    
    /** 
     * Private constructor to create ExporterImpl for nodes
     *
     */
    private ExporterImpl(ExporterImpl parent, int index, int index2, int index3) throws OutsideInException {
      
      super(parent, index, index2, index3);
    }
    
    public Exporter newSubObjectExporter(
			SubObjectTypeValue primaryId, int secondaryId,
			int tertiaryId, int quaternaryId, int one) throws OutsideInException {
    	try { 
    		
			// beforeProcess and afterProcess bracket every OILink call, and the finally block runs
			// afterProcess even when construction throws.
			beforeProcess(m_cumulativeInfo.m_exportTimeout);	
			verifyInputOpened();
		    	
			return new ExporterImpl(this, primaryId, secondaryId, tertiaryId, quaternaryId, one);
			
		} finally {
			afterProcess();
		}
	}

    public Exporter newSubDocumentExporter(int primaryId, SubDocumentIdentifierTypeValue secondaryId) throws OutsideInException {
    	 
    	try { 
    		
    		beforeProcess(m_cumulativeInfo.m_exportTimeout);	
    		verifyInputOpened();
    	
    		return new ExporterImpl(this, primaryId, secondaryId);
			
    	} finally {
    		afterProcess();
    	}
    	
    }

    public Exporter newArchiveNodeExporter(int primaryId) throws OutsideInException {
    	
    	
    	try { 
			
    		beforeProcess(m_cumulativeInfo.m_exportTimeout);	
    		verifyInputOpened();
    	
			return new ExporterImpl(this, primaryId);
			
		} finally {
			afterProcess();
		}  
    	
    }
    
    public Exporter newArchiveNodeExporter(int primaryId, int secondaryId, int tertiaryId)
          throws OutsideInException {
    	
    	// The three-index node lookup needs nonsequential access, so it fails before any process
    	// work is done.
    	if (!m_cumulativeInfo.bOpenForNonSequentialAccess)
    		throw (new OutsideInException("Error : Opening for " +
    				"Nonsequential access is not set"));
    	
    	try { 
			
    		beforeProcess(m_cumulativeInfo.m_exportTimeout);	
    		verifyInputOpened();
    	
    		return new ExporterImpl(this, primaryId, secondaryId, tertiaryId);
			
		} finally {
			afterProcess();
		}   
    
    }

	
    /**
     * Opens the export.
     *
     * @param formatId the output format id.
     *
     * @throws OutsideInException, OILinkTimeoutException
     */
    private void openOutput(int formatId, Callback callbacks) throws OutsideInException, OILinkTimeoutException {
        try {
      
            // A missing parent directory is reported here, before any options are sent or an
            // export is opened.
            if ((null != m_dstFile) && ! m_dstFile.getCanonicalFile().getParentFile().exists())
              throw (new OutsideInException("Destination directory " +
                                            m_dstFile.getCanonicalFile().getParent() + " does not exist"));
 

            // set the export options.
            setOptions(oil, m_hDoc, OptionImpl.OptionScopeValue.OUTPUT);
            
            // Output goes to the destination file when one is set, otherwise to the redirect.
            if (null != m_dstFile)
              m_hExport = oil.EXOpenExport(m_hDoc, formatId, m_dstFile, new OILinkCallbackHandler(callbacks));
            else
              m_hExport = oil.EXOpenExport(m_hDoc, formatId, m_dstRedirect, new OILinkCallbackHandler(callbacks));
            
        } catch (OILinkTimeoutException e) {
          // Rethrown unchanged so it is not wrapped by the IOException handler below.
          throw(e);
        } catch (IOException e) {
            throw new OutsideInException(e.getMessage(), e);
        }
    }

    /**
     * For appended files, opens the next source into the existing export handle rather than
     * opening a fresh document.
     */
    protected void verifyInputOpened() throws OutsideInException {
 
      if (bNextFile) {
        if (null == oil || !oil.isAlive())
          throw (new OutsideInException("OILink process has stopped running."));
        setOptions(oil, null, OptionImpl.OptionScopeValue.GLOBAL);
        // The flag is cleared before opening, so a failed open is not retried on the next call.
        if (m_bDoOpenInput) {
         
          m_bDoOpenInput = false;
          // Appending needs an export handle that the first file's export has already opened.
          if (null == m_hExport)
            throw (new OutsideInException("Exporter must be run on initial source file before addSourceFile()"));
          oil.setCallback(new OILinkCallbackHandler (m_cumulativeInfo.callback)); 
          try {
        	  
            // Uses the explicit source format when one is set, otherwise lets OILink identify the
            // file.
            if (null != m_srcInfo.format) {
            	
            	if (null != m_srcInfo.file)
            		oil.DAOpenNextDocument (m_hExport, m_srcInfo.file, m_srcInfo.format.getId());
            	else
            		oil.DAOpenNextDocument (m_hExport, m_srcInfo.redirect, m_srcInfo.format.getId());
            	
            } else {
           	
            	if (null != m_srcInfo.file) 
            		oil.DAOpenNextDocument (m_hExport, m_srcInfo.file);
            	else
            		oil.DAOpenNextDocument (m_hExport, m_srcInfo.redirect);
            }
          }
          catch (IOException e) {
           throw new OutsideInException(e.getMessage(), e);
          }
        }
        // set the input options again for the newly opened document.
        setOptions(oil, m_hDoc, OptionImpl.OptionScopeValue.INPUT);
    
      } else
        super.verifyInputOpened();
    }
    
    /**
     * Any stale export handle is closed first, and m_hExport is cleared even if the close fails,
     * before input and output are reopened.
     */
    protected void verifyInputAndOutputOpened () throws OutsideInException, OILinkTimeoutException {

      // Close the oil handle.
      if (null != m_hExport) {
        try {    	  	  
          // Only close the export when the OILink process is still running.
          if  ((oil != null) && oil.isAlive())
            oil.EXCloseExport(m_hExport);

        } catch (IOException e) {
          throw new OutsideInException  (e.getMessage(), e);
          
        } finally {
          m_hExport = null;
        } 		  
      }

      verifyInputOpened ();
      openOutput (m_dstFileId.getId(), m_cumulativeInfo.callback);
      
    }
    
    protected void setKeyValuePairs() throws OutsideInException {
    	// Null key/value pairs mean nothing is sent, so this step is skipped.
    	if (null == m_srcInfo.m_keyValuePairs)
    		return;
    		
    	// we can only check to see if the process is alive
        if ((null != oil) && oil.isAlive())
        	try {
        		oil.EXAddKeyValuePairs (m_hExport, m_srcInfo.m_keyValuePairs);
        	} catch (IOException e) {    		
                throw new OutsideInException(e.getMessage(), e);
        	}
        	else 
        		throw (new OutsideInException("Failed to set key/value pair. OILink process is not running."));
     }
    

    /**
     * Causes the Exporter's input file to be converted to its output file.  The input and output files 
     * and/or streams must first be provided via setSource() and
     * setDestination() method calls.  The KeepHandleOpen state is false, and successive calls to 
     * the same object will require that a new source stream be specified.
     *
     * <p>As per the API, export() is specific to each value, and subsequent calls
     * will require that any former streams be reset via setSource() and setDestination().
     *
     *
     * @throws OutsideInException  when an error is encountered.
     */
    public void export() throws OutsideInException {
        export (false);
    }
        
   /**
    * Causes the Exporter's input file to be converted to its output file.  The input and output files 
    * and/or streams must first be provided via setSource() and
    * setDestination() method calls.
    *
    * <p>As per the API, export() is specific to each value of name, and subsequent calls
    * will require that any former streams be reset via setSource() and setDestination().
    * 
    * @param keepHandleOpen Normally set to false.  A value of true keeps the document handle 
    * open after the export.
    *
    * @throws OutsideInException  when an error is encountered.
    */
    public void export(boolean keepHandleOpen) throws OutsideInException {    
    
      // A single document does one export; a parent document runs one export per listed source
      // into the same output.
      if ((DocumentImpl.DOCTYPE.PARENTDOC != m_docType))  {
        runExport(m_srcInfo);
        
        try {
          closeExport();
          if (!keepHandleOpen)  {
            closeDocHandle();
          }
        } catch (IOException e){
          throw new OutsideInException (e.getMessage(), e);
          
        } 
        // Ages the OILink process by one unit per completed export.
        increaseOILinkAge(1);
      }
      
      else { // MULTIFILE is concerned
        
        // reset the cumulative info before the first file.
     
    	// if we do not have any conversions for parentdoc we do not get into this loop

        if (m_srcInfoList.size() > 0)
        	m_cumulativeInfo = new OptionsCacheImpl.SourceFileInfo();
        
        // The first listed file opens both input and output; bNextFile makes every later file
        // append to the open export.
        bNextFile = false;
    	
        for (OptionsCacheImpl.SourceFileInfo tmpSrc : m_srcInfoList) {
        	  	
          m_cumulativeInfo.inheritSourceFileInfo(tmpSrc);
          // Reopening input is needed only when there is more than one source.
          if (m_srcInfoList.size() > 1)
        	  m_bDoOpenInput = true;

          // the first file opens input and output; later files are appended
          runExport(tmpSrc);
          bNextFile = true;
          
          increaseOILinkAge(1);
        }
        try {
          closeExport();
          if (!keepHandleOpen)  {
            closeDocHandle();
          }
        } catch (IOException e){
          throw new OutsideInException (e.getMessage(), e);
        }
          
      }
      
      
    }
    
    /**
     * Merges status across appended files, because m_exportStatus is cleared only on a first file.
     */
    private void runExport(OptionsCacheImpl.SourceFileInfo src) throws OutsideInException {
    	
      m_srcInfo = src;
      OILinkMessages.EXRunExportResponse er = null;

      
      try {
		beforeProcess(m_cumulativeInfo.m_exportTimeout);	

        if (!bNextFile) {
        	m_exportStatus = null;
            verifyInputAndOutputOpened();
        } else {
        	verifyInputOpened();
            setOptions(oil, m_hDoc, OptionImpl.OptionScopeValue.OUTPUT);
        }
       
        setKeyValuePairs();
        
        // Apply the template file option
        if (null != m_templatefile) {
          // Option 3 carries the template file path and is applied to the export handle.
          oil.DASetOption(m_hExport, 3, m_templatefile);
        }
        // Apply Stamp images
        if (m_srcInfo.m_stampimages != null) {
          // Stamp images go to the document handle, while the highlights below go to the export
          // handle.
          oil.SetHiliteStampImages (m_hDoc, m_srcInfo.m_stampimages);
        }
        
        // Apply Highlights
        if (m_srcInfo.m_hilites != null) {
          oil.SetHilites(m_hExport, m_srcInfo.m_hilites);
        }
        
        // Apply JsonHighlights
        if (m_srcInfo.m_highlightJsonDataList != null) {
        	for (String highlightJsonData : m_srcInfo.m_highlightJsonDataList) {
        		oil.EXApplyHilites(m_hExport, highlightJsonData);
        	}
        }
        
        // Apply Redact Text
        if (m_srcInfo.m_redactions != null) {         
          for (RedactAnnotation redaction : m_srcInfo.m_redactions) {
            oil.EXRedactText(m_hExport, redaction.getStartCharCount(), redaction.getEndCharCount(), redaction.getLabel());
          }
        }
    
        er = oil.EXRunExport(m_hExport);
        
         if (er != null){
           if (m_exportStatus != null) {
             m_exportStatus.addStatus(er);
            } else  {
           	  m_exportStatus = new ExportStatus(er);   
           }
         }
       } catch( OILinkTimeoutException e) {

          // A timeout resets OILink but keeps the document handles; a failure during the reset is
          // ignored so the timeout error is reported.
          try {
        	// Reset OILink, but leave document handles open.
        	resetOILinkProcess (false);
          } catch (IOException ie) {
            // Let the OILinkTimeoutException through.
          }            	  
          throw new OutsideInException("The transform exceeded the export timeout and was interrupted", 
        		  							e);
       } catch( OILinkErrorCode e) {
           // Error handling runs before the exception is wrapped and thrown.
           handleOILinkError(e);
          throw new OutsideInException(e.getMessage(), e);
           
      } catch (IOException e) {
        throw new OutsideInException(e.getMessage(), e);
      } finally {
    		  afterProcess();
      }
     
    }
    
    public ExportStatus getExportStatus() {
      return m_exportStatus;
    }

	
    public OptionsCache setExportTimeout(int milliseconds) {
        // Sets both the current and cumulative info, since process calls read the cumulative
        // value.
        m_srcInfo.m_exportTimeout = milliseconds;
        m_cumulativeInfo.m_exportTimeout = milliseconds;
        setSpecialOptionFlag(Options.SpecialOptionFlag.ExportTimeoutOption);
        return this;
	}
    
    public void addKeyValuePairs(Map<String, String> keyValuePairs) {
	      // Null clears the pairs on both caches; otherwise the new pairs merge in, and duplicate
	      // keys take the new value.
	      if (null == keyValuePairs) {
	    	    // Clear the key-value cache for subsequent transforms.
	    	    m_srcInfo.m_keyValuePairs = null; 
	    	    m_cumulativeInfo.m_keyValuePairs = null;
	      } else {
	          if (null == m_srcInfo.m_keyValuePairs)
	        	  m_srcInfo.m_keyValuePairs = new HashMap<String, String>();
		      m_srcInfo.m_keyValuePairs.putAll(keyValuePairs);
		      // Add to both the current source info and the cumulative info.
		      if (null == m_cumulativeInfo.m_keyValuePairs)
		    	  m_cumulativeInfo.m_keyValuePairs = new HashMap<String, String>();
			  m_cumulativeInfo.m_keyValuePairs.putAll(keyValuePairs);
	      }
	      setSpecialOptionFlag(Options.SpecialOptionFlag.KeyValuePairsOption);
	}

    public long getPageCount(FileFormat format) throws OutsideInException {
      long retVal = 0;
      try { 
        
        beforeProcess(m_cumulativeInfo.m_exportTimeout);		
    	// Calls the base open directly, skipping the appended-document path in the override.
    	super.verifyInputOpened();
         setOptions(oil, m_hDoc, OptionImpl.OptionScopeValue.OUTPUT);
         retVal = oil.EXCountPages(m_hDoc, format.getId());
      } catch (IOException e) {          
        throw new OutsideInException ("Failed to obtain the page count.", e);
      } finally {
        afterProcess();
      }
      increaseOILinkAge(1);
      return retVal;
    }
    
    public void close() throws IOException {
    	closeExport();
    	super.close();
    }
    
    /**
     * m_hExport is cleared in finally, so the handle is dropped even when the close fails or times
     * out.
     */
    private void closeExport() throws IOException{
       try {
    	 beforeProcess(m_cumulativeInfo.m_exportTimeout);      
         if ((oil != null) && oil.isAlive() && null != m_hExport) {

            oil.EXCloseExport(m_hExport); 
         }
      } catch (OILinkTimeoutException e) {
        try {
          resetOILinkProcess(false);
        } catch (IOException ie) {
        }            	  
          throw new IOException ("The transform exceeded the export timeout and was interrupted", e);
      } catch (OILinkErrorCode e) {
    	  handleOILinkError(e);
        throw new IOException(e.getMessage(), e);
      } catch (IOException e) {
    	  throw new IOException(e.getMessage(), e);
      } finally {
        afterProcess();
		m_hExport = null;
      }  
    }
    
    /**
     * The export is closed before the base reset only when handles are being invalidated.
     */
    protected void resetOILinkProcess(boolean bInvalidate) throws IOException {
    	if (bInvalidate)
    		closeExport();
    	super.resetOILinkProcess(bInvalidate);
		m_hExport = null;
    }

    /**
     * This method will enable PageInformation gathering in the GetExportMetaData API		
     * @param pageInformationValues take a set of PageInformationValues
     * @throws OutsideInException 
     */
	public void setPageInformationRequired(EnumSet<PageInformationValues> pageInformationValues) throws OutsideInException {
		
		// Combined bit mask: VISIBILITY plus SLIDENOTES gives 0x1 | 0x2 = 3, and an empty set
		// gives 0.
		long infoRequired = 0;;
		
		for (PageInformationValues pi : pageInformationValues) {			
			infoRequired |= pi.value;
		}
		
		try {
			beforeProcess(m_cumulativeInfo.m_exportTimeout);      
			verifyOILinkRunning();
			// Option 1001 is set globally, with a null handle, to the combined mask.
			oil.DASetOption(null, 1001, infoRequired);
		} catch (IOException e) {	        
      		throw new OutsideInException ("Failed to set Page Information Requirements.",e);
		} finally {
            afterProcess();
		  }   
	}
}
