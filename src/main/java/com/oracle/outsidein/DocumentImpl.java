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
import net.solbero.oilink.OILinkSccErr;
import net.solbero.oilink.OILinkStatus;

/**
 * This class represents an document that is to be processed & exported by Oracle OutsideIn.
 * 
 * @see Document
 * @see OptionsCacheImpl
 * @see com.oracle.outsidein.annotations.Annotatable
 */
class DocumentImpl extends OptionsCacheImpl implements Document {
	/**
	 * Starts as a parent document with nothing to open; a source setter later flags the open.
	 * Throws if OILink cannot run on this platform.
	 */
	private void init() throws OutsideInException {
		m_docType = DOCTYPE.PARENTDOC;
		m_bDoOpenInput = false;
		OILinkStatus statusInstance = OILink.init();
		if (!statusInstance.isAvailable()) {
			throw new OutsideInException(statusInstance.getProblem());
		}

		OILinkMonitor.use();
	}

	/**
	 * Default Constructor
	 */
	DocumentImpl() throws OutsideInException {
		m_bHasCredentials = false;
		m_username = null;
		m_password = null;
		// Both option sets start at the same fixed timeout of 10000; setDocumentOperationTimeout
		// changes both together.
		m_srcInfo.m_documentOperationTimeout = DocumentImpl.FIXED_TIMEOUT;
		m_cumulativeInfo.m_documentOperationTimeout = DocumentImpl.FIXED_TIMEOUT;
		init();
	}

	/**
	 * Constructor.
	 * 
	 * @param username Username to take ownership of a process
	 * @param password Password to take ownership of a process
	 * @throws OutsideInException 
	 */
	DocumentImpl(String username, String password) throws OutsideInException {
		m_bHasCredentials = true;
		m_username = username;
		m_password = password;
		m_srcInfo.m_documentOperationTimeout = DocumentImpl.FIXED_TIMEOUT;
		m_cumulativeInfo.m_documentOperationTimeout = DocumentImpl.FIXED_TIMEOUT;
		init();
	}

	/**
	 * Constructor copying the options and credentials of another document.
	 * 
	 * @param doc Document to copy from
	 * @throws OutsideInException 
	 */
	DocumentImpl(Document doc) throws OutsideInException {
		// The Document must be a DocumentImpl, or these casts throw ClassCastException.
		super((OptionsCacheImpl) doc);
		DocumentImpl docImpl = (DocumentImpl) doc;
		this.m_bHasCredentials = docImpl.m_bHasCredentials;
		this.m_username = docImpl.m_username;
		this.m_password = docImpl.m_password;
		m_srcInfo.m_documentOperationTimeout = DocumentImpl.FIXED_TIMEOUT;
		m_cumulativeInfo.m_documentOperationTimeout = DocumentImpl.FIXED_TIMEOUT;
		init();
	}

