package app.node;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.SparseArray;

import androidx.lifecycle.h0_2;

import app.update.BackgroundTask;

import callbacks.TaskListener;

import e0.v2_2;

import g0.e_2;

import http.ApiRequest;

import app.installer.InstallException;

import j.d0_2;
import j.x_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import app.catalog.LlmManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import m0.j_2;
import m0.k_2;

import m1.f0_2;
import m1.l1_2;
import m1.s_2;
import m1.v1_2;
import m1.w1_2;

import app.api.Device;
import app.api.JobException;

import n1.v_2;

import androidx.profileinstaller.adapter.i_2;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONObject;

import q0.l_2;

import app.event.ConnectionState;
import app.event.EnvManager;
import service.EnvState;
import app.event.NodeRpc;

import app.keys.AuthorizedKeys;
import app.keys.SshKey;

import t1.q_2;

import app.compat.g_2;
import app.compat.o_2;
import app.compat.p_2;
import app.compat.t_2;

import z1.r_2;

/**
 * The three untyped slots mean different things per constructor and method group, so callers must
 * use only the methods that match how the instance was built.
 */
public final class ApiRouter implements e0.c_2 {
   public Object value;
   public Object target;
   public Object aux;

   /**
    * The listener list is changed in place; it is written back under the key only when entries
    * remain.
    */
   public void removeEntry() {
      d0_2 map = (d0_2)this.target;
      String key = (String)this.aux;
      List list = (List)map.j(key);
      if (list != null) {
         list.remove((TaskListener)this.value);
      }

      if (list != null && !list.isEmpty()) {
         map.l(key, list);
      }
   }

   @Override
   public void a(int index, Object instance) {
      ((f0_2)this.value).x(index, (f0_2)instance);
   }

   /**
    * Pushes the current node and makes the given one current; each call must be paired with i(),
    * which pops it back.
    */
   @Override
   public void b(Object node) {
      ((ArrayList)this.aux).add(this.value);
      this.value = node;
   }

   /**
    * Order matters: the three passes each run over the whole chain before the next starts, and
    * each touches only entries whose q flag is set.
    */
   @Override
   public void c() {
      f0_2 node = (f0_2)this.value;
      k_2 chain = node.G;
      if (!node.E()) {
         j1.a_2.a("onReuse is only expected on attached node");
      }

      node.u = false;
      // When O is set, clearing it replaces the three passes.
      if (node.O) {
         node.O = false;
      } else {
         l_2 head = (w1_2)node.G.i;

         for(l_2 current = head; current != null; current = current.h) {
            if (current.q) {
               current.l0();
            }
         }

         for(l_2 current = head; current != null; current = current.h) {
            if (current.q) {
               current.n0();
            }
         }

         while(head != null) {
            if (head.q) {
               head.h0();
            }

            head = head.h;
         }
      }

      // The node gets a fresh id from the shared counter, so the owner's registry is re-keyed from
      // the old id to the new one.
      int oldId = node.e;
      node.e = t1.j_2.a.addAndGet(1);
      l1_2 owner = node.p;
      if (owner != null) {
         v_2 view = (v_2)owner;
         view.getLayoutNodes_2().f(oldId);
         view.getLayoutNodes_2().g(node.e, node);
      }

      // Unlike the passes above, g0 runs on every entry in this chain, whatever its flag.
      for(l_2 current = (l_2)chain.j_3; current != null; current = current.i) {
         current.g0();
      }

      chain.j();
      if (chain.h(8)) {
         node.C();
      }

      f0_2.P(node);
      l1_2 attachedOwner = node.p;
      if (attachedOwner != null) {
         v_2 view = (v_2)attachedOwner;
         r0.b_2 autofill = view.H;
         if (autofill != null) {
            v_2 host = autofill.c;
            i_2 tracker = autofill.a;
            x_2 trackedIds = autofill.g;
            // The old id is reported as gone only if it was tracked; the new id is tracked only
            // when the node's config carries q_2.q.
            if (trackedIds.e(oldId)) {
               tracker.s(host, oldId, false);
            }

            t1.i_2 config = node.t();
            if (config != null && config.d.b(q_2.q)) {
               trackedIds.a(node.e);
               tracker.s(host, node.e, true);
            }
         }

         view.getRectManager().f(node, true);
      }

   }

