/*
 * A name/value node whose type code comes from Defaults.defaultStage, and whose prefix and
 * namespace arguments are not stored. Its string form is name='value', and two attributes are
 * equal when TypedNode equality holds and their string forms match.
 */
package unnamed;

public final class Attribute extends TypedNode
{
	private String name = null;
	private String value = null;


	public Attribute(String name, String value, String prefix,
			String namespace)
	{
		super(Defaults.defaultStage);
		this.name = name;
		this.value = value;
	}
	
	
	public final String getName()
	{
		return this.name;
	}
	
	
	public final String getValue()
	{
		return this.value;
	}


	public final String toAttributeString()
	{
		// For example name "id" and value "a1" give id='a1'; a null name or value is written as
		// "null".
		StringBuffer buffer = new StringBuffer(String.valueOf(this.name)).append("=")
				.append("'").append(this.value).append("'");

		return buffer.toString();
	}


	public final String toString()
	{
		return this.toAttributeString();
	}


	public final boolean equals(Object object)
	{
		if (super.equals(object) == false)
			return false;

		if (this.toString().equals(object.toString()) == false)
			return false;

		return true;
	}
}
