package com.oracle.outsidein;

import com.oracle.outsidein.annotations.HighlightAreaAnnotation;
import com.oracle.outsidein.annotations.HighlightTextAnnotation;
import com.oracle.outsidein.annotations.RedactAnnotation;
import com.oracle.outsidein.annotations.StampAnnotation;
import com.oracle.outsidein.options.OptionImpl;
import com.oracle.outsidein.options.Options;
import com.oracle.outsidein.options.OptionsCache;
import com.oracle.outsidein.options.OptionsCacheImpl;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.LinkedList;
import java.util.Map;

import net.solbero.oilink.FileToBasicIO;
import net.solbero.oilink.OIHandle;
import net.solbero.oilink.OILink;
import net.solbero.oilink.OILinkErrorCode;
import net.solbero.oilink.OILinkMessages;
import net.solbero.oilink.OILinkMonitor;
import net.solbero.oilink.OILinkStatus;

/** Document implementation.
 *
 * @see Document
 * @see OptionsCacheImpl
 * @see com.oracle.outsidein.annotations.Annotatable
 */
class DocumentImpl extends OptionsCacheImpl implements Document
{

	/**
	 * Matches the 10000 ms default documented in Document. Every constructor writes it into both
	 * option caches.
	 */
	protected static final int FIXED_TIMEOUT = 10000;
	
	/*
	 * Need a different notify handler for each Document object.
	 */
	OILinkNotificationHandler m_oilNotifyHandler = null;

	/**
	 * Private implementation support, to help track which type of document-specific handle is used.
	 */
	enum DOCTYPE
	{
		PARENTDOC,
		TREENODE,
		OBJECT,
		COPY,
		SUBDOC,
		UNKNOWN
	};
	private static final int OPENDOCUMENT_ARCHIVEONLY = 0x04000000;

	protected OILink oil;
	protected OIHandle m_hDoc; /* current document handle in use. */
	protected DOCTYPE m_docType; /* type of handle currently in use */

	protected OILinkMessages.DAGetTreeResponse m_curTree; /* retrieved tree at current level, for 'subfiles' */

	/*
	 *
	 * how old can a oilink process be.
	 *
	 */
	private static final int OILINK_RESET_THRESHOLD = 200;

	/*
	 * some additional records to track, in case the oilink process needs to be reset
	 */
	private boolean m_bHasCredentials = false; /* true when constructed with credentials */
	/**
	 * Credentials are kept so that a reset or handed-back process can be found again under the
	 * same owner.
	 */
	private String m_username = null;
	private String m_password = null;

	/*
	* for process execution handling
	*/
	int m_processReferenceCounter = 0;
	
	// initialization common to the top-level constructors
	private void init () throws OutsideInException
	{
		m_docType = DOCTYPE.PARENTDOC; // the default type for most documents
		m_bDoOpenInput = false;
		
		// Availability is checked before OILinkMonitor.use, so a constructor that throws here is
		// never registered with the monitor.
		OILinkStatus status = OILink.init ();
		if (!status.isAvailable ()) {	
			throw new OutsideInException (status.getProblem ());
		}
		OILinkMonitor.use();
	}
	
	/** Constructor.
	 * @throws OutsideInException if an initializtion problem occurs.
	 * */
	DocumentImpl() throws OutsideInException
	{
		init ();

		m_srcInfo.m_documentOperationTimeout = FIXED_TIMEOUT;
		m_cumulativeInfo.m_documentOperationTimeout = FIXED_TIMEOUT;
	}
	/** Constructor with credentials.
	 *
	 * @param username for authentication.
	 * @param password for username or domain credentials.
	 * @throws OutsideInException if an initializtion problem occurs.
	 * */
	DocumentImpl(String username, String password) throws OutsideInException
	{
		m_bHasCredentials = true;
		m_username = username;
		m_password = password;
		
		init ();

		m_srcInfo.m_documentOperationTimeout = FIXED_TIMEOUT;
		m_cumulativeInfo.m_documentOperationTimeout = FIXED_TIMEOUT;
	}
	/** Copy constructor.
	 * @param toCopy a document to copy options from.
	 * @throws OutsideInException if an initializtion problem occurs.
	 * */
	DocumentImpl(Document toCopy) throws OutsideInException
	{
		// toCopy must be a DocumentImpl; any other Document throws ClassCastException. The copied
		// timeouts are then overwritten with FIXED_TIMEOUT below.
		super((OptionsCacheImpl) toCopy);
		DocumentImpl toCpy = (DocumentImpl) toCopy;
		m_bHasCredentials = toCpy.m_bHasCredentials;
		m_username = toCpy.m_username;
		m_password = toCpy.m_password;
		
		init ();

		m_srcInfo.m_documentOperationTimeout = FIXED_TIMEOUT;
		m_cumulativeInfo.m_documentOperationTimeout = FIXED_TIMEOUT;
	}

