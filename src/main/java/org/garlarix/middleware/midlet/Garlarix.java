package org.garlarix.middleware.midlet;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Base MIDlet that adds an exit helper which runs destroyApp before
 * notifying the platform that the MIDlet has been destroyed.
 */
abstract public class Garlarix extends MIDlet
{

    /*
     ************************************************************************
     * 
     * Public Interface
     * 
     ************************************************************************/
    final public void exit(boolean nonpersistent)
    {
        // A refused state change from destroyApp is only printed, so exit still goes on past it.
        try
        {
            destroyApp(nonpersistent);
        }

        catch (MIDletStateChangeException exception)
        {
            //	report the refused state change and go on
            System.out.println(exception.getMessage());
        }

        // With nonpersistent true only destroyApp runs and the platform is never told the MIDlet
        // is destroyed.
        if (!nonpersistent)
        {
            notifyDestroyed();
        }
    }


    /**
     * Application specific cleanup; does nothing by default.
     */
    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException
    {

    }


    /**
     * Does nothing by default.
     */
    protected void pauseApp()
    {

    }


    /**
     * Does nothing by default.
     */
    protected void startApp()
    {

    }

}
