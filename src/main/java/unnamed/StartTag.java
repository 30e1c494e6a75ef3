/*
 * Opening-tag node, type 6, holding a qualified name and an attribute list. It is printed as < and
 * the name, then the list's own text, then >. Equality needs the same node type and the same
 * printed text, so namespaces play no part in it.
 */
package unnamed;

public
final
class StartTag extends TypedNode
{
    public StartTag(final QualifiedName name, final AttributeList attributes)
    {
        super(6);
        this.name = name;
        this.attributes = attributes;
    }

    public final QualifiedName getName()
    {
        return name;
    }

    public final AttributeList getAttributes()
    {
        return attributes;
    }

    public final String toString()
    {
        // A null attribute list prints as a plain <name>.
        return "<" + name.toString() + ( attributes != null ? attributes.toString() : "" ) + ">";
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
    private AttributeList attributes;
}
