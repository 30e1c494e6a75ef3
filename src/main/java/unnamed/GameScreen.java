/*
 * GameCanvas that owns the thread running its GameLoop. showNotify starts a new thread on the
 * loop, and hideNotify clears the field that the loop reads to decide when to stop. setLoop must
 * be called before the canvas is shown, because showNotify hands the stored loop to the new
 * thread.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public
abstract
class GameScreen extends GameCanvas
{
    public GameScreen(boolean suppressKeyEvents)
    {
        super(suppressKeyEvents);
    }

    public final Thread getThread()
    {
        return thread;
    }

    public final void setLoop(final GameLoop gameLoop)
    {
        this.gameLoop = gameLoop;
        // The thread made here is not started; only showNotify starts a thread.
        thread = new Thread(this.gameLoop);
    }

    protected void hideNotify()
    {
        thread = null;
    }

    public final void drawClipped(final int clipWidth, final int clipHeight)
    {
        final Graphics graphics = getGraphics();
        System.out.println("clip rect : " + clipWidth + " * " + clipHeight);
        graphics.setColor(0);
        graphics.fillRect(0,0,getWidth(), getHeight());
        // After painting the whole screen black, this centres the clip area. For example, a
        // 240x320 screen with a 200x300 clip gives an offset of (20, 10).
        graphics.translate((getWidth() - clipWidth) / 2, (getHeight() - clipHeight) / 2);
        graphics.clipRect(0,0,clipWidth,clipHeight);
        // runLoop returns only once this canvas's thread field changes, so the caller blocks here
        // for as long as the loop runs.
        gameLoop.runLoop(graphics);
    }

    protected void showNotify()
    {
        thread = new Thread(gameLoop);
        thread.start();
    }

    private volatile Thread thread;
    private GameLoop gameLoop;
}
