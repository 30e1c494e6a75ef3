/*
 * Creates one jump handler and one return handler that share this engine and one Stack, which they
 * reach through the package-private static accessors. getHandler returns null for any other
 * command name.
 */
package unnamed;

import java.util.Stack;

public final class Interpreter
{
	private Engine engine = null;

	private Stack stack = null;

	private SourceHandler jumpHandler = null;
	private PopHandler returnHandler = null;


	public Interpreter(Engine engine)
	{
		this.engine = engine;

		this.stack = new Stack();
		this.jumpHandler = new SourceHandler(this, engine);
		this.returnHandler = new PopHandler(this, engine);
	}


	public final TagHandler getHandler(String command)
	{
		if (command.equals("jump"))
			return this.jumpHandler;

		if (command.equals("return"))
			return this.returnHandler;

		return null;
	}


	static Engine engineOf(Interpreter interpreter)
	{
		return interpreter.engine;
	}


	static Stack stackOf(Interpreter interpreter)
	{
		return interpreter.stack;
	}
}
