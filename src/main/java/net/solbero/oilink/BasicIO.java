package net.solbero.oilink;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A source or sink that the OILink native process reads from or writes to through io ids.
 */
public interface BasicIO {
	/**
	 * OILink calls open when the native side sends IOOPEN for this object's id.
	 */
	void open() throws IOException;

	boolean canRead();

	boolean canWrite();

	/**
	 * Reads into buffer from position; returns the count read, or -1 at the end.
	 */
	int readAt(long position, ByteBuffer buffer) throws IOException;

	/**
	 * OILink passes the whole payload of one IOWRITEBYTES message here, with the position taken
	 * from that message.
	 */
	void writeAt(long position, ByteBuffer buffer) throws IOException;

	/**
	 * The size is sent to the native side in IOGETFILESIZERESPONSE.
	 */
	long getSize() throws IOException;

	/**
	 * Called on IODATAEOF for this object's id and for every registered object in DACloseDocument.
	 * It declares no exception.
	 */
	void close();

	/**
	 * The file behind this source or sink, or null when there is none.
	 */
	File getUnderlyingFile();

	/**
	 * The name of the file behind this source or sink, or null when there is none.
	 */
	String getUnderlyingFileName();
}
