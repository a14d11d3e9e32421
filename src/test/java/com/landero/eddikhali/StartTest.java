package com.landero.eddikhali;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnThePlayScreen() {
        Phone phone = new Phone();
        phone.waitFor(3);
        assertEquals("screen PlayScreen windows [ ]", phone.screen());
    }
}
