package app.tasks;

import e0.q_2;

/**
 * Both calls receive the composer; measureSize yields a long, buildStyle an AlphaLevels.
 */
public interface SizeProvider {
    long measureSize(q_2 composer);

    AlphaLevels buildStyle(q_2 composer);
}
