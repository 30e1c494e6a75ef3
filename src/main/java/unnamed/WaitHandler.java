/*
 * Sets the engine state to st_cw in the end hook, while its start-tag hook does nothing;
 * WaitTagHandler does the same from the start tag.
 */
package unnamed;

public
final
class WaitHandler implements TagHandler
{
    public WaitHandler(Engine engine)
    {
        this.engine = engine;
    }

    public final int handleEnd()
    {
        engine.setState("st_cw");
        return 0;
    }

    public final int handle(StartTag startTag)
    {
        return 0;
    }

    private Engine engine;
}
