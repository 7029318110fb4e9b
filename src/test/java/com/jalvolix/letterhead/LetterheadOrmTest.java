package com.jalvolix.letterhead;

import static com.jalvolix.letterhead.NewLetterheadTest.byId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvolix.letterhead.models.Letterhead;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ORM stand-in as the screens use it: newest row, row by id, and a Letterhead's round trip. */
@RunWith(RobolectricTestRunner.class)
public class LetterheadOrmTest {

    @Before
    public void createProviders() {
        new NewLetterheadTest().createProviders();
    }

    @Test
    public void whereAndOrderFindTheRowAndNoRowGivesNull() {
        Letterhead first = new Letterhead(), second = new Letterhead(), third = new Letterhead();
        first.setTitleId("first").save();
        second.setTitleId("second").save();
        third.setTitleId("third").save();

        // ProfileActivity's "newest row" query.
        s.a_2 newest = new s.a_2(Letterhead.class, new s.c_2());
        newest.e = "id DESC";
        assertEquals("third", ((Letterhead) newest.b()).getTitleId());
        assertEquals("second", byId(second.getId()).getTitleId());
        assertNull(byId(third.getId() + 1));
    }

    @Test
    public void letterheadSavesWithEmptyTextsUpdatesInPlaceAndDeletes() {
        Letterhead fresh = new Letterhead();
        long id = fresh.save();
        Letterhead loaded = byId(id);
        // Every text a screen tests with isEmpty() comes back as "", not null.
        for (String text : new String[]{loaded.getName(), loaded.getDesignation(), loaded.getCompanyname(),
                loaded.getAddress(), loaded.getPhoneone(), loaded.getPhonetwo(), loaded.getFax(),
                loaded.getTaxnumber(), loaded.getWebsite(), loaded.getEmail(), loaded.getTitleId(), loaded.getLogo()}) {
            assertTrue(text.isEmpty());
        }
        assertNull(loaded.getBodytext());

        loaded.setName("Ann").setTitleId("Mine");
        loaded.setBodytext("<p>Hi</p>");
        loaded.setLetterheadtype(12);
        assertEquals(id, (long) loaded.save());
        assertEquals(loaded, byId(id));

        loaded.delete();
        assertNull(byId(id));
    }
}