   @Override
   public void d(int index, Object instance) {
   }

   /**
    * Moves count children; equal positions do nothing at all, including no J, D or A calls.
    */
   @Override
   public void e(int from, int to, int count) {
      f0_2 parent = (f0_2)this.value;
      a0.l_2 children = parent.l;
      if (from != to) {
         for(int offset = 0; offset < count; ++offset) {
            int fromIndex;
            // Moving backward keeps order by stepping both ends: from=5, to=1, count=2 moves 5 to
            // 1, then 6 to 2.
            if (from > to) {
               fromIndex = from + offset;
            } else {
               // Moving forward always takes the item at from, because each removal shifts the
               // next item into that slot.
               fromIndex = from;
            }

            int toIndex;
            if (from > to) {
               toIndex = to + offset;
            } else {
               toIndex = to + count - 2;
            }

            e_2 buffer = (e_2)children.e;
            a2.c_2 onChange = (a2.c_2)children.f_2;
            Object removed = buffer.j(fromIndex);
            // The change callback fires after each removal and each insertion, not once per move.
            onChange.invoke();
            f0_2 child = (f0_2)removed;
            ((e_2)children.e).a(toIndex, child);
            onChange.invoke();
         }

         parent.J();
         parent.D();
         parent.A();
      }

   }

   @Override
   public Object f() {
      return this.value;
   }

   /**
    * Removes count children from index, last first, so lower indices stay valid; index=2, count=3
    * removes 4, 3, 2.
    */
   @Override
   public void h(int index, int count) {
      f0_2 parent = (f0_2)this.value;
      a0.l_2 children = parent.l;
      if (count < 0) {
         j1.a_2.a("count (" + count + ") must be greater than 0");
      }

      // With count 0 the start is below index and nothing is removed.
      int current = index + count - 1;
      if (index <= current) {
         while(true) {
            // H sees each child before it leaves the buffer.
            parent.H((f0_2)((e_2)children.e).d[current]);
            Object removed = ((e_2)children.e).j(current);
            ((a2.c_2)children.f_2).invoke();
            f0_2 child = (f0_2)removed;
            if (current == index) {
               break;
            }

            --current;
         }
      }

   }

   /**
    * Pops the node saved by b(); calling it with an empty stack throws IndexOutOfBoundsException.
    */
   @Override
   public void i() {
      ArrayList stack = (ArrayList)this.aux;
      this.value = stack.remove(stack.size() - 1);
   }

