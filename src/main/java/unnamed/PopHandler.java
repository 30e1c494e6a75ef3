/*
 * Undoes a jump made by SourceHandler. It pops the saved Frame from the interpreter's stack and
 * puts that frame's node list and label table back on the engine. It then takes that list's child
 * list as the cursor and seeks it to the saved position.
 */
package unnamed;

final
class PopHandler implements TagHandler
{
    public PopHandler(Interpreter interp, Engine engine)
    {
        interpreter = interp;
    }

    public final int handleEnd()
    {
        return 0;
    }

    public final int handle(StartTag startTag)
    {
        final Frame frame = (Frame)Interpreter.stackOf(interpreter).pop();
        final PageState state = frame.getState();
        Interpreter.engineOf(interpreter).nodes = state.getEvents();
        Interpreter.engineOf(interpreter).labelIds = state.getLabelIds();
        // The cursor is switched before the seek because the saved position refers to the restored
        // list.
        Interpreter.engineOf(interpreter).cursor = Interpreter.engineOf(interpreter).nodes.getChildList();
        Interpreter.engineOf(interpreter).cursor.seek(frame.getPosition());
        return TagHandler.HANDLER_SUCCESS;
    }

    private Interpreter interpreter;
}
