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
 * This class is the subclass of document class  
 * which has additional methods like export() 
 * that relate to exporting a primary document.
 * Sub object, sub document and archive node exporters
 * are created from an existing Exporter instance.
 */
class ExporterImpl extends DocumentImpl implements Exporter {

	/**
	 * Handle of the open export, null whenever no export is open; verifyInputAndOutputOpened,
	 * closeExport and resetOILinkProcess all clear it, and addSourceFile runs need it non-null.
	 */
	private OIHandle m_hExport;
	
	//The export status from previous runExport() call is saved in this variable.
	//It is set null before calling verifyInputAndOutputOpened().
	private ExportStatus m_exportStatus = null;

	/**
	 * Constructor. 
	 * @throws OutsideInException
	 */
	ExporterImpl() throws OutsideInException
	{
		super();
		m_hExport = null;
		//Setting default export timeout
		m_srcInfo.m_exportTimeout = 10000;
		// The timeout is set on both the current source info and the cumulative info, because
		// beforeProcess always reads the cumulative value; setting only one would leave the other
		// at 10000.
		m_cumulativeInfo.m_exportTimeout = 10000;
	}
	
	/**
	 * Constructor. 
	 * @param username
	 * @param password
	 * @throws OutsideInException
	 */
	ExporterImpl(String username,String password) throws OutsideInException
	{
		super(username,password);
		m_hExport = null;
		//Setting default export timeout
		m_srcInfo.m_exportTimeout = 10000;
		m_cumulativeInfo.m_exportTimeout = 10000;
	}
	
	
	/**
	 * Constructor. 
	 * @param parent
	 * @throws OutsideInException
	 */
	ExporterImpl(Exporter parent) throws OutsideInException
	{
		super(parent);
		m_hExport = null;
		//Setting default export timeout
		m_srcInfo.m_exportTimeout = 10000;
		m_cumulativeInfo.m_exportTimeout = 10000;
	}

	
	
	/**
	 * Object instantiation for object IDs and indices
	 * @param parent
	 * @param subObjType
	 * @param primary
	 * @param secondary
	 * @param tertiary
	 * @param instance
	 * @throws OutsideInException
	 */
	private ExporterImpl(
			ExporterImpl parent, 
			Document.SubObjectTypeValue subObjType,
			int 		   primary,
			int 		   secondary,
			int 		   tertiary,
			int 		   instance
	) throws OutsideInException
	{
		super(parent,subObjType,primary,secondary,tertiary,instance);
	}

	/**
	 * PIMI instantiation
	 * @param parent
	 * @param checksum
	 * @param primary
	 * @param secondary
	 * @param tertiary
	 * @param instance
	 * @throws OutsideInException
	 */
	private ExporterImpl(
			ExporterImpl parent, 
			long   checksum,
			int 		   primary,
			int 		   secondary,
			int 		   tertiary,
			int 		   instance
	) throws OutsideInException
	{
		super(parent,checksum,primary,secondary,tertiary,instance);
	}

	
	/**
	 * SubDocument instantiation
	 * @param parent 
	 * @param index
	 * @param identifierType
	 * @throws OutsideInException 
	 */
	private ExporterImpl(
			ExporterImpl parent, 
			int		index,
			Document.SubDocumentIdentifierTypeValue	identifierType
	) throws OutsideInException
	{
		super(parent,index,identifierType);
	}
	
	/**
	 * ArchiveNode instantiation
	 * @param parent 
	 * @param index
	 * @throws OutsideInException 
	 */
	private ExporterImpl(
			ExporterImpl parent, 
			int		index
	) throws OutsideInException
	{
		super(parent,index);
	}
	