   /**
    * Routing depends on the ordinal of s_2, so reordering that enum changes which queues get the
    * node.
    */
   public void dispatchByState(f0_2 node, s_2 state) {
      i_2 tier1 = (i_2)this.target;
      i_2 tier2 = (i_2)this.aux;
      i_2 tier3 = (i_2)this.value;
      int i = state.ordinal();
      switch (i) {
         case 0:
            tier1.n(node);
            tier3.n(node);
            break;
         case 1:
            tier2.n(node);
            tier3.n(node);
            break;
         // For ordinals 2 and 3 a node with j set goes only to tier3.
         case 2:
            if (node.j != null) {
               tier3.n(node);
            } else {
               tier1.n(node);
            }
            break;
         case 3:
            if (node.j != null) {
               tier3.n(node);
            } else {
               tier2.n(node);
            }
            break;
         default:
            // Any ordinal above 3 is rejected.
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Ready only when the jobs preference is on and the connection's device is known, enabled and
    * presents the same key.
    */
   public boolean isEnvReady() {
      ConnectionState connection = (ConnectionState)this.aux;
      Context context = (Context)this.target;
      SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("node", Context.MODE_PRIVATE);
      boolean ready;
      done: {
         if (prefs.getBoolean("jobs", false)) {
            Device device = NodeRpc.devices(context).find(connection.deviceId);
            if (device != null && device.enabled && device.key.equals(connection.key)) {
               ready = true;
               break done;
            }
         }

         ready = false;
      }

      return ready;
   }

   /**
    * Calls H on each child from last to first, then clears the buffer and notifies once.
    */
   public void clearChildren() {
      ((ArrayList)this.aux).clear();
      this.value = this.target;
      f0_2 parent = (f0_2)this.target;
      a0.l_2 children = parent.l;
      e_2 buffer = (e_2)children.e;

      for(int i = buffer.f - 1; -1 < i; --i) {
         f0_2 child = (f0_2)buffer.d[i];
         parent.H(child);
      }

      buffer.g();
      ((a2.c_2)children.f_2).invoke();
   }

   /**
    * Returns null when no route matches; the LLM handler gets the first chance and a non-null
    * reply from it wins.
    */
   public JSONObject handleRequest(ApiRequest request) {
      try {
         EnvManager env = EnvManager.INSTANCE;
         Context context = (Context)this.target;
         ConnectionState connection = (ConnectionState)this.aux;
         TaskListener listener = new TaskListener(14, this);
         JSONObject handled = LlmManager.INSTANCE.handleRequest(context, request, listener);
         if (handled != null) {
            return handled;
         } else {
            if (request.method.equals("GET") && request.path.equals("/v1/env")) {
               // With check=1 the probe runs before replying; otherwise it runs on a new thread
               // and the status returned may predate it.
               if (Intrinsics.areEqual(request.query.get("check"), "1")) {
                  env.probe(context, true);
               } else {
                  (new Thread(new BackgroundTask(context, 3))).start();
               }

               return env.status(context);
            } else if (request.method.equals("POST") && request.path.equals("/v1/env/check")) {
               env.probe(context, true);
               return env.status(context);
            } else if (request.method.equals("POST") && request.path.equals("/v1/env/install")) {
               EnvManager.requireAllowed(listener);
               JSONArray array = EnvManager.readBody(request).optJSONArray("pkgs");
               List packages;
               if (array != null) {
                  // Entries are read with optString, so non-string values are checked as text.
                  IntRange range = RangesKt.until(0, array.length());
                  ArrayList collected = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                  Iterator iterator = range.iterator();

                  while(true) {
                     packages = collected;
                     IntIterator progression = (IntIterator)iterator;
                     if (!progression.hasNext()) {
                        break;
                     }

                     collected.add(array.optString(progression.nextInt()));
                  }
               } else {
                  // With no pkgs array, the list built from "base" is used.
                  packages = CollectionsKt.listOf("base");
               }

               // An empty list or more than 16 names is rejected before any name is checked.
               if (!(packages.isEmpty() ^ true) || packages.size() > 16) {
                  throw new JobException("bad_pkgs", 400);
               } else {
                  valid: {
                     if (!packages.isEmpty()) {
                        Iterator names = packages.iterator();

                        while(true) {
                           if (names.hasNext()) {
                              String name = (String)names.next();
                              // Each name must be 1 to 20 lowercase letters, digits or hyphens;
                              // the first failure rejects the whole request.
                              Pattern pattern = Pattern.compile("^[a-z0-9-]{1,20}$");
                              if (pattern.matcher(name).matches()) {
                                 continue;
                              }
                              break valid;
                           }
                           break;
                        }
                     }

                     EnvState state = env.probe(context, false);
                     // No probe result means the environment cannot be reached, hence 503 rather
                     // than 409.
                     if (state == null) {
                        throw new JobException("env_unavailable", 503);
                     } else {
                        String host = state.host;
                        if (host == null) {
                           JobException error;
                           // The shell reason has its own code; every other reason becomes env_
                           // followed by the reason.
                           if (Intrinsics.areEqual(state.reason, "shell")) {
                              error = new JobException("env_need_app", 409);
                           } else {
                              StringBuilder code = new StringBuilder("env_");
                              code.append(state.reason);
                              error = new JobException(code.toString(), 409);
                           }

                           throw error;
                        } else {
                           try {
                              // A false return means an install could not be started and is
                              // reported as busy.
                              if (!env.install(context, host, packages, connection.deviceName)) {
                                 throw new JobException("env_busy", 409);
                              }
                           } catch (InstallException failure) {
                              StringBuilder code = new StringBuilder("env_");
                              code.append(failure.code);
                              throw new JobException(code.toString(), 409);
                           }

                           return env.status(context);
                        }
                     }
                  }

                  // a package name failed validation
                  throw new JobException("bad_pkgs", 400);
               }
            } else if (request.method.equals("POST") && request.path.equals("/v1/env/cancel")) {
               EnvManager.requireAllowed(listener);
               // Only sets the shared flag and replies at once without waiting.
               EnvManager.cancelRequested.set(true);
               return env.status(context);
            } else if (request.method.equals("POST") && request.path.equals("/v1/env/rollback")) {
               EnvManager.requireAllowed(listener);
               if (!env.rollback(context)) {
                  throw new JobException("no_prev", 409);
               } else {
                  return env.status(context);
               }
            } else if (request.method.equals("POST") && request.path.equals("/v1/env/remove")) {
               EnvManager.requireAllowed(listener);
               env.remove(context);
               return env.status(context);
            } else if (request.method.equals("GET") && request.path.equals("/v1/ssh/keys")) {
               JSONObject result = new JSONObject();
               Iterable stored = EnvManager.keys(context).listKeys(connection.deviceId);
               ArrayList keyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stored, 10));
               Iterator iterator = stored.iterator();

               while(iterator.hasNext()) {
                  keyList.add(((SshKey)iterator.next()).toJson());
               }

               // The user is always root; ready reflects whether ssh is among the installed
               // packages.
               return result.put("keys", new JSONArray(keyList)).put("user", "root").put("ready", env.installedPackages(context).contains("ssh"));
            } else if (request.method.equals("POST") && request.path.equals("/v1/ssh/keys")) {
               EnvManager.requireAllowed(listener);
               JSONObject body = EnvManager.readBody(request);

               SshKey added;
               try {
                  AuthorizedKeys store = EnvManager.keys(context);
                  String publicKey = body.optString("pub");
                  String keyName = body.optString("name");
                  added = AuthorizedKeys.addKey(store, connection.deviceId, publicKey, keyName);
               } catch (IllegalArgumentException failure) {
                  String message = failure.getMessage();
                  if (message == null) {
                     message = "bad_key";
                  }

                  throw new JobException(message, 400);
               }

               Map details = MapsKt.mapOf(new Pair[]{new Pair("dev", connection.deviceId), new Pair("name", connection.deviceName), new Pair("fp", added.fingerprint)});
               NodeRpc rpc = NodeRpc.INSTANCE;
               NodeRpc.events(context).log("ssh_key_add", details);
               JSONObject result = (new JSONObject()).put("key", added.toJson());
               // The list is read again after the add so the reply shows the stored state.
               Iterable stored = EnvManager.keys(context).listKeys(connection.deviceId);
               ArrayList keyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stored, 10));
               Iterator iterator = stored.iterator();

               while(iterator.hasNext()) {
                  keyList.add(((SshKey)iterator.next()).toJson());
               }

               return result.put("keys", new JSONArray(keyList));
            } else if (request.method.equals("POST") && request.path.equals("/v1/ssh/keys/remove")) {
               EnvManager.requireAllowed(listener);
               String fingerprint = EnvManager.readBody(request).optString("fp");
               AuthorizedKeys store = EnvManager.keys(context);
               boolean removed;
               // Filtering and rewriting hold the store's monitor, so both act on the same
               // snapshot.
               synchronized(store) {
                  List current = store.listKeys(connection.deviceId);
                  ArrayList remaining = new ArrayList();
                  Iterator iterator = current.iterator();

                  while(iterator.hasNext()) {
                     Object key = iterator.next();
                     // Every key with the given fingerprint is dropped, not just the first.
                     if (!Intrinsics.areEqual(((SshKey)key).fingerprint, fingerprint)) {
                        remaining.add(key);
                     }
                  }

                  // No match leaves the file untouched and logs nothing; the reply then carries ok
                  // false.
                  if (remaining.size() == current.size()) {
                     removed = false;
                  } else {
                     JSONObject all = store.loadRoot();
                     // A device whose last key is removed loses its entry entirely rather than
                     // keeping an empty array.
                     if (remaining.isEmpty()) {
                        all.remove(connection.deviceId);
                     } else {
                        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(remaining, 10));
                        int size = remaining.size();

                        for(int i = 0; i < size; ++i) {
                           SshKey key = (SshKey)remaining.get(i);
                           entries.add(new JSONObject().put("type", key.type).put("b64", key.b64).put("name", key.name).put("fp", key.fingerprint).put("added", key.added));
                        }

                        all.put(connection.deviceId, new JSONArray(entries));
                     }

                     store.storage.write(all.toString());
                     removed = true;
                  }
               }

               if (removed) {
                  Map details = MapsKt.mapOf(new Pair[]{new Pair("dev", connection.deviceId), new Pair("name", connection.deviceName), new Pair("fp", fingerprint)});
                  NodeRpc rpc = NodeRpc.INSTANCE;
                  NodeRpc.events(context).log("ssh_key_remove", details);
               }

               JSONObject result = (new JSONObject()).put("ok", removed);
               Iterable stored = EnvManager.keys(context).listKeys(connection.deviceId);
               ArrayList keyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stored, 10));
               Iterator iterator = stored.iterator();

               while(iterator.hasNext()) {
                  keyList.add(((SshKey)iterator.next()).toJson());
               }

               return result.put("keys", new JSONArray(keyList));
            } else {
               return null;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The thread matching m0.m_2.a uses the plain field; others read the published map without
    * locking and get null with no entry.
    */
   public Object getThreadLocalValue() {
      long threadId = j_2.b();
      if (threadId == m0.m_2.a) {
         return this.value;
      } else {
         m0.l_2 map = (m0.l_2)((AtomicReference)this.target).get();
         int index = map.a(threadId);
         if (index >= 0) {
            return map.c[index];
         } else {
            return null;
         }
      }
   }

   public x0.l_2 getTypeface() {
      return ((z0.b_2)this.value).d.c;
   }

   public long getTimeoutMillis() {
      return ((z0.b_2)this.value).d.d;
   }

   /**
    * The low two bits of c cache the answer: 0 unknown, 2 glyph present, 1 absent; bit 4 is kept.
    */
   public boolean hasGlyphs(CharSequence text, int start, int end, t_2 rasterizer) {
      if ((rasterizer.c & 3) == 0) {
         g_2 checker = (g_2)this.value;
         q3.e_2 metadata = rasterizer.b();
         int offset = metadata.a(8);
         if (offset != 0) {
            ((ByteBuffer)metadata.g).getShort(offset + metadata.d);
         }

         y2.d_2 defaultChecker = (y2.d_2)checker;
         ThreadLocal builders = y2.d_2.b;
         if (builders.get() == null) {
            builders.set(new StringBuilder());
         }

         // The builder is shared per thread, so it is reset before each use.
         StringBuilder builder = (StringBuilder)builders.get();
         builder.setLength(0);

         while(start < end) {
            builder.append(text.charAt(start));
            ++start;
         }

         Paint paint = defaultChecker.a;
         String glyph = builder.toString();
         int level = p2.b_2.a;
         boolean hasGlyph = paint.hasGlyph(glyph);
         int flags = rasterizer.c & 4;
         rasterizer.c = hasGlyph ? 2 | flags : flags | 1;
      }

      boolean result;
      if ((rasterizer.c & 3) == 2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasPending() {
      boolean pending;
      if (((v1_2)((i_2)this.target).e).isEmpty() && ((v1_2)((i_2)this.value).e).isEmpty() && ((v1_2)((i_2)this.aux).e).isEmpty()) {
         pending = false;
      } else {
         pending = true;
      }

      return pending;
   }

   /**
    * Finished unless the route still holds the value captured at construction (compared by
    * identity) and there is no finished parent.
    */
   public boolean isFinished() {
      if (((v2_2)this.target).getValue() == this.value) {
         ApiRouter parent = (ApiRouter)this.aux;
         if (parent == null || !parent.isFinished()) {
            return false;
         }
      }

      return true;
   }

   public void invalidate() {
      l1_2 owner = ((f0_2)this.target).p;
      if (owner != null) {
         ((v_2)owner).t();
      }

   }

   /**
    * Walks the trie, reporting at most maxEmojis matches; a false return from the callback stops
    * further reports.
    */
   public Object segmentText(CharSequence text, int start, int end, int maxEmojis, boolean replaceAll, o_2 callback) {
      p_2 state = new p_2((y2.s_2)((f1.c_2)this.aux).f);
      int codePoint = Character.codePointAt(text, start);
      int found = 0;
      boolean proceed = true;

      restart:
      while(true) {
         int segmentStart = start;

         while(start < end && found < maxEmojis && proceed) {
            SparseArray children = state.c.a;
            y2.s_2 next;
            if (children == null) {
               next = null;
            } else {
               next = (y2.s_2)children.get(codePoint);
            }

            // 1: skip one code point, 2: extend the current match, 3: flush the match found so far
            int action;
            if (state.a != 2) {
               if (next == null) {
                  state.a();
                  action = 1;
               } else {
                  state.a = 2;
                  state.c = next;
                  state.f = 1;
                  action = 2;
               }
            } else if (next != null) {
               state.c = next;
               ++state.f;
               action = 2;
            } else if (codePoint == 65038) {
               state.a();
               action = 1;
            } else if (codePoint != 65039) {
               y2.s_2 current = state.c;
               if (current.b != null) {
                  // A one-code-point match is reported only when state.b() allows it.
                  if (state.f == 1) {
                     if (!state.b()) {
                        state.a();
                        action = 1;
                     } else {
                        state.d = state.c;
                        state.a();
                        action = 3;
                     }
                  } else {
                     state.d = current;
                     state.a();
                     action = 3;
                  }
               } else {
                  state.a();
                  action = 1;
               }
            } else {
               action = 2;
            }

            state.e = codePoint;
            if (action != 1) {
               if (action != 2) {
                  if (action != 3) {
                     continue;
                  }

                  // Unless replaceAll is set, a sequence the font can already draw is left as
                  // text.
                  if (!replaceAll && hasGlyphs(text, segmentStart, start, state.d.b)) {
                     continue restart;
                  }

                  proceed = callback.f(text, segmentStart, start, state.d.b);
                  ++found;
                  continue restart;
               }

               start = Character.charCount(codePoint) + start;
               if (start < end) {
                  codePoint = Character.codePointAt(text, start);
               }
               continue;
            }

            // A failed match consumes only the first code point of its segment, so scanning
            // resumes one code point after segmentStart.
            start = Character.charCount(Character.codePointAt(text, segmentStart)) + segmentStart;
            if (start < end) {
               codePoint = Character.codePointAt(text, start);
            }
            continue restart;
         }

         // A match still open at the end of text is reported under the same rules as one ended
         // mid-text.
         if (state.a == 2 && state.c.b != null && (state.f > 1 || state.b()) && found < maxEmojis && proceed && (replaceAll || !hasGlyphs(text, segmentStart, start, state.c.b))) {
            callback.f(text, segmentStart, start, state.c.b);
         }

         return callback.a();
      }
   }

   /**
    * Writers serialize on aux; a thread with no entry gets a new map from b, published through the
    * reference so readers see either map whole.
    */
   public void setThreadLocalValue(Object newValue) {
      long threadId = j_2.b();
      if (threadId == m0.m_2.a) {
         this.value = newValue;
      } else {
         synchronized(this.aux) {
            m0.l_2 map = (m0.l_2)((AtomicReference)this.target).get();
            int index = map.a(threadId);
            if (index >= 0) {
               map.c[index] = newValue;
               return;
            }

            ((AtomicReference)this.target).set(map.b(threadId, newValue));
         }
      }
   }

   public void setTypeface(x0.l_2 typeface) {
      ((z0.b_2)this.value).d.c = typeface;
   }

   public void setMetrics(h2.c_2 metrics) {
      ((z0.b_2)this.value).d.a = metrics;
   }

   public void setDirection(h2.l_2 direction) {
      ((z0.b_2)this.value).d.b = direction;
   }

   public void setDuration(long duration) {
      ((z0.b_2)this.value).d.d = duration;
   }

   public ApiRouter() {
   }

   public ApiRouter(Object target, Object aux, Object value) {
      this.target = target;
      this.aux = aux;
      this.value = value;
   }

   /**
    * Kind 3 pairs the map reference with a lock object for setThreadLocalValue; kind 4 makes the
    * three queues used by dispatchByState and hasPending.
    */
   public ApiRouter(int kind) {
      switch (kind) {
         case 2:
            this.target = new WeakHashMap();
            this.aux = new WeakHashMap();
            this.value = new WeakHashMap();
            break;
         case 3:
            this.target = new AtomicReference(j_2.b);
            this.aux = new Object();
            break;
         case 4:
            this.target = new i_2(14);
            this.aux = new i_2(14);
            this.value = new i_2(14);
            break;
         default:
            this.value = new h0_2(7);
      }

   }

   /**
    * The route's d is captured here so isFinished can tell whether it has changed.
    */
   public ApiRouter(r_2 route, ApiRouter parent) {
      this.target = route;
      this.aux = parent;
      this.value = route.d;
   }

   // Lets checked exceptions pass through a method that does not declare them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