	/**Constructor used for sub-files, attached objects
	 *
	 * @param document the document from which to obtain and embedded object.
	 * @param objectType the type of thing we want.
	 * @param objectIndex which object of that type to return
	 * @param language used for recognition of text.
	 * @param codepage used for recognition of text.
	 * @param flags various options
	 * 
	 * @throws OutsideInException is there is an problem.
	 */
	protected DocumentImpl(DocumentImpl document, SubObjectTypeValue objectType,
		int objectIndex, int language, int codepage, int flags) throws OutsideInException
	{
		super (document);
		oil = document.oil;
		m_bHasCredentials = document.m_bHasCredentials;
		m_username = document.m_username;
		m_password = document.m_password;
		
		try {
			// The object is opened relative to the parent's current handle, so the parent must
			// have an open document. The new document shares the parent's process.
			m_hDoc = oil.DAOpenDocumentObject(document.m_hDoc,
				objectType.value, objectIndex, language, codepage, flags);
		} catch (IOException e) {
			throw new OutsideInException(e.getMessage(), e);
		}
		// This stays false so verifyInputOpened keeps the sub-handle instead of reopening the
		// parent's source file in its place.
		m_bDoOpenInput = false;
		m_docType = DOCTYPE.OBJECT;
		setOptions (oil, m_hDoc, OptionImpl.OptionScopeValue.INPUT);
	}

	/** Constructor used for subdocuments.
	 *
	 * @param document the document from which to obtain and embedded object.
	 * @param subDocumentId used to locate the sub-document.
	 * @param idType how to interpret subDocumentId.
	 * 
	 * @throws OutsideInException is there is an problem.
	 */
	protected DocumentImpl(DocumentImpl document, int subDocumentId, SubDocumentIdentifierTypeValue idType) throws OutsideInException
	{
		super (document);
		oil = document.oil;
		m_bHasCredentials = document.m_bHasCredentials;
		m_username = document.m_username;
		m_password = document.m_password;
		
		try {
			m_hDoc = oil.DAOpenSubdocumentById(document.m_hDoc,
				subDocumentId, idType.value);
		} catch (IOException e) {
			throw new OutsideInException(e.getMessage(), e);
		}
		m_bDoOpenInput = false;
		m_docType = DOCTYPE.SUBDOC;
		setOptions (oil, m_hDoc, OptionImpl.OptionScopeValue.INPUT);
	}

	/**
	 * Constructor used for archive nodes.
	 *
	 * @param document the archive from which to obtain a node.
	 * @param nodeNumber which node in the tree
	 *
	 * @throws OutsideInException if there is a problem.
	 */
	protected DocumentImpl(DocumentImpl document, int nodeNumber)
		throws OutsideInException
	{
		super (document);
		oil = document.oil;
		m_bHasCredentials = document.m_bHasCredentials;
		m_username = document.m_username;
		m_password = document.m_password;

		try {
			m_hDoc = oil.DAOpenTreeRecord (document.m_hDoc, nodeNumber);
		} catch (IOException e) {
			throw new OutsideInException(e.getMessage(), e);
		}
		m_bDoOpenInput = false;
		m_docType = DOCTYPE.TREENODE;
		setOptions (oil, m_hDoc, OptionImpl.OptionScopeValue.INPUT);
	}

