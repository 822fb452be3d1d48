/*
 * Runs the register and forgotten-password flows end to end, from the guide screen through the SMS
 * code step to a log-in. confirmPhone is shared by both flows: it asks for a code and reads it
 * back from SERVER.accounts.codes, which maps a phone number to the last code sent. Both tests
 * check SERVER's users, sessions and codes as well as the toasts, so a screen that looks right but
 * skips its request still fails.
 */
package com.obreno.thacustomer.accounts;

import static com.obreno.thacustomer.accounts.AccountSteps.start;
import static com.obreno.thacustomer.accounts.AccountSteps.tapToNext;
import static com.obreno.thacustomer.accounts.AccountSteps.text;
import static com.obreno.thacustomer.accounts.AccountSteps.toast;
import static com.obreno.thacustomer.accounts.AccountSteps.type;
import static com.obreno.thacustomer.accounts.AccountSteps.waitFor;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.ModifyPassWordActivity;
import com.obreno.thacustomer.ui.activity.RegisterThreeActivity;
import com.obreno.thacustomer.ui.activity.ThailandLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5 and 6: register in three steps with the SMS code; forgot password, then the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPasswordJobsTest {

    /** Types the phone number, asks for the SMS code, types the code the stand-in sent and goes on. */
    private static Activity confirmPhone(Activity screen, String phone) throws Exception {
        // The code request is sent in the background, so the loop waits until SERVER holds a code
        // for this phone before reading it.
        type(screen.getWindow().getDecorView(), R.id.et_phone, phone);
        screen.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> SERVER.accounts.codes.containsKey(phone));
        type(screen.getWindow().getDecorView(), R.id.et_code, SERVER.accounts.codes.get(phone));
        return tapToNext(screen, screen.findViewById(R.id.tv_next));
    }

    private static HomeActivity logIn(ThailandLoginActivity login, String phone, String password) throws Exception {
        View screen = login.getWindow().getDecorView();
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_pass, password);
        return (HomeActivity) tapToNext(login, screen.findViewById(R.id.tv_login));
    }

    @Test
    public void newUserRegistersInThreeStepsAndLogsIn() throws Exception {
        Activity guide = start();
        Activity one = tapToNext(guide, guide.findViewById(R.id.tv_register));
        Activity two = tapToNext(one, one.findViewById(R.id.tv_day2));

        // The count of codes is recorded before the tap, so the test can show that tapping with no
        // phone number sends no request at all.
        int codes = SERVER.accounts.codes.size();
        two.findViewById(R.id.tv_get_code).performClick();
        assertEquals(two.getString(R.string.phone_num_cannot_empty), toast());
        assertEquals(codes, SERVER.accounts.codes.size());
        RegisterThreeActivity three = (RegisterThreeActivity) confirmPhone(two, "0877778888");
        // Step three is expected to show the phone number confirmed in step two already filled in.
        assertEquals("0877778888", text(three.getWindow().getDecorView(), R.id.et_phone));

        type(three.getWindow().getDecorView(), R.id.et_name, "Anong");
        type(three.getWindow().getDecorView(), R.id.et_pass, "anong123");
        type(three.getWindow().getDecorView(), R.id.et_confirm_pass, "anong123");
        // Confirming creates the user on SERVER under the phone number and goes on to the log-in
        // screen.
        ThailandLoginActivity login = (ThailandLoginActivity) tapToNext(three, three.findViewById(R.id.tv_confirm));
        assertEquals("Anong", SERVER.users.get("0877778888").get("name"));

        logIn(login, "0877778888", "anong123");
        // SERVER.sessions maps a token to a phone number, so this proves the token stored in the
        // app belongs to the new user.
        assertEquals("0877778888", SERVER.sessions.get(UserInfoMk.INSTANCE.getToken()));
    }

    @Test
    public void forgottenPasswordIsReplacedAndOnlyTheNewOneLogsIn() throws Exception {
        SERVER.addUser("0899990000", "oldpass1", "Preecha", false);
        Activity guide = start();
        ThailandLoginActivity login = (ThailandLoginActivity) tapToNext(guide, guide.findViewById(R.id.tv_login));
        Activity forget = tapToNext(login, login.findViewById(R.id.tv_forget_pass));
        ModifyPassWordActivity modify = (ModifyPassWordActivity) confirmPhone(forget, "0899990000");

        View screen = modify.getWindow().getDecorView();
        type(screen, R.id.et_pass, "newpass1");
        // The two fields differ on purpose: "newpass1" against "newpass2".
        type(screen, R.id.et_confirm_pass, "newpass2");
        screen.findViewById(R.id.tv_confirm).performClick();
        assertEquals(modify.getString(R.string.new_password_is_not_equal), toast());
        // The mismatch is caught before any request, so SERVER still holds the old password.
        assertEquals("oldpass1", SERVER.users.get("0899990000").get("passWord"));

        // Only the confirm field is typed again, because et_pass still holds "newpass1".
        type(screen, R.id.et_confirm_pass, "newpass1");
        ThailandLoginActivity again = (ThailandLoginActivity) tapToNext(modify, screen.findViewById(R.id.tv_confirm));
        assertEquals(modify.getString(R.string.modify_scuess), toast());
        type(again.getWindow().getDecorView(), R.id.et_phone, "0899990000");
        type(again.getWindow().getDecorView(), R.id.et_pass, "oldpass1");
        again.findViewById(R.id.tv_login).performClick();
        // The old password is refused with SERVER's own message, and no token is stored.
        assertEquals("wrong phone number or password", toast());
        assertFalse(UserInfoMk.INSTANCE.isLogin());
        logIn(again, "0899990000", "newpass1");
        assertEquals("0899990000", SERVER.sessions.get(UserInfoMk.INSTANCE.getToken()));
    }
}
