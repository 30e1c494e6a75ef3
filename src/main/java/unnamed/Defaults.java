/*
 * Holds the stage used by default, set at start to the modelize stage from StageException; the
 * field is static and can be changed.
 */
package unnamed;

public
final
class Defaults
{
    public static int defaultStage = StageException.MODELIZE_STAGE;
}
