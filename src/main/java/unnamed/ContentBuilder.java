/*
 * Receives parse callbacks and turns each one into a node appended to the shared NodeList: markers
 * for document start and end, text nodes, and start and end tags. The prefix of each tag is looked
 * up from the namespace bindings. It counts every node it adds, and for each novel:label start tag
 * it records that count by id in a table that getLabelIds hands out for jumps. bindNamespace must
 * run for a namespace before any element in it arrives, because startElement and endElement cast
 * the bound Section and call getName on it.
 */
package unnamed;

import java.util.Hashtable;

public
final
class ContentBuilder extends ContentHandler
{
    public ContentBuilder(Engine engine, NodeList nodes, BiMap bindings)
    {
        this.bindings = bindings;
        this.nodes = nodes;
        labelIds = new Hashtable();
    }

    public final void beginDocument()
    {
        nodes.add( new StartMarker(null) );
        ++count;
    }

    public final void endDocument()
    {
        nodes.add( new EndMarker(null) );
        ++count;
    }

    public final void characters(final char[] ch, final int start, final int length)
    {
        nodes.add( new TextNode(new String(ch, start, length)) );
        ++count;
    }

    public final void startElement(final String namespace, final String localName, final Attributes attrs)
    {
        // The prefix comes from the Section bound to this namespace by bindNamespace, not from the
        // text of the source.
        final Section xmlSection = (Section)bindings.get(namespace);
        final String prefix = xmlSection.getName();
        final AttributeList attributes = new AttributeList( attrs.getLength() );
        for(int curAttr = 0; curAttr < attrs.getLength(); curAttr++)
        {
            final Section section = (Section)bindings.get( namespace );
            final String attrPrefix = section.getName();
            attributes.addAttribute( new Attribute( attrs.getName(curAttr), attrs.getValue(curAttr), attrPrefix, attrs.getNamespace(curAttr) ) );
        }

        final StartTag startTag = new StartTag( new QualifiedName(localName, prefix, namespace), attributes);
        nodes.add(startTag);
        // count goes up with every add, so after this step it equals the number of nodes this
        // builder has appended. For example, after the start marker (count 1), a label tag stored
        // at index 1 makes count 2. If the list began empty, that is the index just past the
        // label.
        ++ count;

        // remember the position of each novel:label by its id
        if ( startTag.getName().getPrefix().equals("novel") && startTag.getName().getLocalName().equals("label") )
            labelIds.put( startTag.getAttributes().getAttribute("id").getValue(), new Integer(count) );
    }

    public final void endElement(String namespace, String localName)
    {
        final Section xmlSection = (Section)bindings.get( namespace );
        final String prefix = xmlSection.getName();
        nodes.add( new EndTag(new QualifiedName(localName, prefix, namespace)) );
        ++ count;
    }

    public final void bindNamespace(String prefix, String namespace)
    {
        // A null prefix becomes a Section with an empty name, so QualifiedName.toString prints
        // only the local name for tags in that namespace.
        Section section = new Section((prefix != null) ? prefix : "");
        bindings.put(section, namespace);
    }

    public final Hashtable getLabelIds()
    {
        return labelIds;
    }

    private BiMap bindings;
    private NodeList nodes;
    private Hashtable labelIds;
    private int count;
}
