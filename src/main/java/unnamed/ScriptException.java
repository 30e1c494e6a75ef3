/*
 * Checked exception for script errors that carries only a message; ParamException and
 * SyntaxException extend it.
 */
package unnamed;

public
class ScriptException extends Exception
{
    public ScriptException(final String message)
    {
        super(message);
    }
}
