/*
 * Links a source engine and a target engine; apply has the target process the source and passes on
 * any WrappedException. The node list given to the constructor is not stored.
 */
package unnamed;

public
final
class Transition
{
    private Transition()
    {
    }

    public Transition(NodeList nodes, Engine source, Engine target)
    {
        this.source = source;
        this.target = target;
    }

    public final void apply() throws WrappedException
    {
        target.process(source);
    }

    private Engine source;
    private Engine target;
}
