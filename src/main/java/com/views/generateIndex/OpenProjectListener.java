/*
 * Action listener that forwards each action event to FileMenu.invokeOpenProject, which runs the
 * open-project step of its stored FileMenu.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenProjectListener implements ActionListener 
{
    final FileMenu target;
    
    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        FileMenu.invokeOpenProject(this.target);
    }

    OpenProjectListener(final FileMenu target)
    {
        this.target = target;
    }
}
