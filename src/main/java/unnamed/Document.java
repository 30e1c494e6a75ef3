package unnamed;

/**
 * The owner of a script's start and end markers.
 */
public final class Document
{

}