	/**
	 * Constructor used for archive nodes, in a range of stream of bytes.
	 *
	 * @param document the document from which to obtain a node.
	 * @param nodeNumber which node in the tree
	 * @param range_begin The beginning of the byte range.
	 * @param range_end The end of the byte range.
	 * @throws OutsideInException if there is a problem.
	 */
	protected DocumentImpl(DocumentImpl document,
		int nodeNumber, int range_begin, int range_end) throws OutsideInException
	{
		super (document);
		oil = document.oil;
		m_bHasCredentials = document.m_bHasCredentials;
		m_username = document.m_username;
		m_password = document.m_password;
		
		try {
			m_hDoc = oil.DAOpenTreeRecord (document.m_hDoc, nodeNumber, range_begin, range_end);
		} catch (IOException e) {
			throw new OutsideInException(e.getMessage(), e);
		}
		m_bDoOpenInput = false;
		m_docType = DOCTYPE.TREENODE;
		setOptions (oil, m_hDoc, OptionImpl.OptionScopeValue.INPUT);
	}


	public void closeDocHandle()  throws IOException {
		// close the current hDoc, and without leaving input open.

		if((oil != null) && oil.isAlive () && (null != m_hDoc)) {
			// The close call must match how the handle was opened: tree records use
			// DACloseTreeRecord. COPY and UNKNOWN are closed by nothing here.
			switch (m_docType) {
				case SUBDOC: 
				case OBJECT:
				case PARENTDOC: // close document
					oil.DACloseDocument (m_hDoc);
					break;

				case TREENODE: // close archive
					oil.DACloseTreeRecord (m_hDoc);
					break;

				default:
					break;
			}
		}
		// The handle is cleared even when the process is dead, so later calls never reuse a handle
		// from an ended process.
		m_hDoc = null;
		m_bDoOpenInput = false;
	}

	/*
	 * @see com.oracle.outsidein.Document#close()
	 */
	@Override
	public void close () throws IOException  {
		// close the current hDoc, and without leaving input open.
		if (null != m_oilNotifyHandler){
			// Temporary files go first, before the handle and the process are released.
			m_oilNotifyHandler.cleanupTempFiles();
		}
		try {
			beforeProcess(m_srcInfo.m_documentOperationTimeout);
			closeDocHandle ();		
		}finally {
			afterProcess();
			// Only a PARENTDOC owns its process. Object, subdocument and tree-node documents share
			// the parent's oil, so closing them leaves the process running. Setting oil to null
			// makes the next operation acquire a process again through verifyOILinkRunning.
			if((oil != null) && oil.isAlive () && (DOCTYPE.PARENTDOC == m_docType)) {
				oil.resetNotifier();
				m_oilNotifyHandler = null;
				/*
				 * hand the process back to the monitor.
				 */
				if (m_bHasCredentials) {
					// A process returned with credentials can only be looked up again with the
					// same username and password.
					OILinkMonitor.addProcessOwner(oil, m_username,m_password);
				}
				else {
					OILinkMonitor.addProcessOwner(oil);
				}
				oil = null;
			}
		}
	}

	protected void handleOILinkError(OILinkErrorCode error)
	{
		// Allocation and system errors close the handle and then end the process. Invalid state
		// and access violations end the process without closing the handle first. A failed reset
		// is ignored so the caller's error handling proceeds.
		switch (error.getSccErr()) {
				/*
				 * Here we care about errors that would require a restart of the oilink process.
				 */
			case SYSTEM:
			case ALLOCFAILED:
			case OUTOFMEMORY:
			case FILTERALLOCFAILED:
				try {
					resetOILinkProcess(true);
				}catch (IOException e) {
					/*
					 * failure to reset is ignored.
					 */
					
				}
				break;
				
			case INVALID_STATE:
			case EXCEPT_ACCESS_VIOLATION:
				try {
					resetOILinkProcess(false);
				}catch (IOException e) {
					/*
					 * failure to reset is ignored.
					 */					
				}
				
				break;
			/*
			 * do nothing for everything else
			 */
			default:
				break;
		}
	}
	/**
	 * not a user operation. this is used to allow for batch processing
	 * to be reset in the presence of errors.
	 */
	protected void resetOILinkProcess (boolean clearDoc) throws IOException
	{
		// This must be recorded before closeDocHandle clears m_hDoc. At the end it becomes
		// m_bDoOpenInput, so the next verifyInputOpened reopens the source on a fresh process.
		boolean bHadDoc = false;
		
		if (null != m_hDoc ) {
			bHadDoc = true;
		}
		
		if (clearDoc) {
			try {
				beforeProcess(m_srcInfo.m_documentOperationTimeout);
				closeDocHandle ();
			}finally {
				afterProcess();
			}			
		}

		// After endProcess, isAlive() is false, so verifyOILinkRunning obtains another process on
		// the next call.
		if((oil != null) && oil.isAlive ()) {
			oil.endProcess();
		}

		m_bDoOpenInput = bHadDoc;
		m_hDoc = null;
	}

