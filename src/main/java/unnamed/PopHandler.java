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
        final Frame frame = (Frame)Interpreter.getFrameStack(interpreter).pop();
        final PageState state = frame.getState();
        Interpreter.getEngine(interpreter).nodes = state.getNodes();
        Interpreter.getEngine(interpreter).labels = state.getLabels();
        Interpreter.getEngine(interpreter).cursor = Interpreter.getEngine(interpreter).nodes.getChildList();
        final int depth = frame.getDepth();
        Interpreter.getEngine(interpreter).cursor.setPosition(depth);
        return TagHandler.HANDLER_SUCCESS;
    }

    private Interpreter interpreter;
}
