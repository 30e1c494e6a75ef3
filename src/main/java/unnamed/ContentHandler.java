package unnamed;

/**
 * Callback base whose methods do nothing; subclasses override only the events they need.
 */
public class ContentHandler
{
	public void beginDocument()
	{
		//	do nothing
	}


	public void endDocument()
	{
		//	do nothing
	}


	public void bindNamespace(String prefix, String namespace)
	{
		//	do nothing
	}


	public void startElement(String namespace, String name, Attributes attributes)
	{
		//	do nothing
	}


	public void endElement(String namespace, String name)
	{
		//	do nothing
	}


	public void characters(char[] characters, int offset, int length)
	{
		//	do nothing
	}
}
