package com.views.menuBar.MenuSettings;

/**
 * WindowListener for proxy dialog.
 */
class ProxyDialogWindowListener extends java.awt.event.WindowAdapter
{
    /** Proxy option dialog. */
    final OptionPanel owner;

    /**
     * Creates a new WindowListener.
     *
     * @param owner Proxy option dialog.
     */
    ProxyDialogWindowListener(OptionPanel owner)
    {
        this.owner = owner;
    }

    /**
     * Invoked when the dialog window is closing.
     *
     * @param windowEvent Window event.
     */
    @Override
    public final void windowClosing(java.awt.event.WindowEvent windowEvent)
    {
        // Only closing and opened are forwarded; other window events keep WindowAdapter's empty
        // defaults.
        OptionPanel.onWindowClosing(this.owner); //ON PROXY CONFIGURATOR WINDOW CLOSING...
    }

    /**
     * Invoked when the dialog window is opened.
     *
     * @param windowEvent Window event.
     */
    @Override
    public final void windowOpened(java.awt.event.WindowEvent windowEvent)
    {
        // AWT sends this once, the first time the window is made visible.
        OptionPanel.onWindowOpened(this.owner); //On proxy configurator window opened...
    }
}
