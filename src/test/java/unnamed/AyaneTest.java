package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

public class AyaneTest
{
	/** The shipped story starts from the JAD, waits, goes on with FIRE and ends the MIDlet at its end. */
	@Test
	public void shippedStoryGoesThroughEachWaitToTheEnd() throws Exception
	{
		Story story = new Story(null);
		assertEquals("org.obvetia.app.Ayane", story.midlet.getClass().getName());
		// At the first wait, the cursor stands on the closing tag of the first paragraph.
		assertEquals("</novel:p>", story.engine.nodes.getNode(story.engine.cursor.current()).toString());

		// With no key pressed, the story stays at the same wait and shows nothing more.
		Thread.sleep(300);
		assertEquals("st_cw", story.engine.getState());
		assertEquals(1, story.shown.size());

		story.fire();
		assertEquals("<novel:cw>", story.engine.nodes.getNode(story.engine.cursor.current()).toString());

		story.toEnd();
		assertEquals(Arrays.asList(new String[] { "Press FIRE to go on.", "A new page.", "After a wait.", "In the chapter.", "Back from the chapter. The end." }), story.shown);
		assertTrue(story.ended());
	}


	/** The loop, suspended and set running again from another thread, goes on with the story. */
	@Test
	public void suspendedLoopRunsAgain() throws Exception
	{
		Story story = new Story(null);
		story.engine.setState("st_sus");
		Thread.sleep(300);
		story.engine.setState("st_run");
		story.toEnd();
		assertTrue(story.ended());
	}


	/** The "buy" command on the screen ends the MIDlet. */
	@Test
	public void buyEndsTheMidlet() throws Exception
	{
		Story story = new Story(null);
		DisplayAccess display = MIDletBridge.getMIDletAccess(story.midlet).getDisplayAccess();
		Command buy = ((CommandUI) display.getCurrentUI().getCommandsUI().elementAt(0)).getCommand();
		assertEquals("buy", buy.getLabel());

		display.commandAction(buy, story.screen);
		assertTrue(story.ended());
	}


	/** Text is drawn inside the frame, wraps at its width, lb starts a line, pb clears the page. */
	@Test
	public void textStaysInsideTheFrame() throws Exception
	{
		Story story = new Story("/text.xml");
		int x = Integer.parseInt(story.midlet.getAppProperty("frame-x"));
		int y = Integer.parseInt(story.midlet.getAppProperty("frame-y"));
		int lineHeight = Font.getDefaultFont().getHeight();

		int[] ink = ink(story);
		// The first page fills at least a second line.
		assertTrue(ink[3] >= y + lineHeight);

		story.fire();
		ink = ink(story);
		// After the page break, only the first line of the frame has ink.
		assertTrue(ink[1] >= y && ink[3] < y + lineHeight);

		story.fire();
		ink = ink(story);
		assertTrue(ink[0] >= x && ink[1] >= y && ink[3] >= y + lineHeight);
		assertTrue(ink[2] < x + Integer.parseInt(story.midlet.getAppProperty("frame-widh")));
		assertTrue(ink[3] < y + Integer.parseInt(story.midlet.getAppProperty("frame-height")));
		assertFalse(story.ended());
	}


	/** The character after a full page is drawn at the top of a new page. */
	@Test
	public void textPastAFullPageStartsANewOne() throws Exception
	{
		Story story = new Story(null);
		Font font = Font.getDefaultFont();
		// Page length in characters is characters per line times lines per frame. For a width of
		// 200, a character width of 12, a height of 100 and a font height of 15, that is 16 * 6 =
		// 96.
		int page = Integer.parseInt(story.midlet.getAppProperty("frame-widh")) / font.charWidth('あ') * (Integer.parseInt(story.midlet.getAppProperty("frame-height")) / font.getHeight());
		// With the W here and the loop, the script holds page + 1 characters, one past a full
		// page.
		StringBuffer script = new StringBuffer("<novel:story xmlns:novel=\"http://www.ayane.org/novel\"><novel:p>W");
		for (int i = 0; i < page; i++)
		{
			script.append('W');
		}
		// page.xml is written beside side.xml so that Story can load it as /page.xml from the
		// class path.
		Files.write(new File(new File(Story.class.getResource("/side.xml").toURI()).getParentFile(), "page.xml").toPath(), script.append("</novel:p></novel:story>").toString().getBytes("UTF-8"));

		story = new Story("/page.xml");
		int[] ink = ink(story);
		// Ink only on the frame's first line means the extra character started a new page.
		assertTrue(ink[2] >= 0 && ink[3] < Integer.parseInt(story.midlet.getAppProperty("frame-y")) + font.getHeight());
	}


	/** The bounds of what is drawn on the shown part of the buffer: left, top, right, bottom. */
	private static int[] ink(Story story)
	{
		int width = Integer.parseInt(story.midlet.getAppProperty("screen-widh"));
		int height = Integer.parseInt(story.midlet.getAppProperty("screen-height"));
		int[] pixels = new int[width * height];
		Image buffer = story.engine.getBuffer();
		buffer.getRGB(pixels, 0, width, 0, 0, width, height);

		// The bounds start inverted so min and max take the first ink pixel. If nothing is drawn,
		// right and bottom stay -1.
		int[] ink = { width, height, -1, -1 };
		for (int i = 0; i < pixels.length; i++)
		{
			// Alpha is masked off; any pixel that is not white counts as ink.
			if ((pixels[i] & 0xffffff) != 0xffffff)
			{
				// Index i is column i % width and row i / width. For a width of 240, i = 500 is
				// column 20 of row 2.
				ink[0] = Math.min(ink[0], i % width);
				ink[1] = Math.min(ink[1], i / width);
				ink[2] = Math.max(ink[2], i % width);
				ink[3] = Math.max(ink[3], i / width);
			}
		}
		return ink;
	}
}
