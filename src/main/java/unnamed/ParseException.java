/*
 * An exception whose message joins the text, the position and the cause. When a cause is set,
 * printStackTrace prints the message and then the cause's own trace.
 */
package unnamed;

public final class ParseException extends Exception
{
	private Throwable cause = null;


	public ParseException(String message)
	{
		super(message);
	}


	public ParseException(String message, Position position, Throwable cause)
	{
		// For example, message "bad", position 12 and no cause give "bad (position:12) ", and a
		// null message makes the text start at "(position:".
		super(new StringBuffer(message == null ? "" : message + " ")
			.append(position == null ?  "" : "(position:" + position.getPosition() + ") ")
			.append(cause == null ? "" : "caused by: " + cause)
			.toString());
		this.cause = cause;
	}


	public final void printStackTrace()
	{
		if (this.cause == null)
		{
			super.printStackTrace();
		} 
		else
		{
			// Locking System.err keeps the message line and the cause's trace together.
			synchronized (System.err)
			{
				System.err.println(super.getMessage() + "; nested exception is:");
				this.cause.printStackTrace();
			}
		}
	}
}