	/**
	 * AddressGroup instantiation
	 * @param parent
	 * @param index
	 * @param primary the address group
	 * @param secondary the address
	 * @throws OutsideInException 
	 */
	private ExporterImpl(
			ExporterImpl parent, 
			int		index,
			int		primary,
			int		secondary
	) throws OutsideInException
	{
		super(parent,index,primary,secondary);
	}
	
	
	
		
	/**
	 * Returns an Exporter instance, where the ObjectID of the subobject is specified
	 * @param type 
	 * @param primary parameters for the HCL method call for the new Exporter instance
	 * @param secondary parameters for the HCL method call for the new Exporter instance
	 * @param tertiary parameters for the HCL method call for the new Exporter instance
	 * @param instance parameters for the HCL method call for the new Exporter instance
	 * @return
	 * @throws OutsideInException
	 */
	public Exporter newSubObjectExporter(Document.SubObjectTypeValue type, int primary,
			int secondary, int tertiary, int instance)
			throws OutsideInException {
		
		try{
			// Every factory takes the process lock with the cumulative timeout and releases it in
			// finally, so a failed verifyInputOpened or constructor never leaves the lock held.
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			//Verify that an open document exists
			verifyInputOpened();
		
			return new ExporterImpl(this,type,primary,secondary,tertiary,instance);
		}
		finally
		{
				afterProcess();
		}

	}

	/**
	 * Returns an Exporter instance, where the PIMI of the subobject is specified
	 * @param uniqueKey 
	 * @param primary parameters for the HCL method call for the new Exporter instance
	 * @param secondary parameters for the HCL method call for the new Exporter instance
	 * @param tertiary parameters for the HCL method call for the new Exporter instance
	 * @param instance parameters for the HCL method call for the new Exporter instance
	 * @return
	 * @throws OutsideInException
	 */
	public Exporter newSubObjectExporter(
			long uniqueKey, 
			int primary,
			int secondary, 
			int tertiary, 
			int instance
	) 
	throws OutsideInException {
		
		
		try{
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			//Verify that an open document exists
			verifyInputOpened();
			return new ExporterImpl(this,uniqueKey,primary,secondary,tertiary,instance);
		}
		finally
		{
			afterProcess();
		}
		
		
	}
	
	/**
	 * Returns an Exporter instance for the embedded document in the archive and e-mail containers which forms a sub document
	 * @param index the position of the sub document in the file
	 * @param documentId Information regarding the type of document
	 * @return
	 * @throws OutsideInException
	 */
	public Exporter newSubDocumentExporter(
			int index,
			Document.SubDocumentIdentifierTypeValue identifierType
	) 
	throws OutsideInException {
		
		
		try{
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			//Verify that an open document exists
			verifyInputOpened();
			return new ExporterImpl(this,index,identifierType);
		}
		finally
		{
			afterProcess();
		}
	}
	
	/**
	 * Returns an Exporter instance for the archive node
	 * @param index the position of the node in the file
	 * @return
	 * @throws OutsideInException
	 */
	public Exporter newArchiveNodeExporter(
			int index
	) 
	throws OutsideInException {
		
		
		try{
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			//Verify that an open document exists
			verifyInputOpened();
			return new ExporterImpl(this,index);
		}
		finally
		{
			afterProcess();
		}
	}
	
	/**
	 * Returns an Exporter instance for the archive node in a nonsequentially  opened file
	 * @param index the position of the node in the file
	 * @param addressGroup
	 * @param address
	 * @return
	 * @throws OutsideInException
	 */
	public Exporter newArchiveNodeExporter(
			int index,
			int addressGroup,
			int address
	) 
	throws OutsideInException {
		
		
		// Addressed archive nodes need the document opened for nonsequential access; this check
		// runs before the lock is taken, so the failure needs no afterProcess.
		if (!m_cumulativeInfo.bOpenForNonSequentialAccess)
			throw new OutsideInException("Error : Opening for Nonsequential access is not set");
		
		try{
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			//Verify that an open document exists
			verifyInputOpened();
			return new ExporterImpl(this,index,addressGroup,address);
		}
		finally
		{
			afterProcess();
		}
	}

	/**
	 * Opens the export output. This has to be called
	 * before the export is run.
	 * @param targetFormat 
	 * @param outputCB 
	 */
	
