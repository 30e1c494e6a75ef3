/*
 * Wrapped exception tagged with a processing stage, whose message starts with a description of
 * that stage. Each public constructor sets the stage to modelize, so getMessage gives the modelize
 * description, then " : ", then the inherited message.
 */
package unnamed;

public
final
class StageException extends WrappedException
{
    private StageException()
    {
        super();
    }

    // the phase argument is ignored; the stage is always the modelize stage
    public StageException(final String message, final byte phase)
    {
        super(message);
        this.phase = MODELIZE_STAGE;
    }

    public StageException(final Exception exception, final byte phase)
    {
        super(exception);
        this.phase = MODELIZE_STAGE;
    }

    public StageException(final String message, final Exception exception, final byte phase)
    {
        super(message, exception);
        this.phase = MODELIZE_STAGE;
    }

    public final String getMessage()
    {
        String phaseDescription = "";
        // Any phase other than the three constants leaves the description empty, which gives " :
        // message".
        switch (phase)
        {
            case PREPROCESS_STAGE:
                phaseDescription = "プリプロセスの段階で問題が発生しました";
                break;
            case MODELIZE_STAGE:
                phaseDescription = "モデルライズの段階で問題が発生しました";
                break;
            case USERDEFINED_STAGE:
                phaseDescription = "固有の段階で問題が発生しました";
                break;
            default:
                break;
        }
        // super.getMessage comes from WrappedException: when a cause is held, the text after the
        // colon is the cause's message, or the cause's toString if that message is null or empty.
        return phaseDescription + " : " + super.getMessage();
    }

    public static final byte PREPROCESS_STAGE = 0x00;
    public static final byte MODELIZE_STAGE = 0x02;
    public static final byte USERDEFINED_STAGE = 0x7F;

    private byte phase;
}
