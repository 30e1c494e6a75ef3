/*
 * A handler for meta tags that keeps, in its HandlerRouter, a flag for whether a meta element is
 * open. A start tag while one is open throws WrappedException, and the end tag clears the flag.
 */
package unnamed;

final class MetaHandler implements TagHandler
{	
	private HandlerRouter owner;
	

	MetaHandler(HandlerRouter owner)
	{
		this.owner = owner;
	}


	public final int handleEnd()
	{
		HandlerRouter.setInMeta(this.owner, false);
				
		return 0;
	}


	public final int handle(StartTag meta) throws WrappedException
	{				
		if (HandlerRouter.isInMeta(this.owner))
		{			
			throw new WrappedException("meta要素は入れ子に出来ません。");
		} 
		else
		{
			HandlerRouter.setInMeta(this.owner, true);
		}

		return 0;
	}
}
