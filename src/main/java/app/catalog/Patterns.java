package app.catalog;

import c4.s_2;

public abstract class Patterns {
  public static final s_2 modelIdPattern;
  public static final s_2 pathPattern;
  public static final s_2 sha256Pattern;
  public static final s_2 urlPattern;

  static {
    modelIdPattern = new s_2("^[a-z0-9.-]{1,40}$");
    // Uppercase hex digests fail.
    sha256Pattern = new s_2("^[0-9a-f]{64}$");
    urlPattern = new s_2("^https://[a-z0-9.-]+/.*$");
    // Only these endpoints and /health match; a query string may follow.
    pathPattern = new s_2("^/(v1/(chat/completions|completions|embeddings|models)|health)(\\?.*)?$");
  }
}
