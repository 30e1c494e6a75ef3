/*
 * Base for parse nodes, each identified by an int type code. By default toString prints the code,
 * and any TypedNode with the same code counts as equal. Subclasses narrow this by also comparing
 * their printed text.
 */
package unnamed;

public
abstract
class TypedNode
{
    protected TypedNode(final int type)
    {
        this.type = type;
    }

    public final int getType()
    {
        return type;
    }

    public String toString()
    {
        return String.valueOf(type);
    }

    public boolean equals(final Object obj)
    {
        if ( !(obj instanceof TypedNode) )
            return false;

        final TypedNode typedNode = (TypedNode)obj;
        if (type == typedNode.type)
            return true;
        else
            return false;
    }

    private int type;
}