	private void openOutput(int targetFormat, Callback outputCB) throws OutsideInException, OILinkTimeoutException 
	{
		try
		{
			//Verify that the directory to which the export goes exists
			if ( ( null != m_dstFile ) && 
				  ( false == m_dstFile.getCanonicalFile().getParentFile().exists() ))
			{
				throw new OutsideInException("Destination directory " + m_dstFile.getCanonicalFile().getParent() + " does not exist");
			}
			// Output-scope options must reach the document before EXOpenExport, because they are
			// applied when the export is opened.
			setOptions(oil,m_hDoc,OptionImpl.OptionScopeValue.OUTPUT);
			
			if(null!=m_dstFile)
				m_hExport = oil.EXOpenExport(m_hDoc,targetFormat,m_dstFile,new OILinkCallbackHandler(outputCB));
			else
				m_hExport = oil.EXOpenExport(m_hDoc,targetFormat,m_dstRedirect,new OILinkCallbackHandler(outputCB));
		}
		catch(OILinkTimeoutException e)
		{
			// Timeouts are rethrown unchanged so callers can reset the OILink process; only other
			// IOExceptions are wrapped.
			throw e;
		}
		catch (IOException e)
		{
			throw new OutsideInException(e.getMessage(),e);
		}
	}
	
	/**
	 * Internal method to handle opening input. Also handles
	 * the opening of next files for parentDocs.
	 * @throws OutsideInException 
	 */
	@Override
	protected void verifyInputOpened() throws OutsideInException
	{
		//Next source files of a parent doc are opened into the existing export
		if(bNextFile)
		{
				//check if oilink process is running
				if(null == oil || false == oil.isAlive())
					throw new OutsideInException("OILink process has stopped running.");

				// Global options are pushed again on each next file, because one source file may
				// carry different settings from the one before it.
				setOptions(oil,null,OptionImpl.OptionScopeValue.GLOBAL);
				if(m_bDoOpenInput)
				{
					// Cleared before opening, so a failed open is not retried by a later
					// verifyInputOpened call on the same file.
					m_bDoOpenInput = false;
					if(null == m_hExport)
						throw new OutsideInException("Exporter must be run on initial source file before addSourceFile()");
					//set the callback before opening the document
					oil.setCallback(new OILinkCallbackHandler(m_cumulativeInfo.callback));
					//Open the next document
					try{
						// With a known format the format id is passed so detection is skipped;
						// with no format the document is identified automatically. A file takes
						// precedence over a redirected stream.
						if(null != m_srcInfo.format)
						{
							if(m_srcInfo.file != null)
							{
								oil.DAOpenNextDocument(m_hExport,m_srcInfo.file,m_srcInfo.format.getId());
							}
							else
							{
								oil.DAOpenNextDocument(m_hExport,m_srcInfo.redirect,m_srcInfo.format.getId());
							}
						}
						else
						{
							if(m_srcInfo.file != null)
							{
								oil.DAOpenNextDocument(m_hExport,m_srcInfo.file);
							}
							else
							{
								oil.DAOpenNextDocument(m_hExport,m_srcInfo.redirect);
							}
						}
					}
					catch(IOException e)
					{
						throw new OutsideInException(e.getMessage(),e);
					}
				}
				// Input-scope options are applied after the open because they target the newly
				// opened document handle.
				setOptions(oil,m_hDoc,OptionImpl.OptionScopeValue.INPUT);
		}
		else
			super.verifyInputOpened(); 
	}
	
	/**
	 * Internal method to handle opening input and output. 
	 * @throws OutsideInException
	 * @throws OILinkTimeoutException
	 */
	protected void verifyInputAndOutputOpened() throws OutsideInException, OILinkTimeoutException
	{
		// A previous export is closed before a new one is opened, so repeated export() calls do
		// not leave handles open; m_hExport is cleared even when the close throws.
		if(null != m_hExport)
		{
			try {
				//Close outputs if they have been previously opened
				if(null != oil && oil.isAlive())
					oil.EXCloseExport(m_hExport);		
			} catch (IOException e) {
				throw new OutsideInException(e.getMessage(),e);
			}
			finally
			{
				m_hExport = null;
			}
		}
		//Open document's input
		verifyInputOpened();
		//Open document's output
		openOutput(m_dstFileId.getId(), m_cumulativeInfo.callback);
	}


