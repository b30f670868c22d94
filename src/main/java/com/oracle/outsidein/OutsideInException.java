package com.oracle.outsidein;

/**
 * Represents an error condition that occurred during the processing of an operation.
 */
public class OutsideInException  extends Exception
{
    private static final long serialVersionUID = -4112896763753267184L;

    /**
     * Constructs an instance of <code>OutsideInException</code> with no specified detail message.
     */
    public OutsideInException()
    {
    }

    /**
     * Constructs an instance of <code>OutsideInException</code> with the specified detail message.
     * @param msg the detail message.
     */
    public OutsideInException(String msg)
    {
        super(msg);
    }

    /**
     * Constructs an instance of <code>OutsideInException</code> with the specified cause.
     * @param cause the cause of the exception.
     */
    public OutsideInException(Throwable cause)
    {
        // The superclass no-argument constructor runs first, so the message is null rather than
        // derived from the cause; initCause throws if called again on this instance.
        this.initCause(cause);
    }

    /**
     * Constructs an instance of <code>OutsideInException</code> with the specified cause and message.
     * @param msg the detail message.
     * @param cause the cause of the exception.
     */
    public OutsideInException(String msg, Throwable cause)
    {
        super(msg);
        this.initCause(cause);
    }
}
