/*
 * Pairs a default model id, which may be null, with a list of models, and bases equality, hashing
 * and text output on both fields.
 */
package app.catalog;


import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Catalog {
  public final String defaultId;
  public final ArrayList models;

  public Catalog(String defaultId, ArrayList models) {
    this.defaultId = defaultId;
    this.models = models;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Catalog) {
        Catalog that = (Catalog) other;
        if (Intrinsics.areEqual(this.defaultId, that.defaultId) && this.models.equals(that.models)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String defaultId = this.defaultId;
    // A null defaultId counts as 0. For example, defaultId "a" (hash 97) with an empty list (hash
    // 1) gives 1 + 97 * 31 = 3008.
    return this.models.hashCode() + (defaultId == null ? 0 : defaultId.hashCode()) * 31;
  }

  @Override
  public final String toString() {
    return "Catalog(default=" + this.defaultId + ", models=" + this.models + ")";
  }
}
