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
        if (sources == null)
            sources = Interpreter.getEngine(interpreter).labels;
        final Attribute srcAttr = startTag.getAttributes().getAttribute("src");
        final PageState newPage = null;
        if ( srcAttr != null )
        {
            final String src = srcAttr.getValue();
            PageState page = null;
            if ( (page = (PageState)Interpreter.getEngine(interpreter).getCaches().get(src)) != null )
            {
                Interpreter.getFrameStack(interpreter).push(new Frame(interpreter, new PageState(Interpreter.getEngine(interpreter).nodes, Interpreter.getEngine(interpreter).labels), Interpreter.getEngine(interpreter).cursor.getPosition() + 1));
                Interpreter.getEngine(interpreter).nodes = page.getNodes();
                sources = page.getLabels();
                Interpreter.getEngine(interpreter).cursor = Interpreter.getEngine(interpreter).nodes.getChildList();
                final String id = startTag.getAttributes().getAttribute("id").getValue();
                int position = ((Integer)sources.get(id)).intValue();
                Interpreter.getEngine(interpreter).cursor.setPosition(position);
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
            Interpreter.getEngine(interpreter).cursor.setPosition(position);
        }
        return TagHandler.HANDLER_SUCCESS;
    }

    private Hashtable sources;
    private Interpreter interpreter;
}
