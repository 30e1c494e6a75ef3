/*
 * Contract for tag handlers: handle receives a start tag and may throw a WrappedException,
 * handleEnd takes no tag, and 0 means success.
 */
package unnamed;

public
interface TagHandler
{
    public int handle(StartTag startTag) throws WrappedException;
    public int handleEnd();
    public static final int HANDLER_SUCCESS = 0x00;
}
