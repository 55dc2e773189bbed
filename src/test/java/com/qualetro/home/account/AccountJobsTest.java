/*
 * Runs the account jobs end to end against the backend JobTest starts: login, refused logins,
 * registration and password reset with the SMS code, logout and account cancellation. Each job is
 * driven through the screens' bindings. Outcomes are read from the saved login state, the next
 * screen started and the toast shown. They are also checked with a fresh login made through
 * serverLogin, which reports the server's own view of the account.
 */
package com.qualetro.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.qualetro.home.JobTest;
import com.qualetro.home.R;
import com.qualetro.home.SaveKey;
import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.activity.SettingActivity;
import com.qualetro.home.activity.WelcomeActivity;
import com.qualetro.home.activity.login.LoginActivity;
import com.qualetro.home.activity.login.ResetPwdActivity;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.start.Screens;
import com.qualetro.home.util.LoginUtils;
import com.qualetro.home.util.SaveUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs from the app's screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTest {

    @Test
    public void logInSavesTheLoginAndOpensTheMainScreen() throws Exception {
        // logIn fills the login screen and returns the intent the app starts next.
        Intent next = logIn(PHONE, PASSWORD);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new LoginUtils().loginState());
        assertEquals(PHONE, SaveUtils.INSTANCE.getString(SaveKey.LoginPhone));
        // The real name comes from the login answer kept in LoginModel, so it must match the
        // seeded resident.
        assertEquals("李明", LoginModel.getInstance().getMap().getREALNAME());
    }

    @Test
    public void aWrongLoginShowsTheServersMessageAndEmptyFieldsAreRefusedByTheApp() throws Exception {
        LoginActivity login = loginScreen();
        login.binding.phone.setText(PHONE);
        login.binding.loginPassword.setText("wrong1");
        assertEquals("密码错误", toastAfter(login.binding.login::performClick));
        // A refused login starts no screen.
        assertNull(Screens.nextStarted());

        // Empty fields are caught by the app before any request, so these toasts come from its own
        // string resources.
        login.binding.phone.setText("");
        assertEquals(login.getString(R.string.access_isnull), toastAfter(login.binding.login::performClick));
        login.binding.phone.setText(PHONE);
        login.binding.loginPassword.setText("");
        assertEquals(login.getString(R.string.password_isnull), toastAfter(login.binding.login::performClick));
        assertFalse(new LoginUtils().loginState());
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        String phone = "13900000002";
        LoginActivity login = loginScreen();
        login.binding.registerTitle.performClick();
        login.binding.phone.setText(phone);
        // The register tab's code button asks the backend to make a code for this new phone.
        assertEquals("验证码已发送", toastAfter(login.binding.ctvVerify::performClick));
        String code = backend.lastCode(phone);
        login.binding.registerPassword.setText("abc123");

        // Any code but the real one: "000000", unless that is the real code, in which case
        // "111111".
        login.binding.verify.setText(code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(login.binding.register::performClick));
        // The refused registration creates no account: logging in with its phone gets 102, the
        // same code the old password gets after a reset.
        assertEquals(102, serverLogin(phone, "abc123").getCode());

        login.binding.verify.setText(code);
        login.binding.register.performClick();
        Intent next = Screens.awaitNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, SaveUtils.INSTANCE.getString(SaveKey.LoginPhone));
    }

    @Test
    public void resetThePasswordWithTheSmsCode() throws Exception {
        ResetPwdActivity reset = open(ResetPwdActivity.class);
        reset.binding.phone.setText(PHONE);
        reset.binding.ctvVerify.performClick();
        String code = awaitCode(PHONE);
        reset.binding.loginEditText2.setText("newpw1");
        reset.binding.etVerificationCode.setText(code);
        reset.binding.submit.performClick();
        // The reset screen finishing marks the submit as done; after that the server is checked
        // directly.
        waitFor(reset::isFinishing);

        assertEquals(102, serverLogin(PHONE, PASSWORD).getCode());
        // The old password is refused with 102, and the new one gets 101, the code
        // cancelTheAccountRemovesTheUser expects a removed user not to get.
        assertEquals(101, serverLogin(PHONE, "newpw1").getCode());
    }

    @Test
    public void logOutClearsTheLoginAndAStartGoesToLogin() throws Exception {
        logIn(PHONE, PASSWORD);
        SettingActivity settings = open(SettingActivity.class);
        settings.binding.relExit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms the exit in the dialog it raises.
        dialog.findViewById(R.id.ok).performClick();
        Intent next = Screens.awaitNext();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(new LoginUtils().loginState());
        assertEquals("", SaveUtils.INSTANCE.getString(SaveKey.LoginData));

        // Marks the guide as seen again, so the start from WelcomeActivity is decided by the login
        // state alone.
        SaveUtils.INSTANCE.setBoolean(SaveKey.isGuide, true);
        Screens.open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        assertEquals(LoginActivity.class.getName(), Screens.awaitNext().getComponent().getClassName());
    }

    @Test
    public void cancelTheAccountRemovesTheUser() throws Exception {
        logIn(PHONE, PASSWORD);
        SettingActivity settings = open(SettingActivity.class);
        settings.binding.logOff.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent next = Screens.awaitNext();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(new LoginUtils().loginState());
        LoginModel again = serverLogin(PHONE, PASSWORD);
        // The same credentials no longer log in, and the server's message says the phone is not
        // registered.
        assertNotEquals(101, again.getCode());
        assertEquals("该手机号未注册", again.getMsg());
    }
}
