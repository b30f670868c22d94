package com.oracle.outsidein;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

/**
 * A byte channel that has the concept of a position and reading/writing can be done from that point in the
 * underlying stream. It has the same basic functions as the SeekableByteChannel class in the java.nio.channels
 * package.
 */
public interface SeekableByteChannel6 extends ByteChannel
{
    /**
     * Sets the position. The position is available to be read by using {@link #position()}. The size can be
     * retrieved by using {@link #size()}.
     * 
     * @param newPosition the position to set the channel to.
     * @return this object.
     * @throws IOException an I/O exception occurred.
     */
    SeekableByteChannel6 position( long newPosition ) throws IOException;

    /**
     * Gets the current position in the channel so that operations can be carried out there.
     * 
     * @return the current position of the channel.
     * @throws IOException an I/O exception occurred.
     */
    long position() throws IOException;

    /**
     * Reads data from the channel beginning at the current position into the given buffer.
     * 
     * @param dst the buffer to read into.
     * @return the number of bytes read.
     * @throws IOException an I/O exception occurred.
     */
    int read(ByteBuffer dst) throws IOException;

    /**
     * Size of the channel's underlying file.
     * 
     * @return the size of the file in bytes.
     * @throws IOException an I/O exception occurred.
     */
    long size() throws IOException;

    /**
     * Truncates the underlying file to the specific size.
     * 
     * @param size the size to truncate the underlying file to.
     * @return this object.
     * @throws IOException an I/O exception occurred.
     */
    SeekableByteChannel6 truncate(long size) throws IOException;

    /**
     * Writes data from the given buffer into the channel beginning at the current position.
     * 
     * @param src the data to write to the channel.
     * @return the number of bytes written.
     * @throws IOException an I/O exception occurred.
     */
    int write(ByteBuffer src) throws IOException;
}
