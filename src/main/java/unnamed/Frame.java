package unnamed;

final
class Frame
{
    public Frame(Interpreter interp, PageState state, int depth)
    {
        this.state = state;
        this.depth = depth;
    }

    public final PageState getState()
    {
        return state;
    }

    public final int getDepth()
    {
        return depth;
    }

    private PageState state;
    private int depth;
}
