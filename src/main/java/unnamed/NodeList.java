/*
 * Ordered list of nodes, backed by a Vector, that is appended at the end and read by index. It
 * also holds a single ChildList, built with a reference to this list, which handlers use as the
 * engine's cursor over these nodes.
 */
package unnamed;

import java.util.Vector;

public
final
class NodeList
{
    public NodeList()
    {
        nodes = new Vector();
    }

    public NodeList(final int numChildren)
    {
        nodes = new Vector(10);
    }

    public final TypedNode getNode(final int index)
    {
        return (TypedNode)nodes.elementAt(index);
    }

    public final void add(final TypedNode node)
    {
        nodes.addElement(node);
    }

    public final int size()
    {
        return nodes.size();
    }

    public final ChildList getChildList()
    {
        return childList;
    }

    /**
     * Created once per list, so every getChildList call returns this same object.
     */
    private ChildList childList = new ChildList(this);
    private Vector nodes;
}
