/*
 * Name node, type 1, holding a local name, a prefix and a namespace. Equality compares the node
 * type and the printed form, so the namespace plays no part in it.
 */
package unnamed;

public
final
class QualifiedName extends TypedNode
{
    public QualifiedName(final String localName, final String prefix, final String namespace)
    {
        super(1);
        this.localName = localName;
        this.prefix = prefix;
        this.namespace = namespace;
    }

    public final String getLocalName()
    {
        return localName;
    }

    public final String getPrefix()
    {
        return prefix;
    }

    public final String getNamespace()
    {
        return namespace;
    }               

    public final String toString()
    {
        // With prefix novel and local name label this prints novel:label; with a null or empty
        // prefix it prints just label.
        if (prefix != null && !prefix.equals("") )
            return prefix + ":" + localName;
        else
            return localName;
    }

    public final boolean equals(final Object obj)
    {
        if ( !super.equals(obj) )
            return false;

        if (toString().equals(obj.toString()) )
            return true;
        else
            return false;
    }

    private String localName;
    private String prefix;
    private String namespace;
}
