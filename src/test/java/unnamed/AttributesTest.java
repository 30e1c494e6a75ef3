package unnamed;

import org.junit.Test;

public class AttributesTest
{
	/** A script that is not on the class path is a StageException, which Engine.init and loadChapter report. */
	@Test(expected = StageException.class)
	public void missingScriptIsAStageException() throws Exception
	{
		// The script is missing, so load fails before parsing starts.
		new Attributes(new NodeList(10), new ContentHandler()).load("/missing.xml");
	}
}
