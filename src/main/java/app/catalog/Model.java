/*
 * Describes one catalog model entry by id, display name, size in bytes, SHA-256, URLs, context
 * length, RAM in MB and license. Equality and hashing use all eight fields, and the constructor's
 * parameter names differ from the field names.
 */
package app.catalog;

import java.util.List;

public final class Model {
  public final String modelId;
  public final String displayName;
  public final long sizeBytes;
  public final String sha256;
  /**
   * Declared as Object but only ever set from the constructor's List, so equality and hashing
   * follow the list's element-by-element rules.
   */
  public final Object urls;
  public final int contextLength;
  public final int ramMb;
  public final String license;

  public Model(String name, String displayName, long size, String sha, List urls, int ctx, int ramMB, String license) {
    this.modelId = name;
    this.displayName = displayName;
    this.sizeBytes = size;
    this.sha256 = sha;
    this.urls = urls;
    this.contextLength = ctx;
    this.ramMb = ramMB;
    this.license = license;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Model) {
        Model that = (Model) other;
        // Strings and urls are dereferenced on this side, so they must be non-null or this throws,
        // while nulls on the other side just compare unequal.
        if (this.modelId.equals(that.modelId) && this.displayName.equals(that.displayName) && this.sizeBytes == that.sizeBytes && this.sha256.equals(that.sha256) && this.urls.equals(that.urls) && this.contextLength == that.contextLength && this.ramMb == that.ramMb && this.license.equals(that.license)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order, from modelId through ramMb, passing 31 at each step,
    // then adds the license hash last.
    int hash = util.ComposeKeyed.b(this.ramMb, util.ComposeKeyed.b(this.contextLength, (this.urls.hashCode() + util.ComposeKeyed.e(util.ComposeKeyed.c(util.ComposeKeyed.e(this.modelId.hashCode() * 31, this.displayName, 31), 31, this.sizeBytes), this.sha256, 31)) * 31, 31), 31);
    return this.license.hashCode() + hash;
  }

  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder("Model(id=");
    sb.append(this.modelId).append(", name=").append(this.displayName).append(", size=");
    sb.append(this.sizeBytes).append(", sha256=").append(this.sha256).append(", urls=").append(this.urls);
    sb.append(", ctx=").append(this.contextLength).append(", ramMB=").append(this.ramMb).append(", license=");
    sb.append(this.license).append(")");
    return sb.toString();
  }
}
