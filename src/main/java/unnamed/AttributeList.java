/*
 * An ordered list of Attribute nodes with type code 3, kept in a Vector whose initial capacity is
 * the constructor argument.
 */
package unnamed;

import java.util.Vector;

public final class AttributeList extends TypedNode
{
	private Vector attributes = null;


	public AttributeList(int length)
	{
		super(3);
		this.attributes = new Vector(length);
	}


	/**
	 * Lists are equal only when they have the same size and equal attributes at each position, so
	 * the same attributes in a different order compare unequal.
	 */
	public final boolean equals(Object object)
	{
		if (object instanceof AttributeList == false)
			return false;

		AttributeList list = (AttributeList) object;

		int length = list.attributes.size();

		if (this.attributes.size() != length)
			return false;

		Attribute attribute = null;

		for (int i = 0; i < length; i++)
		{
			attribute = this.attributeAt(i);

			if (list.attributeAt(i).equals(attribute) == false)
				return false;
		}

		return true;
	}


	private Attribute attributeAt(int i)
	{
		return (Attribute) this.attributes.elementAt(i);
	}


	/**
	 * Scans the whole list without stopping early, so with duplicate names the last match wins;
	 * null means no attribute has that name.
	 */
	public final Attribute getAttribute(String name)
	{
		Attribute attribute = null;

		for (int i = 0; i < this.attributes.size(); i++)
		{
			String attributeName = ((Attribute) this.attributes.elementAt(i)).getName();

			if (attributeName.equals(name))
			{
				attribute = (Attribute) this.attributes.elementAt(i);
			}
		}

		return attribute;
	}


	/**
	 * Each attribute is preceded by one space, for example " a='1' b='2'", and an empty list gives
	 * "".
	 */
	public final String toString()
	{
		String string = "";

		for (int i = 0; i < this.attributes.size(); i++)
			string += " " + ((Attribute) this.attributes.elementAt(i)).toAttributeString();

		return string;
	}


	/**
	 * Duplicates are not checked, and the result is always true.
	 */
	public final boolean addAttribute(Attribute attribute)
	{
		this.attributes.addElement(attribute);
		return true;
	}
}