	protected void increaseOILinkAge(int amt) throws OutsideInException{
		oil.increaseAge (amt);

		// Only a parent document resets on age. Child documents share the parent's process and
		// must not end it under the parent.
		if ((DOCTYPE.PARENTDOC == m_docType) && (null != oil)) {
			// Each archive-node save adds 1. With a threshold of N, the Nth save ends the process
			// and the source is reopened on the next operation.
			if (oil.getAge () >= OILink.getOILinkResetThreshold()) {

				try {
					resetOILinkProcess (true);
				}catch (IOException e){
					throw new OutsideInException("Error resetting oilink process", e);
				}
			}			
		}

	}

	protected void verifyOILinkRunning () throws OutsideInException {
		if ((null == oil) || (!oil.isAlive ())) {
			/*
			 * if the oilink process has been closed, have to reopen
			 * everything from scratch.
			 */
			if (null != m_hDoc) {
				// The old handle belonged to the dead process. The source is reopened from
				// m_srcInfo instead of reusing the handle.
				m_bDoOpenInput = true;
			}
			m_hDoc = null; // reset.
			try {
				if (m_bHasCredentials){
					if (null == m_username) {
						throw new OutsideInException("Username must not be null.");
					}
					// A process already held by the monitor for these credentials is reused. A new
					// one is started only when none is available.
					oil = (OILink) OILinkMonitor.getProcessOwner(m_username,m_password);
					if (oil == null) {
						OILinkMonitor.updateTimeTakenInProcessCreation(m_srcInfo.m_processCreationTimeout);
						oil = new OILink(m_username, m_password);
					}
				}
				else {
					oil = (OILink) OILinkMonitor.getProcessOwner();
					if (oil == null) {
						OILinkMonitor.updateTimeTakenInProcessCreation(m_srcInfo.m_processCreationTimeout);
						oil = new OILink();
					}
				}
				if (oil != null) {
					// Each document gets its own notification handler. close() clears it when the
					// process is handed back.
					m_oilNotifyHandler = new OILinkNotificationHandler();
					oil.setNotifier(m_oilNotifyHandler);
				}
			} catch (IOException e) {
				throw new OutsideInException(e.getMessage(), e);
			}
		}
	}
	
	/**
	 * Opens the current hDoc for processing, using (again) all the options
	 * currently in the global scope.
	 * <p>
	 * Internal implementation - relies on the usage of the API in a non-multi-threaded/concurrent manner
	 * If the {@link OILink} {@link #oil} reference is null or not open, then open it.
	 * 
	 * @throws OutsideInException if there is an error.
	 * 
	 * @see OILinkMonitor
	 * @see OILink
	 */
	protected void verifyInputOpened () throws OutsideInException {
		// Open the source file for processing if it isn't open yet

		verifyOILinkRunning ();

		// always out to Global
		setOptions (oil, null, OptionImpl.OptionScopeValue.GLOBAL);
		// Global options and passwords are sent on every call because the process may be new or
		// shared since the last call.
		setPasswordAndNotesId(oil, null);

		try {
			// The flag is cleared before opening. If DAOpenDocument throws, m_hDoc stays null and
			// later calls fail at the null check below until a source setter sets the flag again.
			if (m_bDoOpenInput) {
				m_bDoOpenInput = false;
				closeDocHandle ();		

				// With non-sequential access on and a source format id F, this yields 0x04000000 |
				// F. Format ids must therefore not use that bit.
				int fileformat = 
					(m_cumulativeInfo.bOpenForNonSequentialAccess ? DocumentImpl.OPENDOCUMENT_ARCHIVEONLY : 0);

				if (null != m_srcInfo.format) {
					fileformat |= m_srcInfo.format.getId();
				}

				// set the callback handler before opening file
				oil.setCallback(new OILinkCallbackHandler(m_cumulativeInfo.callback));
				// A File source takes precedence over a redirected channel.
				if (m_srcInfo.file != null) {
					m_hDoc =  oil.DAOpenDocument (m_srcInfo.file, fileformat);
				}
				else {
					m_hDoc =  oil.DAOpenDocument (m_srcInfo.redirect, fileformat);
				}
			}

			if (null == m_hDoc) {
				throw new OutsideInException("No source file is open for operations");
			}

		} catch (IOException e) {
			throw new OutsideInException(e.getMessage(), e);
		}


		// Input-scope options can only be applied once a document handle exists.
		setOptions (oil, m_hDoc, OptionImpl.OptionScopeValue.INPUT);
	}

