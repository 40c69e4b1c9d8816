/*
 * Maps three window events onto ButtonController: activation calls onActivated, opening calls
 * onOpened, and a close request calls onClosing. Activation can fire many times during a window's
 * life, while opening fires only when the window is first shown.
 */
package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Window listener for activation and closing events
class WindowActivationListener extends WindowAdapter {
	
	final ButtonController owner;
	
	WindowActivationListener(ButtonController owner_) {
		owner = owner_;
	}
	
	public final void windowActivated(final WindowEvent event) {

	    
		    ButtonController.onActivated(owner);
	    
	}
	
	public final void windowOpened(final WindowEvent event){

		ButtonController.onOpened(owner);
	    
	}
	
	public final void windowClosing(final WindowEvent event){
		       
		ButtonController.onClosing(owner);

    }
	
}
