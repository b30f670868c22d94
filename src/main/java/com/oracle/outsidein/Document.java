package com.oracle.outsidein;

import com.oracle.outsidein.annotations.Annotatable;
import com.oracle.outsidein.options.OptionsCache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import net.solbero.oilink.OIHandle;
import net.solbero.oilink.OILinkMessages;

/** Document interface.
 */
public interface Document extends OptionsCache, Annotatable, Closeable
{

	/**
	 * Object types used when opening an embedded, linked, compressed or attached object of a document.
	 */
	public enum SubObjectTypeValue
	{
		/**
		 * Each value is passed unchanged as the object-type argument of DAOpenDocumentObject when
		 * a sub-object document is opened. Changing a number changes the request sent to the OI
		 * process; the order of the constants does not matter.
		 */
		LINKEDOBJECT(0x00280000), EMBEDDEDOBJECT(0x00000000),

		COMPRESSEDFILE(0x00020000),

		ATTACHMENT(0x00090000);

		/**
		 * Package-private, so only code in this package can read the wire value. Callers outside
		 * the package choose by constant, never by number.
		 */
		final int value;

		private SubObjectTypeValue(int value)
		{
			this.value = value;
		}
	}

	/**
	 * Enumeration to select which type of sub-document locator
	 * <p>
	 * The value here states how the sub-document locator passed to newSubDocumentExporter is
	 * interpreted.
	 */
	public enum SubDocumentIdentifierTypeValue
	{
		/**
		 * Each value is passed unchanged as the idType argument of DAOpenSubdocumentById. It tells
		 * the process how to read the subDocumentId passed with it, so the two must be chosen
		 * together.
		 */
		XMLEXPORTLOCATOR(0x00000000),

		ATTACHMENTLOCATOR(0x00000001),

		EMAILATTACHMENTINDEX(0x00000002);

		/**
		 * Package-private like SubObjectTypeValue.value, so the public API exposes only the
		 * constants, not their numbers.
		 */
		final int value;

		private SubDocumentIdentifierTypeValue(int value)
		{
			this.value = value;
		}
	}
	
	/**
	 * Format of the the file-identification value returned by {@link #getFileId(FileIdInfoFlagValue)} operation.
	 */
	public enum FileIdInfoFlagValue
	{
		/** Return normal file identification value. */
		NORMAL,
		
		/** Return raw file identification value. */
		RAWFI;
	}

	/**
	 * Closes the current document handle and releases the OI process used by this document.
	 * <p>
	 * Can be used with try-with-resource blocks.
	 *
	 * @throws IOException if an I/O error occurs.
	 */
	void close() throws IOException;	
	
	/** Information on the current object.
	 * @return object information or <code>null</code> if this document is not an object or no information is available.
	 * @throws OutsideInException on any error.
	 * */
	ObjectInfo getObjectInfo() throws OutsideInException;


	/**
	 * Get the handle for the content reading process.
	 *
	 * @return OIHandle that will be used during the content reading process, or <code>null</code> if this document is not a parent document.
	 * @throws OutsideInException if a problem occurs.
	 */
	OIHandle getCAOpenContent() throws OutsideInException;


	/**
	 * Close the content reading process.
	 *
	 * @param handle OIHandle obtained from {@link #getCAOpenContent()}.
	 * @throws OutsideInException if a problem occurs.
	 */
	void getCACloseContent(OIHandle handle) throws OutsideInException;


	/**
	 * Call getCAReadFirst once on a handle from getCAOpenContent, then getCAReadNext repeatedly;
	 * release the handle with getCACloseContent.
	 *
	 * @param handle OIHandle obtained from {@link #getCAOpenContent()}.
	 * @return the first content read from the handle, or <code>null</code> if none was returned.
	 * @throws OutsideInException if a problem occurs.
	 */
	OILinkMessages.CAContent getCAReadFirst(OIHandle handle) throws OutsideInException;


	/**
	 * Reads the next content from a handle obtained from {@link #getCAOpenContent()}, after
	 * {@link #getCAReadFirst(OIHandle)}.
	 *
	 * @param handle OIHandle obtained from {@link #getCAOpenContent()}.
	 * @return next content read from the handle, or <code>null</code> if none was returned.
	 * @throws OutsideInException if a problem occurs.
	 */
	OILinkMessages.CAContent getCAReadNext(OIHandle handle) throws OutsideInException;


