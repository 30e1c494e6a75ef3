/*
 * Script exception that carries only its message; the attributes passed in are not stored.
 */
package unnamed;

public
final
class ParamException extends ScriptException
{
    public ParamException(final String message, final Attributes attributes)
    {
        super(message);
    }
}
