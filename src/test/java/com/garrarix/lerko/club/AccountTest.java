/*
 * Drives the account screens under Robolectric against the test server: each test types into
 * views, clicks, then waits on the main looper for the toast or finish that a reply causes.
 * Outcomes are checked through a direct server call or the "data" preferences. drop makes the
 * server close the connection for the named methods until drop() is called with none. SMS codes
 * are read back from the server's outbox, so a code can only be read once its send has been
 * answered.
 */
package com.garrarix.lerko.club;

import android.content.Intent;
import android.content.SharedPreferences;

import com.garrarix.lerko.club.Activity.AlterPassword;
import com.garrarix.lerko.club.Activity.Forget;
import com.garrarix.lerko.club.Activity.Information;
import com.garrarix.lerko.club.Activity.Login;
import com.garrarix.lerko.club.Activity.MainActivity;
import com.garrarix.lerko.club.Activity.Register;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Start, register, log in, reset a forgotten password, change the password; the token refresh of
 * the home page.
 */
public class AccountTest extends AppTestBase {

    /**
     * Returns the six trailing characters of the newest outbox message after asserting it went to
     * that mobile; the outbox must not be empty, and a message to another number fails the
     * assertion instead of yielding a stale code.
     */
    private static String lastCode(String mobile) {
        String last = api().outbox.get(api().outbox.size() - 1);
        assertTrue(last, last.startsWith("SMS to " + mobile + ": "));
        return last.substring(last.length() - 6);
    }

