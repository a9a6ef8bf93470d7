/*
 * Keeps SSH public keys per uid in one JSON object, read as text through NodeSettingReader and
 * written back whole through NodeSettingWriter. Each uid maps to an array of objects with the
 * fields type, b64, name, fp and added. addKey parses and fingerprints a key, drops any stored
 * entry with the same fingerprint, caps the count, picks a display name and rewrites the root.
 * listKeys reads through loadRoot, which turns a failed read or parse into an empty object. addKey
 * locks the store instance, the same monitor the synchronized methods use, so its nested listKeys
 * call re-enters instead of blocking.
 */
package app.keys;


import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.event.NodeSettingReader;
import app.event.NodeSettingWriter;
import kotlin.Result.Failure;

public final class AuthorizedKeys {
    public final NodeSettingWriter storage;
    public final NodeSettingReader settings;

    public AuthorizedKeys(NodeSettingReader settings, NodeSettingWriter storage) {
        this.settings = settings;
        this.storage = storage;
    }

    /**
     * Throws IllegalArgumentException "bad_key" when the key line cannot be parsed and
     * "too_many_keys" when eight other keys are already stored. JSON and storage errors pass up to
     * the caller. The timestamp is taken before the lock is acquired.
     */
    public static SshKey addKey(AuthorizedKeys store, String uid, String publicKey, String label)
            throws IOException, NoSuchAlgorithmException, JSONException {
        long now = System.currentTimeMillis();
        SshKey key;
        // The whole read-modify-write runs under this lock, so two addKey calls on one instance
        // cannot interleave and drop each other's entry.
        synchronized (store) {
            Pair parsed = e4.a_2.O(publicKey);
            if (parsed == null) {
                throw new IllegalArgumentException("bad_key");
            }
            String type = (String) parsed.getFirst();
            String b64 = (String) parsed.getSecond();
            // The fingerprint comes only from the base64 body, so the same key with a different
            // comment counts as a duplicate.
            String fingerprint = e4.a_2.G(b64);
            Iterable existing = store.listKeys(uid);
            // Re-adding a key replaces the stored entry with the same fingerprint.
            ArrayList kept = new ArrayList<>();
            for (Object o : existing) {
                if (!Intrinsics.areEqual(((SshKey) o).fingerprint, fingerprint)) {
                    kept.add(o);
                }
            }
            // The count excludes any entry being replaced. With eight distinct keys stored, a new
            // key is rejected, but re-adding one of them keeps seven and stores eight again.
            if (kept.size() >= 8) {
                throw new IllegalArgumentException("too_many_keys");
            }
            StringBuilder builder = new StringBuilder();
            int length = label.length();
            int i = 0;
            // Control characters are removed before the name is cut to 60 characters. For example,
            // "a\tb" becomes "ab".
            for (int j = 0; j < length; j++) {
                char c = label.charAt(j);
                if (!Character.isISOControl(c)) {
                    builder.append(c);
                }
            }
            String name = StringsKt.take(builder.toString(), 60);
            if (name.length() == 0) {
                // Without a label, fall back to the comment field of the key line.
                String trimmed = StringsKt.trim(publicKey).toString();
                Matcher matcher = Pattern.compile("\\s+").matcher(trimmed);
                List parts;
                // With no whitespace the whole line is the only piece, so no third piece exists
                // and the name ends up empty.
                if (!matcher.find()) {
                    parts = CollectionsKt.listOf(trimmed.toString());
                } else {
                    ArrayList pieces = new ArrayList<>(10);
                    int start = 0;
                    do {
                        // Splits on each run of whitespace. For "ssh-ed25519 AAAA user@host" this
                        // gives three pieces, and the third, "user@host", becomes the name. A
                        // comment "my laptop" would give only "my".
                        pieces.add(trimmed.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    pieces.add(trimmed.subSequence(start, trimmed.length()).toString());
                    parts = pieces;
                }
                String comment = (String) (2 < parts.size() ? parts.get(2) : null);
                name = comment != null ? StringsKt.take(comment, 60) : "";
            }
            key = new SshKey(type, b64, name, fingerprint, now);
            // Read without loadRoot's empty fallback: a setting that fails to read or parse fails
            // the add, rather than being written back holding this uid's keys alone.
            String raw = store.settings.read();
            JSONObject root = new JSONObject(raw == null ? "{}" : raw);
            // The new key is appended after the kept ones, so a replaced key moves to the end of
            // the list.
            ArrayList updated = (ArrayList) CollectionsKt.plus(kept, key);
            ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(updated, 10));
            int size = updated.size();
            // The counter i is still 0 here; nothing earlier in the method changes it.
            while (i < size) {
                Object o = updated.get(i);
                i++;
                SshKey entry = (SshKey) o;
                // These field names must match the ones listKeys reads back.
                entries.add(new JSONObject().put("type", entry.type).put("b64", entry.b64).put("name", entry.name)
                        .put("fp", entry.fingerprint).put("added", entry.added));
            }
            // Only this uid's array is replaced; arrays for other uids come from the freshly read
            // root and are written back unchanged.
            root.put(uid, new JSONArray(entries));
            store.storage.write(root.toString());
        }
        return key;
    }

    /**
     * A null read is treated as "{}". Any Throwable from the read or the parse yields a new empty
     * JSONObject instead of an exception.
     */
    public final synchronized JSONObject loadRoot() {
        Object result;
        try {
            String raw;
            result = new JSONObject((raw = settings.read()) == null ? "{}" : raw);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        JSONObject fallback = new JSONObject();
        return (JSONObject) (result instanceof Failure ? fallback : result);
    }

    /**
     * A uid with no array gives an empty list. Array items that are not objects are skipped, and
     * missing fields become "" or 0 through the opt defaults.
     */
    public final synchronized List listKeys(String uid) {
        JSONArray arr = loadRoot().optJSONArray(uid);
        if (arr == null) {
            return CollectionsKt.emptyList();
        }
        IntRange range = RangesKt.until(0, arr.length());
        ArrayList result = new ArrayList<>();
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            JSONObject e = arr.optJSONObject(((IntIterator) iterator).nextInt());
            SshKey key = e == null ? null : new SshKey(
                    e.optString("type"), e.optString("b64"),
                    e.optString("name"), e.optString("fp"), e.optLong("added"));
            if (key != null) {
                result.add(key);
            }
        }
        return result;
    }

    public static final Set SUPPORTED_KEY_TYPES = SetsKt.setOf(new String[]{
            "ssh-ed25519", "ecdsa-sha2-nistp256", "ssh-rsa"});
}
