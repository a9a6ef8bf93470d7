/*
 * Holds shared regular expressions, built once at class load, for model ids, lowercase SHA-256 hex
 * digests, HTTPS URLs and allowed request paths.
 */
package app.catalog;

import kotlin.text.Regex;

public abstract class Patterns {
  public static final Regex modelIdPattern;
  public static final Regex pathPattern;
  public static final Regex sha256Pattern;
  public static final Regex urlPattern;

  static {
    modelIdPattern = new Regex("^[a-z0-9.-]{1,40}$");
    sha256Pattern = new Regex("^[0-9a-f]{64}$");
    urlPattern = new Regex("^https://[a-z0-9.-]+/.*$");
    pathPattern = new Regex("^/(v1/(chat/completions|completions|embeddings|models)|health)(\\?.*)?$");
  }
}
