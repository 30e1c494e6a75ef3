/*
 * Moves the engine's cursor to a label. With a src attribute, it looks the page up in the engine's
 * scenes and pushes a Frame holding the current node list, label table and a position one past the
 * cursor. It then switches the engine to that page's nodes and labels and seeks to the label given
 * by id. Without src, it seeks within the current page using the engine's current label table. If
 * the src page is not in the scenes, it only logs an error and leaves the engine unchanged.
 */
package unnamed;

import java.util.Hashtable;

final
class SourceHandler implements TagHandler
{
    public SourceHandler(Interpreter interp, Engine engine)
    {
        interpreter = interp;
    }

    public final int handleEnd()
    {
        return 0;
    }

    public final int handle(StartTag startTag)
    {
        // The table is read again on each call, so the branch without src uses the labels of
        // whatever page is current, including one restored by PopHandler.
        labelIds = Interpreter.engineOf(interpreter).labelIds;
        final Attribute srcAttr = startTag.getAttributes().getAttribute("src");
        if ( srcAttr != null )
        {
            final String src = srcAttr.getValue();
            PageState page = null;
            if ( (page = (PageState)Interpreter.engineOf(interpreter).getScenes().get(src)) != null )
            {
                // The saved position is one past the cursor's current position, so popping this
                // frame does not land on the same spot again.
                Interpreter.stackOf(interpreter).push(new Frame(interpreter, new PageState(Interpreter.engineOf(interpreter).nodes, Interpreter.engineOf(interpreter).labelIds), Interpreter.engineOf(interpreter).cursor.current() + 1));
                Interpreter.engineOf(interpreter).nodes = page.getEvents();
                labelIds = page.getLabelIds();
                Interpreter.engineOf(interpreter).labelIds = labelIds;
                // The cursor switches to the new list before the seek, so the label position
                // indexes the page whose table it came from.
                Interpreter.engineOf(interpreter).cursor = Interpreter.engineOf(interpreter).nodes.getChildList();
                final String id = startTag.getAttributes().getAttribute("id").getValue();
                // The id attribute must be present and must exist in the new page's table; an
                // unknown id gives null, and unboxing it throws a NullPointerException.
                int position = ((Integer)labelIds.get(id)).intValue();
                Interpreter.engineOf(interpreter).cursor.seek(position);
            }
            else
            {
                System.err.println("キャッシュに " + src + " が存在しません。");
            }
        }
        else
        {
            final String id = startTag.getAttributes().getAttribute("id").getValue();
            int position = ((Integer)labelIds.get(id)).intValue();
            Interpreter.engineOf(interpreter).cursor.seek(position);
        }
        return TagHandler.HANDLER_SUCCESS;
    }

    private Hashtable labelIds;
    private Interpreter interpreter;
}
