/*
 * Passes callbacks from the OILink process on to the caller's Callback, turning numeric format and
 * association ids into FileFormat and AssociationValue values. Streams returned by the caller as
 * SeekableByteChannel6 are wrapped in SeekableByteChannel6ToBasicIO before going back to OILink.
 * Every method first checks the stored handler: when it is null, methods that return a response
 * give null, and notification methods do nothing.
 */
package com.oracle.outsidein;

import java.io.File;
import java.io.IOException;

import net.solbero.oilink.OILinkCallback;
import net.solbero.oilink.OILinkMessages;

/**
 *	This class forwards OILink callbacks to the user supplied Callback
 */
class OILinkCallbackHandler extends OILinkCallback{
	
	//This variable is used to handle callbacks
	Callback m_CBHandler=null;
	
	/**
	 * Constructor
	 * @param stdcb
	 */
	OILinkCallbackHandler(Callback stdcb)
	{
		// A null Callback is accepted here, because each forwarding method checks for it.
		m_CBHandler=stdcb;
	}


	/**
	 * createNewFile callback implementation
	 */
	@Override
	public CreateNewFileResponse createNewFile(
			int sourceFiId, int targetFiId,
			OILinkMessages.Association association, String associatePath
			) throws IOException 
	{
		//If an implementation is not provided
		if(null ==  m_CBHandler)
		{
			return null;
		}
		else
		{
			// The association is mapped by its protobuf enum number through
			// AssociationValue.forId.
			Callback.CreateNewFileResponse resp =  m_CBHandler.createNewFile(		
					FileFormat.forId(sourceFiId),
					FileFormat.forId(targetFiId),
					Callback.AssociationValue.forId(association.getNumber()),
					associatePath);
			if(null != resp)
			{
				File sink = resp.getSink();
				// A file sink wins over redirected IO, so a response that carries both writes to
				// the file and its redirected IO is ignored.
				if(null != sink)
				{
					return(new CreateNewFileResponse(sink, resp.getUrl()));
				}
				else
					return(new CreateNewFileResponse(new SeekableByteChannel6ToBasicIO(resp.getRedirectedIO()), resp.getUrl()));
			}
			else return null;

		}
	}

	/**
	 * newFileInfo callback implementation
	 */
	
	@Override
	public void newFileInfo(
			int sourceFiId,
			int targetFiId,
			OILinkMessages.Association association, 
			String associatePath, 
			String url
			) throws IOException 
	{
		
		//If an implementation is not provided
		if(null == m_CBHandler)
		{
			return;
		}
		else
		{
		m_CBHandler.newFileInfo(	FileFormat.forId(sourceFiId),
				FileFormat.forId(targetFiId),
				Callback.AssociationValue.forId(association.getNumber()),
				associatePath,
				url);
		}
	
	}
	
	/**
	 * openFile callback implementation
	 */
	@Override
	public OpenFileResponse openFile(
			OILinkMessages.OpenFileCallback.FileType hint,
			String fileName
			) throws IOException
	{
		//If an implementation is not provided
		if(null == m_CBHandler)
		{
			return null;
		}
		else
		{
		//Converting OpenFileCallback.FileType to Callback.FileTypeValue
		 Callback.FileTypeValue callBackFileType;
		 // The default label shares the INPUT branch, so any hint value not listed below is
		 // reported to the caller as INPUT.
		 switch (hint) 
		 {
			default:
			case INPUT:
				 	callBackFileType = Callback.FileTypeValue.INPUT;
				 	break;
				 	
		    case TEMPLATE:
				 callBackFileType = Callback.FileTypeValue.TEMPLATE;
				 break;
			case OTHER:
				 callBackFileType = Callback.FileTypeValue.OTHER;
				 break;
		    case PATH:
				 callBackFileType = Callback.FileTypeValue.PATH;
				 break;	 
		}
		
		 
		 Callback.OpenFileResponse resp =  m_CBHandler.openFile(callBackFileType,fileName);
		 

			if(null != resp)
			{
				SeekableByteChannel6 redirectedIO = resp.getRedirectedIO();
				// The order is the reverse of createNewFile: redirected IO wins here, and the sink
				// is used only when no redirected IO was given.
				if(null != redirectedIO)
				{
					return(new  OpenFileResponse(new SeekableByteChannel6ToBasicIO(redirectedIO)));	
				}

				else
					return(new  OpenFileResponse( resp.getSink()));
			}
			else return null;
		 
		}
	
	}
	@Override
	public OILinkMessages.MarginText newPageResponse(long pageNumber) {
		
		// If an implementation is not available
		if (null == m_CBHandler)
			return null;
		else {
			Callback.NewPageResponse res = m_CBHandler.prepareNewPage(pageNumber);
			if (null == res) {
				return null;
			} else {
				// Only the margin-text data of the caller's response is passed back to OILink.
				return res.getMarginTextGPBData();
			}
		}
	}


	@Override
	public void pageInfoSlideNotes(long pageNo, String[] notes) {
		if (m_CBHandler != null) {
			m_CBHandler.pageInfoSlideNotes(pageNo, notes);
		}
	}

	@Override
	public void pageInfoVisibility(long pageNo, Boolean visibilityStatus) {
		if (m_CBHandler != null) {
			m_CBHandler.pageInfoVisibility(pageNo, visibilityStatus);
		}
	}

	@Override
	public CreateTempFileResponse createTempFile() throws IOException {

		// If an implementation is not available
		if (null == m_CBHandler)
			return null;
		else {
			Callback.CreateTempFileResponse tempResp = m_CBHandler.createTempFile();
			if (null != tempResp) 
			{
				SeekableByteChannel6 redirectedIO = tempResp.getRedirectedIO();
				if (null != redirectedIO)
				{
					return new CreateTempFileResponse(
							new SeekableByteChannel6ToBasicIO(redirectedIO));
				} 
				// A temp-file response without redirected IO gives null, the same result as no
				// response at all.
				return null;
			} 
			else
				return null;
		}
	}	
	
	@Override
	public void pageHasRedaction(long pageNumber)
	{
		// Redaction notices are dropped when no handler was supplied.
		if(null == m_CBHandler)
			return;
		m_CBHandler.pageHasRedaction(pageNumber);
	}

}
