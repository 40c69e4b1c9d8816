package com.controllers.common;

import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * 
 * Task used for selecting all characters in a textbox,
 * after same gains focus:
 */
class FocusSelectAllTask implements Runnable {
    final FileCopier fileCopier;

  private final FocusEvent event;

  FocusSelectAllTask(FileCopier fileCopier,FocusEvent e) {
    this.fileCopier = fileCopier;
    event = e;
  }

  /**
   * The event source must be a JTextField; any other source throws ClassCastException here.
   */
  @Override
  public final void run() {
    ((JTextField)(event.getSource())).selectAll();
  }
}
