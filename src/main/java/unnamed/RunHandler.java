/*
 * On a start tag it asks the engine to move to the next page and returns 0, the success code; the
 * end hook does nothing.
 */
package unnamed;

public
final
class RunHandler implements TagHandler
{
    public RunHandler(Engine engine)
    {
        this.engine = engine;
    }

    public final int handleEnd()
    {
        return 0;
    }

    public final int handle(StartTag startTag)
    {
        engine.nextPage();
        return 0;
    }

    private Engine engine;
}
