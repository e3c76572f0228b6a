/*
 * Checks that SafeKeyGenerator turns a key into the SHA-256 of its text as 64 lowercase hex
 * digits, the same for equal keys whether the generator is reused or new, and different for
 * another key.
 */
package com.bumptech.glide.load.engine.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide's pool logs through android.util.Log, hence Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class SafeKeyGeneratorTest {

    @Test
    public void equalKeysGiveTheSameSha256HexAndOtherKeysAnother() throws Exception {
        SafeKeyGenerator generator = new SafeKeyGenerator();
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("a.png".getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) reads the digest as positive and %064x pads leading zeros, so the
        // expected string always has 64 characters.
        String expected = String.format("%064x", new BigInteger(1, digest));

        assertEquals(expected, generator.getSafeKey(new ObjectKey("a.png")));
        assertEquals(expected, generator.getSafeKey(new ObjectKey("a.png")));
        assertEquals(expected, new SafeKeyGenerator().getSafeKey(new ObjectKey("a.png")));
        assertNotEquals(expected, generator.getSafeKey(new ObjectKey("b.png")));
    }
}
