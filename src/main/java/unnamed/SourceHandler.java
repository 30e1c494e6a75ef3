package unnamed;

import java.util.Hashtable;

final
class SourceHandler implements TagHandler
{
    public SourceHandler(Interpreter interp, Engine engine)
    {
        interpreter = interp;
    }

    public final int getPriority()
    {
        return 0;
    }

    public final int handle(StartTag startTag)
    {
        sources = Interpreter.screenOf(interpreter).labelIds;
        final Attribute srcAttr = startTag.getAttributes().getAttribute("src");
        if ( srcAttr != null )
        {
            final String src = srcAttr.getValue();
            PageState page = null;
            if ( (page = (PageState)Interpreter.screenOf(interpreter).getScenes().get(src)) != null )
            {
                Interpreter.stackOf(interpreter).push(new Frame(interpreter, new PageState(Interpreter.screenOf(interpreter).nodes, Interpreter.screenOf(interpreter).labelIds), Interpreter.screenOf(interpreter).cursor.current() + 1));
                Interpreter.screenOf(interpreter).nodes = page.getEvents();
                sources = page.getVariables();
                Interpreter.screenOf(interpreter).labelIds = sources;
                Interpreter.screenOf(interpreter).cursor = Interpreter.screenOf(interpreter).nodes.getChildList();
                final String id = startTag.getAttributes().getAttribute("id").getValue();
                int position = ((Integer)sources.get(id)).intValue();
                Interpreter.screenOf(interpreter).cursor.seek(position);
            }
            else
            {
                System.err.println("キャッシュに " + src + " が存在しません。");
            }
        }
        else
        {
            final String id = startTag.getAttributes().getAttribute("id").getValue();
            int position = ((Integer)sources.get(id)).intValue();
            Interpreter.screenOf(interpreter).cursor.seek(position);
        }
        return TagHandler.HANDLER_SUCCESS;
    }

    private Hashtable sources;
    private Interpreter interpreter;
}
