/*
 * Checks that NodeSeedManager makes the node seed once, keeps it in the "node" preferences under
 * node.seed, and derives the same node id from it for every later manager. A stored value that no
 * longer decrypts is replaced by a new seed rather than causing a failure. The last test checks
 * the Ed25519 code against a fixed seed, public key and signature.
 */
package app.node2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import app.api.Ed25519;
import java.util.HexFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NodeSeedManagerTest {
    Context ctx;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // The keystore provider is installed before any manager touches the stored seed, which the
        // manager decrypts on read.
        keystore.AndroidKeyStore.install();
        ctx = RuntimeEnvironment.getApplication();
        prefs = ctx.getSharedPreferences("node", 0);
    }

    @Test
    public void seedIsMadeOnceAndKeepsTheNodeId() throws Exception {
        NodeSeedManager first = new NodeSeedManager(ctx);
        byte[] seed = first.getOrCreateNodeSeed();
        String id = first.deriveNodeId();
        String stored = prefs.getString("node.seed", null);
        assertNotNull(stored);

        // A second manager over the same preferences must read the stored seed back rather than
        // make a new one: same bytes, same id, and the stored string unchanged.
        NodeSeedManager later = new NodeSeedManager(ctx);
        assertArrayEquals(seed, later.getOrCreateNodeSeed());
        assertEquals(id, later.deriveNodeId());
        assertEquals(stored, prefs.getString("node.seed", null));
    }

    @Test
    public void seedThatNoLongerDecryptsIsReplaced() throws Exception {
        String id = new NodeSeedManager(ctx).deriveNodeId();
        // Overwrites the stored value with one that cannot be decrypted.
        prefs.edit().putString("node.seed", "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA").commit();

        // Deriving the id then makes and stores a new seed, so the id changes and the new one
        // stays stable for later managers.
        String replaced = new NodeSeedManager(ctx).deriveNodeId();

        assertNotEquals(id, replaced);
        assertNotEquals("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA", prefs.getString("node.seed", null));
        assertEquals(replaced, new NodeSeedManager(ctx).deriveNodeId());
    }

    @Test
    public void ed25519MatchesRfc8032() {
        HexFormat hex = HexFormat.of();
        byte[] seed = hex.parseHex("9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60");
        // Derives the public key as the seed's scalar times the base point, encoded; it must equal
        // the expected 32-byte value.
        byte[] pub = Ed25519.encodePoint(Ed25519.scalarMultiply(Ed25519.keyPairFromSeed(seed).scalar, Ed25519.basePoint));
        assertEquals("d75a980182b10ab7d54bfed3c964073a0ee172f3daa62325af021a68f707511a", hex.formatHex(pub));

        byte[] sig = hex.parseHex("e5564300c360ac729086e2cc806e828a84877f1eb8e5d974d873e065224901555fb8821590a33bacc61e39701cf9b46bd25bf5f0595bbe24655141438e7a100b");
        // The expected signature is over the empty message, so the same signature over a one-byte
        // message must fail.
        assertTrue(Ed25519.verifySignature(pub, new byte[0], sig));
        assertFalse(Ed25519.verifySignature(pub, new byte[] {1}, sig));
    }
}
