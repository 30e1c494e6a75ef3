/*
 * Sets the engine state to st_cw as soon as the start tag is handled, while its end hook does
 * nothing; both hooks return 0.
 */
package unnamed;

public
final
class WaitTagHandler implements TagHandler
{
    public WaitTagHandler(Engine engine)
    {
        this.engine = engine;
    }

    public final int handleEnd()
    {
        return 0;
    }

    public final int handle(StartTag startTag)
    {
        engine.setState("st_cw");
        return 0;
    }

    private Engine engine;
}
