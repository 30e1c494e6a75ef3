/*
 * Concrete GameScreen that is always built with key-event suppression turned on.
 */
package unnamed;

public
final
class KeyFreeCanvas extends GameScreen
{
    public KeyFreeCanvas(final boolean suppressKeyEvents)
    {
        super(true);
    }
}
