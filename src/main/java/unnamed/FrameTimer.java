/*
 * Measures milliseconds since the last reset, and elapsed returns 0 once the timeout is reached;
 * for example, with timeout 20000 and 25000 ms passed it returns 0.
 */
package unnamed;

public final class FrameTimer
{
	private long timeout = 0;
	private long lastTime = 0;


	public FrameTimer(long timeout)
	{
		this.timeout = timeout;
	}


	public final long reset()
	{
		this.lastTime = System.currentTimeMillis();

		return this.lastTime;
	}


	public final long elapsed()
	{
		long elapsed = System.currentTimeMillis() - this.lastTime;

		if (elapsed < this.timeout)
			return elapsed;
		else
			return 0L;
	}
}
