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

    static void setMetaReady(HandlerRouter router, boolean ready)
    {
        router.metaReady = ready;
    }

    static boolean isMetaReady(HandlerRouter router)
    {
        return router.metaReady;
    }

    static Engine getEngine(HandlerRouter router)
    {
        return router.engine;
    }

    private Engine engine;
    private boolean metaReady;
    private CacheHandler cacheHandler;
    private MetaHandler metaHandler;
}
