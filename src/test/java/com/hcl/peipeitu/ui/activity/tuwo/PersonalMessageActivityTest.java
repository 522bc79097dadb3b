/*
 * Checks the personal details screen against the shared STORE and local storage. It covers a
 * picked picture saved as the avatar, nickname rules, the bank card entry and signing out behind a
 * confirm dialog. The picture picker is pointed at a temporary file through a system property.
 * Nicknames are typed into whatever dialog the nickname row opens, found through a recursive view
 * search.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.LoginActivity;
import com.hcl.peipeitu.ui.activity.pay.BankCardActivity;
import com.hcl.peipeitu.utils.DataUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J44: a new avatar and nickname saved on the server; J56: the bank card entry opens its screen; J45: sign out. */
public class PersonalMessageActivityTest extends JobSupport {
    /**
     * A fresh folder for each test, removed afterwards, holds the picture that is offered to the
     * picker.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        UserEntity user = signIn();
        File png = tmp.newFile("me.png");
        // These decoded bytes are the whole picture file; the end of the test compares them byte
        // for byte with what the avatar URL serves.
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        // The property is set only around the click and cleared in finally, so a failing click
        // cannot leave it set for later tests.
        System.setProperty("picture.file", png.getPath());
        try {
            click(start(PersonalMessageActivity.class, null).findViewById(R.id.head));
        } finally {
            System.clearProperty("picture.file");
        }
        String avatar;
        // The user's record is read while holding the STORE monitor, the same lock the other reads
        // of the record in this class take.
        synchronized (STORE) {
            avatar = record(user).getString("avatar");
        }
        assertEquals("修改成功", toast());
        assertEquals(avatar, DataUtils.getLocalUserEntity().getAvatar());
        // Downloads the saved avatar from its URL and requires exactly the uploaded bytes, which
        // proves the file itself was stored and not only a name.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), okio.Okio.buffer(okio.Okio.source(in)).readByteArray());
        }
    }

    @Test
    public void nicknameIsSavedUnlessBlankOrTooLong() throws Exception {
        UserEntity user = signIn();
        PersonalMessageActivity activity = start(PersonalMessageActivity.class, null);
        // Two spaces make a blank name and the next name has 17 characters, one over the limit.
        // Only the last toast is read, and the stored name must still be the original afterwards.
        rename(activity, "  ");
        rename(activity, "一二三四五六七八九十一二三四五六七");
        assertEquals("昵称为1-16个字", toast());
        synchronized (STORE) {
            assertEquals(user.getUsername(), record(user).getString("username"));
        }
        rename(activity, "小兔妈妈");
        synchronized (STORE) {
            assertEquals("小兔妈妈", record(user).getString("username"));
        }
        assertEquals("小兔妈妈", DataUtils.getLocalUserEntity().getUsername());
        // Renaming must leave the stored token as it was, so the session survives the change of
        // name.
        assertEquals(user.getToken(), DataUtils.getLocalToken());
        assertTrue(texts(activity.findViewById(R.id.changeNickName)).contains("小兔妈妈"));
    }

    @Test
    public void bankCardEntryOpensItsScreen() throws Exception {
        signIn();
        PersonalMessageActivity activity = start(PersonalMessageActivity.class, null);
        click(activity.findViewById(R.id.BankCard));
        assertEquals(BankCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitAfterConfirmingRemovesTheStoredUserAndOpensLogin() throws Exception {
        signIn();
        PersonalMessageActivity activity = start(PersonalMessageActivity.class, null);
        click(activity.findViewById(R.id.exit));
        // The negative button cancels: the stored user must still be there afterwards.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNotNull(DataUtils.getLocalUserEntity());
        click(activity.findViewById(R.id.exit));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(DataUtils.getLocalUserEntity());
        android.content.Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent must carry FLAG_ACTIVITY_CLEAR_TASK, so the bit is masked out of the
        // flags and checked for non-zero.
        assertTrue((login.getFlags() & android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * Opens the nickname dialog, types the name into its first text field and confirms. It relies
     * on the dialog being the latest one shown.
     */
    private static void rename(PersonalMessageActivity activity, String name) throws Exception {
        click(activity.findViewById(R.id.changeNickName));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        field(dialog.getWindow().getDecorView()).setText(name);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search that returns the first EditText under v, or null when there is none. The
     * loop condition also ends at once when v is not a ViewGroup.
     */
    private static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
