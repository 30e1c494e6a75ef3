package unnamed;

import java.util.Stack;

public final class Interpreter
{
	private Engine screen = null;

	private Stack stack = null;

	private SourceHandler jumpHandler = null;
	private PopHandler returnHandler = null;


	public Interpreter(Engine screen)
	{
		this.screen = screen;

		this.stack = new Stack();
		this.jumpHandler = new SourceHandler(this, screen);
		this.returnHandler = new PopHandler(this, screen);
	}


	public final TagHandler getHandler(String command)
	{
		if (command.equals("jump"))
			return this.jumpHandler;

		if (command.equals("return"))
			return this.returnHandler;

		return null;
	}


	static Engine screenOf(Interpreter interpreter)
	{
		return interpreter.screen;
	}


	static Stack stackOf(Interpreter interpreter)
	{
		return interpreter.stack;
	}
}
