/*
 * Validates and interprets release metadata. A JSON envelope is checked for a Base64 signature
 * over its payload text, and that text is returned only when verification passes. JSON values are
 * then turned into Channel objects or pattern-checked string lists, and Pkg lists are walked for
 * dependencies and capabilities. Hard failures throw InstallException with a short code, while
 * channel parsing falls back to null or defaults instead.
 */
package app.installer;

import app.api.Ed25519;
import kotlin.text.Regex;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ManifestUtil {
    public static final List emptyStrings = CollectionsKt.listOf(new String[]{"", "", ""});
    public static final Regex idPattern = new Regex("");
    public static final Regex abiPattern = new Regex("");
    public static final Regex srcPattern = new Regex("");
    public static final Regex pathPattern = new Regex("");
    public static final Regex versionPattern = new Regex("");

    /**
     * Concatenates every package's caps in list order and drops duplicates, keeping the first
     * occurrence. For example, caps [x, y] and [y, z] give [x, y, z]; an empty package list gives
     * an empty result.
     */
    public static List flattenCaps(ArrayList pkgs) {
        ArrayList caps = new ArrayList();
        for (Object pkg : pkgs) {
            CollectionsKt.addAll(caps, ((Pkg) pkg).caps);
        }
        return CollectionsKt.distinct(caps);
    }

    /**
     * Depth-first walk that adds name and all its transitive deps to visited. visited.add returns
     * false for a name already present, so shared deps are walked once. A cycle such as A needing
     * B and B needing A stops on the second visit to A. Lookup takes the first Pkg with that name.
     * If there is none, the name is already in visited when unknown_pkg is thrown.
     */
    public static final void collectDeps(HashSet visited, List pkgs, String name) throws InstallException {
        if (visited.add(name)) {
            Pkg pkg = null;
            Iterator it = pkgs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((Pkg) next).name.equals(name)) {
                    pkg = (Pkg) next;
                    break;
                }
            }
            if (pkg == null) {
                throw new InstallException("unknown_pkg");
            }
            Iterator depIterator = pkg.deps.iterator();
            while (depIterator.hasNext()) {
                collectDeps(visited, pkgs, (String) depIterator.next());
            }
        }
    }

    /**
     * Splits both strings into parts and maps each part to its integer value, or to -1 when the
     * part is not a number. It then compares position by position, counting a missing position as
     * 0, and returns -1, 0 or 1. So [1, 2] equals [1, 2, 0], [1, 10] beats [1, 9], and a
     * non-numeric [1, x] sorts below [1, 0].
     */
    public static int compareVersions(String left, String right) {
        Intrinsics.checkNotNullParameter(right, "");
        Iterable leftParts = StringsKt.split(left, new char[]{}, false, 0);
        ArrayList leftNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(leftParts, 10));
        Iterator it = leftParts.iterator();
        while (it.hasNext()) {
            Integer number = StringsKt.toIntOrNull((String) it.next());
            leftNumbers.add(Integer.valueOf(number != null ? number.intValue() : -1));
        }
        Iterable rightParts = StringsKt.split(right, new char[]{}, false, 0);
        ArrayList rightNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(rightParts, 10));
        Iterator it2 = rightParts.iterator();
        while (it2.hasNext()) {
            Integer number = StringsKt.toIntOrNull((String) it2.next());
            rightNumbers.add(Integer.valueOf(number != null ? number.intValue() : -1));
        }
        int count = Math.max(leftNumbers.size(), rightNumbers.size());
        for (int i = 0; i < count; i++) {
            int result = Intrinsics.compare(((Number) ((i < 0 || i >= leftNumbers.size()) ? 0 : leftNumbers.get(i))).intValue(), ((Number) ((i < 0 || i >= rightNumbers.size()) ? 0 : rightNumbers.get(i))).intValue());
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Requires a JSON object with a string payload and a Base64 signature, then verifies the
     * signature over the payload's UTF-8 bytes with the given key. Each failure, from malformed
     * JSON to a rejected signature, throws InstallException, so a returned string has always
     * passed verification.
     */
    public static String verifySignature(String json, byte[] publicKey) throws NoSuchAlgorithmException, InstallException {
        Object parsed;
        try {
            parsed = new JSONObject(json);
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (parsed instanceof kotlin.Result.Failure) {
            parsed = null;
        }
        JSONObject object = (JSONObject) parsed;
        if (object == null) {
            throw new InstallException("");
        }
        Object payloadValue = object.opt("payload");
        String payload = payloadValue instanceof String ? (String) payloadValue : null;
        if (payload == null) {
            throw new InstallException("");
        }
        String signatureText = object.optString("");
        Object decoded = null;
        try {
            decoded = Base64.getDecoder().decode(signatureText);
        } catch (Throwable th2) {
            decoded = ResultKt.createFailure(th2);
        }
        if (decoded instanceof kotlin.Result.Failure) {
            decoded = null;
        }
        byte[] signature = (byte[]) decoded;
        if (signature == null) {
            throw new InstallException("");
        }
        // 32 and 64 bytes are the Ed25519 public key and signature sizes; wrong lengths are
        // rejected before the verifier runs.
        if (publicKey.length != 32 || signature.length != 64) {
            throw new InstallException("");
        }
        BigInteger fieldPrime = Ed25519.fieldPrime;
        byte[] bytes = payload.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        if (Ed25519.verifySignature(publicKey, bytes, signature)) {
            return payload;
        }
        throw new InstallException("");
    }

    /**
     * Returns null for a null object or for an id that fails isValidId. minShell falls back to
     * 1.0.0 when it is absent or does not match versionPattern. maxShell becomes null when it is
     * absent, JSON null or malformed. rollout defaults to 100 and is clamped, so 250 becomes 100
     * and -5 becomes 0.
     */
    public static final Channel parseChannel(JSONObject object) {
        if (object == null) {
            return null;
        }
        String version = object.optString("");
        if (!isValidId(version)) {
            version = null;
        }
        if (version == null) {
            return null;
        }
        String minShell = object.optString("minShell", "1.0.0");
        Intrinsics.checkNotNull(minShell);
        Regex pattern = versionPattern;
        if (!pattern.matches(minShell)) {
            minShell = null;
        }
        if (minShell == null) {
            minShell = "1.0.0";
        }
        String maxShell = object.isNull("maxShell") ? null : object.optString("maxShell");
        if (maxShell != null) {
            if (!pattern.matches(maxShell)) {
                maxShell = null;
            }
        }
        return new Channel(version, minShell, maxShell, RangesKt.coerceIn(object.optInt("rollout", 100), 0, 100));
    }

    /**
     * A null array, more than maxSize entries, a non-string entry (numbers are not converted), or
     * an entry failing a non-null pattern all throw bad_manifest. Entries keep their order. With
     * maxSize 3, a 4-element array fails before any entry is read.
     */
    public static ArrayList parseStringList(JSONArray array, int maxSize, Regex pattern) throws InstallException {
        if (array == null || array.length() > maxSize) {
            throw new InstallException("bad_manifest");
        }
        IntRange range = RangesKt.until(0, array.length());
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            Object value = array.opt(iterator.nextInt());
            String str = value instanceof String ? (String) value : null;
            if (str == null) {
                throw new InstallException("bad_manifest");
            }
            if (pattern != null && !pattern.matches(str)) {
                throw new InstallException("bad_manifest");
            }
            list.add(str);
        }
        return list;
    }

    /**
     * null is invalid, and any other string must match idPattern in full.
     */
    public static boolean isValidId(String str) {
        return str != null && idPattern.matches(str);
    }
}
