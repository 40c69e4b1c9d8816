package com.views.selectPDF;

import static jobs.Step12Ui.button;
import static jobs.Step12Ui.bundle;
import static jobs.Step12Ui.click;
import static jobs.Step12Ui.find;
import static jobs.Step12Ui.message;
import static jobs.Step12Ui.waitFor;
import static jobs.Step12Ui.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;

import org.junit.jupiter.api.Test;

import com.views.GlobalState;
import com.views.generateIndex.MainFrame;

import jobs.Step12Ui;
import testsupport.TestPrograms;

/**
 * J23: a wrong path is refused with its message; a PDF dropped on the path field is taken; an encrypted PDF asks its
 * password, refuses a wrong one and opens with the right one.
 */
class Step12PdfChoiceJobTest {

    private static void closeMessage(String text) throws Exception {
        JDialog dialog = message(text);
        assertNotNull(dialog, "message: " + text);
        click(find(dialog, JButton.class, b -> true));
    }

    @Test
    void wrongPathRefusedThenDroppedEncryptedPdfOpensWithItsPassword() throws Exception {
        Path home = TestPrograms.freshHome();
        File secret = TestPrograms.makePdf(home, "secret.pdf", 3, "pw12");
        PdfSelectionFrame step1 = Step12Ui.start();
        AbstractButton next = button(step1, bundle().getString("selectPdf.nextButton"));

        Step12Ui.onEdt(() -> step1.getSelectPDFTextField().setText(home.resolve("missing.pdf").toString()));
        click(next);
        closeMessage(bundle().getString("pdfFileNotFound"));
        assertNotNull(waitFor(() -> next.isEnabled() ? next : null, 10000), "Next is enabled again");

        Step12Ui.onEdt(() -> new FileDropListener(step1).filesDropped(new File[] {secret}));
        assertEquals(secret.getPath(), step1.getSelectPDFTextField().getText());
        click(next);

        PasswordDialog password = window(PasswordDialog.class, 10000);
        assertNotNull(password, "an encrypted PDF asks its password");
        JPasswordField field = find(password, JPasswordField.class, f -> true);
        Step12Ui.onEdt(() -> field.setText("wrong"));
        click(button(password, bundle().getString("password.okButton")));
        closeMessage(bundle().getString("password.wrong"));
        Step12Ui.onEdt(() -> field.setText("pw12"));
        click(button(password, bundle().getString("password.okButton")));

        assertNotNull(window(MainFrame.class, 20000), "the opened PDF goes on to step 2");
        assertEquals(secret.getPath(), GlobalState.getPdfFilePath());
        assertTrue(GlobalState.isPdfFileEncrypted());
        assertEquals(3, GlobalState.getPdfFile().getNumberOfPages());
    }
}
