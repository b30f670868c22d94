package net.solbero.oilink;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class OILinkCallback {
	private OILink oil = null;

	/**
	 * Until this is called, INPUT and TEMPLATE lookups always return null.
	 */
	void setOILink(OILink oil) {
		this.oil = oil;
	}

	/*
	 * The fileid is a server assigned file id for interactions with the outside-in server.
	 */
	public void newFileInfo(int fileId, int parentId, OILinkMessages.Association association, String fullPathName, String url)
			throws IOException {
	}

	public CreateNewFileResponse createNewFile(int fileId, int id, OILinkMessages.Association association, String path)
			throws IOException {
		return null;
	}

	public CreateTempFileResponse createTempFile() throws IOException {
		return null;
	}

	/**
	 * Callback to retrieve files as requested by the server. The fileName
	 * parameter is one of the following: <ul><li>Just a file name (such as
	 * newd.soi). In this case, the file is looked up in the input or template
	 * directory. <li> A full path like "c:/newd.soi" or "/usr/var/newd.soi".
	 * The file is returned from the path specified. </ul>
	 * 
	 * @param type The type of file. INPUT meaning the file is a source file,
	 *            TEMPLATE meaning it is a template file, or PATH meaning the
	 *            name is a path.
	 * @param fileName The file name or the path. See method description.
	 * @return Return the opened file, or null if it cannot be found.
	 * @throws IOException
	 */
	public OpenFileResponse openFile(OILinkMessages.OpenFileCallback.FileType type, String fileName) throws IOException {
		// This stays null, meaning not found, when no OILink is set, the directory is unset, the
		// name escapes the directory, or the file is missing.
		OpenFileResponse rc = null;

		File file;
		switch (type) {
		case INPUT:
			// Attempt to read the file from the input directory.
			if (oil != null && oil.getInputDiectory() != null) {
				file = new File(oil.getInputDiectory(), fileName);
				// Names that resolve outside the input directory give null even when the file
				// exists. Containment is checked before existence.
				if (isWithin(new File(oil.getInputDiectory(), ""), file) && file.exists()) {
					rc = new OpenFileResponse(file);
				}
			}
			break;
		case TEMPLATE:
			// If the template directory is defined, then check it.
			if (oil != null && oil.getTemplateDiectory() != null) {
				file = new File(oil.getTemplateDiectory(), fileName);
				if (isWithin(new File(oil.getTemplateDiectory(), ""), file) && file.exists()) {
					rc = new OpenFileResponse(file);
				}
			}
			break;
		case PATH:
			// If the path exists as a File, return it.
			file = new File(fileName);
			if (file.exists()) {
				rc = new OpenFileResponse(file);
			}
			break;
		}
		
		return rc;
	}

	/**
	 * Canonical paths resolve ".." and symbolic links before comparing, so "sub/../../x" is judged
	 * by where it really points. The trailing separator stops a sibling such as "/data/input2/a"
	 * from matching base "/data/input". The directory itself never counts as within, because
	 * "/data/input" lacks the trailing separator.
	 */
	private static boolean isWithin(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		String path = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return path.startsWith(prefix);
	}

	/**
	 * Requests the header or footer text for a new page.
	 * 
	 * @param pageId A server assigned page number indicating what page to export.
	 * @return A {@link OILinkMessages.MarginText} cmd. Return null if no margin text is needed.
	 */
	public OILinkMessages.MarginText newPageResponse(long pageId) {
		return null;
	}

	/**
	 * Provides the slide notes for a slide.
	 * 
	 * @param pageId The Outside In assigned page number associated with this slide.
	 * @param slideNotes Array of strings for the slide notes.
	 */
	public void pageInfoSlideNotes(long pageId, String[] slideNotes) {
	}

	/**
	 * Provides the visibility flag for a slide.
	 * 
	 * @param pageId The Outside In assigned page number associated with this slide.
	 * @param isVisible Indicates whether or not this is visible.
	 */
	public void pageInfoVisibility(long pageId, Boolean isVisible) {
	}

	/**
	 * Notification that a page has had redactions applied to it.
	 * @param pageId The Outside In assigned page number associated with this page.
	 */
	public void pageHasRedaction(long pageId) {

	}

	// Handle to the outputstream, etc., during file open.
	public class OpenFileResponse {
		private final BasicIO sink;

		/**
		 * Provide the file output to the Outside-in server
		 * @param sink The open BasicIO for the destination file.
		 */
		public OpenFileResponse(BasicIO sink) {
			this.sink = sink;
		}

		/**
		 * Provide the file output to the Outside-in server
		 * @param channel The open FileChannel for the destination file.
		 */
		public OpenFileResponse(FileChannel channel) {
			this.sink = new FileChannelToBasicIO(channel);
		}
		
		/**
		 * Provide the file to the Outside-in server, which only reads it
		 * @param file The existing file the outside-in server asked for.
		 * @throws IOException 
		 */
		public OpenFileResponse(File file) throws IOException {
			// Failing here gives a clear error before any BasicIO is built for a missing file.
			if (!file.exists()) {
				throw new OILinkException("File passed to OpenFileResponse must exist");
			}
			this.sink = new FileToBasicIO(file, false);
		}
		
		public BasicIO getSink() {
			return this.sink;
		}
	}

	public class CreateTempFileResponse {
		private final BasicIO sink;

		/**
		 * Provide the output from the Outside-in server
		 * @param sink The open sink for the destination file.
		 */
		public CreateTempFileResponse(BasicIO sink) {
			this.sink = sink;
		}

		public BasicIO getSink() {
			return this.sink;
		}
	}

	public class CreateNewFileResponse {
		private final BasicIO sink;
		private final String url;
		
		/**
		 * Provide the output to the Outside-in server
		 * @param sink The open sink for the destination file.
		 * @param url The URL associated with the new file.
		 */
		public CreateNewFileResponse(BasicIO sink, String url) {
			this.sink = sink;
			this.url = url;
		}
		
		/**
		 * Provide the output to the Outside-in server
		 * @param channel The open FileChannel for the destination file.
		 * @param url The URL associated with the new file.
		 */
		public CreateNewFileResponse(FileChannel channel, String url) {
			this.sink = new FileChannelToBasicIO(channel);
			this.url = url;
		}
		
		/**
		 * Provide the file output to the Outside-in server
		 * @param file The file generated by the outside-in server.
		 * @param url The URL associated with the new file.
		 * @throws IOException 
		 */
		public CreateNewFileResponse(File file, String url) throws IOException {
			// Unlike OpenFileResponse, this does not require the file to exist beforehand.
			this.sink = new FileToBasicIO(file, true);
			this.url = url;
		}
		
		public String getUrl() {
			return url;
		}

		public BasicIO getSink() {
			return this.sink;
		}
	}
}
