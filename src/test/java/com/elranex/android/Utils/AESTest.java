/*
 * Checks that AES.decrypt, with the class's own key and IV, gives back a JSON body that
 * AES.encrypt changed.
 */
package com.elranex.android.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESTest {
    @Test
    public void decryptGivesBackWhatEncryptHid() throws Exception {
        // The Devanagari name checks that non-ASCII characters survive both ways.
        String body = "{\"user_id\":\"42\",\"name\":\"अनु\"}";
        String sent = AES.encrypt(body);
        assertNotEquals(body, sent);
        assertEquals(body, AES.decrypt(sent, AES.getKey(), AES.getIv()));
    }
}