	/**
	 * This method flushes the enumerated key value pairs into export API
	 * @throws OutsideInException
	 */
	protected void setKeyValuePairs() throws OutsideInException {
		//If set of enumerated key value pairs is not null
		if(null == m_srcInfo.m_keyValuePairs)
			return;
		
		// Reached only when pairs are set; pairs with no live process are an error rather than
		// being silently dropped.
		if(null != oil && oil.isAlive())
		{
			try 
			{
				oil.EXAddKeyValuePairs(m_hExport,m_srcInfo.m_keyValuePairs);
			} 
			catch (IOException e) 
			{
				throw new OutsideInException(e.getMessage(),e);
			}
		}
		else{
			throw new OutsideInException("Failed to set key/value pair. OILink process is not running.");
		}
	}

	
	/**
	 * Runs the export of the previously set primary document 
	 * and the destination file/redirected object. All sub documents
	 * and pages will also be exported.
	 * @throws OutsideInException 
	 */
	public void export() throws OutsideInException
	{
		export(false);
	}
	/**
	 * Runs the export of the previously set primary document 
	 * and the destination file/redirected object. All sub documents
	 * and pages will also be exported.
	 * @param skipCleanup if true, the document handle is left open
	 * @throws OutsideInException 
	 */
	public void export(boolean skipCleanup) throws OutsideInException
	{	
		// A plain document runs one export. A parent document runs one per added source file into
		// the same export handle, and the first file opens both input and output.
		if(m_docType != DOCTYPE.PARENTDOC)
		{
			runExport(m_srcInfo);
			//close export
			try {
				closeExport();
				if(!skipCleanup)
				{//close doc
					closeDocHandle();
				}
			} catch (IOException e) {
				throw new OutsideInException(e.getMessage(),e);
			}
			increaseOILinkAge(1);
		}
		else
		{
			//Create cumulative info
			if(m_srcInfoList.size() > 0)
				m_cumulativeInfo = new OptionsCacheImpl.SourceFileInfo();
			//Open first document
			bNextFile = false;
			//For every added document run export
			for (OptionsCacheImpl.SourceFileInfo info : m_srcInfoList)
			{
				// Each file's settings are merged into the cumulative info, which also supplies
				// the timeout and callback for later steps.
				m_cumulativeInfo.inheritSourceFileInfo(info);
				//For next documents , open input
				if(m_srcInfoList.size() > 1)
					m_bDoOpenInput = true;
				runExport(info);
				// Set after the first run, so every later file is opened with DAOpenNextDocument
				// into the existing export.
				bNextFile = true;
			}
			// The export is closed below, so there is none left to append a next file to.
			bNextFile = false;

			//close export
			try {
				closeExport();
				if(!skipCleanup)
				{
					//close doc
					closeDocHandle();
				}
			} catch (IOException e) {
				throw new OutsideInException(e.getMessage(),e);
			}
			// The process age grows by the number of exported files, for example 3 for three added
			// source files.
			increaseOILinkAge(m_srcInfoList.size());
		}
	}
	
