/*
 * A forward cursor over a NodeList that starts before the first element, at index -1, and moves by
 * next or jumps by seek.
 */
package unnamed;

public final class ChildList
{

	private NodeList events = null;
	private int index = -1;


	private ChildList()
	{

	}


	public ChildList(NodeList events)
	{
		this.events = events;
	}


	/**
	 * Throws when no element is left; for example, with size 3 and index 2 the next call fails.
	 */
	public final int next()
	{
		if ((this.index + 1 < this.events.size()) == false)
		{
			throw new IndexOutOfBoundsException("");
		}

		return ++this.index;
	}


	/**
	 * The number of elements consumed so far.
	 */
	public final int count()
	{
		return this.index + 1;
	}


	/**
	 * -1 is accepted so the cursor can be rewound to before the first element.
	 */
	public final void seek(int position)
	{
		if (!(-1 <= position && position < this.events.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		this.index = position;
	}


	public final int current()
	{
		return this.index;
	}
}
