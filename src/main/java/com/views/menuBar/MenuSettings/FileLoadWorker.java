/*
 * Loads the PDF whose path the owner dialog supplies and, on a worker thread, gathers the text
 * colours used across its pages by feeding each page's content stream to a colour-collecting
 * stripper. If any colours are found, it blocks while the event thread shows a combo dialog of
 * colour swatches, applies the chosen colour to the owner's panel (and, on some platforms, its
 * button), then calls the owner's follow-up method. Load errors are shown in message dialogs, and
 * the finally block closes the document and hides the loading dialog.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.apache.pdfbox.exceptions.WrappedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

import com.controllers.common.SquareIcon;
import com.controllers.common.PdfColorStripper;
import com.controllers.common.ToolbarItem;
import com.controllers.common.ComboSelectionDialog;
import com.controllers.common.MessageDialogs;
import com.controllers.common.PlatformUtils;
import com.views.GlobalState;

class FileLoadWorker extends SwingWorker {
   final FontQueryEditorDialog owner;

   FileLoadWorker(FontQueryEditorDialog owner) {
      this.owner = owner;
   }

   /**
    * The result is always null, so the worker's get() gives no data and the effects happen through
    * the dialogs and the owner.
    */
   public final Void doInBackground() throws Exception {
      PDDocument document = null;

      try {
         document = PDDocument.load(new File(FontQueryEditorDialog.getPdfPath(this.owner)));
         PdfColorStripper collector = new PdfColorStripper();
         List pages = document.getDocumentCatalog().getAllPages();
         for (int i = 0; i < pages.size(); i++) {
            PDPage page = (PDPage) pages.get(i);
            // A page with no content stream is skipped, since calling getStream() on a null
            // getContents() would throw.
            if (page.getContents() != null) {
               collector.processStream(page, page.findResources(), page.getContents().getStream());
            }
         }

         ArrayList fontsColors = collector.getFontsColors();
         if (fontsColors.size() > 0) {
            // let the user pick one of the text colours found in the document
            ArrayList items = new ArrayList<>();
            Iterator iterator = fontsColors.iterator();
            while (iterator.hasNext()) {
               Color color = (Color) iterator.next();
               // Each item's key is the colour's packed ARGB int as text; for example, opaque red
               // gives "-65536", which the dialog returns and Integer.valueOf parses back below.
               items.add(new ToolbarItem(String.valueOf(color.getRGB()), new SquareIcon(color), ""));
            }

            // invokeAndWait holds the worker until the dialog closes and the callback returns, so
            // the document is closed only after the user has chosen.
            SwingUtilities.invokeAndWait(() -> {
               String selected = new ComboSelectionDialog().showInputDialog(null, null,
                     FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(1445)),
                     FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(1494)), 2, 3, items, null, null);
               // A cancelled or empty choice leaves both backgrounds unchanged, but
               // callAfterColorDialog still runs.
               if (selected != null && !selected.isEmpty()) {
                  if (!PlatformUtils.isJava7_Or_8_Or_9()) {
                     FontQueryEditorDialog.getColorButton(this.owner).setBackground(new Color(Integer.valueOf(selected).intValue()));
                  }
                  FontQueryEditorDialog.getColorPanel(this.owner).setBackground(new Color(Integer.valueOf(selected).intValue()));
               }
               FontQueryEditorDialog.callAfterColorDialog(this.owner);
            });
         } else {
            MessageDialogs.showMessageDialogAndBeep(null, null, FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(1544)), FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(104)), 0);
         }
      } catch (WrappedIOException e) {
         // Only an OutOfMemoryError cause gets a platform-specific message; any other cause gets
         // the same message as a plain IOException.
         if (e.getCause().getClass() == OutOfMemoryError.class) {
            if (PlatformUtils.isWin()) {
               MessageDialogs.showMessageDialogAndBeep(null, null, FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(1572)), FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(104)), 0);
            } else {
               MessageDialogs.showMessageDialogAndBeep(null, null, FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(1592)), FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(104)), 0);
            }
         } else {
            MessageDialogs.showMessageDialogAndBeep(null, null, FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(1612)), FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(104)), 0);
         }
      } catch (NoClassDefFoundError e) {
         e.printStackTrace();
      } catch (IOException e) {
         MessageDialogs.showMessageDialogAndBeep(null, null, FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(1612)), FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.lookup(104)), 0);
      } finally {
         try {
            // Both calls share one try, so an IOException from close skips hideLoadingDialog.
            if (document != null) {
               document.close();
            }
            GlobalState.hideLoadingDialog();
         } catch (IOException e) {
            // closing failed; nothing more to do
         }

      }

      return null;
   }
}
