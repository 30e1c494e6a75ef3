/*
 * Script exception for syntax errors that carries only a message.
 */
package unnamed;

public
final
class SyntaxException extends ScriptException
{
    public SyntaxException(final String message)
    {
        super(message);
    }
}
