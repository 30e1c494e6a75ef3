/*
 * Handles a cache start tag by asking the engine to load the chapter named in its src attribute.
 * It does this only while the router's in-meta flag is set, and throws otherwise.
 */
package unnamed;

final
class CacheHandler implements TagHandler
{
    public CacheHandler(HandlerRouter router)
    {
        this.router = router;
    }

    public final int handleEnd()
    {
        return 0;
    }

    public final int handle(StartTag startTag) throws WrappedException
    {
        if ( HandlerRouter.isInMeta(router) )
        {
            final String name = startTag.getAttributes().getAttribute("src").getValue();
            HandlerRouter.getEngine(router).loadChapter(name);
        }
        else
        {
            // Outside a meta element the tag is rejected with a WrappedException, so no chapter is
            // loaded.
            throw new WrappedException("cache要素はmeta要素にネストされなければなりません。");
        }
        
        return TagHandler.HANDLER_SUCCESS;
    }

    private HandlerRouter router;
}