	/**
	 * Runs the export process
	 * @param m_srcInfo Source info
	 * @throws OutsideInException
	 */
	private void runExport(OptionsCacheImpl.SourceFileInfo m_srcInfo) throws OutsideInException
	{
		//set the current src info
		this.m_srcInfo = m_srcInfo;
		OILinkMessages.EXRunExportResponse exportResponse = null;
		try
		{
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			
			//For the first file, open document's input and its output.
			if(!bNextFile)
			{
				// A fresh first run drops the previous status, so statuses collect only across the
				// files of one export() call.
				m_exportStatus = null;
				verifyInputAndOutputOpened();
			}
			else
			{
				//Open document's next input file and setting output options
				verifyInputOpened();
				setOptions(oil,m_hDoc,OptionImpl.OptionScopeValue.OUTPUT);
			}
			//Set key value pairs
			setKeyValuePairs();
			
			// Option id 3 carries the template file onto the export handle.
			if(m_templatefile!=null)
				oil.DASetOption(m_hExport, 3,m_templatefile);

			//Set stamp image GPB
			if (this.m_srcInfo.m_stampimages != null)
				oil.SetHiliteStampImages(m_hDoc, this.m_srcInfo.m_stampimages);
			//set hilite GPB
			if (this.m_srcInfo.m_hilites != null)
				oil.SetHilites(m_hExport, this.m_srcInfo.m_hilites);
			//apply hilite json data
			if (this.m_srcInfo.m_highlightJsonDataList != null)
			{
				// Highlight JSON entries and then redactions are applied in list order before
				// EXRunExport, so they take effect in the output.
				for ( String highlightJson : this.m_srcInfo.m_highlightJsonDataList) {
					oil.EXApplyHilites(m_hExport, highlightJson);
				}
			}
			//apply redaction
			if ( this.m_srcInfo.m_redactions != null)
			{
				for (RedactAnnotation ra : this.m_srcInfo.m_redactions) {
					oil.EXRedactText(m_hExport, ra.getStartCharCount(), ra.getEndCharCount(), ra.getLabel());
				}
			}
			
			
		    //Calling HCL export api
			exportResponse = oil.EXRunExport(m_hExport);
			if(exportResponse != null)
			{
				// Responses from later files are added to the status of the first, giving one
				// combined status per export() call.
				if(m_exportStatus != null)
				{
					m_exportStatus.addStatus(exportResponse);
				}
				else
				{
					m_exportStatus = new ExportStatus(exportResponse);
				}
			}
		}
		catch (OILinkTimeoutException e) {
			// After a timeout, I/O failure or wrapper failure the OILink process is reset so later
			// calls start clean; errors from the reset are ignored so the original failure is the
			// one reported.
			try{resetOILinkProcess(false);}catch(IOException ioe){}
			throw new OutsideInException("The transform exceeded the export timeout and was interrupted",e);
		}
		catch (OILinkErrorCode e) {
			// OILink error codes are passed to handleOILinkError without a reset; the process
			// stays up.
			handleOILinkError(e);
			throw new OutsideInException(e.getMessage(),e);
		}
		catch (IOException e) {
			try{resetOILinkProcess(false);}catch(IOException ioe){}
			throw new OutsideInException(e.getMessage(),e);
		}
		catch(OutsideInException e)
		{
			try{resetOILinkProcess(false);}catch(IOException ioe){}
			throw e;
		}
		finally
		{
			afterProcess();
		}
	}
	
	public ExportStatus getExportStatus()
	{
		return m_exportStatus;
	}
	

	
	/**
	 * Set the Export Timeout value. This method over-rides the default timeout value.
	 * @return
	 */
	public OptionsCache setExportTimeout(int exportTimeout)
	{
		// Stored in both infos and flagged as a special option, so it survives the cumulative info
		// being rebuilt for parent exports.
		m_srcInfo.m_exportTimeout = exportTimeout;
		m_cumulativeInfo.m_exportTimeout = exportTimeout;
		setSpecialOptionFlag(Options.SpecialOptionFlag.ExportTimeoutOption);
		return this;
	}
	
