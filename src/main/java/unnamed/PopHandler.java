package unnamed;

final
class PopHandler implements TagHandler
{
    public PopHandler(Interpreter interp, Engine engine)
    {
        interpreter = interp;
    }

    public final int getPriority()
    {
        return 0;
    }

    public final int handle(StartTag startTag)
    {
        final Frame frame = (Frame)Interpreter.stackOf(interpreter).pop();
        final PageState state = frame.getState();
        Interpreter.screenOf(interpreter).nodes = state.getEvents();
        Interpreter.screenOf(interpreter).labelIds = state.getVariables();
        Interpreter.screenOf(interpreter).cursor = Interpreter.screenOf(interpreter).nodes.getChildList();
        final int depth = frame.getDepth();
        Interpreter.screenOf(interpreter).cursor.seek(depth);
        return TagHandler.HANDLER_SUCCESS;
    }

    private Interpreter interpreter;
}
