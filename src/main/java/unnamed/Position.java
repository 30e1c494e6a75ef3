package unnamed;

/**
 * Where a parser stands in the script; the line it reads.
 */
public interface Position
{
	/**
	 * The line number the parser has reached, counted by the parser.
	 */
	public int getPosition();
}
