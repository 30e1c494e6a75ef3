/*
 * Base for a frame loop that subclasses start from run. runLoop calls prepareFrame, renderFrame
 * and update, then sleeps for the frame delay, and keeps going only while the canvas's current
 * thread is the thread running the loop. A string state of st_sta, st_run or st_sus is shared with
 * other threads under this object's monitor: setState wakes waiters, and waitFrame blocks while
 * the state is st_sus. The delay starts at 1000 ms, and each timed frame replaces it with the time
 * the timer measured. createBuffer makes an off-screen image that getGraphics then draws into.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public
abstract
class GameLoop implements Runnable
{
    private int backgroundColor = 0xFFFFFF;
    public int frameCount = 0;

    private GameLoop(final GameScreen canvas)
    {
        this.canvas = canvas;
        timer = null;
        timed = false;
        state = "st_sta";
    }

    public GameLoop(final GameScreen canvas, final FrameTimer timer)
    {
        this(canvas);
        this.timer = timer;
        timed = true;
    }

    public abstract void run();

    protected abstract void prepareFrame(final Graphics graphics);

    protected abstract void renderFrame(final Graphics graphics);

    public final Image getBuffer()
    {
        return buffer;
    }

    public final Font getFont()
    {
        return font;
    }

    /**
     * Returns null until createBuffer has made the off-screen image.
     */
    public final Graphics getGraphics()
    {
        final Graphics graphics;
        if (buffer != null)
            graphics = buffer.getGraphics();
        else
            graphics = null;
        return graphics;
    }

    public final Graphics createBuffer(int width, int height)
    {
        // Each call replaces the buffer, so Graphics objects obtained earlier still draw to the
        // old image.
        buffer = Image.createImage(width, height);
        return buffer.getGraphics();
    }

    public final void fillBackground(Graphics graphics, int x, int y, int width, int height)
    {
        graphics.setColor(backgroundColor);
        graphics.fillRect(x,y,width,height);
    }

    public final void runLoop(Graphics graphics)
    {
        setState("st_run");
        final Thread currentThread = Thread.currentThread();
        // The loop ends when GameScreen replaces or clears its thread field (hideNotify sets it to
        // null), so a loop on an older thread stops at its next check.
        while (canvas.getThread() == currentThread)
        {
            // Resetting here makes the elapsed time cover only prepare, render and update.
            if (timed)
                timer.reset();
            System.out.println("running");
            prepareFrame(graphics);
            renderFrame(graphics);
            update();
            if (timed)
            {
                final long elapsed = timer.elapsed();
                System.out.println("elapsed " + elapsed + " ms");
                // The next sleep equals the work time just measured: a frame that took 40 ms is
                // followed by a 40 ms sleep.
                frameDelay = elapsed;
            }
            waitFrame();
        }
    }

    public synchronized void setState(final String state)
    {
        if( "st_sta".equals(state) )
        {
            this.state = state;
            System.out.println( " crrent state : " + state );
        }
        else if ("st_run".equals(state) )
        {
            this.state = state;
            System.out.println( " crrent state : " + state );
        }
        else if ("st_sus".equals(state) )
        {
            this.state = state;
            System.out.println( " crrent state : " + state );
        }
        // A state string that is not recognised leaves the state unchanged, but waiters are still
        // woken, so they check the current state again.
        notifyAll();
    }

    public final String getState()
    {
        return state;
    }


    private void waitFrame()
    {
        try
        {
            // The sleep runs outside the monitor, so other threads can call setState during the
            // delay without blocking.
            Thread.sleep(frameDelay);
            synchronized (this)
            {
                // block while the loop is suspended
                for (; "st_sus".equals(this.state); wait());
                System.gc();
            }
        }
        catch (InterruptedException ie)
        {
            // An interrupt during sleep or wait is only logged; control returns to runLoop, which
            // checks the thread again.
            System.out.println(ie.getMessage());
        }
    }

    protected abstract void update();

    protected GameScreen canvas;

    private Image buffer;

    private boolean timed;
    private long frameDelay = 1000;
    private FrameTimer timer;
    protected String state;
    private Font font = Font.getDefaultFont();
}
