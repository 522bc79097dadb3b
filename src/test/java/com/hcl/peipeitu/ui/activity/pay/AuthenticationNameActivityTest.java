/*
 * Walks the real-name flow over two screens. AuthenticationNameActivity checks the ID number and
 * the card picture before saving name and card to the user's record. AuthenticationPhoneActivity
 * then checks an SMS code before storing the phone as authenticated and opening
 * PersonalMessageActivity. The picture comes from a temp file holding a PNG signature, named by
 * the picture.file property; both are removed in finally.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.tuwo.PersonalMessageActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J43: real name, ID number and ID-card picture, then the phone check. */
public class AuthenticationNameActivityTest extends JobSupport {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void nameCardAndPhoneAuthenticateTheUser() throws Exception {
        UserEntity user = signIn();
        File card = File.createTempFile("card", ".png");
        Files.write(card.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        System.setProperty("picture.file", card.getPath());
        try {
            AuthenticationNameActivity a = start(AuthenticationNameActivity.class, null);
            type(a, R.id.name, "张小明");
            // 17 characters are refused; the 18-character number ending in X passes the format
            // check.
            type(a, R.id.idCard, "33010619900101123");
            click(a.findViewById(R.id.next));
            assertEquals("请输入正确的身份证号", toast());
            type(a, R.id.idCard, "33010619900101123X");
            click(a.findViewById(R.id.next));
            assertEquals("请上传身份证照片", toast());
            // Tapping the card image picks the file named by picture.file, so the next submit gets
            // past the picture check.
            click(a.findViewById(R.id.cardImg));
            click(a.findViewById(R.id.next));
            JSONObject idCard = record(user).getJSONObject("idCard");
            assertEquals("张小明", idCard.getString("realName"));
            assertFalse(idCard.getString("cardUrl").isEmpty());

            Activity phone = next();
            assertTrue(phone instanceof AuthenticationPhoneActivity);
            type(phone, R.id.phone, user.getMobile());
            click(phone.findViewById(R.id.getCode));
            String code = STORE.smsCode(user.getMobile(), 2);
            // Types a code sure to differ from the real one: 000001 when the real code is 000000,
            // otherwise 000000.
            type(phone, R.id.yzm, code.equals("000000") ? "000001" : "000000");
            click(phone.findViewById(R.id.next));
            assertEquals("验证码错误", toast());
            type(phone, R.id.yzm, code);
            click(phone.findViewById(R.id.next));
            assertEquals("实名认证通过", toast());
            assertTrue(next() instanceof PersonalMessageActivity);
            assertEquals(user.getMobile(), record(user).getString("phoneAuth"));
        } finally {
            System.clearProperty("picture.file");
            card.delete();
        }
    }
}