	/** {@inheritDoc} */
	@Override
	public FileFormat getFileId(FileIdInfoFlagValue returnFileIdFlag)
			throws OutsideInException {
		try{
			beforeProcess(m_srcInfo.m_documentOperationTimeout);
			verifyInputOpened ();		
			// Any flag other than RAWFI, including null, returns the normalized id.
			if (FileIdInfoFlagValue.RAWFI == returnFileIdFlag) {		
				return FileFormat.forId(oil.DAGetFileId (m_hDoc).rawId);
			}
			else {
				return  FileFormat.forId(oil.DAGetFileId (m_hDoc).normalId);
			}
		}catch (IOException e) {
			throw new OutsideInException(e.getMessage(), e);
		}finally{
			afterProcess();
		}
	}


	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.Document#getArchiveNodeCount()
	 */
	@Override
	public int getArchiveNodeCount() throws OutsideInException {
		try {
			beforeProcess(m_srcInfo.m_documentOperationTimeout);
			verifyInputOpened();

			/*
			 * retrieve the tree once and cache it.
			 */
			if (null == m_curTree) {
				m_curTree = oil.DAGetTree(m_hDoc); // puts the request on the wire.
			}
		} catch (OILinkErrorCode e) {
			// No errors to check. return 0 instead.
			return 0;
		} catch (IOException e) {
			throw new OutsideInException(e.getMessage(), e);
		} finally {
			afterProcess();
		}

		// A failed tree retrieval returns 0 from the catch block, while afterProcess still runs.
		// getArchiveNode does not swallow the same error.
		return m_curTree.getTreeNodesCount();
	}


	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.Document#getArchiveNode(int)
	 */
	@Override
	public ArchiveNode getArchiveNode(int nodeIndex) throws OutsideInException {

		ArchiveNode fileinfo = null;
		OILinkMessages.DATreeNode itemData = null;

		try {
			beforeProcess(m_srcInfo.m_documentOperationTimeout);
			verifyInputOpened();

			/*
			 * retrieve the tree once and cache it.
			 */
			if (null == m_curTree) {
				m_curTree = oil.DAGetTree(m_hDoc); // puts the request on the wire.
			}
		} catch (IOException e) {
			throw new OutsideInException(e.getMessage(), e);
		} finally {
			afterProcess();
		}

		itemData = m_curTree.getTreeNodes(nodeIndex);

		// A missing node yields null rather than an exception.
		if (null != itemData) {
			fileinfo = new ArchiveNode(nodeIndex, itemData.getName(), itemData.getSize(),
					itemData.getTime(), itemData.getIsDirectory());
		}

		return fileinfo;
	}


	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.Document#saveArchiveNode(int, java.io.File)
	 */
	@Override
	public void saveArchiveNode(int nodeIndex, File outputFile) throws OutsideInException {
		try {
			// Saving is timed with the export timeout, not the document-operation timeout.
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			verifyInputOpened ();	
			oil.DASaveTreeRecord(m_hDoc, nodeIndex, outputFile);

		} catch (IOException e) {
			throw new OutsideInException(e.getMessage(), e);
		}finally{
			afterProcess();
		}
		// Aging happens outside the try block, so a failed save does not count. A reset triggered
		// here closes the handle and reopens the source later.
		increaseOILinkAge (1);
	}


	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.Document#saveArchiveNode(int, int, int, java.io.File)
	 */
	@Override
	public void saveArchiveNode(int nodeIndex, int rangeBegin, int rangeEnd, File outputFile)
			throws OutsideInException {

		// The check comes before beforeProcess, so a rejected call never reaches the monitor.
		if (!m_cumulativeInfo.bOpenForNonSequentialAccess) {
			throw new OutsideInException ("Error : Opening for nonsequential access is not set");
		}

		try {
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			verifyInputOpened ();		
			oil.DASaveTreeRecord(m_hDoc, nodeIndex, rangeBegin, rangeEnd, outputFile);

		} catch (IOException e) {
			throw new OutsideInException(e.getMessage(), e);
		}finally{
			afterProcess();
		}
		increaseOILinkAge (1);

	}

