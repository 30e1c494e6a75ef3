package unnamed;

import java.util.Hashtable;

public final class PageState
{
    private NodeList events = null;
    private Hashtable variables = null;

	public PageState(NodeList events, Hashtable variables)
    {
		super();

		this.events = events;
		this.variables = variables;
	}

    
	public final NodeList getEvents()
	{
		return events;
	}
    
	
	public final Hashtable getVariables()
	{
		return this.variables;
	}
}