	/**
	 * Constructor to obtain sub document based on sub object type and sub object index.
	 * @param docImpl - Parent Document
	 * @param objectType - Type of object to be retrieved
	 * @param objectIndex - Index of object to be retrieved
	 * @param objectOffset - Offset within object to be retrieved
	 * @param objectSize - Size of object to be retrieved
	 * @param optionsFlag - Options flag
	 * @throws OutsideInException 
	 */
	protected DocumentImpl(DocumentImpl docImpl, SubObjectTypeValue objectType, int objectIndex, int objectOffset, int objectSize, int optionsFlag) throws OutsideInException {
		// Sub-document constructors share the parent's process and handle and never call init, so
		// m_bDoOpenInput is false and they do not reopen a source on their own.
		super(docImpl);
		oil = docImpl.oil;
		this.m_bHasCredentials = docImpl.m_bHasCredentials;
		this.m_username = docImpl.m_username;
		this.m_password = docImpl.m_password;
		try {
			// If the open fails the exception escapes the constructor, so no closable object is
			// left behind.
			m_hDoc = oil.DAOpenDocumentObject(docImpl.m_hDoc, objectType.value, objectIndex, objectOffset, objectSize, optionsFlag);
		} catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		}
		m_bDoOpenInput = false;
		m_docType = DOCTYPE.OBJECT;
		// Only input-scope options are applied here, because the handle already exists.
		setOptions(oil, m_hDoc, OptionImpl.OptionScopeValue.INPUT);
	}

	/**
	 * Constructor to obtain sub document based on sub object id on a container and optionsflag.
	 * @param docImpl - Parent Document
	 * @param subObjectId - Id of sub object to be retrieved
	 * @param objectIndex - Index of object to be retrieved
	 * @param objectOffset - Offset within object to be retrieved
	 * @param objectSize - Size of object to be retrieved
	 * @param optionsFlag - Options flag
	 * @throws OutsideInException 
	 */
	protected DocumentImpl(DocumentImpl docImpl, long subObjectId, int objectIndex, int objectOffset, int objectSize, int optionsFlag) throws OutsideInException {
		super(docImpl);
		oil = docImpl.oil;
		this.m_bHasCredentials = docImpl.m_bHasCredentials;
		this.m_username = docImpl.m_username;
		this.m_password = docImpl.m_password;
		try {
			m_hDoc = oil.DAOpenDocumentObject(docImpl.m_hDoc, subObjectId, objectIndex, objectOffset, objectSize, optionsFlag);
		} catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		}
		m_bDoOpenInput = false;
		m_docType = DOCTYPE.OBJECT;
		setOptions(oil, m_hDoc, OptionImpl.OptionScopeValue.INPUT);
	}

	/**
	 * Constructor to obtain sub document reference using associated document id and sub document identifier type
	 * @param docImpl - Parent Document
	 * @param associatedDocId - Associated document id for sub object
	 * @param subDocIdentifierType - Identifier type
	 * @throws OutsideInException 
	 */
	protected DocumentImpl(DocumentImpl docImpl, int associatedDocId, SubDocumentIdentifierTypeValue subDocIdentifierType) throws OutsideInException {
		super(docImpl);
		oil = docImpl.oil;
		this.m_bHasCredentials = docImpl.m_bHasCredentials;
		this.m_username = docImpl.m_username;
		this.m_password = docImpl.m_password;
		try {

			m_hDoc = oil.DAOpenSubdocumentById(docImpl.m_hDoc, associatedDocId, subDocIdentifierType.value);
		} catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		}
		m_bDoOpenInput = false;
		m_docType = DOCTYPE.SUBDOC;
		setOptions(oil, m_hDoc, OptionImpl.OptionScopeValue.INPUT);
	}

	/**
	 * Constructor to obtain treenode for the index of archive node
	 * @param docImpl - Parent Document
	 * @param nodeIndex - Index to the node in the archive
	 * @throws OutsideInException 
	 */
	protected DocumentImpl(DocumentImpl docImpl, int nodeIndex) throws OutsideInException {
		super(docImpl);
		oil = docImpl.oil;
		this.m_bHasCredentials = docImpl.m_bHasCredentials;
		this.m_username = docImpl.m_username;
		this.m_password = docImpl.m_password;
		try {
			m_hDoc = oil.DAOpenTreeRecord(docImpl.m_hDoc, nodeIndex);
		} catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		}
		m_bDoOpenInput = false;
		m_docType = DOCTYPE.TREENODE;
		setOptions(oil, m_hDoc, OptionImpl.OptionScopeValue.INPUT);
	}

	/**
	 * Constructor to obtain treenode with offset and size for the index of archive node
	 * @param docImpl - Parent Document
	 * @param nodeIndex - Index to the node in the archive
	 * @param offset - Offset to the node in the archive
	 * @param size - Size of the node in the archive
	 * @throws OutsideInException 
	 */
	protected DocumentImpl(DocumentImpl docImpl, int nodeIndex, int offset, int size) throws OutsideInException {
		super(docImpl);
		oil = docImpl.oil;
		this.m_bHasCredentials = docImpl.m_bHasCredentials;
		this.m_username = docImpl.m_username;
		this.m_password = docImpl.m_password;
		try {
			this.m_hDoc = oil.DAOpenTreeRecord(docImpl.m_hDoc, nodeIndex, offset, size);
		}
		catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		}
		this.m_bDoOpenInput = false;
		this.m_docType = DOCTYPE.TREENODE;
		this.setOptions(oil, this.m_hDoc, OptionImpl.OptionScopeValue.INPUT);
	}

	/**
	 * Closes the native handle of this document, if any.
	 */
	public void closeDocHandle() throws IOException {
		// Handles die with their process, so a dead process is not sent close calls; m_hDoc is
		// cleared regardless, so a second call does nothing.
		if (null != oil && oil.isAlive() && null != m_hDoc) {
			// Tree records need their own close call; COPY and UNKNOWN handles are not closed here
			// but are still dropped below.
			switch (m_docType) {
			case PARENTDOC:
			case OBJECT: {
				oil.DACloseDocument(m_hDoc);
			}
				break;
			case TREENODE: {
				oil.DACloseTreeRecord(m_hDoc);
			}
				break;
			case SUBDOC: {
				oil.DACloseDocument(m_hDoc);
			}
				break;
			}
		}
		m_hDoc = null;
		m_bDoOpenInput = false;
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.Document#close()
	 */
	public void close() throws IOException {

		// Temp files are cleaned before the handle is closed, and run even when close later fails.
		if (null != m_oilNotifyHandler) {
			m_oilNotifyHandler.cleanupTempFiles();
		}
		try {
			beforeProcess(m_srcInfo.m_documentOperationTimeout);
			closeDocHandle();
		} finally {
			afterProcess();

			// Only a parent document returns the process to the monitor; sub-documents share the
			// parent's oil and must not hand it back or reset its notifier while the parent still
			// uses it.
			if (null != this.oil && this.oil.isAlive() && DOCTYPE.PARENTDOC == m_docType) {
				this.oil.resetNotifier();
				m_oilNotifyHandler = null;
				if (m_bHasCredentials) {
					OILinkMonitor.addProcessOwner(this.oil, m_username, m_password);
				} else {
					OILinkMonitor.addProcessOwner(this.oil);
				}

				// Dropping the reference makes a later call on this document obtain a process
				// through verifyOILinkRunning instead of using one now owned by the monitor.
				this.oil = null;
			}
		}
	}

	/**
	 * Resets the OILink process for errors that leave it unusable.
	 */
	protected void handleOILinkError(OILinkErrorCode ole) {

		// Access violation and invalid state end the process without first trying to close the
		// handle; allocation, memory and system errors try a clean close first. Other errors leave
		// the process running.
		switch (ole.getSccErr()) {
		case EXCEPT_ACCESS_VIOLATION:
		case INVALID_STATE:
		try {
			resetOILinkProcess(false);
		} catch (IOException ioe) {
			// Do not rethrow exceptions for OIL Errors.
		}
		break;
		case ALLOCFAILED:
		case FILTERALLOCFAILED:
		case OUTOFMEMORY:
		case SYSTEM:{
			try {
				resetOILinkProcess(true);
			} catch (IOException ioe) {
				// Do not rethrow exceptions for OIL Errors.
			}
		}
		break;
		default:
			break;
		}
	}

	/**
	 * Ends the OILink process, optionally closing the document handle first.
	 * The input is reopened on next use if a handle was open.
	 */
	protected void resetOILinkProcess(boolean closeDocument) throws IOException {
		// Remember whether a handle was open before it is cleared, so the input is reopened lazily
		// on next use rather than lost.
		boolean bOpenInput = false;
		if (null != m_hDoc) {
			bOpenInput = true;
		}
		if (closeDocument) {
			try {
				beforeProcess(m_srcInfo.m_documentOperationTimeout);
				closeDocHandle();
			} finally {
				afterProcess();
			}
		}
		// Ending the process invalidates m_hDoc, which is why it is set to null below even when
		// closeDocument is false.
		if (null != oil && oil.isAlive()) {
			oil.endProcess();
		}
		m_bDoOpenInput = bOpenInput;
		m_hDoc = null;
	}

	/**
	 * Each save adds age; once a parent document's process reaches the reset threshold it is
	 * restarted, and the input reopens on next use. Sub-documents only add age and never trigger
	 * the restart.
	 */
	protected void increaseOILinkAge(int value) throws OutsideInException {
		oil.increaseAge(value);
		// This reads oil after increaseAge has already used it above.
		if (DOCTYPE.PARENTDOC == this.m_docType && null != oil && oil.getAge() >= OILink.getOILinkResetThreshold()) {
			try {
				resetOILinkProcess(true);
			} catch (IOException ioe) {
				throw new OutsideInException("Error resetting oilink process", ioe);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.Document#getFileId(com.oracle.outsidein.Document.FileIdInfoFlagValue)
	 */
	public FileFormat getFileId(FileIdInfoFlagValue flag) throws OutsideInException {
		int fileId = 0;
		try {
			beforeProcess(m_srcInfo.m_documentOperationTimeout);
			verifyInputOpened();
			if (FileIdInfoFlagValue.RAWFI == flag) {
				fileId = oil.DAGetFileId(m_hDoc).rawId;
			} else {
				fileId = oil.DAGetFileId(m_hDoc).normalId;
			}
		} catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		} finally {
			afterProcess();
		}

		return FileFormat.forId(fileId);
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.Document#getArchiveNodeCount()
	 */
	public int getArchiveNodeCount() throws OutsideInException {
		try {
			beforeProcess(m_srcInfo.m_documentOperationTimeout);
			verifyInputOpened();
			// The tree is fetched once and cached; it is cleared when the document is
			// reopened.
			if (null == m_curTree) {
				m_curTree = oil.DAGetTree(m_hDoc);
			}
		} catch (OILinkErrorCode oile) {
			return 0;
		} catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		} finally {
			afterProcess();
		}
		return m_curTree.getTreeNodesCount();
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.Document#getArchiveNode(int)
	 */
	public ArchiveNode getArchiveNode(int nodeIndex) throws OutsideInException {
		ArchiveNode retVal = null;
		try {
			beforeProcess(m_srcInfo.m_documentOperationTimeout);
			verifyInputOpened();
			if (null == m_curTree) {
				m_curTree = oil.DAGetTree(m_hDoc);
			}
		} catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		} finally {
			afterProcess();
		}
		// The node lookup runs after afterProcess, because it reads only the cached tree and makes
		// no process call.
		OILinkMessages.DATreeNode node = (nodeIndex >= 0 && nodeIndex < m_curTree.getTreeNodesCount()) ? m_curTree.getTreeNodes(nodeIndex) : null;
		if (null != node) {
			retVal = new ArchiveNode(nodeIndex, node.getName(), node.getSize(), node.getTime(), node.getIsDirectory());
		}
		return retVal;
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.Document#saveInputObject(java.io.File)
	 */
	public void saveInputObject(File targetFile) throws OutsideInException {
		try {
			// Saves use the export timeout, not the document operation timeout.
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			verifyInputOpened();
			oil.DASaveInputObject(m_hDoc, new FileToBasicIO(targetFile, true));
		} catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		} finally {
			afterProcess();
		}
		increaseOILinkAge(1);
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.Document#saveArchiveNode(int, java.io.File)
	 */
	public void saveArchiveNode(int index, File targetFile) throws OutsideInException {
		try {
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			verifyInputOpened();
			oil.DASaveTreeRecord(m_hDoc, index, targetFile);
		} catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		} finally {
			afterProcess();
		}

		increaseOILinkAge(1);
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.Document#saveArchiveNode(int, int, int, java.io.File)
	 */
	public void saveArchiveNode(int index, int offset, int size, File targetFile) throws OutsideInException {

		// Offset and size access to a node needs the document to have been opened for
		// non-sequential access.
		if (!m_cumulativeInfo.bOpenForNonSequentialAccess) {
			throw new OutsideInException("Error : Opening for nonsequential access is not set");
		}
		try {
			beforeProcess(m_cumulativeInfo.m_exportTimeout);
			verifyInputOpened();
			oil.DASaveTreeRecord(m_hDoc, index, offset, size, targetFile);
		} catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		} finally {
			afterProcess();
		}

		increaseOILinkAge(1);
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.options.OptionsCache#setSourceFile(java.io.File)
	 */
	@Override
	public OptionsCache setSourceFile(File sourceFile) throws OutsideInException {

		// Any change of source or open mode forces the next operation to close and reopen the
		// input.
		m_bDoOpenInput = true;

		return super.setSourceFile(sourceFile);
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.options.OptionsCache#setSourceFile(com.oracle.outsidein.SeekableByteChannel6)
	 */
	@Override
	public OptionsCache setSourceFile(SeekableByteChannel6 isource) throws OutsideInException {

		m_bDoOpenInput = true;

		return super.setSourceFile(isource);
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.options.OptionsCache#setSourceFile(com.oracle.outsidein.SeekableByteChannel6, java.lang.String)
	 */
	@Override
	public OptionsCache setSourceFile(SeekableByteChannel6 isource, String redirectName) throws OutsideInException {

		m_bDoOpenInput = true;

		return super.setSourceFile(isource, redirectName);
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.options.OptionsCache#addSourceFile(java.io.File)
	 */
	@Override
	public OptionsCache addSourceFile(File sourceFile) throws OutsideInException {

		m_bDoOpenInput = true;

		return super.addSourceFile(sourceFile);
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.options.OptionsCache#addSourceFile(com.oracle.outsidein.SeekableByteChannel6)
	 */
	@Override
	public OptionsCache addSourceFile(SeekableByteChannel6 isource) throws OutsideInException {

		m_bDoOpenInput = true;

		return super.addSourceFile(isource);
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.options.OptionsCache#addSourceFile(com.oracle.outsidein.SeekableByteChannel6, java.lang.String)
	 */
	@Override
	public OptionsCache addSourceFile(SeekableByteChannel6 isource, String redirectName) throws OutsideInException {

		m_bDoOpenInput = true;

		return super.addSourceFile(isource, redirectName);
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.options.OptionsCache#setSourceFormat(com.oracle.outsidein.FileFormat)
	 */
	@Override
	public OptionsCache setSourceFormat(FileFormat srcFormat) {
		m_bDoOpenInput = true;

		return super.setSourceFormat(srcFormat);
	}

	/* (non-Javadoc)
	 * @see com.oracle.outsidein.options.OptionsCache#setOpenForNonSequentialAccess(boolean)
	 */
	@Override
	public OptionsCache setOpenForNonSequentialAccess(boolean value) {
		// The flag is set after the call to super, so the reopen is forced even though super
		// returns its own value.
		super.setOpenForNonSequentialAccess(value);
		m_bDoOpenInput = true;

		return this;
	}

	/**
	 * Makes sure an OILink process is available, reusing an owned one or starting a new one.
	 * 
	 * @throws OutsideInException 
	 */
	protected void verifyOILinkRunning() throws OutsideInException {
		// A dead or missing process invalidates any handle it issued. If a handle was held, the
		// input is flagged for reopening so the next verifyInputOpened opens the source again on
		// the new process.
		if (null == oil || !oil.isAlive()) {
			if (m_hDoc != null) {
				m_bDoOpenInput = true;
			}

			m_hDoc = null;
			try {
				if (m_bHasCredentials) {
					if (null == m_username) {
						throw new OutsideInException("Username must not be null.");
					}

					// An idle process registered for these credentials is reused before a new one
					// is started; close hands the process back through addProcessOwner.
					oil = (OILink) OILinkMonitor.getProcessOwner(m_username, m_password);
					if (null == oil) {
						OILinkMonitor.updateTimeTakenInProcessCreation(m_srcInfo.m_processCreationTimeout);
						oil = new OILink(m_username, m_password);
					}
				} else {
					oil = (OILink) OILinkMonitor.getProcessOwner();
					if (null == oil) {
						OILinkMonitor.updateTimeTakenInProcessCreation(m_srcInfo.m_processCreationTimeout);
						oil = new OILink();
					}
				}
				// Each process gets a fresh notification handler; close calls its cleanupTempFiles
				// before the process is returned.
				if (null != oil) {
					m_oilNotifyHandler = new OILinkNotificationHandler();
					oil.setNotifier(m_oilNotifyHandler);
				}
			} catch (IOException ioError) {
				throw new OutsideInException(ioError.getMessage(), ioError);
			}
		}
	}

	/**
	 * Makes sure the source document is open, opening it again if the source changed.
	 * 
	 * @throws OutsideInException 
	 */
	protected void verifyInputOpened() throws OutsideInException {
		// Order matters: the process must exist before options are sent, and global options and
		// passwords go before the open so they apply to it; input-scope options need the handle,
		// so they are set last.
		verifyOILinkRunning();
		this.setOptions(oil, null, OptionImpl.OptionScopeValue.GLOBAL);
		this.setPasswordAndNotesId(oil, null);
		try {
			// Clear the flag before opening, so a failed open is not retried on every call; m_hDoc
			// stays null and the check below reports that no source is open.
			if (m_bDoOpenInput) {
				m_bDoOpenInput = false;
				closeDocHandle();
				m_curTree = null;
				// Archive-only is bit 26 (1<<26 = 67108864), and a set source format's id is ORed
				// into the low bits of the same flags value, so format ids must not use bit 26.
				int openFlags = (m_cumulativeInfo.bOpenForNonSequentialAccess ? OPENDOCUMENT_ARCHIVEONLY : 0);
				if (null != m_srcInfo.format) {
					openFlags |= m_srcInfo.format.getId();
				}
				oil.setCallback(new OILinkCallbackHandler(m_cumulativeInfo.callback));

				// A file source takes precedence; the redirect channel is used only when no file
				// is set.
				if (null != m_srcInfo.file) {
					m_hDoc = oil.DAOpenDocument(m_srcInfo.file, openFlags);
				} else {
					m_hDoc = oil.DAOpenDocument(m_srcInfo.redirect, openFlags);
				}
			}
			if (null == m_hDoc) {
				throw new OutsideInException("No source file is open for operations");
			}
		} catch (IOException ioError) {
			throw new OutsideInException(ioError.getMessage(), ioError);
		}
		this.setOptions(oil, m_hDoc, OptionImpl.OptionScopeValue.INPUT);
	}

	/**
	 * Get the ObjectInfo for the document opened
	 * 
	 * @return ObjectInfo for the document opened.
	 * @throws OutsideInException 
	 */
	@Override
	public ObjectInfo getObjectInfo() throws OutsideInException {
		// Object info exists only for embedded objects; other document types get null without
		// contacting the process.
		if (m_docType == DOCTYPE.OBJECT) {
			if (null == oil || !oil.isAlive()) {
				throw new OutsideInException("Failed to get object info. OILink process is not running.");
			}

			try {
				OILinkMessages.DAGetObjectInfoResponse objRes;
				beforeProcess(m_srcInfo.m_documentOperationTimeout);
				objRes = oil.DAGetObjectInfo(m_hDoc);
				if (null != objRes) {
					return new ObjectInfo(objRes);
				}
			} catch (IOException ioError) {
				throw new OutsideInException(ioError.getMessage(), ioError);
			} finally {
				afterProcess();
			}
		}
		return null;
	}

	/**
	 * Get the handle for the content reading process.
	 * 
	 * @return OIHandle that will be used during the content reading process.
	 * @throws OutsideInException 
	 */
	@Override
	public OIHandle getCAOpenContent() throws OutsideInException {
		// Content access works only on parent documents; other types get null, or do nothing.
		if (m_docType == DOCTYPE.PARENTDOC) {
			try {
				beforeProcess(m_srcInfo.m_documentOperationTimeout);
				verifyInputOpened();
				OIHandle objRes = oil.CAOpenContent(m_hDoc);
				if (null != objRes) {
					return objRes;
				}
			} catch (IOException ioError) {
				throw new OutsideInException(ioError.getMessage(), ioError);
			} finally {
				afterProcess();
			}
		}
		return null;
	}

	/**
	 * Close the content reading process.
	 * 
	 * @param handle OIHandle obtained from {@link Document#getCAOpenContent()}.
	 * @throws OutsideInException 
	 */
	@Override
	public void getCACloseContent(OIHandle handle) throws OutsideInException {
		if (m_docType == DOCTYPE.PARENTDOC) {
			if (null == oil || !oil.isAlive()) {
				throw new OutsideInException("Failed to get object info. OILink process is not running.");
			}

			try {
				beforeProcess(m_srcInfo.m_documentOperationTimeout);
				oil.CACloseContent(handle);
			} catch (IOException ioError) {
				throw new OutsideInException(ioError.getMessage(), ioError);
			} finally {
				afterProcess();
			}
		}
	}

	/**
	 * Perform a call to CAReadFirst or CAReadNext based on the parameter setting. If the first parameter is true,
	 * then a call is made to CAReadFirst, else the call is made to CAReadNext.
	 * 
	 * @param handle OIHandle obtained from {@link Document#getCAOpenContent()}
	 * @param first If true, a call is made to CAReadFirst, else to CAReadNext.
	 * @return the CAContent object if the corresponding API returned one, null at the end of the content
	 * @throws OutsideInException 
	 */
	private OILinkMessages.CAContent CARead(OIHandle handle, boolean first) throws OutsideInException {
		if (m_docType == DOCTYPE.PARENTDOC) {
			if (null == oil || !oil.isAlive()) {
				throw new OutsideInException("Failed to get object info. OILink process is not running.");
			}

			try {
				beforeProcess(m_srcInfo.m_documentOperationTimeout);
				OILinkMessages.CAContent objRes = null;
				if (first) {
					objRes = oil.CAReadFirst(handle);
				} else {
					objRes = oil.CAReadNext(handle);
				}
				if (null != objRes) {
					return objRes;
				}
			} catch (OILinkErrorCode oile) {
				// NONEFOUND is the engine's answer when no content is left; any other error is thrown.
				if (oile.getSccErr() != OILinkSccErr.NONEFOUND) {
					handleOILinkError(oile);
					throw new OutsideInException(oile.getMessage(), oile);
				}
				System.out.println(oile.getMessage());
			} catch (IOException ioError) {
				throw new OutsideInException(ioError.getMessage(), ioError);
			} finally {
				afterProcess();
			}
		}
		return null;
	}

	/**
	 * Call the CAReadFirst API
	 * 
	 * @param handle CAOpen Content handle
	 * @return Start of Read of the handle
	 * @throws OutsideInException 
	 */
	@Override
	public OILinkMessages.CAContent getCAReadFirst(OIHandle handle) throws OutsideInException {
		return CARead(handle, true);
	}

	/**
	 * Call the CAReadNext API
	 * 
	 * @param handle CAOpen Content handle
	 * @return Next content read from the handle
	 * @throws OutsideInException 
	 */
	@Override
	public OILinkMessages.CAContent getCAReadNext(OIHandle handle) throws OutsideInException {
		return CARead(handle, false);
	}

	/**
	 * Internal function used to create a Highlight object.
	 * 
	 * @param builder Hilite.builder.
	 * @param highlightProperties Map of highlight properties.
	 */
	private void addHighlightProperties(OILinkMessages.Hilite.Builder builder, Map<String, String> highlightProperties) {
		if (highlightProperties != null) {
			// Each map entry becomes one name/value property, in the map's iteration order; a null
			// map adds none.
			for (String name : highlightProperties.keySet()) {
				builder.addProperties(OILinkMessages.HiliteProperty.newBuilder().setName(name).setValue(highlightProperties.get(name)).build());
			}
		}
	}

	@Override
	public void addTextHighlight(HighlightTextAnnotation highlight) {
		addTextHighlight(highlight, null, null);
	}

	@Override
	public void addTextHighlight(HighlightTextAnnotation highlight, String comment) {
		addTextHighlight(highlight, comment, null);
	}

	@Override
	public void addTextHighlight(HighlightTextAnnotation highlight, Map<String, String> highlightProperties) {
		addTextHighlight(highlight, null, highlightProperties);
	}

	@Override
	public void addTextHighlight(HighlightTextAnnotation highlight, String comment, Map<String, String> highlightProperties) {
		OILinkMessages.Hilite.Builder builder = OILinkMessages.Hilite.newBuilder();
		builder.setType(OILinkMessages.Hilite.HiliteType.TEXT);
		builder.setText(highlight.getOILinkHiliteText());
		if (comment != null) {
			builder.setCommentText(comment);
		}
		addHighlightProperties(builder, highlightProperties);
		m_srcInfo.m_hilites.add(builder.build());
	}

	@Override
	public void addAreaHighlight(HighlightAreaAnnotation highlight) {
		addAreaHighlight(highlight, null, null);
	}

	@Override
	public void addAreaHighlight(HighlightAreaAnnotation highlight, String comment) {
		addAreaHighlight(highlight, comment, null);
	}

	@Override
	public void addAreaHighlight(HighlightAreaAnnotation highlight, Map<String, String> highlightProperties) {
		addAreaHighlight(highlight, null, highlightProperties);
	}

	@Override
	public void addAreaHighlight(HighlightAreaAnnotation highlight, String comment, Map<String, String> highlightProperties) {
		OILinkMessages.Hilite.Builder builder = OILinkMessages.Hilite.newBuilder();
		builder.setType(OILinkMessages.Hilite.HiliteType.AREA);
		builder.setArea(highlight.getOILinkHiliteArea());
		if (comment != null) {
			builder.setCommentText(comment);
		}
		addHighlightProperties(builder, highlightProperties);
		m_srcInfo.m_hilites.add(builder.build());
	}

	@Override
	public void addStampAnnotation(StampAnnotation highlight) {
		addStampAnnotation(highlight, null, null);
	}

	@Override
	public void addStampAnnotation(StampAnnotation highlight, String comment) {
		addStampAnnotation(highlight, comment, null);
	}

	@Override
	public void addStampAnnotation(StampAnnotation highlight, Map<String, String> highlightProperties) {
		addStampAnnotation(highlight, null, highlightProperties);
	}

	@Override
	public void addStampAnnotation(StampAnnotation highlight, String comment, Map<String, String> highlightProperties) {
		OILinkMessages.Hilite.Builder builder = OILinkMessages.Hilite.newBuilder();
		builder.setType(OILinkMessages.Hilite.HiliteType.STAMP);
		builder.setStamp(highlight.getOILinkHiliteStamp());
		if (comment != null) {
			builder.setCommentText(comment);
		}
		addHighlightProperties(builder, highlightProperties);
		m_srcInfo.m_hilites.add(builder.build());
	}

	@Override
	public void addStampImageFile(Map<String, File> imageFiles) throws OutsideInException {
		// A running process is needed because each image file is registered with it to obtain an
		// I/O id; a failure on one entry leaves the earlier entries added.
		verifyOILinkRunning();
		if (m_srcInfo.m_stampimages == null) {
			m_srcInfo.m_stampimages = new LinkedList<OILinkMessages.HiliteStampImage>();
		}
		for (String stamp : imageFiles.keySet()) {
			OILinkMessages.HiliteStampImage.Builder builder = OILinkMessages.HiliteStampImage.newBuilder();
			builder.setStampName(stamp);
			builder.setType(OILinkMessages.HiliteStampImage.HiliteStampImageType.FILE);
			try {
				builder.setIoId(oil.getIoIdForFile(new FileToBasicIO(imageFiles.get(stamp), false)));
			} catch (IOException ioe) {
				throw new OutsideInException("Failed to set stamp image file for " + stamp + ": " + ioe.getMessage(), ioe);
			}
			m_srcInfo.m_stampimages.add(builder.build());
		}
	}

	@Override
	public void addStampImageURL(Map<String, URI> imageURLs) {
		if (m_srcInfo.m_stampimages == null) {
			m_srcInfo.m_stampimages = new LinkedList<OILinkMessages.HiliteStampImage>();
		}
		for (String stamp : imageURLs.keySet()) {
			OILinkMessages.HiliteStampImage.Builder builder = OILinkMessages.HiliteStampImage.newBuilder();
			builder.setStampName(stamp);
			builder.setType(OILinkMessages.HiliteStampImage.HiliteStampImageType.URL);
			// A null URI value throws NullPointerException after the earlier entries were added.
			builder.setUrl(imageURLs.get(stamp).toString());
			m_srcInfo.m_stampimages.add(builder.build());
		}
	}

	@Override
	public OptionsCache setDocumentOperationTimeout(int timeout) {
		m_srcInfo.m_documentOperationTimeout = timeout;
		m_cumulativeInfo.m_documentOperationTimeout = timeout;
		setSpecialOptionFlag(Options.SpecialOptionFlag.DocumentOperationTimeoutOption);
		return this;
	}

	/**
	 * Store highlights that will be applied to extracted strings when writing exported content.
	 * 
	 * @param jsonAnnoString JSON string with highlights.
	 */
	@Override
	public void applyHighlights(String jsonAnnoString) {
		// A null string is ignored; the list is created on first use.
		if (jsonAnnoString != null) {
			if (null == m_srcInfo.m_highlightJsonDataList) {
				m_srcInfo.m_highlightJsonDataList = new LinkedList<String>();
			}
			m_srcInfo.m_highlightJsonDataList.add(jsonAnnoString);
		}
	}

	/**
	 * Store redactions that will be applied to extracted strings when writing exported content.
	 * 
	 * @param redaction RedactAnnotation to apply to documents.
	 */
	@Override
	public void redactText(RedactAnnotation redaction) {
		if (m_srcInfo.m_redactions == null) {
			m_srcInfo.m_redactions = new LinkedList<RedactAnnotation>();
		}
		m_srcInfo.m_redactions.add(redaction);
	}

	/**
	 * Nesting counter: only the outermost beforeProcess reaches OILinkMonitor, so a public call
	 * that calls close or resetOILinkProcess inside its own bracket starts the monitor once. Every
	 * call must be paired with afterProcess in a finally block, or the count never returns to zero
	 * and OILinkMonitor.afterProcess is never called.
	 *
	 * @param timeout time to wait before aborting problem.
	 */
	protected void beforeProcess(long timeout) {
		if (m_processReferenceCounter == 0) {
			OILinkMonitor.beforeProcess(timeout);
		}
		m_processReferenceCounter++;
	}

	/**
	 * Ends counting a process run.
	 * <p>
	 * Every call decrements the process run counter; only the outermost call notifies the monitor.
	 */
	protected void afterProcess() {
		// Decrement first, so the monitor is released only when the outermost bracket ends; an
		// unpaired call would drive the counter below zero and the monitor would not be released
		// again.
		m_processReferenceCounter--;
		if (m_processReferenceCounter == 0) {
			OILinkMonitor.afterProcess();
		}
	}

	/**
	 * Private implementation support, to help track which type of document-specific handle is used.
	 * COPY and UNKNOWN are never assigned in this class.
	 */
	enum DOCTYPE {
		PARENTDOC, TREENODE, OBJECT, COPY, SUBDOC, UNKNOWN
	}

	protected OILink oil;
	protected OIHandle m_hDoc; /* current document handle in use. */
	protected DOCTYPE m_docType; /* type of handle currently in use */
	protected OILinkMessages.DAGetTreeResponse m_curTree; /* retrieved tree at current level, for 'subfiles' */

	/**
	 * Matches the 10000 ms default documented in Document. Every constructor writes it into both
	 * option caches.
	 */
	protected static final int FIXED_TIMEOUT = 10000;
	private static final int OPENDOCUMENT_ARCHIVEONLY = (1<<26);
	/*
	 *
	 * how old can a oilink process be.
	 *
	 */
	private static final int OILINK_RESET_THRESHOLD = 200;

	/*
	 * some additional records to track, in case the oilink process needs to be reset
	 */
	private boolean m_bHasCredentials; /* true when constructed with credentials */
	/**
	 * Credentials are kept so that a reset or handed-back process can be found again under the
	 * same owner.
	 */
	private String m_username;
	private String m_password;
	/*
	 * Need a different notify handler for each Document object.
	 */
	OILinkNotificationHandler m_oilNotifyHandler = null;
	/*
	* for process execution handling
	*/
	int m_processReferenceCounter = 0;
}
