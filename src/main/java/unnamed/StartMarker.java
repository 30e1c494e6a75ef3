/*
 * A node with type code 4 that marks a document's start, and Engine.process skips it. Equality
 * needs TypedNode equality and the owning Document to equal the other object.
 */
package unnamed;

public final class StartMarker extends TypedNode
{
	private Document owner = null;

	public StartMarker(Document owner)
	{
		super(4);

		this.owner = owner;
	}


	public final String toString()
	{
		return "start document";
	}


	public final boolean equals(Object object)
	{
		if (super.equals(object) == false)
			return false;

		return this.owner.equals(object);
	}
}
