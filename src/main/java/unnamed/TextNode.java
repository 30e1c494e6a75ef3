/*
 * A text node with type code 10 whose string form is its raw text; Engine.process trims it and
 * draws it one character at a time.
 */
package unnamed;

public final class TextNode extends TypedNode
{
	private String text;


	public TextNode(String text)
	{
		super(10);
		this.text = text;
	}


	public final String getText()
	{
		return this.text;
	}

	
	public final String toString()
	{
		return this.text;
	}
}
