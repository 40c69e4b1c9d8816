package com.controllers.common;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Accepts a native file list, or text that lists files, always as a copy. It swaps the component
 * border during a drag and puts the saved border back afterwards.
 */
class FileDropHandler implements DropTargetListener {	

		final FileDropSupport manager;
		private final PrintStream out;
		private final Component dropComponent;
		private final Border dragBorder;
		private final FileDropListener listener;	
		
		FileDropHandler(FileDropSupport manager, PrintStream out, Component dropComponent,
				Border dragBorder, FileDropListener listener) {
			this.manager = manager;
			this.out = out;
			this.dropComponent = dropComponent;
			this.dragBorder = dragBorder;
			this.listener = listener;
		}

		/**
		 * Called by the Java Drag 'n Drop Engine when a Drag operation enters the
		 * registered Component.
		 * 
		 * Show when Drop event will be accepted and save the border for later restore.
		 **/
		@Override
		public final void dragEnter(DropTargetDragEvent event) {
			FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4338));
			if (FileDropSupport.canHandleDrag(manager, out, event)) {
				if (dropComponent instanceof JComponent) {
					JComponent component = (JComponent) dropComponent;
					// enter the drag zone
					FileDropSupport.setBorder(manager, component.getBorder());
					FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4311));
					// show the drop enabled border
					if (component.isEnabled()) {
						component.setBorder(dragBorder);
					}
					FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4280));

				}
				// notify the DropTargetDragEvent
				event.acceptDrag(DnDConstants.ACTION_COPY);
				FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4676));
			} else {
				// notify the DropTargetDragEvent
				event.rejectDrag();
				FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4650));
			}
		}

		/**
		 * Called by the Java Drag 'n Drop Engine while a Drag operation is occuring
		 * over the registered Component. Nothing to do here.
		 **/
		@Override
		public final void dragOver(DropTargetDragEvent event) {
		}

		/**
		 * Called by the Java Drag 'n Drop Engine when a Drop operation occures over the
		 * register Component.
		 * 
		 * Accept the Drop event and restore saved border.
		 **/
		@Override
		public final void drop(DropTargetDropEvent event) {
			FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4564));
			try {
				Transferable transferable = event.getTransferable();

				// The native file list wins. The text flavors in the else branch are tried only
				// when it is not offered.
				if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					event.acceptDrop(DnDConstants.ACTION_COPY);
					FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4542));

					List transferData = (List) transferable.getTransferData(DataFlavor.javaFileListFlavor);
					Iterator iterator = transferData.iterator();

					// The array is sized to the list, so an empty drop still reaches the listener
					// as a zero-length array.
					File[] array = new File[transferData.size()];
					transferData.toArray(array);

					File[] files = array;
					if (listener != null) {
						listener.filesDropped(files);
					}

					// Completion is reported even when no listener is set.
					event.getDropTargetContext().dropComplete(true);
					FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4512));
				} else {

					boolean handled = false;
					// loop through flavors to find a text reader
					DataFlavor[] flavors = transferable.getTransferDataFlavors();

					// Only the first flavor with a Reader representation is used; later ones are
					// ignored.
					for (int i = 0; i < flavors.length; i++) {
						if (flavors[i].isRepresentationClassReader()) {
							event.acceptDrop(DnDConstants.ACTION_COPY);
							FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4487));

							Reader reader = flavors[i].getReaderForText(transferable);
							BufferedReader br = new BufferedReader(reader);

							// The text is turned into files only when a listener exists. The drop
							// is accepted and completed either way.
							if (listener != null) {
								File[] files = FileDropSupport.createFileList(br, out);
								listener.filesDropped(files); // application
																// specific
							}
							event.getDropTargetContext().dropComplete(true);
							FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4512));
							handled = true;
							break;
						}
					}

					// Neither a file list nor a text reader was offered, so the drop is refused.
					if (!handled) {
						FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4460));
						event.rejectDrop();
					}
				}
			} catch (IOException io) {
				FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4415));
				io.printStackTrace(out);
				event.rejectDrop();
			} catch (UnsupportedFlavorException ufe) {
				FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4384));
				ufe.printStackTrace(out);
				event.rejectDrop();
			} finally {
				// Runs after success and after both failures, so the saved border is back after
				// every drop.
				if (dropComponent instanceof JComponent) {
					JComponent jc = (JComponent) dropComponent;
					jc.setBorder(FileDropSupport.getBorder(manager));
					FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4598));
				}
			}
		}

		/**
		 * Restore the saved Border
		 **/
		@Override
		public final void dragExit(DropTargetEvent event) {
			FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4624));

			// Only a JComponent had its border changed in dragEnter, so only a JComponent is
			// restored.
			if (dropComponent instanceof JComponent) {
				JComponent jc = (JComponent) dropComponent;
				jc.setBorder(FileDropSupport.getBorder(manager));
				FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4598));
			}
		}

		/**
		 * Re-checks the drag when the user changes the drop action.
		 **/
		@Override
		public final void dropActionChanged(DropTargetDragEvent event) {
			FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4711));
			// Same accept rule as dragEnter, but the border is left as it is.
			if (FileDropSupport.canHandleDrag(manager, out, event)) {
				event.acceptDrag(DnDConstants.ACTION_COPY);
				FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4676));
			} else {
				event.rejectDrag();
				FileDropSupport.printMessage(out, Strings.StringDecoder.decode(-4650));
			}
		}
	}