	@Override
	public OptionsCache setSourceFile(File file) throws OutsideInException {
		/*
		 * force the input to be reopened on the next operation.
		 */
		m_bDoOpenInput = true;
		// The flag must be set so the next operation closes the old handle and opens the new
		// source.
		return super.setSourceFile(file);
	}
	@Override
	public OptionsCache setSourceFile(SeekableByteChannel6 fin) throws OutsideInException {
		m_bDoOpenInput = true;
		return super.setSourceFile(fin);
	}
	@Override
	public OptionsCache setSourceFile(SeekableByteChannel6 fin, String originalFileName)
			throws OutsideInException {
		m_bDoOpenInput = true;
		return super.setSourceFile(fin, originalFileName);
	}
	@Override
	public OptionsCache addSourceFile(File file) throws OutsideInException {
		m_bDoOpenInput = true;
		return super.addSourceFile(file);
	}
	@Override
	public OptionsCache addSourceFile(SeekableByteChannel6 fin) throws OutsideInException {
		m_bDoOpenInput = true;
		return super.addSourceFile(fin);
	}
	@Override
	public OptionsCache addSourceFile(SeekableByteChannel6 fin, String originalFileName)
			throws OutsideInException {
		m_bDoOpenInput = true;
		return super.addSourceFile(fin, originalFileName);
	}

	@Override
	public OptionsCache setSourceFormat(FileFormat format) {
		m_bDoOpenInput = true;
		return super.setSourceFormat(format);
	}

	@Override
	public OptionsCache setOpenForNonSequentialAccess(boolean openForNonSequentialAccess)
	{
		super.setOpenForNonSequentialAccess(openForNonSequentialAccess);
		m_bDoOpenInput = true;
		return this;
	}

	@Override
	public ObjectInfo getObjectInfo() throws OutsideInException {
		// Only OBJECT documents report object info. Others return null without contacting the
		// process.
		if (m_docType == DOCTYPE.OBJECT) {
			if((oil != null) && oil.isAlive ()) {
				try {
					beforeProcess(m_srcInfo.m_documentOperationTimeout);
					OILinkMessages.DAGetObjectInfoResponse objInfo = oil.DAGetObjectInfo(m_hDoc);
					if (objInfo != null) {
						return new ObjectInfo(objInfo);
					}
				}catch(IOException e){
					throw new OutsideInException(e.getMessage(), e);
				}finally{
					afterProcess();
				}
			} else {
				throw new OutsideInException(
						"Failed to get object info. OILink process is not running.");
			}
		}
		return null;
	}


