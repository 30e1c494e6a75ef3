/*
 * Application entry point. The constructor builds a canvas and an Engine and links the engine back
 * to this MIDlet. It adds a single command, reads layout properties and shows the canvas. Choosing
 * that command calls exit(false), which runs destroyApp and then notifyDestroyed.
 */
package org.obvetia.app;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.garlarix.middleware.midlet.Garlarix;

import unnamed.Engine;
import unnamed.FrameTimer;
import unnamed.GameScreen;
import unnamed.KeyFreeCanvas;

public class Ayane extends Garlarix implements CommandListener
{
	private Command buyCommand = null;
	private GameScreen screen = null;
	private Engine engine = null;


	public Ayane()
	{
		// setUp has to run first, because the command, the listener and readProperties below all
		// use the screen and engine it creates.
		this.setUp();

		this.buyCommand = new Command("buy", Command.EXIT, 0);
		this.screen.addCommand(this.buyCommand);
		this.screen.setCommandListener(this);
		// readProperties reads MIDlet properties through the reference that setGarlarix stored,
		// and a missing or non-numeric value makes Integer.parseInt throw.
		this.engine.readProperties();

		Display.getDisplay(this).setCurrent(this.screen);
	}
	
	private void setUp()
	{			
		try
		{		
			this.screen = new KeyFreeCanvas(true);
		} 
		catch (Exception e)
		{
		    e.printStackTrace();
		}
		
		this.engine = new Engine(this.screen, new FrameTimer(20000));
		// The MIDlet is set before this init call so that a failed script load here can exit the
		// MIDlet, while the init run inside the Engine constructor has no MIDlet yet and only
		// prints the error.
		this.engine.setGarlarix(this);
		this.engine.init();
		this.screen.setLoop(this.engine);
	}


	public void commandAction(Command command, Displayable displayable)
	{
		if (command == this.buyCommand)
		{
			this.exit(false);
		}
	}

}
