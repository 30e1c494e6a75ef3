package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class StoryTest
{
	/** A jump goes on after its label in the running script. */
	@Test
	public void jumpGoesOnAfterItsLabel() throws Exception
	{
		Story story = new Story("/jump.xml");
		story.toEnd();
		assertEquals(Arrays.asList(new String[] { "after the label" }), story.shown);
		assertTrue(story.ended());
	}


	/** A cached chapter is jumped into, returned from, and label jumps then read the labels of the script that runs. */
	@Test
	public void chapterIsEnteredAndLeft() throws Exception
	{
		Story story = new Story("/chapters.xml");
		// The chapter is in the cache as soon as the script loads, before any jump.
		assertTrue(story.engine.getScenes().containsKey("/side.xml"));
		story.toEnd();
		assertEquals(Arrays.asList(new String[] { "in the chapter", "back", "the end" }), story.shown);
		assertTrue(story.ended());
	}


	/** Each script error is reported and the story goes on to its next paragraph. */
	@Test
	public void scriptErrorsAreReportedAndTheStoryGoesOn() throws Exception
	{
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		PrintStream err = System.err;
		// Script errors are reported on System.err, so it is captured as UTF-8 to search the
		// report.
		System.setErr(new PrintStream(errors, true, "UTF-8"));
		try
		{
			Story story = new Story("/errors.xml");
			story.toEnd();
			// Each error skips the rest of its paragraph, so only the texts after each error are
			// shown.
			assertEquals(Arrays.asList(new String[] { "after a cache outside a meta", "after a meta in a meta", "after a jump to no cache", "after a broken chapter" }), story.shown);
			assertTrue(story.ended());
		}
		finally
		{
			// System.err is restored even if the story fails, so later tests print normally.
			System.setErr(err);
		}

		String report = errors.toString("UTF-8");
		assertTrue(report.contains("cache要素はmeta要素にネストされなければなりません。"));
		assertTrue(report.contains("meta要素は入れ子に出来ません。"));
		assertTrue(report.contains("キャッシュに /side.xml が存在しません。"));
		assertTrue(report.contains("StageException"));
		assertTrue(report.contains("ParseException"));
		// The parse error reports the line the parser reached in the broken chapter.
		assertTrue(report.contains("(position:3)"));
	}
}