	/**
	 * Helper function to add name-value pairs to a {@link OILinkMessages.Hilite.Builder}
	 *
	 * @param hiliteBuilder The hilite information relevant to the HiliteProperty
	 * @param properties The key-value pairs to add
	 */
	private void addHighlightProperties(OILinkMessages.Hilite.Builder hiliteBuilder, Map<String, String> properties) {
		// A null map adds nothing. Properties are added in the map's iteration order.
		if(properties == null)
			return;
		for(String key : properties.keySet())
			hiliteBuilder.addProperties(OILinkMessages.HiliteProperty.newBuilder().setName(key).setValue(properties.get(key)).build());
	}

	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.annotations.Annotatable#addTextHighlight(com.oracle.outsidein.annotations.HighlightTextAnnotation)
	 */
	@Override
	public void addTextHighlight(HighlightTextAnnotation hilite) {
		addTextHighlight(hilite, null, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.annotations.Annotatable#addTextHighlight(com.oracle.outsidein.annotations.HighlightTextAnnotation,
	 * 		java.lang.String)
	 */
	@Override
	public void addTextHighlight(HighlightTextAnnotation hilite, String comment) {
		addTextHighlight(hilite, comment, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.annotations.Annotatable#addTextHighlight(com.oracle.outsidein.annotations.HighlightTextAnnotation,
	 * 		java.util.Map)
	 */
	@Override
	public void addTextHighlight(HighlightTextAnnotation hilite, Map<String,String> properties) {
		addTextHighlight(hilite, null, properties);
	}

	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.annotations.Annotatable#addTextHighlight(com.oracle.outsidein.annotations.HighlightTextAnnotation,
	 * 		java.lang.String, java.util.Map)
	 */
	@Override
	public void addTextHighlight(HighlightTextAnnotation hilite, String comment,
			Map<String, String> properties) {
		OILinkMessages.Hilite.Builder b = OILinkMessages.Hilite.newBuilder();

		b.setType(OILinkMessages.Hilite.HiliteType.TEXT);
		b.setText(hilite.getOILinkHiliteText());

		if(comment != null) b.setCommentText(comment);

		addHighlightProperties(b, properties);

		// Highlights only accumulate in m_srcInfo; nothing in this method sends them to the
		// process.
		m_srcInfo.m_hilites.add(b.build());
	}

	@Override
	public void addAreaHighlight(HighlightAreaAnnotation hilite) {
		addAreaHighlight(hilite, null, null);
	}

	@Override
	public void addAreaHighlight(HighlightAreaAnnotation hilite, String comment) {
		addAreaHighlight(hilite, comment, null);
	}

	@Override
	public void addAreaHighlight(HighlightAreaAnnotation hilite,
			Map<String, String> properties) {
		addAreaHighlight(hilite, null, properties);
	}

	@Override
	public void addAreaHighlight(HighlightAreaAnnotation hilite,
			String comment, Map<String, String> properties) {

		OILinkMessages.Hilite.Builder b = OILinkMessages.Hilite.newBuilder();

		b.setType(OILinkMessages.Hilite.HiliteType.AREA);
		b.setArea(hilite.getOILinkHiliteArea());

		if(comment != null) b.setCommentText(comment);

		addHighlightProperties(b, properties);

		m_srcInfo.m_hilites.add(b.build());
	}

	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.annotations.Annotatable#addStampAnnotation(com.oracle.outsidein.annotations.StampAnnotation)
	 */
	@Override
	public void addStampAnnotation(StampAnnotation hilite) {
		addStampAnnotation(hilite,null, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.annotations.Annotatable#addStampAnnotation(com.oracle.outsidein.annotations.StampAnnotation,
	 * 		java.lang.String)
	 */
	@Override
	public void addStampAnnotation(StampAnnotation hilite, String comment) {
		addStampAnnotation(hilite, comment, null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.annotations.Annotatable#addStampAnnotation(com.oracle.outsidein.annotations.StampAnnotation,
	 * 		java.util.Map<String, String>)
	 */
	@Override
	public void addStampAnnotation(StampAnnotation hilite, Map<String, String> properties) {
		addStampAnnotation(hilite, null, properties);
	}

	/*
	 * (non-Javadoc)
	 * @see com.oracle.outsidein.annotations.Annotatable#addStampAnnotation(com.oracle.outsidein.annotations.StampAnnotation,
	 * 		java.lang.String, java.util.Map<String, String>)
	 */
	@Override
	public void addStampAnnotation(StampAnnotation hilite, String comment,
			Map<String, String> properties) {

		OILinkMessages.Hilite.Builder b = OILinkMessages.Hilite.newBuilder();

		b.setType(OILinkMessages.Hilite.HiliteType.STAMP);
		b.setStamp (hilite.getOILinkHiliteStamp());

		if(comment != null) b.setCommentText(comment);

		addHighlightProperties(b, properties);

		m_srcInfo.m_hilites.add(b.build());
	}

	@Override
	public void addStampImageFile(Map<String, File> stampImageFiles) throws OutsideInException {

		// getIoIdForFile needs a live process, so one is ensured first. The io id comes from the
		// current process.
		verifyOILinkRunning();
		if (m_srcInfo.m_stampimages == null) {
			m_srcInfo.m_stampimages = new LinkedList<OILinkMessages.HiliteStampImage>();
		}

		for (String stampName: stampImageFiles.keySet()) {
			OILinkMessages.HiliteStampImage.Builder b = OILinkMessages.HiliteStampImage.newBuilder();

			b.setStampName (stampName);
			b.setType(OILinkMessages.HiliteStampImage.HiliteStampImageType.FILE);
			try {
				// If this throws partway through the map, images added for earlier names stay in
				// the list.
				FileToBasicIO fileio = new FileToBasicIO(stampImageFiles.get (stampName), false);
				b.setIoId(oil.getIoIdForFile(fileio));
			} catch (IOException e) {
				throw new OutsideInException("Failed to set stamp image file for "
						+ stampName + ": " + e.getMessage(), e);
			}
			m_srcInfo.m_stampimages.add(b.build());
		}
	}


	@Override
	public void addStampImageURL(Map<String, URI> stampImageURLs) {
		// No process is needed here because only the URL string is recorded.
		if (m_srcInfo.m_stampimages == null) {
			m_srcInfo.m_stampimages = new LinkedList<OILinkMessages.HiliteStampImage>();
		}

		for (String stampName : stampImageURLs.keySet()) {
			OILinkMessages.HiliteStampImage.Builder b = OILinkMessages.HiliteStampImage.newBuilder();
			b.setStampName (stampName);
			b.setType(OILinkMessages.HiliteStampImage.HiliteStampImageType.URL);
			b.setUrl(stampImageURLs.get (stampName).toString ());
			m_srcInfo.m_stampimages.add(b.build());
		}
	}

	@Override
	public OptionsCache setDocumentOperationTimeout(int ms) {
		// Both caches and the special-option flag are set together, so the timeout is applied
		// wherever options are sent.
		m_srcInfo.m_documentOperationTimeout = ms;
		m_cumulativeInfo.m_documentOperationTimeout = ms;
		setSpecialOptionFlag(Options.SpecialOptionFlag.DocumentOperationTimeoutOption);
		return this;
	}

	@Override
	public void applyHighlights(String filePath) {
		// A null path is ignored rather than stored.
		if (null != filePath) {
			if (null == m_srcInfo.m_highlightJsonDataList) {
				m_srcInfo.m_highlightJsonDataList = new LinkedList<String> ();
			}
			m_srcInfo.m_highlightJsonDataList.add (filePath);
		}
	}

	@Override
	public void redactText(RedactAnnotation hilite) {
		if (null == m_srcInfo.m_redactions) {
			m_srcInfo.m_redactions = new LinkedList<RedactAnnotation>();
		}
		m_srcInfo.m_redactions.add(hilite);
	}
	
	/**
	 * Starts counting a new process run.
	 * <p>
	 * Every call increments the process run counter; only the outermost call notifies the monitor.
	 *
	 * @param timeout time to wait before aborting problem.
	 */
	protected void beforeProcess(long timeout) {
		// Calls nest: close() and resetOILinkProcess() run beforeProcess and then work that may
		// itself bracket. The count goes 0→1 (the monitor is told), 1→2 (silent), 2→1 (silent),
		// 1→0 (the monitor is told). Every call must be paired with afterProcess in a finally
		// block, or the monitor never sees the run end.
		if (m_processReferenceCounter == 0) {
			OILinkMonitor.beforeProcess (timeout);
		}
		m_processReferenceCounter++;
	}

	/**
	 * Ends counting a process run.
	 * <p>
	 * Every call decrements the process run counter; only the outermost call notifies the monitor.
	 */
	protected void afterProcess()  {
		m_processReferenceCounter--;
		if (m_processReferenceCounter == 0) {
			OILinkMonitor.afterProcess ();
		}
	}
}
