/*
 * A node with type code 5 that marks a document's end, and Engine.process exits the MIDlet when it
 * meets one. Equality needs TypedNode equality and the owning Document to equal the other object.
 */
package unnamed;

public final class EndMarker extends TypedNode
{
	private Document owner = null;


	public EndMarker(Document owner)
	{
		super(5);

		this.owner = owner;
	}


	public final String toString()
	{
		return "end Document";
	}


	public final boolean equals(Object object)
	{
		if (super.equals(object) == false)
			return false;

		return this.owner.equals(object);
	}
}
