/*
 * Drives step 1 of the running program through a full PDF choice: a path that does not exist is
 * typed and refused, a file is handed to the drop listener, and an encrypted PDF is unlocked
 * through its password dialog. The ProgramUi helpers click buttons and answer option panes by
 * their text. GlobalState is then read to see that the chosen file, its encrypted flag and its
 * page count reached step 2. The steps must run in this order because each dialog is waited for
 * before the next input is given.
 */
package com.views.selectPDF;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.ProgramUi.answer;
import static testsupport.ProgramUi.button;
import static testsupport.ProgramUi.click;
import static testsupport.ProgramUi.find;
import static testsupport.ProgramUi.onEdt;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.waitFor;
import static testsupport.ProgramUi.window;

import java.io.File;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import org.junit.jupiter.api.Test;

import com.views.GlobalState;
import com.views.generateIndex.MainFrame;

import testsupport.ProgramUi;
import testsupport.TestPrograms;

/**
 * J23: a wrong path is refused with its message; a PDF dropped on the path field is taken; an encrypted PDF asks its
 * password, refuses a wrong one and opens with the right one.
 */
class Step12PdfChoiceJobTest {

    @Test
    void wrongPathRefusedThenDroppedEncryptedPdfOpensWithItsPassword() throws Exception {
        // The test PDF has 3 pages and the password pw12, and both are checked against GlobalState
        // at the end.
        Path home = TestPrograms.freshHome();
        File secret = TestPrograms.makePdf(home, "secret.pdf", 3, "pw12");
        PdfSelectionFrame step1 = ProgramUi.start();
        AbstractButton next = button(step1, text("selectPdf.nextButton"));

        // The field is set on the event thread to keep Swing's single-thread rule; the missing
        // path lies inside the fresh home, so it cannot exist.
        onEdt(() -> step1.getSelectPDFTextField().setText(home.resolve("missing.pdf").toString()));
        click(next);
        answer(text("pdfFileNotFound"), JOptionPane.OK_OPTION, 10000);
        // Waiting until Next is enabled again shows the refusal has returned control to step 1
        // before the file is dropped.
        assertNotNull(waitFor(() -> next.isEnabled() ? next : null, 10000), "Next is enabled again");

        // Calling filesDropped directly acts as a drag and drop without a real transfer; the
        // listener writes the dropped file's path into the field.
        onEdt(() -> new FileDropListener(step1).filesDropped(new File[] {secret}));
        assertEquals(secret.getPath(), step1.getSelectPDFTextField().getText());
        click(next);

        PasswordDialog password = window(PasswordDialog.class, 10000);
        assertNotNull(password, "an encrypted PDF asks its password");
        // The dialog has one password field, so a predicate that accepts anything picks it.
        JPasswordField field = find(password, JPasswordField.class, f -> true);
        onEdt(() -> field.setText("wrong"));
        click(button(password, text("password.okButton")));
        // The wrong password brings a message and keeps the dialog open, so the same field is
        // reused for the right one.
        answer(text("password.wrong"), JOptionPane.OK_OPTION, 10000);
        onEdt(() -> field.setText("pw12"));
        click(button(password, text("password.okButton")));

        // The longer wait leaves time for the PDF to be opened and read before step 2 shows.
        assertNotNull(window(MainFrame.class, 20000), "the opened PDF goes on to step 2");
        assertEquals(secret.getPath(), GlobalState.getPdfFilePath());
        assertTrue(GlobalState.isPdfFileEncrypted());
        assertEquals(3, GlobalState.getPdfFile().getNumberOfPages());
    }
}
