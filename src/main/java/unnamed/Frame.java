/*
 * Saves a page state and a cursor position: SourceHandler pushes one before it jumps away, and
 * PopHandler pops it to restore both.
 */
package unnamed;

final
class Frame
{
    public Frame(Interpreter interp, PageState state, int position)
    {
        this.state = state;
        this.position = position;
    }

    public final PageState getState()
    {
        return state;
    }

    public final int getPosition()
    {
        return position;
    }

    private PageState state;
    private int position;
}
