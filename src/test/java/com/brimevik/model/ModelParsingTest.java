/*
 * Checks the static JSON readers of the model classes against answers written inline. listFromJson
 * builds lists from an answer, and fromJson builds one object. Each test also pins what a missing
 * or null part gives, either an empty list or null, reader by reader.
 */
package com.brimevik.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brimevik.model.location.AddressComponent;
import com.brimevik.model.location.LocationDetails;
import com.brimevik.model.location.LocationModel;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelParsingTest {

    @Test
    public void listFromJsonKeepsEveryItemOfData() throws Exception {
        // The first id is the string "11" and the second is the number 12, and both must come back
        // as strings.
        ArrayList<DebitCards> cards = DebitCards.listFromJson(new JSONObject("{\"success\":true,\"data\":["
                + "{\"id\":\"11\",\"cardNumber\":\"4111\",\"currentBalance\":\"10.00\",\"isSuspended\":\"false\"},"
                + "{\"id\":12,\"cardNumber\":\"4222\",\"currentBalance\":\"0.50\",\"isSuspended\":\"true\"}]}"));

        assertEquals(2, cards.size());
        assertEquals("11", cards.get(0).getId());
        assertEquals("12", cards.get(1).getId());
        // Balance and suspension flags are kept as the strings given, for example "0.50" and
        // "true".
        assertEquals("0.50", cards.get(1).getCurrentBalance());
        assertEquals("true", cards.get(1).getIsSuspended());
    }

    @Test
    public void answerWithoutDataGivesEmptyListOrNull() throws Exception {
        JSONObject noData = new JSONObject("{\"success\":true,\"errorMessage\":\"No ATM found\"}");

        // A missing data key and an explicit data null both give an empty list rather than null.
        // CurrentMCashBalanceResponse.fromJson, given the same answer, returns null.
        assertTrue(ATMLocationModel.listFromJson(noData).isEmpty());
        assertTrue(ATMLocationModel.listFromJson(new JSONObject("{\"success\":true,\"data\":null}")).isEmpty());
        assertNull(CurrentMCashBalanceResponse.fromJson(noData));
    }

    @Test
    public void billPayInitListsComeFromOneAnswerAndAMissingOneIsEmpty() throws Exception {
        JSONObject init = new JSONObject("{\"success\":true,\"data\":{"
                + "\"categories\":[{\"categoryId\":\"1\",\"categoryName\":\"Utilities\"},"
                + "{\"categoryId\":\"2\",\"categoryName\":\"Phone\"}],"
                + "\"productTypes\":[{\"id\":\"7\",\"name\":\"Prepaid\"}],"
                + "\"occupations\":[{\"id\":\"3\",\"name\":\"Driver\"}]}}");

        // Each reader takes its own key (categories, productTypes, occupations) from the same data
        // object, so a single init answer feeds all of them.
        assertEquals(2, CategoryList.listFromJson(init).size());
        assertEquals("Phone", CategoryList.listFromJson(init).get(1).getCategoryName());
        assertEquals("Prepaid", ProductTypeList.listFromJson(init).get(0).getName());
        assertEquals("3", OccupationTypeList.listFromJson(init).get(0).getId());
        // The answer holds no list for QpcCodeList, so that reader returns an empty list.
        assertTrue(QpcCodeList.listFromJson(init).isEmpty());
    }

    @Test
    public void feeRulesAreReadFromTheDataObject() throws Exception {
        JSONObject data = new JSONObject("{\"totalAmount\":\"12.00\",\"rules\":["
                + "{\"name\":\"Limit\",\"message\":\"Max 500\"},{\"name\":\"Id\",\"message\":\"Bring an id\"}]}");

        // RuleList reads rules from the object passed in, not from a data key inside it.
        assertEquals(2, RuleList.listFromJson(data).size());
        assertEquals("Bring an id", RuleList.listFromJson(data).get(1).getMessage());
        // Without a rules key, the list is empty.
        assertTrue(RuleList.listFromJson(new JSONObject("{\"totalAmount\":\"12.00\"}")).isEmpty());
    }

    @Test
    public void placeAnswersUseTheLocationServiceKeys() throws Exception {
        // These answers use the location service's snake_case keys: place_id is read by getPlaceId
        // and long_name by getLongName.
        LocationModel places = LocationModel.fromJson(new JSONObject("{\"status\":\"OK\",\"predictions\":["
                + "{\"description\":\"1 Main St, Springfield\",\"place_id\":\"abc\"}]}"));
        LocationDetails details = LocationDetails.fromJson(new JSONObject("{\"result\":{\"address_components\":["
                + "{\"long_name\":\"Springfield\",\"types\":[\"locality\",\"political\"]},"
                + "{\"long_name\":\"62701\",\"types\":[\"postal_code\"]}]}}"));

        assertEquals("abc", places.getPredictions().get(0).getPlaceId());
        AddressComponent city = details.getResult().getAddressComponents().get(0);
        assertEquals("Springfield", city.getLongName());
        // The types array comes back as a list of its strings.
        assertTrue(city.getTypes().contains("locality"));
        // A ZERO_RESULTS answer with no predictions leaves getPredictions null, not empty, unlike
        // the list readers above.
        assertNull(LocationModel.fromJson(new JSONObject("{\"status\":\"ZERO_RESULTS\"}")).getPredictions());
    }
}
