/*
 * Exception that holds another exception in its own field rather than in the platform's cause
 * chain. When one is held, getMessage prefers that exception's message, and falls back to its
 * toString if the message is null or empty. toString then prints the held exception's text, an
 * arrow, and this exception's own text.
 */
package unnamed;

public
class WrappedException extends Exception
{
    public WrappedException()
    {
        cause = null;
    }

    public WrappedException(final String message)
    {
        super(message);
        cause = null;
    }

    public WrappedException(final Exception exception)
    {
        // Chaining to the no-argument constructor leaves this exception's own message null, so
        // only the held exception supplies message text.
        this();
        cause = exception;
    }

    public WrappedException(final String message, final Exception exception)
    {
        super( message );
        cause = exception;
    }

    public String getMessage()
    {
        // A held exception always takes priority here, even when a message was also passed to the
        // constructor.
        if ( cause != null )
            return ( cause.getMessage() != null && cause.getMessage().length() != 0 ) ? cause.getMessage() : cause.toString();
        else
            return super.getMessage();
    }

    public String toString()
    {
        if ( cause != null )
            return cause.toString() + "->" + super.toString();
        else
            return super.toString();
    }

    private Exception cause;
}
