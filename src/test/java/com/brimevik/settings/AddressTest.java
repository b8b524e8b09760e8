/*
 * Covers the addresses part of the account menu: the account address and the list of other
 * shipping addresses. It tests adding and deleting a shipping address with a PIN, updating the
 * personal info, and the address form checks. fill types all seven fields and submits. enterPin
 * answers the PIN prompt, and the server-side settings are read back with account("settings").
 */
package com.brimevik.settings;

import static com.brimevik.AppJourney.*;
import static com.brimevik.settings.SettingsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.AddShippingAddressFragment;
import com.brimevik.view.fragments.wallet.MyShippingAddressFragment;
import com.brimevik.view.fragments.wallet.UpdatePersonalInfoFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account address, the mailing and shipping addresses (add, delete with the PIN) and the personal info. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Opens the addresses screen from its tile and fails if another screen opened.
     */
    private MainActivity openAddresses() throws Exception {
        MainActivity main = openSettings();
        tapTile(main, R.string.IDS_MY_ADDRESSES_CAPS);
        assertTrue(screen(main) instanceof MyShippingAddressFragment);
        return main;
    }

    /**
     * Lays the screen out first so the recycler has rows to read.
     */
    private RecyclerView others(MainActivity main) {
        layout(main);
        return screen(main).getView().findViewById(R.id.other_address_list);
    }

    private void fill(Fragment form, String first, String last, String nick, String address, String city, String state, String zip) {
        type(form, R.id.et_firstname, first);
        type(form, R.id.et_lastname, last);
        type(form, R.id.et_nickname, nick);
        type(form, R.id.et_address, address);
        type(form, R.id.et_city, city);
        type(form, R.id.edit_State, state);
        type(form, R.id.et_zip, zip);
        click(form, R.id.btn_submit);
    }

    @Test
    public void addsAShippingAddressWithThePin() throws Exception {
        MainActivity main = openAddresses();
        String shown = texts(screen(main).getView());
        // Before any change the screen shows the account name and the two stored addresses, Home
        // and Office.
        assertTrue(shown, shown.contains("Dana J Miller") && shown.contains("Home") && shown.contains("Office"));
        click(screen(main), R.id.add_account);
        Fragment form = screen(main);
        assertTrue(form instanceof AddShippingAddressFragment);
        fill(form, "Dana", "Miller", "Beach house", "9 Ocean Dr", "Santa Cruz", "CA", "95060");
        // The submit leads to the PIN prompt, answered here before the success toast is checked.
        enterPin(main, "1234");
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        JSONArray addresses = account("settings").getJSONArray("shippingAddresses");
        // Index 2 is the third entry, after Home and Office, so the new address is appended.
        assertEquals("Beach house", addresses.getJSONObject(2).getString("nickName"));
        assertTrue(screen(main) instanceof MyShippingAddressFragment);
        assertTrue(texts(others(main)).contains("Beach house"));
    }

    @Test
    public void deletesAShippingAddressWithThePin() throws Exception {
        MainActivity main = openAddresses();
        // Taps the delete icon inside the Office row.
        tap(row(others(main), "Office").findViewById(R.id.icon_delete));
        enterPin(main, "1234");
        assertEquals("Deleted Successfully", toast());
        // One address is left on the server, and Office must be gone from the screen.
        assertEquals(1, account("settings").getJSONArray("shippingAddresses").length());
        assertTrue(!texts(screen(main).getView()).contains("Office"));
    }

    @Test
    public void updatesThePersonalInfo() throws Exception {
        MainActivity main = openAddresses();
        click(screen(main), R.id.ic_edit);
        Fragment form = screen(main);
        assertTrue(form instanceof UpdatePersonalInfoFragment);
        type(form, R.id.et_address, "77 Lake Rd");
        type(form, R.id.et_city, "Peoria");
        type(form, R.id.et_zip, "61602");
        // The personal info is saved without a PIN being entered in this test.
        click(form, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        assertEquals("Peoria", account("settings").getJSONObject("personalInfo").getString("city"));
        assertTrue(screen(main) instanceof MyShippingAddressFragment);
        assertTrue(texts(screen(main).getView()).contains("77 Lake Rd"));
    }

    @Test
    public void savingThePersonalInfoKeepsTheStoredPin() throws Exception {
        MainActivity main = openAddresses();
        SharedPreferences prefs = main.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        // The PIN is stored encrypted before editing. Submitting the unchanged form must leave it
        // decrypting to 1234.
        prefs.edit().putString("Pin", new Utils(main).encryptInfo("1234")).apply();
        click(screen(main), R.id.ic_edit);
        click(screen(main), R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        assertEquals("1234", new Utils(main).decryptInfo(prefs.getString("Pin", "")));
    }

    @Test
    public void theAddressFormRequiresItsFieldsBeforeAskingForThePin() throws Exception {
        MainActivity main = openAddresses();
        click(screen(main), R.id.add_account);
        Fragment form = screen(main);
        // Each later fill adds one field. The last name is given together with the first, so it
        // gets no step of its own.
        fill(form, "", "", "", "", "", "", "");
        assertEquals(main.getString(R.string.please_enter_first_name), toast());
        fill(form, "Dana", "Miller", "", "", "", "", "");
        assertEquals(main.getString(R.string.please_enter_nickname), toast());
        fill(form, "Dana", "Miller", "Cabin", "", "", "", "");
        assertEquals(main.getString(R.string.please_enter_address), toast());
        fill(form, "Dana", "Miller", "Cabin", "1 Pine Rd", "", "", "");
        assertEquals(main.getString(R.string.please_enter_city), toast());
        // C1 fills the state but is still refused; CO passes, and the zip is checked next.
        fill(form, "Dana", "Miller", "Cabin", "1 Pine Rd", "Aspen", "C1", "");
        assertEquals(main.getString(R.string.please_enter_state), toast());
        fill(form, "Dana", "Miller", "Cabin", "1 Pine Rd", "Aspen", "CO", "");
        assertEquals(main.getString(R.string.please_enter_zip), toast());
        // None of the refusals reaches the PIN prompt or the server.
        assertNull(pinPrompt(main));
        assertEquals(0, calls("/mobilewallet/UpdateCustomerShippingAddress"));
    }
}
