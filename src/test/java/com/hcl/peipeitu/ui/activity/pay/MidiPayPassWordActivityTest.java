/*
 * Runs the pay-password setup screen through one successful pass. The test asks for a code for the
 * signed-in user's mobile and reads that code back from STORE. It checks the warnings that a
 * password mismatch and a wrong code raise while next stays disabled. The result is then checked
 * on screen, through the success dialog and the finishing activity, and in the user's server
 * record.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.app.Dialog;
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

/** J41: setting the transaction password with a code sent to the user's mobile. */
public class MidiPayPassWordActivityTest extends JobSupport {

    /**
     * Sets a field's text and calls settle() before returning, so each assertion after a type sees
     * how the screen reacted to the new text.
     */
    private static void type(MidiPayPassWordActivity a, int id, String text) throws Exception {
        ((EditText) a.findViewById(id)).setText(text);
        settle();
    }

    @Test
    public void codeAndMatchingPasswordsSetIt() throws Exception {
        UserEntity user = signIn();
        MidiPayPassWordActivity a = start(MidiPayPassWordActivity.class, null);
        type(a, R.id.phone, user.getMobile());
        click(a.findViewById(R.id.getCode));
        assertEquals("获取验证码成功!", toast());
        String code = STORE.smsCode(user.getMobile(), 3);
        type(a, R.id.password, "135790");
        type(a, R.id.configPassword, "135791");
        assertEquals("两次密码不一致,请重新输入", text(a, R.id.warn_old));
        // Types a code that cannot match. If the real code is 000000 it types 000001, otherwise it
        // types 000000, so the wrong-code warning always appears.
        type(a, R.id.yzm, code.equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", text(a, R.id.warn));
        assertFalse(a.findViewById(R.id.next).isEnabled());
        // Next enables only once the confirmation matches and the real code is typed, and the two
        // steps below supply exactly those.
        type(a, R.id.configPassword, "135790");
        type(a, R.id.yzm, code);
        assertTrue(a.findViewById(R.id.next).isEnabled());
        click(a.findViewById(R.id.next));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("密码设置成功", text(done, R.id.title));
        assertEquals("135790", record(user).getString("dealPassword"));
        click(done.findViewById(R.id.success));
        assertTrue(a.isFinishing());
    }
}
