/*
 * Maps the tag names cache and meta to the single CacheHandler and MetaHandler it creates, and
 * returns null for any other tag. It also holds the engine and an in-meta flag, which handlers
 * read through the static accessors, so every handler built on this router sees the same flag.
 */
package unnamed;

public
final
class HandlerRouter
{
    public HandlerRouter(Engine engine)
    {
        this.engine = engine;
        cacheHandler = new CacheHandler(this);
        metaHandler = new MetaHandler(this);
    }

    public final TagHandler getHandler(String tag)
    {
        if (tag.equals("cache"))
            return cacheHandler;
        if (tag.equals("meta"))
            return metaHandler;
        else
            return null;
    }

    static void setInMeta(HandlerRouter router, boolean inMeta)
    {
        router.inMeta = inMeta;
    }

    static boolean isInMeta(HandlerRouter router)
    {
        return router.inMeta;
    }

    static Engine getEngine(HandlerRouter router)
    {
        return router.engine;
    }

    private Engine engine;
    private boolean inMeta;
    private CacheHandler cacheHandler;
    private MetaHandler metaHandler;
}
