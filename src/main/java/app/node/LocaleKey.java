package app.node;


import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash both use the language tag, so locales with the same tag are interchangeable as
 * keys.
 */
public final class LocaleKey {
   public final Locale locale;

   public LocaleKey(Locale locale) {
      this.locale = locale;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         boolean result;
         if (!(other instanceof LocaleKey)) {
            result = false;
         } else if (this == other) {
            result = true;
         } else {
            result = Intrinsics.areEqual(this.locale.toLanguageTag(), ((LocaleKey)other).locale.toLanguageTag());
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      return this.locale.toLanguageTag().hashCode();
   }

   @Override
   public final String toString() {
      return this.locale.toLanguageTag();
   }
}
