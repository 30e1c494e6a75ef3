package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts Ayane in MicroEmulator (Headless, in this JVM, as the README's start
 * does with a window) and goes through its story with FIRE, as a player would.
 */
final class Story
{
	final MIDlet midlet;
	final Engine engine;
	final GameCanvas screen;

	/** the text before each wait, in the order the story waited */
	final Vector shown = new Vector();


	/**
	 * Runs the given test script as /start.xml, or the program's own one when null.
	 */
	Story(String script) throws Exception
	{
		File shadow = new File(new File(Story.class.getResource("/side.xml").toURI()).getParentFile(), "start.xml");
		// The file is deleted first so a script copied by an earlier Story does not stay. With no
		// script, the program's own start.xml runs.
		shadow.delete();
		if (script != null)
		{
			Files.copy(Story.class.getResourceAsStream(script), shadow.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}

		// The system class loader lets the MIDlet's fields be cast to this test's Engine and
		// GameCanvas.
		Headless.main(new String[] { "--usesystemclassloader", "org.obvetia.app.Ayane", "--propertiesjad", "Ayane.jad" });

		this.midlet = MIDletBridge.getCurrentMIDlet();
		this.engine = (Engine) this.field("engine");
		this.screen = (GameCanvas) this.field("screen");
		this.waitForWait(null);
	}


	private Object field(String name) throws Exception
	{
		Field field = this.midlet.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(this.midlet);
	}


	boolean ended()
	{
		// The story has ended once the bridge no longer holds this MIDlet.
		return MIDletBridge.getCurrentMIDlet() != this.midlet;
	}


	/** Presses FIRE and goes on to the next wait or to the end. */
	void fire() throws InterruptedException
	{
		// The node before the press is kept so the wait being left is not taken as the next one.
		TypedNode at = this.engine.nodes.getNode(this.engine.cursor.current());
		MIDletBridge.getGameCanvasKeyAccess(this.screen).recordKeyPressed(this.screen, Canvas.FIRE);
		MIDletBridge.getGameCanvasKeyAccess(this.screen).recordKeyReleased(this.screen, Canvas.FIRE);
		this.waitForWait(at);
	}


	/** Goes through every wait to the end of the story. */
	void toEnd() throws InterruptedException
	{
		// The number of presses is capped at 50 so a story that never ends cannot loop forever.
		for (int i = 0; i < 50 && !this.ended(); i++)
		{
			this.fire();
		}
	}


	private void waitForWait(TypedNode leaving) throws InterruptedException
	{
		// 500 tries of 20 ms give about 10 seconds before failing.
		for (int i = 0; i < 500; i++)
		{
			if (this.ended())
			{
				return;
			}
			int at = this.engine.cursor.current();
			if (this.engine.getState().equals("st_cw") && this.engine.nodes.getNode(at) != leaving)
			{
				// The node just before the cursor holds the text shown before this wait.
				this.shown.addElement(this.engine.nodes.getNode(at - 1).toString().trim());
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("the story neither waits nor ends");
	}
}
