/*
 * Reads an XML script from the class path with a namespace-aware pull parser and turns each pull
 * event into a call on the ContentHandler, from beginDocument to endDocument. During startElement
 * the handler receives this object itself. Its attribute getters read the attributes of the
 * current start tag, and getPosition gives the parser's current line, so these are meaningful only
 * inside that callback. Setup and read failures become StageException at the model stage.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The script parser; while an element is started it also gives that
 * element's attributes, the way a pull parser does.
 */
public final class Attributes implements Position
{
	private NodeList nodes = null;
	private ContentHandler handler = null;
	private KXmlParser parser = null;


	public Attributes(NodeList nodes, ContentHandler handler) throws StageException
	{
		this.nodes = nodes;
		this.handler = handler;
		this.parser = new KXmlParser();

		try
		{
			// Namespace processing lets getNamespace and the per-depth namespace counts used in
			// load report prefixes and URIs.
			this.parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		}
		catch (XmlPullParserException exception)
		{
			throw new StageException(exception, StageException.MODELIZE_STAGE);
		}
	}


	public final void load(String name) throws StageException
	{
		InputStream stream = this.getClass().getResourceAsStream(name);

		if (stream == null)
		{
			throw new StageException(name + " が存在しません。", StageException.MODELIZE_STAGE);
		}

		try
		{
			// A null encoding lets the parser detect the encoding from the document itself.
			this.parser.setInput(stream, null);
			this.handler.beginDocument();

			for (int type = this.parser.next(); type != XmlPullParser.END_DOCUMENT; type = this.parser.next())
			{
				if (type == XmlPullParser.START_TAG)
				{
					int depth = this.parser.getDepth();

					// Only namespaces declared on this tag lie between the counts at depth-1 and
					// depth. For example, counts 1 and 3 give indices 1 and 2, bound before
					// startElement so the handler can resolve them.
					for (int i = this.parser.getNamespaceCount(depth - 1); i < this.parser.getNamespaceCount(depth); i++)
					{
						this.handler.bindNamespace(this.parser.getNamespacePrefix(i), this.parser.getNamespaceUri(i));
					}

					this.handler.startElement(this.parser.getNamespace(), this.parser.getName(), this);
				}
				else if (type == XmlPullParser.END_TAG)
				{
					this.handler.endElement(this.parser.getNamespace(), this.parser.getName());
				}
				else if (type == XmlPullParser.TEXT)
				{
					char[] text = this.parser.getText().toCharArray();
					this.handler.characters(text, 0, text.length);
				}
			}

			this.handler.endDocument();
		}
		catch (XmlPullParserException exception)
		{
			// Passing this as the Position lets the report carry the line where parsing stopped.
			throw new StageException(new ParseException("整形式のXMLではありません。", this, exception), StageException.MODELIZE_STAGE);
		}
		catch (IOException exception)
		{
			throw new StageException(exception, StageException.MODELIZE_STAGE);
		}
		finally
		{
			try
			{
				// The stream cannot be null here, because the missing-resource case throws before
				// the try.
				stream.close();
			}
			catch (IOException exception)
			{
				exception.printStackTrace();
			}
		}
	}


	public final NodeList getNodes()
	{
		return this.nodes;
	}


	public final int getPosition()
	{
		return this.parser.getLineNumber();
	}


	public final int getLength()
	{
		return this.parser.getAttributeCount();
	}


	public final String getName(int index)
	{
		return this.parser.getAttributeName(index);
	}


	public final String getValue(int index)
	{
		return this.parser.getAttributeValue(index);
	}


	public final String getNamespace(int index)
	{
		return this.parser.getAttributeNamespace(index);
	}
}
