/*
 * Named holder for a namespace binding, with its own handler table. getName and toString both
 * return the name, which ContentBuilder uses as the tag prefix.
 */
package unnamed;

import java.util.Hashtable;

public
final
class Section
{
    public Section(final String name)
    {
        this.name = name;
        handlers = new Hashtable();
    }

    public final String getName()
    {
        return name;
    }

    public final Hashtable getHandlers()
    {
        return handlers;
    }

    public final String toString()
    {
        return name;
    }

    private String name;
    private Hashtable handlers;
}