	/**
		 * Sets key/value pairs on export API. Passing null clears them.
		 * @param keyValuePairsMap
		 */
	public void addKeyValuePairs(Map<String, String> keyValuePairsMap)
	{
		// Null clears the pairs; otherwise the given pairs are merged into any existing ones, and
		// duplicate keys take the new value.
		if(null == keyValuePairsMap)
		{
			m_srcInfo.m_keyValuePairs = null;
			m_cumulativeInfo.m_keyValuePairs = null;
		}
		else
		{
			//for next file
			if(null == m_srcInfo.m_keyValuePairs)
				m_srcInfo.m_keyValuePairs = new HashMap< String, String>();
			m_srcInfo.m_keyValuePairs.putAll(keyValuePairsMap);
			//for cumulative info
			if(null == m_cumulativeInfo.m_keyValuePairs)
				m_cumulativeInfo.m_keyValuePairs = new HashMap< String, String>();
			m_cumulativeInfo.m_keyValuePairs.putAll(keyValuePairsMap);
		}
		setSpecialOptionFlag(Options.SpecialOptionFlag.KeyValuePairsOption); 
	}
	
	/**
	 * Return the page count for the document in the format passed as an argument
	 * @param format
	 * @return
	 * @throws OutsideInException
	 */
	public long getPageCount(FileFormat format) throws OutsideInException
	{
		long count = 0;
		try
		{
			//get thread lock and verify open input
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			// The base class open is called directly, skipping this class's next-file handling,
			// since pages are counted on the primary document handle.
			super.verifyInputOpened();
			setOptions(oil,m_hDoc,OptionImpl.OptionScopeValue.OUTPUT);
			count=  oil.EXCountPages(m_hDoc, format.getId());
		}
		catch (IOException e) 
		{
			throw new OutsideInException("Failed to obtain the page count.",e);
		}
		finally
		{
			afterProcess();
		}
		
		increaseOILinkAge(1);
		return count;
	}	
	
	/**
	 * This method closes the opened export and then the document.
	 */
	@Override
	public void close() throws IOException
	{	
		try{
			// The export is closed before the document, and super.close runs even when closing the
			// export fails.
			closeExport();
		}
		finally{
			super.close();
		}
	}

	/**
	 * This method closes the export handle, which also releases the output callback stream.
	 * @throws IOException
	 */
	private void  closeExport() throws IOException {
		try 
		{
			// When no export is open, only the lock is taken and released; in every case m_hExport
			// ends up null.
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			//Closing export
			if(null != oil && oil.isAlive() && null !=m_hExport)
				oil.EXCloseExport(m_hExport);
		} 
		catch (OILinkTimeoutException e) {
		
			try{resetOILinkProcess(false);}catch(IOException ioe){}
			
			throw new IOException("The transform exceeded the export timeout and was interrupted",e);
		}
		catch (OILinkErrorCode e) 
		{
			handleOILinkError(e);
			throw new IOException(e.getMessage(),e);
		} catch (IOException e) 
		{	
			throw new IOException(e.getMessage(),e);
		}
		finally
		{
			afterProcess();
			m_hExport = null;
		}
	}
	
	@Override
	/**
	 * Resets OILink process
	 */
	protected void resetOILinkProcess(boolean closeDocument) throws IOException
	{
		
		// When the document is closed, the export is closed first so its handle is not lost across
		// the restart.
		if(closeDocument)
			closeExport();
		
		super.resetOILinkProcess(closeDocument);
		
		m_hExport = null;
	}
	
	/**
	 * Specifies the requirements for page information imposed by the calling application. 
	 * Applicable for documents that add this functionality.
	 * @param pageInfoReqs
	 * @throws OutsideInException
	 */
	public void setPageInformationRequired(EnumSet<PageInformationValues> pageInfoReqs)
	throws OutsideInException{
		// The selected values are ORed into one bit mask, so an empty set sends 0.
		long flags=0;
		for (PageInformationValues val: pageInfoReqs){
			flags|=val.value;
		}
		try
		{
			//get thread lock
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			//Verifying OILink process
			verifyOILinkRunning();
			
			// Option 1001 is global, so it is set with a null handle and needs only a running
			// process, not an open document.
			oil.DASetOption(null, 1001, flags);
			
		}
		catch (IOException e) 
		{
			throw new OutsideInException("Failed to set Page Information Requirements.",e);
		}
		finally
		{
			afterProcess();
		}
	}



}
