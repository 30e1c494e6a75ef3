/*
 * Pairs a chapter's parsed node list with its label-id table, and Engine.loadChapter stores one of
 * these in its scenes table for each chapter id.
 */
package unnamed;

import java.util.Hashtable;

public final class PageState
{
    private NodeList events = null;
    private Hashtable labelIds = null;

	public PageState(NodeList events, Hashtable labelIds)
    {
		super();

		this.events = events;
		this.labelIds = labelIds;
	}

    
	public final NodeList getEvents()
	{
		return events;
	}
    
	
	public final Hashtable getLabelIds()
	{
		return this.labelIds;
	}
}
