/*
 * Animates a JTable scroll: each Timer tick moves the current rectangle's y halfway toward the
 * target and scrolls it into view, then stops the Timer once they match.
 */
package com.controllers.common;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.Timer;

class ScrollAnimator implements ActionListener {
    
    final ProjectController projectService;

  private final Rectangle target;

  private final Rectangle current;

  private final JTable table;

  ScrollAnimator(ProjectController aTableViaReference, Rectangle r, Rectangle r2,JTable theTable) {
    this.projectService = aTableViaReference;
    target = r;
    current = r2;
    table = theTable;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {

    Timer t = (Timer) e.getSource();

    if (target.y < current.y && t.isRunning()) {

      // The move is half the gap but at least 1, so the gap always closes; a gap of 7 moves by 3,
      // then 2, 1 and 1.
      int travel = Math.max(1, (current.y - target.y) / 2);

      current.y = current.y - travel;

      table.scrollRectToVisible(current);

    } else if (target.y > current.y && t.isRunning()) {

      int travel = Math.max(1, (target.y - current.y) / 2);

      current.y = current.y + travel;

      table.scrollRectToVisible(current);

    } else {

      // The current rectangle is changed in place, so the caller's rectangle ends at the target's
      // y.
      t.stop();

    }
  }
}
