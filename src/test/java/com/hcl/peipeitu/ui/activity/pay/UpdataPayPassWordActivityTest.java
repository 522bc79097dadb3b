/*
 * Checks the two ways of changing the pay password. In the first, the old password is typed: a
 * wrong one warns and keeps next disabled, and a confirmation mismatch disables next again. In the
 * second, forgot_password switches to a phone code. Each test starts from a user whose server
 * record already holds a password, and each ends by reading the new password back from that
 * record.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.widget.EditText;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.hcl.peipeitu.ui.activity.main.KeChengPayActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J42: changing the transaction password with the old one, or by a code when it is forgotten. */
public class UpdataPayPassWordActivityTest extends JobSupport {

    /**
     * Sets a field's text, then calls settle() so the screen's checks on that field have run
     * before the next assertion.
     */
    private static void type(UpdataPayPassWordActivity a, int id, String text) throws Exception {
        ((EditText) a.findViewById(id)).setText(text);
        settle();
    }

    /**
     * Signs in and writes 112233 as the pay password into the user's server record before any
     * screen opens.
     */
    private static UserEntity userWithPassword() throws Exception {
        UserEntity user = signIn();
        record(user).put("dealPassword", "112233");
        return user;
    }

    @Test
    public void oldPasswordChangesIt() throws Exception {
        UserEntity user = userWithPassword();
        UpdataPayPassWordActivity a = start(UpdataPayPassWordActivity.class, null);
        type(a, R.id.password, "445566");
        type(a, R.id.configPassword, "445566");
        // 112234 differs from the stored 112233 in its last digit, enough to trigger the
        // current-password warning.
        type(a, R.id.old_password, "112234");
        assertEquals("当前密码不正确!", text(a, R.id.warn_old));
        assertFalse(a.findViewById(R.id.next).isEnabled());
        type(a, R.id.old_password, "112233");
        assertTrue(a.findViewById(R.id.next).isEnabled());
        // Next tracks every condition live, so breaking the confirmation after it was enabled
        // disables it again.
        type(a, R.id.configPassword, "445567");
        assertFalse(a.findViewById(R.id.next).isEnabled());
        type(a, R.id.configPassword, "445566");
        click(a.findViewById(R.id.next));
        assertEquals("密码修改成功", text(ShadowDialog.getLatestDialog(), R.id.title));
        assertEquals("445566", record(user).getString("dealPassword"));
    }

    @Test
    public void aCodeReplacesAForgottenPassword() throws Exception {
        UserEntity user = userWithPassword();
        UpdataPayPassWordActivity a = start(UpdataPayPassWordActivity.class, null);
        // After forgot_password, the old password is no longer asked for, and the phone, code and
        // the two new fields are filled in its place.
        click(a.findViewById(R.id.forgot_password));
        type(a, R.id.phone, user.getMobile());
        click(a.findViewById(R.id.getCode));
        type(a, R.id.password, "778899");
        type(a, R.id.configPassword, "778899");
        type(a, R.id.yzm, STORE.smsCode(user.getMobile(), 4));
        assertTrue(a.findViewById(R.id.next).isEnabled());
        click(a.findViewById(R.id.next));
        assertEquals("密码修改成功", text(ShadowDialog.getLatestDialog(), R.id.title));
        assertEquals("778899", record(user).getString("dealPassword"));
    }
}
