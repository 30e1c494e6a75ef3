/*
 * On a start tag it moves the engine to the next line and returns 0, the success code; the end
 * hook does nothing.
 */
package unnamed;

public
final
class StopHandler implements TagHandler
{
    public StopHandler(Engine engine)
    {
        this.engine = engine;
    }

    public final int handleEnd()
    {
        return 0;
    }

    public final int handle(StartTag startTag)
    {
        engine.nextLine();
        return 0;
    }

    private Engine engine;
}