	/**
	 * Gets the number of child nodes at the current location.
	 * Some files like .zip files are organized in a tree, although most files are not. 
	 * Applications should check the return value of this function to determine whether non-sequential access should be enabled and used. 
	 * If the function returns 0, it either means that the current file is not tree-based or that the tree is empty. 
	 * <p>
	 * NOTE THREAD SAFETY: The value returned by this operation is correct for only 
	 * the last call to {@link #setSourceFile(File)} on <b>this</b> {@link Document}
	 * if there were no additional calls to {@link #setSourceFile(File)} on any {@link Document}
	 * for the same OI process after the setSourceFile() on <b>this</b> {@link Document}.
	 *
	 * @return the number of nodes contained in the archive, or 0. Value is valid only for {@link #setSourceFile(File)} on <b>this</b> document.
	 * @throws OutsideInException if a failure occurs.
	 */
	int getArchiveNodeCount() throws OutsideInException;


	/**
	 * Returns information about a node from a tree-based archive.
	 * Before retrieving a node via this operation, applications must call the {@link #getArchiveNodeCount()} operation,
	 * or this function will not know how many nodes are available.
	 * <p>
	 * NOTE THREAD SAFETY: The value returned by this operation is correct for only 
	 * the last call to {@link #setSourceFile(File)} on <b>this</b> {@link Document}
	 * if there were no additional calls to {@link #setSourceFile(File)} on any {@link Document}
	 * for the same OI process after the setSourceFile() on <b>this</b> {@link Document}. 
	 * Otherwise, you could construct an {@link ArchiveNode} whose {@link ArchiveNode#getNodeIndex()} is not the same as the {@code index}.
     *
	 * @param index the index of the node for which information is to be returned, with a minimum value of 0.
	 *
	 * @return the {@link ArchiveNode} corresponding to the index, if any; otherwise, {@code null}.
	 * @throws OutsideInException if an error occurs trying to get the node.
	 */
	ArchiveNode getArchiveNode(int index) throws OutsideInException;


	/**
	 * Saves the input object of this document to a file.
	 *
	 * @param toSink The output file name and path.
	 *
	 * @throws OutsideInException if a problem occurs.
	 */
	void saveInputObject( File toSink) throws OutsideInException;


	/**
	 * Saves a node to a specified path.
	 * <p>
	 * Before retrieving a node, you must first call {@link #getArchiveNodeCount()} to retrieve the node number from the selected node to be saved. This function returns an error if no nodes are available.
	 * 
	 * @param index The node number to be saved. Should always be 0 or higher. This is an index of the original archive, it is not a total or "enumerated so far" parameter.
	 * @param outputFile The output file name and path.
     *
	 * @throws OutsideInException if a problem occurs.
	 */
	void saveArchiveNode(int index, File outputFile) throws OutsideInException;


	/**
	 * Saves a node to a specified path, in a specified range.
	 * 
	 * Before retrieving a node, {@link #getArchiveNodeCount()} must be called, or nodes will not be found.
	 * Opening for non-sequential access must be set, otherwise an error is thrown.
	 *
	 * @param index The node number to be saved. This should always be 0 or higher. This is an index of the original archive, it is not a total or "enumerated so far" parameter.
	 * @param rangeBegin The beginning of the byte range.
	 * @param rangeEnd The end of the byte range.
	 * @param outputFile File to save the selected node.
     *
	 * @throws OutsideInException if a problem occurs.
	 */
	void saveArchiveNode(int index, int rangeBegin, int rangeEnd, File outputFile) throws OutsideInException;


	/**
	 * Retrieves the file format for the current source file being processed.  
	 * <p>
	 * The default is to return a normalized FileID. 
	 * If the flag is {@link FileIdInfoFlagValue#RAWFI}, then the raw FileID is returned.
	 * <p>
	 * NOTE THREAD SAFETY: The value returned by this operation is correct for only 
	 * the last call to {@link #setSourceFile(File)} on <b>this</b> {@link Document}
	 * if there were no additional calls to {@link #setSourceFile(File)} on any {@link Document}
	 * for the same OI process after the setSourceFile() on <b>this</b> {@link Document}.	 
	 *
	 * @param returnFileIdFlag a {@link FileIdInfoFlagValue} returned
	 *
	 * @return the file format or its normal ID.
	 * @throws OutsideInException if an error occurs trying to get the file ID.
	 *
	 */
	FileFormat getFileId(FileIdInfoFlagValue returnFileIdFlag) throws OutsideInException;

	/**
	 * Sets the document operation timeout length in milliseconds (ms). This defines a maximum limit of time
	 * to wait for the processing of a document.
	 * <p>
	 *     The default value is 10000.
	 * </p>
	 *
	 * @param ms  Maximum amount of time in milliseconds to set for the document operation.
	 *
	 * @return Instance from this {@link OptionsCache} object.
	 */
	public OptionsCache setDocumentOperationTimeout(int ms);


}
