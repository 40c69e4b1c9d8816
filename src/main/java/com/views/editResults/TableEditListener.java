/*
 * Keeps word selection in step with check-box edits in the results table. For a change in column
 * 0, it reads the word from column 8 and the new Boolean value. In single-select mode it simply
 * selects or unselects the word. Otherwise an uncheck must first pass the safety handler and is
 * then recorded for undo, applied and followed by a table refill; a check records an undo state
 * unless undoing, then selects. Outside undo, multi-select edits mark the project unsaved and
 * enable save.
 */
package com.views.editResults;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TableEditListener implements TableModelListener {
    
    final EditResultsView mainPanel;
    private final JFrame frame;
    
    TableEditListener(EditResultsView mainPanel, JFrame frame) {
        super();
        this.mainPanel = mainPanel;
        this.frame = frame;
    }
    
    @Override
    public final void tableChanged(TableModelEvent evt) {
        int row = evt.getFirstRow();
        // The event gives a model row, but getValueAt below works in view coordinates, so the row
        // must be converted first or a sorted or filtered table would read the wrong word.
        row = EditResultsView.getTable(mainPanel).convertRowIndexToView(row);
        if (evt.getColumn() == 0) {
            String word = (String) EditResultsView.getTable(mainPanel).getValueAt(row, 8);
            boolean isUsed = (Boolean) EditResultsView.getTable(mainPanel).getValueAt(row, 0);
            
            if (EditResultsView.isSingleSelect(mainPanel)) {
                if (!isUsed) {
                    EditResultsView.unselectWord(mainPanel, word, row);
                } else {
                    EditResultsView.selectWord(mainPanel, word, row);
                }
            } else {
                if (!isUsed) {
                    // The undo state text is built from two decoded parts around the word's entry
                    // in the view's words map.
                    String disablingState = StringLookup.StringDecoder.decode(21731) +
                            EditResultsView.getWordsMap(mainPanel).get(word) +
                            StringLookup.StringDecoder.decode(3547);
                    ArrayList<String> disabledWord = new ArrayList<>();
                    disabledWord.add(word);
                    
                    // When the safety handler refuses, the box is written back to true inside the
                    // view's updating flag, and the early return skips undo recording, save
                    // marking and the final table-state update.
                    if (!EditResultsView.getSafetyHandler(mainPanel)
                            .isDisablingOrEditingWordsSafe(disabledWord, disablingState)) {
                        EditResultsView.setUpdating(mainPanel, true);
                        EditResultsView.getTable(mainPanel).setValueAt(true, row, 0);
                        EditResultsView.setUpdating(mainPanel, false);
                        return;
                    }
                    
                    // If the safety handler reports it already created an undo entry, only the
                    // undo/redo buttons are refreshed and that flag cleared; otherwise the
                    // disabling state is added to the undo list here.
                    if (EditResultsView.getSafetyHandler(mainPanel).isSafetyUndoPojoCreated()) {
                        mainPanel.enableDisableUndoRedoButtons();
                        EditResultsView.getSafetyHandler(mainPanel).setSafetyUndoPojoCreated(false);
                    } else {
                        mainPanel.addStateToUndoPojosList(disablingState, word);
                    }
                    
                    // Captured before unselectWord runs and passed to the refill afterwards.
                    ArrayList<Integer> usedWordsRows = mainPanel.getIndicesOfAllSelectedRows();
                    EditResultsView.unselectWord(mainPanel, word, row);
                    
                    // The scan stops at the first checked row. For example, with rows false, true
                    // it stops at j = 1. An empty table leaves allUnselected true, so the
                    // select-all box is cleared.
                    boolean allUnselected = true;
                    for (int j = 0; j < EditResultsView.getTable(mainPanel).getRowCount(); j++) {
                        if ((Boolean) EditResultsView.getTable(mainPanel).getValueAt(j, 0)) {
                            allUnselected = false;
                            break;
                        }
                    }
                    if (allUnselected) {
                        EditResultsView.getSelectAllCheckBox(mainPanel).setSelected(false);
                    }
                    mainPanel.fillTableAfterFilteringIt(null, usedWordsRows, false);
                } else {
                    // While undoing, no new undo state is recorded, and the save marking below is
                    // skipped as well.
                    if (!EditResultsView.isUndoing(mainPanel)) {
                        String enablingState = StringLookup.StringDecoder.decode(21752) +
                                EditResultsView.getWordsMap(mainPanel).get(word) +
                                StringLookup.StringDecoder.decode(3547);
                        mainPanel.addStateToUndoPojosList(enablingState, word);
                    }
                    EditResultsView.selectWord(mainPanel, word, row);
                }
                if (!EditResultsView.isUndoing(mainPanel)) {
                    EditResultsView.getProjectHandler(mainPanel)
                            .projectNeedSaving(this.frame);
                }
                if (!EditResultsView.isUndoing(mainPanel)) {
                    EditResultsView.getSaveMenuItem(mainPanel).setEnabled(true);
                }
            }
        }
        // Runs for every event that reaches here, including other columns and single-select edits.
        EditResultsView.updateTableState(mainPanel);
    }
}
