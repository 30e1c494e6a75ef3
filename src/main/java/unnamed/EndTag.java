/*
 * Node for a closing tag, type 7, printed as </prefix:name>. Equality needs the same node type and
 * the same printed text, so two end tags with the same prefix and local name match even if their
 * namespaces differ.
 */
package unnamed;

public
final
class EndTag extends TypedNode
{
    public EndTag(final QualifiedName name)
    {
        super(7);
        this.name = name;
    }

    public final QualifiedName getName()
    {
        return name;
    }

    public final String toString()
    {
        return "</" + name.toString() + ">";
    }

    public final boolean equals(final Object obj)
    {
        if( !super.equals(obj) )
            return false;

        if( toString().equals(obj.toString()) )
            return true;
        else
            return false;
    }

    private QualifiedName name;
}