    /**
     * With no login saved in the "data" preferences, the launched home page must open Login and
     * finish itself.
     */
    @Test
    public void launcherOpensLoginForANewUser() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        started(main, Login.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void registerSendsACodeThenCreatesTheAccount() {
        Register register = start(Register.class);
        type(register, R.id.register_mobile, "13900000001");
        click(register, R.id.register_get_message_code);
        // The toast is awaited before lastCode runs, because the code is only in the outbox once
        // the send has been answered.
        waitForToast("短信发送成功");
        type(register, R.id.register_password, "secret");
        type(register, R.id.register_password_repet, "secret");
        type(register, R.id.register_message_code, lastCode("13900000001"));
        click(register, R.id.register_sublime);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        // A direct login returning 200 proves the account was stored, not only that the screen
        // closed.
        assertEquals(200, call(null, "method", "User/User/login", "account", "13900000001", "password", "secret").get("code"));
    }

    @Test
    public void registerRefusesEmptyMobileMismatchTakenAccountAndWrongCode() {
        Register register = start(Register.class);
        // With the mobile empty the check is local: the toast is read at once without waiting, and
        // the empty outbox shows no request was sent.
        click(register, R.id.register_get_message_code);
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(api().outbox.isEmpty());

        type(register, R.id.register_mobile, "13800000001");
        click(register, R.id.register_get_message_code);
        waitForToast("该手机号已注册");
        // After the server refuses a taken number, the code button stays enabled; the same must
        // hold after the lost connection below.
        assertTrue(register.findViewById(R.id.register_get_message_code).isEnabled());
        drop("User/User/sendCode", "User/User/register");
        click(register, R.id.register_get_message_code);
        waitForToast("请求失败");
        assertTrue(register.findViewById(R.id.register_get_message_code).isEnabled());
        // Forgets the send's failure toast; otherwise waitForToast would match that same text at
        // once, before the submit's own reply.
        ShadowToast.reset();
        click(register, R.id.register_sublime);
        waitForToast("请求失败");
        drop();

        type(register, R.id.register_mobile, "13900000002");
        type(register, R.id.register_password, "one");
        type(register, R.id.register_password_repet, "two");
        click(register, R.id.register_sublime);
        // The mismatch is caught before any request, so the latest toast is read without waiting.
        assertEquals("两次密码不同", ShadowToast.getTextOfLatestToast());

        type(register, R.id.register_password_repet, "one");
        type(register, R.id.register_message_code, "000000");
        click(register, R.id.register_sublime);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginOpensMainForAnAuthenticatedUserAndInformationOtherwise() {
        Login login = start(Login.class);
        type(login, R.id.email, "13800000001");
        type(login, R.id.password, "wrong");
        // A wrong password only shows the server's refusal and leaves the screen running, so the
        // same Login is reused for the right password.
        click(login, R.id.login_submit);
        waitForToast("账号或密码错误");

        type(login, R.id.password, "123456");
        click(login, R.id.login_submit);
        // Login finishes only after its replies arrive, so the test waits on isFinishing before
        // looking for MainActivity, which must carry justLogin = 1.
        waitFor("MainActivity", login::isFinishing);
        assertEquals(1, started(login, MainActivity.class).getIntExtra("justLogin", 0));
        SharedPreferences data = context().getSharedPreferences("data", 0);
        assertTrue(data.getBoolean("isAuthentication", false));
        assertEquals("张伟", data.getString("name", null));

        // A freshly registered user logs in without authentication, so Login opens Information
        // instead, flagged un_authentication and given the same token it stored.
        register("13900000003");
        Login second = start(Login.class);
        type(second, R.id.email, "13900000003");
        type(second, R.id.password, "123456");
        click(second, R.id.login_submit);
        waitFor("Information", second::isFinishing);
        Intent information = started(second, Information.class);
        assertTrue(information.getBooleanExtra("un_authentication", false));
        assertEquals(information.getStringExtra("user_token"), data.getString("token", null));

        // The links need no reply; started skips intents for other screens until it finds the
        // wanted one.
        click(second, R.id.register_link);
        started(second, Register.class);
        click(second, R.id.forger_pwd_link);
        started(second, Forget.class);
    }

    @Test
    public void aLostConnectionDuringLoginIsShownAndTheUserStays() {
        Login login = start(Login.class);
        type(login, R.id.email, "13800000001");
        type(login, R.id.password, "123456");
        drop("User/User/login");
        click(login, R.id.login_submit);
        waitForToast("请求失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // This time login answers but the following isAuthentication call is dropped, and the user
        // must still stay on Login.
        drop("User/User/isAuthentication");
        click(login, R.id.login_submit);
        waitForToast("请求失败");
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgetResetsThePasswordWithTheCode() {
        Forget forget = start(Forget.class);
        click(forget, R.id.get_message_code);
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forget_mobile, "13800000002");
        drop("User/User/resetSendCode", "User/User/resetPassword");
        click(forget, R.id.get_message_code);
        waitForToast("请求失败");
        // Forgets the send's failure toast so that the submit's identical toast is really awaited.
        ShadowToast.reset();
        click(forget, R.id.forget_submit);
        waitForToast("请求失败");
        drop();
        click(forget, R.id.get_message_code);
        waitForToast("发送成功");
        // After a successful send, the code button is disabled.
        assertFalse(forget.findViewById(R.id.get_message_code).isEnabled());
        type(forget, R.id.forget_password, "newpass");
        type(forget, R.id.forget_password_repet, "other");
        click(forget, R.id.forget_submit);
        assertEquals("两次密码不同", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forget_password_repet, "newpass");
        type(forget, R.id.message_code, lastCode("13800000002"));
        click(forget, R.id.forget_submit);
        waitForToast("密码重置成功");
        assertTrue(forget.isFinishing());
        assertEquals(200, call(null, "method", "User/User/login", "account", "13800000002", "password", "newpass").get("code"));
    }

    @Test
    public void refreshTokenReplacesTheTokenOrLogsOut() {
        // Opening the home page with a saved token makes it fetch a new one. The wait uses the old
        // token as the default, so a removed token is not mistaken for a replacement. The old
        // token must still be accepted afterwards.
        String token = loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        SharedPreferences data = context().getSharedPreferences("data", 0);
        waitFor("new token", () -> !token.equals(data.getString("token", token)));
        assertFalse(main.isFinishing());
        assertEquals(200, call(token, "method", "User/User/unReadMessage").get("code"));

        // commit writes synchronously, so the unknown token is stored before the next MainActivity
        // reads it. That token must log the user out: token and isLogin are cleared and Login is
        // opened.
        data.edit().putString("token", "never-issued").commit();
        MainActivity stale = start(MainActivity.class);
        waitFor("log out", stale::isFinishing);
        started(stale, Login.class);
        assertNull(data.getString("token", null));
        assertFalse(data.getBoolean("isLogin", false));
    }

    @Test
    public void alterPasswordNeedsTheOldOneAndTwoEqualNewOnes() {
        loginAs("13800000003");
        AlterPassword alter = start(AlterPassword.class);
        type(alter, R.id.alter_old_password, "123456");
        type(alter, R.id.alter_new_password, "abcdef");
        type(alter, R.id.alter_new_password_repet, "abcdeg");
        // Unequal new passwords are refused locally, before the server checks the old one.
        click(alter, R.id.alter_password_commit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(alter, R.id.alter_old_password, "wrong");
        type(alter, R.id.alter_new_password_repet, "abcdef");
        // A wrong old password is refused by the server; the same submit is then repeated with the
        // call dropped.
        click(alter, R.id.alter_password_commit);
        waitForToast("修改失败");
        drop("User/User/alterPassword");
        click(alter, R.id.alter_password_commit);
        waitForToast("请求失败");
        drop();

        // With the right old password the change succeeds, the screen closes, and a direct login
        // with the new password returns 200.
        type(alter, R.id.alter_old_password, "123456");
        click(alter, R.id.alter_password_commit);
        waitForToast("密码修改成功");
        assertTrue(alter.isFinishing());
        assertEquals(200, call(null, "method", "User/User/login", "account", "13800000003", "password", "abcdef").get("code"));
    }
}
